/*
 * Runs a form for recording samiti members in a local database and lists the stored members
 * beneath it. Three spinners (office level, samiti, designation) store their current choice in
 * fields through their listeners, and the submit or update click reads those fields and the name
 * and mobile text into one bean passed to ezmcAdapter.insertSamitiMember. Stored rows are drawn
 * into showDataLinearLayout with per-row Delete and Modify buttons keyed by the row's mobile
 * number; Modify relaunches this activity with extras, which switch the form to update mode and
 * preselect the stored values. The upload button hands the rows from datauploadSamiti to
 * UploadSamitiMember, which reports back through the handler so the pending count on the button
 * can be refreshed. After every change the activity starts a fresh copy of itself and finishes, so
 * the form, table and count are rebuilt from the database.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.UploadSamitiMember;
import com.melrivex.abhinav.mypanchyat.beans.AddSamitiMemberBeans;
import com.melrivex.abhinav.mypanchyat.database.BaseColumn;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class AddSamitiMember extends AppCompatActivity {
    /**
     * Views bound by getdata; they are null until getdata runs, so nothing may touch them before
     * that call in onCreate.
     */
    Spinner select_office_level, designation, select_samiti;
    EditText name, mobile;
    Button submit, upload, update;
    /**
     * Holds the result of the latest Validation call, which both assigns and returns it.
     */
    boolean status;
    /**
     * A single bean reused by every submit or update click; each click overwrites all nine fields
     * before inserting it.
     */
    AddSamitiMemberBeans addSamitiMemberBeans;
    ElecionMasterAdepter elecionMasterAdepter;
    EzmcAdapter ezmcAdapter;
    /**
     * Parallel lists filled row by row from one cursor in showData, so index i in each refers to
     * the same stored member; mobileList entries are the keys used for delete and modify.
     */
    List<String> mobileList, namelist, samitiList;
    LinearLayout showDataLinearLayout;
    /**
     * Header cells of the table; recreated on every fillTable call.
     */
    TextView delete3, Update;
    /**
     * Reassigned for each data row in fillTable, so after the loop they point at the last row's
     * buttons; each row's listener uses its own captured index instead.
     */
    Button delete4, Update1;
    /**
     * One builder shared by all row dialogs; each Delete or Modify click resets its message and
     * both buttons before creating the dialog.
     */
    AlertDialog.Builder builder;
    Context context;
    /**
     * Set only by the spinner listeners, so they stay null until a spinner reports a selection.
     */
    String officeLevel, designationvalue, samiti;
    int idesignationvalue, isamiti;
    /**
     * Extras read when the activity is opened from a row's Modify button.
     */
    String updatemobileget, updatenameget, updatedesignationget, updateofficelevelget, updatesamitiget;
    /**
     * Values read from the selected row's cursor and sent as extras under the keys
     * "updateofficelevelv", "updatesamitiv", "updatedesignationv", "updatenamev" and
     * "updatemobilev".
     */
    String updateofficelevel, updatesamiti, updatedesignation, updatename, updatemobile;

    /**
     * Designation choices used by both the fresh-entry and modify paths, so getPosition can find a
     * stored designation in the same list.
     */
    String desg_array[] = {
            "Chairman", "Vice-Chairman", "Secretary", "Member"
    };
    ArrayList<AddSamitiMemberBeans> uploadList;
    /**
     * Defaults are replaced in onCreate from SharedValues before they are passed to the samiti
     * query.
     */
    String lbTypeId = "0";
    String Gradetype = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getdata, because findViewById searches the content view.
        setContentView(R.layout.activity_add_samiti_member);

        addSamitiMemberBeans = new AddSamitiMemberBeans();
        elecionMasterAdepter = new ElecionMasterAdepter(AddSamitiMember.this);
        showDataLinearLayout = (LinearLayout) findViewById(R.id.showData_LinearLayout);

        builder = new AlertDialog.Builder(this);
        context = AddSamitiMember.this;
        ezmcAdapter = new EzmcAdapter(context);

        // Binds every view field; it has to come before any spinner, adapter or listener setup
        // below.
        getdata();
        lbTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();

        Intent iin2 = getIntent();
        Bundle b2 = iin2.getExtras();
        // With no extras this is a fresh entry, so the samiti and designation spinners are filled
        // here; with extras the modify block further down fills them and selects the stored
        // values.
        if (b2 == null) {
            listOfDepartmentlist(lbTypeId, Gradetype);
            ArrayAdapter desg_adapter = new ArrayAdapter(AddSamitiMember.this, android.R.layout.simple_spinner_item, desg_array);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            designation.setAdapter(desg_adapter);
        }

        // Fixed office levels; this adapter is also the lookup table for the stored office level
        // in modify mode.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Nagar Panchayat");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddSamitiMember.this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        select_office_level.setAdapter(adapter);
        select_office_level.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        officeLevel = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        select_samiti.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Records both the index and the text of the chosen samiti; the text is
                        // what goes into the bean.
                        isamiti = position;
                        samiti = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        designation.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        idesignationvalue = position;
                        designationvalue = parent.getItemAtPosition(position).toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Extras are present only when a row's Modify button started this activity.
        Bundle b2b = getIntent().getExtras();

        if (b2b != null) {
            updateofficelevelget = (String) b2b.get("updateofficelevelv");
            updatesamitiget = (String) b2b.get("updatesamitiv");
            updatedesignationget = (String) b2b.get("updatedesignationv");
            updatenameget = (String) b2b.get("updatenamev");
            updatemobileget = (String) b2b.get("updatemobilev");
            name.setText(updatenameget);
            mobile.setText(updatemobileget);

            // ArrayAdapter.getPosition is an indexOf over the adapter items, so a stored value not
            // among the four levels gives -1.
            int spinnerPosition = adapter.getPosition(updateofficelevelget);
            select_office_level.setSelection(spinnerPosition);

            ArrayAdapter desg_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, desg_array);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            designation.setAdapter(desg_adapter);
            int spinnerPosition2 = desg_adapter.getPosition(updatedesignationget);
            designation.setSelection(spinnerPosition2);

            // The samiti list is loaded and deduplicated the same way as in listOfDepartmentlist;
            // the adapter built after the try is the one kept, and its getPosition selects the
            // stored samiti.
            ArrayList<String> list = new ArrayList<String>();
            try {
                list.clear();
                list = elecionMasterAdepter.listofDepartmentSamiti(lbTypeId, Gradetype);
                if (list.size() > 0) {
                    // A LinkedHashSet drops repeated names while keeping first-seen order, e.g.
                    // [A, B, A] becomes [A, B].
                    List arraylist1 = new ArrayList<String>(new LinkedHashSet(list));
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arraylist1);
                    select_samiti.setAdapter(arrayAdapter);

                } else {
                    List arraylist1 = new ArrayList<String>(new LinkedHashSet(list));
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arraylist1);
                    select_samiti.setAdapter(arrayAdapter);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            List arraylist1 = new ArrayList<String>(new LinkedHashSet(list));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arraylist1);
            select_samiti.setAdapter(arrayAdapter);
            int spinnerPosition3 = arrayAdapter.getPosition(updatesamitiget);
            select_samiti.setSelection(spinnerPosition3);

            // In modify mode only the update button is shown, so the form cannot also be submitted
            // as a new entry.
            submit.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
        }


        update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation sets error text on the first empty field, so the toast below is shown
                // alongside that field's error.
                status = Validation();
                if (status) {
                    addSamitiMemberBeans.setOfficeLevel(officeLevel);
                    addSamitiMemberBeans.setSamiti(samiti);
                    addSamitiMemberBeans.setDesignation(designationvalue);
                    addSamitiMemberBeans.setName(name.getText().toString());
                    addSamitiMemberBeans.setMobileNo(mobile.getText().toString());
                    // Status, isActive, serverId and recordType are always written as "0" for rows
                    // saved from this form.
                    addSamitiMemberBeans.setStatus("0");
                    addSamitiMemberBeans.setIsActive("0");
                    addSamitiMemberBeans.setServerId("0");
                    addSamitiMemberBeans.setRecordType("0");
                    // The update path passes the bean to the same insertSamitiMember call that
                    // submit uses.
                    ezmcAdapter.insertSamitiMember(addSamitiMemberBeans);
                    Toast.makeText(getBaseContext(), "Data Update Sucessfully", Toast.LENGTH_SHORT).show();
                    // Starting a new instance and finishing this one rebuilds the form in
                    // fresh-entry mode, since the new intent carries no extras, and reloads the
                    // table and upload count.
                    Intent loadNewYoutubeActivity2 = new Intent(context, AddSamitiMember.class);
                    startActivity(loadNewYoutubeActivity2);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Enter All Value ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                status = Validation();
                if (status) {
                    addSamitiMemberBeans.setOfficeLevel(officeLevel);
                    addSamitiMemberBeans.setSamiti(samiti);
                    addSamitiMemberBeans.setDesignation(designationvalue);
                    addSamitiMemberBeans.setName(name.getText().toString());
                    addSamitiMemberBeans.setMobileNo(mobile.getText().toString());
                    addSamitiMemberBeans.setStatus("0");
                    addSamitiMemberBeans.setIsActive("0");
                    addSamitiMemberBeans.setServerId("0");
                    addSamitiMemberBeans.setRecordType("0");
                    // Same bean and insert as the update click; only the toast text differs.
                    ezmcAdapter.insertSamitiMember(addSamitiMemberBeans);
                    Toast.makeText(getBaseContext(), "Data Inserted  Sucessfully", Toast.LENGTH_SHORT).show();
                    Intent loadNewYoutubeActivity2 = new Intent(context, AddSamitiMember.class);
                    startActivity(loadNewYoutubeActivity2);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Enter All Value ", Toast.LENGTH_SHORT).show();
                }
            }
        });


        upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An SQLException from open is only printed, and the upload continues with
                // datauploadSamiti.
                try {
                    ezmcAdapter.open();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                uploadList = new ArrayList<AddSamitiMemberBeans>();
                // The list returned here replaces the empty list created on the line above.
                uploadList = ezmcAdapter.datauploadSamiti();
                // The task receives the handler, so its outcome comes back as a message rather
                // than a return value.
                new UploadSamitiMember(AddSamitiMember.this, uploadList, handler).execute();
            }
        });
        // Shows the count of rows datauploadSamiti returns, e.g. three pending rows give "UPLOAD
        // (3)".
        upload.setText("UPLOAD (" + ezmcAdapter.datauploadSamiti().size() + ")");
        showData();

        // Tapping the name field opens a picker of names from ezmcAdapter.listmember instead of
        // relying on typing only.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });
    }


    /**
     * Created during activity construction, so the no-argument Handler binds to the main thread's
     * looper and may safely update the toast and button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 and message 2 show different toasts, but both recount datauploadSamiti and
            // refresh the button label.
            if (msg.what == 1) {
                Toast.makeText(AddSamitiMember.this, " No Upload Sucessfully", Toast.LENGTH_SHORT).show();
                upload.setText("UPLOAD (" + ezmcAdapter.datauploadSamiti().size() + ")");
            }
            if (msg.what == 2) {
                Toast.makeText(AddSamitiMember.this, "  Upload Sucessfully", Toast.LENGTH_SHORT).show();
                upload.setText("UPLOAD (" + ezmcAdapter.datauploadSamiti().size() + ")");
            }
        }
    };

    /**
     * Checks only for zero length and stops at the first empty field, so a name of spaces passes
     * and the mobile field gets no error while the name is empty.
     */
    private boolean Validation() {
        if (name.getText().toString().length() == 0) {
            name.setError("Enter Name  ");
            status = false;
        } else if (mobile.getText().toString().length() == 0) {
            mobile.setError("Enter mobile number ");
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Looks up the form views by id; must run after setContentView and before any use of these
     * fields.
     */
    public void getdata() {
        select_office_level = (Spinner) findViewById(R.id.select_office_level);
        select_samiti = (Spinner) findViewById(R.id.select_samiti);
        designation = (Spinner) findViewById(R.id.designation);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        submit = (Button) findViewById(R.id.submit);
        upload = (Button) findViewById(R.id.upload);
        update = (Button) findViewById(R.id.update);

    }

    /**
     * Fills the samiti spinner from listofDepartmentSamiti for the given local body type and
     * grade, with duplicates removed in first-seen order.
     */
    public void listOfDepartmentlist(String lbTypeId, String Gradetype) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofDepartmentSamiti(lbTypeId, Gradetype);
            // Both branches build the same deduplicated adapter, so an empty result still sets an
            // adapter with no items.
            if (list.size() > 0) {
                List arraylist1 = new ArrayList<String>(new LinkedHashSet(list));
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddSamitiMember.this, R.layout.spinner_item, arraylist1);
                select_samiti.setAdapter(arrayAdapter);
            } else {
                List arraylist1 = new ArrayList<String>(new LinkedHashSet(list));
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddSamitiMember.this, R.layout.spinner_item, arraylist1);
                select_samiti.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every stored member row, collects name, samiti and mobile into the parallel list
     * fields, and either draws the table or clears it when there are no rows.
     */
    private void showData() {
        Cursor cursor = ezmcAdapter.getTablesData2(EzmcAdapter.TABLE_NAME_ADDSAMITIMEMBER);
        mobileList = new ArrayList<>();
        namelist = new ArrayList<>();
        samitiList = new ArrayList<>();
        mobileList.clear();
        namelist.clear();
        samitiList.clear();
        // With zero rows the table area is emptied, so stale rows from a previous fill do not
        // remain.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    namelist.add(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.NAME)));
                    samitiList.add(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SAMITI)));
                    mobileList.add(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.MOBILENO)));
                } while (cursor.moveToNext());
            }
            fillTable(namelist, samitiList, mobileList);
        } else {
            showDataLinearLayout.removeAllViews();
            System.out.println("No data available");
        }
        // The cursor is closed only after all values have been copied into the lists.
        cursor.close();
    }

    /**
     * Builds the table by hand: one bold header row, then one horizontal row per name with serial
     * number, name, samiti, and Delete and Modify buttons.
     */
    private void fillTable(List<String> namelist, List<String> samitiList, List<String> mobileList) {
        // Clearing first keeps repeated calls from stacking duplicate tables.
        showDataLinearLayout.removeAllViews();
        TextView idNominationIdTextView = null, NominationRegiIdTextView = null, mobileTypeTextView = null;
        LinearLayout LL1 = null;
        idNominationIdTextView = new TextView(AddSamitiMember.this);
        delete3 = new TextView(AddSamitiMember.this);
        Update = new TextView(AddSamitiMember.this);
        NominationRegiIdTextView = new TextView(AddSamitiMember.this);
        mobileTypeTextView = new TextView(AddSamitiMember.this);
        LL1 = new LinearLayout(AddSamitiMember.this);
        // Children use width 0 with weights, so each column takes its weight's share of the row
        // width; e.g. the header name cell gets 1.4 of the weight sum 5.
        LL1.setWeightSum(5f);
        LL1.setOrientation(LinearLayout.HORIZONTAL);

        idNominationIdTextView.setText("Sno");
        idNominationIdTextView.setTextColor(Color.BLACK);
        idNominationIdTextView.setTextSize(15);
        idNominationIdTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        idNominationIdTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.5));

        NominationRegiIdTextView.setText("Name");
        NominationRegiIdTextView.setTextColor(Color.BLACK);
        NominationRegiIdTextView.setTextSize(15);
        NominationRegiIdTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        NominationRegiIdTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.4));

        mobileTypeTextView.setText("Samiti Name");
        mobileTypeTextView.setTextColor(Color.BLACK);
        mobileTypeTextView.setTextSize(15);
        mobileTypeTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        mobileTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1));

        delete3.setText(" Delete");
        delete3.setTextColor(Color.BLACK);
        delete3.setTextSize(15);
        delete3.setTypeface(Typeface.SERIF, Typeface.BOLD);
        delete3.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.1));

        Update.setText(" Modify");
        Update.setTextColor(Color.BLACK);
        Update.setTextSize(15);
        Update.setTypeface(Typeface.SERIF, Typeface.BOLD);
        Update.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.1));


        LL1.addView(idNominationIdTextView);
        LL1.addView(NominationRegiIdTextView);
        LL1.addView(mobileTypeTextView);
        LL1.addView(delete3);
        LL1.addView(Update);
        showDataLinearLayout.addView(LL1);

        // Rows follow namelist, so the three lists must be the same length, which showData
        // guarantees by adding to all of them for each cursor row.
        for (int i = 0; i < namelist.size(); i++) {

            // Copied into a final local so each row's listeners keep their own index; the loop
            // variable itself cannot be captured.
            final int Index2 = i;

            TextView idNominationIdTextView1 = null, NominationRegiIdTextView1 = null, mobileTypeTextView1 = null;
            LinearLayout LL11 = null;

            idNominationIdTextView1 = new TextView(AddSamitiMember.this);
            NominationRegiIdTextView1 = new TextView(AddSamitiMember.this);
            mobileTypeTextView1 = new TextView(AddSamitiMember.this);
            delete4 = new Button(AddSamitiMember.this);
            Update1 = new Button(AddSamitiMember.this);

            LL11 = new LinearLayout(AddSamitiMember.this);
            LL11.setWeightSum(5f);
            LL11.setOrientation(LinearLayout.HORIZONTAL);

            // Serial numbers start at 1, e.g. the first row shows "1" for index 0.
            idNominationIdTextView1.setText(String.valueOf(i + 1));
            idNominationIdTextView1.setTextColor(Color.BLACK);
            idNominationIdTextView1.setTextSize(13);
            idNominationIdTextView1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            idNominationIdTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.5));

            NominationRegiIdTextView1.setText("" + namelist.get(i));
            NominationRegiIdTextView1.setTextColor(Color.BLACK);
            NominationRegiIdTextView1.setTextSize(13);
            NominationRegiIdTextView1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            NominationRegiIdTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.2));

            mobileTypeTextView1.setText("" + samitiList.get(i));
            mobileTypeTextView1.setTextColor(Color.BLACK);
            mobileTypeTextView1.setTextSize(13);
            mobileTypeTextView1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            mobileTypeTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.2));

            delete4.setTextColor(Color.BLACK);
            delete4.setTextSize(13);
            delete4.setText("Delete ");
            // Button ids are the row index 0, 1, 2, and so on, matching Index2.
            delete4.setId(Index2);
            delete4.setTypeface(Typeface.SERIF, Typeface.BOLD);
            delete4.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1));
            delete4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.setMessage("Do you want Delete  ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Deletion is keyed by the row's mobile number, then the activity
                            // restarts to redraw the table from the database.
                            ezmcAdapter.deleteCandidate(mobileList.get(Index2));
                            Intent gotoCastActivity = new Intent(context, AddSamitiMember.class);
                            startActivity(gotoCastActivity);
                            finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Choosing No also restarts the activity, after cancelling the dialog.
                            dialog.cancel();
                            Intent gotoCastActivity = new Intent(context, AddSamitiMember.class);
                            startActivity(gotoCastActivity);
                            finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setTitle(" Create Report ");
                    alert.show();
                }
            });

            Update1.setTextColor(Color.BLACK);
            Update1.setTextSize(13);
            Update1.setText("Modify ");
            Update1.setId(Index2);
            Update1.setTypeface(Typeface.SERIF, Typeface.BOLD);
            Update1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1));

            Update1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.setMessage("Do you want Modify   ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Fetches the member's full details by mobile number; only the first
                            // matching row is read.
                            Cursor cursor = ezmcAdapter.getCandidateDetailsValue(mobileList.get(Index2));
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    updateofficelevel = cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.OFFICELEVEL));
                                    updatesamiti = cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SAMITI));
                                    updatedesignation = cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.DESIGNATION));
                                    updatename = cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.NAME));
                                    updatemobile = cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.MOBILENO));

                                    // The new instance reads these extras in onCreate and opens in
                                    // modify mode; this instance is not finished here.
                                    Intent intent = new Intent(getApplication(), AddSamitiMember.class);
                                    intent.putExtra("updateofficelevelv", updateofficelevel);
                                    intent.putExtra("updatesamitiv", updatesamiti);
                                    intent.putExtra("updatedesignationv", updatedesignation);
                                    intent.putExtra("updatenamev", updatename);
                                    intent.putExtra("updatemobilev", updatemobile);
                                    startActivity(intent);
                                }
                            } else {
                                // If no row matches the mobile number, the table area is cleared.
                                showDataLinearLayout.removeAllViews();
                                System.out.println("No data available");
                            }
                            cursor.close();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // As with Delete, choosing No restarts the activity.
                            Intent gotoCastActivity = new Intent(context, AddSamitiMember.class);
                            startActivity(gotoCastActivity);
                            finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setTitle(" Create Report ");
                    alert.show();
                }
            });

            LL11.addView(idNominationIdTextView1);
            LL11.addView(NominationRegiIdTextView1);
            LL11.addView(mobileTypeTextView1);
            LL11.addView(delete4);
            LL11.addView(Update1);
            // Each completed row is appended below the header in list order.
            showDataLinearLayout.addView(LL11);
        }
    }

    /**
     * Shows a dialog listing names from ezmcAdapter.listmember; tapping one copies it into the
     * name field and closes the dialog.
     */
    private void openDialog() {

        int add[] = new int[10];


        for (int i = 0; i < add.length; i++) {
            add[i] = i;
        }

        int b[] = add.clone();
        int c[] = Arrays.copyOf(b, b.length);

        Arrays.sort(c);

        ArrayList<String> list2 = new ArrayList<String>();


        // The list from listmember replaces the empty list created above and backs the dialog's
        // adapter.
        list2 = ezmcAdapter.listmember();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.listview_xml);
        final ListView list = (ListView) dialog.findViewById(R.id.listView11);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.textview, list2);
        list.setAdapter(arrayAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The tapped item's text becomes the name value that the form later saves.
                String value = parent.getItemAtPosition(position).toString();
                name.setText(value);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
