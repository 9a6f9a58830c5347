/*
 * Lets a user add fields to locally stored report formats, keep the option values of dropdown-type
 * fields, and send both kinds of rows to the server. Choosing a report in the top spinner loads
 * its department and redraws a table of every stored field. The field-type radio group sets a
 * numeric type code; the dropdown type also opens an editor for option values, which are kept in a
 * separate item-master table. Submitting checks the input and refuses a new field once the
 * report's limit query holds more than fourteen rows. It only inserts when the report already has
 * a server id. Upload buttons pass unsent rows to background tasks whose Handlers toast the result
 * and refresh the counts, and the options menu opens a dialog that downloads report formats by
 * office level and department.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ItemMasterBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFieldsBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.DownloadReportFormat;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ReprotcomboUpload;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ReprotfieldUpload;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static android.graphics.Color.BLACK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Acts as its own click listener for the submit and upload buttons and as the check listener for
 * the field-type radio group. It is also the item listener for both the report spinner and the
 * department spinner in the download dialog, and it tells them apart by view id.
 */
public class AddReportField extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    Spinner reportNameSpinner;
    TextView selectReportTextView;
    EditText fieldNameEditText, hintEditText,deptEidtText;
    CheckBox location_chkbox, img_chkbox;
    RadioButton textRadioButton, numberRadioButton, yNRadioButton, dateRadioButton, comboRadioButton;
    EditText comboEditText;
    LinearLayout combovalue,two;
    Button addvalue;
    RadioGroup onemore;
    RadioButton one, more;
    LinearLayout onemore_value;
    LinearLayout showDataLinearLayout2;
    LinearLayout spineUpload;
    RadioGroup tNYNDRadioGroup;
    Button submitButton;
    Button uploadButton, UPload_value;
    TableLayout tableLayout;
    ReportAdapter adapter;
    /**
     * Type code of the chosen field: 1 text, 2 number, 3 date, 4 Y/N, 5 dropdown. It is set in
     * onCheckedChanged, stored with each field row, and decoded the same way in allRows.
     */
    int tnyndId;
    /**
     * Parallel lists filled by showData. Index i of every list describes the same report-field
     * row, and allRows reads them by that shared index.
     */
    List<Integer> idList, fieldTypeList;
    List<String> reportNameList, fieldNameList, groupTypeList;

    /**
     * Parallel lists rebuilt by ShowSpinner; index i holds one option value's stored id, its text
     * and the name of the field it belongs to.
     */
    List<String>Imfield,ImValue;
    List<Integer> Imid;

    /**
     * Group heading for the next inserted field. The value "1" marks the default, ungrouped case,
     * which allRows draws as a blank group cell.
     */
    String subhaed = "1";



    ArrayList<ItemMasterBean> uploadList;
    ArrayList<ReportFieldsBean> uploadList2;

    /**
     * Holds the result of lastServerId in the options menu, falling back to "0" when that returns
     * null.
     */
    String serverid = "0";

    /**
     * Submit mode. 1 takes the group from the group text box; 2 adds the field to the report and
     * group of a tapped table row. Nothing shown sets it back to 1 once a group cell has switched
     * it to 2.
     */
    int spinVal = 1;

    ElecionMasterAdepter elecionMasterAdepter;

    /**
     * spinnervalue holds the name of the report chosen in the top spinner and is the report that
     * dropdown options are saved under. dept and deptId are looked up for that report in
     * onItemSelected.
     */
    String appMobileNo, dept,selectedDept,category, spinnervalue,deptId,distId;
    /**
     * Static, so its value is shared by every instance of this activity. It is reloaded from
     * preferences in onCreate, addvalue and the menu, and set to an office level id in the
     * download dialog.
     */
    static String blockId;
    /**
     * Numeric designation code worked out by Role from the stored designation name and saved with
     * each inserted row.
     */
    int role;
    TextView imidTextView,delete3;
    Button delete2,delete4;
    Context context;
    EditText groupedittext;
    /**
     * value is the option text being added; value1 and value2 are the report name and group taken
     * from the field table in allRows.
     */
    String value, value1, value2;
    Spinner spinner_deptSpinner;

    /**
     * Department names read from the local database, before duplicates are removed in
     * listOfDepartmentlist.
     */
    ArrayList<String> list1 = new ArrayList<>();
    List item = new ArrayList<>();

    /**
     * Receives the result of the report-field upload started from the upload button. what 1 and 2
     * pick the two result toasts, and either way the button label is refreshed with the size of
     * the adapter's pending-field query. A Handler built with no Looper binds to the thread that
     * creates it, here the main thread during activity construction, so it may update views.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    Toast.makeText(AddReportField.this, " No Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    uploadButton.setText("UPLOAD   (" + adapter.datauploadReportFields().size() + ")");
                    break;
                case 2:
                    Toast.makeText(AddReportField.this, "  Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    uploadButton.setText("UPLOAD   (" + adapter.datauploadReportFields().size() + ")");
                    break;

            }



        }
    };

    /**
     * Same pattern as handler2, but for the dropdown-option upload started from UPload_value; it
     * refreshes that button's count of pending item-master rows.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    Toast.makeText(AddReportField.this, " No Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    UPload_value.setText("UPLOAD ("+adapter.datauploadItemmaster().size()+")");
                    break;
                case 2:
                    Toast.makeText(AddReportField.this, "  Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    UPload_value.setText("UPLOAD ("+adapter.datauploadItemmaster().size()+")");
                    break;
            }




        }
    };


    /**
     * Receives the outcome of the report-format download. what 3 toasts success and 1 toasts that
     * nothing came back; other codes are ignored.
     */
    Handler Dwonloadhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case 3:
                    Toast.makeText(AddReportField.this, "DownLoad Sucessfully", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(AddReportField.this, " No DownLoad Record ", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report_field);

        context=this;
        // The database adapters and preference values are created before getId and the listeners
        // because the spinner callbacks and button handlers below read them.
        elecionMasterAdepter= new ElecionMasterAdepter(context);
        adapter = new ReportAdapter(this);
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        blockId=new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
        deptId=new SharedValues(AddReportField.this).loadSharedPreferences_createReportDeptId();
        distId=new SharedValues(context).loadSharedPreference_DistrictId();
        // getId binds every view field; the listener and setText calls that follow would hit null
        // views if it ran later.
        getId();


        /*************************Single or multiple group heading *****************************/

        onemore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked button rather than checkedId. Choosing one
                // resets the heading to the default "1" and hides the group entry area. Choosing
                // more only shows that area, so the group text box supplies the heading at submit.
                switch (onemore.getCheckedRadioButtonId()) {

                    case R.id.one: {
                        subhaed = "1";
                        onemore_value.setVisibility(GONE);
                        break;
                    }
                    case R.id.more: {
                        onemore_value.setVisibility(VISIBLE);
                        break;
                    }
                }

            }
        });


        submitButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        // Initial count of report-field rows waiting for upload, taken from the adapter's upload
        // query.
        uploadButton.setText("UPLOAD(" + adapter.datauploadReportField().size() + ")");


        /***************Report Format ***********************/

       Cursor cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ReportFormat, appMobileNo);

        // This local list shadows the reportNameList field, which showData fills separately. Entry
        // 0 is the "Select Report" placeholder, so Validate's position > 0 check means a real
        // report is chosen. Example: two stored formats give three entries, and positions 1 and 2
        // are the reports.
        List<String> reportNameList = new ArrayList<String>();
        reportNameList.clear();

        reportNameList.add("Select Report");

        // With no stored formats the spinner gets no adapter, so its selected item is null and its
        // position is -1. SpinnerValidate checks for the null, and Validate fails on the position.
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {

                do {
                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFormat.Report_Name)));
                } while (cursor.moveToNext());

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // attaching data adapter to spinner
                reportNameSpinner.setAdapter(dataAdapter);
            }

        } else {
            System.out.println("No data available");
        }

        /**********************Role Function Call*******************/
        Role();

        UPload_value.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                /*********************Upload spinner values**************************/
                uploadList = new ArrayList<ItemMasterBean>();
                // Collects the dropdown-option rows for upload and hands them to the upload task
                // together with handler, which later toasts the result and updates this button's
                // label.
                uploadList=adapter.datauploadcombo();
                new ReprotcomboUpload(AddReportField.this,uploadList,handler).execute();
                try {
                    adapter.open();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });


        /*********************On Click LIstner ****************/
        addvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upload area is shown before validation, so it appears even when the input is
                // rejected.
                spineUpload.setVisibility(VISIBLE);
                UPload_value.setText("UPLOAD SPINNER  (" + adapter.datauploadItemmaster().size() + ")");
                value = comboEditText.getText().toString();
                // SpinnerValidate needs a field name, an option value, a one/more choice and a
                // real report.
                if (SpinnerValidate()==true)
                {
                    // Preferences are read again so the row carries the current mobile number,
                    // local body type and district.
                    appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                    blockId=new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
                    distId=new SharedValues(context).loadSharedPreference_DistrictId();
                    selectedDept=deptEidtText.getText().toString();
                    // Saves one option value under the chosen report (spinnervalue) and the field
                    // name typed above. The department text is taken as shown in deptEidtText,
                    // which onItemSelected fills from the report.
                    adapter.insertItemmaster(value, spinnervalue, fieldNameEditText.getText().toString(), appMobileNo, blockId,distId,role,selectedDept);
                    // The field name is also kept in preferences under the key spinner.
                    new SharedValues(context).saveSharedPreference("spinner",fieldNameEditText.getText().toString());
                    comboEditText.setText("");
                    showDataLinearLayout2.removeAllViews();
                    // Redraws the option list from the item-master table so the new row appears at
                    // once.
                    ShowSpinner();
                    spineUpload.setVisibility(VISIBLE);
                    UPload_value.setText("UPLOAD ("+adapter.datauploadItemmaster().size()+")");
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Please Fill All Fields ",Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and starts ShowReport instead of only returning to the
        // previous activity.
        super.onBackPressed();
        startActivity(new Intent(AddReportField.this,ShowReport.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        // Submit path: first Validate, then the per-report limit, then one of the two insert modes
        // chosen by spinVal, and finally a redraw and a reset of the inputs.
        if(v.getId() == R.id.submit_Button)
        {
            if(Validate()==true)
            {
                // Limit check on the list the adapter returns for the selected report name.
                // Example: 14 rows gives 14 <= 14, so a fifteenth is added; 15 rows fails and the
                // limit toast appears.
                if (adapter.datauploadReportFieldslimit(reportNameSpinner.getSelectedItem().toString()).size()<=14)
                {
                    try {
                        // Opened before the insert and closed again at the end of this branch.
                        adapter.open();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // spinVal 2 means a group cell in the table was tapped. The new field goes
                    // into value1's report under value2's group, and the spinner and the group
                    // text box are ignored for these two values.
                    if (spinVal == 2)
                    {


                        // Validate2 repeats Validate without the report check, because the report
                        // comes from the tapped row.
                        if (Validate2()==true)
                        {
                            subhaed = value2;
                            String chkValue = "0";
                            String imgchk = "0";
                            // The location and image options are stored as the strings "1" or "0".
                            if (location_chkbox.isChecked()) {
                                chkValue = "1";
                            }
                            if (img_chkbox.isChecked()) {
                                imgchk = "1";
                            }
                            // dept comes from onItemSelected; an empty name is stored as NA.
                            if (dept.equals("") || dept.equals(null)) {
                                dept = "NA";
                            }

                            /***************Find ServerId****************/
                            String reportServerId = adapter.getReportServerId(value1);

                            // A server id of "0" means the report format has not reached the
                            // server yet. The field is not inserted, and the toast tells the user
                            // to upload the report first.
                            if (reportServerId.equals("0") || reportServerId == null) {


                                Toast.makeText(context, " Please , Go Back On Create Report Page And Upload Your " + value1 + " Report First..", Toast.LENGTH_LONG).show();


                            } else {
                                // Inserts the field locally only; it reaches the server later
                                // through the upload button.
                                adapter.insertReportFields(value1, fieldNameEditText.getText().toString(), tnyndId, hintEditText.getText().toString(), role,appMobileNo, blockId,distId, subhaed, chkValue, imgchk, dept,reportServerId,deptId);

                            }
                        }
                        else
                        {
                            Toast.makeText(this,"All value Enter",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                        {
                        // Insert Report Field
                        if (Validate()==true)
                        {
                            // In normal mode the group comes from the text box and is also saved
                            // under the preference key headname.
                            subhaed=groupedittext.getText().toString();
                            new SharedValues(context).saveSharedPreference("headname",subhaed);
                            String chkValue = "0";
                            String imgchk = "0";
                            if (location_chkbox.isChecked()) {
                                chkValue = "1";
                            }
                            if (img_chkbox.isChecked()) {
                                imgchk = "1";
                            }

                            // An empty group box falls back to the default group "1", the value
                            // allRows draws as a blank cell.
                            if (groupedittext.getText().toString().length() == 0) {
                                subhaed = "1";
                            } else {
                                subhaed = groupedittext.getText().toString();
                            }
                            if (dept.equals("") || dept.equals(null)) {
                                dept = "NA";
                            }

                            /***************Find ServerId****************/
                            String reportServerId = adapter.getReportServerId(reportNameSpinner.getSelectedItem().toString());

                            if (reportServerId.equals("0") || reportServerId == null) {


                                Toast.makeText(context, " Please , Go Back on Create Report Page And Upload Your " + reportNameSpinner.getSelectedItem().toString() + " Report First..", Toast.LENGTH_LONG).show();


                            } else {
                                adapter.insertReportFields(reportNameSpinner.getSelectedItem().toString(), fieldNameEditText.getText().toString(), tnyndId, hintEditText.getText().toString(), role,appMobileNo, blockId, distId, subhaed, chkValue, imgchk, dept,reportServerId,deptId);

                            }
                            // Writing the group back leaves it in the box, so the fields that
                            // follow share a group until the user edits it. In the empty case this
                            // puts "1" in the box.
                            groupedittext.setText(subhaed);
                        }

                        else
                            {
                            Toast.makeText(this, "Please Enter All Values", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // These steps run after either mode, whether or not a row was inserted: the
                    // count is refreshed, the listing is redrawn, and the field inputs are
                    // cleared.
                    uploadButton.setText("UPLOAD (" + adapter.datauploadReportFields().size() + ")");
                    showDataLinearLayout2.removeAllViews();
                    showData(spinnervalue);
                    fieldNameEditText.setText("");
                    hintEditText.setText("");
                    // Clearing the type group fires onCheckedChanged with no checked button. That
                    // matches no case, so tnyndId and the visible sections stay as they were.
                    tNYNDRadioGroup.clearCheck();
                    adapter.close();


                }

                else

                    {
                    Log.i("validation failed","yes");
                    Toast.makeText(this,"You can't added more than 15 fields..",Toast.LENGTH_SHORT).show();

                }


            }

            else
                {
                Toast.makeText(this, " Please Enter All Values ", Toast.LENGTH_SHORT).show();

            }

        }




        /*******************Upload Data on  report Fields server****************/
        else if (v.getId() == R.id.upload_Button) {


            // Sends the stored report fields to the upload task; handler2 gets the result and
            // refreshes the button count.
            try {
                adapter.open();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            uploadList2 = new ArrayList<ReportFieldsBean>();
            uploadList2 = adapter.datauploadReportField();
            new ReprotfieldUpload(this,uploadList2,handler2 ).execute();
        }
    }




    /*******************************_______get id_______********************************/

    public void getId() {
        // Binds every view the activity uses and attaches the report spinner and the field-type
        // group to this activity's listeners. onCreate must call it before it touches any view
        // field.
        selectReportTextView = (TextView) findViewById(R.id.selectReportTextView);
        reportNameSpinner = (Spinner) findViewById(R.id.reportType_Spinner);
        reportNameSpinner.setOnItemSelectedListener(this);
        // The label is hidden when the spinner reports itself as a scroll container.
        if(reportNameSpinner.isScrollContainer())
        {
            selectReportTextView.setVisibility(View.GONE);
        }


        fieldNameEditText = (EditText) findViewById(R.id.fieldName_EditText);
        deptEidtText=(EditText)findViewById(R.id.dept_edit_text);

        hintEditText = (EditText) findViewById(R.id.hint_EditText);
        location_chkbox = (CheckBox) findViewById(R.id.location_chkbox);
        img_chkbox = (CheckBox) findViewById(R.id.img_chkbox);
        textRadioButton = (RadioButton) findViewById(R.id.text_RadioButton);
        numberRadioButton = (RadioButton) findViewById(R.id.number_RadioButton);
        yNRadioButton = (RadioButton) findViewById(R.id.yn_RadioButton);
        dateRadioButton = (RadioButton) findViewById(R.id.date_RadioButton);

        comboRadioButton = (RadioButton) findViewById(R.id.combo_RadioButton);
        comboEditText = (EditText) findViewById(R.id.combo_EditText);
        addvalue = (Button) findViewById(R.id.add_value);
        combovalue = (LinearLayout) findViewById(R.id.combo_value);
        spineUpload = (LinearLayout) findViewById(R.id.spineUpload);
        onemore_value = (LinearLayout) findViewById(R.id.onemore_value);

        UPload_value = (Button) findViewById(R.id.spinner_value);


        tNYNDRadioGroup = (RadioGroup) findViewById(R.id.TNYD_RadioGroup);
        tNYNDRadioGroup.setOnCheckedChangeListener(this);

        submitButton = (Button) findViewById(R.id.submit_Button);
        uploadButton = (Button) findViewById(R.id.upload_Button);
        // The field listing is a TableLayout even though its layout id names a LinearLayout.
        tableLayout = (TableLayout) findViewById(R.id.showData_LinearLayout);
        showDataLinearLayout2 = (LinearLayout) findViewById(R.id.showData_LinearLayout2);
        two = (LinearLayout) findViewById(R.id.two);
        onemore=(RadioGroup)findViewById(R.id.onemore);
        one=(RadioButton)findViewById(R.id.one);
        more=(RadioButton)findViewById(R.id.more);
        groupedittext=(EditText)findViewById(R.id.group);
    }



  /************Spinner _Data********************/

    private void ShowSpinner() {
        // Rebuilds the three parallel item-master lists from the whole item-master table, not just
        // the selected report's rows, then draws them. With no rows the list area is emptied
        // instead.
        Imid = new ArrayList<Integer>();
        ImValue = new ArrayList<String>();
        Imfield = new ArrayList<String>();


        Imid.clear();
        ImValue.clear();
        Imfield.clear();


        Cursor cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ItemMaster);


        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {

                do {
                    Imid.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMID)));
                    ImValue.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                    Imfield.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMField)));

                } while (cursor.moveToNext());
            }
            // Called only when at least one row exists, so fillTableSpinner never draws a header
            // without data.
            fillTableSpinner(Imid, ImValue,Imfield);


        } else {

            showDataLinearLayout2.removeAllViews();
            System.out.println("No data available");
        }
        cursor.close();
    }


    /*************************Fill Table Spineer Report**********************************/

    private void fillTableSpinner(final List<Integer> Imid, List<String> imValue, List<String> imfield) {

        // Draws a header and then one row per option into showDataLinearLayout2. Each row has
        // weightSum 4 and four children with width 0 and weight 1, so the four columns share the
        // width equally.
        showDataLinearLayout2.removeAllViews();

        imidTextView = new TextView(this);
        TextView imfieldTextView = new TextView(this);
        TextView imvalueTextView = new TextView(this);
        Button delete = new Button(this);
        LinearLayout LL1 = new LinearLayout(this);

        LL1.setWeightSum(4f);
        LL1.setOrientation(LinearLayout.HORIZONTAL);
        imidTextView.setText("SrNo");
        imidTextView.setTextColor(BLACK);
        imidTextView.setTextSize(15);
        imidTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        imidTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        imfieldTextView.setText("Field Name");
        imfieldTextView.setTextColor(BLACK);
        imfieldTextView.setTextSize(15);
        imfieldTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        imfieldTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        imvalueTextView.setText("Spinner Value");
        imvalueTextView.setTextColor(BLACK);
        imvalueTextView.setTextSize(15);
        imvalueTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        imvalueTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        delete.setText(" Delete");
        delete.setTextColor(BLACK);
        delete.setTextSize(15);
        delete.setTypeface(Typeface.SERIF, Typeface.BOLD);
        delete.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        LL1.addView(imidTextView);
        LL1.addView(imfieldTextView);
        LL1.addView(imvalueTextView);
        LL1.addView(delete);
        showDataLinearLayout2.addView(LL1);



        // Rows are numbered from 1 by list position; the stored id is used only for deleting.
        for (int i = 0; i < Imid.size(); i++) {
            // Index is captured on each pass so each delete button removes its own row's id, not
            // the last row's.
            final int Index = i;

            imidTextView = new TextView(this);
            TextView imfieldTextView1 = new TextView(this);
            TextView imvalueTextView1 = new TextView(this);
            delete2 = new Button(this);
            LinearLayout LL11 = new LinearLayout(this);

            LL11.setWeightSum(4f);
            LL11.setOrientation(LinearLayout.HORIZONTAL);

            imidTextView.setText(String.valueOf(i + 1));
            imidTextView.setTextColor(BLACK);
            imidTextView.setTextSize(15);
            imidTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            imidTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));



            imfieldTextView1.setText(""+imfield.get(i));
            imfieldTextView1.setTextColor(BLACK);
            imfieldTextView1.setTextSize(13);
            imfieldTextView1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            imfieldTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));


            imvalueTextView1.setText(""+imValue.get(i));
            imvalueTextView1.setTextColor(BLACK);
            imvalueTextView1.setTextSize(13);
            imvalueTextView1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            imvalueTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));


            delete2.setTextColor(BLACK);
            delete2.setTextSize(13);
            delete2.setText("Delete ");
            delete2.setId(Index);
            delete2.setTypeface(Typeface.SERIF, Typeface.BOLD);
            delete2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            delete2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (delete2.getId() == ((Button) v).getId()) {
                        Toast.makeText(AddReportField.this, "Deleted  " + Index, Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(AddReportField.this, "Deleted  " + Imid.get(Index), Toast.LENGTH_SHORT).show();
                    // Deletes by the stored item-master id, then rebuilds the list from the
                    // database so the numbering closes up.
                    adapter.deleteItemmaster(Imid.get(Index));
                    showDataLinearLayout2.removeAllViews();
                    ShowSpinner();
                }
            });


            LL11.addView(imidTextView);
            LL11.addView(imfieldTextView1);
            LL11.addView(imvalueTextView1);
            LL11.addView(delete2);
            showDataLinearLayout2.addView(LL11);
            // The label is refreshed on each row; after the last pass it holds the current count
            // of pending item-master rows.
            UPload_value.setText("UPLOAD (" + adapter.datauploadItemmaster().size() + ")");
            UPload_value.setVisibility(VISIBLE);

        }


    }

    /*************************************_______ Fill Table_______********************************************/
    private void showData(String reportName) {

        // Replaces the five parallel field lists with new ones. allRows reads these fields rather
        // than parameters, so they must be filled before fillTable runs.
        reportNameList = new ArrayList<>();
        fieldNameList = new ArrayList<>();
        fieldTypeList = new ArrayList<>();
        groupTypeList = new ArrayList<>();
        idList = new ArrayList<>();


        fieldTypeList.clear();
        fieldNameList.clear();
        reportNameList.clear();
        groupTypeList.clear();
        idList.clear();


        Cursor cursor;

        // Both branches read the whole report-fields table, so the listing shows the fields of
        // every report whatever name is passed.
        if (reportName.equals("")) {
            cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ReportFields);
        } else {
            cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ReportFields);
        }



        // Each cursor row is appended to all five lists at the same index; an empty table clears
        // the listing instead.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    idList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFields.ReportField_Id)));
                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.Report_Name)));
                    fieldNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.Field_Name)));
                    fieldTypeList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFields.Field_Type)));
                    groupTypeList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.FGroup)));

                } while (cursor.moveToNext());
            }

            fillTable(idList, reportNameList, fieldTypeList, fieldNameList, groupTypeList);

        } else {

            tableLayout.removeAllViews();
            System.out.println("No data available");
        }
        cursor.close();
    }

    /**
     * Clears the table and redraws the header and then the rows. showData is its only caller, so
     * the parameters are the same lists that allRows reads from the fields.
     */
    private void fillTable(final List<Integer> idList, final List<String> reportNameList, final List<Integer> fieldTypeList, final List<String> fieldNameList, List<String> groupTypeList)
    {

        tableLayout.removeAllViews();

        setHeader();
        allRows();

    }


    /***************************All Rows*************************************/
    private void allRows()
        {
        // One TableRow per stored field, with its cells in the same order as setHeader: number,
        // report, group, field, type, delete.
        for (int i = 0; i < idList.size(); i++)

        {
            final int Index2 = i;

            TableRow head_row = new TableRow(getApplicationContext());
            TextView idTextView = new TextView(this);
            TextView reportNameTextView = new TextView(this);
            TextView fieldNameTextView = new TextView(this);
            TextView fieldTypeTextView = new TextView(this);
            TextView GroupTypeTextView = new TextView(this);
            delete4= new Button(this);


            idTextView.setGravity(Gravity.CENTER);
            reportNameTextView.setGravity(Gravity.CENTER);
            fieldNameTextView.setGravity(Gravity.CENTER);
            fieldTypeTextView.setGravity(Gravity.CENTER);
            GroupTypeTextView.setGravity(Gravity.CENTER);
            delete4.setGravity(Gravity.CENTER);

            idTextView.setText(String.valueOf(i + 1));
            idTextView.setTextColor(BLACK);
            idTextView.setTextSize(15);
            idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);


            reportNameTextView.setText(""+reportNameList.get(i));
            reportNameTextView.setTextColor(BLACK);
            reportNameTextView.setTextSize(13);
            reportNameTextView.setMaxWidth(250);
            reportNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);

            // value1 and value2 are overwritten on every pass of this loop. Tapping a group cell
            // sets them again to that row's report name and group, which the spinVal 2 branch of
            // onClick uses.
            value1=reportNameList.get(i);


            // Group "1" is the default group and is drawn as spaces, which still leaves a cell
            // that can be tapped.
            if ((groupTypeList.get(i).equals("1")))
            {
                GroupTypeTextView.setText("      ");

            }
            else
                {
                GroupTypeTextView.setText(""+groupTypeList.get(i));

            }

            // Like value1, value2 ends up holding the last row's group once the loop is done.
            value2 = groupTypeList.get(i);
            GroupTypeTextView.setTextColor(BLACK);
            GroupTypeTextView.setTextSize(13);
           GroupTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
           // Tapping any group cell hides the section with id two and switches submit into spinVal
           // 2 mode. The report and group used are those of the tapped row.
           GroupTypeTextView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   two.setVisibility(GONE);
                   spinVal = 2;
                   value1 = reportNameList.get(Index2);
                   value2 = groupTypeList.get(Index2);
               }
           });



            fieldNameTextView.setText(""+fieldNameList.get(i));
            fieldNameTextView.setTextColor(BLACK);
            fieldNameTextView.setTextSize(13);
            fieldNameTextView.setMaxWidth(250);



            fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);


            // Decodes the type code set by onCheckedChanged: 1 Text, 2 Number, 3 Date, 4 Y/N, 5
            // Spinner. Any other code leaves the cell empty.
            if ((fieldTypeList.get(i) == 1))
            {
                fieldTypeTextView.setText("Text");
            }

            else if ((fieldTypeList.get(i) == 2))
            {
                fieldTypeTextView.setText("Number");

            }
            else if ((fieldTypeList.get(i) == 3))
            {
                fieldTypeTextView.setText("Date");
            }
            else if ((fieldTypeList.get(i) == 4))
            {
                fieldTypeTextView.setText("Y/N");
            } else if ((fieldTypeList.get(i) == 5)) {
                fieldTypeTextView.setText("Spinner");
            }
            fieldTypeTextView.setTextColor(BLACK);
            fieldTypeTextView.setTextSize(13);
            fieldTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);



            delete4.setTextColor(BLACK);
            delete4.setTextSize(13);
            delete4.setText("Delete ");
            delete4.setId(Index2);
            delete4.setTypeface(Typeface.SERIF, Typeface.BOLD);
            // Deletes the field by its stored id, then reloads the whole listing through showData,
            // which renumbers the rows.
            delete4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {


                    if(delete4.getId()==((Button)v).getId())
                    {
                        Toast.makeText(AddReportField.this, "Deleted  "+Index2, Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(AddReportField.this, "Deleted  "+idList.get(Index2), Toast.LENGTH_SHORT).show();

                    adapter.deletefield(idList.get(Index2));
                    showDataLinearLayout2.removeAllViews();
                    showData("");
                }
            });


            head_row.addView(idTextView);
            head_row.addView(reportNameTextView);
            head_row.addView(GroupTypeTextView);
            head_row.addView(fieldNameTextView);
            head_row.addView(fieldTypeTextView);
            head_row.addView(delete4);
            tableLayout.addView(head_row);



        }
    }

    /*****************************Table Header******************************************/
    private void setHeader()
    {
        // One LayoutParams with a 30 pixel end margin is shared by all six header cells.
        TableRow.LayoutParams marginParam = new TableRow.LayoutParams();
        marginParam.setMarginEnd(30);

        TableRow h_row = new TableRow(this);
        h_row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));


        TextView idTextView = new TextView(this);
        TextView reportNameTextView = new TextView(this);
        TextView GroupTypeTextView = new TextView(this);
        TextView fieldNameTextView = new TextView(this);
        TextView fieldTypeTextView = new TextView(this);
        delete3= new TextView(this);




        idTextView.setText("SrNo");
        idTextView.setTextColor(BLACK);
        idTextView.setTextSize(15);
        idTextView.setGravity(Gravity.CENTER);
        idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        reportNameTextView.setText("Report");
        reportNameTextView.setTextColor(BLACK);
        reportNameTextView.setTextSize(15);
        reportNameTextView.setGravity(Gravity.CENTER);
        reportNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);


        GroupTypeTextView.setText("Group");
        GroupTypeTextView.setTextColor(BLACK);
        GroupTypeTextView.setTextSize(15);
        GroupTypeTextView.setGravity(Gravity.CENTER);
        GroupTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);


        fieldNameTextView.setText("Field");
        fieldNameTextView.setTextColor(BLACK);
        fieldNameTextView.setTextSize(15);
        fieldNameTextView.setGravity(Gravity.CENTER);
        fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);

        fieldTypeTextView.setText("Type");
        fieldTypeTextView.setTextColor(BLACK);
        fieldTypeTextView.setTextSize(15);
        fieldTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);



        delete3.setText("Delete  ");
        delete3.setTextColor(BLACK);
        delete3.setTextSize(15);
        delete3.setGravity(Gravity.CENTER);
        delete3.setTypeface(Typeface.SERIF, Typeface.BOLD);


        h_row.addView(idTextView, marginParam);
        h_row.addView(reportNameTextView, marginParam);
        h_row.addView(GroupTypeTextView, marginParam);
        h_row.addView(fieldNameTextView,marginParam);
        h_row.addView(fieldTypeTextView,marginParam);
        h_row.addView(delete3,marginParam);
        tableLayout.addView(h_row);

    }


    /***************************Validation*****************************************/

    private boolean SpinnerValidate()
    {
        // Checks every condition instead of stopping at the first, so all missing inputs get their
        // error marks or toasts in one tap. It returns true only when all of them pass.
        boolean status = true;
        if (TextUtils.isEmpty(fieldNameEditText.getText().toString()))
        {
            fieldNameEditText.setError("Please Insert Value Here");
            status = false;
        }

        if (TextUtils.isEmpty(comboEditText.getText().toString()))
        {
            comboEditText.setError("Please Add Value Here");
            status = false;
        }

        // -1 is the RadioGroup value for no checked button.
        if (onemore.getCheckedRadioButtonId() == -1)
        {
            Toast.makeText(context, "Please Select Type..", Toast.LENGTH_SHORT).show();
            status = false;
        }

        // The null check covers a spinner with no adapter; the placeholder text covers position 0.
        if (reportNameSpinner.getSelectedItem() == null || reportNameSpinner.getSelectedItem().toString().equals("Select Report"))
        {
            Toast.makeText(context, "Report Name Not Selected , Please Select it..", Toast.LENGTH_LONG).show();

            status = false;
        }



        return status;
    }

    private boolean Validate()
    {
        // The nested checks stop at the first missing input and show only its toast, in this
        // order: report, field name, type, hint. Example: with a report chosen but an empty field
        // name, only "Enter field name" appears.
        boolean status = false;
        if (reportNameSpinner.getSelectedItemPosition() > 0)
        {
            if (fieldNameEditText.getText().toString().length() > 0)
            {

                // getCheckedRadioButtonId returns -1 when nothing is checked, so > 0 means some
                // type has been picked.
                if (tNYNDRadioGroup.getCheckedRadioButtonId() > 0) {
                    if (hintEditText.getText().toString().length() > 0) {
                        status = true;

                    } else {
                        Toast.makeText(this, "Enter Hint", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(this, "Please select any one field type", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(this, "Enter field name", Toast.LENGTH_SHORT).show();

            }

        } else {
            Toast.makeText(this, "Select report", Toast.LENGTH_SHORT).show();

        }

        return status;
    }



    private boolean Validate2()
    {
            // Same chain as Validate from the field name onward, used when the report comes from a
            // tapped table row.
            boolean status = false;
            if (fieldNameEditText.getText().toString().length() > 0)
            {

                if (tNYNDRadioGroup.getCheckedRadioButtonId() > 0) {
                    if (hintEditText.getText().toString().length() > 0) {
                        status = true;

                    } else {
                        Toast.makeText(this, "Enter Hint", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(this, "Please select any one field type", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(this, "Enter field name", Toast.LENGTH_SHORT).show();

            }

        return status;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Also receives the department spinner from the download dialog, so the view id decides
        // which case applies.
        if(adapterView.getId() == R.id.reportType_Spinner) {
            // A real report loads the field listing, records the report name for dropdown options,
            // and fills the department name and id from the database. Position 0 only redraws the
            // listing and keeps the previous spinnervalue and dept.
            if (reportNameSpinner.getSelectedItemPosition() > 0) {
                showData(reportNameSpinner.getItemAtPosition(i).toString());
                spinnervalue = reportNameSpinner.getItemAtPosition(i).toString();
                dept=adapter.getDeptName(spinnervalue);
                deptId=adapter.getDeptIDReportWise(spinnervalue);
                deptEidtText.setText(dept);

            } else {

                showData("");
            }
        }else if(adapterView.getId() == R.id.deptType_Spinner){
             // Picks up the department chosen in the download dialog; the download button reads
             // the spinner again before using it.
             selectedDept =adapterView.getSelectedItem().toString();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
        {

        }

    /************************* RadioGroup value change****************************/
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {

        // Switches on the group's checked id. The four plain types hide the option editor and
        // list, and show the option upload button only when pending item-master rows exist. The
        // dropdown type shows the editor and draws the stored options.
        switch (tNYNDRadioGroup.getCheckedRadioButtonId())
    {

    case R.id.text_RadioButton: {


        combovalue.setVisibility(GONE);
        tnyndId = 1;
        if(adapter.datauploadItemmaster().size()>0)
        {

            UPload_value.setText("UPLOAD (" + adapter.datauploadItemmaster().size() + ")");
            UPload_value.setVisibility(VISIBLE);
        }
        else {
            UPload_value.setVisibility(View.GONE);
        }


        showDataLinearLayout2.setVisibility(GONE);
        break;

    }
        case R.id.number_RadioButton:{

            combovalue.setVisibility(GONE);
            tnyndId=2;

            if(adapter.datauploadItemmaster().size()>0)
            {



                UPload_value.setText("UPLOAD (" + adapter.datauploadItemmaster().size() + ")");
                UPload_value.setVisibility(VISIBLE);

            }
            else {
                UPload_value.setVisibility(View.GONE);
            }
            showDataLinearLayout2.setVisibility(GONE);
            break;
        }
        case R.id.yn_RadioButton:{
            combovalue.setVisibility(GONE);
            // Y/N is code 4 and date is code 3; the codes do not follow the order of the cases
            // here.
            tnyndId=4;

            if(adapter.datauploadItemmaster().size()>0)
            {

                UPload_value.setText("UPLOAD (" + adapter.datauploadItemmaster().size() + ")");
                UPload_value.setVisibility(VISIBLE);
            }
            else {
                UPload_value.setVisibility(View.GONE);
            }
            showDataLinearLayout2.setVisibility(GONE);
            break;
        }
        case R.id.date_RadioButton:
        {
            combovalue.setVisibility(GONE);
            tnyndId=3;

            if(adapter.datauploadItemmaster().size()>0)
            {

                UPload_value.setText("UPLOAD (" + adapter.datauploadItemmaster().size() + ")");
                UPload_value.setVisibility(VISIBLE);
            }

            else {
                UPload_value.setVisibility(View.GONE);
            }
            showDataLinearLayout2.setVisibility(GONE);


            break;
        }

        case R.id.combo_RadioButton: {
            showDataLinearLayout2.setVisibility(VISIBLE);
            combovalue.setVisibility(VISIBLE);
            tnyndId=5;
            // Draws the stored options straight away so the user sees existing values before
            // adding more.
            ShowSpinner();


            break;
        }


    }

    }

    /*******************************_______Role_________********************************/

    public void Role() {

        // Maps the stored designation name to the numeric role saved with every row. Matching is
        // exact and case-sensitive, and any other name falls to the default 16. Example: "B.D.O"
        // gives 13 and "CEO" gives 20.
        String Category_subcat = new SharedValues(context).loadSharedPreferences_DesigName();
        category = Category_subcat;
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        switch (category) {
            case ("Gramsevak"):
                role = 1;
                break;
            case ("Asst.Junior Engineer"):
                role = 2;
                break;
            case ("Junior Engineer"):
                role = 3;
                break;
            case ("Asst Project Officer"):
                role = 4;
                break;
            case ("Accountant(IAY)"):
                role = 5;
                break;
            case ("Extension Officer"):
                role = 6;
                break;
            case ("Deputy Engineer(Works)"):
                role = 7;
                break;
            case ("Senior Assistant(Works)"):
                role = 8;
                break;
            case ("Accountant(MREGS)"):
                role = 9;
                break;
            case ("Account Officer"):
                role = 10;
                break;
            case ("Office Superintendent"):
                role = 11;
                break;
            case ("A.B.D.O"):
                role = 12;
                break;
            case ("B.D.O"):
                role = 13;
                break;
            case ("Project Director"):
                role = 14;
                break;
            case ("CEO"):
                role = 20;
                break;

            default:
                role=16;
        }


    }



    /*****************________Option Menu________*********************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download_report2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**********************Option Menu Item************************************/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Whatever menu item is chosen, the code below runs and opens the download dialog.
        if (item.getItemId() == R.id.download)
        {

        }

        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        blockId=new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();

        // An empty local body type from preferences becomes "0".
        if(blockId.equals("")|| blockId=="" )
        {
             blockId="0";
        }
        distId=new SharedValues(context).loadSharedPreference_DistrictId();
        // serverid is kept as "0" when lastServerId returns null; it is not passed to the download
        // below.
        serverid = adapter.lastServerId();

        if (serverid == null)
        {
            serverid = "0";
        }
        else
        {
            serverid = adapter.lastServerId();
        }


        final Dialog dialog = new Dialog(AddReportField.this);
        dialog.setContentView(R.layout.custome_dialog);
        dialog.setTitle("Download By");

        final Spinner officeType = (Spinner) dialog.findViewById(R.id.spinner_officeLevel);
        Button download_btn = (Button) dialog.findViewById(R.id.download_btn);
        spinner_deptSpinner=(Spinner) dialog.findViewById(R.id.spinner_deptSpinner);
        spinner_deptSpinner.setOnItemSelectedListener(this);
        // Selecting an office level maps it to a local body type id (Zilla Parishad 10, Panchayat
        // Samiti 11, Gram Panchayat 12) and reloads the department list for that id. Any other
        // name keeps the current blockId.
        officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedOfcType = parent.getSelectedItem().toString();

                if(selectedOfcType.equals("Select Office Level")){
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                }else{
                    if(selectedOfcType.equals("Zilla Parishad")){
                        blockId="10";
                    }else if(selectedOfcType.equals("Panchayat Samiti")){
                        blockId="11";
                    }else if(selectedOfcType.equals("Gram Panchayat")){
                        blockId="12";
                    }
                    listOfDepartmentlist(blockId,"A");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialog.show();


        download_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A null selection means the department spinner holds no list yet, so the download
                // is refused and the dialog stays open.
                if (spinner_deptSpinner.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                    return;
                }
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                selectedDept=spinner_deptSpinner.getSelectedItem().toString();
                distId=new SharedValues(context).loadSharedPreference_DistrictId();
                // Downloads with the role from Role, the blockId set by the office level choice,
                // the current district and the chosen department, which may be All.
                // Dwonloadhandler toasts the outcome.
                new DownloadReportFormat( AddReportField.this,Dwonloadhandler,role,appMobileNo, blockId,distId,selectedDept).execute("");

                dialog.dismiss();
            }
        });

        return super.onOptionsItemSelected(item);
    }

    //list Department
    public void listOfDepartmentlist(String lbTypeId,String Gradetype){
        // Removes duplicate department names while keeping the first-seen order, then puts All at
        // the top. Example: Health, Water, Health becomes All, Health, Water. Both branches do the
        // same, so an empty result gives a list holding only All. Any exception is printed and
        // leaves the spinner as it was.
        try {
            list1.clear();
            list1 = elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if (list1.size() > 0) {
                item = new ArrayList<String>(new LinkedHashSet<String>(list1));
                item.add(0,"All");
                // This local adapter shadows the ReportAdapter field of the same name for the rest
                // of the block.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(adapter);

            }else{
                item = new ArrayList<String>(new LinkedHashSet<String>(list1));
                item.add(0,"All");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(adapter);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
