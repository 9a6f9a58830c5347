/*
 * Shows the locally stored fill reports for one report name as a hand-built table, and lets a row
 * switch the screen to a card list for that row. onCreate reads the report name saved by the card
 * screen, builds the table through showData2 and fillTable2, and sets up the RecyclerView. Tapping
 * a row's village button stores that row's server id in serverid2, sets flage, and loads the card
 * list for that id; onBackPressed reads flage to decide whether to reopen the table. The options
 * menu starts a download for the same report name, and Dwonloadhandler rebuilds the table when the
 * download reports success.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ShowfillReportBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.ActiveDownloadReportShow;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.List;

public class Reportdisplay extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    RecyclerView mRecyclerView;
    /**
     * Every adapter assigned here is a MyRecyclerViewAdapter2, which is what the cast in onResume
     * relies on.
     */
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    ArrayList<ShowfillReportBean> fillreportcardList;
    static String LOG_TAG = "CardViewActivity";
    int role;
    ReportAdapter adapter;
    String appMobileNo,blockId,distId;
    String category;
    LinearLayout showDataLinearLayout;
    List<String> reportNameList, VillegeList,NameList,ServerId;
    Spinner reportNameSpinner;
    Button download;
    /**
     * 0 while the table is shown, 1 once a village button has switched to the card list.
     */
    int flage=0;
    TextView reportactivity;
    Context context;
    /**
     * serverid2 is the server id whose cards are listed; spinnervalueReport is the report name
     * used for both the table query and the download.
     */
    String serverid2,spinnervalueReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportdisplay);
        context=this;
        adapter = new ReportAdapter(Reportdisplay.this);
        reportactivity=(TextView)findViewById(R.id.reportactivity);
        showDataLinearLayout = (LinearLayout) findViewById(R.id.showData_LinearLayout);
        reportNameSpinner = (Spinner) findViewById(R.id.reportType_Spinner);
        reportNameSpinner.setOnItemSelectedListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // serverid2 has not been assigned yet, so the first card list is loaded with a null id.
        mAdapter = new MyRecyclerViewAdapter2(getDataSet(serverid2));
        mRecyclerView.setAdapter(mAdapter);
        download=(Button)findViewById(R.id.download);
        // The download button and the spinner are hidden, so the download runs only from the
        // options menu.
        download.setVisibility(View.GONE);
        reportNameSpinner.setVisibility(View.GONE);
        // The report name saved by the card screen decides which rows the table shows and what is
        // downloaded.
        spinnervalueReport= new SharedValues(getApplicationContext()).loadSharedPreferences_cardview4();
        reportactivity.setText("Report for :-"+ spinnervalueReport );
        // Must run after showDataLinearLayout is found, because fillTable2 draws into it.
        showData2(spinnervalueReport);
        Role();
    }
    private void showData2(String spinnervalueReport){
        // Rows of the fill-report table are queried with the chosen report name.
        Cursor cursor=adapter.getTablesData2(ReportAdapter.TABLE_NAME_Showfill_Report,spinnervalueReport);
        reportNameList = new ArrayList<>();
        VillegeList=new ArrayList<>();
        NameList=new ArrayList<>();
        ServerId=new ArrayList<>();
        VillegeList.clear();
        reportNameList.clear();
        NameList.clear();
        // The four lists are filled in step, so index i in each refers to the same row. With no
        // rows the old table is cleared, so results from an earlier load do not linger.
        if(cursor.getCount()>0){
            if (cursor.moveToFirst()) {
                do {
                    reportNameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ShowfillReport.Report_Name)));
                    VillegeList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ShowfillReport.Villege)));
                    NameList.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ShowfillReport.Name)));
                    ServerId.add(cursor.getString(cursor.getColumnIndex(BaseColoumn.ShowfillReport.Server_Id)));
                }while (cursor.moveToNext());

            }
            fillTable2(reportNameList,VillegeList,NameList,ServerId);

        }else {
            showDataLinearLayout.removeAllViews();
            System.out.println("No data available");
        }
        // The cursor is closed in both the data and no-data cases.
        cursor.close();

    }
    public void onClick(View v) {
    }

    /**
     * Builds a bold header row and then one row per entry. Data-row weights 0.7 + 1.3 + 1 + 1 add
     * up to the weight sum of 4; the header gives the village column 1.2 instead of 1.
     */
    private void fillTable2(List<String> reportNameList, List<String> VillegeList, List<String> NameList,List<String> ServerId) {
        // Clearing first keeps a reload after a download from stacking a second table under the
        // first.
        showDataLinearLayout.removeAllViews();
        TextView idTextView= new TextView(this);
        TextView NameTextView= new TextView(this);
        TextView reportNameTextView=new TextView(this);
        TextView VillegeTextView= new TextView(this);
        LinearLayout LL1 = new LinearLayout(this);
        LL1.setWeightSum(4);
        LL1.setOrientation(LinearLayout.HORIZONTAL);
        idTextView.setText("SrNo");
        idTextView.setTextColor(Color.BLACK);
        idTextView.setTextSize(15);
        idTextView.setTypeface(Typeface.SERIF,Typeface.BOLD);
        idTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f));

        reportNameTextView.setText("Report");
        reportNameTextView.setTextColor(Color.BLACK);
        reportNameTextView.setTextSize(15);
        reportNameTextView.setTypeface(Typeface.SERIF,Typeface.BOLD);
        reportNameTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
        ;
        NameTextView.setText("Name");
        NameTextView.setTextColor(Color.BLACK);
        NameTextView.setTextSize(15);
        NameTextView.setTypeface(Typeface.SERIF,Typeface.BOLD);
        NameTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        ;
        VillegeTextView.setText("Village");
        VillegeTextView.setTextColor(Color.BLACK);
        VillegeTextView.setTextSize(15);
        VillegeTextView.setTypeface(Typeface.SERIF,Typeface.BOLD);
        VillegeTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f));
        ;
        LL1.addView(idTextView);
        LL1.addView(reportNameTextView);
        LL1.addView(NameTextView);
        LL1.addView(VillegeTextView);
        showDataLinearLayout.addView(LL1);

        // NameList sets the row count; showData2 fills all four lists to the same length.
        for (int i = 0; i < NameList.size(); i++) {
            final int Index2 = i;
            TextView idTextView1= new TextView(this);
            TextView reportNameTextView1=new TextView(this);
            TextView NameTextView1= new TextView(this);
            final Button VillegeTextView1= new Button(this);
            // Overwritten on each pass, so after the loop it holds the last row's id; the click
            // handler sets the right id again.
            serverid2=ServerId.get(Index2);
            LinearLayout LL11 = new LinearLayout(this);
            LL11.setWeightSum(4);
            LL11.setOrientation(LinearLayout.HORIZONTAL);
            // The serial number is 1-based: the row at i = 0 shows "1".
            idTextView1.setText(String.valueOf(i+1));
            idTextView1.setTextColor(Color.BLACK);
            idTextView1.setTextSize(13);
            idTextView1.setPadding(30,0,0,0);
            idTextView1.setTypeface(Typeface.SERIF,Typeface.BOLD);
            idTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f));

            // Concatenating with "" turns a null column value into the text "null" instead of
            // throwing.
            reportNameTextView1.setText("" + reportNameList.get(i));
            reportNameTextView1.setTextColor(Color.BLACK);
            reportNameTextView1.setTextSize(13);
            reportNameTextView1.setTypeface(Typeface.SERIF,Typeface.BOLD);
            reportNameTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f));
           reportNameTextView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            NameTextView1.setText("" + NameList.get(i));
            NameTextView1.setTextColor(Color.BLACK);
            NameTextView1.setTextSize(13);
            NameTextView1.setTypeface(Typeface.SERIF,Typeface.BOLD);
            NameTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            VillegeTextView1.setTextColor(Color.BLACK);
            VillegeTextView1.setTextSize(13);
            VillegeTextView1.setText(""+ VillegeList.get(i));
            // The view id is the row index, e.g. 0 for the first data row.
            VillegeTextView1.setId(Index2);
            VillegeTextView1.setTypeface(Typeface.SERIF,Typeface.BOLD);
            VillegeTextView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // Switch from the table to the card list of the selected row's report
            VillegeTextView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDataLinearLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Index2 is a fresh final copy for each pass, so each button picks its own
                    // row's server id.
                    serverid2 = ServerId.get(Index2);
                    // Tells onBackPressed to reopen the table instead of only closing.
                    flage=1;
                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1);
                    mRecyclerView.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new MyRecyclerViewAdapter2(getDataSet(serverid2));
                    mRecyclerView.setAdapter(mAdapter);
                }
            });

            LL11.addView(idTextView1);
            LL11.addView(reportNameTextView1);
            LL11.addView(NameTextView1);
            LL11.addView(VillegeTextView1);
            showDataLinearLayout.addView(LL11);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        ((MyRecyclerViewAdapter2) mAdapter).setOnItemClickListener(new MyRecyclerViewAdapter2.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i(LOG_TAG, " Clicked on Item " + position);
            }
        });
    }
    /**
     * Created without a Looper, so it is bound to the thread that constructs the activity. Code 1
     * reloads the table for the current report name and code 2 only shows a toast; any other code
     * is ignored.
     */
    Handler Dwonloadhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if(what == 1) {
                Toast.makeText(Reportdisplay.this,"DownLoad Fill Report Sucessfully ",Toast.LENGTH_SHORT).show();
                showData2(spinnervalueReport);
            }
            if (what == 2){
                Toast.makeText(Reportdisplay.this," No Record Found ",Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Code 3 starts a fresh Reportdisplay and finishes this one, so the screen is rebuilt from the
     * database; code 4 only shows a toast.
     */
    Handler DwonloadFillReporthandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 3) {
                Toast.makeText(Reportdisplay.this,
                        "DownLoad  Successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context,Reportdisplay.class));
                finish();
            }
            if (what == 4){
                Toast.makeText(Reportdisplay.this," No Record Found  ",Toast.LENGTH_SHORT).show();
            }
        }
    };
    // Maps the stored user category to its numeric role
    public void Role() {
        // The switch on a String matches exactly and case-sensitively; any other category, e.g.
        // "Clerk", gives role 16.
        category = new SharedValues(context).loadSharedPreferences_Category();
        appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
        switch (category) {
            case "Gramsevak": {
                role = 1;
                break;
            }
            case "Asst.Junior Engineer": {
                role = 2;
                break;
            }
            case "Junior Engineer": {
                role = 3;
                break;
            }
            case "Asst Project Officer": {
                role = 4;
                break;
            }
            case "Accountant(IAY)": {
                role = 5;
                break;
            }
            case "Extension Officer": {
                role = 6;
                break;
            }
            case "Deputy Engineer(Works)": {
                role = 7;
                break;
            }
            case "Senior Assistant(Works)": {
                role = 8;
                break;
            }
            case "Accountant(MREGS)": {
                role = 9;
                break;
            }
            case "Account Officer": {
                role = 10;
                break;
            }
            case "Office Superintendent": {
                role = 11;
                break;
            }
            case "A.B.D.O": {
                role = 12;
                break;
            }
            case "B.D.O": {
                role = 13;
                break;
            }
            case "Project Director": {
                role = 14;
                break;
            }
            case "CEO": {
                role = 15;
                break;
            }
            default:
                role=16;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_reportdisplay, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Block and district ids are read at tap time, so the latest saved values are used.
        if (item.getItemId() == R.id.downloadReportDisplay) {
            appMobileNo = new SharedValues(context).loadSharedPreference_mobNo();
            blockId = new SharedValues(context).loadSharedPreferences_ReportLocalBodyTypeId();
            // An empty block id is sent as "0", e.g. "" becomes "0".
            if (blockId.equals("")||blockId==""){
                blockId="0";
            }
            distId = new SharedValues(context).loadSharedPreference_DistrictId();
           // The download uses the same report name as the table and reports back through
           // Dwonloadhandler, which reloads the table on success.
           new ActiveDownloadReportShow(this,Dwonloadhandler,spinnervalueReport,blockId,distId).execute("");
        }
                return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored, so the first spinner entry never changes the report name.
        if (reportNameSpinner.getSelectedItemPosition() > 0) {
            spinnervalueReport = reportNameSpinner.getItemAtPosition(position).toString();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already closes this screen. When the card list was showing, a new
        // instance is started, and since its flage starts at 0 it shows the table.
        super.onBackPressed();
        // Coming back from the card list reopens the table view
        if(flage==1){
            startActivity(new Intent(this,Reportdisplay.class));
        }
        finish();
    }
    /**
     * The result is kept in fillreportcardList as well as returned; the parameter shadows the
     * field of the same name.
     */
    private ArrayList<ShowfillReportBean> getDataSet(String serverid2) {
        fillreportcardList = adapter.datafillcardview(serverid2);
        return fillreportcardList;
    }

}
