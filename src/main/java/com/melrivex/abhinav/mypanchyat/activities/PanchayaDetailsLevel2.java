/*
 * Second level of the three-screen panchayat details drill-down. Its rows come from
 * ElecionMasterAdepter for the main-level key that PanchayatDetails left in the static mposition.
 * A tap stores the row's key in the static subposition, opens PanchayatDetailsLevel3 and finishes
 * this screen. Because each level finishes itself when moving down, back presses here and below
 * restart the level above.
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

public class PanchayaDetailsLevel2 extends AppCompatActivity {
    RecyclerView panchayatDetails2RecyclerView;
    ArrayList<PanchayatBeans> panchayatBeansArrayList;
    /**
     * Static so PanchayatDetailsLevel3 can read it. It must be set before that screen starts,
     * which the tap handler does just before starting it.
     */
    public static String subposition;
    ElecionMasterAdepter elecionMasterAdepter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        setContentView(R.layout.activity_panchaya_details_level2);
        panchayatDetails2RecyclerView =
                (RecyclerView) findViewById(R.id.panchayatDetails2RecyclerView);
        setRecyclerView();
    }

    private void setRecyclerView() {
        // Relies on PanchayatDetails.mposition having been set by a tap on the main level before
        // this screen opened.
        panchayatBeansArrayList = elecionMasterAdepter.getSubLevelFromGramPancahyatInfo
                (PanchayatDetails.mposition);
        panchayatDetails2RecyclerView.setLayoutManager(new LinearLayoutManager
                (getApplicationContext()));
        panchayatDetails2RecyclerView.setHasFixedSize(true);
        RecyclerViewListener viewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String position) {
                // The listener passes the row key as a String, and it is stored as it arrives.
                subposition = position;

                Intent panchayatIntent = new Intent(PanchayaDetailsLevel2.this,
                        PanchayatDetailsLevel3.class);
                startActivity(panchayatIntent);
                // Finishing removes this screen from the back stack, which is why Level3's back
                // handler starts this screen again.
                finish();

            }
        };
        panchayatDetails2RecyclerView.setAdapter(new PanchayatDetailsMainAdapter(this,
                "subLevel1", panchayatBeansArrayList, viewListener));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen; a new PanchayatDetails is then started, which reloads the
        // main list because that screen finished itself on the way down.
        startActivity(new Intent(PanchayaDetailsLevel2.this, PanchayatDetails.class));
    }

    @Override
    protected void onRestart() {

        super.onRestart();

    }
}
