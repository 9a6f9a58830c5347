/*
 * Shows the items of master field "3" from the local report database as a list, lets the user type
 * a sadhya count for each row, and saves every row as a record with a computed percentage and
 * marks obtained. It can also upload all pending records for field "3" as JSON and store the
 * server ids sent back. onCreate loads the area ids from shared preferences and the total marks,
 * builds the list, and wires the save and upload buttons. The upload button's label shows how many
 * records are still waiting, and it is refreshed after each save and each upload reply. A typed
 * sadhya value reaches its row object only when the EditText loses focus.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pracharprasidhi extends AppCompatActivity {
    /**
     * Filled in onCreate from the TelephonyManager, or set to "0" together with simSerialNo when
     * that lookup throws, for example when the phone permission is refused.
     */
    public static String deviceId;
    public static String simSerialNo;
    static ArrayList<String> sadyaList = new ArrayList<String>();
    /**
     * Same id as the literal "3" passed to the total-marks, upload and pending-count queries;
     * showDataListView uses this field.
     */
    public static String MasterFieldID = "3";
    Context context;
    ReportAdapter reportAdapter;
    ListView listView;
    Button checklistmainbtncomsave, checklistmainbtncomupload;
    /**
     * Holds the first value returned by gettotalmarksvalue("3"), or "0" when that list is null or
     * empty; every row object copies it.
     */
    String totalmarks;
    ArrayList<String> marksvalue;
    TextView activityname;
    public ArrayList<BeenVaiktikswachatalist> uploadlist;
    String createdbymobilenumber;
    String Talukaid;
    String Districtid;
    String villegeid;
    /**
     * One bean is reused by every insertdata call, and each call sets all the fields it uses again
     * before the insert. Its id is never set here.
     */
    BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
    String sadhyavalue;
    Integer []enteredNumber = new Integer[1000];
    Button submitButton;
    /**
     * Row objects behind the list. The adapter keeps this same list as voterList, so sadhya edits
     * made through the focus listener are what save reads.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList<Computerhardwarecheckboxset>();
    /**
     * Stays null when the cursor has no rows; the save listener then returns without saving.
     */
    private Pracharprasidhi.MyCustomAdapter mycustomAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pracharprashidhilistview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("प्रचार प्रसिध्दी");
        context = this;
        reportAdapter = new ReportAdapter(context);
        listView = (ListView) findViewById(R.id.computerlistView1);

        // Buttons
        checklistmainbtncomsave = (Button) findViewById(R.id.btnsave);
        checklistmainbtncomupload = (Button) findViewById(R.id.btnUpload);
        activityname = (TextView) findViewById(R.id.activityname);
        // Must run after btnUpload is looked up, because it writes that button's text.
        getNotUploadedRecordCount();

        //Load  SharedPreferences
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid = new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();

        //Get Total Marks Value......
        marksvalue = reportAdapter.gettotalmarksvalue("3");
        if (marksvalue != null && !marksvalue.isEmpty()) {
            totalmarks = marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        } else {
            totalmarks = "0";
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }
        setTitle("प्रचार प्रसिध्दी");
        activityname.setText("प्रचार प्रसिध्दी " + "\t \t \t \t " + "एकुण गुण " + computerhardwarecheckboxset.getTotalmarkscount());
//**********************Device ID , IMEI NO ************************************************************
        try {
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = manager.getDeviceId();
            simSerialNo = manager.getSimSerialNumber();
        } catch (Exception e) {
            deviceId = "0";
            simSerialNo = "0";
        }
        //**********************Device ID , IMEI NO ************************************************************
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
     * Turns each cursor row for MasterFieldID into a row object by reading its columns by name,
     * then attaches the adapter. With no rows, no adapter is set and only a log line is written.
     * The cursor is closed in both cases.
     */
    private void showDataListView() {
        Cursor cursor = reportAdapter.getFieldItem(MasterFieldID);
        ArrayList<Computerhardwarecheckboxset> voter_list = new ArrayList<Computerhardwarecheckboxset>();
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
                    // Adding items to list
                    vaiktikswachataList.add(computerhardwarecheckboxset);
                } while (cursor.moveToNext());
                // The built-in layout id only goes to the ArrayAdapter constructor; getView
                // inflates checklist_info itself.
                mycustomAdapter = new Pracharprasidhi.MyCustomAdapter(this, android.R.layout.simple_selectable_list_item, vaiktikswachataList);
                mycustomAdapter.notifyDataSetChanged();
                listView.setAdapter(mycustomAdapter);
            }
        } else {
            Log.i("No Data", "Yes");
        }
        cursor.close();
    }


    private void checkButtonClick() {
        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer responseText = new StringBuffer();
                // No list was shown, so there is nothing to save
                if (mycustomAdapter == null) {
                    return;
                }
                // Clearing focus fires the focused sadhya EditText's focus listener, which copies
                // its text into the row object. Without this, the value still being edited would
                // not be saved.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                List<Computerhardwarecheckboxset> computerhardwarecheckboxsetList = mycustomAdapter.voterList;
                // Save stores one record per listed row, whether or not it was edited, over the
                // row's record that still waits for upload.
                for (int i = 0; i < computerhardwarecheckboxsetList.size(); i++) {
                    Computerhardwarecheckboxset computerhardwarecheckboxset = computerhardwarecheckboxsetList.get(i);
                    // A row whose udista or marks fails to parse shows a toast and is skipped,
                    // while the loop moves on to the next row.
                    insertdata(computerhardwarecheckboxset.getFmServerId(), computerhardwarecheckboxset.getmServerId(), computerhardwarecheckboxset.getUdistaset(), computerhardwarecheckboxset.getSadhya(), computerhardwarecheckboxset.getMarksset(), computerhardwarecheckboxset.getServerid());

                }

            }
        });
    }


    /**
     * Fills the shared bean from one row plus the stored mobile number, area ids and evaluation
     * month, then inserts it through reportAdapter. A null or empty sadhya stores "0" and zero
     * results without parsing udista or marks. A positive insert result refreshes the upload
     * label.
     */
    public void insertdata(int Fmserverid, int Mserverid, String udista, String sadhya, String marksset, String serverid) {
        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        beenVaiktikswachatalist.setUhishtaCount(udista);
        if (sadhya != null && !sadhya.isEmpty()) {
            beenVaiktikswachatalist.setSadhyaCount(sadhya);
            // Example: sadhya 30, udista 40, marks 10 gives a percentage of 75.0 and 7.5 marks
            // obtained. When sadhya is given, udista and marks must parse as numbers, or a
            // message is shown and the row is not stored.
            Double B, A, T;
            try {
                B = Double.parseDouble(sadhya);
                A = Double.parseDouble(udista);
                T = Double.parseDouble(marksset);
            } catch (NumberFormatException e) {
                Toast.makeText(Pracharprasidhi.this, "Invalid count", Toast.LENGTH_SHORT).show();
                return;
            }
            Double C = 100.0;
            // With udista 0 the percentage and marks obtained are stored as zero.
            Double calculatedValue = A != 0 ? (B / A) * C : 0.0;
            Double calculateobtainmarks = A != 0 ? (B * T) / A : 0.0;
            beenVaiktikswachatalist.setPercentage(calculatedValue);
            beenVaiktikswachatalist.setMarksObtained(calculateobtainmarks);
        } else {
            beenVaiktikswachatalist.setSadhyaCount("0");
            beenVaiktikswachatalist.setPercentage(0.0);
            beenVaiktikswachatalist.setMarksObtained(0.0);
        }
        //Get System Date
        beenVaiktikswachatalist.setCreatedDate(vaiktikswachataListViewActivity.getSystemDate());
        beenVaiktikswachatalist.setMonth(new SharedValues(getApplicationContext()).loadSharedPreferences_EvalutionMonth());
        beenVaiktikswachatalist.setCreatedBy(createdbymobilenumber);
        beenVaiktikswachatalist.setDistrictId(Districtid);
        beenVaiktikswachatalist.setTalukaID(Talukaid);
        beenVaiktikswachatalist.setVillageId(villegeid);
        beenVaiktikswachatalist.setType("2");
        beenVaiktikswachatalist.setServerId(serverid);
        // The return value is only used to decide whether to refresh the pending count.
        long ii = reportAdapter.inserttblmastervalue(beenVaiktikswachatalist);
        if (ii > 0) {
            getNotUploadedRecordCount();
        }
    }


    /**
     * Reads the pending records for field "3", serializes the list with Gson and sends it as the
     * string body of the request through Ion. The reply is handled in the callback below.
     */
    private void uploadPara() {
        String url = "https://api.example/MyPanchaytServices.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();

        uploadlist = reportAdapter.uploadprashaykiydetails("3");
        // An empty pending list is serialized as "[]" and is still sent.
        String jsonArray = gson.toJson(uploadlist);

        Ion.with(getApplicationContext())
                .load(url)
                .setStringBody(jsonArray)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Request failed, no response to read
                        if (e != null || result == null) {
                            Toast.makeText(Pracharprasidhi.this, "Upload failed..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        JSONObject resultstr = null;
                        try {
                            resultstr = new JSONObject(result);
                            // The reply must be an object holding this array, where each entry
                            // pairs a LocalId with a ServerId. A missing key or bad JSON ends in
                            // the failure toast, but entries already handled stay updated.
                            JSONArray resultstring = resultstr.getJSONArray("UploadPrashaskiySpardhaDetailsResult");
                            for (int i = 0; i < resultstring.length(); i++) {

                                JSONObject singleObj = resultstring.getJSONObject(i);
                                BeenVaiktikswachatalist individualDetailsBean1 = new BeenVaiktikswachatalist();
                                String id = singleObj.getString("LocalId");
                                String severId = singleObj.getString("ServerId");

                                individualDetailsBean1.setId(id);
                                individualDetailsBean1.setServerId(severId);
                                // Stores the returned server id against the local record. Each
                                // successful update shows its own toast, and the pending count is
                                // refreshed after every entry.
                                long ii = reportAdapter.updateprashykiydetailsuploadrecord(individualDetailsBean1);
                                if (ii > 0) {
                                    Toast.makeText(Pracharprasidhi.this, "Record Uploaded..", Toast.LENGTH_SHORT).show();
                                }
                                getNotUploadedRecordCount();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Toast.makeText(Pracharprasidhi.this, "Upload failed..", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Sets the upload button's label from the count of records for field "3" still waiting; for
     * example, 3 pending records give "Upload(3)", and a count of zero or below gives plain
     * "Upload".
     */
    public void getNotUploadedRecordCount() {
        int recordCount = reportAdapter.getAllActiveFieldUnUploadedRecordCount("3");
        if (recordCount > 0) {
            checklistmainbtncomupload.setText("Upload(" + recordCount + ")");
        } else {
            checklistmainbtncomupload.setText("Upload");

        }
    }




    /**
     * Binds each row object to a checklist_info row. It keeps a reference to the list it was given
     * so that the focus listener and the save loop work on the same row objects.
     */
    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {
        private List<Computerhardwarecheckboxset> voterList;
        public MyCustomAdapter(Context context, int textViewResourceId, List<Computerhardwarecheckboxset> voterList) {
            super(context, textViewResourceId, voterList);
            this.voterList = voterList;
        }

        /**
         * Caches the looked-up views on the row view's tag so that recycled rows skip
         * findViewById; getView fills only the item name, marks, udista and sadhya views.
         */
        private class ViewHolder {


            TextView fielditemname, setmarks, udistaset, percenatge, totalmarks;
            int ref;

            EditText sadhyaset;
            TextWatcher priceWatcher;
            TextWatcher qtyWatcher;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Pracharprasidhi.MyCustomAdapter.ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // Inflates a new row only when there is no recycled view to reuse; otherwise the
            // cached holder is read back from the tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checklist_info, null);
                holder = new Pracharprasidhi.MyCustomAdapter.ViewHolder();

                holder.fielditemname = convertView.findViewById(R.id.textView1);
                holder.setmarks = convertView.findViewById(R.id.marksset);

                holder.udistaset = convertView.findViewById(R.id.udistaset);


                holder.sadhyaset = convertView.findViewById(R.id.sadhyaset);


                convertView.setTag(holder);
            } else {
                holder = (Pracharprasidhi.MyCustomAdapter.ViewHolder) convertView.getTag();
            }

            Computerhardwarecheckboxset voterExtrDetails = voterList.get(position);
            holder.fielditemname.setText(voterExtrDetails.getItemvalue());
            holder.setmarks.setText(voterExtrDetails.getMarksset());
            holder.udistaset.setText(voterExtrDetails.getUdistaset());
            holder.sadhyaset.setText(voterExtrDetails.getSadhya());
            // The view id carries the row position for the focus listener
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);

            final String sadyaperatge = holder.sadhyaset.getText().toString();
            // Each bind sets a new listener, which replaces the one attached for the row this view
            // showed before.
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only losing focus copies the text into the row object; typing alone changes
                    // nothing. Any exception, such as a position outside the list, is printed and
                    // the edit is dropped.
                    if (!hasFocus) {
                        try {
                            final int position = v.getId();
                            EditText Caption = (EditText) v;
                            Computerhardwarecheckboxset contact = (Computerhardwarecheckboxset) voterList.get(position);
                            contact.setSadhya(Caption.getText().toString());
                            sadhyavalue = voterList.get(position).getSadhya();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            return convertView;

        }
    }


    //Method for navigation home button
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity before returning the default up-navigation result.
        finish();
        return super.onSupportNavigateUp();
    }


}
