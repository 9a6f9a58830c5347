/*
 * Shows a screen made only of the activity_show_members_work layout, with no state, listeners or
 * data loading of its own.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivex.abhinav.mypanchyat.R;

public class ShowMembersWork extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_members_work);
    }
}
