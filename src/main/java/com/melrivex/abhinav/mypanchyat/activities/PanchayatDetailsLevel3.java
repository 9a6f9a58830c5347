/*
 * Third and last level of the panchayat details drill-down. It loads rows for the pair of keys
 * left in PanchayatDetails.mposition and PanchayaDetailsLevel2.subposition. A tap opens nothing
 * further and only shows a "No data..." toast. Back finishes this screen and starts Level2 again,
 * which reloads its list from the still-set mposition.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.Adapters.PanchayatDetailsMainAdapter;
import com.melrivex.abhinav.mypanchyat.Interfaces.RecyclerViewListener;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.PanchayatBeans;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;

import java.util.ArrayList;

public class PanchayatDetailsLevel3 extends AppCompatActivity {
    RecyclerView panchayatDetails3RecyclerView;
    ArrayList<PanchayatBeans> panchayatBeansArrayList;
    ElecionMasterAdepter elecionMasterAdepter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchayat_details_level3);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        panchayatDetails3RecyclerView = (RecyclerView) findViewById(R.id
                .panchayatDetails3RecyclerView);
        setRecyclerView();
    }

    private void setRecyclerView() {
        // Both static keys must already be set by taps on the two earlier levels; this uses the
        // two-argument query, where Level2 passes only the first key.
        panchayatBeansArrayList = elecionMasterAdepter.getSubLevelFromGramPancahyatInfo(PanchayatDetails.mposition, PanchayaDetailsLevel2.subposition);
        panchayatDetails3RecyclerView.setLayoutManager(new LinearLayoutManager
                (getApplicationContext()));
        panchayatDetails3RecyclerView.setHasFixedSize(true);
        RecyclerViewListener viewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String position) {
                // The tapped key is ignored; every row gives the same toast.
                Toast.makeText(PanchayatDetailsLevel3.this, "No data...", Toast.LENGTH_SHORT).show();
            }
        };
        // The "subLevel2" label is passed so the shared adapter can tell this level apart from
        // "mainLevel" and "subLevel1".
        panchayatDetails3RecyclerView.setAdapter(new PanchayatDetailsMainAdapter(this, "subLevel2",
                panchayatBeansArrayList, viewListener));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Level2 finished itself when opening this screen, so a new instance is started here.
        startActivity(new Intent(PanchayatDetailsLevel3.this, PanchayaDetailsLevel2.class));
    }
}
