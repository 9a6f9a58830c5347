/*
 * Shows locally stored news and notifications in a list, filtered by topic, office level, block
 * and village, and lets the user download items or delete stored ones. onCreate reads the saved
 * profile from SharedValues, fills the spinners, and runs the role rules that pick council and
 * villageId and decide which pickers are visible. It then loads departments and queries
 * EzmcAdapter for the list. Spinner callbacks rewrite the shared filter fields lbTypeId, council
 * and villageId and query again, so each reload uses whatever those fields hold at that moment.
 * The download menu item hands the filters and the highest stored id to DownloadNews along with
 * handler, whose messages trigger a reload, while a separate dialog collects a number and the SMS
 * goes out only from the permission callback.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadNews;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Receives item selections for the office-level, block, village and topic spinners through one
 * onItemSelected, which tells them apart by the parent view's id.
 */
public class NewsNotifications extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Rows currently shown; replaced on each setRecyclerView call and handed to a fresh
     * NewsAdapter.
     */
    ArrayList<NotificationTable> notificationTable;
    Spinner topic,departments,localbodytype,selectblockBody_Name_Spinner,selectvillegeBody_Name_Spinner;
    String topicArray[]={"Select topic","Notification","News"};
    String  tName,dName,vName,villageName;
    /**
     * lbTypeId and Gradetype start as "0" but onCreate overwrites them from saved preferences;
     * prvelbname and prvebodyId keep the saved profile values so the role rules can fall back to
     * them after the user picks another office level.
     */
    String  catagory,prvelbname,localBodyValue,prvebodyId,lbTypeId="0",Gradetype="0",desigId,deptId="0";
    EzmcAdapter adapter;
    String deptName;
    TextView dTv,tTv,vTv;
    Context context;
    String name,lname,msgBody,mobile;
    LinearLayout blockBody_Name_LinearLayout_id,localBody_Name_LinearLayout_id,villegeBody_Name_LinearLayout_id;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must agree or the SMS is never sent.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS =0;
    ListView newsListView;
    RecyclerView newsRecyclerView;
    /**
     * council and villageId are the current block and village filter and become "NA" when the
     * chosen office level sits above them; preCouncilId and preVilageId hold the saved profile ids
     * used to restore them.
     */
    String villageId,council,distId,preCouncilId,preVilageId,lastServerId;
    ElecionMasterAdepter elecionMasterAdepter;
    /**
     * Built in a field initializer while the activity is created on the main thread, so without a
     * Looper argument it handles messages there and may touch views and show toasts. Every
     * message, whatever its what code, ends in downoladNews so the list is re-read from the store.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 gives the success toast, 2 the no-more-records-on-server toast, and any other
            // code a shorter no-record toast; only the text differs.
            if (msg.what==1){
                Toast.makeText(context,"News/Notifications downloaded successfully",Toast.LENGTH_SHORT).show();
                downoladNews();
            }else if (msg.what==2){
                Toast.makeText(context,"NO More Record Found On Server",Toast.LENGTH_SHORT).show();
                downoladNews();
            }
            else
            {
                Toast.makeText(context," No More Record Found... ",Toast.LENGTH_SHORT).show();
                downoladNews();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getAllViews must run before setDTV and the list builders that use its
        // views, the saved values must be loaded before the role rules read them, and
        // setTopicListToSpinner must give topic an adapter before setRecyclerView reads its
        // selection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_notifications);
        // Enables the up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("News/Notifications");
        context=this;
        adapter=new EzmcAdapter(context);
        elecionMasterAdepter=new ElecionMasterAdepter(this);
        getAllViews();
        setDTV();
        name=new SharedValues(getApplicationContext()).loadSharedPreferences_name();
        lname=new SharedValues(getApplicationContext()).loadSharedPreferences_last_name();
        villageName=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        deptId= new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();
        desigId=new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        preCouncilId=new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        // council and villageId start as copies of the saved ids and are then narrowed or replaced
        // by the role rules and the pickers.
        council=preCouncilId;
        distId=new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        preVilageId=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        villageId= preVilageId;
        catagory=new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        prvelbname=new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        localBodyValue=prvelbname;
        prvebodyId =new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        lbTypeId = prvebodyId;
        Gradetype=new SharedValues(getApplicationContext()).loadSharedPreferences_grade();

        setLocalbodyList();
        setTopicListToSpinner();
        logicAccordingToRolesAndselectedLocalBody();
        getListOfDept();
        setRecyclerView();

    }


    /**
     * Reads the names straight from SharedValues rather than from the fields onCreate loads
     * afterwards, which is why it can run right after getAllViews.
     */
    private void setDTV() {
        dName=new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName=new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName=new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : "+dName +"  ");
        tTv.setText(" Tal : "+tName +"  ");
        vTv.setText(" village : "+vName +"  ");
    }

    private void getListOfDept() {
        // An empty grade or the grade placeholder falls back to "A", and the field keeps "A" for
        // later calls, e.g. after an office-level change.
        if (Gradetype.equals("") || Gradetype.equals("Select Grade")){
            Gradetype="A";
        }
        listOfDepartmentlist(lbTypeId,Gradetype);
    }
    /**
     * Decides, from the user category and the chosen office level, which filter ids apply and
     * which pickers are shown. For officers and members the saved type prvebodyId, not the chosen
     * one, sets how far down the user may pick: "10" gets block and village pickers, "11" only the
     * village picker inside the saved block, "12" neither. equals is called on catagory and
     * localBodyValue, so both must be non-null; a category matching neither branch changes
     * nothing.
     */
    private void logicAccordingToRolesAndselectedLocalBody() {
        if (catagory.equals("Officer/Staff")||catagory.equals("ZP/PS/GP Member"))
        {
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                // A district-level user ("10") picks the block from the district's list; council
                // keeps its current value until a block is actually selected.
                if (prvebodyId.equals("10")) {
                    villageId = "NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                } else if (prvebodyId.equals("11")) {
                    council = preCouncilId;
                    villageId = "NA";
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                } else if (prvebodyId.equals("12")) {
                    council = preCouncilId;
                    villageId = "NA";
                }
            } else if (localBodyValue.equals("Gram Panchayat")) {
                // Example: an officer saved at "10" who chooses Gram Panchayat gets the block list
                // for distId and the village list for the current council, with both pickers
                // shown; villageId keeps its old value until a village is picked.
                if (prvebodyId.equals("10")) {
                    listTaluka_Id_With_Name(distId);
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                } else if (prvebodyId.equals("11")) {
                    council = preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                } else if (prvebodyId.equals("12")) {
                    council = preCouncilId;
                    villageId = preVilageId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            } else if (localBodyValue.equals("Select Office Level")) {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
        else  if (catagory.equals("Public/Citizen")) {
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                villageId = "NA";
                council = preCouncilId;

            } else if (localBodyValue.equals("Gram Panchayat")) {
                council = preCouncilId;
                villageId = preVilageId;
            } else if (localBodyValue.equals("Select Office Level")) {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first entry is the "Select topic" placeholder, for which downoladNews refuses to load.
     */
    private void setTopicListToSpinner() {
        ArrayAdapter<String> topicAdater=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,topicArray);
        topicAdater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topic.setAdapter(topicAdater);
        topic.setOnItemSelectedListener(this);
    }

    /**
     * These labels must match the strings compared in setLbTypeFromUser and in the role rules;
     * index 0 is the placeholder, which maps to no type id.
     */
    private void setLocalbodyList() {
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("Select Office Level");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(adapter);
    }

    private void getAllViews() {
        dTv=(TextView)findViewById(R.id.distTv);
        tTv=(TextView)findViewById(R.id.tlkTv);
        vTv=(TextView)findViewById(R.id.vilTv);
        topic=(Spinner)findViewById(R.id.topic);
        departments=(Spinner)findViewById(R.id.departments);
        localbodytype=(Spinner)findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner=(Spinner)findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner=(Spinner)findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id= (LinearLayout) findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id= (LinearLayout) findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id= (LinearLayout) findViewById(R.id.villegeBody_Name_LinearLayout_id);
        // The three spinners wired here and topic are the ones given this activity as listener.
        localbodytype.setOnItemSelectedListener(this);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);
    }

    /**
     * Maps the chosen label to a type id, e.g. "Panchayat Samiti" to "11"; the placeholder matches
     * none of the labels, so lbTypeId keeps its previous value.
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
     * Replaces the village choices with those for the given block id; villageId itself only
     * changes once a village is selected.
     */
    private void getVilageFromByTalukaId(String blockId) {
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(blockId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }



    /**
     * Queries stored rows for the selected topic, a fixed category string and the current
     * lbTypeId, council, distId and villageId, then attaches a new adapter, which also resets its
     * animation position. An empty result still attaches the empty list after the toast, clearing
     * rows from the previous query. topic must already have an adapter and a selection, since its
     * selected item is read here.
     */
    private void setRecyclerView() {
        notificationTable=adapter.getNotifications(topic.getSelectedItem().toString(),"GAD/GramPanchayat",lbTypeId,council,distId,villageId);
        if (notificationTable.size()<=0){
            Toast.makeText(this, "No More Record Found Please Download it...", Toast.LENGTH_SHORT).show();

        }
        newsRecyclerView = (RecyclerView) findViewById(R.id.newsRecyclerView);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        newsRecyclerView.setAdapter(new NewsAdapter(notificationTable));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }

    /**
     * Reloads only when the store holds at least one row for the chosen department and topic; a
     * count of zero just shows a prompt to download.
     */
    public void onSelectedItem() {
        if(adapter.isDownloadedNewsAvailable(departments.getSelectedItem().toString(),topic.getSelectedItem().toString())>0)
        {
            downoladNews();

        }
        else
        {
            Toast.makeText(this, " No Record Found Pleas Donwload it...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * lastServerId is the highest stored id of the chosen topic, and null becomes "0".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the download item does work here; every item, handled or not, still returns the
        // superclass result.
        int id = item.getItemId();
        switch (id)
        {
            case R.id.download:
                // The highest id among the stored rows of the topic this download asks for.
                lastServerId=adapter.getLastServerIdofFacilitiNotificatiion("GAD/GramPanchayat",topic.getSelectedItem().toString());
                if (lastServerId==null)
                {
                    lastServerId="0";
                }

                // Passes handler so the download can report back, and the same topic, council,
                // distId, villageId and lbTypeId fields that setRecyclerView reads.
                DownloadNews downloadNews=new DownloadNews(this,context,handler,lastServerId,topic.getSelectedItem().toString(),"GAD/GramPanchayat",council,distId,villageId,lbTypeId,"MyPanchayat");
                downloadNews.execute("");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shared by the handler and the topic spinner; with the placeholder topic it only prompts,
     * otherwise it rebuilds the list from the store.
     */
    public void downoladNews() {
        if (topic.getSelectedItem().toString()=="Select topic")
        {
            Toast.makeText(this, "Please select topic", Toast.LENGTH_SHORT).show();
        }
        else
        {
            setRecyclerView();
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()){
            case R.id.localbodytype:
                // Steps run in order: store the label, map it to lbTypeId, rerun the role rules
                // (which may reset council and villageId and refill pickers), reload departments
                // for the new type, then query with the updated filters.
                localBodyValue=parent.getItemAtPosition(position).toString();
                 setLbTypeFromUser();
                logicAccordingToRolesAndselectedLocalBody();
                getListOfDept();
                setRecyclerView();
                break;
            case R.id.selectblockBody_Name_Spinner:
                // block entries are "<id>-<name>"
                String[] belockres= selectblockBody_Name_Spinner.getItemAtPosition(position).toString().split("-");
                // Example: the entry "7-North" sets council to "7" and blockName to "North"; an
                // entry with no "-" has no second part and throws here. The village list is
                // refilled for the new block before the list reloads.
                council=belockres[0];
                String blockName=belockres[1];
                getVilageFromByTalukaId(council);
                setRecyclerView();
                break;
            case R.id.selectvillegeBody_Name_Spinner:
                String villgName=selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                // The village id is looked up by the current council and the chosen name, so it
                // depends on the block chosen before it.
                villageId=elecionMasterAdepter.getVilageId(council,villgName);
                setRecyclerView();
                break;
            case R.id.departments:
                    newsListView.setAdapter(null);
                    deptName=departments.getSelectedItem().toString();
                if(deptName!=null)
                {

                    onSelectedItem();

                }
                else
                {
                    Toast.makeText(context, " Please Select Department of Employee..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.topic:
                downoladNews();
                break;

        }
    }

    /**
     * Builds a dialog with two radio choices, a number field and a send button; the listeners
     * capture those dialog views as finals.
     */
    private void smsSendToWhome() {

        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.sms_dialog);
        RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.radioGrp);
        final RadioButton gramsevak=(RadioButton)dialog.findViewById(R.id.gramSevak);
        final RadioButton serpanch_member=(RadioButton)dialog.findViewById(R.id.sarpanch_member);
        final EditText mobNo=(EditText)dialog.findViewById(R.id.mobNo);
        Button sendBtn=(Button)dialog.findViewById(R.id.sendSms);
         radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Switching choice clears any typed number and changes only the hint; the send
                // path does not read which radio is checked.
                int selectRdoBtn = radioGroup.getCheckedRadioButtonId();
                if (selectRdoBtn==gramsevak.getId())
                {
                    mobNo.setText("");
                    mobNo.setHint("Enter GramSevak Mob No.");
                }
                if (selectRdoBtn==serpanch_member.getId())
                {
                    mobNo.setText("");
                    mobNo.setHint("Enter Sarpanch/Member Mob No.");
                }
            }
        });
         sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mobile and msgBody are kept in fields because the permission callback, not this
                // click, sends the message; the text is built from the name, last name and village
                // name loaded in onCreate.
                mobile=mobNo.getText().toString();
                msgBody="Myself '"+name+" "+lname+"' not getting proper information in \"My Panchayat\" app about '"+villageName+"' village. Please update our village info. Click app-download.example to download app.U can Get technical help from 5550100123 for app";
                try
                {
                    // the SMS itself is sent once the permission result arrives
                    if (ContextCompat.checkSelfPermission(NewsNotifications.this, android.Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(NewsNotifications.this, android.Manifest.permission.SEND_SMS))
                    {

                        ActivityCompat.requestPermissions(NewsNotifications.this, new String[]{Manifest.permission.SEND_SMS},
                                MY_PERMISSIONS_REQUEST_SEND_SMS);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the SMS request code is handled; any other code falls through with nothing done.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS:
            {

                // An empty grantResults, as when the request is cancelled, counts as denied and
                // gives the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (mobile == null || mobile.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SmsManager smsManager = SmsManager.getDefault();
                    // No sent or delivery intents are passed, so nothing reports back after the
                    // hand-off to SmsManager; the toast only confirms the call was made.
                    smsManager.sendTextMessage(mobile, null, msgBody, null, null);
                    Toast.makeText(getApplicationContext(), "SMS sent.",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Both branches do the same thing: a LinkedHashSet drops duplicate names while keeping
     * first-seen order, e.g. [X, Y, X] becomes [X, Y], and an empty result gives an empty spinner.
     * Any exception is printed and swallowed, leaving the previous department adapter in place.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {

        ArrayList<String> list = new ArrayList<>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet<>(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<>(new LinkedHashSet<>(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dedupe as the department list; entries must be "<id>-<name>" because the block listener
     * splits them on "-".
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> list = new ArrayList<>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofelectionNameblock(did);
            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet<>(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<>(new LinkedHashSet<>(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The up arrow enabled in onCreate closes the activity.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }



    /**
     * Works on the list it was given; each deletion removes the row both from that list and from
     * the "notifications" table.
     */
    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{

        ArrayList<NotificationTable> newsList;
        /**
         * Last bound position, used only to choose the animation direction; every new adapter
         * starts it at 0.
         */
        public int previousPosition=0;

        public NewsAdapter(ArrayList<NotificationTable> newsList) {
            this.newsList = newsList;
        }
        /**
         * One listener instance serves every row view; it works out the row from the clicked view
         * only when Ok is pressed.
         */
        private final View.OnLongClickListener longClickListener = new LongClickListerner();
        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            // Inflates with the activity context; the shared long-click listener covers the whole
            // row view.
            View view=LayoutInflater.from(context).inflate(R.layout.show_news,parent,false);
            NewsViewHolder newsViewHolder=new NewsViewHolder(view);
            view.setOnLongClickListener(longClickListener);
            return newsViewHolder;
        }



        @Override
        public void onBindViewHolder( final NewsViewHolder holder, final int position) {

            holder.multilineDescription.setText(newsList.get(position).getDetails());
            holder.text_view_newsTitle.setText(newsList.get(position).getTitle());
            holder.tv_lastDate.setText("Date:- "+newsList.get(position).getLastDate());
            holder.tv_department.setText("Department:- "+newsList.get(position).getDept());

            // Example: binding 4 right after 3 passes true, binding 2 after 4 passes false, and
            // the first bind at 0 passes false because 0 is not greater than 0.
            if(position > previousPosition){
                Animator.animate(holder,true,"Landing");
            }else {
                Animator.animate(holder,false,"Landing");

            }
            previousPosition = position;


            // The description has its own long-press handler, which deletes the row at the
            // holder's adapter position when Ok is pressed. Long presses elsewhere on the row go to
            // LongClickListerner.
            holder.multilineDescription.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewsNotifications.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The position is read when Ok is pressed rather than captured at bind
                            // time, so earlier removals cannot shift it onto another row;
                            // NO_POSITION means the holder no longer maps to a row and nothing is
                            // deleted.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            String id12=newsList.get(currentPosition).getId();
                            int delete=adapter.deleteRow("notifications",id12);
                            // Only the toast depends on the returned count; the row leaves the
                            // list either way.
                            if(delete>0)
                            {
                                Toast.makeText(NewsNotifications.this, delete+" Item Deleted...", Toast.LENGTH_SHORT).show();
                            }
                            newsList.remove(currentPosition);
                            // notifyItemRemoved removes one row and shifts later ones without
                            // rebinding the whole list.
                            notifyItemRemoved(currentPosition);
                        }
                    })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });

                    builder.show();
                    // Returns false, so the long click is reported as not consumed.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reflects removals at once, since deletions shrink newsList itself.
            return newsList.size();
        }








        public class NewsViewHolder extends RecyclerView.ViewHolder {
            ImageView newsImage;
            TextView text_view_newsTitle,tv_lastDate,tv_department,multilineDescription;

            public NewsViewHolder(View itemView) {

                super(itemView);
                newsImage=(ImageView) itemView.findViewById(R.id.newsImg);
                text_view_newsTitle=(TextView)itemView.findViewById(R.id.text_view_newsTitle);
                tv_lastDate=(TextView)itemView.findViewById(R.id.tv_lastDate);
                tv_department=(TextView)itemView.findViewById(R.id.tv_department);
                multilineDescription=(TextView)itemView.findViewById(R.id.multilineDescription);
                // Lets a long description scroll inside its own TextView.
                multilineDescription.setMovementMethod(new ScrollingMovementMethod());
            }
        }
        private class LongClickListerner implements View.OnLongClickListener{

            @Override
            public boolean onLongClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(NewsNotifications.this,AlertDialog.THEME_HOLO_DARK);
                builder.setMessage("Do you really want to delete this entry ?");
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // getChildLayoutPosition maps the clicked row view to its position when Ok
                        // is pressed; if the view is no longer a child it gives NO_POSITION and
                        // nothing happens.
                        int currentPosition =  newsRecyclerView.getChildLayoutPosition(view);
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String id12=newsList.get(currentPosition).getId();
                        int delete=adapter.deleteRow("notifications",id12);
                        if(delete>0)
                        {
                            Toast.makeText(NewsNotifications.this, delete+" Item Deleted...", Toast.LENGTH_SHORT).show();
                        }

                        newsList.remove(currentPosition);

                        notifyItemRemoved(currentPosition);
                    }
                })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

                builder.show();
                // Like the description handler, reports the long click as not consumed.
                return false;
            }
        }
    }
}
