/*
 * Top level of the panchayat details drill-down. It lists the main titles from
 * ElecionMasterAdepter. A tap saves the row's key in the static mposition, opens
 * PanchayaDetailsLevel2 and finishes this screen. Back finishes it and starts CouncilInDepth.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivex.abhinav.mypanchyat.Adapters.PanchayatDetailsMainAdapter;
import com.melrivex.abhinav.mypanchyat.Interfaces.RecyclerViewListener;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.PanchayatBeans;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;

import java.util.ArrayList;

public class PanchayatDetails extends AppCompatActivity {
    RecyclerView panchayatDetailsRecyclerView;
    ArrayList<PanchayatBeans> panchayatBeansArrayList;
    public static String pTitle;

    /**
     * Static so PanchayaDetailsLevel2 and PanchayatDetailsLevel3 can read the chosen main key. It
     * keeps the last tapped value for the life of the process.
     */
    public static String mposition;

    ElecionMasterAdepter elecionMasterAdepter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchayat_details);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        panchayatDetailsRecyclerView =
                (RecyclerView) findViewById(R.id.panchayatDetailsRecyclerView);
        setRecyclerView();

    }

    private void setRecyclerView() {
        // The main-level query needs no key from any other screen.
        panchayatBeansArrayList = elecionMasterAdepter.getMainTitleFromGramPancahyatInfo();
        panchayatDetailsRecyclerView.setLayoutManager(new LinearLayoutManager
                (getApplicationContext()));
        panchayatDetailsRecyclerView.setHasFixedSize(true);
        RecyclerViewListener viewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String position) {
                // Must be assigned before startActivity, because Level2 reads it in its onCreate.
                mposition = position;
                Intent panchayatIntent = new Intent(PanchayatDetails.this,
                        PanchayaDetailsLevel2.class);
                startActivity(panchayatIntent);
                // This screen leaves the back stack here, so Level2 returns by starting a new
                // instance of it.
                finish();

            }
        };
        panchayatDetailsRecyclerView.setAdapter(new PanchayatDetailsMainAdapter(this,
                "mainLevel", panchayatBeansArrayList, viewListener));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen first, then CouncilInDepth is started as a new instance.
        startActivity(new Intent(PanchayatDetails.this, CouncilInDepth.class));
    }

}
