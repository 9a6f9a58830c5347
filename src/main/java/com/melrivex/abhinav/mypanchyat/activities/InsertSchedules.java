/*
 * Lets an authorised officer record sanitation and water-supply schedules in a local database,
 * edit them from an on-screen table and send the pending ones to UploadSchedule as XML. onCreate
 * reads the user's profile from shared preferences, and only the Officer/Staff category with
 * designation id 270 gets the entry form, while every user sees the table of stored schedules.
 * Form input is validated, copied into the shared scheduleTable object and then inserted or
 * updated through EzmcAdapter, after which the pending count on the upload button and the table
 * are rebuilt. Tapping a table row loads that record back into the form and swaps Submit for
 * Update, and clearData swaps them back. Upload turns the records the adapter reports as not
 * uploaded into XML and passes it with handler to UploadSchedule, whose result messages become
 * toasts.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.UploadSchedule;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One onClick method serves the submit, update and upload buttons, telling them apart by view id.
 */
public class InsertSchedules extends AppCompatActivity implements View.OnClickListener {
    Spinner typeOfSch;
    EditText topic, dateOfSchedule, time, area, details, day;
    Activity activity;
    Button submit, upload, update;
    TextView allow, dontallow;
    Context context;
    Calendar myCalender;
    EzmcAdapter adapter;
    boolean status;
    LinearLayout scheduleView, table_Linear_layout;
    /**
     * Filled by getSharedValue; lbtype decides which of tlkid and villageId go into a saved
     * record, and mob goes into every uploaded XML row.
     */
    String distId, lbtype, tlkid, villageId, category, desigId, desigName, mob, scheduleDate;
    CheckWiFiConnection checkWiFiConnection;
    ArrayList<ScheduleTable> allSchaduleList;
    /**
     * Shared buffer: setSchedulData writes the form into it, and setDataToInsertEmp replaces it
     * with the row loaded from the database, whose date and topic then serve as the update key.
     */
    ScheduleTable scheduleTable;
    ArrayList<ScheduleTable> notUploadedRecordsList;
    /**
     * Position 0 is a prompt, and validate rejects it, so a saved type is always position 1 or 2;
     * setDataToInsertEmp relies on these same positions.
     */
    String[] schArray = new String[]{"Select type of Schedule", "Sanitation", "Water supply"};
    /**
     * The prompt at index 0 lines up the names with Calendar.DAY_OF_WEEK, which runs from 1 for
     * Sunday to 7 for Saturday.
     */
    String[] dayArray = new String[]{"Select day", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    String weekDay;
    TableLayout showDateInTable;
    /**
     * Bound to the thread that constructs the activity, so the toasts and the button-label refresh
     * run on that thread even when a message is sent from elsewhere.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 counts as success and refreshes the pending count on the upload button; what
            // 0 counts as failure; any other value is ignored.
            if (msg.what == 1) {
                Toast.makeText(context, "Schedule Uploaded successfully ", Toast.LENGTH_SHORT).show();
                try {
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 0)
                Toast.makeText(context, "Schedule can not be Uploaded ", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the time picker.
     */
    static final int TIME_DIALOG_ID = 1111;
    /**
     * Hour and minute the time picker opens with: the current time at onCreate, then the last time
     * picked.
     */
    private int hour;
    private int minute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_schedules);
        context = this;
        myCalender = Calendar.getInstance();
        getAllViews();
        // Must run before the permission check below, because category and desigId are only set
        // here.
        getSharedValue();
        activity = this;
        scheduleTable = new ScheduleTable();
        // Created before getNotUploadedRecordCount and showDataInGrid, which both query through
        // it.
        adapter = new EzmcAdapter(context);
        // Only this category and designation pair gets the form; every other user sees just the
        // dontallow message and the stored-schedule table.
        if (category.equals("Officer/Staff") && desigId.equals("270")) {
            allow.setVisibility(View.VISIBLE);
            typeOfSch.setVisibility(View.VISIBLE);
            scheduleView.setVisibility(View.VISIBLE);
            ArrayAdapter<String> sche_adapter;
            sche_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schArray);
            sche_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeOfSch.setAdapter(sche_adapter);

            day.setVisibility(View.VISIBLE);
            topic.setVisibility(View.VISIBLE);
            dateOfSchedule.setVisibility(View.VISIBLE);
            area.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);

            // Moves myCalender to the picked date, fills the day field from it and then writes the
            // date field through updateLabel.
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    myCalender.set(Calendar.YEAR, year);
                    myCalender.set(Calendar.MONTH, monthOfYear);
                    myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    try {
                        // For example, a picked Monday gives DAY_OF_WEEK 2, so dayArray[2] is
                        // "Monday" and the prompt at index 0 is never chosen.
                        weekDay = dayArray[myCalender.get((Calendar.DAY_OF_WEEK))];
                        day.setText(weekDay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateLabel();
                }

            };

            // get the current time
            hour = myCalender.get(Calendar.HOUR_OF_DAY);
            minute = myCalender.get(Calendar.MINUTE);
            // Tapping the time field opens the managed dialog that onCreateDialog builds for
            // TIME_DIALOG_ID.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(TIME_DIALOG_ID);
                }
            });
            dateOfSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From this tap on the field takes no focus, so its text comes from the date
                    // picker rather than the keyboard.
                    dateOfSchedule.setFocusable(false);
                    // The picker opens at myCalender's date, which is today at first and the last
                    // picked date after that.
                    new DatePickerDialog(InsertSchedules.this, date, myCalender
                            .get(Calendar.YEAR), myCalender.get(Calendar.MONTH),
                            myCalender.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            try {
                // Shows how many records are still waiting to upload on the button as soon as the
                // form appears.
                getNotUploadedRecordCount();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else {
            dontallow.setVisibility(View.VISIBLE);
        }
        // Listeners are set for every user, but the form controls are only visible to the
        // permitted one.
        submit.setOnClickListener(this);
        upload.setOnClickListener(this);
        update.setOnClickListener(this);
        // Runs for every user, so the table of stored schedules shows even when the form is
        // hidden.
        showDataInGrid();
    }

    /**
     * Each value is read through a new SharedValues instance built on the application context.
     */
    private void getSharedValue() {
        mob = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        lbtype = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        tlkid = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        desigId = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        desigName = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigName();
    }

    private void getAllViews() {
        typeOfSch = (Spinner) findViewById(R.id.schedules);
        day = (EditText) findViewById(R.id.day);
        topic = (EditText) findViewById(R.id.topic);
        dateOfSchedule = (EditText) findViewById(R.id.date);
        area = (EditText) findViewById(R.id.areaName);
        details = (EditText) findViewById(R.id.details_sch);
        time = (EditText) findViewById(R.id.time);
        upload = (Button) findViewById(R.id.uploadButton);
        update = (Button) findViewById(R.id.update);
        submit = (Button) findViewById(R.id.submit_sch);
        allow = (TextView) findViewById(R.id.schTextView);
        dontallow = (TextView) findViewById(R.id.textView_2);
        scheduleView = (LinearLayout) findViewById(R.id.scheduleView);
        showDateInTable = (TableLayout) findViewById(R.id.showDateInTable);
        table_Linear_layout = (LinearLayout) findViewById(R.id.table_Linear_layout);
    }

    @Override
    public void onClick(View v) {
        // Submit inserts a new record unless one with the same date, topic and time already
        // exists, in which case the user is offered an update instead.
        if (v.getId() == R.id.submit_sch) {
            if (validate()) {
                // Copies the form into scheduleTable first, so that either branch below saves the
                // entered values.
                setSchedulData();
                try {
                    // A non-zero result means a row with this date, topic and time is already
                    // stored.
                    if (adapter.isSchedulesAlreadyInserted(dateOfSchedule.getText().toString(),
                            topic.getText().toString(),
                            time.getText().toString()) != 0) {
                        String ScheduleReport = "                 Shedule Report\n\n\nSchedule Already inserted for this Date and Time Report.\n Do you want to update it ?";
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder
                                .setMessage(ScheduleReport)
                                .setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        int i = 0;
                                        try {
                                            // The key is the date and topic just copied from the
                                            // form, which match the existing row found by the
                                            // check above.
                                            i = adapter.updateSchedule(scheduleTable, scheduleTable.getDate(), scheduleTable.getTopic());
                                            if (i > 0) {
                                                Toast.makeText(InsertSchedules.this, "Schedules updated Successfully..", Toast.LENGTH_SHORT).show();
                                                getNotUploadedRecordCount();
                                            }
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // A result above zero counts as inserted; only then are the pending count
                        // and the table refreshed.
                        if (adapter.insertSchedule(scheduleTable) > 0) {
                            Toast.makeText(this, "Schedule inserted Successfully...", Toast.LENGTH_SHORT).show();
                            getNotUploadedRecordCount();
                            showDataInGrid();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Update is only reachable after a row tap has loaded a record and shown this button;
        // validate() is called only when the update button was pressed.
        if (v.getId() == R.id.update && validate()) {
            // The loaded row is found by the date and topic it is stored under.
            String date = scheduleTable.getDate(), storedTopic = scheduleTable.getTopic();
            // The key is read before this call because setSchedulData overwrites date and topic
            // with the edited values, which would then look for a row that may not exist.
            setSchedulData();
            try {
                if (adapter.updateSchedule(scheduleTable, date, storedTopic) > 0) {
                    Toast.makeText(this, "Schedules updated Successfully..", Toast.LENGTH_SHORT).show();
                    getNotUploadedRecordCount();
                    showDataInGrid();
                    // Clearing the form also hides Update and brings back Submit.
                    clearData();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Upload sends every pending record in one XML document instead of just the one in the
        // form.
        if (v.getId() == R.id.uploadButton) {
            try {
                // An empty list ends here with a toast and no network check.
                notUploadedRecordsList = adapter.getNotuploadedRecord("schedule_table");
                if (notUploadedRecordsList.size() == 0) {
                    Toast.makeText(this, " No more record found to uploaded ", Toast.LENGTH_SHORT).show();
                } else {
                    checkWiFiConnection = new CheckWiFiConnection(this);
                    // Without connectivity nothing is sent and CheckWiFiConnection reports it.
                    if (checkWiFiConnection.checkConnectivity()) {
                        String xmlString = GenerateXML(notUploadedRecordsList);
                        // The outcome comes back through handler; the refreshes below run straight
                        // after this call and show the counts at that moment, and handler
                        // refreshes the count again on success.
                        new UploadSchedule(context, this, xmlString, handler).execute("");
                        clearData();
                        getNotUploadedRecordCount();
                        showDataInGrid();
                    } else {
                        checkWiFiConnection.noNetwork();
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always overwrites the status, server id and record type with "0", including when an already
     * stored record is edited.
     */
    public void setSchedulData() {
        scheduleTable.setTypeOfSchedule(typeOfSch.getSelectedItem().toString());
        scheduleTable.setTopic(topic.getText().toString());
        scheduleTable.setDate(dateOfSchedule.getText().toString());
        scheduleTable.setTime(time.getText().toString());
        scheduleTable.setDay(day.getText().toString());
        scheduleTable.setArea(area.getText().toString());
        scheduleTable.setDetails(details.getText().toString());
        scheduleTable.setDistId(distId);
        // lbtype "10" stores neither id, "11" stores only the council id and "12" stores both; any
        // other value leaves whatever ids scheduleTable held before.
        if (lbtype.equals("10")) {
            scheduleTable.setVillageId("NA");
            scheduleTable.setCouncilId("NA");
        } else if (lbtype.equals("11")) {
            scheduleTable.setCouncilId(tlkid);
            scheduleTable.setVillageId("NA");
        } else if (lbtype.equals("12")) {
            scheduleTable.setVillageId(villageId);
            scheduleTable.setCouncilId(tlkid);
        }
        scheduleTable.setOfficeLevel(lbtype);
        scheduleTable.setStatus("0");
        scheduleTable.setServerid("0");
        scheduleTable.setRecordtype("0");

    }

    /**
     * Checks fields in form order and reports only the first one that fails, so the user fixes one
     * error per press; status keeps the latest result.
     */
    private boolean validate() {
        if (typeOfSch.getSelectedItemPosition() == 0) {

            Toast.makeText(context, "Please select schedule", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (TextUtils.isEmpty(topic.getText().toString())) {

            topic.setError("Please  enter topic of schedule");
            status = false;
        } else if (TextUtils.isEmpty(dateOfSchedule.getText().toString())) {

            dateOfSchedule.setError("Please enter date of schedule");
            status = false;
        } else if (TextUtils.isEmpty(time.getText().toString())) {

            time.setError("Please enter time of schedule");
            status = false;
        } else if (TextUtils.isEmpty(day.getText().toString())) {

            Toast.makeText(context, "Please select day of schedule", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (TextUtils.isEmpty(area.getText().toString())) {

            area.setError("Please enter area of schedule");
            status = false;
        } else if (TextUtils.isEmpty(details.getText().toString())) {
            details.setError("Please enter details of schedule");
            status = false;
        } else
            status = true;
        return status;
    }

    /**
     * Writes the date as yyyy-MM-dd with a US locale, so the digits and layout do not depend on
     * the device language.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateOfSchedule.setText(sdf.format(myCalender.getTime()));
        scheduleDate = dateOfSchedule.getText().toString();
    }

    /**
     * Returns the form to insert mode: empty fields, the prompt selected in the spinner, Update
     * hidden and Submit shown.
     */
    public void clearData() {
        typeOfSch.setSelection(0);
        topic.setText("");
        dateOfSchedule.setText("");
        time.setText("");
        day.setText("");
        area.setText("");
        details.setText("");
        update.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    // updates the time we display in the TextView
    private void updateTime(int hours, int mins) {
        String timeSet;
        // Converts 24-hour time to 12-hour: 0:05 becomes 12:05 AM, 12:30 stays 12:30 PM, 15:07
        // becomes 3:07 PM and 9:45 stays 9:45 AM.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }

        String minutes;
        // Only minutes get a leading zero, so 7 minutes is shown as "07" while the hour is never
        // padded.
        if (mins < 10) {
            minutes = "0" + mins;
        } else {
            minutes = String.valueOf(mins);
        }

        String aTime = hours + ":"
                + minutes + " " + timeSet;
        time.setText(aTime);
    }

    // the callback received when the user "sets" the time in the dialog
    private TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                // Stores the picked time so the dialog opens at it again, then writes the 12-hour
                // text into the time field.
                public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                    hour = hourOfDay;
                    minute = minutes;
                    updateTime(hour, minute);
                }
            };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids other than TIME_DIALOG_ID return null, which gives no dialog.
        Dialog dialog_return = null;
        // The final false asks the TimePickerDialog for a 12-hour clock, matching the text that
        // updateTime writes.
        switch (id) {
            case TIME_DIALOG_ID:
                // set time picker as current time
                dialog_return = new TimePickerDialog(this,
                        timePickerListener, hour, minute, false);
                break;
        }
        return dialog_return;
    }

    private static String utilTime(int value) {
        if (value < 10)
            return "0" + String.valueOf(value);
        else
            return String.valueOf(value);
    }

    /**
     * Builds a ScheduleTable root with one Table element per record; an empty list gives a root
     * with no children.
     */
    public String GenerateXML(ArrayList<ScheduleTable> notUploadedRecordsList) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n<ScheduleTable>\n");
        for (ScheduleTable st : notUploadedRecordsList) {
            builder.append("<Table>\n");
            // A field whose getter returns null is left out of its Table element instead of being
            // sent empty.
            if (st.getTypeOfSchedule() != null) {
                // htmlEncode escapes the free-text fields, so a topic of "A & B" is sent as "A
                // &amp; B" and cannot break the markup.
                builder.append("<TypeOfSchedule>" + TextUtils.htmlEncode(st.getTypeOfSchedule())
                        + "</TypeOfSchedule>\n");
            }
            if (st.getTopic() != null) {
                builder.append("<Topic>" + TextUtils.htmlEncode(st.getTopic()) + "</Topic>\n");
            }
            if (st.getDate() != null) {
                builder.append("<Date>" + TextUtils.htmlEncode(st.getDate()) + "</Date>\n");
            }
            if (st.getTime() != null) {
                builder.append("<Time>" + TextUtils.htmlEncode(st.getTime()) + "</Time>\n");
            }
            if (st.getDay() != null) {
                builder.append("<Day>" + TextUtils.htmlEncode(st.getDay()) + "</Day>\n");
            }
            if (st.getArea() != null) {
                builder.append("<AreaName>" + TextUtils.htmlEncode(st.getArea()) + "</AreaName>\n");
            }
            if (st.getDetails() != null) {
                builder.append("<Details>" + TextUtils.htmlEncode(st.getDetails()) + "</Details>\n");
            }
            if (st.getCouncilId() != null) {
                // The id and office-level values are appended without escaping.
                builder.append("<Council>" + st.getCouncilId() + "</Council>\n");
            }
            if (st.getDistId() != null) {
                builder.append("<DistId>" + st.getDistId() + "</DistId>\n");
            }
            if (st.getVillageId() != null) {
                builder.append("<VillageId>" + st.getVillageId() + "</VillageId>\n");
            }
            if (st.getOfficeLevel() != null) {
                builder.append("<officeLevel>" + st.getOfficeLevel() + "</officeLevel>\n");
            }
            // Every row carries the same mobile number from the profile, or 0 when none was
            // loaded.
            if (mob != null) {
                builder.append("<mobNo>" + mob + "</mobNo>\n");
            } else {
                builder.append("<mobNo>0</mobNo>\n");
            }
            if (st.getId() != null) {
                // AppPK_Id carries the local record id with each row.
                builder.append("<AppPK_Id>" + st.getId() + "</AppPK_Id>\n");
            }
            // Every row is tagged with the same fixed project name.
            builder.append("<ProjectName>MyPanchayat</ProjectName>\n");
            builder.append("</Table>\n");
        }
        builder.append("</ScheduleTable>");
        // The whole document, including the profile mobile number, is printed to standard output.
        System.out.println("Generated XML is : ===> " + builder.toString());
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then CouncilInDepth is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(context, CouncilInDepth.class));
    }

    /**
     * Shows the number of pending records on the upload button; for example a count of 3 gives
     * "Upload(3)" and 0 gives plain "Upload".
     */
    public void getNotUploadedRecordCount() throws SQLException {
        int count = adapter.getAllNotuploadedRecord("schedule_table");
        if (count > 0)
            upload.setText("Upload(" + count + ")");
        else
            upload.setText("Upload");
    }

    /**
     * Reloads every stored schedule, hides the table area when there are none, and otherwise
     * rebuilds the header and all rows.
     */
    private void showDataInGrid() {
        allSchaduleList = adapter.getAllScheduleList("schedule_table");
        if (allSchaduleList.size() == 0){
            table_Linear_layout.setVisibility(View.GONE);
        }else {
            table_Linear_layout.setVisibility(View.VISIBLE);
            // Clears the previous rows first; without this each refresh would add another header
            // and another copy of every row.
            showDateInTable.removeAllViews();
            setHeader();
            allRows();
        }
    }

    /**
     * Adds one clickable row per loaded schedule, with a tap loading that record for editing and a
     * long press asking to delete it.
     */
    private void allRows() {
        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        // One shared LayoutParams with 10 units of top and bottom margin is used for every cell.
        lp.setMargins(0, 10, 0, 10);
        for (int i = 0; i < allSchaduleList.size(); i++) {
            TableRow head_row = new TableRow(getApplicationContext());

            final TextView type_ = new TextView(this);
            TextView topic_ = new TextView(this);
            TextView date_ = new TextView(this);
            TextView area_ = new TextView(this);
            TextView details_ = new TextView(this);

            type_.setGravity(Gravity.CENTER);
            topic_.setGravity(Gravity.CENTER);
            area_.setGravity(Gravity.CENTER);
            details_.setGravity(Gravity.CENTER);
            date_.setGravity(Gravity.CENTER);

            // Trailing tabs and spaces pad each cell away from the next column.
            type_.setText(allSchaduleList.get(i).getTypeOfSchedule() + "\t");
            type_.setTextColor(Color.BLACK);
            type_.setTextSize(15);
            type_.setTypeface(Typeface.SERIF, Typeface.BOLD);

            topic_.setText(allSchaduleList.get(i).getTopic() + "  ");
            topic_.setTextColor(Color.BLACK);
            topic_.setTextSize(15);
            topic_.setMaxWidth(250);
            topic_.setTypeface(Typeface.SERIF, Typeface.BOLD);

            area_.setText(allSchaduleList.get(i).getArea() + "  ");
            area_.setTextColor(Color.BLACK);
            area_.setTextSize(15);
            area_.setMaxWidth(250);
            area_.setTypeface(Typeface.SERIF, Typeface.BOLD);

            details_.setText(allSchaduleList.get(i).getDetails() + "  ");
            details_.setTextColor(Color.BLACK);
            details_.setTextSize(15);
            details_.setMaxWidth(250);
            details_.setTypeface(Typeface.SERIF, Typeface.BOLD);

            date_.setText(allSchaduleList.get(i).getDate() + "  ");
            date_.setTextColor(Color.BLACK);
            date_.setTextSize(15);
            date_.setMaxWidth(250);
            date_.setTypeface(Typeface.SERIF, Typeface.BOLD);

            // Cells are added as type, topic, area, date and details, the same order as the
            // headers in setHeader.
            head_row.addView(type_, lp);
            head_row.addView(topic_, lp);
            head_row.addView(area_, lp);
            head_row.addView(date_, lp);
            head_row.addView(details_, lp);
            // A copy of the loop index that the anonymous listener below can capture; it points
            // into allSchaduleList as loaded when this row was built.
            int finalI = i;
            head_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertSchedules.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Update this data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only after the user confirms is the record loaded into the
                                    // form.
                                    setDataToInsertEmp(finalI);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                }
            });
            head_row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertSchedules.this,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Delete this data ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(InsertSchedules.this, "Sorry you can't delete right now,work in progess...", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                    // Returning true consumes the long press so the click does not fire as well.
                    return true;
                }
            });

            showDateInTable.addView(head_row);
        }
    }

    /**
     * setMarginEnd needs a newer API level than the project's minimum, which this annotation
     * accepts.
     */
    @SuppressLint("NewApi")
    private void setHeader() {
        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        lp.setMarginEnd(30);
        TableRow h_row = new TableRow(this);

        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        h_row.setLayoutParams(layoutparams);
        // A grey background sets the header row apart from the data rows.
        h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));
        TextView type = new TextView(this);
        TextView topic = new TextView(this);
        TextView area = new TextView(this);
        TextView details = new TextView(this);
        TextView date = new TextView(this);

        type.setText("Schedule Type");
        type.setTextColor(Color.BLACK);
        type.setTextSize(15);
        type.setGravity(Gravity.CENTER);
        type.setTypeface(Typeface.SERIF, Typeface.BOLD);

        topic.setText("Topic");
        topic.setTextColor(Color.BLACK);
        topic.setTextSize(15);
        topic.setGravity(Gravity.CENTER);
        topic.setTypeface(Typeface.SERIF, Typeface.BOLD);

        area.setText("Area");
        area.setTextColor(Color.BLACK);
        area.setTextSize(15);
        area.setGravity(Gravity.CENTER);
        area.setTypeface(Typeface.SERIF, Typeface.BOLD);

        date.setText("Date");
        date.setTextColor(Color.BLACK);
        date.setTextSize(15);
        date.setGravity(Gravity.CENTER);
        date.setTypeface(Typeface.SERIF, Typeface.BOLD);

        details.setText("Details");
        details.setTextColor(Color.BLACK);
        details.setTextSize(15);
        details.setGravity(Gravity.CENTER);
        details.setTypeface(Typeface.SERIF, Typeface.BOLD);

        // Column order here must stay in line with allRows, or the headers will stand over the
        // wrong data.
        h_row.addView(type, lp);
        h_row.addView(topic, lp);
        h_row.addView(area, lp);
        h_row.addView(date, lp);
        h_row.addView(details, lp);

        showDateInTable.addView(h_row);
    }

    /**
     * Loads the tapped schedule from the database by its id and fills the form with it for
     * editing.
     */
    private void setDataToInsertEmp(int finalI) {
        // Replaces the shared scheduleTable, so the update branch of onClick later reads this
        // row's date and topic as its key.
        this.scheduleTable = adapter.getDatabyIds(allSchaduleList.get(finalI).getId());
        try {
            // Maps the stored type back to its spinner position in schArray: Sanitation is 1,
            // Water supply is 2, and anything else is 0.
            if (scheduleTable.getTypeOfSchedule().equals("Sanitation")) {

                typeOfSch.setSelection(1);
            } else if (scheduleTable.getTypeOfSchedule().equals("Water supply")) {
                typeOfSch.setSelection(2);
            } else {
                typeOfSch.setSelection(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            typeOfSch.setSelection(0);
        }
        topic.setText(scheduleTable.getTopic());
        dateOfSchedule.setText(scheduleTable.getDate());
        time.setText(scheduleTable.getTime());
        day.setText(scheduleTable.getDay());
        area.setText(scheduleTable.getArea());
        details.setText(scheduleTable.getDetails());
        // Switches the form to edit mode; clearData switches it back.
        update.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }
}
