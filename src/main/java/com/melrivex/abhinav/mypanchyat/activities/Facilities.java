/*
 * Shows locally stored facility notices for the user's district, block and village, and lets the
 * user narrow them by office level, block and village. onCreate reads the saved profile from
 * SharedValues into fields, binds the views, fills the list through EzmcAdapter and fills the
 * spinners through ElecionMasterAdepter. The fields council, villageId and lbTypeId are the shared
 * filter: spinner selections and the role logic overwrite them, and both the local query and the
 * download menu action read them. A finished download posts message 1 or 0 to the handler, which
 * reloads the list. Long-pressing a row deletes it, and the SMS dialog stores a number and message
 * that are sent once SEND_SMS permission is granted.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownLoadFacilityBydepartment;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Implements OnItemSelectedListener so that one onItemSelected method serves all four spinners,
 * telling them apart by view id.
 */
public class Facilities extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    String name,lname,villageName,catagory;
    /**
     * council, villageId and lbTypeId start as copies of the saved profile values (preCouncilId,
     * preVilageId, prvebodyId) and are then changed by selections; "NA" marks a level the filter
     * does not narrow by. lbTypeId holds "10", "11" or "12" once a level has been chosen.
     */
    String deptId="0", desigId,preCouncilId, preVilageId, distId, villageId,council, prvebodyId, lbTypeId="0",prvelbname, localBodyValue,Gradetype="0" ;
    /**
     * mobile and msgBody carry the dialog input from the send click to onRequestPermissionsResult,
     * which runs later as a separate callback.
     */
    String  dName, tName, vName,topic="Facilities", deptID, lastServerId, msgBody, mobile;
    EzmcAdapter ezmcAdapter;
    ElecionMasterAdepter elecionMasterAdepter;
    ArrayList<NotificationTable> facilitiesTables ;
    Cursor cursor;
    TextView  dTv, tTv, vTv;
    EditText department;
    RecyclerView facilityRecyclerView;
    LinearLayout villegeBody_Name_LinearLayout_id,blockBody_Name_LinearLayout_id, localBody_Name_LinearLayout_id ;
    Spinner selectvillegeBody_Name_Spinner, selectblockBody_Name_Spinner,localbodytype, departments  ;
    Context context;
    /**
     * The request code that onRequestPermissionsResult matches to recognise the SMS permission
     * reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("Facilities");
        context=Facilities.this;
        elecionMasterAdepter=new ElecionMasterAdepter(this);
        ezmcAdapter=new EzmcAdapter(context);
        facilitiesTables=new ArrayList<NotificationTable>();
        name=new SharedValues(getApplicationContext()).loadSharedPreferences_name();
        lname=new SharedValues(getApplicationContext()).loadSharedPreferences_last_name();
        villageName=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        catagory=new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        deptId=new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();
        desigId=new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        preCouncilId=new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        // council and villageId begin equal to the saved ids, so the first list query runs on the
        // user's own block and village. The pre* fields keep the originals so the role logic can
        // restore them.
        council=preCouncilId;
        distId=new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        preVilageId=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        villageId=preVilageId;
        catagory=new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        prvelbname=new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        localBodyValue=prvelbname;
        prvebodyId=new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        lbTypeId=prvebodyId;
        Gradetype=new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // getAllViews must run first because every later step writes to the views it looks up.
        // setRecyclerView runs before the office-level list is built, so the first query uses the
        // saved body type and ids unchanged.
        getAllViews();
        setDTV();
        setRecyclerView();
        setLocalbodyList();
        logicAccordingToRolesAndselectedLocalBody();
        getListOfDept();
    }

    /**
     * Fills the header labels from saved names. vName is read again here, separately from the
     * villageName field that the SMS text uses.
     */
    private void setDTV() {
        dName=new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName=new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : "+dName+"  ");
        tTv.setText(" Tal : "+tName+"  ");
        vTv.setText(" village : "+vName+"  ");
    }

    private void getAllViews() {
        dTv=(TextView) findViewById(R.id.distTv);
        tTv=(TextView) findViewById(R.id.tlkTv);
        vTv=(TextView) findViewById(R.id.vilTv);
        departments=(Spinner) findViewById(R.id.departments);
        localbodytype=(Spinner) findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner=(Spinner) findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner=(Spinner) findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id =(LinearLayout)findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id =(LinearLayout)findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.villegeBody_Name_LinearLayout_id);

        // All four spinners report to this activity, and onItemSelected dispatches on
        // adapterView.getId().
        departments.setOnItemSelectedListener(Facilities.this);
        localbodytype.setOnItemSelectedListener(Facilities.this);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(Facilities.this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(Facilities.this);
    }
    /**
     * Position 0 is a prompt. The other labels must match exactly the strings compared in
     * setLbTypeFromUser and logicAccordingToRolesAndselectedLocalBody, or no branch will fire.
     */
    private void setLocalbodyList() {
        ArrayList<String> typeList=new ArrayList<>();
        typeList.add("Select Office Level");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String>arrayAdapter=new ArrayAdapter<>(this,R.layout.spinner_item,typeList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(arrayAdapter);
    }
    /**
     * Maps the chosen label to its body type id. Any other label, such as the prompt, leaves
     * lbTypeId as it was: picking Gram Panchayat ("12") and then the prompt keeps "12".
     */
    private void setLbTypeFromUser() {
        if (localBodyValue.equals("Zilla Parishad")){
            lbTypeId="10";
        }else if (localBodyValue.equals("Panchayat Samiti")){
            lbTypeId="11";
        }else if (localBodyValue.equals("Gram Panchayat")){
            lbTypeId="12";
        }
    }
    /**
     * For officers and members, the result depends on both the chosen level and the user's own
     * body type. A "10" user who picks Gram Panchayat gets the block and village spinners. A "12"
     * user who picks it is held to the saved council and village with both spinners hidden.
     * Citizens only have the ids set from their profile. For any other category, nothing here
     * changes.
     */
    private void logicAccordingToRolesAndselectedLocalBody() {
        if ( catagory.equals("Officer/Staff")||catagory.equals("ZP/PS/GP Member") ){
            if (localBodyValue.equals("Zilla Parishad")){
                villageId="NA";
                council="NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);

            }else if (localBodyValue.equals("Panchayat Samiti")){
                // A user at body type "10" may pick any block in the district, so the block
                // spinner is filled from distId and shown. Village stays "NA" because this level
                // is block-wide.
                if (prvebodyId.equals("10")){
                    villageId="NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if (prvebodyId.equals("11")){
                    villageId="NA";
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }else if  (prvebodyId.equals("12")){
                    villageId="NA";
                    council=preCouncilId;
                }
            }else if (localBodyValue.equals("Gram Panchayat")){
                if (prvebodyId.equals("10")){
                    listTaluka_Id_With_Name(distId);
                    // Fills villages for whatever block id council holds at this point. Choosing a
                    // block afterwards refills the list through the selectblockBody_Name_Spinner
                    // case in onItemSelected.
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }
                else if (prvebodyId.equals("11")){
                    // A block-level user ("11") is tied to the saved block, so only the village
                    // spinner is offered, listing that block's villages.
                    council=preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }else if  (prvebodyId.equals("12")){
                    villageId=preVilageId;
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }else if (localBodyValue.equals("Select Office Level")){
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }else if (catagory.equals("Public/Citizen")){
            if (localBodyValue.equals("Zilla Parishad")){
                villageId="NA";
                council="NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);

            }else if (localBodyValue.equals("Panchayat Samiti")){
                // Citizens cannot choose another block or village, so the saved ids are restored.
                // This undoes any "NA" left by an earlier Zilla Parishad choice.
                villageId="NA";
                council=preCouncilId;
            }else if (localBodyValue.equals("Gram Panchayat")){
                council=preCouncilId;
                villageId=preVilageId;
            }else if (localBodyValue.equals("Select Office Level")){
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
    }
    /**
     * An empty grade or the prompt "Select Grade" becomes "A" before the department lookup. The
     * field keeps "A", so later calls reuse it.
     */
    private void getListOfDept() {
        if(Gradetype.equals("")||Gradetype.equals("Select Grade")){
            Gradetype="A";
        }
        listOfDepartmentlist(lbTypeId, Gradetype);
    }

    /**
     * Empties the current list, then queries notices for the fixed department key
     * "GAD/GramPanchayat" and the topic, filtered by council, district, village and body type.
     */
    private void setRecyclerView() {
        clear();
        facilitiesTables=ezmcAdapter.getFacilitiesNotifications(topic, "GAD/GramPanchayat", council,distId,villageId,lbTypeId);
        if (facilitiesTables.size()>0){
            // The view and its adapter are only set when rows exist. With no rows a toast is
            // shown and any attached list is refreshed.
            facilityRecyclerView=(RecyclerView) findViewById(R.id.facilityRecyclerView);
            facilityRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            facilityRecyclerView.setAdapter(new FacilitiesAdapter(facilitiesTables));
        }else {
            // The attached adapter still holds the list object that clear() emptied, so refreshing
            // it blanks the old rows instead of leaving stale ones on screen.
            if (facilityRecyclerView!=null && facilityRecyclerView.getAdapter()!=null){
                facilityRecyclerView.getAdapter().notifyDataSetChanged();
            }
            Toast.makeText(this, "No Record found... please download it.. or try after sometime ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copying through a LinkedHashSet drops duplicate entries and keeps first-seen order. An empty
     * result gives an empty spinner. On an exception the trace is printed and the spinner keeps
     * its old adapter. Entries are expected in "id-name" form, which onItemSelected splits.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> list=new ArrayList<>();
        try {
            list.clear();
            list=elecionMasterAdepter.listofelectionNameblock(did);
            if (list.size()>0){
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(this,R.layout.spinner_item,item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }else {
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(this,R.layout.spinner_item,item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lists the village names for a block id. The chosen name is later turned back into an id with
     * getVilageId, using the same council value.
     */
    private void getVilageFromByTalukaId(String blockId) {
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(blockId);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(Facilities.this,R.layout.spinner_item,vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id=item.getItemId();
        switch (id) {
            case R.id.download:
                // A null result means nothing is stored yet for this department key and topic. The
                // download then starts from "0", and at body types "10" and "11" the village is
                // forced to "NA". Otherwise the stored last server id is passed on as is. Either
                // way, the result comes back through the handler.
                lastServerId=ezmcAdapter.getLastServerIdofFacilitiNotificatiion("GAD/GramPanchayat", topic);
                if (lastServerId==null){
                    if (lbTypeId.equals("10")||lbTypeId.equals("11")){
                        villageId="NA";
                    }
                    lastServerId="0";
                    DownLoadFacilityBydepartment facilityBydepartment=new DownLoadFacilityBydepartment(Facilities.this, context, handler, lastServerId, "GAD/GramPanchayat", topic, council, distId, villageId,lbTypeId, "MyPanchayat");
                    facilityBydepartment.execute("");
                }else {
                    DownLoadFacilityBydepartment facilityBydepartment=new DownLoadFacilityBydepartment(Facilities.this, context, handler, lastServerId, "GAD/GramPanchayat", topic, council, distId, villageId,lbTypeId, "MyPanchayat");
                    facilityBydepartment.execute("");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs on the UI thread and may touch views. what 1 means success and 0 means nothing new;
     * both reload the list, and other values are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                Toast.makeText(context, " Facility information downloaded successfully ", Toast.LENGTH_SHORT).show();
                setRecyclerView();
            } if (msg.what==0){
                Toast.makeText(context, " No More Record Found... ", Toast.LENGTH_SHORT).show();
                setRecyclerView();
            }
        }
    };
    /**
     * Empties the current list in place, which also empties any adapter that was given this same
     * object. Exceptions are printed rather than thrown.
     */
    public void clear(){
        try {
            facilitiesTables.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The parameters shadow the fields of the same names. The departments spinner lists
     * departments for the given body type and grade, with duplicates removed in first-seen order.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        ArrayList<String> list=new ArrayList<>();
        try {
            list.clear();
            list=elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if (list.size()>0){
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(this,R.layout.spinner_item,item);
                departments.setAdapter(arrayAdapter);
            }else {
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(this,R.layout.spinner_item,item);
                departments.setAdapter(arrayAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()){
                // Order matters here. The label sets lbTypeId, the role logic then adjusts the ids
                // and panels, and only then is the department list rebuilt with the new lbTypeId.
                case R.id.localbodytype:
                    localBodyValue =adapterView.getItemAtPosition(i).toString();
                    setLbTypeFromUser();
                    logicAccordingToRolesAndselectedLocalBody();
                    getListOfDept();
                    break;
                case R.id.departments:
                    // Any department choice reloads the notice list with the current filter
                    // values.
                    deptID=adapterView.getSelectedItem().toString();
                    if (deptID!=null){
                        setRecyclerView();
                    }else {
                        Toast.makeText(context, " Please Select Department of Employee..", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.selectblockBody_Name_Spinner:
                    // Block entries are "id-name": "204-North" sets council to "204" and then
                    // refills the village spinner. An entry without "-" fails at blockId[1] after
                    // council has already changed, and the outer catch prints the exception.
                    String block = selectblockBody_Name_Spinner.getItemAtPosition(i).toString();
                    String blockId[]=block.split("-");
                    council=blockId[0];
                    String blockName=blockId[1];
                    getVilageFromByTalukaId(council);
                    break;
                case R.id.selectvillegeBody_Name_Spinner:
                    String villageName=selectvillegeBody_Name_Spinner.getItemAtPosition(i).toString();
                    // Looks up the village id by block and name, so villageId always follows the
                    // block currently in council.
                    villageId=elecionMasterAdepter.getVilageId(council, villageName);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Holds the list reference it is given, the same object facilitiesTables held at creation, so
     * removals here also change that activity list.
     */
    private class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.FacilitiesViewHolder> {
        ArrayList<NotificationTable>facilitiyList;
        /**
         * The last position bound decides the animation direction. Binding 5 after 4 animates with
         * true; binding 3 after 5 uses false.
         */
        public int previousPosition = 0;
        public FacilitiesAdapter(ArrayList<NotificationTable> facilitiyList){
            this.facilitiyList=facilitiyList;
        }
        /**
         * Created once per adapter and shared by every row. Only the long-click listener is
         * attached to row views, in onCreateViewHolder.
         */
        final private View.OnClickListener mOnClickListener = new MyOnClickListener();
        final private View.OnLongClickListener longClickListener=new LongClickListerner();

        @Override
        public FacilitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(context).inflate(R.layout.show_facilities_list, parent, false);
            FacilitiesViewHolder facilitiesViewHolder=new FacilitiesViewHolder(view);
            view.setOnLongClickListener(longClickListener);
            return facilitiesViewHolder;
        }
        @Override
        public void onBindViewHolder(final FacilitiesViewHolder holder, final int position) {

            holder.multilineDescription.setText(facilitiyList.get(position).getDetails());
            holder.text_view_newsTitle.setText(facilitiyList.get(position).getTitle());
            holder.tv_lastDate.setText("Date:- "+facilitiyList.get(position).getLastDate());
            holder.tv_department.setText("Department:- "+facilitiyList.get(position).getDept());
            if (position > previousPosition) {
                Animator.animate(holder, true,"Landing");
            } else {
                Animator.animate(holder, false,"Landing");
            }
            previousPosition = position;

            // The description has its own long-press handler because its scrolling movement method
            // takes touches on that text. On OK, the row is deleted from the "notifications" table
            // by id. The toast appears only when at least one row was deleted, but the item leaves
            // the list in every case.
            holder.multilineDescription.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Facilities.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // the bound position goes stale once earlier items are removed
                            int currentPosition=holder.getAdapterPosition();
                            if (currentPosition==RecyclerView.NO_POSITION){
                                return;
                            }
                            String getId=facilitiyList.get(currentPosition).getId();
                            int d=ezmcAdapter.deleteRow("notifications", getId);
                            if (d>0){

                                Toast.makeText(Facilities.this, d+" Item Deleted...", Toast.LENGTH_SHORT).show();
                            }
                            facilitiyList.remove(currentPosition);
                            notifyItemRemoved(currentPosition);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    }).show();
                    // Returning false leaves the long click unconsumed, so the event can still
                    // reach other handlers.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return facilitiyList.size();
        }

        public  class FacilitiesViewHolder extends RecyclerView.ViewHolder{
            ImageView newsImage;
            TextView multilineDescription, text_view_newsTitle, tv_lastDate, tv_department;
            public FacilitiesViewHolder(View itemView) {
                super(itemView);
                newsImage=(ImageView) itemView.findViewById(R.id.newsImg);
                text_view_newsTitle=(TextView)itemView.findViewById(R.id.text_view_newsTitle);
                tv_lastDate=(TextView)itemView.findViewById(R.id.tv_lastDate);
                tv_department=(TextView)itemView.findViewById(R.id.tv_department);
                multilineDescription =(TextView)itemView.findViewById(R.id.multilineDescription);
                // Lets a long description scroll inside its own row instead of stretching the row.
                multilineDescription.setMovementMethod(new ScrollingMovementMethod());
            }
        }
        /**
         * Opens UpcomingWork for a tapped row, finding the row's position from the recycler's
         * child layout position.
         */
        private class MyOnClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                int itemPosition = facilityRecyclerView.getChildLayoutPosition(view);
                String item = String.valueOf(facilitiyList.get(itemPosition));
                Intent intent=new Intent(Facilities.this,UpcomingWork.class);
                startActivity(intent);
            }
        }
        private class LongClickListerner implements  View.OnLongClickListener{
            @Override
            public boolean onLongClick(final View view) {
                // The guard rejects views no longer bound or positions past the list end. Rows can
                // vanish while the list is being refreshed or deleted from.
                int pressedPosition = facilityRecyclerView.getChildAdapterPosition(view);
                if (pressedPosition==RecyclerView.NO_POSITION || pressedPosition>=facilitiyList.size()){
                    return false;
                }
                // The item object is captured, not its index. If other rows are removed while the
                // dialog is open, indexOf in the OK handler still finds the right place, and
                // returns below 0 if the item itself is gone.
                final NotificationTable pressedItem = facilitiyList.get(pressedPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(Facilities.this, AlertDialog.THEME_HOLO_DARK);
                builder.setMessage("Do you really want to delete this entry ?");
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int itemPosition = facilitiyList.indexOf(pressedItem);
                        if (itemPosition<0){
                            return;
                        }
                        String getId=pressedItem.getId();
                        int d=ezmcAdapter.deleteRow("notifications", getId);
                        if (d>0){

                            Toast.makeText(Facilities.this, d+" Item Deleted...", Toast.LENGTH_SHORT).show();
                        }
                        facilitiyList.remove(itemPosition);
                        notifyItemRemoved(itemPosition);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).show();
                return false;
            }
        }
    }
    /**
     * Picking a radio button clears the number field and changes only its hint. The send button
     * stores the number and message in fields and may request SEND_SMS. The sending itself happens
     * in onRequestPermissionsResult, which reads those same fields.
     */
    private void smsSendToWhome() {
        final Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.sms_dialog);
        final RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.radioGrp);
        final RadioButton gramsevak=(RadioButton)dialog.findViewById(R.id.gramSevak);
        final RadioButton serpanch_member=(RadioButton)dialog.findViewById(R.id.sarpanch_member);
        final EditText mobNo=(EditText)dialog.findViewById(R.id.mobNo);
        Button sendBtn=(Button)dialog.findViewById(R.id.sendSms);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                int selectRdoBtn = radioGroup.getCheckedRadioButtonId();
                if (selectRdoBtn==gramsevak.getId()){
                    mobNo.setText("");
                    mobNo.setHint("Enter GramSevak Mob No.");
                }
                if (selectRdoBtn==serpanch_member.getId()){
                    mobNo.setText("");
                    mobNo.setHint("Enter Sarpanch/Member Mob No.");
                }
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile=mobNo.getText().toString();
                // Built from the saved first name, last name and village name read in onCreate.
                msgBody="Myself '"+name+" "+lname+"' not getting proper information in \"My Panchayat\" app about '"+villageName+"' village. Please update our village info. Click app-download.example/get to download app.U can Get technical help from 5550100000 for app";
                try {
                    if (ContextCompat.checkSelfPermission(Facilities.this,
                            Manifest.permission.SEND_SMS)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The request is made only when no rationale needs showing. When a
                        // rationale is due, neither a request nor a message follows.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(Facilities.this, Manifest.permission.SEND_SMS)) {
                            ActivityCompat.requestPermissions(Facilities.this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }
    /**
     * Runs only for request code MY_PERMISSIONS_REQUEST_SEND_SMS. An empty result array counts as
     * a denial. When permission is granted, a null or empty number stops with a toast. Otherwise
     * the message goes out through the default SmsManager with no sent or delivery intents, so
     * "SMS sent." only reflects that the call returned.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (mobile == null || mobile.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SmsManager smsManager=SmsManager.getDefault();
                smsManager.sendTextMessage(mobile, null, msgBody,null,null);
                Toast.makeText(getApplicationContext(), "SMS sent.",
                        Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getApplicationContext(),
                            "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen when the up arrow is pressed, returning to the previous one on the
        // back stack.
        this.finish();
        return true;
    }
}
