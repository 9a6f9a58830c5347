/*
 * Reports menu screen for the signed-in user. On creation it seeds the report preferences when the
 * stored report type ID is "0", reads the profile row from EzmcAdapter and copies its values into
 * shared preferences. It then shows or hides buttons by designation and category. Clicks open the
 * matching report screen. Back opens CouncilInDepth, while the toolbar Up arrow only closes this
 * screen.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.activities.CouncilInDepth;
import com.melrivex.abhinav.mypanchyat.activities.NewMainActivity;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

public class ShowReport extends AppCompatActivity implements View.OnClickListener {

    /**
     * Designation IDs treated as department heads, loaded in onCreate from elecionMasterAdepter
     * and compared against desigId.
     */
    ArrayList<String> deptHeadList;
    Button createReportButton,addReportFieldButton,showHmReportButton,displayReport_Button;
    /**
     * Profile values filled from the cursor in onCreate; any column the cursor never reaches stays
     * null.
     */
    String category, appMobileNo, deptName, report_LBT_ID, blockId,distId,distName,tlkId,tlkName,villageId,desigId,
            firstname,desing,role,wardNo,VillageName;

    ElecionMasterAdepter elecionMasterAdepter;
    EzmcAdapter ezmcAdapter;
    ReportAdapter reportAdapter;
    Button btnmonthlyevalution,graph,graph2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Reports");
        ezmcAdapter = new EzmcAdapter(this);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        reportAdapter = new ReportAdapter(this);

        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        report_LBT_ID = new SharedValues(getApplicationContext()).loadSharedPreference_ReportLbTypeID();
        // Runs only when the stored report type ID is exactly "0". It copies the local body type
        // ID and department name into the report keys and writes "1" under report_LBT_ID;
        // otherwise blockId and deptName stay null.
        if (report_LBT_ID.equals("0")) {
            blockId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
            deptName = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptName();

            new SharedValues(getApplicationContext()).saveSharedPreference("reportLbTypeId", blockId);
            new SharedValues(getApplicationContext()).saveSharedPreference("CreateReportDeptId", deptName);
            new SharedValues(getApplicationContext()).saveSharedPreference("report_LBT_ID","1");
        }

        // Every column is reassigned on each row, so with several profile rows the last row's
        // values are the ones kept. With a null or empty cursor every field stays null.
        Cursor cursor = ezmcAdapter.getProfileRecords();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {

                        distId = cursor.getString(cursor.getColumnIndex("district"));
                        distName = cursor.getString(cursor.getColumnIndex("districtname"));

                        tlkId = cursor.getString(cursor.getColumnIndex("LocalbodynamelId"));
                        tlkName = cursor.getString(cursor.getColumnIndex("LocalbodynamelName"));

                        villageId = cursor.getString(cursor.getColumnIndex("VillegeID"));
                        VillageName = cursor.getString(cursor.getColumnIndex("VillegeName"));


                        appMobileNo = cursor.getString(cursor.getColumnIndex("mobileno"));
                        firstname = cursor.getString(cursor.getColumnIndex("firstname"));
                        role = cursor.getString(cursor.getColumnIndex("UserTypeId"));
                        wardNo = cursor.getString(cursor.getColumnIndex("wardno"));


                        desing = cursor.getString(cursor.getColumnIndex("desigName"));
                        desigId = cursor.getString(cursor.getColumnIndex("desigId"));

                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        }


            // Writes the profile values into shared preferences under fixed keys; null fields are
            // passed through as they are.
            new SharedValues(ShowReport.this).saveSharedPreference("mobNo", appMobileNo);

        new SharedValues(ShowReport.this).saveSharedPreference("WardNo",wardNo);
        new SharedValues(ShowReport.this).saveSharedPreference("firstName",firstname);

        new SharedValues(ShowReport.this).saveSharedPreference("desigId", desigId);
        new SharedValues(ShowReport.this).saveSharedPreference("desigName", desing);


        new SharedValues(ShowReport.this).saveSharedPreference("role", role);


        new SharedValues(ShowReport.this).saveSharedPreference("DistId", distId);
        new SharedValues(ShowReport.this).saveSharedPreference("DistrictName", distName);

        new SharedValues(ShowReport.this).saveSharedPreference("tlkId",tlkId);
        new SharedValues(ShowReport.this).saveSharedPreference("tlkName",tlkName);

        new SharedValues(ShowReport.this).saveSharedPreference("VillageId", villageId);
        new SharedValues(ShowReport.this).saveSharedPreference("VillageName", VillageName);





        createReportButton = (Button) findViewById(R.id.createReport_Button);
        addReportFieldButton = (Button) findViewById(R.id.addReportFields_Button);
        showHmReportButton = (Button) findViewById(R.id.showHMReport_Button);
        displayReport_Button = (Button) findViewById(R.id.displayReport_Button);
        btnmonthlyevalution = (Button)findViewById(R.id.btnmonthlyevalution);
        graph = (Button)findViewById(R.id.graph);
        graph2 = (Button)findViewById(R.id.graph2);

        // Hidden by default; the designation and category checks below are the only places that
        // make them visible again.
        createReportButton.setVisibility(View.GONE);
        addReportFieldButton.setVisibility(View.GONE);
        btnmonthlyevalution.setVisibility(View.GONE);

        deptHeadList = elecionMasterAdepter.getDepartmentHeadId();

        // Only department heads may create reports and add report fields
        for (int h = 0; h < deptHeadList.size(); h++) {
            if (desigId.equals(deptHeadList.get(h))) {
                createReportButton.setVisibility(View.VISIBLE);
                addReportFieldButton.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Both checks are exact string matches, so a category such as "officer/staff" would leave
        // the button hidden.
        if(category.equals("Officer/Staff") && desigId.equals("270")) {
            btnmonthlyevalution.setVisibility(View.VISIBLE);
        }


        // All seven buttons share this activity as their listener; a button set to GONE cannot be
        // tapped, so its branch in onClick is unreachable until it is shown.
        createReportButton.setOnClickListener(this);
        addReportFieldButton.setOnClickListener(this);
        showHmReportButton.setOnClickListener(this);
        displayReport_Button.setOnClickListener(this);
        btnmonthlyevalution.setOnClickListener(this);
        graph.setOnClickListener(this);
        graph2.setOnClickListener(this);

    }

    /**
     * super.onBackPressed closes this screen, then CouncilInDepth is started explicitly, so back
     * always lands there instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this, CouncilInDepth.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.createReport_Button) {

            startActivity(new Intent(this, CreateReport.class));

        } else if (v.getId() == R.id.addReportFields_Button) {

            startActivity(new Intent(this, AddReportField.class));

        } else if (v.getId() == R.id.showHMReport_Button) {

            startActivity(new Intent(this, Totalfillreport.class));
        }
        else if (v.getId() == R.id.displayReport_Button) {

            startActivity(new Intent(this, Totaldisplayreport.class));
        }
        else if(v.getId()==R.id.graph){
            startActivity(new Intent(this,Graph.class));
        }
        else if(v.getId()==R.id.graph2){
        startActivity(new Intent(this,dashboard.class));
         }
        else if(v.getId()==R.id.btnmonthlyevalution){
            startActivity(new Intent(this,NewMainActivity.class));

    }


    }

    /**
     * The Up arrow enabled in onCreate only finishes this activity, unlike onBackPressed, which
     * also opens CouncilInDepth.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
