/*
 * Collects the personal details on the first registration page and checks that first and last name
 * are filled. It then reads the device id and SIM serial, saves part of the data in shared
 * preferences and passes all of it on in the intent. Next does nothing beyond showing field errors
 * until validate passes.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

/**
 * First page of registration: the user's personal details. Next hands them, with the device id
 * and SIM serial, to Registration2Activity, and keeps the name, ward and device id for the later
 * screens.
 */
public class RegistrationActivity extends AppCompatActivity {
    /**
     * Only firstName and lastName are checked; the other four are passed on even when empty.
     */
    EditText firstName, lastName, address, area, wardNo, houseNo;
    String strDevId, strSimSerialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        firstName = (EditText) findViewById(R.id.firstName);
        lastName = (EditText) findViewById(R.id.lastName);
        address = (EditText) findViewById(R.id.address);
        area = (EditText) findViewById(R.id.area);
        wardNo = (EditText) findViewById(R.id.wardNo);
        houseNo = (EditText) findViewById(R.id.houseNo);
        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate runs before anything is read or saved, so a failed check leaves the
                // preferences and the device fields untouched.
                if (validate()) {
                    // Must run before the saves below, because they read strDevId.
                    getDeviceDetails();
                    SharedValues sharedValues = new SharedValues(getApplicationContext());
                    sharedValues.saveSharedPreference("firstName", firstName.getText().toString());
                    sharedValues.saveSharedPreference("lastName", lastName.getText().toString());
                    // The preference key is "WardNo" while the intent key below is "wardno", so
                    // each reader must use its own spelling.
                    sharedValues.saveSharedPreference("WardNo", wardNo.getText().toString());
                    sharedValues.saveSharedPreference("deviceId", strDevId);
                    Intent intent = new Intent(getApplicationContext(), Registration2Activity.class);
                    intent.putExtra("firstName", firstName.getText().toString());
                    intent.putExtra("lastName", lastName.getText().toString());
                    intent.putExtra("address", address.getText().toString());
                    intent.putExtra("area", area.getText().toString());
                    intent.putExtra("wardno", wardNo.getText().toString());
                    intent.putExtra("houseNo", houseNo.getText().toString());
                    intent.putExtra("deviceId", strDevId);
                    intent.putExtra("simSerialNo", strSimSerialNo);
                    // The image is always sent as "0" from this page.
                    intent.putExtra("image", "0");
                    startActivity(intent);
                }
            }
        });
    }

    private boolean validate() {
        // Both checks run with no early return, so both fields show their error at once when both
        // are blank. A name of only spaces counts as blank because of trim.
        boolean status = true;
        if (firstName.getText().toString().trim().length() == 0) {
            firstName.setError("Please enter first name");
            status = false;
        }
        if (lastName.getText().toString().trim().length() == 0) {
            lastName.setError("Please enter last name");
            status = false;
        }
        return status;
    }

    @SuppressLint("MissingPermission")
    private void getDeviceDetails() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone permission these calls throw SecurityException, and the ids fall
            // back to "0" as on the other screens.
            strDevId = telephonyManager.getDeviceId();
            // A null returned by either call is passed on as is; only a thrown exception gives
            // "0".
            strSimSerialNo = telephonyManager.getSimSerialNumber();
        } catch (Exception e) {
            strDevId = "0";
            strSimSerialNo = "0";
        }
    }
}
