/*
 * Lists the report formats stored on the device for the saved district, department and local body
 * type, and lets the user download more formats from the server. onCreate reads those three values
 * through SharedValues, asks ReportAdapter for the matching ReportFormatBeans and binds them to a
 * RecyclerView. Tapping a row opens Reportdisplay and saves that row's report name. The search
 * text view and the download menu item both open a dialog in which choosing an office level sets
 * blockId and refills the department spinner from ElecionMasterAdepter. Its download button starts
 * DownloadReportFormat, and the handler restarts this screen when the task reports back.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.DownloadReportFormat;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Serves as its own click listener for the search text view and as the selection listener for the
 * department spinner in the download dialog.
 */
public class Totaldisplayreport extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    /**
     * Used only as the tag of the row-click log lines.
     */
    private static String LOG_TAG = "CardViewActivity";
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Held as the base type, but the listener setup casts it back to MyRecyclerViewAdapter4, so it
     * must stay that class.
     */
    private RecyclerView.Adapter mAdapter;
    Context context;
    String distId, dept,category,appMobileNo,lbtype;
    /**
     * The same list is handed to the adapter, so a clicked position indexes the bean shown in that
     * row.
     */
    ArrayList<ReportFormatBeans> newVoterVoiceBeanArrayList;
    /**
     * Set by Role() from the stored designation and sent with each download request.
     */
    int role;
    ReportAdapter adapter;
    ElecionMasterAdepter elecionMasterAdepter;
    TextView searchTextView;
    /**
     * list1 holds the raw department names from the database, and item holds the spinner entries
     * after duplicates are removed and "All" is added first.
     */
    ArrayList<String> list1 = new ArrayList<String>();
    List item = new ArrayList();
    Spinner spinner_deptSpinner;
    /**
     * Static, so the last chosen office level code is shared by every instance of this screen,
     * including the one started after a download.
     */
    static String blockId;
    /**
     * Starts as "0" and is replaced by ReportAdapter's last server id whenever a download dialog
     * is built.
     */
    String serverid = "0";
    /**
     * Set by the spinner listener and read again from the spinner when either dialog button is
     * pressed.
     */
    String selectedDept;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_totaldisplayreport);
        context= this;
        adapter= new ReportAdapter(this);
        elecionMasterAdepter = new ElecionMasterAdepter(context);
        searchTextView= (TextView)findViewById(R.id.searchTextView);
        // Must run after context is assigned, because Role builds SharedValues from it.
        Role();
        distId = new SharedValues(context).loadSharedPreference_DistrictId();
        dept = new SharedValues(context).loadSharedPreferences_createReportDept();
        lbtype= new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view4);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // getDataSet runs the database query right here on the main thread and also keeps the
        // result in newVoterVoiceBeanArrayList for the click handler.
        mAdapter = new MyRecyclerViewAdapter4(getDataSet(distId,dept,lbtype),context);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        ((MyRecyclerViewAdapter4) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter4.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);

                Intent intent= new Intent(context, Reportdisplay.class);
                context.startActivity(intent);
                // The position indexes newVoterVoiceBeanArrayList, so rows and beans match only
                // while the adapter keeps showing that same list.
                new SharedValues(context).saveSharedPreference("cardview4", newVoterVoiceBeanArrayList.get(position).getReport_Name());

            }
        });
        searchTextView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyRecyclerViewAdapter4) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter4.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);
                Intent intent= new Intent(context, Reportdisplay.class);
                context.startActivity(intent);
                new SharedValues(context).saveSharedPreference("cardview4", newVoterVoiceBeanArrayList.get(position).getReport_Name());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The search text view is the only view registered with this listener.
        if(v.getId()==R.id.searchTextView){
            displayDialog();
        }
    }

    /**
     * The query takes department, district and local body type in that order, which differs from
     * the parameter order of this method.
     */
    private ArrayList<ReportFormatBeans> getDataSet(String distId, String dept,String lbtype) {
         newVoterVoiceBeanArrayList = adapter.datauploadReportFormatByDeptWise(dept,distId,lbtype);
         return newVoterVoiceBeanArrayList;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download_reportdisplayfrist, menu);
        return  super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the download item is handled, and every item still returns the superclass result.
        switch (item.getItemId()){
            case R.id.download:{
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
                // An empty stored local body type becomes "0" before the dialog can replace it
                // with an office level code.
                if (blockId.equals("") || blockId == "") {
                    blockId = "0";
                }
                distId = new SharedValues(context).loadSharedPreference_DistrictId();
                // A null last server id becomes "0"; otherwise the value is fetched a second time.
                serverid = adapter.lastServerId();
                if (serverid == null) {
                    serverid = "0";
                } else {
                    serverid = adapter.lastServerId();
                }

                // Builds the same download dialog that displayDialog builds, with the same
                // listeners.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custome_dialog);
                dialog.setTitle("Download By");
                final Spinner officeType = (Spinner) dialog.findViewById(R.id.spinner_officeLevel);
                final Button download_btn = (Button) dialog.findViewById(R.id.download_btn);
                final Button download_FrmBtn = (Button) dialog.findViewById(R.id.downloadFromMob_btn);
                spinner_deptSpinner = (Spinner) dialog.findViewById(R.id.spinner_deptSpinner);
                spinner_deptSpinner.setOnItemSelectedListener(this);
                officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        final String selectedOfcType = parent.getSelectedItem().toString();
                        if (selectedOfcType.equals("Select Office Level")) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                        } else {

                            if (selectedOfcType.equals("Zilla Parishad")) {
                                blockId = "10";
                            } else if (selectedOfcType.equals("Panchayat Samiti")) {
                                blockId = "11";
                            } else if (selectedOfcType.equals("Gram Panchayat")) {
                                blockId = "12";
                            }
                            listOfDepartmentlist(blockId, "A");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog.show();
                download_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                        new SharedValues(context).saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);
                        distId = new SharedValues(context).loadSharedPreference_DistrictId();
                        new DownloadReportFormat(Totaldisplayreport.this, DwonloadFillReporthandler, role, appMobileNo,blockId,distId,selectedDept).execute(new String[]{""});
                        dialog.dismiss();
                    }
                });
                download_FrmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();

                        new SharedValues(context).saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);
                        distId = new SharedValues(context).loadSharedPreference_DistrictId();

                        // A fresh copy of this screen starts with "flage" set to 1 and this one
                        // finishes, so Back does not return here.
                        Intent intent= new Intent(context, Totaldisplayreport.class).putExtra("flage",1);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Maps the stored designation to a numeric role by exact, case-sensitive match. For example,
     * "B.D.O" gives 13, "CEO" gives 20, and any unlisted spelling such as "Asst. Junior Engineer"
     * with a space falls to 16.
     */
    public void Role(){
        category = new SharedValues(context).loadSharedPreferences_DesigName();
        appMobileNo= new SharedValues(context) .loadSharedPreference_mobNo();
        switch (category) {
            case "Gramsevak":
                role = 1;
                break;

            case "Asst.Junior Engineer":
                role = 2;
                break;

            case "Junior Engineer":
                role = 3;
                break;

            case "Asst Project Officer":
                role = 4;
                break;

            case "Accountant(IAY)":
                role = 5;
                break;

            case "Extension Officer":
                role = 6;
                break;

            case "Deputy Engineer(Works)":
                role = 7;
                break;

            case "Senior Assistant(Works)":
                role = 8;
                break;

            case "Accountant(MREGS)":
                role = 9;
                break;

            case "Account Officer":
                role = 10;
                break;

            case "Office Superintendent":
                role = 11;
                break;

            case "A.B.D.O":
                role = 12;
                break;

            case "B.D.O":
                role = 13;
                break;

            case "Project Director":
                role = 14;
                break;
            case "CEO":
                role = 20;
                break;
            default:
                role = 16;
                break;
        }
    }
    /**
     * Rebuilds the department spinner for the given local body type and grade. It always puts
     * "All" at the top, so the spinner has at least one entry even when the query returns nothing.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        try {
            // Clears the old list object before the reference is replaced with the new query
            // result.
            list1.clear();
            list1 = elecionMasterAdepter.listofDepartment(lbTypeId,Gradetype);
            if (list1.size() > 0) {
                // LinkedHashSet drops repeats and keeps first-seen order. For example,
                // ["Health","Works","Health"] becomes ["All","Health","Works"] after the insert
                // below.
                item = new ArrayList(new LinkedHashSet(list1));
                item.add(0, "All");
                ArrayAdapter arrayAdapter = new ArrayAdapter(Totaldisplayreport.this, R.layout.spinner_item, item);
                arrayAdapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(arrayAdapter);

            }else {
                item = new ArrayList(new LinkedHashSet(list1));
                item.add(0, "All");
                ArrayAdapter arrayAdapter = new ArrayAdapter(Totaldisplayreport.this, R.layout.spinner_item, item);
                arrayAdapter.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(arrayAdapter);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Created while the activity is constructed, so it handles messages on the main thread and can
     * touch views and start activities.
     */
    Handler DwonloadFillReporthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // After message 3 it shows the success toast, then starts a new instance and
                // finishes this one, so the list is rebuilt from the database in a fresh onCreate.
                case 3:
                    Toast.makeText(Totaldisplayreport.this, "DownLoad from Sucessfully", Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    startActivity(new Intent(context, Totaldisplayreport.class));
                    finish();
                    break;
                // Message 4 restarts the screen the same way but shows a different toast; any
                // other code is ignored.
                case 4:
                    Toast.makeText(Totaldisplayreport.this, " No DownLoad Fill Record  ", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, Totaldisplayreport.class));
                    finish();
                    break;
            }
        }
    };
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the department text in step with the spinner; the button handlers read the spinner
        // again anyway.
        selectedDept = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds and shows the download dialog. Choosing an office level fills the department spinner,
     * and then either button saves the chosen department and blockId through SharedValues before
     * it acts.
     */
    public void displayDialog(){
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        // Starts from the stored local body type, so if no office level is chosen, the earlier
        // value (or "0") is what gets sent.
        blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
        if (blockId.equals("") || blockId == "") {
            blockId = "0";
        }
        distId = new SharedValues(context).loadSharedPreference_DistrictId();
        serverid = adapter.lastServerId();
        if (serverid == null) {
            serverid = "0";
        } else {
            serverid = adapter.lastServerId();
        }

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custome_dialog);
        dialog.setTitle("Download By");
        final Spinner officeType = (Spinner) dialog.findViewById(R.id.spinner_officeLevel);
        final Button download_btn = (Button) dialog.findViewById(R.id.download_btn);
        final Button download_FrmBtn = (Button) dialog.findViewById(R.id.downloadFromMob_btn);
        // Kept in a field so that listOfDepartmentlist can refill it and the button listeners can
        // read it.
        spinner_deptSpinner = (Spinner) dialog.findViewById(R.id.spinner_deptSpinner);
        spinner_deptSpinner.setOnItemSelectedListener(this);
        officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String selectedOfcType = parent.getSelectedItem().toString();
                // The hint entry only shows a toast, and blockId and the department list stay
                // unchanged.
                if (selectedOfcType.equals("Select Office Level")) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                } else {

                    // Any office level text other than these three leaves blockId at its previous
                    // value, but the department list is still reloaded with it.
                    if (selectedOfcType.equals("Zilla Parishad")) {
                        blockId = "10";
                    } else if (selectedOfcType.equals("Panchayat Samiti")) {
                        blockId = "11";
                    } else if (selectedOfcType.equals("Gram Panchayat")) {
                        blockId = "12";
                    }
                    // Grade type "A" is always passed, so only the office level changes the
                    // department query.
                    listOfDepartmentlist(blockId, "A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialog.show();
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                // The spinner has no selected item only while it has no entries, that is, before
                // an office level has filled it, since a filled list always starts with "All".
                if (spinner_deptSpinner.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                // Saves the choices first so they outlast this dialog and the screen restart that
                // follows the download.
                new SharedValues(context).saveSharedPreference("CreateReportDepartment",selectedDept);
                new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);
                distId = new SharedValues(context).loadSharedPreference_DistrictId();
                // The handler is passed in so the task can post message 3 or 4 back to this screen
                // when it finishes.
                new DownloadReportFormat(Totaldisplayreport.this, DwonloadFillReporthandler, role, appMobileNo,blockId,distId,selectedDept).execute(new String[]{""});
                dialog.dismiss();
            }
        });
        download_FrmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
                if (spinner_deptSpinner.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedDept = spinner_deptSpinner.getSelectedItem().toString();

                // The values are saved before the restart, so the new screen starts with them
                // already stored.
                new SharedValues(context).saveSharedPreference("CreateReportDepartment",selectedDept);
                new SharedValues(context).saveSharedPreference("reportLbTypeId", blockId);
                distId = new SharedValues(context).loadSharedPreference_DistrictId();

                // Restarts this screen with "flage" 1 and finishes this one.
                Intent intent= new Intent(context, Totaldisplayreport.class).putExtra("flage",1);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }
}
