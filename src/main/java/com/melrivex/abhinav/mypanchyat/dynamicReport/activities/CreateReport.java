/*
 * Runs the screen where a user creates report formats, lists the ones stored on the device,
 * deletes or edits them, uploads the pending ones and downloads formats from the server. onCreate
 * binds the views through getViewId, works out the user's role, and fills both the recycler list
 * and the table built by showData and fillTable from ReportAdapter queries keyed by the saved
 * phone number. Editing works by restarting this same activity with extras no1 to no6; onCreate
 * reads them back and swaps the submit button for the update button. Upload and download run as
 * background tasks that report back through the two Handler fields with message codes 1/2 and 3/4.
 * Many listeners share mutable fields such as blockId, list1, myCalender and builder, so the value
 * used is whichever listener wrote it last.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.DownloadReportFormat;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ReprotformatUpload;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * One onClick serves the submit, upload and update buttons by comparing view ids. One
 * onItemSelected receives events from both the report type spinner and the download dialog's
 * department spinner, but it only reacts to the report type spinner.
 */
public class CreateReport extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Used only by the log line in the recycler item click listener set in onResume.
     */
    private static String LOG_TAG = "CardViewActivity";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    EditText reportNameEditText;
    Button submitButton;
    Spinner reportTypeSpinner, deptTypeSpinner,spinner_deptSpinner;
    EditText startDate, lastDate;
    /**
     * Filled from the intent extras when the screen is opened in edit mode; serverIdValue is later
     * passed to insertReportFormat2 to identify the row being rewritten.
     */
    String reportName, spinnertype, startDateValue, lastDateValue, serverIdValue;
    TextView blockCodeTextView;
    Button uploadButton;
    ReportAdapter adapter;
    /**
     * blockId is reassigned by the report type spinner, by the office level spinner in the
     * download dialog and by the submit and update paths, so each use sees the value from
     * whichever of these ran last.
     */
    String blockId, distId, selectedDept, appMobileNo;
    List<String> reportNameList;
    /**
     * Parallel lists rebuilt by showData, so index i in idList, reportNameList and reportTypeList
     * all describe the same cursor row.
     */
    List<Integer> reportTypeList, idList;
    LinearLayout showDataLinearLayout;
    String category, imei;
    Context context;
    int role;
    ElecionMasterAdepter elecionMasterAdepter;
    ArrayList<ReportFormatBeans> uploadList;
    Button updateButton;
    /**
     * Local row id taken from extra "no6" in edit mode and passed to insertReportFormat2 together
     * with serverIdValue.
     */
    int local;
    /**
     * Staging values copied from the matching cursor row by a table row's update dialog, just
     * before they are put into the edit-mode intent.
     */
    String updatereportname, updatereportype, updatestartdate, updatelastdate, updateserverid;
    int updatelocalid;
    ArrayList<ReportFormatBeans> newVoterVoiceBeanArrayList;
    TelephonyManager telephonyManager;
    Calendar myCalender;
    String extraValue = "0";
    /**
     * Raw list behind the department spinner adapter; getArrayAdapter rebuilds it from list1 on
     * each call.
     */
    List item = new ArrayList();
    AlertDialog.Builder builder;
    /**
     * Department names from the latest listofDepartment query; both department spinners are filled
     * from it, so the dialog and the form overwrite each other's list.
     */
    ArrayList<String> list1 = new ArrayList<String>();
    /**
     * Highest server id reported by the adapter, or "0" when it returns null.
     */
    String serverid = "0";
    int main_update = 1;
    Switch rowValueSwitch;
    TextView rowValueTxt;
    /**
     * Shows the recycler list and empties the table of created reports.
     */
    Button ActiveDective;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: appMobileNo must be loaded before getDataSet and showData query by
        // it, and getViewId must run before any listener is set on the form views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_report);
        builder = new AlertDialog.Builder(this);
        myCalender = Calendar.getInstance();
        context = this;
        adapter = new ReportAdapter(this);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        // Phone number that scopes every list shown here; getDataSet and showData filter by it.
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        showDataLinearLayout = (LinearLayout) findViewById(R.id.showData_LinearLayout);
        // Binds the form fields and buttons; skipping it or calling it later would leave
        // startDate, lastDate, reportTypeSpinner and ActiveDective null for the listener setup
        // below.
        getViewId();
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The recycler list is filled only here from getDataSet, so a submit reloads the table but
        // not this list.
        mAdapter = new MyRecyclerViewAdapter(getDataSet(),context);
        mRecyclerView.setAdapter(mAdapter);
        // A spinner also reports its initial selection to this listener once it is laid out, and
        // that callback fills the department spinner before the user touches anything.
        reportTypeSpinner.setOnItemSelectedListener(this);

        ActiveDective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the table rows and reveals the recycler list in their place.
                showDataLinearLayout.removeAllViews();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        //on Click on start date, start date picker is Occurred
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Once the field stops being focusable, later taps no longer place a cursor for
                // typing, so its text comes from the picker.
                startDate.setFocusable(false);
                Calendar mcurrentDate = Calendar.getInstance();
                mcurrentDate.add(Calendar.DATE, 0);
                // Both pickers open on the shared myCalender, so each one starts on the date
                // picked last in either field; date2 writes the result into startDate.
                DatePickerDialog mDatePicker = new DatePickerDialog(CreateReport.this, date2, myCalender
                        .get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        //on Click on last date, last date picker is Occurred
        lastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lastDate.setFocusable(false);
                Calendar mcurrentDate = Calendar.getInstance();
                mcurrentDate.add(Calendar.DATE, 0);
                // Uses the date listener, which writes into lastDate instead of startDate.
                DatePickerDialog mDatePicker = new DatePickerDialog(CreateReport.this, date, myCalender
                        .get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH));

                mDatePicker.show();
            }
        });

        // The count is the size of the same list that the upload branch of onClick sends to the
        // server.
        uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");

        // role must be set before it is saved here and before submit, update or download pass it
        // on.
        Role();
        new SharedValues(context).saveSharedPreference("role", String.valueOf(role));

        //shows the list of created reports
        showData();

        // A table row's update dialog starts this activity with extras no1 to no6; plain restarts
        // carry none and open a blank form.
        Intent iin = getIntent();
        Bundle extras = iin.getExtras();
        if (extras != null) {
            reportName = (String) extras.get("no1");
            spinnertype = (String) extras.get("no2");
            startDateValue = (String) extras.get("no3");
            lastDateValue = (String) extras.get("no4");
            serverIdValue = (String) extras.get("no5");
            // All six extras must be present together: a missing no6 unboxes null and throws.
            local = (Integer) extras.get("no6");
            reportNameEditText.setText(reportName);
            startDate.setText(startDateValue);
            lastDate.setText(lastDateValue);
            // no2 holds the stored type as text, for example "2" selects the third spinner entry;
            // text that is not a number makes parseInt throw.
            reportTypeSpinner.setSelection(Integer.parseInt(spinnertype));
            // Swapping the buttons routes the save into the update branch of onClick instead of
            // creating a new row.
            submitButton.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);

        }
    }

    private void getViewId() {

        // The switch decides whether the next submit stores extraValue "1" and opens the row value
        // dialog.
        rowValueSwitch = (Switch)findViewById(R.id.simpleSwitch);
        // Unchecking before the listener is attached fires no callback, which matters because
        // reportNameEditText is still unbound at this point.
        rowValueSwitch.setChecked(false);
        rowValueSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {

                // A report name is required before the switch can stay on; with an empty name the
                // switch is flipped back off and an error is shown.
                if (!reportNameEditText.getText().toString().equals("") &&
                        reportNameEditText.getText().toString()!=null){

                    if (ischecked){
                        rowValueSwitch.setText("NO");

                        // extraValue is the last argument of insertReportFormat on submit. It is
                        // "1" only while the switch is on, and "0" otherwise.
                        extraValue = "1";
                        try {
                            // Opens a new row value dialog every time the switch is turned on.
                            createTemplet();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                    }else{
                        rowValueSwitch.setText("OFF");
                        extraValue = "0";
                    }
                }else{
                    // Turning the switch off here calls this listener again with false; the name
                    // is still empty, so it lands here once more, and that setChecked(false) no
                    // longer changes anything, so the calls stop.
                    rowValueSwitch.setChecked(false);
                    reportNameEditText.setError("Please,Create Report Name First...");
                }
            }
        });

        startDate = (EditText) findViewById(R.id.startdate);
        lastDate = (EditText) findViewById(R.id.lastdate);
        reportNameEditText = (EditText) findViewById(R.id.reportName_EditText);
        blockCodeTextView = (TextView) findViewById(R.id.blockCode_TextView);
        reportTypeSpinner = (Spinner) findViewById(R.id.reportType_Spinner);
        deptTypeSpinner = (Spinner) findViewById(R.id.deptType_Spinner);
        ActiveDective = (Button) findViewById(R.id.active);
        submitButton = (Button) findViewById(R.id.submit_Button);
        uploadButton = (Button) findViewById(R.id.upload_Button);
        updateButton = (Button) findViewById(R.id.update_Button);
        // Hidden by default; onCreate shows it only when edit-mode extras are present.
        updateButton.setVisibility(View.GONE);
        // All three buttons are handled by the activity's own onClick.
        submitButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyRecyclerViewAdapter) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter
                .MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);
            }
        });
    }

    //reads the created reports of this user and shows them in a table

    private void showData(){

        // Reads the format rows saved under this phone number. Non-empty results go to fillTable;
        // an empty result just clears the table. The cursor is closed in both cases.
        Cursor cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ReportFormat, appMobileNo);
        reportNameList = new ArrayList<>();
        reportTypeList = new ArrayList<>();
        idList = new ArrayList<>();
        reportTypeList.clear();
        reportNameList.clear();
        idList.clear();

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Column positions are looked up by name for every row, so the column order of
                    // the query does not matter.
                    idList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFormat.ReportFormat_id)));//id
                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.Report_Name)));//name
                    reportTypeList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFormat.Report_Type)));//type
                } while (cursor.moveToNext());
            }
            fillTable(idList, reportNameList, reportTypeList);
        } else {
            showDataLinearLayout.removeAllViews();
            System.out.println("No data available");
        }
        cursor.close();
    }

    //create the views to show data realted to report which have created
    private void fillTable(final List<Integer> idList, List<String> reportNameList, final List<Integer> reportTypeList) {
        // Clearing first lets repeated calls rebuild the table instead of stacking rows.
        showDataLinearLayout.removeAllViews();

        //creates the header row
        TextView idTextView = new TextView(this);
        TextView headerDeleteText = new TextView(this);
        TextView headerUpdateText = new TextView(this);
        TextView reportNameTextView = new TextView(this);
        TextView reportTypeTextView = new TextView(this);
        LinearLayout ll1 = new LinearLayout(this);
        // Cells have zero base width, so each one's share of the row is its weight over the sum of
        // 5; for example, the name column gets 1.4/5 of the width.
        ll1.setWeightSum(5);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        idTextView.setText("Sno");
        idTextView.setTextColor(Color.BLACK);
        idTextView.setTextSize(15);
        idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        idTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

        reportNameTextView.setText("Report");
        reportNameTextView.setTextColor(Color.BLACK);
        reportNameTextView.setTextSize(15);
        reportNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        reportNameTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.4f));

        reportTypeTextView.setText("Type");
        reportTypeTextView.setTextColor(Color.BLACK);
        reportTypeTextView.setTextSize(15);
        reportTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        reportTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        headerDeleteText.setText(" Delete");
        headerDeleteText.setTextColor(Color.BLACK);
        headerDeleteText.setTextSize(15);
        headerDeleteText.setTypeface(Typeface.SERIF, Typeface.BOLD);
        headerDeleteText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.1f));

        headerUpdateText.setText(" Update");
        headerUpdateText.setTextColor(Color.BLACK);
        headerUpdateText.setTextSize(15);
        headerUpdateText.setTypeface(Typeface.SERIF, Typeface.BOLD);
        headerUpdateText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.1f));


        ll1.addView(idTextView);
        ll1.addView(reportNameTextView);
        ll1.addView(reportTypeTextView);
        ll1.addView(headerDeleteText);
        ll1.addView(headerUpdateText);
        showDataLinearLayout.addView(ll1);


        // Builds one row per stored format; the shown serial is i + 1, not the database id.
        for (int i = 0; i < idList.size(); i++) {

            // A final copy of i lets the dialog callbacks find this row's id and name after the
            // loop has moved on.
            final int index = i;
            TextView rowIdTextView = new TextView(this);
            TextView rowReportNameTextView = new TextView(this);
            TextView rowReportTypeTextView = new TextView(this);
            Button rowDeleteButton = new Button(this);
            Button rowUpdateButton = new Button(this);
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setWeightSum(5);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            rowIdTextView.setText(i + 1 + "");
            rowIdTextView.setTextColor(Color.BLACK);
            rowIdTextView.setTextSize(13);
            rowIdTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            rowIdTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));

            rowReportNameTextView.setText(reportNameList.get(i) + "");
            rowReportNameTextView.setTextColor(Color.BLACK);
            rowReportNameTextView.setTextSize(13);
            rowReportNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            rowReportNameTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.4f));

            // The stored type is used as an index into select_type, so the type must be an index
            // into that array; a larger value throws.
            String[] dd = getResources().getStringArray(R.array.select_type);
            rowReportTypeTextView.setText(dd[reportTypeList.get(i)] + "");
            rowReportTypeTextView.setTextColor(Color.BLACK);
            rowReportTypeTextView.setTextSize(13);
            rowReportTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            rowReportTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            rowDeleteButton.setTextColor(Color.BLACK);
            rowDeleteButton.setTextSize(13);

            rowDeleteButton.setText("Delete ");
            // The delete and update buttons of a row share the id index; their listeners rely on
            // the captured index, not on this id.
            rowDeleteButton.setId(index);
            rowDeleteButton.setTypeface(Typeface.SERIF, Typeface.BOLD);
            rowDeleteButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            rowDeleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // builder is a single shared field; each click sets the message and both
                    // buttons again before create, so the shown dialog carries this row's
                    // callbacks.
                    builder.setMessage("Do you want Delete  ?").setCancelable(false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Deletes by local id, then restarts the screen so both the
                                    // table and the recycler list are reloaded from the database.
                                    adapter.deletereport(idList.get(index));
                                    startActivity(new Intent(context, CreateReport.class));
                                    finish();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.setTitle(" Create Report ");
                    alert.show();

                }
            });


            rowUpdateButton.setTextColor(Color.BLACK);
            rowUpdateButton.setTextSize(13);

            rowUpdateButton.setText("Update ");
            rowUpdateButton.setId(index);
            rowUpdateButton.setTypeface(Typeface.SERIF, Typeface.BOLD);
            rowUpdateButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            rowUpdateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    builder.setMessage("Do you want Update?").setCancelable(false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The rows with this report name are looked up again, and the
                                    // one whose id matches this row is opened for editing.
                                    Cursor cursor = adapter.getTablevalue(reportNameList.get(index));
                                    // Rows sharing this name are scanned for the matching id. For
                                    // example, with ids 4 and 9 under one name, row id 9 stops on
                                    // the second row; if no id matches, the loop runs past the end
                                    // and the first row is used.
                                    if (cursor.getCount() > 0) {
                                        if (cursor.moveToFirst()) {
                                            do {
                                                if (cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFormat.ReportFormat_id)) == idList.get(index)) {
                                                    break;
                                                }
                                            } while (cursor.moveToNext());
                                            if (cursor.isAfterLast()) {
                                                cursor.moveToFirst();
                                            }

                                            main_update = 2;

                                            updatelocalid = cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFormat.ReportFormat_id));//id
                                            updatereportname = cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.Report_Name));//name
                                            // The type is read as a string, which is why onCreate
                                            // parses extra no2 with parseInt.
                                            updatereportype = cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.Report_Type));
                                            updatestartdate = cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.StartDate));
                                            updatelastdate = cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.LastDate));
                                            updateserverid = cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.SERVERID));
                                            // Opens a new instance of this screen in edit mode;
                                            // this instance is not finished here.
                                            Intent in = new Intent(getApplication(), CreateReport.class);
                                            in.putExtra("no1", updatereportname);
                                            in.putExtra("no2", updatereportype);
                                            in.putExtra("no3", updatestartdate);
                                            in.putExtra("no4", updatelastdate);
                                            in.putExtra("no5", updateserverid);
                                            in.putExtra("no6", updatelocalid);
                                            startActivity(in);

                                        }
                                    } else {
                                        // No row has this name any more, so the table is cleared.
                                        showDataLinearLayout.removeAllViews();
                                        System.out.println("No data available");
                                    }
                                    cursor.close();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            // Declining the update also restarts the screen, which reloads it
                            // without edit extras.
                            startActivity(new Intent(context, CreateReport.class));
                            finish();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.setTitle(" Create Report ");
                    alert.show();
                }
            });

            rowLayout.addView(rowIdTextView);
            rowLayout.addView(rowReportNameTextView);
            rowLayout.addView(rowReportTypeTextView);
            rowLayout.addView(rowDeleteButton);
            rowLayout.addView(rowUpdateButton);
            showDataLinearLayout.addView(rowLayout);

        }

    }

    @Override
    public void onBackPressed() {
        // Back opens ShowReport rather than returning to whatever screen started this one.
        super.onBackPressed();

        Intent intent = new Intent(this, ShowReport.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {

        // Submit stores a new format only after Validate passes; Validate shows its own message
        // for the first empty field.
        if (v.getId() == R.id.submit_Button) {

            if (Validate()) {
                try {
                    // An SQLException on open is only printed, and the insert below still runs.
                    adapter.open();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // blockId is reloaded from the saved local body type id preference, not taken from
                // the spinners directly.
                blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
                distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
                selectedDept = deptTypeSpinner.getSelectedItem().toString();
                // The department id is looked up from the block id and the department name, and
                // both are saved for later screens.
                String deptId = elecionMasterAdepter.getDeptId(blockId,selectedDept);
                new SharedValues(context).saveSharedPreference("CreateReportDeptId", deptId);
                new SharedValues(context).saveSharedPreference("CreateReportDepartment", selectedDept);
                // The type is stored as the spinner position, which is the index fillTable later
                // uses into select_type.
                adapter.insertReportFormat(reportNameEditText.getText().toString(), reportTypeSpinner.getSelectedItemPosition(),
                        selectedDept, role, appMobileNo, blockId, distId, startDate.getText().toString(), lastDate.getText().toString(), deptId,extraValue);

                 Toast.makeText(this, "Data saved successfully", Toast.LENGTH_SHORT).show();
                // Refreshes the pending count and the table and clears the name; the dates keep
                // their values for the next entry.
                uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");
                showData();
                reportNameEditText.setText("");
                adapter.close();

            } else
                Log.i("validation failed", "yes");
        }

        //on uploadButton click the report formats not yet uploaded are sent to the server
        else if (v.getId() == R.id.upload_Button) {
            try {
                adapter.open();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            uploadList = new ArrayList<>();

            // Sends the list returned by datauploadReportFormat; the task reports back through
            // handler with what 1 or 2.
            uploadList = adapter.datauploadReportFormat();
            new ReprotformatUpload(this, uploadList, handler).execute();

        } else if (v.getId() == R.id.update_Button) {
            // Update needs both Validate and a non-zero report type; a failed type check shows
            // "Select Report Type".
            if (Validate()) {
                try {
                    adapter.open();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Reloads the phone number, block and district from preferences so the rewritten
                // row carries the current values.
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
                distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
                String deptId = elecionMasterAdepter.getDeptId(blockId,deptTypeSpinner.getSelectedItem().toString());
                new SharedValues(context).saveSharedPreference("CreateReportDeptId", deptId);
                if (validationForUpdateButton()) {
                    // Update rewrites the edited row, found by its server id or local id. A result
                    // of l > 0 is the only success signal, and nothing else is checked.
                    long l = adapter.insertReportFormat2(reportNameEditText.getText().toString(), reportTypeSpinner.getSelectedItemPosition(),
                            role, appMobileNo, blockId, distId, startDate.getText().toString(), lastDate.getText().toString(), serverIdValue, local);
                    if (l > 0) {
                        Toast.makeText(this, "Data Update successfully", Toast.LENGTH_SHORT).show();
                    }
                    uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");
                    showData();
                    reportNameEditText.setText("");
                    adapter.close();
                    // Restarting without extras leaves edit mode and shows the submit button
                    // again.
                    startActivity(new Intent(context, CreateReport.class));
                    finish();

                } else
                    Toast.makeText(context, "Select Report Type", Toast.LENGTH_SHORT).show();

            } else
                Log.i("validation failed", "yes");

        }
    }

    /**
     * Rejects spinner position 0 only; this check runs only on update, so submit accepts position
     * 0.
     */
    private boolean validationForUpdateButton() {
        boolean status = true;
        if (reportTypeSpinner.getSelectedItemPosition() == 0) {
            status = false;
        }
        return status;
    }

    /**
     * Checks the name, then the start date, then the last date, and only the first empty one gets
     * a message. For example, name "A" with an empty start date shows "Enter start date" and
     * returns false. Only length is checked, so a name of spaces passes.
     */
    private boolean Validate() {
        boolean status = false;
        if (reportNameEditText.getText().toString().length() > 0) {
            if (startDate.getText().toString().length() > 0)
                if (lastDate.getText().toString().length() > 0) {
                    status = true;
                } else
                    Toast.makeText(this, "Enter Last Date ", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, "Enter start date", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(this, "Enter report name", Toast.LENGTH_SHORT).show();

        return status;
    }


    /**
     * Maps the saved designation to a role code: the listed titles give 1 to 14, "CEO" gives 20
     * and any other title gives 16. A null designation makes the string switch throw.
     */
    public void Role() {
        category = new SharedValues(context).loadSharedPreferences_DesigName();
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        switch (category) {
            case "Gramsevak":
                role = 1;              //gramsevak
                break;
            case "Asst.Junior Engineer":
                role = 2;              //Asst jUNIOR engineer
                break;
            case "Junior Engineer":
                role = 3;              // JE
                break;
            case "Asst Project Officer":
                role = 4;            //Asst Project Officer
                break;
            case "Accountant(IAY)":
                role = 5;
                break;
            case "Extension Officer":
                role = 6;              //Extension Officer
                break;
            case "Deputy Engineer(Works)":
                role = 7;                  //  dy Engineer(Works)
                break;
            case "Senior Assistant(Works)":
                role = 8;                 //Senior Assistant(Works)
                break;
            case "Accountant(MREGS)":
                role = 9;
                break;
            case "Account Officer":
                role = 10;               //Account officer
                break;
            case "Office Superintendent":
                role = 11;               // office superintendent
                break;
            case "A.B.D.O":
                role = 12;
                break;
            case "B.D.O":
                role = 13;               //BDO
                break;
            case "Project Director":
                role = 14;              //project director
                break;
            case "CEO":
                role = 20;              //ceo
                break;
            default:
                role = 16;
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, including downloadReports, reaches the dialog setup below.
        final int id = item.getItemId();

        if (id == R.id.downloadReports) {

        }
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
        distId = new SharedValues(context).loadSharedPreference_DistrictId();
        // A null last server id is replaced by "0".
        serverid = adapter.lastServerId();
        if (serverid == null) {
            serverid = "0";
        }

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custome_dialog);
        dialog.setTitle("Download By");
        Spinner officeType = (Spinner) dialog.findViewById(R.id.spinner_officeLevel);
        Button download_btn = (Button) dialog.findViewById(R.id.download_btn);

         // The field now points at the dialog's spinner, which listOfDepartmentlistForDailogBox
         // fills; its selection events reach the activity's onItemSelected, which ignores them.
         spinner_deptSpinner = (Spinner) dialog.findViewById(R.id.spinner_deptSpinner);
        spinner_deptSpinner.setOnItemSelectedListener(this);

        officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedOfcType = adapterView.getSelectedItem().toString();

                // Zilla Parishad maps to block id 10, Panchayat Samiti to 11 and Gram Panchayat to
                // 12; any other label keeps the previous blockId but still reloads the department
                // list.
                if (selectedOfcType.equals("Select Office Level")) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                } else {

                    if (selectedOfcType.equals("Zilla Parishad")) {
                        blockId = "10";
                    } else if (selectedOfcType.equals("Panchayat Samiti")) {
                        blockId = "11";
                    } else if (selectedOfcType.equals("Gram Panchayat")) {
                        blockId = "12";
                    } listOfDepartmentlistForDailogBox(blockId, "A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dialog.show();


        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                // The spinner has no item before an office level fills it, so the click is refused
                // and the dialog stays open.
                if (spinner_deptSpinner.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                distId = new SharedValues(context).loadSharedPreference_DistrictId();
                // Uses the blockId set by the chosen office level; the result comes back through
                // Dwonloadhandler with what 3 or 4.
                new DownloadReportFormat(CreateReport.this, Dwonloadhandler, role, appMobileNo,
                        blockId, distId,selectedDept).execute("");
                dialog.dismiss();
            }
        });

        return super.onOptionsItemSelected(item);
    }
    /**
     * Handles the upload task's result on the main thread. Both codes refresh the pending count,
     * and any other what value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(CreateReport.this, " Not Upload Sucessfully", Toast.LENGTH_SHORT).show();
                uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");            }
            if (msg.what == 2) {
                Toast.makeText(CreateReport.this, "  Upload Sucessfully", Toast.LENGTH_SHORT).show();
                uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");            }
        }
    };

    /**
     * Receives the download task's result; what values other than 3 and 4 are ignored.
     */
    Handler Dwonloadhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 3 means records were downloaded. The activity restarts so the new formats show,
            // and the label update after finish still runs on this instance. what 4 means nothing
            // was found.
            if (msg.what == 3) {
                Toast.makeText(CreateReport.this, "DownLoad Sucessfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context,CreateReport.class));
                finish();
                uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");
            }
            if (msg.what == 4) {
                Toast.makeText(CreateReport.this, " No DownLoad Record ", Toast.LENGTH_SHORT).show();
                uploadButton.setText("UPLOAD (" + adapter.datauploadReportFormat().size() + ")");
            }
        }
    };

    /**
     * The picker's monthOfYear counts from 0, as Calendar.MONTH does, so it is stored unchanged;
     * the third month arrives as 2 and the MM pattern prints 03.
     */
    final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, monthOfYear);
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel2();
        }
    };

    /**
     * Writes into the same myCalender as date2, then formats the result into lastDate.
     */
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

    private void updateLabel2() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits and separators fixed in yyyy-MM-dd whatever the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        startDate.setText(sdf.format(myCalender.getTime()));
    }
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        lastDate.setText(sdf.format(myCalender.getTime()));
    }

    private ArrayList<ReportFormatBeans> getDataSet() {

        // Rows for this phone number, kept in a field and handed to the recycler adapter once in
        // onCreate.
        newVoterVoiceBeanArrayList = adapter.datauploadReportFormatForCreateReportModule(appMobileNo);
        return newVoterVoiceBeanArrayList;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Only the report type spinner is handled; events from the dialog's department spinner
        // skip this block.
        if (adapterView.getId() == R.id.reportType_Spinner){

            String spinnerItem = reportTypeSpinner.getSelectedItem().toString();

            // "CEO Report" saves local body type 10 and any other type saves 11; the id is then
            // read back from preferences and used to load departments with flag "A".
            if (spinnerItem.equals("CEO Report")) {
                blockId = "10";
                new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);
            } else {
                blockId = "11";
                new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);

            }
            blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();

            listOfDepartmentlist(blockId, "A");

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    //show department List
    public void listOfDepartmentlist(String blodyTypeId, String flag) {
        try {

            list1.clear();
            // list1 is replaced by the query result, and getArrayAdapter reads it from the field,
            // so this assignment must happen before the adapter is built.
            list1 = elecionMasterAdepter.listofDepartment(blodyTypeId, flag);
            if (list1.size() > 0) {
                // Both branches set the adapter, so an empty result still gives a spinner holding
                // only "All".
                deptTypeSpinner.setAdapter(getArrayAdapter());
            } else {

                deptTypeSpinner.setAdapter(getArrayAdapter());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as listOfDepartmentlist, but fills the download dialog's spinner; onOptionsItemSelected
     * must have bound spinner_deptSpinner first.
     */
    public void listOfDepartmentlistForDailogBox(String blodyTypeId, String flag) {
        try {

            list1.clear();
            list1 = elecionMasterAdepter.listofDepartment(blodyTypeId, flag);
            if (list1.size() > 0) {
                spinner_deptSpinner.setAdapter(getArrayAdapter());
            } else {

                spinner_deptSpinner.setAdapter(getArrayAdapter());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayAdapter<String> getArrayAdapter() {
        // LinkedHashSet drops repeated names but keeps first-seen order, and "All" is put first.
        // For example, Health, Works, Health becomes All, Health, Works.
        item = new ArrayList(new LinkedHashSet(list1));
        item.add(0, "All");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
        arrayAdapter.notifyDataSetChanged();
        return arrayAdapter;
    }


    public void createTemplet() throws SQLException {

        final Dialog dialog = new Dialog(this);
        // The title feature has to be requested before setContentView adds content to the dialog's
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_templet);
        dialog.setTitle("Create Templet");
        TextView reportText = (TextView)dialog.findViewById(R.id.reportText);
        reportText.setText("Report Name : "+ reportNameEditText.getText().toString());
        final EditText rowValue = (EditText)dialog.findViewById(R.id.rowValueEt);
        Button addBtn = (Button)dialog.findViewById(R.id.addRowBtn);
        final Button uploadBtn = (Button)dialog.findViewById(R.id.uploadRowBtn);
        ImageView cancel = (ImageView)dialog.findViewById(R.id.cancelImg);

        // The upload label shows the count of records in the row value table reported by
        // getNotuploadedRecord, and it is refreshed after each insert.
        int rowCount = adapter.getNotuploadedRecord(ReportAdapter.TABLE_NAME_RowValue);
        uploadBtn.setText("Upload("+rowCount+")");

        try {
            // Any exception while reading the device id, such as a missing permission, leaves imei
            // as "0".
            telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        }catch (Exception e){
            imei = "0";
        }

        dialog.show();

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stores the typed value with the phone number and device id; only a result
                    // above 0 counts as success and refreshes the label.
                    if (adapter.insertRowValue(rowValue.getText().toString(),appMobileNo,imei)>0){
                        Toast.makeText(context, "Value Inserted Successfully...", Toast.LENGTH_SHORT).show();
                        int rowCount = adapter.getNotuploadedRecord(ReportAdapter.TABLE_NAME_RowValue);
                        uploadBtn.setText("Upload("+rowCount+")");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });

        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the switch runs its listener, which, when a name is present, sets the
                // label to OFF and extraValue back to "0".
                rowValueSwitch.setChecked(false);
                dialog.dismiss();
            }
        });
    }



}
