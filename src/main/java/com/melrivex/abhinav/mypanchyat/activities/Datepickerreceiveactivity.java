/*
 * Lets the user pick a month and year, then downloads master data for that month and opens the
 * screen that matches the "code" extra. Tapping the date field opens a managed DatePickerDialog
 * whose day spinner is hidden by reflection. The chosen values land in mYear, mMonth and mDay and
 * are shown as year/month text. The download button parses that text back, saves the month in
 * shared preferences, and sends the date with day 01 plus the stored mobile number and village,
 * district and taluka ids to DownloadudhitaMasterWebservice, which reports back through
 * responsehandler.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadudhitaMasterWebservice;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.lang.reflect.Field;
import java.util.Calendar;

public class Datepickerreceiveactivity extends AppCompatActivity implements View.OnClickListener {

    Context context=this;
    private TextView etPickADate;
    /**
     * Picker state in Calendar form: mMonth is zero-based (0 to 11), so updateDate adds one before
     * showing it.
     */
    private int mYear, mMonth, mDay;
    Button download;
    String createdbymobilenumber, code, Talukaid, villegeid, Districtid;
    static final int DATE_DIALOG_ID = 1;
    /**
     * Handles the download result on the main thread: what 1 opens the screen for code and closes
     * this one, what 200 shows a toast, and any other value is ignored. The contains checks run in
     * order 1 to 6 and the first match wins, so a code of "16" opens
     * vaiktikswachataListViewActivity.
     */
    Handler responsehandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (code.contains("1")) {

                    startActivity(new Intent(getApplicationContext(), vaiktikswachataListViewActivity.class));
                    finish();
                } else if (code.contains("2")) {

                    startActivity(new Intent(getApplicationContext(), Parisarswachata.class));
                    finish();
                } else if (code.contains("3")) {
                    startActivity(new Intent(getApplicationContext(), Pracharprasidhi.class));
                    finish();
                } else if (code.contains("4")) {
                    startActivity(new Intent(getApplicationContext(), Mahatmagandhiyojna.class));
                    finish();
                } else if (code.contains("5")) {
                    startActivity(new Intent(getApplicationContext(), Gharkul.class));
                    finish();
                } else if (code.contains("6")) {
                    startActivity(new Intent(getApplicationContext(), GrampanchayatVibhag.class));
                    finish();
                }


            } else if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        }
    };

    DatePickerDialog.OnDateSetListener mDateSetListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitydatepicker);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("तारीख सेट करा");
        etPickADate = (TextView) findViewById(R.id.et_datePicker);
        download = (Button) findViewById(R.id.download);
        download.setOnClickListener(this);
        // Seeds the picker with today so the first dialog opens on the current month.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("code");
        }
        // These ids are read once here and are the ones sent with the download request; later
        // changes to the preferences are not seen while this instance lives.
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid = new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();

        etPickADate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog builds the dialog through onCreateDialog only the first time for this
                // id; later calls reuse the same dialog instance.
                showDialog(DATE_DIALOG_ID);

                etPickADate.getText().toString();
            }
        });

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dialog = null;
        switch (id) {
            case DATE_DIALOG_ID:
                dialog = customDatePicker();
                break;
        }
        return dialog;
    }

    protected void updateDate() {
        // Converts the zero-based month and pads it to two digits: monthOfYear 2 gives localMonth
        // 3 and "03", while 11 gives "12". The text becomes year + "/" + month, the form onClick
        // later splits on "/".
        int localMonth = (mMonth + 1);
        String monthString = localMonth < 10 ? "0" + localMonth : Integer.toString(localMonth);
        String yearString = Integer.toString(mYear);
        etPickADate.setText(yearString + "/" + monthString + "" );
        showDialog(DATE_DIALOG_ID);


    }

    // Builds a month/year picker by hiding the day spinner through reflection
    private DatePickerDialog customDatePicker() {
        // If the reflection below throws, the exception is swallowed and this dialog is returned
        // with its day column still visible. Only fields declared directly on DatePickerDialog and
        // on the declared type of mDatePicker are searched.
        DatePickerDialog dpd = new DatePickerDialog(this, mDateSetListner, mYear, mMonth, mDay);
        try {
            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        if ("mDayPicker".equals(datePickerField.getName())
                                || "mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = new Object();
                            dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }

            }
        } catch (Exception ex) {
        }
        return dpd;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download) {
            String setdate = "";
            try {

                // The text is expected as year/month; if it holds no "/", s[1] throws, the catch
                // leaves setdate empty, and the toast below asks for a month and year.
                String date = etPickADate.getText().toString();

                String[] s = date.split("/");
                String s1 = s[0];
                String month = s[1];

                // Only the two-digit month is stored under EvalutionMonth; the year goes only into
                // the request date.
                new SharedValues(getApplicationContext()).saveSharedPreference("EvalutionMonth",month);
                // Day 01 is appended so the request carries a full date, e.g. year/03/01.
                setdate = date + "/01";
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (setdate != null && !setdate.isEmpty()) {

                // Runs asynchronously; responsehandler acts only on what 1 and what 200.
                new DownloadudhitaMasterWebservice(this, "new", createdbymobilenumber, createdbymobilenumber, villegeid, Districtid, Talukaid,setdate, responsehandler).execute("");
            } else{
                Toast.makeText(context, "select month and year first", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
