/*
 * Shows the checklist items of one evaluation section, selected by MasterFieldID "5", from the
 * local database in a list. The user enters an achieved count for each item, saves each item as a
 * local record with a percentage and marks worked out, and uploads records to a web service as
 * JSON. onCreate reads user and location values from shared preferences, the section's total marks
 * and the device identifiers, then fills the list and wires the save and upload buttons. Save
 * reads values back from the list that the row focus listeners keep updated. The upload button
 * label shows the pending count, refreshed after each insert and upload.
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
import com.koushikdutta.ion.builder.Builders;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gharkul extends AppCompatActivity {
    Button checklistmainbtncomsave, checklistmainbtncomupload;
    ArrayList<String> marksvalue;
    String totalmarks;
    public static String deviceId;
    public static String simSerialNo;
    static ArrayList<String> sadyaList = new ArrayList<>();
    /**
     * Every database call in this activity passes this id, so it selects the field rows, the total
     * marks, the saved records and the records awaiting upload.
     */
    public static String MasterFieldID ="5";
    ListView listView;
    String createdbymobilenumber,Talukaid,Districtid,villegeid,evalutionMonth;
    Context context;
    ReportAdapter reportAdapter;
    TextView activityname;
    BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
    public  ArrayList<BeenVaiktikswachatalist> uploadlist;
    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
    String sadhyavalue;
    Button submitButton;

    Integer[] enteredNumber = new Integer[1000];

    /**
     * Filled once by showDataListView and handed to MyCustomAdapter as the same list object, so
     * edits made through the adapter's voterList show here too.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList();
    MyCustomAdapter mycustomAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gharkullisview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checklistmainbtncomsave = (Button) findViewById(R.id.btnsave);
        checklistmainbtncomupload = (Button) findViewById(R.id.btnUpload);
        activityname = (TextView) findViewById(R.id.activityname);
        context=this;
        reportAdapter = new ReportAdapter(context);
        listView = (ListView) findViewById(R.id.computerlistView1);

        // Creator, district, taluka, village and evaluation month are read once here and copied
        // into every record that insertdata builds.
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid = new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        evalutionMonth = new SharedValues(getApplicationContext()).loadSharedPreferences_EvalutionMonth();
        // Sets the upload button text, so it must run after btnUpload has been looked up above.
        getNotUploadedRecordCount();


        // Only the first value returned is used as the section total; a null or empty result falls
        // back to "0", so the header and each item always carry a value.
        marksvalue = reportAdapter.gettotalmarksvalue(MasterFieldID);

        if (marksvalue!=null && !marksvalue.isEmpty()) {
            totalmarks = marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }else{totalmarks="0"; computerhardwarecheckboxset.setTotalmarkscount(totalmarks);}


        setTitle("घरकुल");
        activityname.setText("घरकुल \t \t \t एकुण गुण:"+computerhardwarecheckboxset.getTotalmarkscount());

        // Any exception from the telephony lookup, such as a missing phone-state permission, sets
        // both identifiers to "0" instead of failing onCreate.
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            simSerialNo = tm.getSimSerialNumber();

        } catch (Exception e)
        {
            deviceId="0";
            simSerialNo="0";
        }


        showDataListView();
        checkButtonClick();

        checklistmainbtncomupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uploadPara();
            }
        });
    }
    /**
     * Builds one item per field row of the section from the cursor, carrying the total marks, the
     * two server ids, the label, the marks, the target (UhishtaCount) and the achieved count
     * (SadhyaCount). The adapter is only created when at least one row exists. With no rows the
     * list stays empty, mycustomAdapter stays null and the save button does nothing. The cursor is
     * closed on both paths.
     */
    private void showDataListView() {

        Cursor cursor = reportAdapter.getFieldItem(MasterFieldID);
        ArrayList<String> listItems = new ArrayList<String>();
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
                    computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
                    computerhardwarecheckboxset.setFmServerId(cursor.getInt(cursor.getColumnIndex("FMServerId")));
                    computerhardwarecheckboxset.setmServerId(cursor.getInt(cursor.getColumnIndex("MServerId")));
                    computerhardwarecheckboxset.setItemvalue(cursor.getString(cursor.getColumnIndex("FieldItemValue")));
                    computerhardwarecheckboxset.setMarksset(cursor.getString(cursor.getColumnIndex("Marks")));
                    computerhardwarecheckboxset.setUdistaset(cursor.getString(cursor.getColumnIndex("UhishtaCount")));
                    computerhardwarecheckboxset.setServerid(cursor.getString(cursor.getColumnIndex("ServerId")));
                    computerhardwarecheckboxset.setSadhya(cursor.getString(cursor.getColumnIndex("SadhyaCount")));
                    vaiktikswachataList.add(computerhardwarecheckboxset);
                }
                while (cursor.moveToNext());


                mycustomAdapter = new MyCustomAdapter(this, android.R.layout.simple_selectable_list_item, vaiktikswachataList);
                mycustomAdapter.notifyDataSetChanged();
                listView.setAdapter(mycustomAdapter);

            }

        } else
        {
            Log.i("No Data","Yes");
        }
        cursor.close();
    }
    /**
     * Attaches the save handler, which walks the adapter's items and stores one record per item
     * through insertdata.
     */
    private void checkButtonClick() {
        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringBuffer responseText = new StringBuffer();

                if (mycustomAdapter == null) return;
                // Clearing focus fires the focus listener of the EditText being edited, which
                // copies its typed text into its item before the loop reads it; without this the
                // last edit would not be saved.
                View focused = getCurrentFocus();
                if (focused != null) focused.clearFocus();
                List<Computerhardwarecheckboxset> voterList = mycustomAdapter.voterList;
                // Each item is inserted separately, so a successful run shows one toast per
                // inserted record.
                for(int i=0;i<voterList.size();i++){
                    Computerhardwarecheckboxset voterExtraDetails = voterList.get(i);

                   insertdata(voterExtraDetails.getFmServerId(),voterExtraDetails.getmServerId(),voterExtraDetails.getUdistaset(),voterExtraDetails.getSadhya(),voterExtraDetails.getMarksset());


                }
            }
        });
    }

    /**
     * Fills the activity's bean with ids, counts and location data, works out the score and
     * inserts it. For example achieved 30, target 40 and marks 10 give a percentage of 75.0 and
     * 7.5 marks obtained. An empty or null achieved count stores "0" with zero percentage and
     * marks. A count that does not parse as a number shows a toast and returns before anything is
     * inserted.
     */
    public void insertdata(int Fmserverid, int Mserverid,String udista,String sadhya, String marksset)
    {
        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        beenVaiktikswachatalist.setUhishtaCount(udista);
        if(sadhya!=null && !sadhya.isEmpty()) {
            beenVaiktikswachatalist.setSadhyaCount(sadhya);
            Double sadhyaCount, udistaCount, marks;
            try {
                sadhyaCount = Double.parseDouble(sadhya);
                udistaCount = Double.parseDouble(udista);
                marks = Double.parseDouble(marksset);
            } catch (NumberFormatException e) {
                Toast.makeText(Gharkul.this,"Invalid count",Toast.LENGTH_SHORT).show();
                return;
            }
            Double hundred = 100.0;
            // Achieved share of the target, and marks earned in proportion to it
            Double calculatedValue = udistaCount == 0 ? 0.0 : (sadhyaCount / udistaCount * hundred);
            Double calculateobtainmarks = udistaCount == 0 ? 0.0 : (sadhyaCount * marks / udistaCount);

            beenVaiktikswachatalist.setPercentage(calculatedValue);
            beenVaiktikswachatalist.setMarksObtained(calculateobtainmarks);
        }else {
            beenVaiktikswachatalist.setSadhyaCount("0");
            beenVaiktikswachatalist.setPercentage(0.0);
            beenVaiktikswachatalist.setMarksObtained(0.0);
        }
        beenVaiktikswachatalist.setCreatedDate(vaiktikswachataListViewActivity.getSystemDate());
        beenVaiktikswachatalist.setMonth(evalutionMonth);
        beenVaiktikswachatalist.setCreatedBy(createdbymobilenumber);
        beenVaiktikswachatalist.setDistrictId(Districtid);
        beenVaiktikswachatalist.setTalukaID(Talukaid);
        beenVaiktikswachatalist.setVillageId(villegeid);
        beenVaiktikswachatalist.setType("1");
        beenVaiktikswachatalist.setServerId("1");
        // The pending count and the success toast are only updated when the insert reports a
        // positive result.
        if(reportAdapter.inserttblmastervalue(beenVaiktikswachatalist)>0) {
            getNotUploadedRecordCount();
            Toast.makeText(context,"Record Inserted Successfully",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Renders each item from the checklist_info layout. Views are reused through a ViewHolder
     * stored as the row tag, and typed achieved counts are written back into the shared item list.
     */
    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {

        private List<Computerhardwarecheckboxset> voterList = null;

        public MyCustomAdapter(Context context, int textViewResourceId,
                               List<Computerhardwarecheckboxset> voterList) {
            super(context, textViewResourceId, voterList);
            this.voterList = voterList;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.v("ConvertView", String.valueOf(position));

            ViewHolder holder = null;

            // A new row is inflated and its views cached in a holder; a reused row takes its
            // holder from the tag, so lookups run only once per row view.
            if (convertView == null) {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checklist_info, null);

                holder = new ViewHolder();
                holder.fielditemname = (TextView) convertView.findViewById(R.id.textView1);
                holder.setmarks = (TextView) convertView.findViewById(R.id.marksset);
                holder.udistaset = (TextView) convertView.findViewById(R.id.udistaset);
                holder.sadhyaset = (EditText) convertView.findViewById(R.id.sadhyaset);
                convertView.setTag(holder);


            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Labels and values are bound on every call, because a reused row may still show
            // another item's data.
            final Computerhardwarecheckboxset voterExtraDetails = voterList.get(position);
            holder.fielditemname.setText(voterExtraDetails.getItemvalue());
            holder.setmarks.setText(voterExtraDetails.getMarksset());
            holder.udistaset.setText(voterExtraDetails.getUdistaset());
            holder.sadhyaset.setText(voterExtraDetails.getSadhya());
            // The row position is kept as the view id so the focus listener can find its item
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);

            holder.sadhyaset.getText().toString();


            // Each bind sets a new listener; when the field loses focus it stores the text into
            // the item whose position is held as the view's id. Because the id is reset on each
            // bind, a reused row writes to the item it currently shows.
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {

                       try {
                            final int position = v.getId();
                            final EditText Caption = (EditText) v;
                            voterList.get(position).setSadhya(Caption.getText().toString());
                           sadhyavalue =  voterList.get(position).getSadhya();

                           // The latest entered value is also copied into the activity-level
                           // computerhardwarecheckboxset, which is shared state beyond the row's
                           // own item.
                           computerhardwarecheckboxset.setSadhya(sadhyavalue);

                        } catch(Exception e){
                           e.printStackTrace();
                       }
                    }
                }
            });


            computerhardwarecheckboxset.setSadhya(sadhyavalue);

            return convertView;

        }

        private class ViewHolder {
            int ref;
            TextView fielditemname;
            TextView totalmarks;
            EditText sadhyaset;
            TextView udistaset;
            TextView percenatge;
            TextView setmarks;
        }

    }

    /**
     * Loads this section's records from the database, turns them into a JSON array with Gson and
     * sends it as the request string body through Ion. The callback expects an object whose
     * UploadPrashaskiySpardhaDetailsResult array pairs each LocalId with a ServerId, and it stores
     * each ServerId on the matching local record.
     */
    private void uploadPara() {
        String url ="http://services.example/PortalServices.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();
        uploadlist = reportAdapter.uploadprashaykiydetails(MasterFieldID);
        String jsonArray = gson.toJson(uploadlist);
        Builders.Any.F s = Ion.with(getApplicationContext()).load(url).setStringBody(jsonArray);
        s.asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A transport error or a missing response body ends the upload with a
                        // toast, and no local record is changed.
                        if (e != null || result == null) {
                            Toast.makeText(Gharkul.this,"Upload failed",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONArray resultstring = new JSONObject(result).getJSONArray("UploadPrashaskiySpardhaDetailsResult");

                           // The pending count is refreshed after each returned pair, so the
                           // button label drops as records are marked.
                           for (int i = 0; i < resultstring.length(); i++) {
                                JSONObject singleObj = resultstring.getJSONObject(i);
                                BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
                                String id = singleObj.getString("LocalId");
                               String severId = singleObj.getString("ServerId");
                               beenVaiktikswachatalist.setId(id);
                               beenVaiktikswachatalist.setServerId(severId);
                                    if(reportAdapter.updateprashykiydetailsuploadrecord(beenVaiktikswachatalist)>0)
                                    {
                                        Toast.makeText(Gharkul.this,"Record Uploaded..",Toast.LENGTH_SHORT).show();
                                    }
                               getNotUploadedRecordCount();
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(Gharkul.this,"Upload failed",Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
    /**
     * Shows how many of this section's records are not uploaded; a count of 3 gives "Upload(3)",
     * and zero gives plain "Upload".
     */
    public void getNotUploadedRecordCount()
    {
        int count = reportAdapter.getAllActiveFieldUnUploadedRecordCount(MasterFieldID);
        if (count > 0)
            checklistmainbtncomupload.setText("Upload(" + count + ")");
        else
            checklistmainbtncomupload.setText("Upload");
    }
    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return super.onSupportNavigateUp();
    }
}
