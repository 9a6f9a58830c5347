/*
 * Sets the complaints layout and places a single DisplayComplaintsAndFeedback fragment in its
 * container.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivex.abhinav.mypanchyat.Fragments.DisplayComplaintsAndFeedback;
import com.melrivex.abhinav.mypanchyat.R;

/**
 * Hosts the complaints list (DisplayComplaintsAndFeedback), opened from the dashboard and from a
 * push notification.
 */
public class ComplaintsSuggestion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_suggestion);
        setTitle("Complaints");
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.complaintsContainer, new DisplayComplaintsAndFeedback())
                    .commit();
        }
    }
}
