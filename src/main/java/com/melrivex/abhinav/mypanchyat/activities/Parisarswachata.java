/*
 * Shows the field items of master field "2" from the local database as an editable list, saves one
 * scored record per row into a local table, and uploads unsent records to a web service as JSON.
 * onCreate reads the stored user and location ids, the total marks and the device ids, builds the
 * list, and wires the save and upload buttons. Edits reach the shared row list through a focus
 * listener in the adapter, and save reads that same list. getNotUploadedRecordCount refreshes the
 * pending count on the upload button after each insert and after each uploaded record.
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

public class Parisarswachata extends AppCompatActivity {
    /**
     * Key passed to getFieldItem when loading rows; the other database calls here pass the literal
     * "2" for the same group.
     */
    public static String MasterFieldID = "2";
    /**
     * Filled in onCreate from TelephonyManager, or set to "0" when that lookup throws.
     */
    public static String deviceId, simSerialNo;
    Button checklistmainbtncomsave, checklistmainbtncomupload;
    TextView activityname;
    /**
     * One bean reused for every row that insertdata saves; each call overwrites the fields it sets
     * before inserting.
     */
    BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
    String evalutionMonth, createdbymobilenumber, Districtid, Talukaid, villegeid, sadhyavalue;
    /**
     * Used in onCreate only to hold the total marks shown in the header.
     */
    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
    /**
     * Row models backing the list; the adapter keeps a reference to this same list, so edits made
     * through the adapter are seen by save.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList<Computerhardwarecheckboxset>();
    private MyCustomAdapter mycustomAdapter = null;
    ListView listView;
    ReportAdapter reportAdapter;
    /**
     * Only the first element is read, as the total marks for this group.
     */
    ArrayList<String> marksvalue;
    String totalmarks;
    Context context;
    public ArrayList<BeenVaiktikswachatalist> uploadlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitylistviewparisar);
        checklistmainbtncomsave = (Button) findViewById(R.id.btnsave);
        checklistmainbtncomupload = (Button) findViewById(R.id.btnUpload);
        activityname = (TextView) findViewById(R.id.activityname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        this.reportAdapter = new ReportAdapter(context);
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid = new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        evalutionMonth = new SharedValues(getApplicationContext()).loadSharedPreferences_EvalutionMonth();
        listView = (ListView) findViewById(R.id.computerlistView1);

        // Runs before the list is built so the upload button shows pending records on entry; the
        // button is already bound above.
        getNotUploadedRecordCount();

        marksvalue = reportAdapter.gettotalmarksvalue("2");

        // A null or empty result falls back to a total of "0".
        if (marksvalue != null && !marksvalue.isEmpty()) {
            totalmarks = marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        } else {
            totalmarks = "0";
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }
        activityname.setText("परिसर स्वच्छता  " + "एकुण गुण:-" + computerhardwarecheckboxset.getTotalmarkscount());
        setTitle("परिसर स्वच्छता");
        //Getting the instance of Tele Phony Manager
        try {
            TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tManager.getDeviceId();
            simSerialNo = tManager.getSimSerialNumber();
        } catch (Exception ex) {
            deviceId = "0";
            simSerialNo = "0";
        }
        //load the field items from the database into the list
        showDataListView();
        checkButtonClick();
        checklistmainbtncomupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uploadPara();

            }
        });
    }

    private void showDataListView() {
        // Rows for MasterFieldID; each row becomes one model carrying its marks, target count
        // (UhishtaCount) and any stored achieved count (SadhyaCount).
        Cursor cursorDueto = reportAdapter.getFieldItem(MasterFieldID);
        // With no rows the adapter is never created, so the save button does nothing.
        if (cursorDueto.getCount() > 0) {
            if (cursorDueto.moveToFirst()) {
                do {
                    // A fresh model per row; this local shadows the activity field of the same
                    // name.
                    Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
                    // Every row carries the same total marks value.
                    computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
                    computerhardwarecheckboxset.setFmServerId(cursorDueto.getInt(cursorDueto.getColumnIndex("FMServerId")));
                    computerhardwarecheckboxset.setmServerId(cursorDueto.getInt(cursorDueto.getColumnIndex("MServerId")));
                    computerhardwarecheckboxset.setItemvalue(cursorDueto.getString(cursorDueto.getColumnIndex("FieldItemValue")));
                    computerhardwarecheckboxset.setMarksset(cursorDueto.getString(cursorDueto.getColumnIndex("Marks")));
                    computerhardwarecheckboxset.setUdistaset(cursorDueto.getString(cursorDueto.getColumnIndex("UhishtaCount")));
                    computerhardwarecheckboxset.setServerid(cursorDueto.getString(cursorDueto.getColumnIndex("ServerId")));
                    computerhardwarecheckboxset.setSadhya(cursorDueto.getString(cursorDueto.getColumnIndex("SadhyaCount")));

                    vaiktikswachataList.add(computerhardwarecheckboxset);
                } while (cursorDueto.moveToNext());

                // The adapter is built once after the loop, over the list that was just filled.
                mycustomAdapter = new MyCustomAdapter(Parisarswachata.this, android.R.layout.simple_selectable_list_item, vaiktikswachataList);
                mycustomAdapter.notifyDataSetChanged();
                listView.setAdapter(mycustomAdapter);

            }
        } else {
            Log.i("No Data", "Yes");
        }
        // The cursor is closed on both the empty and the non-empty path.
        cursorDueto.close();
    }

    private void checkButtonClick() {
        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringBuffer responseText = new StringBuffer();

                // No rows were loaded, so there is nothing to save.
                if (mycustomAdapter == null) return;
                // Clearing focus fires the focus-lost listener of the field being edited, which
                // writes its text into the row model before the list is read; without this the
                // last value typed would not be saved.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                List<Computerhardwarecheckboxset> computerhardwarecheckboxsetList = mycustomAdapter.voterList;
                // One insert per row, including rows with no achieved count, which are stored with
                // zeros.
                for (int i = 0; i < computerhardwarecheckboxsetList.size(); i++) {
                    Computerhardwarecheckboxset computerhardwarecheckboxset = computerhardwarecheckboxsetList.get(i);
                    insertdata(computerhardwarecheckboxset.getFmServerId(), computerhardwarecheckboxset.getmServerId(), computerhardwarecheckboxset.getUdistaset(), computerhardwarecheckboxset.getSadhya(), computerhardwarecheckboxset.getMarksset(), computerhardwarecheckboxset.getServerid());
                }
            }
        });
    }

    /**
     * Fills the shared bean from one row, derives the percentage and marks obtained, inserts it
     * into the local table and refreshes the pending count when the insert returns a positive id.
     */
    public void insertdata(int Fmserverid, int Mserverid, String udista, String sadhya, String marksset, String serverid) {
        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        beenVaiktikswachatalist.setUhishtaCount(udista);
        // A null or empty achieved count stores "0" with zero percentage and zero marks.
        if (sadhya != null && !sadhya.isEmpty()) {
            beenVaiktikswachatalist.setSadhyaCount(sadhya);
            // percentage and marks obtained from achieved count against target count
            Double B, A, T;
            try {
                // B is the achieved count, A the target count and T the row's marks; for example
                // sadhya 6, udista 8 and marks 10 give a percentage of 6/8*100 = 75 and marks
                // obtained of 6*10/8 = 7.5.
                B = Double.parseDouble(sadhya);
                A = Double.parseDouble(udista);
                T = Double.parseDouble(marksset);
            } catch (NumberFormatException e) {
                Toast.makeText(Parisarswachata.this, "Invalid count", Toast.LENGTH_SHORT).show();
                return;
            }
            Double value3 = (double) 100;
            // A target of zero gives 0.0 instead of dividing by zero, which would give Infinity or
            // NaN.
            Double calculatedValue = A == 0 ? 0.0 : (B / A) * value3;
            Double calculateobtainmarks = A == 0 ? 0.0 : (B * T) / A;
            beenVaiktikswachatalist.setPercentage(calculatedValue);
            beenVaiktikswachatalist.setMarksObtained(calculateobtainmarks);
        } else {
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
        // Type "2" ties the record to this group, the same key used by the count and upload
        // queries.
        beenVaiktikswachatalist.setType("2");
        beenVaiktikswachatalist.setServerId(serverid);

        long recordid;
        // A positive id means the row was inserted.
        recordid = reportAdapter.inserttblmastervalue(beenVaiktikswachatalist);
        if (recordid > 0) {
            getNotUploadedRecordCount();
        }

    }

    private void uploadPara() {
        String url = "http://api.example/MyPanchaytServices.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();
        // All records for type "2" that the adapter returns for upload, serialized with Gson into
        // a JSON array sent as the request body.
        uploadlist = reportAdapter.uploadprashaykiydetails("2");
        String jsonArray = gson.toJson(uploadlist);
        // Ion sends the request asynchronously; the result is handled in the callback.
        Ion.with(getApplicationContext())
                .load(url).setStringBody(jsonArray)
                .asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // A network error or an empty result leaves the local records unchanged.
                if (e != null || result == null) {
                    Toast.makeText(Parisarswachata.this, "Upload failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {

                    JSONObject obj = new JSONObject(result);
                    // The reply is expected to hold an array of LocalId and ServerId pairs, one
                    // per record the server accepted.
                    JSONArray resultstring = obj.getJSONArray("UploadPrashaskiySpardhaDetailsResult");
                    for (int i = 0; i < resultstring.length(); i++) {
                        JSONObject singleObj = resultstring.getJSONObject(i);
                        BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
                        String id = singleObj.getString("LocalId");
                        String severId = singleObj.getString("ServerId");
                        beenVaiktikswachatalist.setId(id);
                        beenVaiktikswachatalist.setServerId(severId);
                        // Marks the local record with this id as uploaded and stores its server
                        // id; a positive result means a row was updated.
                        long uploadrecord = reportAdapter.updateprashykiydetailsuploadrecord(beenVaiktikswachatalist);
                        if (uploadrecord > 0) {
                            Toast.makeText(Parisarswachata.this, "Record Uploaded..", Toast.LENGTH_SHORT).show();
                        }

                        // Refreshed after each pair, so the button count drops as records are
                        // confirmed.
                        getNotUploadedRecordCount();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Toast.makeText(Parisarswachata.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //handle the back button on the action bar
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    public void getNotUploadedRecordCount() {
        // For example, three pending records show as "Upload(3)", and none shows plain "Upload".
        int recordcount = reportAdapter.getAllActiveFieldUnUploadedRecordCount("2");
        if (recordcount > 0) {
            checklistmainbtncomupload.setText("Upload(" + recordcount + ")");
        } else {
            checklistmainbtncomupload.setText("Upload");
        }
    }

    /**
     * Binds each row model to the checklist_info layout and writes edits of the achieved count
     * back into the model when its field loses focus.
     */
    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {
        /**
         * The same list object as the activity's vaiktikswachataList.
         */
        private List<Computerhardwarecheckboxset> voterList;

        public MyCustomAdapter(Context context, int textViewResourceId, List<Computerhardwarecheckboxset> voterList) {
            super(context, textViewResourceId, voterList);
            this.voterList = voterList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            Log.v("ConvertView", String.valueOf(position));
            // Inflates only when no recycled view is given; the holder is kept in the view's tag
            // for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.checklist_info, null);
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
            // Reset from the model on every bind, so a recycled view shows this row's value and
            // not the previous row's.
            holder.sadhyaset.setText(voterExtraDetails.getSadhya());
            // the view id carries the row position for the focus listener
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);
            String sadhyrecord = holder.sadhyaset.getText().toString();
            // Replaces any listener left from an earlier bind of this recycled view.
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            int position = v.getId();
                            final EditText Caption = (EditText) v;
                            // Stores the typed text on the row found through the view id;
                            // sadhyavalue keeps the last value edited.
                            voterList.get(position).setSadhya(Caption.getText().toString());
                            sadhyavalue = voterList.get(position).getSadhya();
                        } catch (Exception ex) {
                            // A failure is only printed, and the edit is not stored.
                            ex.printStackTrace();
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a view is first inflated.
         */
        private class ViewHolder {
            TextWatcher qtyWatcher;
            TextWatcher priceWatcher;
            TextView fielditemname, percenatge, totalmarks, udistaset, setmarks;
            EditText sadhyaset;
            int ref;
        }
    }
}
