/*
 * Shows stored MLA work records of type "3" in a RecyclerView and refreshes them from a web
 * service when the menu's download item is chosen. onCreate takes the mobile number from the saved
 * "name-mobile" value and fills the list from EzmcAdapter. downloadWorkDoneByMla sends a GET
 * through the shared Volley queue, inserts each returned record with EzmcAdapter, and then
 * rebuilds the list from the database. The list therefore shows stored rows, never the raw
 * response.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivex.abhinav.mypanchyat.Adapters.MlaDeailsAdapters;
import com.melrivex.abhinav.mypanchyat.Interfaces.RecyclerViewListener;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkDoneByMLA extends AppCompatActivity {

    String mlaName_MobNo, mob;

    RecyclerView mlaWorkDoneRecyclerView;
    ArrayList<MlaBeans> mlaBeansArrayList;
    EzmcAdapter ezmcAdapter;
    /**
     * The same type value goes into the request's Type parameter and the local query, so the
     * download and the display cover the same records.
     */
    String mlaType = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_done_by_mla);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Work of MLA");

        // If the saved value has no hyphen, lastIndexOf returns -1, so mob becomes the whole
        // string. For example, "abc-123" gives "123".
        mlaName_MobNo = new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        // The saved value has the form "name-mobile". The part after the last hyphen is the
        // mobile number sent with the download.
        mob = mlaName_MobNo.substring(mlaName_MobNo.lastIndexOf("-") + 1);

        ezmcAdapter = new EzmcAdapter(this);

        mlaWorkDoneRecyclerView = (RecyclerView) findViewById(R.id.mlaWorkDoneRecyclerView);

        setRecyclerView();

    }

    /**
     * Closes the screen when the action bar's up button is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the download item is handled here, and every item still reaches the superclass call
        // below.
        switch (id) {
            case R.id.download:
                downloadWorkDoneByMla();

                break;

        } //switch

        return super.onOptionsItemSelected(item);
    }

    private void downloadWorkDoneByMla() {
        // The request names the record type and the mobile number taken in onCreate, with Id fixed
        // at 0.
        String link = "http://services.example/MyPanchaytServices.svc/DownloadMLADetailsTypeWise?Type=" + mlaType + "&MobileNo=" + mob + "&Id=0";

        // The dialog is dismissed on success, on a JSON parse failure and on a network error, so
        // each outcome clears it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, link, null, new Response.Listener<JSONObject>() {
            MlaBeans mlaBeans = new MlaBeans();
            @Override
            public void onResponse(JSONObject response) {
                // row keeps only the last insert's result. With three records, for example, the
                // toast depends on the third insert alone.
                long row = 0;
                try {

                    JSONArray jsonArray = response.getJSONArray("DownloadMLADetailsTypeWiseResult");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject singleObject = jsonArray.getJSONObject(i);

                        mlaBeans.setServerId(singleObject.getString("Id"));
                        mlaBeans.setDetails(singleObject.getString("Details"));
                        mlaBeans.setHeading(singleObject.getString("Heading"));
                        mlaBeans.setImgString(singleObject.getString("Images"));
                        mlaBeans.setMobNo(singleObject.getString("Createdby"));
                        mlaBeans.setMlaType(singleObject.getString("Type"));
                        // Every downloaded record is stored with record type "1", whatever the
                        // server returned.
                        mlaBeans.setRecordType("1");

                        row = ezmcAdapter.InsertMlaDetails(mlaBeans);
                    }

                    if (row > 0) {
                        Toast.makeText(WorkDoneByMLA.this, "Record inserted successfully...", Toast.LENGTH_SHORT).show();
                    }

                    pDialog.dismiss();
                    // The list is rebuilt from the database, so newly inserted rows appear
                    // together with older stored rows of the same type.
                    setRecyclerView();

                } catch (JSONException e) {
                    // On a parse failure nothing more is inserted, and the list is not refreshed.
                    pDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(WorkDoneByMLA.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // The request is queued on the application-wide queue, and Volley delivers the callbacks
        // on the main thread, so they can update views directly.
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    private void setRecyclerView() {
        // Each call reads the stored records for mlaType and sets a new adapter. The click
        // listener passed to it does nothing.
        mlaBeansArrayList = ezmcAdapter.getMlaDetails(mlaType);

        mlaWorkDoneRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mlaWorkDoneRecyclerView.setHasFixedSize(true);

        RecyclerViewListener recyclerViewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String position) {
            }
        };

        mlaWorkDoneRecyclerView.setAdapter(new MlaDeailsAdapters(this, mlaBeansArrayList, mlaType, recyclerViewListener));
    }

}
