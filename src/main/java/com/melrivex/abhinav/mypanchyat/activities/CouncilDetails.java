/*
 * Shows the name, details and departments of one council. The council is chosen by the
 * "itemSelected" string passed in the starting intent and looked up through
 * EzmcAdapter.getCouncil. All the work happens in onCreate, and each value is written into its
 * TextView with a fixed label in front.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

public class CouncilDetails extends AppCompatActivity {

    EzmcAdapter adapter;
    TextView councilName, councilDetails, deptOfCouncil;
    String selectedCouncil;
    CouncilInfoTable counInfoTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_council_details);
        adapter = new EzmcAdapter(this);
        councilName = (TextView) findViewById(R.id.councilName);
        councilDetails = (TextView) findViewById(R.id.councilDetails);
        deptOfCouncil = (TextView) findViewById(R.id.deptOfCouncil);
        selectedCouncil = getIntent().getStringExtra("itemSelected");
        // The intent extra is the key for the lookup, and the returned CouncilInfoTable supplies
        // all three fields shown below.
        counInfoTable = adapter.getCouncil(selectedCouncil);
        councilName.setText("Council Name : " + counInfoTable.getCouncilName());
        councilDetails.setText("Council Info : " + counInfoTable.getDetails());
        deptOfCouncil.setText("Departments of Council : " + counInfoTable.getDepartment());
    }
}
