/*
 * Shows a checklist of items for master field "6" read from the local database, lets the user type
 * an achieved count for each item, saves each item locally with a computed percentage and marks,
 * and uploads pending rows as JSON to a web service. onCreate loads the stored user and location
 * values and the total marks, fills the list, and wires the Save and Upload buttons. The row
 * adapter writes each edited count back into the list it shares with the activity when the field
 * loses focus, and Save reads that same list. Upload sends the rows the database returns for this
 * field, then passes each LocalId and ServerId pair from the response to a database update and
 * refreshes the pending count on the Upload button.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrampanchayatVibhag extends AppCompatActivity {

    TextView activityname;
    Button checklistmainbtncomsave, checklistmainbtncomupload;
    ListView listView;
    static ArrayList<String> sadyaList=new ArrayList<>();
    ReportAdapter reportAdapter;
    /**
     * sadhyavalue holds the count most recently written back by the row focus listener.
     */
    String createdbymobilenumber, Districtid,Talukaid, villegeid, evalutionMonth,sadhyavalue;
    /**
     * Set in onCreate from the telephony service, or both "0" if reading them throws.
     */
    public static String deviceId, simSerialNo;
    /**
     * Selects the items, the total marks, the stored rows and the pending count this screen works
     * with.
     */
    public static String MasterFieldID = "6";
    Context context;
    ArrayList<String> marksvalue;
    String totalmarks;
    Button submitButton;
    /**
     * One bean is reused for every item Save stores, so insertdata sets its fields again on each
     * call and the previous item's values are overwritten.
     */
    BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
    public ArrayList<BeenVaiktikswachatalist> uploadlist;
    /**
     * Only its total marks value is used here, to build the title.
     */
    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
    Integer[] enteredNumber = new Integer[1000];
    /**
     * Filled once by showDataListView and handed to the adapter as the same list object, so edits
     * made through the adapter are seen here.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList<Computerhardwarecheckboxset>();
    /**
     * Stays null when the database has no items for this field, and Save then does nothing.
     */
    private MyCustomAdapter mycustomAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grampanchayatvibhaglistview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checklistmainbtncomsave = (Button) findViewById(R.id.btnsave);
        checklistmainbtncomupload = (Button) findViewById(R.id.btnUpload);
        activityname = (TextView) findViewById(R.id.activityname);

        context = this;
        reportAdapter = new ReportAdapter(context);
        listView = (ListView) findViewById(R.id.computerlistView1);
        // Needs reportAdapter and the Upload button already set, since it queries one and relabels
        // the other.
        getNotUploadedRecordCount();
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid=new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        evalutionMonth = new SharedValues(getApplicationContext()).loadSharedPreferences_EvalutionMonth();

        // Only the first value is used; a null or empty result gives a total of "0".
        marksvalue = reportAdapter.gettotalmarksvalue(MasterFieldID);
        if(marksvalue!=null && !marksvalue.isEmpty()) {
            totalmarks = marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }
        else
        {
            totalmarks="0";
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }
        setTitle("ग्रामपंचायत विभाग "+"\t \t \t एकुण गुण:" + computerhardwarecheckboxset.getTotalmarkscount());

        // getDeviceId and getSimSerialNumber can throw a SecurityException without phone-state
        // permission, so any exception falls back to "0".
        try {
            TelephonyManager tManager = (TelephonyManager) this
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tManager.getDeviceId();
            simSerialNo = tManager.getSimSerialNumber();
        } catch (Exception ex) {
            deviceId = "0";
            simSerialNo = "0";
        }
        // Runs after totalmarks is set because each row copies that value.
        showDataListView();
        checkButtonClick();
        checklistmainbtncomupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPara();

            }
        });

    }

    /**
     * Builds one item per cursor row, copying its ids, label, marks, target and count, and
     * attaches the adapter only when at least one row exists.
     */
    private void showDataListView() {

        Cursor cursor = reportAdapter.getFieldItem(MasterFieldID);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
                    computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
                    // Each named column must be present in the cursor, because getColumnIndex
                    // returns -1 for an unknown name.
                    computerhardwarecheckboxset.setFmServerId(cursor.getInt(cursor.getColumnIndex("FMServerId")));
                    computerhardwarecheckboxset.setmServerId(cursor.getInt(cursor.getColumnIndex("MServerId")));
                    computerhardwarecheckboxset.setItemvalue(cursor.getString(cursor.getColumnIndex("FieldItemValue")));
                    computerhardwarecheckboxset.setMarksset(cursor.getString(cursor.getColumnIndex("Marks")));
                    computerhardwarecheckboxset.setUdistaset(cursor.getString(cursor.getColumnIndex("UhishtaCount")));
                    computerhardwarecheckboxset.setServerid(cursor.getString(cursor.getColumnIndex("ServerId")));
                    computerhardwarecheckboxset.setSadhya(cursor.getString(cursor.getColumnIndex("SadhyaCount")));
                    vaiktikswachataList.add(computerhardwarecheckboxset);

                } while (cursor.moveToNext());

                // The layout id is not used for rows, because getView inflates checklist_info
                // itself.
                mycustomAdapter = new MyCustomAdapter(this, android.R.layout.simple_selectable_list_item, vaiktikswachataList);
                mycustomAdapter.notifyDataSetChanged();
                listView.setAdapter(mycustomAdapter);
            }

        } else Log.i("No Data", "Yes");
        // The cursor is closed on both the empty and the filled path.
        cursor.close();
    }

    /**
     * The Save button passes each listed item to insertdata with its ids, target, count and marks,
     * in list order.
     */
    private void checkButtonClick() {

        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This is the same list object as vaiktikswachataList, so the values written back
                // by the focus listener are read here. A count is in the list only after its field
                // has lost focus, so focus is cleared first to write back a count still being typed.
                View focused = getCurrentFocus();
                if (focused != null) focused.clearFocus();
                if (mycustomAdapter == null) return;
                List<Computerhardwarecheckboxset> voterList = mycustomAdapter.voterList;

                // Each click stores one local row per item. A row still waiting for upload is
                // saved over, so clicking Save twice keeps one row per item.
                for (int i = 0; i < voterList.size(); i++) {
                    Computerhardwarecheckboxset voterdetails = voterList.get(i);

                        insertdata(voterdetails.getFmServerId(), voterdetails.getmServerId(), voterdetails.getUdistaset(), voterdetails.getSadhya(), voterdetails.getMarksset());

                }
            }
        });
    }

    /**
     * Fills the shared bean from one item plus the stored user and location values, computes
     * percentage and marks from the count, stores the row, and refreshes the pending count when
     * the insert returns a positive id.
     */
    public void insertdata(int Fmserverid, int Mserverid,String udista,String sadhya,String marksset) {

        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        // The target is stored as given, even when it is null or blank.
        beenVaiktikswachatalist.setUhishtaCount(udista);
        // A blank or null count is stored as "0" with zero percentage and zero marks, and nothing
        // is parsed. A non-numeric count, target or marks value shows a message and the item is not stored.
        if(sadhya!=null && !sadhya.isEmpty()) {
            beenVaiktikswachatalist.setSadhyaCount(sadhya);
            // B is the achieved count, A the target and T the item's marks.
            Double B, A, T;
            try {
                B = Double.parseDouble(sadhya);
                A = Double.parseDouble(udista);
                T = Double.parseDouble(marksset);
            } catch (NumberFormatException e) {
                Toast.makeText(GrampanchayatVibhag.this, "Invalid count", Toast.LENGTH_SHORT).show();
                return;
            }
            // Multiplier that turns the ratio B/A into a percentage.
            Double value3 = 100.0;
            // achieved share of the target, and the marks scaled by that share
            Double calculatedValue = A == 0 ? 0.0 : (B / A) * value3;
            // This equals the percentage times T divided by 100. For example, B=15, A=20, T=10
            // gives 75.0 percent and 7.5 marks. A target of "0" gives zero percent and zero
            // marks.
            Double calculateobtainmarks = A == 0 ? 0.0 : (B*T) / A;

            beenVaiktikswachatalist.setPercentage(calculatedValue);
            beenVaiktikswachatalist.setMarksObtained(calculateobtainmarks);
        }
        else
        {
            beenVaiktikswachatalist.setSadhyaCount("0");
            beenVaiktikswachatalist.setPercentage(0.0);
            beenVaiktikswachatalist.setMarksObtained(0.0);

        }
        // The creation date comes from a static helper on vaiktikswachataListViewActivity.
        beenVaiktikswachatalist.setCreatedDate(vaiktikswachataListViewActivity.getSystemDate());
        beenVaiktikswachatalist.setMonth(evalutionMonth);
        beenVaiktikswachatalist.setCreatedBy(createdbymobilenumber);
        beenVaiktikswachatalist.setDistrictId(Districtid);
        beenVaiktikswachatalist.setTalukaID(Talukaid);
        beenVaiktikswachatalist.setVillageId(villegeid);
        // Every row saved here gets type "1" and server id "1"; the upload response later supplies
        // the ServerId passed to the update for that row's LocalId.
        beenVaiktikswachatalist.setType("1");
        beenVaiktikswachatalist.setServerId("1");
        // A result of zero or less leaves the Upload label unchanged.
        long inserted = reportAdapter.inserttblmastervalue(beenVaiktikswachatalist);

        if (inserted > 0) {
            getNotUploadedRecordCount();
        }

    }

    /**
     * Binds each item's label, marks, target and count to a checklist_info row and copies an
     * edited count back into the item when its field loses focus.
     */
    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {


        /**
         * The same list object that the activity keeps as vaiktikswachataList.
         */
        private List<Computerhardwarecheckboxset> voterList;

        public MyCustomAdapter(Context context, int textViewResourceId, List<Computerhardwarecheckboxset> voterList) {
            super(context, textViewResourceId, voterList);
            this.voterList = voterList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // A new row view is inflated only when no recycled view is offered; otherwise the
            // cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checklist_info, null);

                holder.fielditemname = (TextView) convertView.findViewById(R.id.textView1);
                holder.setmarks = (TextView) convertView.findViewById(R.id.marksset);
                holder.udistaset = (TextView) convertView.findViewById(R.id.udistaset);
                 holder.sadhyaset = (EditText) convertView.findViewById(R.id.sadhyaset);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Computerhardwarecheckboxset voterExtraDetails = voterList.get(position);
            holder.fielditemname.setText(voterExtraDetails.getItemvalue());
            holder.setmarks.setText(voterExtraDetails.getMarksset());
            holder.udistaset.setText(voterExtraDetails.getUdistaset());
            // Setting the text here replaces whatever a recycled view showed for its earlier row.
            holder.sadhyaset.setText(voterExtraDetails.getSadhya());
            // the view id carries the row position for the focus listener
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);
            String bData=holder.sadhyaset.getText().toString();


            // A new listener is set on every bind; it reads the row from the view id when focus
            // leaves, so a recycled field writes to the row it currently shows.
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus){
                    if(!hasFocus)
                    {
                        try{
                            final int position = v.getId();
                            final EditText Caption = (EditText) v;
                            // An exception here, such as an id outside the list, is printed and
                            // the count is not stored.
                            voterList.get(position).setSadhya(Caption.getText().toString());
                            sadhyavalue=voterList.get(position).getSadhya();


                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the row's views in the row's tag so a recycled row skips findViewById.
         */
        private class ViewHolder {
            TextView fielditemname,percenatge,totalmarks,setmarks,udistaset;
            EditText sadhyaset;
            int ref;
        }
    }
    /**
     * Posts the pending rows for this field as a JSON array and marks each row the server
     * acknowledges by passing its LocalId and ServerId to the database update.
     */
    private void uploadPara() {

        String url = "https://api.example/Services.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();
        uploadlist = reportAdapter.uploadprashaykiydetails(MasterFieldID);
        // Gson serializes the bean list into the JSON array sent as the request body.
        String jsonArray = gson.toJson(uploadlist);
        Ion.with(getApplicationContext())
                .load(url)
                .setStringBody(jsonArray).asString().
                setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        // A null result means the request failed. Nothing is retried, a message is
                        // shown, and the rows stay pending.
                        if (e != null || result == null) {
                            Toast.makeText(GrampanchayatVibhag.this, "Upload failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing key or non-array value throws JSONException, which shows
                            // the failure message below.
                            JSONArray resultstring=jsonObject.getJSONArray("UploadPrashaskiySpardhaDetailsResult");
                            // Each entry pairs a local row id with its server id; a message is
                            // shown for each row whose update returns a positive value, and the
                            // label is refreshed after each entry.
                            for(int i=0;i<resultstring.length();i++) {
                                JSONObject singleObj = resultstring.getJSONObject(i);
                              BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
                                String id = singleObj.getString("LocalId");
                                String severId = singleObj.getString("ServerId");
                                beenVaiktikswachatalist.setId(id);
                                beenVaiktikswachatalist.setServerId(severId);
                                long inserted = reportAdapter.updateprashykiydetailsuploadrecord(beenVaiktikswachatalist);
                                if (inserted > 0) {
                                    Toast.makeText(GrampanchayatVibhag.this, "Record Uploaded..", Toast.LENGTH_SHORT).show();
                                }
                                getNotUploadedRecordCount();
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(GrampanchayatVibhag.this, "Upload failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closes this screen when the action bar's up arrow is pressed.
        this.finish();
        return super.onSupportNavigateUp();


    }

    /**
     * Labels the Upload button with the number of rows still waiting for upload, for example
     * "Upload(3)", or plain "Upload" when none remain.
     */
    public void getNotUploadedRecordCount() {


        int count = reportAdapter.getAllActiveFieldUnUploadedRecordCount(MasterFieldID);

        if (count > 0) {
            checklistmainbtncomupload.setText("Upload(" + count + ")");
        } else {
            checklistmainbtncomupload.setText("Upload");
        }
    }
}
