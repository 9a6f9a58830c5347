/*
 * Keeps a form in step with a table of all council_info rows; onCreate and every accepted click
 * rebuild the table from EzmcAdapter.getAllCouncilInfo. Submit builds a new row from SharedValues
 * and the entered text. A row tap loads that record into councilInfoTable and swaps Submit for
 * Update. Update writes the edited text into that same object, saves it and swaps the buttons
 * back, so the councilInfoTable field is what links a row tap to the next Update.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Enters and edits the information about the user's own panchayat, stored in council_info under
 * the "GAD/GramPanchayat" department that About Panchayat lists. Tapping a listed row loads it
 * into the form for Update.
 */
public class InsertCouncilInfo extends AppCompatActivity implements View.OnClickListener {
    EditText details;
    Button submit, update;
    TableLayout showDataInTable;
    EzmcAdapter adapter;
    Context context;
    /**
     * Only a row tap sets this, and Update relies on it holding the record loaded there.
     */
    CouncilInfoTable councilInfoTable;
    /**
     * This list is reloaded on every table rebuild.
     */
    ArrayList<CouncilInfoTable> allCouncilInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_council_info);
        context = this;
        adapter = new EzmcAdapter(context);
        details = (EditText) findViewById(R.id.councilDetails);
        submit = (Button) findViewById(R.id.submit);
        update = (Button) findViewById(R.id.update);
        showDataInTable = (TableLayout) findViewById(R.id.showDateInTable);
        submit.setOnClickListener(this);
        update.setOnClickListener(this);
        showDataInTable();
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only text stops both Submit and Update before anything is saved, and
        // the form keeps its text.
        if (details.getText().toString().trim().length() == 0) {
            details.setError("Please enter the information");
            return;
        }
        if (v.getId() == R.id.submit) {
            SharedValues sharedValues = new SharedValues(getApplicationContext());
            CouncilInfoTable info = new CouncilInfoTable();
            String lbTypeId = sharedValues.loadSharedPreferences_LocalBodyTypeId();
            // As About Panchayat filters a level: Zilla Parishad has no council or village, a
            // Panchayat Samiti no village.
            info.setCouncilId(lbTypeId.equals("10") ? "NA" : sharedValues.loadSharedPreference_CouncilId());
            // Worked cases: with lbTypeId "10" both council and village become "NA"; with "12"
            // both come from SharedValues; any other value keeps the council id but stores village
            // "NA".
            info.setVillageId(lbTypeId.equals("12") ? sharedValues.loadSharedPreferences_vilageId() : "NA");
            info.setCouncilName(sharedValues.loadSharedPreference_CouncilName());
            info.setDistId(sharedValues.loadSharedPreference_DistrictId());
            info.setLbtype(lbTypeId);
            info.setDepartment("GAD/GramPanchayat");
            info.setDeptId(sharedValues.loadSharedPreferences_DeptId());
            info.setDetails(details.getText().toString());
            info.setStatus("0");
            info.setServerId("0");
            info.setRecordType("0");
            try {
                // Only a positive result shows the toast. The form is still cleared and the table
                // rebuilt either way, including after a caught SQLException.
                if (adapter.insertCouncilInfo(info) > 0) {
                    Toast.makeText(context, "Information saved", Toast.LENGTH_SHORT).show();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.update) {
            // This edits the object loaded by the last row tap, so the update targets that
            // record's id.
            councilInfoTable.setDetails(details.getText().toString());
            if (adapter.updateCouncilInfo(councilInfoTable) > 0) {
                Toast.makeText(context, "Record update successfully...", Toast.LENGTH_SHORT).show();
            }
            // The buttons swap back even when no row was changed.
            update.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }
        details.setText("");
        showDataInTable();
    }

    private void showDataInTable() {
        // The old rows are removed first so each rebuild shows the table once instead of appending
        // to it.
        showDataInTable.removeAllViews();
        allCouncilInfo = adapter.getAllCouncilInfo();
        // info is final so each row's listener captures its own record.
        for (final CouncilInfoTable info : allCouncilInfo) {
            TableRow row = new TableRow(this);
            TextView id = new TextView(this);
            TextView text = new TextView(this);
            id.setText(info.getId() + "  ");
            text.setText(info.getDetails());
            id.setTextColor(Color.BLACK);
            text.setTextColor(Color.BLACK);
            row.addView(id);
            row.addView(text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is reloaded from the database by id instead of using the listed
                    // object, so Update starts from the stored values.
                    councilInfoTable = adapter.getDatabyIdNo(info.getId());
                    details.setText(councilInfoTable.getDetails());
                    update.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                }
            });
            showDataInTable.addView(row);
        }
    }
}
