/*
 * Shows the activity_gramsevak_mulyamapan_saprdha layout and does nothing more; the screen has no
 * behaviour beyond setting its content view.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivex.abhinav.mypanchyat.R;

public class GramsevakMulyamapanSaprdha extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gramsevak_mulyamapan_saprdha);
    }
}
