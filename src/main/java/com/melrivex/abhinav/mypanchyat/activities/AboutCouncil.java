/*
 * Shows stored "about" records for a district, block or village office, read from a local database
 * through EzmcAdapter and filtered by the working ids lbTypeId, distId, councilId and villageId.
 * Those ids start from shared preferences in onCreate and change when the user picks from the
 * office-level, block, village and department spinners; those picks mostly end in setCouncilInfo,
 * which rebuilds the RecyclerView. The menu download action starts DownloadCouncilInfo with the
 * same filters, and its result reaches the Handler: code 1 reloads the list and code 0 offers to
 * text a local official. SMS results reach two receivers that are registered in onResume and
 * unregistered in onPause. Rows in the list can be liked, shared as an image with text, or deleted
 * after a confirmation dialog.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.util.Base64;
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

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadCouncilInfo;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * This class is used for get about information of Department,ZP,Panchayat samiti and Gram Panchayat.
 */

public class AboutCouncil extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Set to this activity in onCreate and used by toasts, dialogs and the row inflater in the
     * inner adapter.
     */
    Context context;
    RecyclerView abtPanchayatRecyclerList;
    Spinner localbodytype, selectvillegeBody_Name_Spinner, selectblockBody_Name_Spinner;
    Spinner departments;
    /**
     * The pre* fields keep the values loaded from preferences and are not reassigned after
     * onCreate. councilId, villageId and localBodyValue are working copies that displayLogic and
     * spinner picks overwrite, and they become the filters for the local query and the download.
     */
    String name, lname,category,council_name,deptId,councilId,distId,localBodyValue,msgBody,prvebodyId,preCouncilId,villageId,villageName,preVilageId;
    ElecionMasterAdepter elecionMasterAdepter;
    LinearLayout blockBody_Name_LinearLayout_id, villegeBody_Name_LinearLayout_id,localBody_Name_LinearLayout_id;
    TextView dTv,tTv,vTv;
    /**
     * The same two action strings build the PendingIntents in onCreate and the IntentFilters in
     * onResume, so the receivers match the broadcasts those PendingIntents fire.
     */
    String dName,tName,vName,SENT="SMS_SENT",DELIVERED="SMS_DELIVERED";
    EzmcAdapter adapter;
    /**
     * setCouncilInfo replaces this list and then hands the same object to the RecyclerView
     * adapter, so rows the adapter removes also disappear from this list.
     */
    ArrayList<CouncilInfoTable> counInfoTable;
    /**
     * lbTypeId holds "10", "11" or "12" once setLbType finds a known office-level name. Gradetype
     * keeps "0" only until onCreate reads the stored grade.
     */
    String deptID = null,lastServerId,lbname,lbTypeId = "0",Gradetype = "0";
    Cursor cursor;
    ArrayAdapter listAdapter;
    BroadcastReceiver smsSentReceiver,smsDeleveredReceiver;
    PendingIntent sentPI,deleveredPI;
    PackageInfo pInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every preference value is read before getAllViews and the spinner setup, because
        // setLbType and the department query below depend on localBodyValue and lbTypeId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_council);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("About Panchayat");
        context = AboutCouncil.this;
        elecionMasterAdepter =new ElecionMasterAdepter (this);
        adapter = new EzmcAdapter(context);
        counInfoTable = new ArrayList<CouncilInfoTable>();
        abtPanchayatRecyclerList = (RecyclerView) findViewById(R.id.abt_panchayatListView);
        departments = (Spinner) findViewById(R.id.departments);
        name = new SharedValues(getApplicationContext()).loadSharedPreferences_name();
        lname = new SharedValues(getApplicationContext()).loadSharedPreferences_last_name();
        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        council_name = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilName();
        deptId = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();
        lbname = new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        // The stored type name seeds localBodyValue so setLbType can turn it into an id before the
        // first department query.
        localBodyValue = lbname;
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        preCouncilId =new SharedValues(context).loadSharedPreference_CouncilId();
        councilId  = preCouncilId;
        preVilageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        villageId =preVilageId;
        prvebodyId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        // Starts as the stored id. setLbType then overwrites it when localBodyValue is one of the
        // three known office names.
        lbTypeId =prvebodyId;
        // Views must be found first, because setDTV and setLbTypeSpinner write into them.
        getAllViews();
        setDTV();
        setLbTypeSpinner();
        setLbType();
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // An empty or placeholder grade falls back to "A", so the department query always receives
        // a concrete grade. For example, a stored "Select Grade" becomes "A".
        if (Gradetype.equals("") || Gradetype.equals("Select Grade")){
            Gradetype = "A";
        }
        listOfDepartmentlist(lbTypeId,Gradetype);
        setCouncilInfo();
        // Both PendingIntents use request code 0 but carry different actions, so they stay
        // separate. They are built here, before any sendSMS call reads them.
        sentPI= PendingIntent.getBroadcast(this,0,new Intent(SENT),0);
        deleveredPI = PendingIntent.getBroadcast(this,0,new Intent(DELIVERED),0);
    }

    /**
     * Fills the district, taluka and village header labels from preferences each time it runs.
     */
    private void setDTV() {
        dName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName = new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : "+dName+"  ");
        tTv.setText(" Tal : "+tName+"  ");
        vTv.setText(" village : "+vName+"  ");
    }
    /**
     * Request code passed to requestPermissions when sendSMS finds SEND_SMS not granted.
     */
    int MY_PERMISSION_REQUEST_SEND_SMS=1;
    /**
     * If the stored about-Panchayat SMS flag reads "Yes", only a toast is shown. Otherwise a
     * dialog collects a number, and its send button routes through the static mobile field into
     * sendSMS.
     */
    private void smsSendToWhome() {
       if (new SharedValues(getApplicationContext()).loadSharedPreferences_aboutPanchaytSMS().equals("Yes")){
           Toast.makeText(context," You already informed. Please wait untill he/she will not upload information..! ",Toast.LENGTH_LONG).show();
       }
       else {
           final Dialog dialog = new Dialog(context);
           dialog.setContentView(R.layout.sms_dialog);
           dialog.setTitle("Send SMS");
           RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGrp);
           final RadioButton gramsevak = (RadioButton) dialog.findViewById(R.id.gramSevak);
           final RadioButton serpanch_member = (RadioButton) dialog.findViewById(R.id.sarpanch_member);
           final EditText mobNo = (EditText) dialog.findViewById(R.id.mobNo);
           Button sendBtn = (Button) dialog.findViewById(R.id.sendSms);
           radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
               @SuppressLint("ResourceType")
               @Override
               public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                   // Both branches clear the typed number, so a number entered for one role is not
                   // sent under the other.
                   int selectRdoBtn = radioGroup.getCheckedRadioButtonId();
                   if (selectRdoBtn == gramsevak.getId()) {
                       mobNo.setText("");
                       mobNo.setHint("Enter GramSevak Mob No.");
                   }
                   if (selectRdoBtn == serpanch_member.getId()) {
                       mobNo.setText("");
                       mobNo.setHint("Enter Sarpanch/Member Mob No.");
                   }
               }
           });
           sendBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // sendSMS takes no arguments and reads the static mobile field, so the field
                   // has to be set before the call.
                   mobile = mobNo.getText().toString();
                   sendSMS();
                   dialog.dismiss();
               }
           });


           dialog.show();

       }

    }


    /**
     * Position 0 is a placeholder that displayLogic handles by hiding the block and village rows.
     * The other labels must match exactly the strings compared in setLbType and displayLogic.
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
     * Zilla Parishad maps to "10", Panchayat Samiti to "11" and Gram Panchayat to "12". Any other
     * value, such as the placeholder, leaves lbTypeId at its previous id.
     */
    private void setLbType() {
            if (localBodyValue.equals("Zilla Parishad")) {
                lbTypeId = "10";
            }
            else if (localBodyValue.equals("Panchayat Samiti")) {
                lbTypeId = "11";
            }
            else if (localBodyValue.equals("Gram Panchayat")) {
                lbTypeId = "12";
            }
        }
    /**
     * Decides which id filters apply and which picker rows show. For staff and members it depends
     * on both the chosen level and the user's own level, prvebodyId. For example, a district-level
     * user ("10") choosing Gram Panchayat gets the block and village spinners filled and shown.
     * Citizens are always pinned to their own council and village. Any other category changes
     * nothing.
     */
    private void displayLogic(){
            if (category.equals("Officer/Staff") || category.equals("ZP/PS/GP Member")) {
                if (localBodyValue.equals("Zilla Parishad")) {      // Zp
                    villageId = "NA";
                    councilId = "NA";
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                } else if (localBodyValue.equals("Panchayat Samiti")) {     // PS
                    // Here councilId is left unchanged, because the block spinner's later
                    // selection supplies it.
                    if (prvebodyId.equals("10")) {
                        villageId = "NA";
                        listTaluka_Id_With_Name(distId);
                        blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                        villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    } else if (prvebodyId.equals("11")) {
                        villageId = "NA";
                        councilId = preCouncilId;
                        blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                        villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    } else if (prvebodyId.equals("12")) {
                        villageId = "NA";
                        councilId = preCouncilId;
                    }
                } else if (localBodyValue.equals("Gram Panchayat")) {      // GP
                    if (prvebodyId.equals("10")) {
                        listTaluka_Id_With_Name(distId);
                        // Villages first load for whatever councilId currently holds. A later pick
                        // in the block spinner reloads them for the chosen block.
                        getVilageFromByTalukaId(councilId);
                        blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                        villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    } else if (prvebodyId.equals("11")) {
                        councilId = preCouncilId;
                        getVilageFromByTalukaId(councilId);
                        villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    } else if (prvebodyId.equals("12")) {
                        villageId = preVilageId;
                        councilId = preCouncilId;
                        blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                        villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    }
                } else if (localBodyValue.equals("Select Office Level")) {
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }
            else if (category.equals("Public/Citizen")) {           //  Public/Citizen
                if (localBodyValue.equals("Zilla Parishad")) {      // zp
                    villageId = "NA";
                    councilId = "NA";
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                } else if (localBodyValue.equals("Panchayat Samiti")) {     // ps
                    // In this branch and the next, the ids are reset for citizens but no row
                    // visibility is changed.
                    villageId = "NA";
                    councilId = preCouncilId;
                } else if (localBodyValue.equals("Gram Panchayat")) {      // gp
                    councilId = preCouncilId;
                    villageId = preVilageId;
                } else if (localBodyValue.equals("Select Office Level")) {
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }
        }

    private void getVilageFromByTalukaId(String blockId) {
       // Replaces the village spinner's adapter with the names stored for the given block id.
       ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(blockId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    /**
     * Both branches do the same thing. The LinkedHashSet drops duplicates and keeps first-seen
     * order, so ["5-A","5-A","6-B"] becomes ["5-A","6-B"]. An exception is printed, and the
     * spinner keeps its old adapter.
     */
    private void  listTaluka_Id_With_Name(String did) {
        ArrayList<String> list = new ArrayList<String>();

            try {
                list.clear();
                list = elecionMasterAdepter.listofelectionNameblock(did);
                if (list.size() > 0) {
                    List item = new ArrayList<String>(new LinkedHashSet(list));
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                    selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
                } else {
                    List item = new ArrayList<String>(new LinkedHashSet(list));
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                    selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
    private void getAllViews() {
        dTv = (TextView) findViewById(R.id.distTv);
        tTv = (TextView) findViewById(R.id.tlkTv);
        vTv = (TextView) findViewById(R.id.vilTv);
        localbodytype = (Spinner) findViewById(R.id.localbodytype);
        departments = (Spinner) findViewById(R.id.departments);
        selectblockBody_Name_Spinner = (Spinner) findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner = (Spinner) findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.villegeBody_Name_LinearLayout_id);
        // One listener, this activity, serves all four spinners. onItemSelected tells them apart
        // by view id.
        departments.setOnItemSelectedListener(this);
        localbodytype.setOnItemSelectedListener(this);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.localbodytype:
                // setLbType must run before listOfDepartmentlist, which reads lbTypeId.
                // displayLogic must run before setCouncilInfo so the query uses the ids it has
                // just reset.
                localBodyValue = parent.getItemAtPosition(position).toString();
                setLbType();
                displayLogic();
                listOfDepartmentlist(lbTypeId,Gradetype);
                setCouncilInfo();
                break;

            case R.id.selectblockBody_Name_Spinner:
                // Block entries are read as "id-name", and the text before the first "-" becomes
                // councilId; "123-Foo" gives "123". If there is no "-", the whole entry is used.
                String[] block = selectblockBody_Name_Spinner.getItemAtPosition(position).toString().split("-");
                councilId = block[0];
                getVilageFromByTalukaId(councilId);
                setCouncilInfo();
                break;

            case R.id.selectvillegeBody_Name_Spinner:
                String villageName = selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                // The village id is looked up by both block and name, so councilId must already
                // hold the selected block.
                villageId = elecionMasterAdepter.getVilageId(councilId,villageName);
                setCouncilInfo();
                break;

            case R.id.departments:
                // The selected department's label is stored, and then the list is reloaded.
                deptID = departments.getSelectedItem().toString();
                if (deptID != null) {
                    setCouncilInfo();
                } else {
                    Toast.makeText(context, " Please Select Department of Employee..", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Because counInfoTable is the list the current RecyclerView adapter holds, clearing it
     * empties the adapter's data too. Any exception from listAdapter is printed and ignored so the
     * reload can go on.
     */
    public void clear() {
        counInfoTable.clear();
        try {
            listAdapter.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.download:
                // Asks the local store for the last server id among rows that match the current
                // filters. When there is none, it becomes "0". Both branches then start the same
                // download task with that id.
                lastServerId = adapter.getLastServerIdOfCouncilInfo("GAD/GramPanchayat", lbTypeId, distId, councilId, villageId);
                if (lastServerId == null) {
                    lastServerId = "0";
                    new DownloadCouncilInfo(context, handler, distId, councilId, villageId, lbTypeId, "GAD/GramPanchayat", lastServerId, "MyPanchayat")
                            .execute("");

                } else {
                    new DownloadCouncilInfo(context, handler, distId, councilId, villageId, lbTypeId, "GAD/GramPanchayat", lastServerId, "MyPanchayat")
                            .execute("");

                }
                break;
        }
        // Returning the superclass result lets items other than download, such as the up arrow,
        // keep their default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Receives DownloadCouncilInfo's outcome. what 1 reloads from the local store, what 0 offers
     * the SMS dialog, and any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, " Information downloaded successfully ", Toast.LENGTH_SHORT).show();
                setCouncilInfo();
            }
            else if (msg.what==0){      // when data does not matched
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("No Data Found !");
                alertDialogBuilder.setMessage("Do you want to inform by SMS to Sarpanch/Ward-Member or to GramSevak about to provide information in MyPanchayt App");
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                smsSendToWhome();

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show alert
                alertDialog.show();

            }
        }

    };

    public void setCouncilInfo(){
        clear();
        // The list is replaced, not refilled. It is assumed non-null, because size is read right
        // away.
        counInfoTable = adapter.getCouncilInfo( "GAD/GramPanchayat",lbTypeId, distId,councilId,villageId);
        if (counInfoTable.size()>0) {
            setRecyclerView();
        }
        else {
            // The RecyclerView is rebuilt even when nothing matched, so rows from the previous
            // filter do not stay on screen.
            setRecyclerView();
            Toast.makeText(context, "No record found,Please click on download button to get more record from server..",Toast.LENGTH_LONG).show();
        }
    }

    private void setRecyclerView() {
        // Each call builds a new layout manager and adapter. This resets the adapter's like state
        // and previousPosition.
        abtPanchayatRecyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        abtPanchayatRecyclerList.setAdapter(new ShowInfoAbouytPanchayatAdapter(counInfoTable));
    }

    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();
            // Departments depend on office type and grade. Duplicates are dropped in first-seen
            // order, the same way as for blocks.
            list = elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if (list.size() > 0) {
                List item = new ArrayList<String>(new LinkedHashSet(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<String>(new LinkedHashSet(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================SharingImages=====================================================//
    static Uri uirString;
    /**
     * Inserts the bitmap into the MediaStore image collection and returns the content Uri for
     * sharing. Returns null for a null bitmap or when the insert gives no path.
     */
    public Uri getImageUri(Context inContext, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Binds CouncilInfoTable rows to cards and adds like, share and delete actions. detailsList is
     * the activity's counInfoTable, so both see removals.
     */
    private class ShowInfoAbouytPanchayatAdapter extends RecyclerView.Adapter<ShowInfoAbouytPanchayatAdapter.AboutPanchayatViewHolder> {
        /**
         * One flag and one count serve the whole adapter, so a tap on any row's like icon toggles
         * this same shared state.
         */
        boolean flage = true;
        int likeCount = 0;
        public ShowInfoAbouytPanchayatAdapter(ArrayList<CouncilInfoTable> detailsList) {
            this.detailsList = detailsList;
        }

        ArrayList<CouncilInfoTable> detailsList;

        public class AboutPanchayatViewHolder extends RecyclerView.ViewHolder {
            TextView tv_panchayatName,likeTextView;
            com.borjabravo.readmoretextview.ReadMoreTextView et_info;
            ImageView abtImage, imglike, shareImg;
            LinearLayout mainLayout;

            public AboutPanchayatViewHolder(View itemView) {
                super(itemView);
                abtImage = (ImageView) itemView.findViewById(R.id.abtImag);
                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
                imglike = (ImageView) itemView.findViewById(R.id.imglike);
                shareImg = (ImageView) itemView.findViewById(R.id.imgshare);
                likeTextView = (TextView) itemView.findViewById(R.id.likeTextView);
                et_info = (ReadMoreTextView) itemView.findViewById(R.id.et_info);
                // The expanded label ". Hide" becomes part of the view's text, which is why the
                // share handler strips it.
                et_info.setTrimExpandedText(". Hide");
                et_info.setTrimCollapsedText("Read More");
                tv_panchayatName = (TextView) itemView.findViewById(R.id.tv_panchayatName);
            }
        }

        /**
         * Remembers the last bound position so the animation direction follows the scroll. Binding
         * 5 after 4 passes true; binding 3 after 5 passes false.
         */
        public int previousPosition = 0;

        @Override
        public ShowInfoAbouytPanchayatAdapter.AboutPanchayatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_abt_panchayat, parent, false);
            AboutPanchayatViewHolder aboutPanchayatViewHolder = new AboutPanchayatViewHolder(view);
            return aboutPanchayatViewHolder;
        }

        @Override
        public void onBindViewHolder(final AboutPanchayatViewHolder holder, final int position) {
            // The image is decoded from Base64 on every bind. An invalid string gives a null
            // bitmap and an empty ImageView.
            final Bitmap bitmap = stringToBitmap(detailsList.get(position).getImageString());
            holder.abtImage.setImageBitmap(bitmap);
            holder.tv_panchayatName.setText(detailsList.get(position).getCouncilName());
            holder.et_info.setText(detailsList.get(position).getDetails());
            // The icon is reset to dislike on every bind, whatever the shared flag holds.
            holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
            holder.shareImg.setImageDrawable(getResources().getDrawable(R.drawable.share));
            if (position > previousPosition){
                Animator.animate(holder, true, "FadeInRight");
            } else {
                Animator.animate(holder, false, "FadeInRight");
            }
            previousPosition = position;
            holder.imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flage) {
                        flage = false;
                        likeCount = likeCount + 1;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                    } else {
                        flage = true;
                        likeCount = likeCount - 1;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
                    }
                }
            });

            holder.shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The decoded bitmap is saved to the MediaStore first, because ACTION_SEND
                    // needs a Uri rather than a bitmap. A null bitmap sends a null stream.
                    uirString = getImageUri(AboutCouncil.this, bitmap);
                    Intent dataIntent = new Intent(Intent.ACTION_SEND);
                    dataIntent.setType("image/*");
                    dataIntent.putExtra(Intent.EXTRA_STREAM, uirString);
                    // Appends the app's help and download text, then removes the ". Hide" label
                    // set in the view holder so it does not show up in the shared text.
                    String info = holder.et_info.getText().toString().concat(" .You can get technical help from 5550100100.Click download.example/app to Download app").replace(". Hide", "");
                    dataIntent.putExtra(Intent.EXTRA_TEXT, info + "");
                    try {
                        startActivity(dataIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AboutCouncil.this, "No app found", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // A long press asks for confirmation before deleting the row from the council_info
            // table and the list.
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AboutCouncil.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The row is removed from the list and the RecyclerView
                                    // whether or not the database delete affected any row. The
                                    // toast appears only when it did.
                                    // The bound position goes stale after earlier removals.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    String id = detailsList.get(currentPosition).getId();
                                    int deleteRow = adapter.deleteRow("council_info",id);
                                    if (deleteRow>0){
                                        Toast.makeText(AboutCouncil.this, deleteRow+" Item Deleted...", Toast.LENGTH_SHORT).show();
                                    }
                                    detailsList.remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            })

                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            })
                            .show();
                    // Returning false reports the long click as unconsumed.
                    return false;
                }
            });
            // The same confirm-and-delete flow is attached to the text view as well.
            holder.et_info.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AboutCouncil.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The bound position goes stale after earlier removals.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    String id = detailsList.get(currentPosition).getId();
                                    // The row is deleted by its stored id, and the return value is
                                    // the count of database rows removed.
                                    int deleteRow = adapter.deleteRow("council_info",id);
                                    if (deleteRow>0){
                                        Toast.makeText(AboutCouncil.this, deleteRow+" Item Deleted...", Toast.LENGTH_SHORT).show();
                                    }
                                    detailsList.remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            })

                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            })
                            .show();
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return detailsList.size();
        }

        /**
         * Any exception, such as bad Base64 or a null string, leaves bitmap null. BitmapFactory
         * also returns null for bytes it cannot decode, so callers must accept null.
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

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just closes this screen.
        finish();
        return true;
    }


    private void sendSMS() {
        // Without permission, this call only requests it and sends nothing, so the user has to tap
        // send again after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            // If do not have permissions then request it now
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSION_REQUEST_SEND_SMS);
        } else {

            msgBody = "Myself '"+name+" "+lname+"' using My Panchayat app for '"+villageName+"' village. Please update our village info. Click download.example/app to download app." +
                    "U can Get technical help from 5550100100 for app";
           SmsManager sms = SmsManager.getDefault();
            // divideMessage splits the text into SMS-sized parts. Each part gets its own copy of
            // the sent and delivered intents, so a two-part message can fire the sent receiver
            // twice.
            ArrayList<String> parts = sms.divideMessage(msgBody);
            int numParts = parts.size();
            ArrayList<PendingIntent> sentIntents = new ArrayList<>(),deliveryIntents = new ArrayList<>();
            for (int i = 0; i < numParts; i++) {
                sentIntents.add(sentPI);
                deliveryIntents.add(deleveredPI);
            }
            // An empty number is rejected only after the permission check and after the parts are
            // built, and nothing is sent.
            if (mobile == null || mobile.isEmpty()) {
                Toast.makeText(context, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                return;
            }
            sms.sendMultipartTextMessage(mobile, null, parts,
                    sentIntents, deliveryIntents);

        }
    }
    /**
     * Static and written by the dialog's send button just before sendSMS reads it.
     */
    static String mobile ;
    /**
     * Both receivers are created and registered on every resume. Each registration is paired with
     * the unregister in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        smsSentReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The result code comes from the SMS service on the sent broadcast. Only RESULT_OK
                // saves the "Yes" flag. Other listed codes show a toast, and unlisted codes do
                // nothing.
                switch (getResultCode()){
                    case Activity.RESULT_OK:
                        Toast.makeText(context,"SMS sent!",Toast.LENGTH_SHORT).show();
                        new SharedValues(getApplicationContext()).saveSharedPreference("SmsAboutPanchayat","Yes");  // marks that an SMS was already sent, so it is not sent again

                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(context,"Send sms fail,Please check balance or change sim to other socket",Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(context,"No Service",Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(context,"Null PDU",Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(context,"Radio off",Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        };


        smsDeleveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Reports the delivery result. Codes other than OK and CANCELED do nothing.
                switch (getResultCode()){
                    case Activity.RESULT_OK:
                        Toast.makeText(context,"SMS Delevered Successfully..",Toast.LENGTH_SHORT).show();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(context,"SMS not Delevered..",Toast.LENGTH_SHORT).show();
                        break;


                }

            }
        };
        // for send message
        registerReceiver(smsSentReceiver,new IntentFilter(SENT));

        // for messages delevered to receiver
        registerReceiver(smsDeleveredReceiver,new IntentFilter(DELIVERED));

    }

    @Override
    protected void onPause() {
        // These calls must match the registrations in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        super.onPause();
        unregisterReceiver(smsSentReceiver);
        unregisterReceiver(smsDeleveredReceiver);
    }
}
