/*
 * Shows locally stored persons of one kind, chosen by the "key" extra, in a table where each row's
 * button switches that person between Active and Deactive in EzmcAdapter's store, and uploads
 * those changes. showDataOnTableLayout loads the beans and splits them into parallel mobile, name
 * and status lists. fillTable then draws a header row plus one row per person. active() maps a
 * clicked button back to its row and list index through the button id. The upload button sends
 * not-uploaded records as JSON to Active_DeactiveWebservice, whose result reaches handler, and the
 * button label tracks the pending count.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.Active_DeactiveWebservice;
import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DisplayAddNumData extends AppCompatActivity implements View.OnClickListener {

    TableLayout table1;
    Button upload;
    EzmcAdapter ezmcAdapter;
    /**
     * Parallel lists built from addNumberbeenslist: index i in each belongs to the same person,
     * and addNumListMobno is what active() uses to identify the record to change.
     */
    ArrayList<String> addNumListname, addNumListMobno, activeList;
    ArrayList<AddJuniorBeans> addNumberbeenslist;
    CheckWiFiConnection checkWifi_mobileConnection;
    String keyword;
    /**
     * Result of Active_DeactiveWebservice: what 0 shows a failure dialog, what 1 refreshes the
     * pending count and then shows success; other values do nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DisplayAddNumData.this);
                alertDialogBuilder.setTitle("True Voter");
                alertDialogBuilder.setIcon(R.drawable.ic_alert);
                alertDialogBuilder.setMessage("Not Uploaded , Try Again");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
            if (msg.what == 1) {
                getNotUploadedRecordCount();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DisplayAddNumData.this);
                alertDialogBuilder.setTitle("True Voter");
                alertDialogBuilder.setIcon(R.drawable.ic_success);
                alertDialogBuilder.setMessage("Upload Successfully");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_add_num_data);
        table1 = (TableLayout) findViewById(R.id.table_1);
        upload = (Button) findViewById(R.id.uploadActi_Deacti_Representative);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // keyword selects both which records are listed and which not-uploaded records are sent on
        // upload.
        keyword = getIntent().getStringExtra("key");
        ezmcAdapter = new EzmcAdapter(this);

        upload.setOnClickListener(this);
        checkWifi_mobileConnection = new CheckWiFiConnection(this);

        showDataOnTableLayout();
        // Sets the upload label from the database as soon as the screen opens.
        getNotUploadedRecordCount();

    }

    private void showDataOnTableLayout() {
        // Each of the three known keywords maps to the same filter, record type "1" with status
        // "Active"; any other keyword leaves all three filters as empty strings.
        String tKeyword = "", recordType = "", status = "";
        if (keyword.equals("REFFERENSE")) {
            tKeyword = keyword;
            recordType = "1";
            status = "Active";
        } else if (keyword.equals("Member")) {
            tKeyword = keyword;
            recordType = "1";
            status = "Active";
        } else if (keyword.equals("Junior")) {
            tKeyword = keyword;
            recordType = "1";
            status = "Active";
        }
        if (!keyword.equals("REPRESENTATIVE")) {
            addNumberbeenslist = ezmcAdapter.getAllAddJuniorNumberBeens(tKeyword, recordType, status);
        }

        // With no records the table is cleared and the upload button keeps whatever visibility the
        // layout gave it.
        if (addNumberbeenslist.size() > 0) {
            upload.setVisibility(View.VISIBLE);

            addNumListMobno = new ArrayList<>();
            addNumListname = new ArrayList<String>();
            activeList = new ArrayList<>();

            for (AddJuniorBeans anb : addNumberbeenslist) {

                addNumListMobno.add(anb.getUserMobile());
                addNumListname.add(anb.getUserName());
                activeList.add(anb.getACTIVE());
            }


            fillTable(addNumListMobno, addNumListname, activeList);

        } else {
            table1.removeAllViews();
        }
    }

    public void fillTable(ArrayList<String> addNumListMobno, ArrayList<String> addNumListname, ArrayList<String> activelist) {
        // The table is rebuilt from scratch, so the header always sits at child 0 and person i at
        // child i + 1, which active() relies on.
        table1.removeAllViews();
        setHeader();

        Log.i("AddnumListMobNo.size()", "" + addNumListMobno.size());
        for (int i = 0; i < addNumListMobno.size(); i++) {

            TextView th1 = new TextView(this);
            TextView th2 = new TextView(this);
            TextView th3 = new TextView(this);
            Button bt1 = new Button(this);

            TextView th4 = new TextView(this);
            TableRow head_row = new TableRow(getApplicationContext());

            try {
                // Rows alternate colors: even indexes are blue and odd ones white, so the first
                // person (i = 0) is blue.
                if (i % 2 == 0) {

                    head_row.setBackgroundColor(Color.parseColor("#3F80C4"));
                } else {
                    head_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            th1.setText(String.valueOf(i + 1));
            th2.setText(" " + addNumListname.get(i));
            th3.setText(" " + addNumListMobno.get(i));

            th1.setGravity(Gravity.CENTER);
            th2.setGravity(Gravity.CENTER);
            th3.setGravity(Gravity.CENTER);
            th4.setGravity(Gravity.CENTER);
            th4.setGravity(Gravity.CENTER);
            // The button shows the stored status text, which active() compares with "Active" and
            // "Deactive".
            bt1.setText(activelist.get(i));
            bt1.setPadding(0, 0, 0, 0);

            // The button id is the list index; active() adds one to it to reach the matching table
            // child past the header.
            bt1.setId(i);
            bt1.setHeight(2);
            //table column alignment
            th2.setPadding(15, 0, 0, 0);
            th3.setPadding(15, 0, 0, 0);
            bt1.setPadding(15, 0, 0, 0);
            th4.setPadding(15, 0, 0, 0);
            th4.setPadding(15, 0, 0, 0);
            //setting text color
            th1.setTextColor(ColorStateList.valueOf(Color.BLACK));
            th2.setTextColor(ColorStateList.valueOf(Color.BLACK));
            th3.setTextColor(ColorStateList.valueOf(Color.BLACK));
            th4.setTextColor(ColorStateList.valueOf(Color.BLACK));
            th4.setTextColor(ColorStateList.valueOf(Color.BLACK));


            //adding TextView in TableRow
            head_row.addView(th1);
            head_row.addView(th2);
            head_row.addView(th3);
            // Child order in each row is number, name, mobile, status button, empty cell; active()
            // reads the name at index 1 and the button at index 3.
            head_row.addView(bt1);
            head_row.addView(th4);

            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    active(v);
                }
            });
            //adding  Row in TableLayout
            table1.addView(head_row, new TableLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        }

    }

    public void setHeader() {
        //setting layout parameters

        int margin = 1;
        // Converts 1 dp to whole pixels for the current screen: at a density of 2.0, dip is 2 and
        // the padding below becomes 30 px. The cast truncates the float result.
        int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        TableRow h_row = new TableRow(this);
        h_row.setLayoutParams(params);

        //setting background color
        h_row.setBackgroundColor(Color.parseColor("#8cd0aa"));

        //creating TextView
        TextView th1 = new TextView(this);
        TextView th2 = new TextView(this);
        TextView th3 = new TextView(this);
        TextView th4 = new TextView(this);
        TextView th5 = new TextView(this);

        //setting text
        th1.setText(" SrNo ");
        th2.setText(" Name");
        th3.setText(" Mob.No  ");
        th4.setText(" Status  ");

        //setting text size
        th1.setTextSize(20);
        th2.setTextSize(20);
        th3.setTextSize(20);
        th4.setTextSize(20);


        //setting text style
        th1.setTypeface(null, Typeface.BOLD);
        th2.setTypeface(null, Typeface.BOLD);
        th3.setTypeface(null, Typeface.BOLD);
        th4.setTypeface(null, Typeface.BOLD);


        //setting table column padding
        th1.setPadding((dip * 15), 0, 0, 0);
        th2.setPadding(dip * 15, 0, 0, 0);
        th3.setPadding(dip * 15, 0, 0, 0);
        th4.setPadding(dip * 15, 0, 0, 0);
        //setting text color
        th1.setTextColor(ColorStateList.valueOf(Color.BLUE));
        th2.setTextColor(ColorStateList.valueOf(Color.BLUE));
        th3.setTextColor(ColorStateList.valueOf(Color.BLUE));
        th4.setTextColor(ColorStateList.valueOf(Color.BLUE));
        th5.setTextColor(ColorStateList.valueOf(Color.BLUE));


        //adding TextView in TableRow
        h_row.addView(th1);
        h_row.addView(th2);
        h_row.addView(th3);
        h_row.addView(th4);
        // This row is added first after removeAllViews, so it takes child index 0.
        table1.addView(h_row, new TableLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.uploadActi_Deacti_Representative) {
            // Upload is attempted only with a connection; otherwise noNetwork is called.
            if (checkWifi_mobileConnection.checkConnectivity()) {
                // Records are filtered by keyword, and Gson turns the list into a JSON array of
                // the bean fields.
                ArrayList<AddJuniorBeans> addNumberBeensArrayList = ezmcAdapter.getAllNotuploadedDeactivePersons(keyword);

                if (addNumberBeensArrayList.size() > 0) {
                    Gson gson = new Gson();
                    String jsonResponse = gson.toJson(addNumberBeensArrayList);
                    Log.e("active json response", " " + jsonResponse);

                    // Runs asynchronously; the outcome is delivered to handler.
                    new Active_DeactiveWebservice(this, jsonResponse, handler).execute("");

                } else {

                    checkWifi_mobileConnection.dataNotAvailable();
                }

            } else {
                checkWifi_mobileConnection.noNetwork();
            }
        }
    }

    public void active(View view) {


        // Button id 0 (the first person) gives activeId 1, the first row after the header.
        int activeId = view.getId() + 1;

        LinearLayout tableRow = (LinearLayout) table1.getChildAt(activeId);
        // The name cell text starts with a space, so it is trimmed before being passed to the
        // adapter.
        TextView refName = (TextView) tableRow.getChildAt(1);

        Log.i("table1.getChildCount()", "" + table1.getChildCount());
        // Starts at 1 to skip the header. Every status button is reset to black, so only the most
        // recently deactivated one stays red.
        for (int i = 1; i < table1.getChildCount(); i++) {

            LinearLayout tableRow1 = (LinearLayout) table1.getChildAt(i);
            Button b11 = (Button) tableRow1.getChildAt(3);
            b11.setTextColor(Color.BLACK);
            // Only the clicked row toggles, and its current button text, not the database, decides
            // the direction.
            if (activeId == i) {
                {
                    String active = b11.getText().toString();
                    if (active.equals("Active")) {
                        b11.setTextColor(Color.RED);
                        b11.setText("Deactive");
                        // activeId - 1 maps back to the list index, e.g. activeId 1 reads
                        // addNumListMobno.get(0). The toast appears only when the adapter returns
                        // true, but the button text has already changed either way.
                        boolean b2 = ezmcAdapter.setDeactiveClass(addNumListMobno.get(activeId - 1), refName.getText().toString().trim());
                        if (b2) {

                            Toast.makeText(getApplicationContext(), "Deactive", Toast.LENGTH_SHORT).show();
                        }

                        getNotUploadedRecordCount();


                    } else if (b11.getText().toString().equals("Deactive")) {

                        b11.setText("Active");
                        boolean b2 = ezmcAdapter.setActiveClass(addNumListMobno.get(activeId - 1), refName.getText().toString().trim());
                        if (b2) {

                            Toast.makeText(getApplicationContext(), "active", Toast.LENGTH_SHORT).show();
                        }

                        // Recounting after each toggle keeps the upload label in step with the
                        // pending changes.
                        getNotUploadedRecordCount();

                    }


                }

            }
        }

    }

    /**
     * The label shows the number of pending records, e.g. a count of 3 gives "Upload(3)"; zero or
     * less shows plain "Upload".
     */
    public void getNotUploadedRecordCount() {

        int count = ezmcAdapter.getAllActiveFieldUnUploadedRecordCount();
        if (count > 0) {
            upload.setText("Upload(" + count + ")");
        } else {
            upload.setText("Upload");
        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, AddJunior is started explicitly and this activity is
        // finished.
        super.onBackPressed();
        startActivity(new Intent(this, AddJunior.class));
        finish();

    }
}
