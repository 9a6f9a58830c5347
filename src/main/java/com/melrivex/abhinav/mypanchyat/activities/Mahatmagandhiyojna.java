/*
 * Shows the list of field items stored locally under master field "4", lets the user type a sadhya
 * count for each row, saves each row as a record with a computed percentage and marks obtained,
 * and uploads records not yet sent to a web service. onCreate reads the user and location ids from
 * shared preferences, the total marks and the device ids, fills the list and wires the save and
 * upload buttons. A row's typed value reaches its backing object only when its EditText loses
 * focus, so saving clears focus before reading the rows. The upload button label carries the count
 * of records not yet uploaded; it is refreshed after a successful insert and after each record the
 * server acknowledges.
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

public class Mahatmagandhiyojna extends AppCompatActivity {

   Button checklistmainbtncomsave,checklistmainbtncomupload,submitButton;
   ReportAdapter reportAdapter;
   /**
    * Holds only the total marks used in the header text; each list row gets its own instance in
    * showDataListView.
    */
   Computerhardwarecheckboxset computerhardwarecheckboxset = new Computerhardwarecheckboxset();
    /**
     * One record object is reused for every insert; insertdata overwrites its fields before
     * passing it to inserttblmastervalue.
     */
    BeenVaiktikswachatalist beenVaiktikswachatalist = new BeenVaiktikswachatalist();
    /**
     * Static device and SIM ids, set once in onCreate, or "0" when reading them throws.
     */
    public static String deviceId;
    public ArrayList<BeenVaiktikswachatalist> uploadlist;
    public static String simSerialNo;
    Context context;
    /**
     * Key passed to every reportAdapter query here: rows, total marks, pending count and upload
     * set.
     */
    public static String MasterFieldID ="4";
    String createdbymobilenumber,Talukaid,Districtid,villegeid, evalutionMonth;
    TextView activityname;
    String sadhyavalue,totalmarks;
    ArrayList<String> marksvalue;
    Integer[] enteredNumber = new Integer[1000];
    static ArrayList<String> sadyaList=new ArrayList<>();
    ListView listView;
    /**
     * The adapter keeps this same list object as its voterList, so row edits made through the
     * adapter land in this list.
     */
    private List<Computerhardwarecheckboxset> vaiktikswachataList = new ArrayList<>();
    private MyCustomAdapter mycustomAdapter = null;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mahatmagandhiyojnalistview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        checklistmainbtncomsave =(Button)findViewById(R.id.btnsave);
        checklistmainbtncomupload =(Button)findViewById(R.id.btnUpload);
        activityname =(TextView)findViewById(R.id.activityname);
        context = this;
        reportAdapter = new ReportAdapter(context);
        listView =(ListView)findViewById(R.id.computerlistView1);

        createdbymobilenumber =new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid =new SharedValues(getApplicationContext()).loadSharedPreferences_talId();
        Districtid =new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villegeid =new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        evalutionMonth =new SharedValues(getApplicationContext()).loadSharedPreferences_EvalutionMonth();

        // Must run after the upload button is looked up above, because it sets that button's text.
        getNotUploadedRecordCount();
        // The first value returned is taken as the total marks; a null or empty result falls back
        // to "0".
        marksvalue =reportAdapter.gettotalmarksvalue(MasterFieldID);
        if (marksvalue !=null && !marksvalue.isEmpty()){
            totalmarks =marksvalue.get(0);
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }else {
            totalmarks ="0";
            computerhardwarecheckboxset.setTotalmarkscount(totalmarks);
        }

        setTitle("महात्मा गांधी राष्ट्रीय ग्राम रोजगार  योजना अंतर्गत रोजगार निर्मीती");
        // The header shows the title followed by the total marks text, with no separator between
        // them.
        activityname.setText("महात्मा गांधी राष्ट्रीय ग्राम रोजगार योजना अंतर्गत रोजगार निर्मीती"+"एकुण गुण:"+computerhardwarecheckboxset.getTotalmarkscount());

        try{
            final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            simSerialNo =tm.getSimSerialNumber();
        }catch (Exception e){
            deviceId="0";
            simSerialNo ="0";

        }
        // Runs after totalmarks is set, because each row object copies it.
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
     * Builds one row object per cursor row, reading values by column name. The adapter is created
     * only when the cursor has at least one row; otherwise mycustomAdapter stays null and the save
     * button does nothing. Each call appends to vaiktikswachataList rather than replacing it.
     */
    private void showDataListView() {
        Cursor cursor = reportAdapter.getFieldItem(MasterFieldID);
        ArrayList<String> thelist = new ArrayList<String>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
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
            } while (cursor.moveToNext());
            mycustomAdapter = new MyCustomAdapter(this, android.R.layout.simple_selectable_list_item, vaiktikswachataList);
            mycustomAdapter.notifyDataSetChanged();
            listView.setAdapter(mycustomAdapter);



        }else {
            Log.i("No Data","Yes");
        }
        cursor.close();
    }



    private class MyCustomAdapter extends ArrayAdapter<Computerhardwarecheckboxset> {
        private List<Computerhardwarecheckboxset> voterList;

        public MyCustomAdapter(Context context, int textViewResourceId, List<Computerhardwarecheckboxset> testerList) {
            super(context, textViewResourceId, testerList);
            this.voterList  = testerList;
        }

        @Override
        public View getView(final  int position, View convertView, ViewGroup parent) {
            Log.v("ConvertView", String.valueOf(position));

            final ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checklist_info, null);



                holder.fielditemname = (TextView) convertView.findViewById(R.id.textView1);
                holder.setmarks = (TextView) convertView.findViewById(R.id.marksset);
                holder.udistaset = (TextView) convertView.findViewById(R.id.udistaset);
                holder.sadhyaset = (EditText) convertView.findViewById(R.id.sadhyaset);



                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();

            }
            final Computerhardwarecheckboxset voterExtraDetails =voterList.get(position);
            holder.fielditemname.setText(voterExtraDetails.getItemvalue());
            holder.setmarks.setText(voterExtraDetails.getMarksset());
            holder.udistaset.setText(voterExtraDetails.getUdistaset());
            holder.sadhyaset.setText(voterExtraDetails.getSadhya());
            // The EditText id is the link from the view back to its row object. For example, the
            // field bound at position 2 has id 2, so when it loses focus, voterList.get(2)
            // receives its text.
            holder.sadhyaset.setId(position);
            holder.udistaset.setId(position);

            String sadhyavaluess =holder.sadhyaset.getText().toString();

            // A new listener is set on every bind, replacing the one from the view's earlier
            // position.
            holder.sadhyaset.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            int position = v.getId();
                            EditText Caption = (EditText) v;
                            voterList.get(position).setSadhya(Caption.getText().toString());
                            // Keeps the last committed value in the activity field as well.
                            sadhyavalue = voterList.get(position).getSadhya();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });


            return convertView;
        }
        /**
         * Caches the looked-up row views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView fielditemname;
            TextView setmarks;
            TextView udistaset,percenatge,totalmarks;
            EditText sadhyaset;
            int ref;


        }
    }

    /**
     * Stores one record per listed row, over its record still waiting for upload, using whatever
     * values the rows hold at the moment of the tap.
     */
    private void checkButtonClick() {
        checklistmainbtncomsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer responseText = new StringBuffer();
                // Clearing focus fires the edited field's onFocusChange with hasFocus false, which
                // copies its text into the row object before the loop reads it. Without this, the
                // value still being typed would not be saved.
                View focused = getCurrentFocus();
                if (focused != null) focused.clearFocus();
                // No adapter means the cursor had no rows, so there is nothing to save.
                if (mycustomAdapter == null) return;
                List<Computerhardwarecheckboxset> computerhardwarecheckboxsetList = mycustomAdapter.voterList;
                // Calls insertdata once per row, in list order; a row whose numbers fail to parse
                // is skipped, and the loop moves on to the next row.
                for(int i=0;i<computerhardwarecheckboxsetList.size();i++){
                    Computerhardwarecheckboxset computerhardwarecheckboxset = computerhardwarecheckboxsetList.get(i);
                    insertdata(computerhardwarecheckboxset.getFmServerId(),computerhardwarecheckboxset.getmServerId(),
                             computerhardwarecheckboxset.getUdistaset(),computerhardwarecheckboxset.getSadhya(),computerhardwarecheckboxset.getMarksset());
                }
            }
        });
    }
    /**
     * Copies one row's ids, uhishta, sadhya and marks into the shared record, derives the
     * percentage and marks obtained, adds date, month, creator and location ids, then inserts it.
     * A positive insert result refreshes the upload count.
     */
    public void insertdata(int Fmserverid, int Mserverid, String udista, String sadhya,String marksset){
        beenVaiktikswachatalist.setMasterFieldId(String.valueOf(Fmserverid));
        beenVaiktikswachatalist.setSubFieldId(String.valueOf(Mserverid));
        beenVaiktikswachatalist.setMarks(marksset);
        beenVaiktikswachatalist.setUhishtaCount(udista);

        // A null or empty sadhya is stored as "0", with zero percent and zero marks obtained, and
        // no parsing is done.
        if(sadhya !=null && !sadhya.isEmpty()) {

            beenVaiktikswachatalist.setSadhyaCount(sadhya);
            // When sadhya is present, udista and marksset must parse as numbers too. Example:
            // sadhya 3, uhishta 4, marks 10 gives 75.0 percent and 7.5 marks obtained. A zero
            // uhishta gives zero percent and zero marks obtained.
            Double B, A, T;
            try {
                B = Double.parseDouble(sadhya);
                A = Double.parseDouble(udista);
                T = Double.parseDouble(marksset);
            } catch (NumberFormatException e) {
                // The return skips the insert, so this row is not stored and the upload count is
                // not refreshed.
                Toast.makeText(Mahatmagandhiyojna.this, "Invalid count", Toast.LENGTH_SHORT).show();
                return;
            }
            Double value = A == 0 ? 0.0 : (B / A) * 100;
            Double calculatedValue = value;
            Double calculateobtainmarks = A == 0 ? 0.0 : (B * T) / A;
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
        // Only a positive result, taken as a successful insert, refreshes the pending count on the
        // button.
        long result = reportAdapter.inserttblmastervalue(beenVaiktikswachatalist);
        if (result > 0) {
            getNotUploadedRecordCount();
        }



    }
    /**
     * Fetches the records of this master field that are still pending, serialises the list to JSON
     * with Gson and sends it as the request body through Ion. The reply is expected to be an
     * object holding an array of LocalId/ServerId pairs, and each pair marks the matching local
     * record as uploaded.
     */
    private void uploadPara() {
        String url ="https://services.example/MyPanchaytServices.svc/UploadPrashaskiySpardhaDetails/PrashaskiySpardhaData";
        Gson gson = new Gson();
        uploadlist = reportAdapter.uploadprashaykiydetails(MasterFieldID);
        String paraList = gson.toJson(uploadlist);
        Ion.with(getApplicationContext()).load(url).setStringBody(paraList).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // No response body when the request failed
                if (e != null || result == null) {
                    Toast.makeText(Mahatmagandhiyojna.this, "Upload failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject respObj = new JSONObject(result);

                    // A missing key or a malformed entry throws JSONException; entries already
                    // updated before it stay updated.
                    JSONArray resultstring = respObj.getJSONArray("UploadPrashaskiySpardhaDetailsResult");

                    for (int i = 0; i < resultstring.length(); i++) {
                        JSONObject singleObj = resultstring.getJSONObject(i);

                        BeenVaiktikswachatalist beenVaiktikswachata = new BeenVaiktikswachatalist();

                        String id = singleObj.getString("LocalId");
                        String severId = singleObj.getString("ServerId");
                        beenVaiktikswachata.setId(id);
                        beenVaiktikswachata.setServerId(severId);

                        long result1 = reportAdapter.updateprashykiydetailsuploadrecord(beenVaiktikswachata);
                        if (result1 > 0) {
                        }

                        // Refreshes the button count after each acknowledged record, so the label
                        // drops as records are marked.
                        getNotUploadedRecordCount();
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Toast.makeText(Mahatmagandhiyojna.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen when the action bar's up arrow is pressed, rather than navigating to
        // a parent.
        finish();
        return super.onSupportNavigateUp();
    }
    /**
     * Shows the pending count in the upload label; for example, 3 pending records give
     * "Upload(3)", and zero gives plain "Upload".
     */
    public void getNotUploadedRecordCount() {

        int ffcnt = reportAdapter.getAllActiveFieldUnUploadedRecordCount(MasterFieldID);
        if (ffcnt > 0) {
            checklistmainbtncomupload.setText("Upload" + "(" + ffcnt + ")");
        } else {
            checklistmainbtncomupload.setText("Upload");
        }
    }

}
