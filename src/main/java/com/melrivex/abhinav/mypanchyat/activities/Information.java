/*
 * Shows a welcome sentence built from values saved in SharedValues and opens RegistrationActivity
 * when Next is pressed. The council, village and district names, the local body type id and the
 * category are all read in onCreate before the text is built. The type id chooses which name and
 * which body type the sentence mentions, and the category is inserted into the sentence.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

public class Information extends AppCompatActivity {

    String villageName, category, lbtypeId, distName, councilName;
    TextView textView;
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        councilName = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilName();
        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        lbtypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        textView = (TextView) findViewById(R.id.welcomeView);
        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        distName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();


        // lbtypeId, and category under "12", must be non-null because equals is called on them; an
        // id other than "12", "10" or "11" leaves the layout's own text.
        if (lbtypeId.equals("12")) {
            // Only under "12" does the "Officer/Staff" category add "(Gramsevak)" to the wording.
            if (category.equals("Officer/Staff")) {
                textView.setText("You are filling information as a " + category + "(Gramsevak) user of " + villageName + " Gram-Panchayat");
            } else {
                textView.setText("You are filling information as a " + category + " user of " + villageName + " Gram-Panchayat");
            }
        } else if (lbtypeId.equals("10")) {
            textView.setText("You are filling information as a " + category + " user of " + distName + " Zilla Parishad");
        } else if (lbtypeId.equals("11")) {
            textView.setText("You are filling information as a " + category + " user of " + councilName + " Panchayat Samiti");
        }
        // The float overload of setTextSize uses scaled pixels, so this is 20sp.
        textView.setTextSize(20);
        next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from registration returns here.
                Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
                startActivity(intent);
            }
        });
    }
}
