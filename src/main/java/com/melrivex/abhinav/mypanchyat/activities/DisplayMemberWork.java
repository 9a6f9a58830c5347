/*
 * Shows records of members' work that are stored in a local database, filtered by office level,
 * district, block (held in councilId) and village. The screen can also download more records,
 * delete a record, toggle a like on a row, and notify the member who posted a row. onCreate loads
 * saved user values, builds the office-level spinner, applies the role rules and fills the list.
 * After that, spinner callbacks change the filter fields lbTypeId, councilId and villageId and
 * query again. The download menu item starts DownloadMembersWork, which reports back through
 * handler. Many methods change the filter fields and setRecyclerView reads them, so each caller
 * must update them before it queries.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadMembersWork;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class DisplayMemberWork extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    String Gradetype;
    Context context;
    /**
     * The pre- and prve-prefixed fields keep the values loaded in onCreate. councilId, villageId,
     * localBodyValue and lbTypeId start as copies of them, then spinner choices and the role rules
     * overwrite them; the role rules read preCouncilId and preVilageId to restore the saved ids.
     */
    String councilId,distId,preCouncilId,preVilageId,wardNo,villageId,aapUserMobNo,prvelbname,prvebodyId,lbTypeId,catagory,localBodyValue;
    TextView dTv,tTv,vTv;
    RecyclerView memberworkRecyclerView;
    EzmcAdapter adapter;
    ElecionMasterAdepter elecionMasterAdepter;
    ArrayList<MemberWorkBean> membersWorkList;
    Spinner localbodytype,selectblockBody_Name_Spinner,selectvillegeBody_Name_Spinner;
    LinearLayout blockBody_Name_LinearLayout_id,localBody_Name_LinearLayout_id,villegeBody_Name_LinearLayout_id;
    String dName,tName,vName;
    /**
     * Built with the no-argument constructor while the activity is being created, so messages are
     * handled on that thread. DownloadMembersWork gets this handler. A what of 1 re-runs the query
     * so new rows appear; any other value shows a toast and opens CouncilInDepth.
     */
    Handler handler =	new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                case 1:
                    Toast.makeText(context, "Member's work downloaded successfully", Toast.LENGTH_SHORT).show();
                    setRecyclerView();
                    break;
                default:
                    Toast.makeText(context, "No work done uploaded in your Nagar Parishad", Toast.LENGTH_SHORT).show();
                    // finish is not called, so this activity stays on the back stack under
                    // CouncilInDepth.
                    startActivity(new Intent(context,CouncilInDepth.class));
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_member_work);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Member Work");
        context=this;
        adapter=new EzmcAdapter(context);
        elecionMasterAdepter=new ElecionMasterAdepter(context);
        aapUserMobNo	=	new SharedValues(context).loadSharedPreference_mobNo();
        wardNo=new SharedValues(context).loadSharedPreferences_WardNo();
        catagory	= new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        distId		= new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        preCouncilId		= new SharedValues(context).loadSharedPreference_CouncilId();
        councilId=preCouncilId;
        preVilageId		= new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        villageId=preVilageId;
        prvelbname	= new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        localBodyValue=prvelbname;
        prvebodyId	= new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        lbTypeId=prvebodyId;
        Gradetype=new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // getAllViews must run before setDTV, setLocalbodyList and the role rules, because they
        // all use the view fields it sets.
        memberworkRecyclerView=(RecyclerView)findViewById(R.id.memberRecyclerview);
        getAllViews();
        setDTV();
        // The spinner needs its adapter before setRecyclerView runs, because setRecyclerView reads
        // the spinner's selected item.
        setLocalbodyList();
        logicAccordingToRolesAndselectedLocalBody();
        // The spinner has just received its adapter and sits on position 0, the placeholder, so
        // this first call only shows the prompt toast.
        setRecyclerView();

    }
    /**
     * District, taluka and village names are read from SharedValues on each call and shown with
     * fixed labels; dName, tName and vName are not read anywhere else.
     */
    private void setDTV() {
        dName=new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName=new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : " + dName + "  ");
        tTv.setText(" Tal : " + tName + "  ");
        vTv.setText(" village : " + vName + "  ");
    }

    /**
     * These four strings must match the literals compared in setLbTypeFromUser, the role rules and
     * setRecyclerView, since the selected text becomes localBodyValue through toString. The local
     * adapter shadows the database field of the same name, so only the spinner gets it.
     */
    private void setLocalbodyList() {
        ArrayList<String>	typeList	= new ArrayList<String>();
        typeList.add("Select Office Level");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(adapter);
    }

    /**
     * Maps the chosen level name to its id: "Zilla Parishad" to "10", "Panchayat Samiti" to "11",
     * "Gram Panchayat" to "12". Any other text, including the placeholder, leaves lbTypeId as it
     * was. For example, choosing Panchayat Samiti and then the placeholder keeps "11".
     */
    private void setLbTypeFromUser() {
        if(localBodyValue.equals("Zilla Parishad")){
            lbTypeId = "10";
        }else if(localBodyValue.equals("Panchayat Samiti")){
            lbTypeId	= "11";
        }else if(localBodyValue.equals("Gram Panchayat")){
            lbTypeId	= "12";
        }
    }
    /**
     * Chooses, from the user's category and the chosen level, whether councilId and villageId
     * become "NA" or go back to the saved ids, and which picker rows are visible. The branches
     * test prvebodyId, the user's saved level, not the newly chosen lbTypeId. A category other
     * than the three named changes nothing.
     */
    private  void logicAccordingToRolesAndselectedLocalBody(){
        if(catagory.equals("Officer/Staff") || catagory.equals("ZP/PS/GP Member")){
            if(localBodyValue.equals("Zilla Parishad")) {
                villageId 	= "NA";
                councilId = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }else if(localBodyValue.equals("Panchayat Samiti")){
                villageId 	= "NA";
                // With a saved level of "10", the user picks the block: the block list is filled
                // for the district and only the block row shows.
                if(prvebodyId.equals("10")) {
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }else if(prvebodyId.equals("11")){
                    villageId 	= "NA";
                    councilId	= preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }else if(prvebodyId.equals("12")){
                    councilId	= preCouncilId;
                }
            }
            else if(localBodyValue.equals("Gram Panchayat")){
                // With a saved level of "10", both pickers show. The village list is loaded for
                // whatever councilId holds at this point: a block chosen earlier, the saved
                // council, or "NA" after Zilla Parishad was chosen.
                if(prvebodyId.equals("10")) {
                    listTaluka_Id_With_Name(distId);
                    getVilageFromByTalukaId(councilId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }else if(prvebodyId.equals("11")){
                    councilId	= preCouncilId;
                    getVilageFromByTalukaId(councilId);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }else if(prvebodyId.equals("12")){
                    villageId	= preVilageId;
                    councilId	=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }
            else if(localBodyValue.equals("Select Office Level")){
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }else if(catagory.equals("Public/Citizen")){

            if(localBodyValue.equals("Zilla Parishad")) {
                villageId 	= "NA";
                councilId = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }else if(localBodyValue.equals("Panchayat Samiti")){
                villageId 	= "NA";
                councilId	= preCouncilId;
            }else if(localBodyValue.equals("Gram Panchayat")){
                councilId	= preCouncilId;
                villageId	= preVilageId;
            }else if(localBodyValue.equals("Select Office Level")){
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The activity is the selection listener for all three spinners, and onItemSelected tells them
     * apart by the parent's view id.
     */
    private void getAllViews() {
        dTv=(TextView)findViewById(R.id.distTv);
        tTv=(TextView)findViewById(R.id.tlkTv);
        vTv=(TextView)findViewById(R.id.vilTv);
        localbodytype=(Spinner)findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner=(Spinner)findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner=(Spinner)findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id=(LinearLayout)findViewById(R.id.villegeBody_Name_LinearLayout_id);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);
        localbodytype.setOnItemSelectedListener(this);
    }

    /**
     * The database is queried before any check. The placeholder selection leaves the current
     * adapter, and so the rows already shown, in place; an empty result clears the list.
     */
    private void setRecyclerView() {
        // The four current filter fields go to the query in this order: level id, district,
        // council, village.
        membersWorkList=adapter.getAllMembersWork(lbTypeId,distId,councilId, villageId);
        if(localbodytype.getSelectedItem().toString().equals("Select Office Level")){
            Toast.makeText(context, "Please Select Office Level", Toast.LENGTH_SHORT).show();
        }else if(membersWorkList.size()!=0){
            // A layout manager is set only when rows exist.
            memberworkRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // Each call builds a new adapter, which resets its like count and animation position.
            memberworkRecyclerView.setAdapter(new MemberWorkAdapter(membersWorkList));
        }else{
            memberworkRecyclerView.setAdapter(new MemberWorkAdapter(membersWorkList));
        }
    }
    /**
     * Fills the block spinner for district did. The LinkedHashSet drops duplicates but keeps
     * first-seen order, so [a, b, a] becomes [a, b]. An empty result gives the spinner an empty
     * adapter. If anything throws, the stack trace is printed and the spinner keeps its previous
     * adapter.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String>list= new ArrayList<String>();

        try
        {
            list.clear();
            list=elecionMasterAdepter.listofelectionNameblock(did);

            if(list.size()>0)
            {
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }

            else
            {
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fills the village spinner for the given block id. Unlike the block list, duplicate names are
     * not removed.
     */
    private void getVilageFromByTalukaId(String blockId){
        ArrayList<String> vilagelist=elecionMasterAdepter.getVilageList(blockId);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items come from custom_list; onOptionsItemSelected handles the download item.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.download:
                String lstId;
                // The arguments go in the order council, district, village, level, which differs
                // from the order getAllMembersWork takes.
                lstId = adapter.getLastServerIdOfMemberWork(councilId,distId,villageId,lbTypeId);

                // A null or empty last id falls back to "0". Apart from that, both branches start
                // the same task with the same filters, wardNo and handler.
                if(lstId!=null && !lstId.equals(""))
                {

                    new DownloadMembersWork(DisplayMemberWork.this, context,handler,councilId,wardNo,distId,villageId,lbTypeId,lstId,"MyPanchayat").execute("");

                }
                else
                {
                    lstId="0";
                    new DownloadMembersWork(DisplayMemberWork.this, context,handler,councilId,wardNo,distId,villageId,lbTypeId,lstId,"MyPanchayat").execute("");
                }
                break;
            default:
                break;
        }

        // Every item, the download item included, ends by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * callback method to be invoked when an item in this AdapterView has been selected.
     *
     * @param parent   The AdapterView where the selection happened
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch(parent.getId()) {
            case R.id.localbodytype:
                // The order here matters. The level name is read first, then mapped to lbTypeId,
                // then the role rules change the ids and pickers, and only then is the list
                // queried with the updated fields.
                localBodyValue = parent.getItemAtPosition(position).toString();
                setLbTypeFromUser();
                logicAccordingToRolesAndselectedLocalBody();
                setRecyclerView();
                break;
            case R.id.selectblockBody_Name_Spinner:
                // block entries have the form "<id>-<name>"
                String block[] = selectblockBody_Name_Spinner.getItemAtPosition(position).toString().split("-");
                // Only the part before the first hyphen is kept as the id; for example "7-North"
                // sets councilId to "7" and reloads the villages for "7". blockName is not used
                // afterwards.
                councilId = block[0];
                String blockName = block[1];
                getVilageFromByTalukaId(councilId);
                setRecyclerView();
                break;
            case R.id.selectvillegeBody_Name_Spinner:
                String vilageName = selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                // The village id comes from the current councilId plus the chosen name, so a block
                // must be set before a village choice gives the right id.
                villageId = elecionMasterAdepter.getVilageId(councilId,vilageName);
                setRecyclerView();
                break;
        }
    }
    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Keeps a reference to the list it is given, which is the activity's membersWorkList, so
     * deleting a row here also shrinks the activity's list.
     */
    private class MemberWorkAdapter extends RecyclerView.Adapter<MemberWorkAdapter.MemberWorkViewHolder> {
        ArrayList<MemberWorkBean> memberWorkList;
        /**
         * Holds the last bound position and sets the animation direction. Binding 5 after 4 passes
         * true to Animator; binding 2 after 9 passes false.
         */
        public int previousPosition = 0;
        /**
         * flage and likeCount belong to the adapter, not to a row, and live only in memory. Every
         * row's like button updates likeCount, and a new adapter starts again at 0; a row's liked
         * state is kept on its like icon's tag.
         */
        boolean flage=true;
        int likeCount=0;
        /**
         * One listener instance is shared by every row; onCreateViewHolder attaches it to each
         * row's root view.
         */
        private final View.OnClickListener mOnClickListener = new MyOnClickListener();
        public MemberWorkAdapter(ArrayList<MemberWorkBean> memberWorkList) {
            this.memberWorkList = memberWorkList;
        }
        @Override
        public MemberWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row view is inflated into parent without attaching, as RecyclerView requires for
            // item views.
            View view = LayoutInflater.from(context).inflate(R.layout.imagelist, parent,false);
            view.setOnClickListener(mOnClickListener);
            MemberWorkViewHolder memberWorkViewHolder = new MemberWorkViewHolder(view);
            return memberWorkViewHolder;
        }

        /**
         * Called by RecyclerView to display the data at the specified position. This method
         * should update the contents of the {@link ViewHolder#itemView} to reflect the item at
         * the given position.
         * <p>
         * Note that unlike {@link ListView}, RecyclerView will not call this method
         * again if the position of the item changes in the data set unless the item itself is
         * invalidated or the new position cannot be determined. For this reason, you should only
         * use the <code>position</code> parameter while acquiring the related data item
         * inside this method and should not keep a copy of it. If you need the position of an item
         * later on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which
         * will have the updated adapter position.
         * <p>
         * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
         * handle effcient partial bind.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the
         *                 item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        @Override
        public void onBindViewHolder(MemberWorkViewHolder holder, int position) {
            holder.name.setText(memberWorkList.get(position).getMemberFName());
            holder.mobNo.setText(memberWorkList.get(position).getMobNo());
            holder.txtTitle.setText(memberWorkList.get(position).getWorkHeading());
            holder.details.setText(memberWorkList.get(position).getWorkDetails());
            // If the string cannot be decoded, stringToBitmap returns null, and that null is
            // passed to the image view as it is.
            Bitmap bitmap = stringToBitmap(memberWorkList.get(position).getWorkImageString());
            holder.imgIcon.setImageBitmap(bitmap);
            // Each bind shows the dislike icon and clears the tag, so a recycled or rebound row
            // starts out unliked.
            holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
            holder.imglike.setTag(null);
            holder.imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag of Boolean.TRUE marks the row as liked. The count belongs to the
                    // adapter, so with two rows liked the second tap shows "2"; unliking either
                    // row then shows "1" on that row.
                    if(!Boolean.TRUE.equals(holder.imglike.getTag())){
                        holder.imglike.setTag(Boolean.TRUE);
                        likeCount=likeCount+1;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                    }else{
                        holder.imglike.setTag(null);
                        likeCount=likeCount-1;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
                    }
                }
            });
            // Rows bound in rising position order animate with true and the rest with false, based
            // on the position bound just before.
            if (position > previousPosition){
                Animator.animate(holder, true,"BounceInRight");
            } else {
                Animator.animate(holder, false,"BounceInRight");
            }
            previousPosition = position;

            holder.details.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The confirmation cannot be cancelled by touching outside the dialog, so the
                    // user must pick Ok or Cancel.
                    AlertDialog.Builder builder  =  new AlertDialog.Builder(DisplayMemberWork.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read from the holder when Ok is tapped.
                                    int pos = holder.getAdapterPosition();
                                    // NO_POSITION means the row left the adapter before Ok was
                                    // tapped, so nothing is deleted.
                                    if (pos == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    // The record id is deleted from the councilor_work table. The
                                    // toast appears only when rs is above zero, but the row is
                                    // removed from the list either way.
                                    String tourDateId = memberWorkList.get(pos).getId();
                                    int rs = adapter.deleteRow("councilor_work",tourDateId);
                                    if (rs > 0) {
                                        Toast.makeText(DisplayMemberWork.this,
                                                rs + " Item Deleted...", Toast.LENGTH_SHORT).show();

                                    }
                                    memberWorkList.remove(pos);
                                    // Removing from the list before notifyItemRemoved keeps
                                    // getItemCount in step with what RecyclerView is told.
                                    notifyItemRemoved(pos);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();

                    // This listener reports the long press as not consumed by returning false,
                    // while the one on mainLayout returns true.
                    return false;
                }
            });
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder  =  new AlertDialog.Builder(DisplayMemberWork.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the same steps as the details dialog: the position is
                                    // read when Ok is tapped, the database row is deleted, and the
                                    // list row is removed.
                                    int pos = holder.getAdapterPosition();
                                    if (pos == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    String tourDateId = memberWorkList.get(pos).getId();
                                    int rs = adapter.deleteRow("councilor_work",tourDateId);
                                    if (rs > 0) {
                                        Toast.makeText(DisplayMemberWork.this,
                                                rs + " Item Deleted...", Toast.LENGTH_SHORT).show();

                                    }
                                    memberWorkList.remove(pos);
                                    notifyItemRemoved(pos);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();

                    return true;
                }
            });
        }
        @Override
        public int getItemCount() {
            // Reports the size of the shared list, which shrinks after each delete.
            return memberWorkList.size();
        }
        public  class  MemberWorkViewHolder extends RecyclerView.ViewHolder{
            ImageView imgIcon;
            LinearLayout mainLayout;
            TextView txtTitle;
            ImageView imglike;
            TextView details;
            TextView likeTextView,name,mobNo;
            /**
             * Views are looked up once per holder. ScrollingMovementMethod lets long titles and
             * details scroll inside their own TextViews.
             */
            public MemberWorkViewHolder(View itemView) {
                super(itemView);
                imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
                txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                imglike = (ImageView) itemView.findViewById(R.id.imglike);
                details = (TextView) itemView.findViewById(R.id.details);
                likeTextView = (TextView) itemView.findViewById(R.id.likeTextView);
                name=(TextView)itemView.findViewById(R.id.memName);
                mobNo=(TextView)itemView.findViewById(R.id.memMobNo);
                txtTitle.setMovementMethod(new ScrollingMovementMethod());
                details.setMovementMethod(new ScrollingMovementMethod());
            }
        }
        private class MyOnClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The layout position of the tapped row is used as an index into memberWorkList.
                // String.valueOf turns a null field into the text "null".
                int itemPosition = memberworkRecyclerView.getChildLayoutPosition(v);
                String membername=String.valueOf(memberWorkList.get(itemPosition).getMemberFName());
                String memberMobNo=String.valueOf(memberWorkList.get(itemPosition).getMobNo());
                String workHeading=String.valueOf(memberWorkList.get(itemPosition).getWorkHeading());
                notificationWSforMember(memberMobNo,workHeading,membername);
            }
        }
    }
    private void notificationWSforMember(String memberMobNo, String workHeading, String memberName){
        // The message names the member and the work heading, and ends with this app user's mobile
        // number from SharedValues.
        String msg=" Mr."+memberName+" Your "+workHeading+" Work. Just seen by ("+aapUserMobNo+") ";
        String str;
        try {
            // URLEncoder form-encodes the message, turning spaces into "+", and the replace turns
            // those into %20, so " Mr.A Your B" becomes "%20Mr.A%20Your%20B". The catch branch
            // only replaces spaces.
            str = URLEncoder.encode(msg, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            str = msg.replace(" ","%20");
        }
        // The member's mobile number goes into the query string as it is, and the encoded message
        // is added last.
        String myurl="http://notify.example/ShopService.svc/SendNotificationFCMNew?userMobileNo="+memberMobNo+"&msg="+str;
        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        // The progress dialog is shown before the request is queued and is closed by either
        // callback.
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                myurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a body containing "106" shows the success toast; the dialog is dismissed for
                // every response and on error.
                if (response.contains("106")) {
                    Toast.makeText(context, "Message Send to Respected Member", Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error toast shows the text of the error object's toString.
                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT)
                        .show();
                pDialog.dismiss();
            }
        });
        // The request goes on the queue held by the ApplicationController singleton, which runs it
        // asynchronously.
        ApplicationController.getInstance().addToRequestQueue(stringRequest);

    }
    /**
     * Decodes standard Base64 and then image bytes. Any exception while decoding gives null, and
     * BitmapFactory also returns null when the bytes are not an image.
     */
    public  Bitmap stringToBitmap(String imageString){
        Bitmap bitmap ;
        try {
            byte[] encodeByte =Base64.decode(imageString,Base64.DEFAULT);
            bitmap= BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        }catch(Exception e) {
            e.getMessage();
            bitmap= null;
        }
        return bitmap;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate closes this screen and goes back to the previous one.
        finish();
        return true;
    }
}
