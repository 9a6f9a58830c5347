/*
 * Lets the user write a feedback entry, stores it in the local database through EzmcAdapter, and
 * later sends every stored entry not yet uploaded to a remote service as one JSON array. onCreate
 * wires the views, fills the type spinner, reads the device identifiers and shows the pending
 * count. onClick then routes each button. A submit saves the entry locally and refreshes the
 * count. An upload posts the pending list, and the server's reply maps each local id to a server
 * id so those rows can be updated. Five help buttons place a phone call to the number shown beside
 * each one.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.AppFeedbackBeen;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFeedBackActivity extends AppCompatActivity implements  View.OnClickListener {


    Spinner feedbackspinner;
    Context context;
    List<String> list;
    EzmcAdapter ezmcAdapter;
    AlertDialog.Builder alertDialog;
    TelephonyManager telephonyManager;
    /**
     * strDevId is the device id sent as the imei of each feedback entry; both values are filled
     * once in getDeviceInfo.
     */
    String strDevId, strSimSerialNo;
    CheckWiFiConnection checkWifi_mobileConnectClass;
    EditText subjectEditText, feedbackEditText;
    Button submitButton, UploadButton;
    private RequestQueue rq;
    /**
     * Each help TextView pairs with the call Button of the same ordinal, so pressing
     * btnHelpTwoCall dials the text of txtHelpNoTwo.
     */
    private TextView txtHelpNoOne,txtHelpNoTwo,txtHelpNoThree,txtHelpNoFour,txtHelpNoFive;
    private Button btnHelpOneCall,btnHelpTwoCall,btnHelpThreeCall,btnHelpFourCall,btnHelpFiveCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feed_back);
        // getAllViews must run first, because setUploadCount and the click handlers use
        // ezmcAdapter, UploadButton and the other fields it assigns, and those stay null until
        // then.
        getAllViews();
        setSpinnerValues();
        getDeviceInfo();
        setUploadCount();
    }

    // Get All Views
    private void getAllViews() {
        // context refers to this activity and is shared by the toasts and by CheckWiFiConnection.
        context = this;
        ezmcAdapter = new EzmcAdapter(this);
        checkWifi_mobileConnectClass = new CheckWiFiConnection(context);
        feedbackspinner = (Spinner) findViewById(R.id.feedbackspinner);
        submitButton = (Button) findViewById(R.id.submitButton);
        UploadButton = (Button) findViewById(R.id.UploadButton);
        subjectEditText = (EditText) findViewById(R.id.subjectEditText);
        feedbackEditText = (EditText) findViewById(R.id.feedbackEditText);
        txtHelpNoOne=(TextView)findViewById(R.id.txt_help_no_one);
        txtHelpNoTwo=(TextView)findViewById(R.id.txt_help_no_two);
        txtHelpNoThree=(TextView)findViewById(R.id.txt_help_no_three);
        txtHelpNoFour=(TextView)findViewById(R.id.txt_help_no_four);
        txtHelpNoFive=(TextView)findViewById(R.id.txt_help_no_five);
        btnHelpOneCall =(Button)findViewById(R.id.btn_help_one);
        btnHelpTwoCall=(Button)findViewById(R.id.btn_help_two);
        btnHelpThreeCall=(Button)findViewById(R.id.btn_help_three);
        btnHelpFourCall=(Button)findViewById(R.id.btn_help_four);
        btnHelpFiveCall=(Button)findViewById(R.id.btn_help_five);

        // The activity itself handles all seven buttons, and onClick tells them apart by comparing
        // the clicked view.
        btnHelpOneCall.setOnClickListener(this);
        btnHelpTwoCall.setOnClickListener(this);
        btnHelpThreeCall.setOnClickListener(this);
        btnHelpFourCall.setOnClickListener(this);
        btnHelpFiveCall.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        UploadButton.setOnClickListener(this);
    }

    // Spinner SetValues
    public void setSpinnerValues() {
        // Item order matters because the stored feedback type is the position plus one, so Demand
        // is 1, Suggestion is 2 and Complaint is 3.
        list = new ArrayList<String>();
        list.add("Demand");
        list.add("Suggestion");
        list.add("Complaint");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        feedbackspinner.setAdapter(dataAdapter);
    }


    // On Click Event Handling
    @Override
    public void onClick(View v) {
        // Each branch compares v with the view found by its id. The checks are separate ifs, and
        // each id names a different button.
        if (v == findViewById(R.id.submitButton)) {
            if (validation()) {

                AppFeedbackBeen appFeedbackBeen = new AppFeedbackBeen();
                // The user's registration number comes from the local database, not from the form.
                appFeedbackBeen.setUsermobile(ezmcAdapter.getUserRegNo());
                appFeedbackBeen.setImei(strDevId);
                // The type is stored as a 1-based string, so selecting Complaint at position 2
                // stores "3".
                appFeedbackBeen.setFeedbacktype(String.valueOf(feedbackspinner.getSelectedItemPosition() + 1));
                appFeedbackBeen.setFeedbacktitle((subjectEditText.getText().toString()));
                appFeedbackBeen.setFeedbackcontent(feedbackEditText.getText().toString());
                // A positive return from the insert counts as success. The count is refreshed
                // before the form is reset so the button shows the new pending total.
                if (ezmcAdapter.insertAppFeedback(appFeedbackBeen) > 0) {
                    Toast.makeText(context, "Feedback Submitted Successfully...", Toast.LENGTH_SHORT).show();
                    setUploadCount();
                    setInit();
                } else {
                    alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle("Failed");
                    alertDialog.setIcon(R.drawable.ic_alert);
                    alertDialog.setMessage("Feedback Not Submitted,Please Try Again...");
                    alertDialog.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.create().show();
                }


            } else {
                // This is reached when validation fails, meaning the subject or the feedback is
                // blank after trimming.
                Toast.makeText(context, "Please Enter Subject and Feedback", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == findViewById(R.id.UploadButton)) {
            // Nothing is read or sent without connectivity; noNetwork handles that case.
            if (checkWifi_mobileConnectClass.checkConnectivity()) {
                ArrayList<AppFeedbackBeen> appFeedbackBeenArrayList = ezmcAdapter.getAllNotuploadedFeedback();
                Gson gson = new Gson();
                // Gson serializes all pending rows into one JSON array string, taking the field
                // names from AppFeedbackBeen.
                String jsonResponse = gson.toJson(appFeedbackBeenArrayList);
                // The upload runs only when the database reports at least one pending entry;
                // otherwise dataNotAvailable reports that there is nothing to send.
                int count = ezmcAdapter.getNotuploadededfeedbackCount();
                if (count > 0) {
                    try {
                        uploadFeedBack(jsonResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    checkWifi_mobileConnectClass.dataNotAvailable();
            } else
                checkWifi_mobileConnectClass.noNetwork();
        }
        if (v == findViewById(R.id.btn_help_one)) {

            // A call is skipped only when the SIM state is absent; any other state, including
            // unknown, goes on to dial.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "No SIM Card", Toast.LENGTH_LONG).show();
            } else {

                 try {
                    // ACTION_CALL places the call directly instead of opening the dialer, using
                    // whatever text the matching TextView holds. If no activity can handle the
                    // intent, a toast is shown instead.
                    Intent my_callIntent = new Intent(Intent.ACTION_CALL);
                    my_callIntent.setData(Uri.parse("tel:" + txtHelpNoOne.getText().toString()));

                    startActivity(my_callIntent);
                 } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error in your phone call",
                            Toast.LENGTH_LONG).show();
                 }
            }
        }
        if (v == findViewById(R.id.btn_help_two)) {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "No SIM Card", Toast.LENGTH_LONG).show();
            } else {

                try {
                    Intent my_callIntent = new Intent(Intent.ACTION_CALL);
                    my_callIntent.setData(Uri.parse("tel:" + txtHelpNoTwo.getText().toString()));
                    startActivity(my_callIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error in your phone call",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        if (v == findViewById(R.id.btn_help_three)) {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "No SIM Card", Toast.LENGTH_LONG).show();
            } else {

                try {
                    Intent my_callIntent = new Intent(Intent.ACTION_CALL);
                    my_callIntent.setData(Uri.parse("tel:" + txtHelpNoThree.getText().toString()));
                    startActivity(my_callIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error in your phone call",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        if (v == findViewById(R.id.btn_help_four)) {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "No SIM Card", Toast.LENGTH_LONG).show();
            } else {

                try {
                    Intent my_callIntent = new Intent(Intent.ACTION_CALL);
                    my_callIntent.setData(Uri.parse("tel:" + txtHelpNoFour.getText().toString()));
                    startActivity(my_callIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error in your phone call",Toast.LENGTH_LONG).show();
                }
            }
        }
        if (v == findViewById(R.id.btn_help_five)) {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "No SIM Card", Toast.LENGTH_LONG).show();
            } else {

                try {
                    Intent my_callIntent = new Intent(Intent.ACTION_CALL);
                    my_callIntent.setData(Uri.parse("tel:" + txtHelpNoFive.getText().toString()));
                    startActivity(my_callIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error in your phone call",Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    // Upload FeedBack
    private void uploadFeedBack(String jsonResponse) throws JSONException {
        // The whole JSON array is the request body. The reply handled below is expected to hold an
        // UploadFeedBackResult array of LocalId and ServerId pairs.
        String serverUrl = "https://service.example/Services.svc/UploadFeedBack/FeedBackData";

        // The request is asynchronous: this method returns at once, and onCompleted runs later
        // when the reply or an error arrives.
        Ion.with(getApplicationContext())
                .load(serverUrl)
                .setStringBody(jsonResponse)
                .asString()
                .setCallback(new FutureCallback<String>() {

                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Request failed, nothing to parse
                        if (result == null) {
                            return;
                        }
                        try {
                            // A reply that is not an object holding that array throws
                            // JSONException, which is only logged, so no record is updated.
                            JSONObject json = new JSONObject(result);
                            JSONArray resultstring = json.getJSONArray("UploadFeedBackResult");
                            for (int i = 0; i < resultstring.length(); i++) {
                                JSONObject singleObj = resultstring.getJSONObject(i);
                                // Each pair is passed to updateMyFeedbackRecords, and a positive
                                // count means a row changed. For example, a LocalId of "5" with a
                                // ServerId of "120" passes "5" and "120".
                                String id = singleObj.getString("LocalId");
                                String severId = singleObj.getString("ServerId");

                                // A success dialog is built for each record that is updated, so an
                                // upload of three entries shows three dialogs. The count refreshes
                                // only when OK is pressed.
                                // No dialog is shown once the user has left the screen.
                                if(ezmcAdapter.updateMyFeedbackRecords(id, severId)>0 && !isFinishing())
                                { alertDialog = new AlertDialog.Builder(AppFeedBackActivity.this);
                                    alertDialog.setTitle("Success");
                                    alertDialog.setIcon(R.drawable.ic_success);
                                    alertDialog.setMessage("Feedback Uploaded Successfully");
                                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            setUploadCount();
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.create().show();
                                }}

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    // Validation
    public boolean validation() {
        // Both fields must contain non-blank text. Whitespace-only input trims to "" and fails, so
        // a subject of "  " returns false even when the feedback is filled.
        boolean isvalid = true;
        if (subjectEditText.getText().toString().trim().equals("")) {
            isvalid = false;
        }
        if (feedbackEditText.getText().toString().trim().equals("")) {
            isvalid = false;
        }
        return isvalid;
    }

    // Get IMEI NUmber and SIM Number
    public void getDeviceInfo() {
        // getSimSerialNumber and getDeviceId require the phone-state permission at run time. Both
        // are read once here and kept for later submits.
        telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        String simNum = telephonyManager.getSimSerialNumber();
        String devId = telephonyManager.getDeviceId();
        strDevId = devId;
        strSimSerialNo = simNum;
    }

    // Set Upload Count
    public void setUploadCount() {
        // The pending total is shown in the button label: 3 unsent entries give "Upload(3)", and 0
        // gives plain "Upload".
        int count = ezmcAdapter.getNotuploadededfeedbackCount();
        if (count > 0)
            UploadButton.setText("Upload(" + count + ")");
        else
            UploadButton.setText("Upload");
    }

    // Set Initialisation
    public void setInit() {
        // Returns the form to its starting state, with the first type (Demand) selected and both
        // text fields empty.
        feedbackspinner.setSelection(0);
        subjectEditText.setText("");
        feedbackEditText.setText("");
    }
}
