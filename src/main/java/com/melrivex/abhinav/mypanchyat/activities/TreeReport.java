/*
 * Shows an officer hierarchy stored in the local database as a list, and lets the user refresh
 * that data from a web service, list the rows for a typed mobile number, or clear the stored
 * report. onCreate binds the views and fills the list through setList when the database reports
 * data, and the menu handlers start downloads or list changes. A download stores the reply through
 * EzmcAdapter and posts a code to the main-thread handler, whose dialogs call setList,
 * setJuniorList or setEmptyList when dismissed. Those methods share the reportBeansArrayList,
 * mAdapter and mLayoutManager fields, and they replace the adapter each time new rows are shown.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivex.abhinav.mypanchyat.Adapters.MyTreeReprtAdapter;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.TreeReportBeans;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeReport extends AppCompatActivity {
    TextView textView;
    /**
     * Read from the local database in onCreate; it prefills the sub-tree dialog and is the number
     * listed after a code 2 reply.
     */
    String userRegistrationNo;
    EzmcAdapter ezmcAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * "0" selects the full-tree branch of setList; any other value makes setList list the rows for
     * this number, with defaultName in the header.
     */
    String defaultMobileNumber = "0";
    String defaultName = "0";
    /**
     * Null until setList or setJuniorList assigns it; each of those empties the old list in place
     * before replacing the reference, and a new adapter is built over the result.
     */
    ArrayList<TreeReportBeans> reportBeansArrayList;
    /**
     * Holds the last number typed in the sub-tree dialog, stored before its length is checked.
     */
    String juniormobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_report);

        ezmcAdapter = new EzmcAdapter(this);
        // This stored user number is later used as the dialog default and by the handler's code 2
        // path.
        userRegistrationNo = ezmcAdapter.getUserRegNo();

        textView = (TextView) findViewById(R.id.text);

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Views must be bound before the list is filled
        if (ezmcAdapter.isOfficerTreeReportDataAvailable()) {
            setList();
        }
        try {

            // A non-empty list from setList gets a fresh adapter; an empty one gives a "No data
            // found" toast.
            if (reportBeansArrayList.size() > 0) {
                mAdapter = new MyTreeReprtAdapter(reportBeansArrayList);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                Toast.makeText(this, "No data found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // Back opens CouncilInDepth explicitly and finishes this activity, so this screen is not
        // kept on the back stack.
        Intent intentHome = new Intent(this.getApplication(), CouncilInDepth.class);
        startActivity(intentHome);
        finish();
        super.onBackPressed();
    }

    /**
     * Rebuilds the shown list from the database according to defaultMobileNumber and updates the
     * header text. Any exception thrown inside ends in the catch at the bottom, which does
     * nothing, leaving the views as they were at that point.
     */
    public void setList() {
        try {
            // The old list is emptied in place before the field gets a new list.
            if (reportBeansArrayList != null && reportBeansArrayList.size() > 0) {
                reportBeansArrayList.clear();
            }
            // Full-tree mode: a single row is read with fixed key values and becomes the only
            // entry, and its child name fills the header.
            if (defaultMobileNumber.equals("0")) {
                ArrayList<String> officerlist = new ArrayList<>();

                TreeReportBeans officerTreeReportBeens = ezmcAdapter.getOfficerDataReport("9000000000", "9000000000");
                reportBeansArrayList = new ArrayList<>();
                textView.setText("Working Under : " + officerTreeReportBeens.getChildName());
                reportBeansArrayList.add(officerTreeReportBeens);

                // Builds a text summary per entry; the strings are collected in officerlist, whose
                // size decides whether a new adapter is attached.
                for (TreeReportBeans treeReportData : reportBeansArrayList) {
                    String officerData = "Name : " + officerTreeReportBeens.getChildName() + "\n" +
                            "Mobile Number : " + officerTreeReportBeens.getChildMobileNumber() + "\n" +
                            "Post : " + officerTreeReportBeens.getPost() + "\n" +
                            "Role : " + officerTreeReportBeens.getRoleName() + "\n" +
                            "Status : " + getApprovedString(officerTreeReportBeens.getIsActive()) + "\n" +
                            "Superior's Name : " + officerTreeReportBeens.getParentName();

                    officerlist.add(officerData);
                }
                if (officerlist.size() > 0) {

                    // Each refresh replaces both the adapter and the layout manager rather than
                    // updating the existing ones.
                    mAdapter = new MyTreeReprtAdapter(reportBeansArrayList);
                    mRecyclerView.setHasFixedSize(true);

                    mLayoutManager = new LinearLayoutManager(this);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setAdapter(mAdapter);
                }
            } else {
                // Number mode: the header shows defaultName and the list comes from the database
                // rows for defaultMobileNumber.
                ArrayList<String> officerlist = new ArrayList<>();


                textView.setText("Working Under : " + defaultName);
                reportBeansArrayList = new ArrayList<>();
                reportBeansArrayList = ezmcAdapter.getOfficerDataReport(defaultMobileNumber);
                // A null or empty result leaves the previous adapter attached and only runs the
                // connectivity check, which shows the no-network notice when offline.
                if (reportBeansArrayList != null && reportBeansArrayList.size() > 0) {
                    for (TreeReportBeans officerTreeReportBeens : reportBeansArrayList) {
                        String officerData = "Name : " + officerTreeReportBeens.getChildName() + "\n" +
                                "Mobile Number : " + officerTreeReportBeens.getChildMobileNumber() + "\n" +
                                "Post : " + officerTreeReportBeens.getPost() + "\n" +
                                "Role : " + officerTreeReportBeens.getRoleName() + "\n" +
                                "Status : " + getApprovedString(officerTreeReportBeens.getIsActive()) + "\n" +
                                "Superior's Name : " + officerTreeReportBeens.getParentName();

                        officerlist.add(officerData);
                    }
                    if (officerlist.size() > 0) {

                        mAdapter = new MyTreeReprtAdapter(reportBeansArrayList);
                        mRecyclerView.setHasFixedSize(true);

                        mLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setAdapter(mAdapter);
                    }
                } else {
                    CheckWiFiConnection checkWifi_mobileConnectClass = new CheckWiFiConnection(this);
                    boolean isdata = checkWifi_mobileConnectClass.checkConnectivity();
                    if (isdata) {

                    } else {
                        checkWifi_mobileConnectClass.noNetwork();
                    }
                }


            }
        } catch (Exception ex) {

        }
    }

    /**
     * Maps the stored active flag to a label: "1" gives "Approved", and any other value, such as
     * "0" or "2", gives "Not Approved". A null argument throws NullPointerException from equals.
     */
    public String getApprovedString(String s) {
        String status;
        if (s.equals("1")) {
            status = "Approved";
        } else {
            status = "Not Approved";
        }
        return status;
    }

    /**
     * Lists the rows the database returns for mobno, which is either the number typed in the
     * sub-tree dialog or the user's own number after a code 2 reply. Unlike setList, it leaves the
     * header text unchanged and has no catch, so exceptions reach the caller.
     */
    public void setJuniorList(String mobno) {

        if (reportBeansArrayList != null && reportBeansArrayList.size() > 0) {
            reportBeansArrayList.clear();
        }
        ArrayList<String> officerlist = new ArrayList<>();


        reportBeansArrayList = ezmcAdapter.getOfficerDataReport(mobno);
        // With rows, a new adapter replaces the old one; with none, the old adapter stays and the
        // connectivity check runs as it does in setList.
        if (reportBeansArrayList != null && reportBeansArrayList.size() > 0) {
            for (TreeReportBeans officerTreeReportBeens : reportBeansArrayList) {
                String officerData = "Name : " + officerTreeReportBeens.getChildName() + "\n" +
                        "Mobile Number : " + officerTreeReportBeens.getChildMobileNumber() + "\n" +
                        "Post : " + officerTreeReportBeens.getPost() + "\n" +
                        "Role : " + officerTreeReportBeens.getRoleName() + "\n" +
                        "Status : " + getApprovedString(officerTreeReportBeens.getIsActive()) + "\n" +
                        "Superior's Name : " + officerTreeReportBeens.getParentName();

                officerlist.add(officerData);
            }
            if (officerlist.size() > 0) {

                mAdapter = new MyTreeReprtAdapter(reportBeansArrayList);
                mRecyclerView.setHasFixedSize(true);

                mLayoutManager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            CheckWiFiConnection checkWifi_mobileConnectClass = new CheckWiFiConnection(this);
            boolean isdata = checkWifi_mobileConnectClass.checkConnectivity();
            if (isdata) {

            } else {
                checkWifi_mobileConnectClass.noNetwork();
            }
        }


    }

    /**
     * Empties the current list in place and keeps the existing adapter, because officerlist is
     * created here with size 0 and the rebuilding block needs a positive size.
     */
    public void setEmptyList() {

        if (reportBeansArrayList != null && reportBeansArrayList.size() > 0) {
            reportBeansArrayList.clear();
        }
        ArrayList<String> officerlist = new ArrayList<>();

        if (officerlist.size() > 0) {

            mAdapter = new MyTreeReprtAdapter(reportBeansArrayList);
            mRecyclerView.setHasFixedSize(true);

            mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Empties the shown list and reattaches the adapter after the table was cleared. The list and
     * the adapter are still null when nothing was listed on this screen yet.
     */
    public void setClearList() {
        // The header is blanked first, so no superior name remains above a cleared list.
        textView.setText("");
        if (reportBeansArrayList != null) reportBeansArrayList.clear();
        ArrayList<String> officerlist = new ArrayList<>();



        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.officertreereportmenu, menu);
        return true;
    }

    /**
     * Each menu id is tested by its own if, and since the ids differ at most one branch acts; the
     * call still ends in the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Add_junior) {
            // Opens the screen for adding a junior, with this activity kept open below it.
            Intent intent = new Intent(TreeReport.this, AddJunior.class);
            startActivity(intent);
        }

        // Re-downloads the tree for the current defaultMobileNumber when connected; offline, the
        // no-network notice is shown instead.
        if (id == R.id.check_authorisation) {
            CheckWiFiConnection checkWifi_mobileConnectClass = new CheckWiFiConnection(this);
            boolean isdata = checkWifi_mobileConnectClass.checkConnectivity();
            if (isdata) {
                downLoadWebService(defaultMobileNumber);
            } else {
                checkWifi_mobileConnectClass.noNetwork();
            }

        }
        if (id == R.id.action_dnldCompTree) {
            CheckWiFiConnection checkWifi_mobileConnectClass = new CheckWiFiConnection(this);
            boolean isdata = checkWifi_mobileConnectClass.checkConnectivity();
            if (isdata) {
                // Reset to "0" so that both this request and any later setList call use full-tree
                // mode.
                defaultMobileNumber = "0";
                downLoadWebService(defaultMobileNumber);
            } else {
                checkWifi_mobileConnectClass.noNetwork();
            }
        }
        if (id == R.id.action_downloadjuniors) {
            // Asks for a number prefilled with the user's own; the field takes digits and at most
            // 10 characters.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            final EditText edittext = new EditText(this);
            alert.setMessage("Find the Tree Working Under \n Mobile Number : ");
            alert.setTitle("Sub Tree Report");
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            int maxLength = 10;
            edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            edittext.setText(userRegistrationNo);
            alert.setView(edittext);
            alert.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String mobno = edittext.getText().toString();

                    juniormobileno = mobno;

                    // Only an entry of exactly 10 characters is listed; for example, "12345" has
                    // length 5 and gets the warning toast. Nothing is downloaded here, because the
                    // list comes from rows already in the database.
                    if (mobno.length() == 10) {
                        setJuniorList(mobno);
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Must Enter Valid Mobile Number",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            alert.show();
        }

        if (id == R.id.action_clearreport) {
            // ClearOfficerTreeReport returns a count; only a positive count shows the
            // confirmation, and with 0 nothing on screen changes.
            int i = ezmcAdapter.ClearOfficerTreeReport();
            if (i > 0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TreeReport.this);

                // The dialog is not cancelable, so the list is reset only through the OK button.
                alertDialog.setCancelable(false);
                alertDialog.setTitle("Officer Tree Report");
                alertDialog.setIcon(R.drawable.ic_alert);
                alertDialog.setMessage("Officer Report Data Cleared...");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setClearList();
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a GET for the tree under mobNo, with the number wrapped in single quotes. The rows of
     * the reply are stored in OfficerTreeReport and the handler (2) lists the user's juniors.
     */
    private void downLoadWebService(String mobNo) {
        // The number goes into the query between single quotes, so "123" is sent as '123'.
        String url = "http://httpbin.org/get?seriorMobNo='" + mobNo + "'";

        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A reply without this array throws JSONException, which is logged; no
                            // handler message is posted then, so no dialog appears and the list is
                            // not refreshed.
                            JSONArray jsonArray = response.getJSONArray("DownloadTreeDataResult");
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the List<TreeReportBeans>
                            // element type that erasure would otherwise drop, so Gson builds
                            // TreeReportBeans objects rather than maps.
                            Type listType = new TypeToken<List<TreeReportBeans>>() {
                            }.getType();
                            ezmcAdapter.insertOfficerTreeReport(gson.fromJson(jsonArray.toString(), listType));
                            // Code 2 is posted after the insert, so the dialog and the reload come
                            // only after the rows are stored.
                            handler.obtainMessage(2).sendToTarget();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // display response
                        Log.d("Response", response.toString());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are only logged; the user sees no message and
                        // the list stays unchanged.
                        Log.d("Error.Response", error.toString());
                    }
                }
        );
        // Added to the application-wide Volley queue; Volley delivers these callbacks on the main
        // thread.
        ApplicationController.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main thread's looper. Codes: 1 means full-tree success, then setList; 0 means not
     * found, reset to full-tree mode, then setList; 2 means sub-tree success, then the user's own
     * rows; 3 means not found, then an emptied list. Every dialog is non-cancelable, so its
     * follow-up runs when OK is pressed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the user left the screen shows no dialog.
            if (isFinishing()) return;
            if (msg.what == 1) {


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TreeReport.this);

                alertDialog.setCancelable(false);
                alertDialog.setTitle("Officer Tree Report");
                alertDialog.setIcon(R.drawable.ic_success);
                alertDialog.setMessage("Junior Downloaded Successfully...");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Junior Downloaded Successfully...", Toast.LENGTH_SHORT).show();
                        setList();
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            } else if (msg.what == 0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TreeReport.this);

                alertDialog.setCancelable(false);
                alertDialog.setTitle("Officer Tree Report");
                alertDialog.setIcon(R.drawable.ic_alert);
                alertDialog.setMessage("Junior Not Found");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Junior not Found...", Toast.LENGTH_SHORT).show();
                        // Falling back to "0" makes the following setList show the full tree.
                        defaultMobileNumber = "0";
                        setList();
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
            if (msg.what == 2) {


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TreeReport.this);

                alertDialog.setCancelable(false);
                alertDialog.setTitle("Junior Tree Report");
                alertDialog.setIcon(R.drawable.ic_success);
                alertDialog.setMessage("Junior Downloaded Successfully...");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Junior Downloaded Successfully...", Toast.LENGTH_SHORT).show();
                        // Lists the rows stored for userRegistrationNo.
                        setJuniorList(userRegistrationNo);
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
            if (msg.what == 3) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TreeReport.this);

                alertDialog.setCancelable(false);
                alertDialog.setTitle("Junior Tree Report");
                alertDialog.setIcon(R.drawable.ic_alert);
                alertDialog.setMessage("Junior Not Found");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Junior not Found...", Toast.LENGTH_SHORT).show();
                        setEmptyList();
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
        }
    };
}
