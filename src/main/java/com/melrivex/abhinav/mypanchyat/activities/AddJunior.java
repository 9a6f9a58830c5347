/*
 * Lets the user record the mobile numbers and names of juniors or members in the local database,
 * list them, upload pending ones and download existing ones. Values copied from SharedValues in
 * onCreate supply the location, category and designation stamped onto each record. The
 * staff/member radio choice sets keyword, which decides both the TYPE saved and which records
 * showData lists. A save runs setJuniorValue, then validate, then addJunior, which updates a known
 * number or inserts a new one. Uploads and downloads run as web-service tasks that report back to
 * the shared handler, whose message codes choose the dialog shown.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.AddJuniorWS;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadAddJuniorWS;
import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Single-screen activity that also handles clicks on the add and upload buttons, which
 * getAllViewsId registers with it.
 */
public class AddJunior extends AppCompatActivity implements View.OnClickListener {
    /**
     * Copies of session values read once by getAllSharedValue. categoryName and desigName decide
     * which controls show and who may add members, and the ids are stamped onto every saved
     * record.
     */
    String userRegistrationNo, strDevId, keyword, desigName, desigId, councilId, councilName,
            deptId, categoryName, deptName, categoryId, localBodyTypeId, localBodyTypeName,
            districtId, districtName, villageName, vilageId;
    TextView textView11;
    EditText refnoEditText, refnameEditText, wardNo;
    Button addrefButton, updaterefButton;
    LinearLayout showJuniorLinearLayout, desigLayout, mainLayout;
    Context context;
    EzmcAdapter ezmcAdapter;
    CheckWiFiConnection checkWiFiConnection;
    AddJuniorBeans addJuniorBeans;
    /**
     * Records of the current keyword, refreshed by showData and drawn row by row by
     * showJuniorData.
     */
    ArrayList<AddJuniorBeans> addJuniorBeansArrayList;

    RadioGroup RadioBtn;

    private FragmentManager mFragmentManager;

    /**
     * Designation labels for each office level. The position in these arrays gives designationId,
     * so reordering them changes the role id saved with a record.
     */
    String[] ZParray = {"President/अध्यक्ष", "Vice-President/उपाध्यक्ष", "Secretary/सचिव", "Member/सदस्य"};
    String[] PSarray = {"Chairman/सभापती", "Vice-Chairman/उपसभापती ", "Secretary/सचिव", "Member/सदस्य"};
    String[] GParray = {"Sarpanch/सरपंच", "Upsarpanch/उपसरपंच", "Secretary/सचिव", "Member/सदस्य"};

    Spinner select_office_level, designation;
    String officeLevel;
    String designationvalue;
    /**
     * One-based position in the designation spinner, e.g. position 0 (President, Chairman or
     * Sarpanch) gives 1.
     */
    int designationId;

    /**
     * Set by the member radio button. When true, onClick only adds records for the CEO, Gramsevak
     * or Block Devlopment Officer designations.
     */
    boolean isMember = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_junior);

        // context must be assigned before getAllSharedValue and the adapter are created, since
        // both build their helpers from it.
        context = this;
        ezmcAdapter = new EzmcAdapter(context);

        // Shared values load first because the category check below reads categoryName. Views must
        // be bound before getNotUploadedRecordCount sets the upload button label.
        getAllSharedValue();
        getAllViewsId();

        checkWiFiConnection = new CheckWiFiConnection(context);

        // The registration number is stamped on each bean as AppMobileNo and sent with both
        // download requests.
        userRegistrationNo = ezmcAdapter.getUserRegNo();
        getNotUploadedRecordCount();

        // Only the Officer/Staff and ZP/PS/GP Member categories keep the entry form. Any other
        // category hides the inputs, list and buttons and shows textView11 instead.
        if (!categoryName.equals("Officer/Staff")
                && !categoryName.equals("ZP/PS/GP Member")) {
            refnoEditText.setVisibility(View.GONE);
            refnameEditText.setVisibility(View.GONE);
            showJuniorLinearLayout.setVisibility(View.GONE);
            addrefButton.setVisibility(View.GONE);
            updaterefButton.setVisibility(View.GONE);
            textView11.setVisibility(View.VISIBLE);
        }


        // These three labels must match the strings setDesignation compares against, or no
        // designation list is loaded for that level.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        select_office_level.setAdapter(adapter);
        select_office_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Each office-level choice reloads the designation list with the labels for that
                // level.
                officeLevel = parent.getItemAtPosition(position).toString();
                setDesignation(officeLevel);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        designation.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designationvalue = parent.getItemAtPosition(position).toString();
                // Stores both the label and its one-based id so setJuniorValue can save them
                // together.
                designationId = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        //this code will all time shown the data
        showData();
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the layout views and registers this activity as click listener. The upload button is
     * bound through the id uploadrefButton, which is the id onClick tests.
     */
    private void getAllViewsId() {

        mainLayout = (LinearLayout) findViewById(R.id.mainLayoutOfAddJunior);
        textView11 = (TextView) findViewById(R.id.textView11);
        addrefButton = (Button) findViewById(R.id.addrefButton);
        RadioBtn = (RadioGroup) findViewById(R.id.status);
        updaterefButton = (Button) findViewById(R.id.uploadrefButton);
        wardNo = (EditText) findViewById(R.id.wardNo);
        refnoEditText = (EditText) findViewById(R.id.refnoEditText);
        refnameEditText = (EditText) findViewById(R.id.refNameEditText);

        select_office_level = (Spinner) findViewById(R.id.select_office_level);
        designation = (Spinner) findViewById(R.id.designation);
        desigLayout = (LinearLayout) findViewById(R.id.desiLayout);

        addrefButton.setOnClickListener(this);
        updaterefButton.setOnClickListener(this);

        showJuniorLinearLayout = (LinearLayout) findViewById(R.id.showJunior_LinearLayout);
    }

    /**
     * Each value is read through a new SharedValues instance and copied into a field. Stored
     * preferences that change later are not seen until the activity runs onCreate again.
     */
    private void getAllSharedValue() {
        // get all shared data
        deptId = new SharedValues(context).loadSharedPreferences_DeptId();
        deptName = new SharedValues(context).loadSharedPreferences_DeptName();
        categoryId = new SharedValues(context).loadSharedPreferences_CategoryId();
        categoryName = new SharedValues(context).loadSharedPreferences_Category();

        desigId = new SharedValues(context).loadSharedPreferences_DesigId();
        desigName = new SharedValues(context).loadSharedPreferences_DesigName();

        councilId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        councilName = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilName();

        localBodyTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        localBodyTypeName = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeName();

        districtId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        districtName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();

        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        vilageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        strDevId = new SharedValues(context).loadSharedPreference_mobDeviceId();
    }

    /**
     * A label that matches none of the three levels leaves the current designation adapter
     * unchanged.
     */
    private void setDesignation(String officeLevel) {

        if (officeLevel.equals("Zilla Parishad")) {
            ArrayAdapter desg_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ZParray);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            designation.setAdapter(desg_adapter);

        } else if (officeLevel.equals("Panchayat Samiti")) {
            ArrayAdapter desg_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, PSarray);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            designation.setAdapter(desg_adapter);

        } else if (officeLevel.equals("Gram Panchayat")) {
            ArrayAdapter desg_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, GParray);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            designation.setAdapter(desg_adapter);
        }
    }


    @Override
    public void onClick(View v) {
        // setJuniorValue runs before validate, so the bean and a defaulted keyword are ready. If
        // validate fails, the built bean is simply not saved.
        if (v.getId() == R.id.addrefButton) {
            setJuniorValue();
            if (validate()) {

                // Member records need one of the three listed designations; staff records skip
                // this check.
                if (isMember) {
                    if (desigName.equals("CEO") || desigName.equals("Gramsevak")
                            || desigName.equals("Block Devlopment Officer")) {
                        addJunior();
                    } else {
                        Toast.makeText(context, "You are not Authorized person to add member...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    addJunior();
                }

            }
        }
        if (v.getId() == R.id.uploadrefButton) {
            Gson gson = new Gson();
            // Pending records are serialized into one JSON array and handed to AddJuniorWS
            // together with the handler, whose codes 0 and 1 show the failure and success dialogs
            // for submissions.
            ArrayList<AddJuniorBeans> addNumberBeensArrayList = ezmcAdapter.getAllNotuploadedAddNumberBeens();

            if (addNumberBeensArrayList.size() > 0){
                if (checkWiFiConnection.checkConnectivity()){
                    String requestString = gson.toJson(addNumberBeensArrayList);
                    new AddJuniorWS(this, requestString, handler).execute("");
                }else {
                    checkWiFiConnection.dataNotAvailable();
                }
            }else {
                // With nothing pending, the same dataNotAvailable notice appears as when there is
                // no connection.
                checkWiFiConnection.dataNotAvailable();
            }
        }
    }

    /**
     * Chooses update or insert according to whether isMobileNoAvailable finds the number for this
     * designation id and keyword. Both paths clear the inputs, refresh the pending count and
     * reload the list.
     */
    private void addJunior() {
        if (ezmcAdapter.isMobileNoAvailable(refnoEditText.getText().toString(), String.valueOf(designationId), keyword)) {
            if (keyword == null){
                keyword = "Junior";
            }
            ezmcAdapter.updateNumber(addJuniorBeans);
            refnoEditText.setText("");
            refnameEditText.setText("");
            getNotUploadedRecordCount();
            Toast.makeText(AddJunior.this, "Update successfully..", Toast.LENGTH_SHORT).show();
            showData();

        } else {
            if (keyword == null){
                keyword = "Junior";
            }
            ezmcAdapter.insertJuniorNumber(addJuniorBeans);
            refnoEditText.setText("");
            refnameEditText.setText("");
            getNotUploadedRecordCount();
            Toast.makeText(AddJunior.this, "Saved successfully..", Toast.LENGTH_SHORT).show();

            showData();
        }
    }

    /**
     * Receives results from the upload and download tasks. msg.obj is cast to String and only used
     * for code 2, where it is passed on to DisplayAddNumData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String key = (String) msg.obj;

            // Code 0: the submission failed. Only a dialog is shown, and the pending count is not
            // refreshed.
            if (msg.what == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("My Panchayat");
                alertDialogBuilder.setIcon(R.drawable.ic_alert);
                alertDialogBuilder.setMessage("Not Submitted , Try Again");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int arg1) {
                                dialogInterface.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            // Code 1: recounts pending records so the upload button label matches what the
            // database now reports, then clears the inputs on OK.
            if (msg.what == 1) {
                getNotUploadedRecordCount();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("My Panchayat");
                alertDialogBuilder.setIcon(R.drawable.ic_success);
                alertDialogBuilder.setMessage("Successfully Submitted");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int arg1) {
                                refnoEditText.setText("");
                                refnameEditText.setText("");
                                dialogInterface.cancel();

                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            // Code 2: after OK, opens DisplayAddNumData with the key and finishes this activity,
            // so going back from there does not return to this screen.
            if (msg.what == 2) {
                getNotUploadedRecordCount();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("My Panchayat");
                alertDialogBuilder.setIcon(R.drawable.ic_success);
                alertDialogBuilder.setMessage("Successfully Downloaded");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int arg1) {
                                // if this button is clicked, close
                                // current activity
                                refnoEditText.setText("");
                                refnameEditText.setText("");
                                startActivity(new Intent(AddJunior.this, DisplayAddNumData.class)
                                        .putExtra("key", key));
                                finish();

                                dialogInterface.cancel();

                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

        }
    };

    /**
     * Linked from the layout's radio buttons. keyword only changes when the clicked button is
     * checked, but either way the list reloads and the designation section is toggled.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            // Staff records are listed and saved under keyword Junior and skip the authorization
            // check in onClick.
            case R.id.staff:
                if (checked) {
                    keyword = "Junior";
                }
                isMember = false;
                showData();
                desigLayout.setVisibility(View.GONE);
                break;
            // Member mode shows the designation picker so setJuniorValue can take ROLES and
            // ROLESID from it.
            case R.id.member:
                if (checked) {
                    keyword = "Member";
                }
                isMember = true;
                showData();
                desigLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.addjunior, menu);
        return true;
    }

    /**
     * After the default back handling closes this screen, CouncilInDepth is started explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(AddJunior.this, CouncilInDepth.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Downloads Junior records for this registration number. The handler's code 2 then opens
        // the screen that shows the downloaded data.
        if (item.getItemId() == R.id.action_DownloadJunior) {
            CheckWiFiConnection checkWiFiConnection = new CheckWiFiConnection(this);
            if (checkWiFiConnection.checkConnectivity()) {
                new DownloadAddJuniorWS(this, userRegistrationNo, "Junior", "MyPanchayat", handler).execute("");
            } else {
                checkWiFiConnection.noNetwork();
            }

        }
        // Requests Member records with the same task type and handler.
        if (item.getItemId() == R.id.dnldmembers) {

            new DownloadAddJuniorWS(this, userRegistrationNo, "Member", "MyPanchayat", handler).execute("");

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks every rule even after one fails, so each field shows its own error, and returns false
     * if any rule failed.
     */
    public boolean validate() {

        boolean b = true;

        int len = 0;
        String no = null;

        // An empty number makes substring throw. The exception is swallowed, so len stays 0 and no
        // stays null, and the empty check below catches this before no is read.
        try {
            len = refnoEditText.getText().toString().length();
            no = refnoEditText.getText().toString().substring(0, 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A number passes only with at least ten characters and a first digit of 7, 8 or 9. For
        // example, 9876543210 passes, while 6123456789 and 987654321 both get the second error.
        if ((refnoEditText.getText().toString().equals("") || TextUtils.isEmpty(refnoEditText.getText().toString()))) {
            refnoEditText.setError("Please insert valid mobile number. It should not be empty..");
            b = false;
        } else if (!((len < 10) || (!((no.equals("7")) || (no.equals("8")) || (no.equals("9"))))))
            b = true;
        else {
            refnoEditText.setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 digit");
            b = false;
        }

        // The name is required regardless of whether the number passed.
        if (TextUtils.isEmpty(refnameEditText.getText().toString())) {
            refnameEditText.setError("Please enter Name of Junior");
            b = false;
        }

        if (keyword == "null"){ // check the radio button clikced or not
            b = false;
            Toast.makeText(this, "select type of junior  ", Toast.LENGTH_SHORT).show();
        }

        return b;
    }

    /**
     * Labels the upload button with the pending count. For example, 3 records not yet uploaded
     * show Upload Junior(3), and zero drops the count.
     */
    public void getNotUploadedRecordCount() {
        int count = ezmcAdapter.getAllNotuploadedAddNumberBeenRecordCount();

        if (count > 0) {
            updaterefButton.setText("Upload Junior(" + count + ")");
        } else {
            updaterefButton.setText("Upload Junior");
        }
    }

    /**
     * Loads the records for the current keyword, defaulting to Junior. When none match it clears
     * the list, so switching type never leaves the other type's rows on screen.
     */
    private void showData() {
        if (keyword == null){
            keyword = "Junior";
        }
        addJuniorBeansArrayList = ezmcAdapter.getAllAddNumberBeens(keyword);
        if (addJuniorBeansArrayList.size() > 0) {
            showJuniorData();
        } else {
            showJuniorLinearLayout.removeAllViews();
        }
    }

    /**
     * Rebuilds the list from scratch: a bold header row, then one row per record.
     */
    private void showJuniorData() {
        showJuniorLinearLayout.removeAllViews();

        LinearLayout columnLinearLayout = new LinearLayout(this);
        // Two zero-width columns of weight 1 in a weight sum of 2 give mobile number and name half
        // the row width each.
        columnLinearLayout.setWeightSum(2);
        columnLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // filler textView add number
        TextView expenseTextView = new TextView(this);
        expenseTextView.setText("Mobile No");
        expenseTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        expenseTextView.setTextColor(Color.BLACK);
        expenseTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        columnLinearLayout.addView(expenseTextView);

        // filler textView add name
        TextView subExpenseTextView = new TextView(this);
        subExpenseTextView.setText("Name");
        subExpenseTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        subExpenseTextView.setTextColor(Color.BLACK);
        subExpenseTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        columnLinearLayout.addView(subExpenseTextView);

        showJuniorLinearLayout.addView(columnLinearLayout);

        for (int i = 0; i < addJuniorBeansArrayList.size(); i++) {

            LinearLayout columnLinearLayout1 = new LinearLayout(this);
            columnLinearLayout1.setWeightSum(2);
            columnLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            // Five pixels of bottom padding separate record rows; the header row has none.
            columnLinearLayout1.setPadding(0, 0, 0, 5);

            // filler textView add number
            TextView expenseRowTextView = new TextView(this);
            expenseRowTextView.setText(addJuniorBeansArrayList.get(i).getUserMobile());
            expenseRowTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            expenseRowTextView.setTextColor(Color.BLACK);
            expenseRowTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            columnLinearLayout1.addView(expenseRowTextView);

            // filler textView add name
            TextView subExpenseRowTextView = new TextView(this);
            subExpenseRowTextView.setText(addJuniorBeansArrayList.get(i).getUserName());
            subExpenseRowTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            subExpenseRowTextView.setTextColor(Color.BLACK);
            subExpenseRowTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            columnLinearLayout1.addView(subExpenseRowTextView);

            showJuniorLinearLayout.addView(columnLinearLayout1);

        }
    }

    /**
     * Builds a new bean from the form fields and session values for addJunior to save. A new
     * instance is made on every call, so an earlier bean is never reused.
     */
    public void setJuniorValue() {

        addJuniorBeans = new AddJuniorBeans();
        if (keyword == null){
            keyword = "Junior";
        }
        addJuniorBeans.setUserMobile(refnoEditText.getText().toString());
        addJuniorBeans.setUserName(refnameEditText.getText().toString());
        addJuniorBeans.setTYPE(keyword);
        addJuniorBeans.setWardNo(wardNo.getText().toString());
        addJuniorBeans.setTlkID(councilId);
        addJuniorBeans.setVillageId(vilageId);
        addJuniorBeans.setAppMobileNo(userRegistrationNo);
        addJuniorBeans.setIMEI(strDevId);
        // STATUS, RECORDTYPE and SERVERID start at the constant 0 on every new bean, and ACTIVE is
        // always Active.
        addJuniorBeans.setSTATUS("0");
        addJuniorBeans.setRECORDTYPE("0");
        addJuniorBeans.setSERVERID("0");
        addJuniorBeans.setACTIVE("Active");

        // Role name and id come from the designation spinner once a value is selected. For
        // example, Member under Gram Panchayat gives ROLES Member/सदस्य and ROLESID 4. Otherwise
        // the user's own desigName and desigId are used.
        if (designationvalue == null || designationvalue.equals("")){
            addJuniorBeans.setROLES(desigName);
        }else {
            addJuniorBeans.setROLES(designationvalue);
        }
        if (designationvalue == null || designationvalue.equals("")){
            addJuniorBeans.setROLESID(String.valueOf(desigId));
        }else {
            addJuniorBeans.setROLESID(String.valueOf(designationId));
        }

        // District and local body values come straight from the shared values read in onCreate.
        addJuniorBeans.setDISTID(districtId);
        addJuniorBeans.setDISTNAME(districtName);
        addJuniorBeans.setLocalBodyName(localBodyTypeName);
        addJuniorBeans.setLocalBodyId(localBodyTypeId);
        addJuniorBeans.setPROJECTNAME("MyPanchyayat");
    }

}
