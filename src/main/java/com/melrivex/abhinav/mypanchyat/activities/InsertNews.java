/*
 * Lets an authorised officer write news or notification records, keep them in a local database
 * through EzmcAdapter, edit them from a table on screen, and upload the ones not yet sent as one
 * XML string. onCreate reads the stored user values, binds the views and fills the department
 * spinner, then shows either the form or the "not allowed" text. Submit looks for a record with
 * the same title and topic and offers to update it, and otherwise inserts a new one. Tapping a
 * table row loads that record into the form and swaps the submit button for the update button.
 * Upload builds XML from the records that getNotuploadedRecord returns and passes it, with the
 * handler, to UploadNews, whose reply refreshes the count shown on the upload button; the single
 * notificationTable bean is the shared state that the form methods fill and setDataToInsertNews
 * replaces.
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
import android.widget.AdapterView;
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

public class InsertNews extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {
    /**
     * Message code the handler compares with msg.what: a message with this value counts as a
     * successful upload, and any other value is reported as a failure.
     */
    public static int success = 1;

    Spinner topic,department;
    EditText title,lastDate,details;
    RadioGroup RadioBtn;
    RadioButton actBtn,dactBtn;
    TextView textView1,allow,dontAllow;

    Button submit,upload,update;

    String category;
    String lastDateString;
    String[] topicArray = {"Notification","News"};
    /**
     * Either "active" or "deactive". It starts as "active" when the form is shown, is changed by
     * radio clicks, and is overwritten with the stored value when a record is loaded for editing.
     */
    String status_checked;

    /**
     * Written only by validate, so it holds the result of the last validation.
     */
    boolean flag;
    Context context;

    EzmcAdapter adapter;

    /**
     * Holds the chosen last date. Because it is reused, the picker reopens on the previous choice
     * instead of today.
     */
    Calendar myCalender;

    String distId,mobileNo,state,villageId,tlkid,desigName,desigId;
    /**
     * These "0" defaults are replaced in getAllSharedValue, which onCreate calls before these
     * values are used to list departments.
     */
    String lbTypeId = "0",Gradetype = "0",deptId = "0";

    ElecionMasterAdepter elecionMasterAdepter;

    /**
     * One bean shared by insert, update and the edit flow. setDataToInsertNews replaces it with
     * the loaded record, so the update button writes back under that record's id.
     */
    NotificationTable notificationTable;
    /**
     * allNotificationArraylist is the list the grid was drawn from. Row listeners index into it by
     * position, and showDataInGrid replaces it only while redrawing every row, so the positions
     * stay in step.
     */
    ArrayList<NotificationTable> notUploadedRecordsList,allNotificationArraylist;

    TableLayout showDateInTable;

    LinearLayout table_Linear_layout;

    CheckWiFiConnection checkWiFiConnection;

    // this is handler that will get the response from the web service.
    Handler handler = new Handler() {
        // UploadNews is given this handler and reports its result here. Created without a Looper
        // argument in a field initialiser, the handler is bound to the thread that builds the
        // activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int mesgFlag = msg.what;
            if (mesgFlag == success) {

                Toast.makeText(context, "News Uploaded successfully", Toast.LENGTH_SHORT).show();
                try {
                    // Reads the not-uploaded count again so the upload button label matches the
                    // database after the upload.
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(context, "News could not be Uploaded", Toast.LENGTH_SHORT).show();
                Toast.makeText(context, "There might be server problem", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_news);

        // The activity itself, used for toasts and dialogs raised from the handler and from
        // listeners.
        context = InsertNews.this;

        elecionMasterAdepter  = new ElecionMasterAdepter(this);

        adapter = new EzmcAdapter(context);

        notificationTable = new NotificationTable();

        // get instannce of the calender.
        myCalender = Calendar.getInstance();

        // all shared values
        getAllSharedValue();

        // Views must be bound before the next call, because it sets the adapter on the department
        // spinner.
        getAllViews();

        listOfDepartmentlist(lbTypeId,Gradetype);

        // Only the "Officer/Staff" category with designation id "1", "208" or "270" gets the form,
        // the topic spinner and the button listeners. Every other user sees only the dontAllow
        // text.
        if (category.equals("Officer/Staff") && (desigId.equals("1") || desigId.equals("208") || desigId.equals("270"))){
            allow.setVisibility(View.VISIBLE);
            topic.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);

            // Topic position 0 is "Notification" and position 1 is "News". setDataToInsertNews and
            // clearData depend on this order.
            ArrayAdapter<String> topicAdater = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item,topicArray);

            topicAdater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            topic.setAdapter(topicAdater);

            // A record saved without touching the radio buttons is stored as active.
            status_checked = "active";

            title.setVisibility(View.VISIBLE);
            department.setVisibility(View.VISIBLE);
            RadioBtn.setVisibility(View.VISIBLE);
            lastDate.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);



            // Copies the picked year, month and day into myCalender. The picker's monthOfYear is
            // zero-based, the same as Calendar.MONTH, so it is set without adjustment.
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalender.set(Calendar.YEAR, year);
                    myCalender.set(Calendar.MONTH, monthOfYear);
                    myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();

                }

            };
           lastDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Once the field is not focusable, later taps do not open the soft keyboard,
                    // so the date is filled only through the picker.
                    lastDate.setFocusable(false);

                    // The picker opens on the date held in myCalender: today on first use, the
                    // last chosen date after that.
                    new DatePickerDialog(InsertNews.this, date, myCalender
                            .get(Calendar.YEAR), myCalender.get(Calendar.MONTH),
                            myCalender.get(Calendar.DAY_OF_MONTH)).show();

                }
            });

           try {
               // Shows the initial count of records not yet uploaded on the upload button.
               getNotUploadedRecordCount();
           } catch (SQLException e) {
               e.printStackTrace();
           }

            // Changing the topic redraws the grid for that topic; see onItemSelected.
            topic.setOnItemSelectedListener(this);


            submit.setOnClickListener(this);
            upload.setOnClickListener(this);
            update.setOnClickListener(this);

        }else
            dontAllow.setVisibility(View.VISIBLE);

        // Runs for every user once setup is done, and fills the grid for the topic currently
        // selected.
        showDataInGrid();
    }

    /**
     * Reads each value through a new SharedValues instance. The results drive the access check in
     * onCreate and the department list, and are copied into every saved record.
     */
    private void getAllSharedValue() {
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

    private void getAllViews() {
        topic = (Spinner) findViewById(R.id.topic);
        department = (Spinner) findViewById(R.id.department);
        title = (EditText) findViewById(R.id.title);
        RadioBtn = (RadioGroup) findViewById(R.id.status);
        actBtn = (RadioButton) findViewById(R.id.active);
        dactBtn = (RadioButton) findViewById(R.id.deactive);
        lastDate = (EditText) findViewById(R.id.lastDate);
        details = (EditText) findViewById(R.id.details);
        textView1 = (TextView) findViewById(R.id.textView1);
        allow = (TextView) findViewById(R.id.newsTextView);
        dontAllow = (TextView) findViewById(R.id.textView11);
        submit= (Button) findViewById(R.id.submit);
        upload = (Button) findViewById(R.id.uploadButton);
        update = (Button) findViewById(R.id.update);
        showDateInTable = (TableLayout) findViewById(R.id.showDateInTable);
        table_Linear_layout = (LinearLayout) findViewById(R.id.table_Linear_layout);
    }


    /**
     * Only a button that is now checked changes status_checked. A click with any other view id
     * leaves the status unchanged.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.active:
                if (checked){
                    status_checked = "active";
                }
                break;

            case R.id.deactive:
                if (checked){
                    status_checked = "deactive";
                }
                break;
        }
    }

    /**
     * Locale.US keeps the digits in ASCII whatever the device locale. Month and day are
     * zero-padded to two digits, and the month shown is one higher than the Calendar.MONTH index,
     * so index 2 with day 5 gives "-03-05".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        lastDate.setText(sdf.format(myCalender.getTime()));
        lastDateString = lastDate.getText().toString();
    }

    /**
     * Checks title, last date and details in that order and stops at the first empty one, so only
     * one error shows at a time. Topic and department are not checked. TextUtils.isEmpty tests
     * length only, so text made only of spaces passes.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(title.getText().toString())) {
            title.setError("Please insert title for news");
            flag = false;
        } else if (TextUtils.isEmpty(lastDate.getText().toString())) {
            lastDate.setError("Please select last date for news");
            flag = false;
        }   else if (TextUtils.isEmpty(details.getText().toString())) {
            details.setError("Please insert details about news");
            flag = false;
        }else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default, and then a new CouncilInDepth
        // screen is started.
        super.onBackPressed();
        startActivity(new Intent(context,CouncilInDepth.class));
    }

    @Override
    public void onClick(View v) {
        // Three separate id checks, one for each button registered in onCreate.
        if (v.getId()==R.id.submit){
            if (validate()) {

                // The bean is filled before the duplicate check, so both the insert branch and the
                // update dialog use the same form data.
                setNewsOrNotificationData();
                try {
                    // Records match on the title and topic pair. Any result other than 0 opens the
                    // update dialog instead of inserting.
                    if (adapter.isNewsOrNotificationAlreadyInserted(title.getText().toString(),topic.getSelectedItem().toString()) != 0){
                        String ScheduleReport = "\t\t\t\t\t Notification Report\n\n\nNotification Already inserted for this Topic and Title Report.\n Do you want to update it ?";
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(ScheduleReport)
                                .setCancelable(false)
                                .setPositiveButton("Update",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // update the existing record
                                                try {
                                                    // A positive result counts as success. On this path
                                                    // only the upload count is refreshed.
                                                    int i = adapter.updateNewsOrNotification(notificationTable);
                                                    if (i > 0){
                                                        Toast.makeText(InsertNews.this,"News updated Successfully..",Toast.LENGTH_SHORT).show();
                                                        getNotUploadedRecordCount();
                                                    }

                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        })
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // if this button is clicked, just close
                                                // the dialog box and do nothing
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }else {
                        // A positive result counts as a successful insert. The form is left filled
                        // afterwards.
                        long l = adapter.insertNotifications(notificationTable);
                        if (l > 0){
                            Toast.makeText(InsertNews.this,"News inserted Successfully...",Toast.LENGTH_SHORT).show();

                            getNotUploadedRecordCount();

                            showDataInGrid();
                        }
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }


            }
        }
        if (v.getId()==R.id.update){
            if (validate()) {
                try {
                    // Keeps the id of the record last loaded by setDataToInsertNews and rewrites
                    // only the form fields. Location, mobile number and status fields keep their
                    // loaded values.
                    notificationTable.setId(notificationTable.getId());
                    notificationTable.setTopic(topic.getSelectedItem().toString());
                    notificationTable.setDept(department.getSelectedItem().toString());
                    notificationTable.setTitle(title.getText().toString());
                    notificationTable.setLastDate(lastDate.getText().toString());
                    notificationTable.setRadioBtn(status_checked);
                    notificationTable.setDetails(details.getText().toString());
                    // On success the form is cleared, the grid is redrawn, and the buttons switch
                    // back from edit mode to submit.
                    long l = adapter.updateNews(notificationTable);
                    if (l > 0) {
                        Toast.makeText(context, "Record update successfully...", Toast.LENGTH_SHORT).show();
                        getNotUploadedRecordCount();
                        showDataInGrid();

                        clearData();
                        update.setVisibility(View.GONE);
                        submit.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        if (v.getId()==R.id.uploadButton){
            try {

                // When the list is empty, the toast is shown and neither the network check nor any
                // upload happens.
                notUploadedRecordsList = adapter.getNotuploadedRecord("notifications");
                if (notUploadedRecordsList.size()==0){
                    Toast.makeText(InsertNews.this," No more record found to uploaded ",Toast.LENGTH_SHORT).show();
                }else {
                    // check wifi connection.
                    checkWiFiConnection = new CheckWiFiConnection(InsertNews.this);
                    // With no connectivity, noNetwork is called and nothing is sent.
                    if (checkWiFiConnection.checkConnectivity()) {
                        String xmlString = GenerateXML(notUploadedRecordsList);
                        // The upload result comes back later on the handler. The form below is
                        // cleared straight away without waiting for it.
                        new UploadNews(context, InsertNews.this, xmlString, handler)
                                .execute("");

                        clearData();
                    }else
                        checkWiFiConnection.noNetwork();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the topic to position 0 and empties the text fields. The department spinner and the
     * status radio keep their current state.
     */
    public void clearData() {

        topic.setSelection(0);
        title.setText("");
        lastDate.setText("");
        details.setText("");
        lastDate.setText("");

    }

    /**
     * Copies the form fields and the stored user values into the shared bean. The bean's id is not
     * touched here.
     */
    public void setNewsOrNotificationData() {
        notificationTable.setTopic(topic.getSelectedItem().toString());
        notificationTable.setDept(department.getSelectedItem().toString());
        notificationTable.setTitle(title.getText().toString());
        notificationTable.setLastDate(lastDate.getText().toString());
        notificationTable.setRadioBtn(status_checked);
        notificationTable.setDetails(details.getText().toString());
        notificationTable.setMobileNo(mobileNo);
        notificationTable.setState(state);
        notificationTable.setDistrict(distId);

        // council and village depend on the local body type
        if (lbTypeId.equals("10")) {
            notificationTable.setVillageId("NA");
            notificationTable.setCouncil("NA");
        } else if (lbTypeId.equals("11")) {
            notificationTable.setCouncil(tlkid);
            notificationTable.setVillageId("NA");
        } else if (lbTypeId.equals("12")) {
            notificationTable.setVillageId(villageId);
            notificationTable.setCouncil(tlkid);
        }
        // For any local body type other than "10", "11" or "12", the council and village fields
        // keep whatever the bean already held.
        notificationTable.setLbtype(lbTypeId);

        // Every submit sets these three to "0", including when the dialog then updates an existing
        // record.
        notificationTable.setStatus("0");
        notificationTable.setServerId("0");
        notificationTable.setRecordType("0");


    }
    /**
     * get not uploaded record count.
     *
     * @throws SQLException
     */
    public void getNotUploadedRecordCount() throws SQLException {
        // A count of 3 labels the button "Upload(3)". Zero or a negative count gives a plain
        // "Upload".
        int count = adapter.getAllNotuploadedRecord("notifications");
        if (count > 0) {
            upload.setText("Upload(" + count + ")");
        } else {

            upload.setText("Upload");
        }
    }

    /**
     * Generate XML String.
     */
    public String GenerateXML(ArrayList<NotificationTable> notUploadedRecordsList) {

        // Builds one Table element per record under a NotificationTable root. A field that is null
        // is left out entirely rather than written empty. An empty list gives only the root
        // element.
        StringBuilder s = new StringBuilder();
        // The root element is preceded by a newline, so the returned string does not start with
        // "<".
        s.append("\n<NotificationTable>\n");

        // looping through the records.
        for (NotificationTable nt : notUploadedRecordsList) {

            s.append("<Table>\n");
            if (nt.getTopic()!= null) {
                // Free-text fields go through htmlEncode so characters such as < and & cannot
                // close a tag early. For example, "A & B" is sent as "A &amp; B". Date, status,
                // ids and mobile number are appended as they are.
                s.append("<Topic>" + TextUtils.htmlEncode(nt.getTopic())+ "</Topic>\n");
            }
            if (nt.getDept()!= null) {
                s.append("<Department>" + TextUtils.htmlEncode(nt.getDept())+ "</Department>\n");
            }
            if (nt.getTitle()!= null) {
                s.append("<Title>" + TextUtils.htmlEncode(nt.getTitle()) + "</Title>\n");
            }
            if (nt.getLastDate()!= null) {
                s.append("<LastDate>" + nt.getLastDate() + "</LastDate>\n");
            }
            if (nt.getRadioBtn()!= null) {
                s.append("<RadiobtnStatus>" + nt.getRadioBtn() + "</RadiobtnStatus>\n");
            }
            if (nt.getDetails()!= null){
                s.append("<Details>" + TextUtils.htmlEncode(nt.getDetails()) + "</Details>\n");
            }
            if (nt.getMobileNo() != null) {
                s.append("<mobileNo>" + nt.getMobileNo() + "</mobileNo>\n");
            }
            if (nt.getCouncil()!= null) {
                s.append("<council>" + nt.getCouncil() + "</council>\n");
            }
            if (nt.getState() != null) {
                s.append("<State>" + nt.getState() + "</State>\n");
            }
            if (nt.getDistrict() != null) {
                s.append("<District>" + nt.getDistrict() + "</District>\n");
            }
            if (nt.getVillageId() != null) {
                s.append("<villageId>" + nt.getVillageId() + "</villageId>\n");
            }
            if (nt.getLbtype() != null) {
                // The local body type id is sent under the element name officeLevel.
                s.append("<officeLevel>" + nt.getLbtype() + "</officeLevel>\n");
            }
            if (nt.getId() != null) {
                // The local record id is sent as AppPK_Id, next to the ServerId value.
                s.append("<AppPK_Id>" + nt.getId()+ "</AppPK_Id>\n");
            }
            if (nt.getServerId() != null) {
                s.append("<ServerId>" + nt.getServerId() + "</ServerId>\n");
            }

            // Appended to every Table element, whatever the record holds.
            s.append("<ProjectName>MyPanchayat</ProjectName>\n");

            s.append("</Table>\n");
        }
        s.append("</NotificationTable>");
        System.out.println("Generated XML is : ===> " + s.toString());
        return s.toString();
    }



    // the list of departments.
    public void listOfDepartmentlist(String lbTypeId, String Gradetype) {
        // Fills the department spinner from the departments listed for the given local body type
        // and grade. If an exception is thrown, it is printed and no adapter is set.
        ArrayList<String> arrList = new ArrayList<String>();
        try {
            arrList.clear();
            arrList = elecionMasterAdepter.listofDepartment(lbTypeId, Gradetype);
            if (arrList.size() > 0) {
                // LinkedHashSet drops duplicate names and keeps the order in which they first
                // appear, so [A, B, A] becomes [A, B].
                final List<String> data = new ArrayList<String>(new LinkedHashSet<String>(arrList));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, data);

                department.setAdapter(arrayAdapter);

            } else {
                // An empty list still gets an adapter, so the spinner has no entries rather than
                // no adapter.
                final List<String> unset = new ArrayList<String>(new LinkedHashSet<String>(arrList));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, unset);
                department.setAdapter(arrayAdapter);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDataInGrid() {

        // Loads every record for the selected topic, whether uploaded or not.
        allNotificationArraylist = adapter.getAllNews(topic.getSelectedItem().toString());

        if (allNotificationArraylist.size() == 0) {
            table_Linear_layout.setVisibility(View.GONE);
        }else {
            table_Linear_layout.setVisibility(View.VISIBLE);
            // The table is emptied before redrawing, so repeated calls do not stack old rows under
            // the new ones.
            showDateInTable.removeAllViews();
            setHeader();
            allRows();
        }
    }


    /*************************************************
     * Function: allRows Description: This function is used
     * to show data in a dynamic Table.
     **************************************************/
    private void allRows() {

        // One set of layout params, with 10-pixel top and bottom margins, is shared by every cell
        // of every row.
        TableRow.LayoutParams trp = new TableRow.LayoutParams();
        trp.setMargins(0, 10, 0, 10);

        for (int i = 0; i < allNotificationArraylist.size(); i++) {
            // Anonymous listeners can only capture final locals. finalI is the row's position in
            // allNotificationArraylist, read when the row is tapped.
            final int finalI = i;
            TableRow head_row = new TableRow(getApplicationContext());
            TextView id = new TextView(this);
            TextView topic= new TextView(this);
            TextView title = new TextView(this);
            TextView dept = new TextView(this);
            TextView date = new TextView(this);


            id.setGravity(Gravity.CENTER);
            topic.setGravity(Gravity.CENTER);
            title.setGravity(Gravity.CENTER);

            dept.setGravity(Gravity.CENTER);
            date.setGravity(Gravity.CENTER);

            // The padding in the cell text spaces the columns: a tab after the id, two spaces
            // after topic, title and department, and two spaces before the date. A maximum width
            // of 250 pixels makes long text wrap.
            id.setText(allNotificationArraylist.get(i).getId() + "\t");
            id.setTextColor(Color.BLACK);
            id.setTextSize(15);
            id.setTypeface(Typeface.SERIF, Typeface.BOLD);

            topic.setText(allNotificationArraylist.get(i).getTopic() + "  ");
            topic.setTextColor(Color.BLACK);
            topic.setTextSize(15);
            topic.setMaxWidth(250);
            topic.setTypeface(Typeface.SERIF, Typeface.BOLD);

            title.setText(allNotificationArraylist.get(i).getTitle() + "  ");
            title.setTextColor(Color.BLACK);
            title.setTextSize(15);
            title.setMaxWidth(250);
            title.setTypeface(Typeface.SERIF, Typeface.BOLD);

            dept.setText(allNotificationArraylist.get(i).getDept() + "  ");
            dept.setTextColor(Color.BLACK);
            dept.setTextSize(15);
            dept.setMaxWidth(250);
            dept.setTypeface(Typeface.SERIF, Typeface.BOLD);

            date.setText("  " + allNotificationArraylist.get(i).getLastDate());
            date.setTextColor(Color.BLACK);
            date.setTextSize(15);
            date.setMaxWidth(250);
            date.setTypeface(Typeface.SERIF, Typeface.BOLD);

            // Columns are added in the same order as the header: Id, Topic, Title, Department,
            // Date.
            head_row.addView(id, trp);
            head_row.addView(topic, trp);
            head_row.addView(title, trp);
            head_row.addView(dept, trp);
            head_row.addView(date, trp);

            // loading the record into the form for update when clicked.
            head_row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InsertNews.this,
                            AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Update this data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            setDataToInsertNews(finalI,allNotificationArraylist.get(finalI).getTopic());

                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).show();
                }
            });

            // Setting the on long click Listener.
            head_row.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InsertNews.this,
                            AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Delete this  "
                            + allNotificationArraylist.get(finalI).getMobileNo() + " number data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(InsertNews.this, "Sorry you can't delete right now,work in progess...", Toast.LENGTH_SHORT).show();
                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).show();

                    return true;
                }
            });

            showDateInTable.addView(head_row);
        }
    }

    /***********************************************************
     * Function : setHeader Description: This function is
     * used to set the header of the table.
     ************************************************************/
    @SuppressLint("NewApi")
    private void setHeader() {
        // setMarginEnd needs API 17, and the NewApi lint check is suppressed on this method for
        // that reason. The 30-pixel end margin spaces the header cells.
        TableRow.LayoutParams trp = new TableRow.LayoutParams();
        trp.setMarginEnd(30);
        TableRow h_row = new TableRow(this);
        h_row.setLayoutParams(new LinearLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        // The header row gets a grey background so it stands out from the data rows, which have no
        // background set.
        h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));

        TextView id = new TextView(this);
        TextView topic = new TextView(this);
        TextView title= new TextView(this);
        TextView dept= new TextView(this);
        TextView date = new TextView(this);

        id.setText(" Id");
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

        h_row.addView(id, trp);
        h_row.addView(topic, trp);
        h_row.addView(title,trp);
        h_row.addView(dept,trp);
        h_row.addView(date,trp);

        showDateInTable.addView(h_row);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the topic spinner has this activity set as its listener. Each topic change,
        // including the first selection a spinner reports after its adapter is set, redraws the
        // grid.
        if (parent.getId() ==R.id.topic)
            showDataInGrid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void setDataToInsertNews(int id, String topic) {

        // Replaces the shared bean with the full stored record, so a later update press writes
        // back under that record's id.
        notificationTable  = adapter.getDataById(allNotificationArraylist.get(id).getId(),topic);

        // "Notification" selects position 0 and any other topic selects position 1. If this
        // changes the selection, onItemSelected redraws the grid.
        if (notificationTable.getTopic().equals("Notification"))
            this.topic.setSelection(0);
        else
            this.topic.setSelection(1);

        // The department spinner shows the stored department, or its first entry if that is not
        // listed.
        int deptPos = ((ArrayAdapter<String>) department.getAdapter()).getPosition(notificationTable.getDept());
        department.setSelection(deptPos >= 0 ? deptPos : 0);

        title.setText(notificationTable.getTitle());
        details.setText(notificationTable.getDetails());
        lastDate.setText(notificationTable.getLastDate());
        // The status keeps the stored value even if it is neither "active" nor "deactive". In that
        // case neither radio button is checked by the code below.
        status_checked = notificationTable.getRadioBtn();

        if (notificationTable.getRadioBtn().equals("active"))
            RadioBtn.check(R.id.active);

        else if (notificationTable.getRadioBtn().equals("deactive"))
            RadioBtn.check(R.id.deactive);

        // This switches the form into edit mode. A successful update shows submit again.
        update.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }
}
