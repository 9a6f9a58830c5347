/*
 * Lets permitted users write facility notices (department, title, last date, active or deactive
 * status, details), keep them in the local database, view and edit them in an on-screen table, and
 * send pending records to a server as XML. onCreate binds the views and loads stored preferences,
 * then fills the department spinner. It reveals the form and wires the date picker and buttons
 * only for the allowed categories, and draws the table for everyone. A single notificationTable
 * object is shared. Submit fills it from the form, a row tap replaces it with a stored record, and
 * update writes the form back into that loaded record. Upload turns every not-yet-uploaded
 * notification record into XML, gives it to UploadNews together with handler, and handler
 * refreshes the pending count on the upload button when message 1 arrives.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.UploadNews;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for the submit, update and upload buttons; onClick tells them apart
 * by view id, so these three ids are the only ones it reacts to.
 */
public class InsertFacilities extends AppCompatActivity implements View.OnClickListener {

    Spinner department;
    EditText title,lastDate,details;
    RadioGroup RadioBtn;
    RadioButton act,dact;
    TextView textView1;
    Button submit, upload,update;
    Context context;
    TextView allow, dontAllow;
    /**
     * The record currently being built or edited. Submit overwrites its form fields, while a row
     * tap swaps in a whole stored record, so its id comes from whatever was loaded last.
     */
    NotificationTable notificationTable;
    EzmcAdapter adapter;
    TableLayout showDateInTable;
    LinearLayout table_Linear_layout;
    /**
     * Rows of the table are drawn from this list and their click listeners index into it. It is
     * replaced on every showDataInGrid call.
     */
    ArrayList<NotificationTable> allFacilitiesArraylist;
    /**
     * Starts at the current moment and then holds the last date picked, so the picker reopens on
     * that day.
     */
    Calendar myCalender;
    boolean flag;
    /**
     * status_checked holds "active" or "deactive". It is set to "active" for allowed users in
     * onCreate, changed by the radio buttons and overwritten when a stored record is loaded.
     */
    String lastDateString,status_checked,category,mobileNo,state,distId,tlkid,villageId,desigName,desigId;
    public static int success = 1;
    CheckWiFiConnection checkWiFiConnection;
    ArrayList<NotificationTable> notUploadedRecordsList;
    ElecionMasterAdepter elecionMasterAdepter;
    /**
     * These defaults are replaced in getSharedValue before any method reads them.
     */
    String lbTypeId="0",Gradetype="0";
    String deptId="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_facilities);
        context = this;
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        adapter = new EzmcAdapter(context);
        notificationTable = new NotificationTable();
        myCalender = Calendar.getInstance();

        // Views are bound and preferences loaded first, because the steps below read category,
        // desigId and lbTypeId and write to the spinner, labels and buttons.
        getallViews();
        getSharedValue();


        // In both cases the department spinner is filled for the user's local body type with grade
        // "A".
        if(category.equals("ZP/PS/GP Member")){
            listOfDepartmentlist(lbTypeId,"A");
        }
        else {
            listOfDepartmentlist(lbTypeId,"A");
        }



        // Officer/Staff users with designation id 1, 208 or 270 get the full form. ZP/PS/GP
        // Members get the same form in the next branch. Anyone else only sees dontAllow, and no
        // listener is set on submit, upload or update for them.
        if(category.equals("Officer/Staff") && (desigId.equals("1") || desigId.equals("208") || desigId.equals("270"))){
            allow.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);
            // Starts the status at "active", so a record saved without touching the radio group
            // still has a status.
            status_checked="active";

            title.setVisibility(View.VISIBLE);
            dontAllow.setVisibility(View.GONE);
            department.setVisibility(View.VISIBLE);
            RadioBtn.setVisibility(View.VISIBLE);
            lastDate.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);

            // The picked year, month and day go into myCalender, and updateLabel then formats them
            // into the last date field.
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalender.set(Calendar.YEAR, year);
                    myCalender.set(Calendar.MONTH, monthOfYear);
                    myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();
                }
            };
            lastDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once the field is not focusable, tapping it no longer brings up the
                    // keyboard, so the date is set through the picker.
                    lastDate.setFocusable(false);
                    // Opens the picker on myCalender's day: today on the first tap, and the last
                    // picked date after that.
                    new DatePickerDialog(InsertFacilities.this, date, myCalender
                            .get(Calendar.YEAR), myCalender.get(Calendar.MONTH),
                            myCalender.get(Calendar.DAY_OF_MONTH)).show();
                }
            });

            // Shows the pending upload count on the button right away. A database error is only
            // printed.
            try {
                getNotUploadedRecordCount();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            submit.setOnClickListener(this);
            upload.setOnClickListener(this);
            update.setOnClickListener(this);
        }
        else if(category.equals("ZP/PS/GP Member")){
            allow.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);
            status_checked="active";

            title.setVisibility(View.VISIBLE);
            dontAllow.setVisibility(View.GONE);
            department.setVisibility(View.VISIBLE);
            RadioBtn.setVisibility(View.VISIBLE);
            lastDate.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalender.set(Calendar.YEAR, year);
                    myCalender.set(Calendar.MONTH, monthOfYear);
                    myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();
                }
            };
            lastDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastDate.setFocusable(false);
                    new DatePickerDialog(InsertFacilities.this, date, myCalender
                            .get(Calendar.YEAR), myCalender.get(Calendar.MONTH),
                            myCalender.get(Calendar.DAY_OF_MONTH)).show();
                }
            });

            try {
                getNotUploadedRecordCount();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            submit.setOnClickListener(this);
            upload.setOnClickListener(this);
            update.setOnClickListener(this);
        }
        else {
            dontAllow.setVisibility(View.VISIBLE);
        }

        // The saved facilities table is drawn for every user, including those without the form.
        showDataInGrid();
    }

    /**
     * Each value comes from a fresh SharedValues reader. All of them must be loaded before
     * onCreate's branches run and before setNewsOrNotificationData copies them into a record.
     */
    private void getSharedValue() {

        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        mobileNo = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        state = new SharedValues(getApplicationContext()).loadSharedPreference_StateId();
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        tlkid = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        desigName = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigName();
        desigId = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        lbTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        deptId = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();


    }


    /**
     * Binds every widget field. It has to run before any other method here touches a view.
     */
    private void getallViews() {
        department=(Spinner)findViewById(R.id.department);
        title=(EditText)findViewById(R.id.title);
        RadioBtn=(RadioGroup) findViewById(R.id.status);
        act=(RadioButton)findViewById(R.id.active);
        dact=(RadioButton)findViewById(R.id.deactive);
        lastDate=(EditText)findViewById(R.id.lastDate);
        details=(EditText)findViewById(R.id.details);

        textView1=(TextView)findViewById(R.id.textView1);

        allow=(TextView)findViewById(R.id.newsTextView);
        dontAllow=(TextView)findViewById(R.id.textView11);
        submit=(Button)findViewById(R.id.submit);
        upload=(Button)findViewById(R.id.uploadButton);
        update=(Button)findViewById(R.id.update);

        showDateInTable = (TableLayout) findViewById(R.id.showDateInTable);

        table_Linear_layout = (LinearLayout) findViewById(R.id.table_Linear_layout);

    }


    /**
     * Public and taking a View, which is the shape Android requires for a click handler named in
     * layout XML. The status changes only when the clicked button ends up checked, and any other
     * id leaves it alone.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.active:
                if (checked)
                   status_checked="active";
                break;
            case R.id.deactive:
                if (checked)
                    status_checked="deactive";
                break;
        }
    }


    /**
     * Formats the calendar day as year-month-day with zero padding, so month index 2 with day 5
     * ends in "-03-05". Locale.US keeps the digits Western on any device locale.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        lastDate.setText(sdf.format(myCalender.getTime()));

        lastDateString=lastDate.getText().toString();
    }


    /**
     * Checks title, last date and details in that order. Only the first empty one is marked, so
     * errors surface one at a time. TextUtils.isEmpty checks only length, so text made of spaces
     * passes.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(title.getText().toString())) {
            title.setError("Please insert title for Facilities");
            flag = false;
        }
        else if(TextUtils.isEmpty(lastDate.getText().toString())){
            lastDate.setError("Please select last date for Facilities");
            flag=false;
        }

        else if (TextUtils.isEmpty(details.getText().toString())) {
            details.setError("Please insert details about Facilities");
            flag = false;
        }

        else {
            flag = true;
        }
        return flag;
    }

    /**
     * super finishes this screen, then CouncilInDepth is started as a new activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent in=new Intent(context, CouncilInDepth.class);
        startActivity(in);
    }

    @Override
    public void onClick(View v) {

        // The form is copied into notificationTable before the duplicate check, so whichever path
        // runs next (dialog update or insert) writes the current form values.
        if (v.getId()==R.id.submit){
            if(validate()) {
                setNewsOrNotificationData();

                try {
                    // A Facilities record with the same title counts as already present, and the
                    // user is asked whether to overwrite it instead of inserting a second one.
                    if (adapter.isNewsOrNotificationAlreadyInserted(title.getText().toString(), "Facilities") != 0) {
                        String ScheduleReport = "\t\t\t\t\t Notification Report\n\n\nFacilities Already inserted for this Title Report.\n Do you want to update it ?";
                        AlertDialog.Builder builder = new AlertDialog.Builder(InsertFacilities.this);

                        builder.setMessage(ScheduleReport)
                                .setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            // Writes the freshly filled record. A count above zero
                                            // means a row changed, and then only the pending
                                            // upload count is refreshed.
                                            int i =adapter.updateNewsOrNotification(notificationTable);
                                            if(i>0) {
                                                Toast.makeText(InsertFacilities.this, "Facilities updated Successfully..", Toast.LENGTH_SHORT).show();
                                                getNotUploadedRecordCount();
                                            }
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }
                    else {
                        // The insert result must be positive to count as success. The count and
                        // table are then refreshed, and the form keeps its text.
                        long l = adapter.insertNotifications(notificationTable);
                        if (l > 0) {
                            Toast.makeText(InsertFacilities.this, "Facility inserted Successfully...", Toast.LENGTH_SHORT).show();
                            getNotUploadedRecordCount();
                            showDataInGrid();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        // Meant to follow a row tap. notificationTable then holds the stored record, so its id and
        // the fields not taken from the form (mobile number, state, district and so on) stay as
        // loaded.
        if(v.getId()==R.id.update){
            if(validate()) {
                try{
                    notificationTable.setId(notificationTable.getId());
                    notificationTable.setTopic("Facilities");
                    notificationTable.setDept(department.getSelectedItem()
                            .toString());
                    notificationTable.setTitle(title.getText().toString());
                    notificationTable.setLastDate(lastDate.getText().toString());
                    notificationTable.setRadioBtn(status_checked);
                    notificationTable.setDetails(details.getText().toString());

                    // On success the table is redrawn, the form cleared, and submit shown again in
                    // place of update.
                    long l=  adapter.updateNews(notificationTable);
                    if(l>0){
                        Toast.makeText(context,"Record update successfully...", Toast.LENGTH_SHORT).show();
                        getNotUploadedRecordCount();
                        showDataInGrid();
                        clearData();
                        submit.setVisibility(View.VISIBLE);
                        update.setVisibility(View.GONE);
                    }
                }
                catch (Exception e){
                    // Any exception is caught here, including getSelectedItem returning null when
                    // the spinner is empty.
                    e.printStackTrace();
                }
            }
        }

        // Nothing is sent when the notifications table has no pending records, and connectivity is
        // checked before the XML is built.
        if(v.getId()==R.id.uploadButton) {
            try {
                notUploadedRecordsList = adapter.getNotuploadedRecord("notifications");
                if (notUploadedRecordsList.size() == 0) {
                    Toast.makeText(this, " No more record found to uploaded ", Toast.LENGTH_SHORT).show();
                }
                else {
                    checkWiFiConnection = new CheckWiFiConnection(this);

                    if (checkWiFiConnection.checkConnectivity()) {
                        String xmlString = GenerateXML(notUploadedRecordsList);
                        // Hands the XML and handler to UploadNews. The form is cleared straight
                        // after starting it, not after the result arrives.
                        new UploadNews(context, InsertFacilities.this, xmlString,handler).execute("");
                        clearData();
                    }
                    else{
                        checkWiFiConnection.noNetwork();
                    }
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears only the three text fields. The spinner, the radio group and status_checked keep
     * their values.
     */
    public void clearData(){
        title.setText("");
        lastDate.setText("");
        details.setText("");
        lastDate.setText("");
    }
    /**
     * Copies the form and stored user values into the shared record. Status, ServerId and
     * RecordType are reset to "0" on every call.
     */
    public void setNewsOrNotificationData(){
        notificationTable.setTopic("Facilities");
        notificationTable.setDept(department.getSelectedItem()
                .toString());
        notificationTable.setTitle(title.getText().toString());
        notificationTable.setLastDate(lastDate.getText().toString());
        notificationTable.setRadioBtn(status_checked);
        notificationTable.setDetails(details.getText().toString());
        notificationTable.setMobileNo(mobileNo);
        notificationTable.setState(state);
        notificationTable.setDistrict(distId);
        // lbTypeId "10" sets both council and village to "NA", "11" keeps the council id with
        // village "NA", and "12" keeps both. Any other value leaves council and village as they
        // already were on the record.
        if(lbTypeId.equals("10")) {
            notificationTable.setVillageId("NA");
            notificationTable.setCouncil("NA");
        }
      else if(lbTypeId.equals("11")) {
            notificationTable.setCouncil(tlkid);
            notificationTable.setVillageId("NA");
        }
        else if(lbTypeId.equals("12")) {
            notificationTable.setVillageId(villageId);
            notificationTable.setCouncil(tlkid);
        }
        notificationTable.setLbtype(lbTypeId);
        notificationTable.setStatus("0");
        notificationTable.setServerId("0");
        notificationTable.setRecordType("0");
    }

    /**
     * Counts pending rows in the notifications table. For example, 3 gives "Upload(3)", while 0
     * gives plain "Upload".
     */
    public void getNotUploadedRecordCount() throws SQLException {

        int count = adapter.getAllNotuploadedRecord("notifications");
        if (count > 0) {
            upload.setText("Upload(" + count + ")");
        } else {
            upload.setText("Upload");
        }
    }

    // Escapes markup characters so free text cannot break the generated XML
    private static String escapeXml(String value) {
        // "&" must be replaced first or the entities added next would be escaped again. "A<B"
        // becomes "A&lt;B", and input "&lt;" becomes "&amp;lt;". Quotes stay as they are because
        // values only go into element text.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Wraps one Table element per record, in list order, inside a NotificationTable element. A
     * field that is null is left out entirely, and ProjectName is always added. Only Title and
     * Details go through escapeXml; other fields are appended as they are. A record with topic
     * "Facilities" and title "A&B" yields <Topic>Facilities</Topic> and <Title>A&amp;B</Title>. An
     * empty list gives just the opening and closing tags.
     */
    public String GenerateXML(ArrayList<NotificationTable> notUploadedRecordsList) {
        StringBuilder builder = new StringBuilder();
        String tableName = "NotificationTable";
        builder.append("\n" + "<" + tableName + ">\n");

        for (NotificationTable nt : notUploadedRecordsList) {

            builder.append("<Table>\n");
            if(nt.getTopic() != null){
                builder.append("<Topic>"+ nt.getTopic() +"</Topic>\n");
            }
            if(nt.getDept() != null){
                builder.append("<Department>"+ nt.getDept() +"</Department>\n");
            }
            if(nt.getTitle() != null){
                builder.append("<Title>"+ escapeXml(nt.getTitle()) +"</Title>\n");
            }
            if(nt.getLastDate() != null){
                builder.append("<LastDate>"+ nt.getLastDate() +"</LastDate>\n");
            }
            if(nt.getRadioBtn() != null){
                builder.append("<RadiobtnStatus>"+ nt.getRadioBtn() +"</RadiobtnStatus>\n");
            }
            if(nt.getDetails() != null){
                builder.append("<Details>"+ escapeXml(nt.getDetails()) +"</Details>\n");
            }
            if(nt.getMobileNo() != null){
                builder.append("<mobileNo>"+ nt.getMobileNo() +"</mobileNo>\n");
            }
            if(nt.getCouncil() != null){
                builder.append("<council>"+ nt.getCouncil() +"</council>\n");
            }
            if(nt.getState() != null){
                builder.append("<State>"+ nt.getState() +"</State>\n");
            }
            if(nt.getDistrict() != null){
                builder.append("<District>"+ nt.getDistrict() +"</District>\n");
            }

            if(nt.getVillageId()!= null){
                builder.append("<villageId>"+ nt.getVillageId() +"</villageId>\n");
            }

            if(nt.getLbtype()!= null){
                // The local body type id is sent under the officeLevel element.
                builder.append("<officeLevel>"+ nt.getLbtype() +"</officeLevel>\n");
            }
            if(nt.getId() != null){
                // The local record id is sent as AppPK_Id next to ServerId.
                builder.append("<AppPK_Id>"+ nt.getId() +"</AppPK_Id>\n");
            }
            if(nt.getServerId() != null){
                builder.append("<ServerId>"+ nt.getServerId() +"</ServerId>\n");
            }
            builder.append("<ProjectName>"+ "MyPanchayat" +"</ProjectName>\n");

            builder.append("</Table>\n");
        }

        builder.append("</" + tableName + ">");
        System.out.println("Generated XML is : ===> " + builder.toString());
        return builder.toString();
    }

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity, normally the main thread, and can show toasts. Message 1 means success and
     * refreshes the button count. Any other value shows the two failure toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                Toast.makeText(context, "Facilities Uploaded successfully", Toast.LENGTH_SHORT).show();
                try {
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {

                Toast.makeText(context, "Facilities could not be Uploaded", Toast.LENGTH_SHORT).show();
                Toast.makeText(context, "There might be server problem", Toast.LENGTH_SHORT).show();
            }
        }
    };

    //get department list for the department spinner
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        // The new list is replaced by the database result on the next step, so clear() has no
        // effect on the outcome.
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if(list.size() >0 ) {
                // Passing through LinkedHashSet drops repeated names and keeps their first-seen
                // order, so [Health, Water, Health] becomes [Health, Water].
                List<String> mWPCName_ArrayList = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> agentName_Adapter = new ArrayAdapter<String>(
                        this, R.layout.spinner_item, mWPCName_ArrayList);
                department.setAdapter(agentName_Adapter);
            }
            else {
                // An empty result still sets an empty adapter, so the spinner has no item to
                // select.
                List<String> mWPCName_ArrayList = new ArrayList<String>(new LinkedHashSet<String>(list));
                ArrayAdapter<String> agentName_Adapter = new ArrayAdapter<String>(
                        this, R.layout.spinner_item, mWPCName_ArrayList);
                department.setAdapter(agentName_Adapter);
            }
        }catch (Exception e){
            // If an exception occurs, the spinner keeps no adapter from this call.
            e.printStackTrace();
        }
    }

    /**
     * Reads all "facilities" records. With none, the table block is hidden. Otherwise the old rows
     * are removed before the header and rows are added again, so repeated calls do not stack
     * duplicate rows.
     */
    private void showDataInGrid() {
        allFacilitiesArraylist = adapter.getAllNews("facilities");
        if (allFacilitiesArraylist.size() == 0){
            table_Linear_layout.setVisibility(View.GONE);
        }
        else {
            table_Linear_layout.setVisibility(View.VISIBLE);
            showDateInTable.removeAllViews();

            setHeader();
            allRows();
        }
    }

    /**
     * Builds one row per record with id, topic, title, department and last date, in the same order
     * as the header. One LayoutParams instance with 10 pixel top and bottom margins is shared by
     * every cell.
     */
    private void allRows() {
        TableRow.LayoutParams tenParams = new TableRow.LayoutParams();
        tenParams.setMargins(0, 10, 0, 10);

        for (int i = 0; i < allFacilitiesArraylist.size(); i++) {
            TableRow head_row = new TableRow(getApplicationContext());

            TextView id = new TextView(this);
            TextView topic = new TextView(this);
            TextView title = new TextView(this);
            TextView dept = new TextView(this);
            TextView date = new TextView(this);

            id.setGravity(Gravity.CENTER);
            topic.setGravity(Gravity.CENTER);
            title.setGravity(Gravity.CENTER);
            dept.setGravity(Gravity.CENTER);
            date.setGravity(Gravity.CENTER);


            id.setText(allFacilitiesArraylist.get(i).getId() + "\t");
            id.setTextColor(Color.BLACK);
            id.setTextSize(15);
            id.setTypeface(Typeface.SERIF, Typeface.BOLD);

            topic.setText(allFacilitiesArraylist.get(i).getTopic() + "  ");
            topic.setTextColor(Color.BLACK);
            topic.setTextSize(15);
            // Caps each text column at 250 pixels, so long text wraps instead of widening the
            // table.
            topic.setMaxWidth(250);
            topic.setTypeface(Typeface.SERIF, Typeface.BOLD);

            title.setText(allFacilitiesArraylist.get(i).getTitle() + "  ");
            title.setTextColor(Color.BLACK);
            title.setTextSize(15);
            title.setMaxWidth(250);
            title.setTypeface(Typeface.SERIF, Typeface.BOLD);


            dept.setText(allFacilitiesArraylist.get(i).getDept() + "  ");
            dept.setTextColor(Color.BLACK);
            dept.setTextSize(15);
            dept.setMaxWidth(250);
            dept.setTypeface(Typeface.SERIF, Typeface.BOLD);

            // The date cell is padded on the left, while the others are padded on the right.
            date.setText("  " + allFacilitiesArraylist.get(i).getLastDate());
            date.setTextColor(Color.BLACK);
            date.setTextSize(15);
            date.setMaxWidth(250);
            date.setTypeface(Typeface.SERIF, Typeface.BOLD);


            head_row.addView(id, tenParams);
            head_row.addView(topic, tenParams);
            head_row.addView(title,tenParams);
            head_row.addView(dept, tenParams);
            head_row.addView(date,tenParams);

            // getting list row id
            final int finalI = i;
            // A tap asks for confirmation, then loads that record into the form for editing.
            head_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InsertFacilities.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Update this data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    setDataToInsertEmp(finalI,allFacilitiesArraylist.get(finalI).getTopic());
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                    builder.show();
                }
            });

            // A long press shows a confirmation that names the record's mobile number.
            head_row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InsertFacilities.this, AlertDialog.THEME_HOLO_DARK);
                    // The message reads the mobile number from the in-memory list, not from the
                    // database.
                    builder.setMessage("Do you really want to Delete this  "+allFacilitiesArraylist.get(finalI).getMobileNo()+" number data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Toast.makeText(InsertFacilities.this, "Sorry you can't delete right now,work in progess...", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                    builder.show();
                    // Returning true consumes the press, so releasing it does not also fire the
                    // row's click listener.
                    return true;
                }
            });

            showDateInTable.addView(head_row);
        }
    }

    /**
     * setMarginEnd needs API 17, which is why the NewApi lint check is suppressed here.
     */
    @SuppressLint("NewApi")
    private void setHeader() {


        TableRow.LayoutParams tenParams = new TableRow.LayoutParams();

        // Puts 30 pixels after each header cell to space the column titles apart.
        tenParams.setMarginEnd(30);

        TableRow h_row = new TableRow(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        h_row.setLayoutParams(lp);
        // Sets the header row apart from data rows with a grey background.
        h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));

        TextView id = new TextView(this);
        TextView topic = new TextView(this);
        TextView title = new TextView(this);
        TextView dept = new TextView(this);
        TextView date = new TextView(this);


        id.setText("Id");
        id.setTextColor(Color.BLACK);
        id.setTextSize(15);
        id.setGravity(Gravity.CENTER);
        id.setTypeface(Typeface.SERIF, Typeface.BOLD);

        topic.setText("Topic");
        topic.setTextColor(Color.BLACK);
        topic.setTextSize(15);
        topic.setGravity(Gravity.CENTER);
        topic.setTypeface(Typeface.SERIF, Typeface.BOLD);

        title.setText("Title");
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.SERIF, Typeface.BOLD);

        dept.setText("Department");
        dept.setTextColor(Color.BLACK);
        dept.setTextSize(15);
        dept.setGravity(Gravity.CENTER);
        dept.setTypeface(Typeface.SERIF, Typeface.BOLD);

        date.setText("Date");
        date.setTextColor(Color.BLACK);
        date.setTextSize(15);
        date.setGravity(Gravity.CENTER);
        date.setTypeface(Typeface.SERIF, Typeface.BOLD);

        h_row.addView(id, tenParams);
        h_row.addView(topic, tenParams);
        h_row.addView(title,tenParams);
        h_row.addView(dept, tenParams);
        h_row.addView(date,tenParams);

        // Called right after removeAllViews, so the header is always the first row of the table.
        showDateInTable.addView(h_row);
    }

    /**
     * Replaces the shared record with the stored one fetched by id and topic, so a following
     * update keeps that record's id and its non-form fields.
     */
    private void setDataToInsertEmp(int i, String topicNew) {
        notificationTable = adapter.getDataById(allFacilitiesArraylist.get(i).getId(),topicNew);
        // The spinner shows the department stored in the record, or the first one if it is not listed.
        int deptPos = ((ArrayAdapter<String>) department.getAdapter()).getPosition(notificationTable.getDept());
        department.setSelection(deptPos >= 0 ? deptPos : 0);
        title.setText(notificationTable.getTitle());
        details.setText(notificationTable.getDetails());
        lastDate.setText(notificationTable.getLastDate());
        // The loaded status is copied into status_checked, so an update made without touching the
        // radio group keeps it.
        status_checked = notificationTable.getRadioBtn();

        // A stored status other than "active" or "deactive" leaves the radio group as it was.
        if(notificationTable.getRadioBtn().equals("active")){
            RadioBtn.check(R.id.active);
        }
        else if(notificationTable.getRadioBtn().equals("deactive")){
            RadioBtn.check(R.id.deactive);
        }
        // This switches the form into update mode. A successful update shows submit again.
        update.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }
}
