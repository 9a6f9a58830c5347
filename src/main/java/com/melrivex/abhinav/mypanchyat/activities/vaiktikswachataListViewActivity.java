/*
 * Lists the checklist items of master field "1" from the local database, lets the user enter a
 * "sadhya" count for each row, and saves one scored record per row. Rows load once in onCreate
 * into a shared list that the adapter edits in place, so Save reads the typed values from the same
 * objects the list shows. Each save computes a percentage and marks obtained from the row's
 * "uhishta" count and marks, and stamps on the user and location values read from SharedValues.
 * Upload posts every unuploaded record as JSON and writes the returned server ids back. After each
 * step the Upload button label is set to the count of records still waiting.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenVaiktikswachatalist;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.Computerhardwarecheckboxset;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class vaiktikswachataListViewActivity extends AppCompatActivity {
    /**
     * Key passed to getFieldItem to choose which checklist rows load. Other database calls in this
     * class pass a literal "1" and do not read this field.
     */
    public static  String MasterFieldID="1";
    /**
     * Set in onCreate from TelephonyManager. It falls back to "0" when that call throws.
     */
    public static String deviceId;
    public static String simSerialNo;
    /**
     * One bean shared by every insertdata call. Each call overwrites its fields before inserting,
     * so values can carry over only through setters that call leaves out.
     */
    BeenVaiktikswachatalist beenVaiktikswachatalist=new BeenVaiktikswachatalist();
    /**
     * Holds only the total marks used in the header text. Each list row gets its own instance in
     * showDataListView.
     */
    Computerhardwarecheckboxset computerhardwarecheckboxset=new Computerhardwarecheckboxset();
    Context context;
    ArrayList<String> marksvalue;
    String sadhyavalue,totalmarks,createdbymobilenumber,Districtid,Talukaid,villegeid,evalutionMonth;
    TextView activityname;
    ReportAdapter reportAdapter;
    Button checklistmainbtncomsave,checklistmainbtncomupload;
    ListView listView;
    public ArrayList<BeenVaiktikswachatalist> uploadlist;
    Integer[] enteredNumber = new Integer[1000];
    /**
     * Backing list for MyCustomAdapter. The adapter keeps this same reference as voterList, so
     * edits made in the rows are visible when Save loops over it.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList<Computerhardwarecheckboxset>();
    private MyCustomAdapter mycustomAdapter = null;
    /**
     * Today's date in the default locale and time zone, formatted yyyy-MM-dd. It is stored as
     * CreatedDate on every saved record.
     */
    public static String getSystemDate() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = timeFormat.format(new Date());
        Log.i("Time===>", "Yes " + time);
        return time;
    }
    /**
     * Two-digit month of the current date, so March gives "03".
     */
    public static String getSystemmonth() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM");
        String time = timeFormat.format(new Date());
        Log.i("Time===>", "Yes " + time);
        return time;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaiyktikswachatalistview);
        activityname=(TextView)findViewById(R.id.activityname);
        checklistmainbtncomsave=(Button)findViewById(R.id.btnsave);
        checklistmainbtncomupload=(Button)findViewById(R.id.btnUpload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context     = this;
        reportAdapter=new ReportAdapter(context);
        SharedValues sharedValues=new SharedValues(getApplicationContext());
        createdbymobilenumber=sharedValues.loadSharedPreference_mobNo();
        Talukaid=sharedValues.loadSharedPreferences_talId();
        Districtid=sharedValues.loadSharedPreference_DistrictId();
        villegeid=sharedValues.loadSharedPreferences_vilageId();
        evalutionMonth=sharedValues.loadSharedPreferences_EvalutionMonth();
        listView = (ListView)findViewById(R.id.computerlistView1);
        // Only the first value of the returned list is used as the total. When the list is null or
        // empty, the total becomes "0" and the header text stays as the layout sets it.
        marksvalue=reportAdapter.gettotalmarksvalue("1");
        if(marksvalue!=null && !marksvalue.isEmpty()){
            totalmarks=marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
            activityname.setText("वैयक्तिक स्वच्छता  एकुण गुण:-"+computerhardwarecheckboxset.getTotalmarkscount());
        }else{
            totalmarks="0";
        }
        setTitle("वैयक्तिक स्वच्छता");
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            deviceId = manager.getDeviceId();
            simSerialNo = manager.getSimSerialNumber();
        }catch (Exception e){
            deviceId="0";
            simSerialNo="0";
        }
        if(reportAdapter.issadhyacountndserverid()){
            showDataListView();
        }else{
            showDataListView();
        }

        // The Save listener must be attached and the Upload label set after the list is loaded.
        // The label shows the count of unuploaded rows from the start.
        checkButtonClick();
        getNotUploadedRecordCount();
        checklistmainbtncomupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploaddata();
            }
        });
    }
    private void showDataListView() {
        // With zero rows no adapter is created, so mycustomAdapter stays null and Save returns
        // without doing anything.
        Cursor cursor = reportAdapter.getFieldItem(MasterFieldID);
        if(cursor.getCount()>0){
            if (cursor.moveToFirst()) {
                do {
                    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
                    // Every row also carries the section total, copied from the value worked out
                    // in onCreate.
                    computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
                    computerhardwarecheckboxset.setFmServerId    (cursor.getInt(cursor.getColumnIndex("FMServerId")));
                    computerhardwarecheckboxset.setmServerId     (cursor.getInt(cursor.getColumnIndex("MServerId")));
                    computerhardwarecheckboxset.setItemvalue     (cursor.getString(cursor.getColumnIndex("FieldItemValue")));
                    computerhardwarecheckboxset.setMarksset      (cursor.getString(cursor.getColumnIndex("Marks")));
                    computerhardwarecheckboxset.setUdistaset     (cursor.getString(cursor.getColumnIndex("UhishtaCount")));
                    computerhardwarecheckboxset.setServerid(cursor.getString(cursor.getColumnIndex("ServerId")));
                    computerhardwarecheckboxset.setSadhya(cursor.getString(cursor.getColumnIndex("SadhyaCount")));
                    vaiktikswachataList.add(computerhardwarecheckboxset);
                } while (cursor.moveToNext());
                // The adapter is built once, after the loop, over the whole filled list.
                mycustomAdapter = new MyCustomAdapter(this, android.R.layout.simple_selectable_list_item,
                        vaiktikswachataList);
                mycustomAdapter.notifyDataSetChanged();
                listView.setAdapter(mycustomAdapter);
            }
        }else {
            Log.i("No Data", "Yes");
        }
        // Closed on both paths, including when there are no rows.
        cursor.close();
    }
    /**
     * Inflates checklist_info for each row and reuses recycled rows through a ViewHolder stored as
     * the view tag. It writes a row's sadhya text back into its item when that field loses focus.
     */
    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {
        private List<Computerhardwarecheckboxset> voterList;
        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        private class ViewHolder {
            TextView fielditemname;
            TextView setmarks,totalmarks;
            TextView udistaset,percenatge;
            EditText sadhyaset;
            TextWatcher priceWatcher;
            TextWatcher qtyWatcher;
            int ref;
        }
        public MyCustomAdapter(Context context, int textViewResourceId,
                               List<Computerhardwarecheckboxset> voterList) {
            super(context, textViewResourceId, voterList);
            this.voterList = voterList;

        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Log.v("ConvertView", String.valueOf(position));
            final ViewHolder holder;
            // A new row view is inflated only when the list has no recycled view to hand over.
            if (convertView == null) {
                holder = new vaiktikswachataListViewActivity.MyCustomAdapter.ViewHolder();
                LayoutInflater vi = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checklist_info, null);
                holder.fielditemname = (TextView) convertView.findViewById(R.id.textView1);
                holder.setmarks=(TextView) convertView.findViewById(R.id.marksset);
                holder.udistaset = (TextView) convertView.findViewById(R.id.udistaset);
                holder.sadhyaset=(EditText)convertView.findViewById(R.id.sadhyaset);
                convertView.setTag(holder);
            } else {
                holder = (vaiktikswachataListViewActivity.MyCustomAdapter.ViewHolder) convertView.getTag();
            }
            Computerhardwarecheckboxset voterExtraDetails = voterList.get(position);
            holder.fielditemname.setText(voterExtraDetails.getItemvalue());
            holder.setmarks.setText(voterExtraDetails.getMarksset());
            holder.udistaset.setText(voterExtraDetails.getUdistaset());
            // Text comes from the item model on every bind. A recycled row therefore shows this
            // position's stored value and not text typed into the row it last showed.
            holder.sadhyaset.setText(voterExtraDetails.getSadhya());
            // the view id carries the row position for the focus listener
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);
            String updatesadhyacount=holder.sadhyaset.getText().toString();
            // A new listener replaces the old one on each bind. On focus loss it reads the row
            // from the view id and saves the text into that item. For example, typing "5" in row 2
            // and tapping elsewhere sets voterList.get(2) sadhya to "5".
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        try{
                            final int position = v.getId();
                            final EditText Caption = (EditText) v;
                           Computerhardwarecheckboxset computerhardwarecheckboxset = voterList.get(position);
                            computerhardwarecheckboxset.setSadhya(Caption.getText().toString());
                            sadhyavalue =computerhardwarecheckboxset.getSadhya();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            return convertView;
        }

    }
    private void checkButtonClick() {
        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer responseText = new StringBuffer();
                // Null when showDataListView found no rows.
                if (mycustomAdapter == null) return;
                // Clearing focus fires the focus listener of the field being edited, so its latest
                // text is stored in the item before the loop reads it. Without this step, the last
                // value typed would be missed.
                View focused = getCurrentFocus();
                if (focused != null) focused.clearFocus();
                List<Computerhardwarecheckboxset> computerhardwarecheckboxset = mycustomAdapter.voterList;
                for (int i = 0; i < computerhardwarecheckboxset.size(); i++) {
                    Computerhardwarecheckboxset  singleVoter=  computerhardwarecheckboxset.get(i);
                    // One database insert per row, in list order, each going through the shared
                    // bean.
                    insertdata(singleVoter.getFmServerId(),singleVoter.getmServerId(),singleVoter.getUdistaset(),singleVoter.getSadhya(),singleVoter.getMarksset(),singleVoter.getServerid());
                }
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    /**
     * Scores one row from text values, with A as uhishta, B as sadhya and T as marks. Percentage
     * is B/A*100 and marks obtained is B*T/A. For example, uhishta "4", sadhya "3" and marks "10"
     * give 75.0 and 7.5. When A is zero both are 0.
     */
    public void insertdata( int Fmserverid,int Mserverid,String udista, String sadhya, String marksset,String serverid) {
        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        beenVaiktikswachatalist.setUhishtaCount(udista);
        if (sadhya != null && !sadhya.isEmpty()) {
            try {
                // Set before parsing. Non-numeric text is still stored as the count, while the
                // parse failure sets both computed values to 0.
                beenVaiktikswachatalist.setSadhyaCount(sadhya);
                Double B = Double.parseDouble(sadhya);
                Double A = Double.parseDouble(udista);
                Double T = Double.parseDouble(marksset);
                Double value3 = 100.d;
                Double calculatedValue = A == 0 ? 0.d : B / A * value3;
                Double calculateobtainmarks = A == 0 ? 0.d : (B*T)/A;
                beenVaiktikswachatalist.setPercentage(calculatedValue);
                beenVaiktikswachatalist.setMarksObtained(calculateobtainmarks);
            } catch (Exception e) {
                e.printStackTrace();
                beenVaiktikswachatalist.setPercentage(0.d);
                beenVaiktikswachatalist.setMarksObtained(0.d);
            }
        }else{
            // An empty or null entry is stored as count "0" with zero percentage and zero marks.
            beenVaiktikswachatalist.setSadhyaCount("0");
            beenVaiktikswachatalist.setPercentage(0.d);
            beenVaiktikswachatalist.setMarksObtained(0.d);
        }
        // Evaluation month, creator mobile number and district, taluka and village ids come from
        // preferences loaded in onCreate.
        beenVaiktikswachatalist.setCreatedDate(getSystemDate());
        beenVaiktikswachatalist.setMonth(evalutionMonth);
        beenVaiktikswachatalist.setCreatedBy(createdbymobilenumber);
        beenVaiktikswachatalist.setDistrictId(Districtid);
        beenVaiktikswachatalist.setTalukaID(Talukaid);
        beenVaiktikswachatalist.setVillageId(villegeid);
        beenVaiktikswachatalist.setType("2");
        beenVaiktikswachatalist.setServerId(serverid);
        // A positive row id is treated as success, and only then is the Upload label refreshed.
        long id = reportAdapter.inserttblmastervalue(beenVaiktikswachatalist);
        if (id > 0) {
            getNotUploadedRecordCount();
        }
    }
    private void uploaddata() {
        String url = "http://service-host.example/MyPanchaytServices.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();
        // Builds the list of records to send for field "1". Gson turns it into a JSON array
        // string, which becomes the request body.
        uploadlist=reportAdapter.uploadprashaykiydetails("1");
        String jsonArray = gson.toJson(uploadlist);
        Ion.with(getApplicationContext())
                .load(url)
                .setStringBody(jsonArray)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // On a network error or a null body, a toast is shown and no local record
                        // is marked.
                        if (e != null || result == null) {
                            Toast.makeText(vaiktikswachataListViewActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONObject obj = null;
                            JSONArray resultstring=null;
                            obj = new JSONObject(result);
                            // Expects an object holding the array
                            // UploadPrashaskiySpardhaDetailsResult, where each item has LocalId
                            // and ServerId. A missing key throws JSONException, which shows the
                            // failure toast. Items handled before that point stay updated.
                            resultstring= obj.getJSONArray("UploadPrashaskiySpardhaDetailsResult");
                            for (int i = 0; i < resultstring.length(); i++) {
                                JSONObject singleObj = resultstring.getJSONObject(i);
                                BeenVaiktikswachatalist beenVaiktikswachatalist= new BeenVaiktikswachatalist();
                                String id = singleObj.getString("LocalId");
                                String severId=singleObj.getString("ServerId");
                                beenVaiktikswachatalist.setId(id);
                                beenVaiktikswachatalist.setServerId(severId);
                                // Stores the server's id against the local row named by LocalId.
                                long id1 = reportAdapter.updateprashykiydetailsuploadrecord(beenVaiktikswachatalist);
                                if (id1 > 0) {
                                }
                                // Runs for every response item whatever the update returned, so
                                // the label tracks the database as each row is marked.
                                getNotUploadedRecordCount();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(vaiktikswachataListViewActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Shows the pending count for field "1" on the button. For example, 3 gives "Upload(3)", while
     * 0 or less gives plain "Upload".
     */
    public void getNotUploadedRecordCount() {
        int count=reportAdapter.getAllActiveFieldUnUploadedRecordCount("1");
        if (count >0){
            checklistmainbtncomupload.setText("Upload("+count+")");
        }else {
            checklistmainbtncomupload.setText("Upload");
        }
    }
}
