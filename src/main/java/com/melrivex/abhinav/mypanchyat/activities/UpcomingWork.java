/*
 * Displays the activity_upcoming_work layout and nothing else; the screen has no menu, data
 * loading or state of its own.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivex.abhinav.mypanchyat.R;

public class UpcomingWork extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_work);
    }
}
