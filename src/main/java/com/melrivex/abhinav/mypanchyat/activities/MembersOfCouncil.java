/*
 * Shows council and samiti members stored in a local database, filtered by office level, block,
 * village and samiti. The user can also download members from a server, call a member, or delete
 * one. onCreate reads the user's saved location, category and level from SharedValues, fills the
 * office-level and samiti spinners, and then displayLogic decides which block and village spinners
 * are visible and which council and villageId filters apply. Every spinner reports to
 * onItemSelected, which updates the shared filter fields and calls setMemberList to query the
 * database and rebuild the RecyclerView. The download menu action starts DownloadMember with
 * handler, and handler reloads the list when it gets message 1.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadMember;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The activity is the OnItemSelectedListener for all four spinners, so onItemSelected tells them
 * apart by the id of the parent view.
 */
public class MembersOfCouncil extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner localbodytype,selectblockBody_Name_Spinner,selectvillegeBody_Name_Spinner,memberSpiner;
    LinearLayout blockBody_Name_LinearLayout_id,localBody_Name_LinearLayout_id,villegeBody_Name_LinearLayout_id;

    /**
     * council and villageId are the live filters passed to the member query and the download.
     * preCouncilId and preVilageId keep the values loaded from preferences, so displayLogic can
     * restore them after a level change has set the filters to "NA" or to a block chosen from a
     * spinner.
     */
    String dName,tName,vName,lbname,preCouncilId,preVilageId,distId,localBodyValue,catagory,prvebodyId,villageId,council;
    /**
     * These hold "0" only until onCreate overwrites them with preference values.
     */
    String lbTypeId="0",Gradetype="0",deptId   ="0";
    TextView dTv,tTv,vTv;

    RecyclerView samitiRecyclerView;

    EzmcAdapter adapter;
    ElecionMasterAdepter elecionMasterAdepter;
    SamitiMemeberAdapter samitiMemeberAdapter;
    /**
     * Holds the list currently shown. setMemberList replaces it with each query result, and
     * setRecyclerView hands this same list to a new SamitiMemeberAdapter, so clearing it in place
     * also empties the adapter's data.
     */
    static ArrayList<MemberTable>memberTables;
    String lastServerId,selectedSmiti;
    Context context;

    ArrayAdapter<String>memberAdapter;
    static ArrayList<String> nameOfMemberList;
    /**
     * Set from the samiti spinner's selection and used to check whether any downloaded records
     * exist for that samiti.
     */
    static String samiti=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_of_council);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Member's");
        nameOfMemberList = new ArrayList<>();
        memberSpiner=(Spinner)findViewById(R.id.memberSpinner);
         getAllViews();
          setDTV();
        context = this;
                elecionMasterAdepter = new ElecionMasterAdepter(this);
                adapter = new EzmcAdapter(context);

                    lbname=new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
                    localBodyValue=lbname;
                    catagory = new SharedValues(context).loadSharedPreferences_Category();
                    council = new SharedValues(context).loadSharedPreference_CouncilId();
                    preCouncilId =council;
                    distId = new SharedValues(context).loadSharedPreference_DistrictId();
                    preVilageId = new SharedValues(context).loadSharedPreferences_vilageId();
                    villageId=preVilageId;

                    memberTables = new ArrayList<>();
                    prvebodyId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
                    lbTypeId = prvebodyId;
                    Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
                // An empty grade or the placeholder "Select Grade" falls back to "A", so the
                // samiti list query always receives a concrete grade.
                if (Gradetype.equals("")||Gradetype.equals("Select Grade")){
                    Gradetype = "A";
                }
                // The samiti spinner is filled first, using the level id read from preferences.
                // setLbType then converts the saved level name to an id only when it matches one
                // of three names; otherwise lbTypeId keeps the preference value.
                listOfDepartmentlist(lbTypeId,Gradetype);
                setLbTypeSpinner();
                  setLbType();
                // Listeners are attached after the adapters are set. Spinners usually report their
                // initial selection through onItemSelected once they are laid out, so these
                // callbacks can run with position 0 after onCreate returns.
                localbodytype.setOnItemSelectedListener(this);
                memberSpiner.setOnItemSelectedListener(this);
                displayLogic();



    }

    /**
     * Set District,Taluka and village name
     */
    private void setDTV() {


            dName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
            tName = new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
            vName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();

            // The labels are padded with spaces on both sides so that the three values do not run
            // together when shown side by side.
            dTv.setText(" Dist : " + dName + "  ");
            tTv.setText(" Tal : " + tName + "  ");
            vTv.setText(" village : " + vName + "  ");
        }

    /**
     * Index 0 is the placeholder. The other three strings must match exactly the names tested in
     * setLbType and displayLogic, or no level id or layout change is applied.
     */
    private void setLbTypeSpinner() {
        ArrayList<String> typeList = new ArrayList<String>();
        typeList.add("Select Office Level");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(adapter);



    }

    /**
     * Maps a level name to its id: "Zilla Parishad" gives "10", "Panchayat Samiti" gives "11" and
     * "Gram Panchayat" gives "12". Any other value, including "Select Office Level", leaves
     * lbTypeId unchanged.
     */
    private void setLbType() {
        if(localBodyValue.equals("Zilla Parishad"))
            lbTypeId="10";
        else if(localBodyValue.equals("Panchayat Samiti"))
            lbTypeId="11";
        else if(localBodyValue.equals("Gram Panchayat"))
            lbTypeId="12";
    }

    /**
     * Display logic for samiti member in different category
     */
    private void displayLogic() {
        // Branches first on the user's category, then on the chosen level, then, for staff and
        // members, on the user's own level prvebodyId (10 district, 11 samiti, 12 panchayat).
        // Example: a samiti-level officer who chooses "Gram Panchayat" gets council reset to their
        // own block, and the village spinner is filled with that block's villages and shown.
        if(catagory.equals("Officer/Staff") || catagory.equals("ZP/PS/GP Member")){
            // At district level the query is not narrowed by block or village, so both filters
            // become "NA" and both pickers are hidden.
            if(localBodyValue.equals("Zilla Parishad")){
                villageId = "NA";
                council ="NA";

                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
            else if(localBodyValue.equals("Panchayat Samiti")){
                // A district-level user picks the block from a spinner. council is set later, when
                // the block spinner reports a selection.
                if(prvebodyId.equals("10"))    // dist
                {
                    villageId = "NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }

                else if(prvebodyId.equals("11")){   // ps
                    villageId = "NA";
                    council =preCouncilId;

                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if(prvebodyId.equals("12")) // gp
                {
                    villageId = "NA";
                    council =preCouncilId;
                }
            }
            else if(localBodyValue.equals("Gram Panchayat")){
                if(prvebodyId.equals("10"))// dist
                {
                    listTaluka_Id_With_Name(distId);
                    // Villages are listed for whatever council currently holds, which may still be
                    // the preference value. Picking a block later refills this list for the chosen
                    // block.
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);

                }
                else if(prvebodyId.equals("11")) // ps
                {
                    council =preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);

                }
                else if(prvebodyId.equals("12")){   // gp
                    villageId=preVilageId;
                    council =preCouncilId;

                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }
            else if(localBodyValue.equals("Select Office Level")) { //All
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }

        }
     else if(catagory.equals("Public/Citizen")){
            if(localBodyValue.equals("Zilla Parishad")){
                villageId = "NA";
                council ="NA";

                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
            else if(localBodyValue.equals("Panchayat Samiti")){
                villageId = "NA";
                council =preCouncilId;
            }

            else if(localBodyValue.equals("Gram Panchayat")) {
                council =preCouncilId;
                villageId=preVilageId;
            }
            else if(localBodyValue.equals("Select Office Level")) { //All
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Must run before setDTV and displayLogic, which both use the views looked up here. The block
     * and village listeners are registered here, while the other two are registered in onCreate.
     */
    private void getAllViews() {
        dTv=(TextView)findViewById(R.id.distTv);
        tTv=(TextView)findViewById(R.id.tlkTv);
        vTv=(TextView)findViewById(R.id.vilTv);
        localbodytype =(Spinner)findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner=(Spinner)findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner=(Spinner)findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.villegeBody_Name_LinearLayout_id);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);
        }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.localbodytype:
                // The item is a level name. The steps run in order: name to id, then filters and
                // visibility, then a samiti list for the new id, then the members for the
                // resulting selection.
                localBodyValue = parent.getItemAtPosition(position).toString();
                setLbType();
                displayLogic();
                listOfDepartmentlist(lbTypeId,Gradetype);
                setMemberList();

                break;

            case R.id.selectblockBody_Name_Spinner:
                String bName = selectblockBody_Name_Spinner.getItemAtPosition(position).toString();
                // Block entries are expected in the form "id-name", and the part before the first
                // "-" becomes council. For example, "123-North" sets council to "123".
                String []block =bName.split("-");
                council = block[0];
                getVilageFromByTalukaId(council);
            setMemberList();

                break;

            case R.id.selectvillegeBody_Name_Spinner:
                String nVilName= selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();

                // The village spinner holds names only, so the id is looked up by block and name.
                villageId= elecionMasterAdepter.getVilageId(council, nVilName);

            setMemberList();

                break;

            case R.id.memberSpinner:
                samiti = parent.getItemAtPosition(position).toString();

                // The list is queried only when local records exist for the samiti. Otherwise the
                // list is emptied and the user is told to download.
                if(adapter.isDownloadedRecordAvailable(samiti) > 0)
                {
                    setMemberList();
                }
                else{
                    clear();
                    setRecyclerView();
                    Toast.makeText(MembersOfCouncil.this, " No Record Found Please Download it... ", Toast.LENGTH_SHORT).show();

                }

                break;

        }

        }

    /**
     * Replaces the village spinner's contents with the villages stored for the given block id.
     */
    private void getVilageFromByTalukaId(String blockId) {
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(blockId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }


        /**
         * Created as a field, so it is bound to the main thread's looper and handleMessage runs on
         * the UI thread. A message with what equal to 1 means the download succeeded and the list
         * is reloaded; any other value shows an empty list.
         */
        Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Toast.makeText(context, "Members downloaded successfully", Toast.LENGTH_SHORT).show();

                setMemberList();
            }
            else{
                Toast.makeText(context, "No members in this samiti", Toast.LENGTH_SHORT).show();
                memberTables.clear();
                setRecyclerView();
            }
        }
    };
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id){

            case R.id.download:
                // The selected item is null when the samiti spinner has no entries.
                if (memberSpiner.getSelectedItem() == null) {
                    Toast.makeText(context, "Please select samiti", Toast.LENGTH_SHORT).show();
                    break;
                }
                selectedSmiti = memberSpiner.getSelectedItem().toString();
                // The last server id stored for the samiti is sent with the request. When none is
                // stored, the request starts from "0". Both branches start the same download; the
                // second one redraws the current list first.
                lastServerId = adapter.getLastServeridofSamiti(selectedSmiti);
                if (lastServerId==null){
                    lastServerId ="0";
                    new DownloadMember(this,context,handler,lastServerId,selectedSmiti , council, villageId,distId, lbTypeId,"MyPanchayat").execute("");
                }
                else {
                    setRecyclerView();
                    new DownloadMember(this,context,handler, lastServerId,selectedSmiti , council, villageId,distId, lbTypeId,"MyPanchayat").execute("");

                }

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * memberTables is emptied before the guarded call, so it is cleared even if clearing
     * memberAdapter throws. The RecyclerView is not notified here; callers follow this with
     * setRecyclerView.
     */
    public void clear() {
        memberTables.clear();
        try {

            memberAdapter.clear();
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
       // Fires when a spinner loses its selection, for example after its adapter is replaced with
       // an empty list.
       Toast.makeText(getApplicationContext(),"Please select samiti",Toast.LENGTH_SHORT).show();
    }

    /**
     * Queries members by samiti, level id, district, council and village, using whatever values
     * the filters hold at that moment. Both outcomes rebuild the RecyclerView; an empty result
     * also shows a toast.
     */
    public void setMemberList() {
            clear();
            if (memberSpiner.getSelectedItem() == null) {
                setRecyclerView();
                return;
            }
            selectedSmiti = memberSpiner.getSelectedItem().toString();
        memberTables = adapter.getMember(selectedSmiti,lbTypeId, distId, council, villageId);

        if (memberTables.size()==0){
            Toast.makeText(context, "No members in this samiti", Toast.LENGTH_SHORT).show();
            setRecyclerView();
        }
            else{

            setRecyclerView();
            }
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one, so the displayed rows
     * always match the current memberTables reference.
     */
    private void setRecyclerView() {
        samitiRecyclerView=(RecyclerView)findViewById(R.id.samitiRecyclerView);
        samitiRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        samitiMemeberAdapter = new SamitiMemeberAdapter(memberTables);
        samitiRecyclerView.setAdapter(samitiMemeberAdapter);
    }


    /**
     * Duplicates are removed through a LinkedHashSet, which keeps the first occurrence of each
     * name in its original order. For example, [A, B, A] becomes [A, B]. An empty result installs
     * an empty adapter, after which the spinner's selected item is null. If an exception is
     * thrown, it is printed and the spinner keeps its previous adapter.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();

            list = elecionMasterAdepter.listofDepartmentSamiti(lbTypeId,Gradetype);

            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet<>(list));

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                memberSpiner.setAdapter(arrayAdapter);
            }
            else {
                List item = new ArrayList<>(new LinkedHashSet<>(list));

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                memberSpiner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same dedupe-and-bind steps as listOfDepartmentlist, applied to the block spinner for the
     * given district id.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();


            list = elecionMasterAdepter.listofelectionNameblock(did);

            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet<>(list));

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
            else {
                List item = new ArrayList<>(new LinkedHashSet<>(list));

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }


    /**
     * Keeps the list reference it is given, so removing a row also removes it from memberTables
     * when the adapter was built by setRecyclerView.
     */
    private class SamitiMemeberAdapter extends RecyclerView.Adapter<SamitiMemeberAdapter.SamitiViewHolder>implements Comparable{
        ArrayList<MemberTable>memberDetatilsList;
        /**
         * Remembers the last bound position to choose the animation direction. Binding 5 right
         * after 4 counts as scrolling down, and binding 3 after 4 counts as scrolling up.
         */
        public int previousPosition=0;

        public SamitiMemeberAdapter(ArrayList<MemberTable> memberDetatilsList) {
            this.memberDetatilsList = memberDetatilsList;

            notifyDataSetChanged();
        }

        @Override
        public SamitiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_samiti_member, parent, false);
            SamitiViewHolder nav = new SamitiViewHolder(view);
            return nav;
        }

        @Override
        public void onBindViewHolder(final SamitiViewHolder holder, final int position) {

            holder.mobET.setText(memberDetatilsList.get(position).getMobileNo());
            holder.tv_name.setText(memberDetatilsList.get(position).getName());
            holder.desigET.setText(memberDetatilsList.get(position).getDesignation());
            holder.samitiNameET.setText(memberDetatilsList.get(position).getSamiti());
            String imageString = (memberDetatilsList.get(position).getImageString());
            // stringToBitmap returns null when decoding fails, and setting a null bitmap leaves
            // the image view empty.
            Bitmap bitmap = stringToBitmap(imageString);
            holder.samitiMemberImage.setImageBitmap(bitmap);

            if (position>previousPosition){
                Animator.animate(holder,true,"FadeInRight");
            }
            else {
                Animator.animate(holder,false,"FadeInRight");
            }

            previousPosition=position;
            holder.mobLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // current position, the bound one is stale after a removal
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL places the call directly instead of opening the dialer. Android
                    // allows this only when the app holds the CALL_PHONE permission.
                    callIntent.setData(Uri.parse("tel:" + memberDetatilsList.get(currentPosition).getMobileNo()));
                    startActivity(callIntent);
                }
            });

            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MembersOfCouncil.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The position is read again when the user confirms, because rows may
                            // have moved while the dialog was open.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            String sid =memberDetatilsList.get(currentPosition).getId();

                            // Deletes the row with this id from the memberOfCouncil table. The
                            // toast appears only when the count is above zero, but the row is
                            // removed from the list and the RecyclerView in every case.
                            int r =adapter.deleteRow("memberOfCouncil",sid);
                            if(r>0) {
                                Toast.makeText(MembersOfCouncil.this, r + " Item Deleted...", Toast.LENGTH_SHORT).show();
                            }

                                memberDetatilsList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    }).show();

                    // Returning false leaves the long click unconsumed, so other long-click
                    // handling on the view may still run.
                    return false;
                }
            });

        }

        @Override
        public int getItemCount() {
            return memberDetatilsList.size();
        }

        @Override
        public int compareTo(@NonNull Object o) {

            return 0;
        }

        public class SamitiViewHolder extends RecyclerView.ViewHolder{
            ImageView samitiMemberImage;
            TextView mobTv,samitiNameTv,desigTv;
            TextView  samitiNameET,desigET,mobET;
            LinearLayout  mobLayout;
            LinearLayout mainLayout;
            TextView  tv_name;

            /**
             * Each view is looked up once per holder, so binding only sets values and does not
             * search the layout again.
             */
            public SamitiViewHolder(View itemView) {

                super(itemView);
                samitiMemberImage=(ImageView)itemView.findViewById(R.id.memberImg);
                mobLayout = (LinearLayout)itemView.findViewById(R.id.mobLayout);
                mainLayout = (LinearLayout)itemView.findViewById(R.id.mainLayout);
                tv_name = (TextView)itemView.findViewById(R.id.tv_name);
                mobTv=(TextView)itemView.findViewById(R.id.tv_mob);
                samitiNameTv=(TextView)itemView.findViewById(R.id.tv_samiti);
                desigTv=(TextView)itemView.findViewById(R.id.tv_desig);
                mobET=(TextView)itemView.findViewById(R.id.editText_mobno);
                desigET=(TextView)itemView.findViewById(R.id.editText_disignation);
                samitiNameET=(TextView)itemView.findViewById(R.id.editText_samitiName);


            }

        }

        /**
         * Decodes Base64 text with the default flags into bytes and then into a bitmap.
         * decodeByteArray returns null for bytes that are not an image. Malformed Base64 throws
         * IllegalArgumentException, which is caught here, so the method returns null.
         */
        public Bitmap stringToBitmap(String imageString) {
            Bitmap bitmap = null;
            try {
                byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            } catch (Exception e) {
                e.getMessage();

            }
            return bitmap;


        }

    }


    /**
     * Handles the up arrow enabled in onCreate by finishing this activity. Returning true marks
     * the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();

        return true;
    }




}
