/*
 * Shows the report formats stored on the device for the saved district, department and local-body
 * type as a card list, and lets the user fetch more through a search dialog. onCreate reads those
 * three values from shared preferences, loads rows through ReportAdapter and hands them to
 * MyRecyclerViewAdapter3; tapping a card stores that report's name and opens Reportentry. The
 * dialog, built the same way from the options menu and from the search text, maps an office level
 * to blockId, fills the department spinner from ElecionMasterAdepter and saves the choice to
 * preferences. It then either runs ActiveDownloadReportFormat, whose outcome arrives through
 * Dwonloadhandler, or restarts this activity directly. Either path relaunches this activity (the
 * download path once the handler gets message 1 or 2), so onCreate rebuilds the list from the
 * updated preferences.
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
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ActiveDownloadReportFormat;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Totalfillreport extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    private static String LOG_TAG = "CardViewActivity";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ReportAdapter adapter;
    ElecionMasterAdepter elecionMasterAdepter;
    TextView searchTextView;
    /**
     * Holds the rows loaded by getDataSet; card clicks index into it by adapter position, so it
     * must stay the same list the adapter was built from.
     */
    ArrayList<ReportFormatBeans> newVoterVoiceBeanArrayList;
    String selectedDept,appMobileNo,distId,desigId,lbtype;
    Spinner spinner_deptSpinner,officeType;
    /**
     * Static, so the last office-level code chosen in any dialog survives across the restarts this
     * activity performs on itself and is reused if a later dialog picks a level the mapping does
     * not cover.
     */
    static String blockId;
    Button download_btn;
    String dept,category;
    /**
     * Department names shown in the dialog spinner, rebuilt on each office-level change with "All"
     * always at index 0.
     */
    List item = new ArrayList();
    Context context;
    int flag=0;
    int role;
    ArrayList<String> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_totalfillreport);
        context=this;
        adapter=new ReportAdapter(this);
        elecionMasterAdepter=new ElecionMasterAdepter(context);
        searchTextView=(TextView) findViewById(R.id.searchTextView);
        distId=new SharedValues(context).loadSharedPreference_DistrictId();
        dept=new SharedValues(context).loadSharedPreferences_createReportDept();
        lbtype=new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
        // Role runs before any dialog can open, so desigId is already set when a download starts.
        getId();
        Role();

        mRecyclerView = (RecyclerView)findViewById(R.id.my_recycler_view3);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // getDataSet also stores the returned list in newVoterVoiceBeanArrayList, which is why the
        // click handler can look up a report by the clicked position.
        mAdapter = new MyRecyclerViewAdapter3(getDataSet(distId,dept,lbtype),context);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        ((MyRecyclerViewAdapter3) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter3
                .MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);

                Intent intent=new Intent(context,Reportentry.class);
                context. startActivity(intent);
                // The clicked row's report name is saved under "cardview" for the Reportentry
                // screen started just above.
                new SharedValues(context).
                        saveSharedPreference("cardview",newVoterVoiceBeanArrayList.get(position).getReport_Name());

            }
        });
        searchTextView.setOnClickListener(this);
    }

    /**
     * Binds the activity-layout spinners and button; the dialogs later reassign
     * spinner_deptSpinner to their own spinner.
     */
    private void getId() {
        officeType=(Spinner) findViewById(R.id.spinner_officeLevel);
        download_btn=(Button) findViewById(R.id.download_btn);
        spinner_deptSpinner=(Spinner) findViewById(R.id.spinner_deptSpinner);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyRecyclerViewAdapter3) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter3
                .MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);
                Intent intent=new Intent(context,Reportentry.class);
                context. startActivity(intent);
                new SharedValues(context).
                        saveSharedPreference("cardview",newVoterVoiceBeanArrayList.get(position).getReport_Name());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search text has this activity as its click listener, so every other view id is
        // ignored.
        if (v.getId() == R.id.searchTextView) {
            displayDialog();
        }
    }

    /**
     * Parameter order differs from the adapter call: the department goes first, then district,
     * then local-body type.
     */
    private ArrayList<ReportFormatBeans> getDataSet(String distId,String Dept,String lbtype) {
        newVoterVoiceBeanArrayList=adapter.datauploadReportFormatByDeptWise(Dept,distId,lbtype);
        return newVoterVoiceBeanArrayList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_reportactivefrist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.downloadReportsactive:

                // Builds the same search dialog as displayDialog; changes to one usually need the
                // same change in the other.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custome_dialog);
                dialog.setTitle("Search By");
                // These locals hide the officeType and download_btn fields, so the dialog's
                // widgets never replace them.
                final Spinner officeType = dialog.findViewById(R.id.spinner_officeLevel);
                final Button download_btn = dialog.findViewById(R.id.download_btn);
                final Button download_FrmBtn = dialog.findViewById(R.id.downloadFromMob_btn);
                // Unlike the other widgets this reassigns the field, so listOfDepartmentlist and
                // the button handlers below work on the dialog's spinner.
                spinner_deptSpinner = dialog.findViewById(R.id.spinner_deptSpinner);
                spinner_deptSpinner.setOnItemSelectedListener(this);
                officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        String SelectedOfcType = adapterView.getSelectedItem().toString();
                        // The placeholder item only shows a toast and leaves the department
                        // spinner as it was.
                        if(SelectedOfcType.equals("Select Office Level")){
                            Toast.makeText(Totalfillreport.this.context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // For example choosing "Panchayat Samiti" sets blockId to "11" and
                            // loads the active ("A") departments for that code; a label outside
                            // the three listed keeps the previous blockId.
                            if (SelectedOfcType.equals("Zilla Parishad")) {
                                blockId = "10";
                            } else if (SelectedOfcType.equals("Panchayat Samiti")) {
                                blockId = "11";
                            } else if (SelectedOfcType.equals("Gram Panchayat")) {
                                blockId = "12";
                            }
                            listOfDepartmentlist(blockId,"A");
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                dialog.show();
                download_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                        // The department spinner has no selected item until an office level has
                        // filled it, so the download is refused with a toast.
                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                        // The department and office-level code are saved before the download so
                        // the relaunched activity can rebuild its list from them.
                        new SharedValues(context).
                                saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).
                                saveSharedPreference("reportLbTypeId",blockId);
                        distId=new SharedValues(context).loadSharedPreference_DistrictId();
                        // The download runs through an AsyncTask-style execute call and reports
                        // back through Dwonloadhandler, which restarts this screen.
                        new ActiveDownloadReportFormat(Totalfillreport.this,Dwonloadhandler,desigId,appMobileNo,blockId,distId,selectedDept).execute("");
                        dialog.dismiss();
                    }
                });
                // Saves the same choices as the download button but skips the network task and
                // rebuilds the list from data already on the device.
                download_FrmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();

                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                        new SharedValues(context).
                                saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).
                                saveSharedPreference("reportLbTypeId",blockId);

                        distId=new SharedValues(context).loadSharedPreference_DistrictId();
                        // Restarting this activity reruns onCreate, which reloads the district,
                        // department and local-body type and requeries the list; finishing
                        // afterwards keeps only one copy on the back stack.
                        Intent intent=new Intent(context,Totalfillreport.class).putExtra("flage",1);
                        Totalfillreport.this.startActivity(intent);
                        dialog.dismiss();
                        Totalfillreport.this.finish();
                    }
                });

                break;

            default:
                break;
        }

        // The superclass result is returned even for the handled download item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refills the dialog's department spinner for an office-level code and an "A"/"R" flag passed
     * through to listofDepartment.
     */
    public void listOfDepartmentlist(String blockId,String AorR) {
        try {
            // Empties the list from the previous call before the field is pointed at the newly
            // returned list.
            list1.clear();
            list1 = elecionMasterAdepter.listofDepartment(blockId, AorR);
            if (list1.size() > 0) {
                // LinkedHashSet drops duplicates but keeps first-seen order, e.g.
                // ["Health","Water","Health"] becomes ["All","Health","Water"] after "All" is
                // inserted.
                item = new ArrayList(new LinkedHashSet(list1));
                item.add(0, "All");
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter1.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(adapter1);

            } else {
                item = new ArrayList(new LinkedHashSet(list1));
                item.add(0, "All");
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter1.notifyDataSetChanged();
                spinner_deptSpinner.setAdapter(adapter1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created without a looper argument, so it is bound to the thread that builds the activity and
     * its handling runs on the UI thread.
     */
    Handler Dwonloadhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 means the download succeeded; the activity relaunches itself so the new
            // formats appear in the list.
            if (msg.what == 1) {
                Toast.makeText(Totalfillreport.this, "Download  Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, Totalfillreport.class).putExtra("flage", 1);
                Totalfillreport.this.startActivity(intent);
                Totalfillreport.this.finish();
            }
           // Message 2 shows a different toast but also relaunches; any other message value is
           // ignored.
           if (msg.what == 2) {
                Toast.makeText(Totalfillreport.this, " No Download  ", Toast.LENGTH_SHORT).show();
               Intent intent = new Intent(context, Totalfillreport.class).putExtra("flage", 1);
               Totalfillreport.this.startActivity(intent);
               Totalfillreport.this.finish();
           }


        }

    };
    /**
     * Converts the saved designation name into a numeric role and designation id used by the
     * download request.
     */
    public void Role() {
        category = new SharedValues(context).loadSharedPreferences_DesigName();
        // The switch below assigns desigId in every case, default included, so the value sent with
        // downloads always comes from this mapping.
        desigId=new SharedValues(context).loadSharedPreferences_DesigId();
        appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
        // For example "B.D.O" gives role 13 and desigId "13"; any name not listed falls to role
        // 16.
        switch (category){
            case "Gramsevak":
                role=1;
                desigId="1";
                break;

            case "Asst.Junior Engineer":
                role=2;
                desigId="2";
                break;
            case "Junior Engineer":
                role=3;
                desigId="3";
                break;
            case "Asst Project Officer":
                role=4;
                desigId="4";
                break;
            case "Accountant(IAY)":
                role=5;
                desigId="5";
                break;
            case "Extension Officer":
                role=6;
                desigId="6";
                break;
            case "Deputy Engineer(Works)":
                role=7;
                desigId="7";
                break;
            case "Senior Assistant(Works)":
                role=8;
                desigId="8";
                break;
            case "Accountant(MREGS)":
                role=9;
                desigId="9";
                break;
            case "Account Officer":
                role=10;
                desigId="10";
                break;
            case "Office Superintendent":
                role=11;
                desigId="11";
                break;
            case "A.B.D.O":
                role=12;
                desigId="12";
                break;
            case "B.D.O":
                role=13;
                desigId="13";
                break;
            case "Project Director":
                role=14;
                desigId="14";
                break;
            case "CEO":
                role=20;
                desigId="20";
                break;
            default:
                role=16;
                desigId="16";
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, ShowReport is opened explicitly and this activity
        // finishes.
        super.onBackPressed();
        startActivity(new Intent(this, ShowReport.class));
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Both dialogs set this activity as the department spinner's listener, so this records the
        // latest choice; the buttons still reread the spinner before using it.
        if (adapterView.getId() == R.id.spinner_deptSpinner){
            selectedDept=adapterView.getSelectedItem().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Opened from the search text; builds the same dialog as the options-menu item, with locals
     * hiding the fields of the same name and spinner_deptSpinner pointed at the dialog's spinner.
     */
    public void displayDialog() {


                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custome_dialog);
                dialog.setTitle("Search By");
                final Spinner officeType = dialog.findViewById(R.id.spinner_officeLevel);
                final Button download_btn = dialog.findViewById(R.id.download_btn);
                final Button download_FrmBtn = dialog.findViewById(R.id.downloadFromMob_btn);
                spinner_deptSpinner = dialog.findViewById(R.id.spinner_deptSpinner);
                spinner_deptSpinner.setOnItemSelectedListener(this);
                officeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        String SelectedOfcType = adapterView.getSelectedItem().toString();
                        // Choosing the placeholder only warns; no department list is loaded, so
                        // the buttons below stop at their null check.
                        if(SelectedOfcType.equals("Select Office Level")){
                            Toast.makeText(Totalfillreport.this.context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // Maps the office-level label to the code stored in blockId, then
                            // reloads active departments for it, e.g. "Gram Panchayat" gives "12".
                            if (SelectedOfcType.equals("Zilla Parishad")) {
                                blockId = "10";
                            } else if (SelectedOfcType.equals("Panchayat Samiti")) {
                                blockId = "11";
                            } else if (SelectedOfcType.equals("Gram Panchayat")) {
                                blockId = "12";
                            }
                            listOfDepartmentlist(blockId,"A");
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                dialog.show();
                download_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();
                        // Guards against downloading before any office level has filled the
                        // department spinner.
                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                        // These preference writes happen before the download so the relaunch
                        // triggered by the handler lists formats for the new choice.
                        new SharedValues(context).
                                saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).
                                saveSharedPreference("reportLbTypeId",blockId);
                        distId=new SharedValues(context).loadSharedPreference_DistrictId();
                        // desigId comes from Role, appMobileNo and distId are reread just before
                        // this call, and blockId is the static code from the last office-level
                        // pick.
                        new ActiveDownloadReportFormat(Totalfillreport.this,Dwonloadhandler,desigId,appMobileNo,blockId,distId,selectedDept).execute("");
                        dialog.dismiss();
                    }
                });
                download_FrmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Loaded for parity with the download button, though this path starts no
                        // request.
                        appMobileNo= new SharedValues(context).loadSharedPreference_mobNo();

                        if (spinner_deptSpinner.getSelectedItem() == null) {
                            Toast.makeText(context, "Please Slecte Office Level", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedDept = spinner_deptSpinner.getSelectedItem().toString();
                        new SharedValues(context).
                                saveSharedPreference("CreateReportDepartment",selectedDept);
                        new SharedValues(context).
                                saveSharedPreference("reportLbTypeId",blockId);

                        distId=new SharedValues(context).loadSharedPreference_DistrictId();
                        // Relaunching rather than refreshing the adapter lets onCreate rebuild the
                        // list from the preferences just saved.
                        Intent intent=new Intent(context,Totalfillreport.class).putExtra("flage",1);
                        Totalfillreport.this.startActivity(intent);
                        dialog.dismiss();
                        Totalfillreport.this.finish();
                    }
                });

    }
}
