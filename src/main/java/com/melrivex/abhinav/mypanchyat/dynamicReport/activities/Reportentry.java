package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatValueBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatValueBean2;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ActiveDownloadReportFormat;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.DownloadReportField;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.DownloadReportItemmaster;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ReprotformatValue;
import com.melrivex.abhinav.mypanchyat.simple_java.GPSTracker;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The activity-level item listener is registered on the report name spinner in onCreate, but
 * onItemSelected only records a value when the calling spinner's id is the department spinner id;
 * the empty onClick satisfies the View.OnClickListener interface, since every button gets its own
 * anonymous listener.
 */
public class Reportentry extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener{
    Context context;
    /**
     * Parallel lists filled by showData: position i in reportNamefildList, reportNamehit,
     * mainhead, latlongList and imageList, together with fieldTypeList, describes the same field
     * row. They are static, so they are shared by every instance of this activity, and each
     * showData call replaces them with new lists.
     */
    static List<String> demo,  reportNamefildList,reportNamehit, mainhead, latlongList, imageList;
    TextView idTextView, reportNameTextView, fieldNameTextView, reportFor_TextView, group;
    /**
     * Inputs read by Submit. fillTable adds each text input in field order while building the
     * table, and each list spinner adds one more entry only at its first counted selection, so the
     * list grows as the user makes choices.
     */
    static  List<EditText> etList;
    /**
     * spinner to spinner14 are the fifteen slot spinners for ungrouped list fields; the slot
     * number z picks which one a field uses (z = 1 uses spinner, z = 15 uses spinner14).
     */
    Spinner spinner, spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10, spinner11, spinner12, spinner13, spinner14,spinner_deptSpinner;
    Button Sumbit, Upload, show;
    ReportAdapter adapter;
    ArrayList<ReportFormatValueBean> uploadList;
    String fieldName, frist, spnrValue;
    String desigId, category;
    int role;
    /**
     * Field type codes acted on by fillTable and Submit: 1 plain text, 2 number keyboard, 3 date
     * and time input type, 4 yes/no text limited to three characters, 5 drop-down list. Any other
     * code gets no row in the table.
     */
    static List<Integer> fieldTypeList;
    String appMobileNo, blockId, distId, AppName, dept,selectedDept;
    String Villege = "Puned";
    /**
     * z numbers the ungrouped list fields in the order fillTable meets them and selects their
     * slot, so only the first fifteen such fields get a row. x counts slot values stored by Submit
     * and is never reset.
     */
    public int z = 0, x = 0, s=0;
    /**
     * good turns to 12 once Submit stores a list field, and each Submit starts it at 0. s counts
     * the text fields passed by one Submit. j numbers rows within a group, and k marks that the
     * first grouped row has been laid out.
     */
    int spinnerok = 0, good = 0, j = 1, k = 0;
    /**
     * Field name held by each slot. fillTable sets spN to the name of the N-th ungrouped list
     * field; Submit compares every field name against all fifteen in order, so a slot that
     * fillTable never set keeps the initial string shown here.
     */
    String sp1 = "sp1", sp2 = "sp1", sp3 = "sp1", sp4 = "sp1", sp5 = "sp1", sp6 = "sp1", sp7 = "sp1", sp8 = "sp1", sp9 = "sp1", sp10 = "sp1", sp11 = "sp1", sp12 = "sp1", sp13 = "sp1", sp14 = "sp1", sp15 = "sp1";
    /**
     * Chosen text of each slot spinner, written by that spinner's listener after the first counted
     * selection. Submit stores spvN as the value of the field named spN, so a slot whose spinner
     * was never changed stores the initial string shown here.
     */
    String spv1 = "v1", spv2 = "v1", spv3 = "v1", spv4 = "v1", spv5 = "v1", spv6 = "v1", spv7 = "v1", spv8 = "v1", spv9 = "v1", spv10 = "v1", spv11 = "v1", spv12 = "v1", spv13 = "v1", spv14 = "v1", spv15 = "v1";
    /**
     * Ids of the field rows in cursor order; fillTable loops over its size, so it must hold as
     * many entries as the other parallel lists.
     */
    List<Integer> idList;
    /**
     * Input of the row fillTable is building. Each row creates a new one, so after the loop this
     * is the input of the last row; the spinner listeners and updateLabel both act on whatever
     * input it holds at the time they run.
     */
    EditText values;
    String value;
    String name;
    ElecionMasterAdepter elecionMasterAdepter;
    TableLayout dataView;
    String spivalue;
    ImageView reportImage;
    /**
     * Holds the picked date; the date listener writes year, month and day into it before
     * updateLabel formats it.
     */
    Calendar myCalender;
    ProgressDialog progressDialog;
    LocationManager locationManager;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera result
     * from a gallery result.
     */
    private static final   int REQUEST_CAMERA = 1888;
    private static final   int SELECT_FILE = 1889;
    /**
     * Last picked or captured image after resizeBitmap, shown in reportImage and encoded into
     * workImgString.
     */
    Bitmap photo;
    /**
     * Remembers which dialog choice was made, so onRequestPermissionsResult can start the same
     * action once storage permission is granted.
     */
    String userChoosenTask;

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, as Calendar.MONTH expects, so it is copied without
            // adjustment before updateLabel writes the date into the current input.
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, monthOfYear);
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    /**
     * onCreate reads preferences first, because showData filters fields by reprtSpnrVal and Role
     * must set role before any Submit stores rows; showData must also run before imageAndLatLong,
     * which reads the lists it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportentry);
        context = this;
        // One ReportAdapter serves the whole activity: field rows, item master rows, stored values
        // and images all go through it.
        adapter = new ReportAdapter(this);
        elecionMasterAdepter=new ElecionMasterAdepter(context);
        AppName= new SharedValues(this).loadSharedPreferences_name();
        // The stored ward value replaces the initial village string and is sent with every upload.
        Villege= new SharedValues(getApplicationContext()).loadSharedPreferences_WardNo();
        // Name of the report being filled; it labels the screen, selects which field rows showData
        // loads and is stored with each inserted value.
        reprtSpnrVal=new SharedValues(getApplicationContext()).loadSharedPreferences_cardview();
        reportFor_TextView = (TextView) findViewById(R.id.reportFor_TextView);
        chkLocation =(CheckBox) findViewById(R.id.chkLocation);
        reportImage=(ImageView) findViewById(R.id.reportImage);
        reportFor_TextView.setText("Report For :-" + reprtSpnrVal);
        myCalender = Calendar.getInstance();
        reportNameSpinner = (Spinner) findViewById(R.id.reportFor_Spinner);
        // The activity itself handles selections on this spinner, so they go to onItemSelected at
        // the bottom of the class.
        reportNameSpinner.setOnItemSelectedListener(this);
        Upload = (Button)findViewById(R.id.UPLOAD_Button);
        Sumbit = (Button)findViewById(R.id.SUBMIT_Button);
        dataView = (TableLayout) findViewById(R.id.dataView);
        show = (Button)findViewById(R.id.show);
        imag_layout=(LinearLayout)findViewById(R.id.imag_layout);
        // Set to 1 only by Dwonloadfieldhandler after the report fields were downloaded; any other
        // start leaves it at 0.
        flage= getIntent().getIntExtra("flage",0);
        // After the report fields were downloaded, fetch the item master as well
        if (flage==1){
            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
            blockId= new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
            distId= new SharedValues(context).loadSharedPreference_DistrictId();
            dept = new SharedValues(context).loadSharedPreferences_createReportDept();
            reprtSpnrVal=new SharedValues(getApplicationContext()).loadSharedPreferences_cardview();
            // The item master download reports to DwonloadItemMasterhandler, which restarts the
            // activity without the extra, so this download runs once per field download rather
            // than on every start.
            new DownloadReportItemmaster(this, DwonloadItemMasterhandler, appMobileNo, blockId, distId,reprtSpnrVal,dept).execute("");
        }
        // Role sets role and desigId; role is stored with every row Submit inserts, and desigId is
        // sent by the report format download in the menu.
        Role();
        // The label shows how many rows Datafromvalue2 returns at this moment; Submit, Upload and
        // the upload handler refresh it the same way.
        Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
        setOnclickToView();
        // category is read again here although Role has just loaded the same preference.
        category = new SharedValues(context).loadSharedPreferences_Category();
        // Builds the form for the current report; with no field rows the table is left untouched
        // and the static lists stay empty.
        showData(reprtSpnrVal);

        // Shows the location checkbox and the image picker only when the first field row asks for
        // them.
        imageAndLatLong();



    }

    /**
     * Wires the two buttons: Submit stores the entered values as local rows, Upload sends all
     * stored rows as one record. Both rely on the lists and slot fields that fillTable and the
     * spinner listeners have filled.
     */
    private void setOnclickToView() {
////  ::::::::::::::::::::::::::::: SUMBMIT Button    ::::::::::::::::::::::::::::::::::::
        Sumbit.setOnClickListener(new View.OnClickListener() {
            // Submit does nothing at all when the size check below fails, without any message, so
            // the user sees no response until every list field has been chosen.
            @Override
            public void onClick(View v) {
                // good and s are reset per click so each Submit starts with text fields read by
                // position and the text counter at zero.
                s = 0; good = 0;
                spivalue=new SharedValues(context).loadSharedPreferences_spinner();

                // Each text input is added once while the table is built, and each list field
                // adds one more entry at its first counted change. The check therefore passes
                // once every list field has been chosen, however often a choice was changed.
                if (etList.size()==reportNamefildList.size()) {
                    // The picked image is saved once per Submit, and every row of this Submit
                    // carries the same image id. Without a picture, the initial workImgString is
                    // saved instead.
                    String  imgId=adapter.saveImageIntoTable(workImgString);
                    // Fields are matched by name against the fifteen spinner slots first. Only a
                    // field that matches no slot name and is not a grouped list field is treated
                    // as a text field.
                    for (int i = 0; i < reportNamefildList.size(); i++) {

                        // Slot 1 owns the field named sp1; its value is the last choice made in
                        // spinner, kept in spv1, and x counts one more stored slot value.
                        if (sp1.equals(reportNamefildList.get(i).toString())){
                            value = spv1; x++;
                            // A group value of "1" marks an ungrouped field, whose name is stored
                            // alone.
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                // The group and field names are joined as in the other branches.
                                // For example, group "A" and field "B" give "A(B)".
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            // The adapter is opened before every insert; a failure to open is only
                            // printed, and the insert below is still attempted.
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            // The mobile number is reloaded from preferences before each insert,
                            // so a change saved elsewhere is picked up without restarting.
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            // One row per field: report name, field label, value, mobile number,
                            // role, image id and the current coordinates, which stay "0" unless
                            // the location box was checked.
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            // Refreshing after each insert means the label rises by one for each
                            // field stored in this Submit, for example from 0 to 4 for a
                            // four-field report.
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            // From here on in this submit, good stays 12, so every later text field
                            // goes to the last branch.
                            good = 12;
                        } else if (sp2.equals(reportNamefildList.get(i).toString())) {
                            value = spv2;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp3.equals(reportNamefildList.get(i).toString())) {
                            value = spv3;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp4.equals(reportNamefildList.get(i).toString())) {
                            value = spv4;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert  Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp5.equals(reportNamefildList.get(i).toString())) {
                            value = spv5;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp6.equals(reportNamefildList.get(i).toString())) {
                            value = spv6;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp7.equals(reportNamefildList.get(i).toString())) {
                            value = spv7;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp8.equals(reportNamefildList.get(i).toString())) {
                            value = spv8;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert  Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp9.equals(reportNamefildList.get(i).toString())) {
                            value = spv9;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp10.equals(reportNamefildList.get(i).toString())) {
                            value = spv10;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp11.equals(reportNamefildList.get(i).toString())) {
                            value = spv11;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp12.equals(reportNamefildList.get(i).toString())) {
                            value = spv12;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp13.equals(reportNamefildList.get(i).toString())) {
                            value = spv13;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert  Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp14.equals(reportNamefildList.get(i).toString())) {
                            value = spv14;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (sp15.equals(reportNamefildList.get(i).toString())) {
                            value = spv15;x++;
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait  few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            good = 12;
                        } else if (fieldTypeList.get(i) == 5 && !mainhead.get(i).equals("1")) {
                            // A grouped list field is read from its own spinner, whose id is the
                            // field position.
                            value = ((Spinner) dataView.findViewById(i)).getSelectedItem().toString();
                            // Grouped fields are always labelled "group(field)" because this
                            // branch is only reached when the group is not "1".
                            fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                            // Like the slot branches, this switches later text fields to the
                            // counter-based lookup below.
                            good = 12;
                        }  else if (good == 0) {

                            // For fields [text, text, list], i = 0 and i = 1 read etList.get(0)
                            // and etList.get(1), the two text inputs in field order.
                            value = etList.get(i).getText().toString();
                            // An empty input is not stored; the user is told which position was
                            // left blank, and the other fields of this Submit are still stored.
                            if (!value.equals("") && !value.equals(null)) {
                                if (mainhead.get(i).equals("1")) {
                                    fieldName = reportNamefildList.get(i).toString();
                                } else {
                                    fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                                }
                                try {
                                    adapter.open();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                                adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                                Toast.makeText(Reportentry.this, " wait few second insert Sucessfully", Toast.LENGTH_SHORT).show();
                                // s counts text fields passed, stored or skipped. The last branch
                                // uses it to pick its input.
                                Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");s++;
                            } else {
                                // The number shown is the zero-based position, so a blank third
                                // field is reported as 2 while the table labels that row 3.
                                Toast.makeText(context, "Please Insert Value of'" + i + "' EditBox", Toast.LENGTH_SHORT).show();
                                // s still advances for a skipped field, so the counter-based
                                // branch below keeps pointing at the right input.
                                s++;
                            }
                        } else {
                            // After a list field, etList no longer lines up with field positions,
                            // because list entries were appended after all text inputs during
                            // fillTable.
                            if (mainhead.get(i).equals("1")) {
                                fieldName = reportNamefildList.get(i).toString();
                            } else {
                                fieldName = mainhead.get(i).toString() + "(" + reportNamefildList.get(i).toString() + ")";
                            }
                            // s is the number of text fields already passed, which is also the
                            // index of this text input in etList. For fields [text, list, text], i
                            // = 0 reads etList.get(0) and sets s to 1, i = 1 stores the slot value
                            // and sets good to 12, and i = 2 reads etList.get(1), the second text
                            // input. Unlike the branch above, an empty input is stored here
                            // without a prompt.
                            value = etList.get(s).getText().toString();
                            try {
                                adapter.open();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                            adapter.insertReportFieldsValue(reprtSpnrVal,fieldName,value,appMobileNo,role,imgId,stringLatitude,stringLongitude);
                            Toast.makeText(Reportentry.this, " insert  Sucessfully", Toast.LENGTH_SHORT).show();
                            Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");s++;
                        }
                    }
                }
            }
        });

//   ::::::::::::::::::::::::: UPLOAD Button   :::::::::::::::::::::::::::::::::
        Upload.setOnClickListener(new View.OnClickListener() {
            // Upload turns the rows returned by Datafromvalue2 into a single
            // ReportFormatValueBean2 whose field1 to field15 pairs hold field label and value,
            // then starts the upload task. Any exception, including get(0) on an empty result, is
            // caught and printed, so nothing is sent in that case.
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<ReportFormatValueBean2> arrayList = new ArrayList<>();
                    uploadList = new ArrayList<>();
                    // The new list made on the line above is replaced at once by the adapter's
                    // result, whose size is also what the Upload label shows.
                    uploadList = adapter.Datafromvalue2();
                    // A single bean gathers every stored row, so all of them, even rows from
                    // several Submits, go out as one record.
                    ReportFormatValueBean2 r = new ReportFormatValueBean2();
                    // idd records how many field slots were filled, so the padding loop below
                    // starts right after them.
                    int idd = uploadList.size();
                    // i runs from 1 so the name "field" + i matches the setter names; row i - 1
                    // goes into fieldi. Rows past the fifteenth match no branch and are left out,
                    // so with 17 rows only the first 15 are sent.
                    for (int i = 1; i <= uploadList.size(); i++) {
                        String Field = "field" + String.valueOf(i);
                        String FieldID = uploadList.get(i - 1).getField_Name();
                        String value = uploadList.get(i - 1).getValue();
                        if (Field.equals("field1")) {
                            r.setField1Id(FieldID);
                            r.setField1(value);
                        }
                        else if (Field.equals("field2")) {
                            r.setField2Id(FieldID);
                            r.setField2(value);
                        }
                        else if (Field.equals("field3")) {
                            r.setField3Id(FieldID);
                            r.setField3(value);
                        }
                        else if (Field.equals("field4")) {
                            r.setField4Id(FieldID);
                            r.setField4(value);
                        }
                        else if (Field.equals("field5")) {
                            r.setField5Id(FieldID);
                            r.setField5(value);
                        }
                        else if (Field.equals("field6")) {
                            r.setField6Id(FieldID);
                            r.setField6(value);
                        }
                        else if (Field.equals("field7")) {
                            r.setField7Id(FieldID);
                            r.setField7(value);
                        }
                        else if (Field.equals("field8")) {
                            r.setField8Id(FieldID);
                            r.setField8(value);
                        }
                        else if (Field.equals("field9")) {
                            r.setField9Id(FieldID);
                            r.setField9(value);
                        }
                        else if (Field.equals("field10")) {
                            r.setField10Id(FieldID);
                            r.setField10(value);
                        }
                        else if (Field.equals("field11")) {
                            r.setField11Id(FieldID);
                            r.setField11(value);
                        }
                        else if (Field.equals("field12")) {
                            r.setField12Id(FieldID);
                            r.setField12(value);
                        }
                        else if (Field.equals("field13")) {
                            r.setField13Id(FieldID);
                            r.setField13(value);
                        }
                        else if (Field.equals("field14")) {
                            r.setField14Id(FieldID);
                            r.setField14(value);
                        }
                        else if (Field.equals("field15")) {
                            r.setField15Id(FieldID);
                            r.setField15(value);
                        }
                    }
                    // Unused slots are set to empty strings. With 3 rows this loop sets field4 to
                    // field15; with 15 or more rows it does not run.
                    for (int i = idd +1 ; i <= 15; i++) {
                        String Field = "field" + String.valueOf(i);
                        if (Field.equals("field1")) {
                            r.setField1Id("");
                            r.setField1("");
                        } else if (Field.equals("field2")) {
                            r.setField2Id("");
                            r.setField2("");
                        } else if (Field.equals("field3")) {
                            r.setField3Id("");
                            r.setField3("");
                        } else if (Field.equals("field4")) {
                            r.setField4Id("");
                            r.setField4("");
                        } else if (Field.equals("field5")) {
                            r.setField5Id("");
                            r.setField5("");
                        } else if (Field.equals("field6")) {
                            r.setField6Id("");
                            r.setField6("");
                        } else if (Field.equals("field7")) {
                            r.setField7Id("");
                            r.setField7("");
                        } else if (Field.equals("field8")) {
                            r.setField8Id("");
                            r.setField8("");
                        } else if (Field.equals("field9")) {
                            r.setField9Id("");
                            r.setField9("");
                        } else if (Field.equals("field10")) {
                            r.setField10Id("");
                            r.setField10("");
                        } else if (Field.equals("field11")) {
                            r.setField11Id("");
                            r.setField11("");
                        } else if (Field.equals("field12")) {
                            r.setField12Id("");
                            r.setField12("");
                        } else if (Field.equals("field13")) {
                            r.setField13Id("");
                            r.setField13("");
                        } else if (Field.equals("field14")) {
                            r.setField14Id("");
                            r.setField14("");
                        } else if (Field.equals("field15")) {
                            r.setField15Id("");
                            r.setField15("");
                        }
                    }

                    // Report name, mobile number, coordinates, image, role and id are all taken
                    // from the first row only, so they describe that row's Submit.
                    r.setReport_Name(uploadList.get(0).getReport_Name());
                    r.setAppMobileNo(uploadList.get(0).getAppMobileNo());
                    r.setLatitude(uploadList.get(0).getLat());
                    r.setLongitude(uploadList.get(0).getLng());
                    // The first row holds the image id returned by saveImageIntoTable; getImage
                    // looks up the stored image data with it.
                    String img= adapter.getImage(uploadList.get(0).getImg());
                    r.setImage(img);
                    r.setRole(String.valueOf(uploadList.get(0).getROLE()));
                    r.setId(String.valueOf(uploadList.get(0).getVALUE_ServerId()));
                    appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                    blockId= new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
                    // An empty local body id is sent as "0".
                    if (blockId.equals("") || blockId =="") {blockId="0";}
                    distId= new SharedValues(context).loadSharedPreference_DistrictId();
                    r.setDistId(distId);
                    r.setBlockId(blockId);
                    // Form id and group are sent as the fixed string "na" for every upload.
                    r.setFormId("na");
                    r.setFGroup("na");
                    r.setName(AppName);
                    r.setVillage(Villege);
                    arrayList.add(r);
                    // The task reports back to handler below with what 10 or 20, and both codes
                    // refresh the Upload label.
                    new ReprotformatValue(Reportentry.this, arrayList, handler).execute();
                    // This refresh runs as soon as the task is started, so it shows the count
                    // before the upload has finished; the handler updates it again.
                    Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                    try {
                        // The adapter is opened again after the upload is started; a failure is
                        // only printed.
                        adapter.open();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


   /**
    * Loads the field rows of one report into the static parallel lists and builds the form from
    * them. The lists are replaced on each call, so earlier positions never mix with the new
    * report.
    */
   private void showData(String cardview) {


        reportNamefildList = new ArrayList<>();
        reportNamehit = new ArrayList<>();
       fieldTypeList=new ArrayList<Integer>();
        mainhead = new ArrayList<>();
        latlongList = new ArrayList<>();
        imageList= new ArrayList<>();
        idList = new ArrayList<Integer>();

        fieldTypeList.clear();
        reportNamefildList.clear();
        reportNamehit.clear();
        mainhead.clear();
        imageList.clear();
        latlongList.clear();
        Cursor cursor;
        // Both branches make the same call; the report name, empty or not, is passed straight to
        // getTablesDataform.
        if(cardview.equals("")){
            cursor = adapter.getTablesDataform(ReportAdapter.TABLE_NAME_ReportFields,cardview);
        }else {
            cursor = adapter.getTablesDataform(ReportAdapter.TABLE_NAME_ReportFields,cardview);
        }

        // With no rows, fillTable is not called and the lists stay empty; imageAndLatLong then
        // fails on get(0) and catches the exception, so neither the location box nor the image
        // picker is shown.
        if(cursor.getCount()>0){
            if (cursor.moveToFirst()) {
                do {

                    // Each column is appended in the same pass, which keeps position i aligned
                    // across all seven lists.
                    idList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFields.ReportField_Id)));
                    reportNamehit.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.hint)));
                    reportNamefildList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.Field_Name)));
                    fieldTypeList.add(cursor.getInt(cursor.getColumnIndex(BaseColoumn.ReportFields.Field_Type)));
                    mainhead.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.FGroup)));
                    latlongList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.ChkBox)));
                    imageList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ReportFields.ImgChkBox)));

                } while (cursor.moveToNext());
            }

           // fillTable gets the same lists, so its loop and Submit's loop use the same positions.
           fillTable(idList,reportNamefildList,reportNamehit,fieldTypeList,mainhead);
        }
        // The cursor is closed whether or not any rows were read.
        cursor.close();
    }
    int flage;
    /**
     * Container for the location checkbox and image picker; imageAndLatLong makes it visible when
     * the first field row asks for either.
     */
    LinearLayout  imag_layout;

    /**
     * Builds the header row and one row per field position, choosing a slot spinner, a grouped
     * spinner or a typed text input by group and type. It also creates the rule Submit depends on:
     * etList holds text inputs in field order first, and list fields join it only once chosen.
     */
    private void fillTable(final  List<Integer> idList,List < String > reportNamefildList, List<String> reportNamehit, List<Integer> fieldTypeList, List<String> mainhead) {
        // demo records "yes" for every text input built and "no" for every counted spinner choice.
        demo = new ArrayList<>();
        // etList is made new here, so inputs of an earlier form cannot be read by Submit.
        etList = new ArrayList<>();
        etList.clear();
        // Old rows are removed before the header is added, so building the form again does not
        // stack a second table.
        dataView.removeAllViews();

        idTextView = new TextView(this);
        group=new TextView(this);
        reportNameTextView = new TextView(this);
        fieldNameTextView = new TextView(this);
        TextView values1 = new TextView(this);

        // Fresh slot spinners are made here, and each one used is replaced again when its slot is
        // reached in the loop.
        spinner = new Spinner(this);
        spinner1 = new Spinner(this);
        spinner2 = new Spinner(this);
        spinner3 = new Spinner(this);
        spinner4 = new Spinner(this);
        spinner5 = new Spinner(this);
        spinner6 = new Spinner(this);
        spinner7 = new Spinner(this);
        spinner8 = new Spinner(this);
        spinner9 = new Spinner(this);
        spinner10 = new Spinner(this);
        spinner11 = new Spinner(this);
        spinner12 = new Spinner(this);
        spinner13 = new Spinner(this);
        spinner14 = new Spinner(this);


        // The header row splits a weight sum of 4.0 as 0.6 + 0.9 + 1.1 + 1.2 = 3.8, leaving a
        // little free space at the end of the row.
        LinearLayout LL1 = new LinearLayout(this);
        LL1.setWeightSum(4.0f);
        LL1.setOrientation(LinearLayout.HORIZONTAL);

        idTextView.setText("SrNo");
        idTextView.setTextColor(Color.BLACK);
        idTextView.setTextSize(15);
        idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        idTextView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f));

        group.setText(" Group");
        group.setTextColor(Color.BLACK);
        group.setTextSize(13);
        group.setTypeface(Typeface.SERIF, Typeface.BOLD);
        group.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f));

        fieldNameTextView.setText("Field");
        fieldNameTextView.setTextColor(Color.BLACK);
        fieldNameTextView.setTextSize(14);
        fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        fieldNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.1f));

        values1.setText("Values");
        values1.setTextColor(Color.BLACK);
        values1.setTextSize(15);
        values1.setTypeface(Typeface.SERIF, Typeface.BOLD);

        values1.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));

        LL1.addView(idTextView);
        LL1.addView(group);
        LL1.addView(fieldNameTextView);
        LL1.addView(values1);
        dataView.addView(LL1);
        // The loop runs over idList, so all the lists passed in must be at least as long as
        // idList.
        for (int i = 0; i < idList.size(); i++) {

            String one="1";
            // "1" in the group column marks an ungrouped field; every other value is shown as a
            // group name.
            if (mainhead.get(i).equals(one)) {
                idTextView = new TextView(this);

                group = new TextView(this);
                reportNameTextView = new TextView(this);
                fieldNameTextView = new TextView(this);
                // A new input is made for every ungrouped row, list rows included, so a list row's
                // spinner listener later adds the input that was newest when that listener runs.
                values = new AutoCompleteTextView(this);

                LinearLayout LL11 = new LinearLayout(this);
                LL11.setWeightSum(4.0f);
                LL11.setOrientation(LinearLayout.HORIZONTAL);

                // Row labels are the one-based position, so field 0 shows as 1.
                idTextView.setText(String.valueOf(i + 1));
                idTextView.setTextColor(Color.BLACK);
                idTextView.setTextSize(15);
                idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                idTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));

                group.setText(" ");
                group.setTextColor(Color.BLACK);
                group.setTextSize(13);
                group.setTypeface(Typeface.SERIF, Typeface.BOLD);
                group.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f));

                fieldNameTextView.setText("" + reportNamefildList.get(i));
                fieldNameTextView.setTextColor(Color.BLACK);
                fieldNameTextView.setTextSize(12);
                fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                fieldNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));


                // Each ungrouped list field takes the next slot number z, and only the block whose
                // number equals z runs. A sixteenth such field matches no block and gets no row at
                // all.
                if (fieldTypeList.get(i) == 5) {
                    z++;
                    if (z == 1) {
                        spinner = new Spinner(this);
                        // Every slot writes its field name to the same preference key, so the name
                        // of the last ungrouped list field is the one left in it.
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp1 = reportNamefildList.get(i);
                        // The cursor asks the item master for rows by this field's name, unlike
                        // grouped spinners, which read the whole item master table.
                        Cursor cursor = adapter.getTablesDataim(sp1);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        // "Select" sits at position 0, so the spinner starts on it and a real
                        // choice means moving off it.
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    // The adapter is rebuilt after each item is added; only the
                                    // last one, holding every item, stays on the spinner. With no
                                    // item rows, the spinner gets no adapter.
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        // Weight 1.3 for the spinner beside 0.5 + 0.9 + 1.2 for the other views
                        // adds up to the row's weight sum of 4.0.
                        spinner.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner);
                        dataView.addView(LL11);
                        // A Spinner reports its initial selection once it is laid out, so count
                        // skips that first call and only later choices are counted.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // spinnerok is set to 1 by every counted spinner choice and to 2
                                // by every text input built.
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner.getSelectedItem().toString(); spv1 = spinner.getSelectedItem().toString();
                                    // The first choice adds whatever `values` holds, the last
                                    // input built, only to keep etList the same size as the field
                                    // list. Submit takes the list value from spv1, not from this
                                    // entry.
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    // Slots 2 to 15 repeat slot 1's steps with their own spinner, name field spN
                    // and value field spvN; spinner1 backs slot 2, so each spinner number is one
                    // below its slot number.
                    if (z == 2) {
                        spinner1 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp2 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp2);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner1.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner1.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner1);
                        dataView.addView(LL11);
                        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner1.getSelectedItem().toString(); spv2 = spinner1.getSelectedItem().toString() ;
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 3) {
                        spinner2 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp3 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp3);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner2.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner2.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner2);
                        dataView.addView(LL11);
                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner2.getSelectedItem().toString(); spv3 = spinner2.getSelectedItem().toString() ;
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 4) {
                        spinner3 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp4 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp4);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner3.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner3.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner3);
                        dataView.addView(LL11);
                        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner3.getSelectedItem().toString(); spv4 = spinner3.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 5) {
                        spinner4 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp5 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp5);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue))) ;
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner4.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner4.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner4);
                        dataView.addView(LL11);
                        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner4.getSelectedItem().toString(); spv5 = spinner4.getSelectedItem().toString() ;
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 6) {
                        spinner5 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp6 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp6);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner5.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner5.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner5);
                        dataView.addView(LL11);
                        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner5.getSelectedItem().toString(); spv6 = spinner5.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 7) {
                        spinner6 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp7 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp7);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner6.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner6.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner6);
                        dataView.addView(LL11);
                        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1;demo.add("no");
                                    spnrValue = spinner6.getSelectedItem().toString(); spv7 = spinner6.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 8) {
                        spinner7 = new Spinner(this);

                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp8 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp8);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner7.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner7.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner7);
                        dataView.addView(LL11);
                        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){
                                    spinnerok = 1; demo.add("no");
                                    spnrValue = spinner7.getSelectedItem().toString(); spv8 = spinner7.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 9) {
                        spinner8 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp9 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp9);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner8.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner8.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner8);
                        dataView.addView(LL11);
                        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){
                                    spinnerok = 1;demo.add("no");
                                    spnrValue = spinner8.getSelectedItem().toString(); spv9 = spinner8.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 10) {
                        spinner9 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp10 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp10);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner9.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner9.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner9);
                        dataView.addView(LL11);
                        spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner9.getSelectedItem().toString(); spv10 = spinner9.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 11) {
                        spinner10 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner", reportNamefildList.get(i));
                        sp11 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp11);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner10.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner10.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner10);
                        dataView.addView(LL11);
                        spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner10.getSelectedItem().toString(); spv11 = spinner10.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 12) {
                        spinner11 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp12 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp12);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner11.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner11.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner11);
                        dataView.addView(LL11);
                        spinner11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner11.getSelectedItem().toString(); spv12 = spinner11.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 13) {
                        spinner12 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp13 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp13);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner12.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner12.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner12);
                        dataView.addView(LL11);
                        spinner12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){
                                    spinnerok = 1;demo.add("no");
                                    spnrValue = spinner12.getSelectedItem().toString(); spv13 = spinner12.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 14) {
                        spinner13 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp14 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp14);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner13.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner13.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner13);
                        dataView.addView(LL11);
                        spinner13.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner13.getSelectedItem().toString(); spv14 = spinner13.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }
                    if (z == 15) {
                        spinner14 = new Spinner(this);
                        new SharedValues(context).saveSharedPreference("spinner",reportNamefildList.get(i));
                        sp15 = reportNamefildList.get(i);
                        Cursor cursor = adapter.getTablesDataim(sp15);
                        List<String> reportNameList = new ArrayList<String>();
                        reportNameList.clear();
                        reportNameList.add("Select");
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner14.setAdapter(arrayAdapter);
                                } while (cursor.moveToNext());
                            }
                        } else {
                            System.out.println("No data available");
                        }
                        cursor.close();
                        spinner14.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(spinner14);
                        dataView.addView(LL11);
                        spinner14.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            int count = 0;
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(count>=1){spinnerok = 1; demo.add("no");
                                    spnrValue = spinner14.getSelectedItem().toString(); spv15 = spinner14.getSelectedItem().toString();
                                    if (count == 1) etList.add(values);
                                }
                                count++;
                            }
                            public void onNothingSelected(AdapterView<?> adapterView) {}
                        });
                    }

                } else {
                    // Type 1: a plain text input whose hint comes from the field row.
                    if (fieldTypeList.get(i) == 1) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        // The input's id is its field position; grouped spinners use the same
                        // rule, so ids stay distinct within the table.
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        // Every text type adds its input to etList here, in field order, which
                        // Submit's index logic depends on.
                        demo.add("yes");
                        etList.add(values);
                    }
                    // Type 2: same as type 1, but the number input type brings up a number-only
                    // keyboard.
                    if (fieldTypeList.get(i) == 2) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_NUMBER); // Use a number-only keyboard
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);

                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                    // Type 3: a text input with the date and time input type.
                    if (fieldTypeList.get(i) == 3) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_DATETIME);
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                    // Type 4: at most three characters, and the key listener accepts only the
                    // characters of "yesno", so "yes" and "no" can be typed but so can other mixes
                    // of those letters.
                    if (fieldTypeList.get(i) == 4) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_TEXT);
                        values.setFilters( new InputFilter[] {new InputFilter.LengthFilter(3)});
                        values.setKeyListener(DigitsKeyListener .getInstance("yesno"));
                        values.setId(i);
                        // This type uses a fixed hint instead of the one from the field row.
                        values.setHint("only yes?no ");
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                }
            } else {

                // Grouped fields: the group name is shown only on the first row of each run of the
                // same group, and rows are numbered within the group.
                idTextView = new TextView(this);
                reportNameTextView = new TextView(this);
                fieldNameTextView = new TextView(this);
                group=new TextView(this);
                values = new AutoCompleteTextView(this);
                LinearLayout LL11 = new LinearLayout(this);
                LL11.setWeightSum(4.0f);
                LL11.setOrientation(LinearLayout.HORIZONTAL);

                idTextView.setText(String.valueOf(i + 1));
                idTextView.setTextColor(Color.BLACK);
                idTextView.setTextSize(15);
                idTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                idTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));

                // k is 0 until the first grouped row of the table has been laid out, so that row
                // always shows its group name and starts numbering at the current j, which begins
                // at 1.
                if(k==0){
                    group.setText( mainhead.get(i)+" :");
                    group.setTextColor(Color.BLACK);
                    group.setTextSize(13);
                    group.setTypeface(Typeface.SERIF, Typeface.BOLD);
                    group.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f));

                    fieldNameTextView.setText(j+"> " +reportNamefildList.get(i));
                    fieldNameTextView.setTextColor(Color.BLACK);
                    fieldNameTextView.setTextSize(15);
                    fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                    fieldNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));

                    j++;
                    frist = mainhead.get(i);
                    k++;
                }else {
                    // frist holds the group of the previous grouped row, and it keeps that value
                    // across ungrouped rows in between; groups A, A, B are numbered 1, 2, 1, while
                    // A, ungrouped, A continues as 1 and 2.
                    if (mainhead.get(i).equals(frist)) {
                        group.setText("     ");
                        group.setTextColor(Color.BLACK);
                        group.setTextSize(13);
                        group.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        group.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f));

                        fieldNameTextView.setText(j + "> " + reportNamefildList.get(i));
                        fieldNameTextView.setTextColor(Color.BLACK);
                        fieldNameTextView.setTextSize(15);
                        fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        fieldNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));

                        j++;
                        frist = mainhead.get(i);
                    } else {
                        // A new group restarts numbering at 1 and shows its name.
                        j = 1;
                        group.setText( mainhead.get(i)+" :");
                        group.setTextColor(Color.BLACK);
                        group.setTextSize(13);
                        group.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        group.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f));

                        fieldNameTextView.setText(j + "> " + reportNamefildList.get(i));
                        fieldNameTextView.setTextColor(Color.BLACK);
                        fieldNameTextView.setTextSize(15);
                        fieldNameTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        fieldNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));

                        j++;
                        frist = mainhead.get(i);
                    }
                }

                // A grouped list field gets a spinner of its own, whose id is the field position.
                // It does not take one of the fifteen slots, so Submit finds it by that id.
                if (fieldTypeList.get(i) == 5) {
                    // This local spinner hides the field named spinner; its id is the field
                    // position, which Submit uses to find it with findViewById.
                    final Spinner spinner = new Spinner(this);
                    spinner.setId(i);

                    // Grouped spinners list every row of the item master table, not only rows for
                    // this field.
                    Cursor cursor = adapter.getTablesData(ReportAdapter.TABLE_NAME_ItemMaster);

                    List<String> reportNameList = new ArrayList<String>();
                    reportNameList.clear();
                    reportNameList.add("Select");
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {


                                reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ItemMaster.IMValue)));

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportNameList);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner.setAdapter(arrayAdapter);

                            } while (cursor.moveToNext());
                        }
                    } else {
                        System.out.println("No data available");
                    }
                    cursor.close();


                    spinner.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                    LL11.addView(idTextView);
                    LL11.addView(group);
                    LL11.addView(fieldNameTextView);
                    LL11.addView(spinner);
                    dataView.addView(LL11);
                    // This listener keeps no slot value; Submit reads the selected item straight
                    // from the spinner, so whatever it shows at Submit time is stored, even
                    // "Select".
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        int count = 0;
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (count >= 1) {
                                spinnerok = 1;demo.add("no");
                                spnrValue = spinner.getSelectedItem().toString();
                                if (count == 1) etList.add(values);
                            }
                            count++;
                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // Text types in grouped rows are built exactly as in ungrouped rows, with the
                    // same types, ids and etList order.
                    if (fieldTypeList.get(i) == 1) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                    if (fieldTypeList.get(i) == 2) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_NUMBER); // Use a number-only keyboard
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);

                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                    if (fieldTypeList.get(i) == 3) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_DATETIME);
                        values.setId(i);
                        values.setHint("" + reportNamehit.get(i));
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                    if (fieldTypeList.get(i) == 4) {
                        spinnerok = 2;
                        values.setTextColor(Color.BLACK);
                        values.setTextSize(13);
                        values.setInputType(InputType.TYPE_CLASS_TEXT);
                        values.setFilters( new InputFilter[] {new InputFilter.LengthFilter(3)});
                        values.setKeyListener(DigitsKeyListener .getInstance("yesno"));
                        values.setId(i);
                        values.setHint("only yes?no ");
                        values.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        values.setLayoutParams(new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
                        LL11.addView(idTextView);
                        LL11.addView(group);
                        LL11.addView(fieldNameTextView);
                        LL11.addView(values);
                        dataView.addView(LL11);
                        demo.add("yes");
                        etList.add(values);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Going back leaves through super and then also opens Totalfillreport and finishes; any
     * failure there is only printed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try{
            startActivity(new Intent(this,Totalfillreport.class));
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Maps the category preference to role and desigId: each listed category gets the numbers 1 to
     * 15 in the order shown, and any other text gets 16. A null category makes the String switch
     * throw NullPointerException, which onCreate does not catch.
     */
    public void Role() {
        category = new SharedValues(context).loadSharedPreferences_Category();
        desigId = new SharedValues(context).loadSharedPreferences_DesigId();
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        switch (category) {
            case "Gramsevak":
                role = 1;
                desigId = "1";
                break;
            case "Asst.Junior Engineer":
                role = 2;
                desigId = "2";
                break;
            case "Junior Engineer":
                role = 3;
                desigId = "3";
                break;
            case "Asst Project Officer":
                role = 4;
                desigId = "4";
                break;
            case "Accountant(IAY)":
                role = 5;
                desigId = "5";
                break;
            case "Extension Officer":
                role = 6;
                desigId = "6";
                break;
            case "Deputy Engineer(Works)":
                role = 7;
                desigId = "7";
                break;
            case "Senior Assistant(Works)":
                role = 8;
                desigId = "8";
                break;
            case "Accountant(MREGS)":
                role = 9;
                desigId = "9";
                break;
            case "Account Officer":
                role = 10;
                desigId = "10";
                break;
            case "Office Superintendent":
                role = 11;
                desigId = "11";
                break;
            case "A.B.D.O":
                role = 12;
                desigId = "12";
                break;
            case "B.D.O":
                role = 13;
                desigId = "13";
                break;
            case "Project Director":
                role = 14;
                desigId = "14";
                break;
            case "CEO":
                role = 15;
                desigId = "15";

                break;
            default:
                role = 16;
                desigId = "16";

                break;

        }

    }

    /**
     * Writes the date held in myCalender into the current input as year-month-day with two-digit
     * month and day; Locale.US keeps the digits Western whatever the device language.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        values.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Replaced in onCreate by the report chosen earlier; this initial value is only seen if that
     * runs later.
     */
    String reprtSpnrVal = "report";
    CheckBox  chkLocation;
    GPSTracker gpsTracker;
    /**
     * Coordinates stored with each row; they stay "0" unless the location box is checked and a fix
     * is found.
     */
    String stringLatitude = "0", stringLongitude ="0";
    Location location;
    Spinner reportNameSpinner;

    /**
     * Shows the location checkbox and the image picker when the first field row's checkbox and
     * image columns hold "1"; only row 0 is read for both. If no field rows were loaded, get(0)
     * throws and the catch leaves both hidden.
     */
    public void imageAndLatLong(){
        try {

            if(latlongList.get(0).equals("1")){
                imag_layout.setVisibility(View.VISIBLE);
                chkLocation.setVisibility(View.VISIBLE);
                chkLocation.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A location is taken each time the box becomes checked; unchecking it
                        // keeps the last coordinates, so they are still stored with later rows.
                        if (chkLocation.isChecked()) {
                            try {
                                gpsTracker = new GPSTracker(com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.this);
                                location = gpsTracker.getLocation();
                                // Without a fix, the user is told and the previous coordinates,
                                // "0" at first, remain in use.
                                if (location != null) {
                                    stringLatitude = String.valueOf(location.getLatitude());
                                    stringLongitude = String.valueOf(location.getLongitude());
                                } else {
                                    Toast.makeText(com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.this, "Failed to getting location", Toast.LENGTH_SHORT)
                                            .show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
            if(imageList.get(0).equals("1")){
                imag_layout.setVisibility(View.VISIBLE);
                reportImage.setVisibility(View.VISIBLE);
                // Tapping the image opens the photo dialog; the result comes back through
                // onActivityResult.
                reportImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayDialog();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Result of the item master download started in onCreate: 5 for success, 6 for no records.
     * Both restart the activity without the flage extra, so the new instance builds the form with
     * the fresh item master and does not download again.
     */
    Handler DwonloadItemMasterhandler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {

                case 5:
                    Toast.makeText(Reportentry.this, "Download Item Master  from Sucessfully", Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(context,com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.class));
                    finish();
                    break;
                case 6:
                    Toast.makeText(Reportentry.this, " No Download Record Item master" , Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(context,com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.class));
                    finish();
                    break;

            }
        }
    };
    /**
     * Fills the department spinner with the distinct departments for the given type and grade,
     * keeping first-seen order and putting "All" first; for X, Y, X the list becomes All, X, Y.
     * Both branches do the same work, and any exception is only printed.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        try{
            list1.clear();
            list1=elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if(list1.size()>0) {
                item =new ArrayList<String>(new LinkedHashSet(list1));
                item.add(0,"All");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                arrayAdapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(arrayAdapter);
            }else{
                item=new ArrayList<String>(new LinkedHashSet(list1));
                item.add(0,"All");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                arrayAdapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(arrayAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
}
    /**
     * list1 holds the raw department list; item holds the deduplicated list with "All" added,
     * which backs the department spinner.
     */
    ArrayList<String> list1=new ArrayList<String>();
    List<String> item = new ArrayList<>();
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download_reportactive, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The first menu item downloads report formats with the desigId set by Role and the fixed
     * string "GAD"; the second downloads the fields of the current report for the saved
     * department, using appMobileNo as last loaded. Each reports through its own Handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==R.id.downloadReportsactive){
            appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
            blockId= new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
            distId= new SharedValues(context).loadSharedPreference_DistrictId();
            new ActiveDownloadReportFormat(this, Dwonloadhandler, desigId,appMobileNo,blockId,distId,"GAD").execute("");
        }else
        if (item.getItemId()==R.id.downloadReportField){
            distId= new SharedValues(context).loadSharedPreference_DistrictId();
            dept = new SharedValues(context).loadSharedPreferences_createReportDept();
            blockId= new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
            new DownloadReportField(this, Dwonloadfieldhandler, appMobileNo, blockId, distId,reprtSpnrVal,dept).execute(" ");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Result of the report format download: 1 restarts the activity so the new formats are used, 2
     * only shows a message.
     */
    Handler Dwonloadhandler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    Toast.makeText(Reportentry.this, "DownLoad from Sucessfully", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context,com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.class));
                    finish();
                    break;
                case 2:
                    Toast.makeText(Reportentry.this, " No DownLoad Record form " , Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * Result of the report field download: 3 restarts the activity with flage set to 1, which
     * makes onCreate fetch the item master next; 4 only shows a message.
     */
    Handler Dwonloadfieldhandler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {

                case 3:
                    Toast.makeText(Reportentry.this, "Download Report Field Sucessfully", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(context,com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.class).putExtra("flage",1);
                    startActivity(intent);
                    finish();
                    break;
                case 4:
                    Toast.makeText(Reportentry.this, " No Download Record Field "  , Toast.LENGTH_SHORT).show();

                    break;

            }
        }
    };

    //  ::::::::::::::   Handler to UPLOAD Report   ::::::::::::::::::::

    Handler handler = new Handler() {
        // Result of the upload task: 10 and 20 show different messages, and both refresh the
        // stored row count on the Upload label.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    Toast.makeText(Reportentry.this, " No Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                    break;
                case 20:
                    Toast.makeText(Reportentry.this, "  Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    Upload.setText("UPLOAD (" + adapter.Datafromvalue2().size() + ")");
                    break;

            }
        }
    };

    /**
     * Offers camera, gallery or cancel. The storage permission check runs on every choice, Cancel
     * included; when it is not yet granted, the choice is kept in userChoosenTask and resumed in
     * onRequestPermissionsResult.
     */
    private void displayDialog() {
        final CharSequence[] items = { "Take Photo", "Choose from Library",
                "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                boolean  result = Utility.checkPermission(com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Reportentry.this);
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Without an output file, the camera app returns only a small thumbnail in the result's "data"
     * extra, which onCaptureImageResult reads.
     */
    private void cameraIntent()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens a chooser for any image type; the picked content Uri comes back in the result data.
     */
    private void galleryIntent()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);

    }

    /**
     * 123 is Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE; when the first permission is
     * granted, the action chosen in displayDialog is started. A denial or any other code does
     * nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case  123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if(userChoosenTask.equals("Choose from Library"))
                        galleryIntent();
                }
                break;
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery keeps the previous image and
     * workImgString.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    /**
     * If data is null or loading fails, bm stays null, resizeBitmap returns null, the image view
     * is cleared, and BitMapToString catches the failure, shows a message and returns null, which
     * becomes the new workImgString.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm=null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        photo = resizeBitmap(bm);
        reportImage.setImageBitmap(photo);
        workImgString=BitMapToString(photo);

    }
    /**
     * Encoded image saved by Submit through saveImageIntoTable; it keeps this initial string until
     * an image is picked or captured.
     */
    String workImgString="0";
    /**
     * Saves the camera thumbnail as a JPEG at quality 90 under external storage, named by the
     * current time in milliseconds, then shows and encodes the resized thumbnail. Write failures
     * are only printed and do not stop the image from being used.
     */
    private void onCaptureImageResult(Intent data)
    {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        photo = resizeBitmap(thumbnail);
        reportImage.setImageBitmap(photo);
        workImgString=BitMapToString(photo);
    }

    /**
     * Scales any bitmap to 200 by 200: all three size cases set the same target, so the aspect
     * ratio is not kept. A 400 by 100 image gets xScale 0.5 and yScale 2.0. A null input returns
     * null.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        //create a new canvas...
        Canvas itemCanvas = new Canvas();
        Bitmap bitmapI = null;
        if (bitmap != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int NewHeight = 0, NewWidth = 0;

            if (height > width) {
                NewHeight = 200;
                NewWidth = 200;

            }
            if (width > height) {
                NewHeight = 200;
                NewWidth = 200;

            }
            if (width == height) {
                NewHeight = 200;
                NewWidth = 200;
            }
            float xScale = ((float) NewWidth) / width;
            float yScale = ((float) NewHeight) / height;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.preScale(xScale, yScale);
            // createBitmap with the scale matrix makes the scaled copy, and filtering is on for
            // smoother results; the drawing onto itemCanvas below does not change bitmapI.
            bitmapI = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    scaleMatrix, true);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            itemCanvas.drawBitmap(bitmapI, scaleMatrix, paint);

        }
        return bitmapI;
    }

    /**
     * Checks read access to external storage before camera or gallery use. Below API 23 access
     * comes from the manifest, so it returns true; from API 23 it returns true only if already
     * granted, and otherwise starts a request, with a reason dialog first when the system advises
     * one, and returns false.
     */
    public static class Utility {
        public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

        @TargetApi(16)
        public static boolean checkPermission(final Context context)
        {
            int currentAPIVersion = Build.VERSION.SDK_INT;
            if(currentAPIVersion >= 23) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("External storage permission is necessary");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            }
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        ActivityCompat.requestPermissions((Activity)context, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                    // Returning false makes displayDialog wait; the chosen action is started later
                    // from onRequestPermissionsResult if the user grants access.
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Encodes the bitmap as PNG and then Base64; PNG is lossless, so the quality value 100 is
     * ignored. Base64.DEFAULT inserts line breaks into long output. A null bitmap throws inside
     * the try, so the method shows a message and returns null.
     */
    private String BitMapToString(Bitmap photo){
        String temp1=null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            temp1 = Base64.encodeToString(b, Base64.DEFAULT);
        }catch (Exception e){
            Toast.makeText(Reportentry.this, "Please select Image Only From Gallery", Toast.LENGTH_SHORT).show();


        }
        return temp1;
    }
    /**
     * Only records the chosen department when the selection comes from the department spinner's
     * id; selections on the report name spinner fall through and do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId()==R.id.spinner_deptSpinner){
            selectedDept=parent.getSelectedItem().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
