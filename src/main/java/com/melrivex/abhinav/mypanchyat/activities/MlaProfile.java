/*
 * Lists the MLA profile entries stored locally under type "1". The menu's download action fetches
 * them again from the server for the current MLA's mobile number. onCreate cuts the mobile number
 * from the stored name-mobile string and fills the RecyclerView from the database right away.
 * DownloadProfile inserts each downloaded record through EzmcAdapter, then rebuilds the list from
 * the database.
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

public class MlaProfile extends AppCompatActivity {

    RecyclerView mlaProfileRecyclerView;
    /**
     * The same type code is used in the download query and in the local lookup, so the rows shown
     * are the type that was downloaded.
     */
    String mlaType = "1";
    ArrayList<MlaBeans> mlaBeansArrayList;
    EzmcAdapter ezmcAdapter;
    String mlaName_MobNo, mob,distId, tlkId, vilageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mla_profile);
        ezmcAdapter = new EzmcAdapter(this);
        mlaProfileRecyclerView = (RecyclerView) findViewById(R.id.mlaProfileRecyclerView);
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        tlkId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        vilageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        mlaName_MobNo=new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        // For example, "Name-9876543210" gives "9876543210". A string without a dash is kept
        // whole, since lastIndexOf returns -1.
        this.mob=mlaName_MobNo.substring(mlaName_MobNo.lastIndexOf("-") + 1);
        // An empty village id is replaced by "NA".
        if(vilageId.equals("")){
            vilageId="NA";
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("MLA Profile");
        setRecyclerView();
    }

    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }

    /**
     * Only the download item triggers work, but the base call still runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.download:
                DownloadProfile();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Error codes are not checked here, so every element's fields are read. A missing key raises
     * JSONException, which closes the dialog without a toast and skips the refresh.
     */
    private void DownloadProfile() {
        String url = "http://api.example/MyPanchaytServices.svc/DownloadMLADetailsTypeWise?Type="+mlaType+"&MobileNo="+mob+"&Id=0";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    // One bean is refilled and inserted for each element, including its Images
                    // field.
                    MlaBeans mlaBeans = new MlaBeans();

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONArray("DownloadMLADetailsTypeWiseResult");
                            JSONObject singleObject;
                            long status = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                singleObject = jsonArray.getJSONObject(i);
                                mlaBeans.setServerId(singleObject.getString("Id"));
                                mlaBeans.setDetails(singleObject.getString("Details"));
                                mlaBeans.setHeading(singleObject.getString("Heading"));
                                mlaBeans.setImgString(singleObject.getString("Images"));
                                mlaBeans.setMobNo(singleObject.getString("Createdby"));
                                mlaBeans.setMlaType(singleObject.getString("Type"));
                                mlaBeans.setRecordType("1");
                                status = ezmcAdapter.InsertMlaDetails(mlaBeans);

                            }
                            // status holds only the last insert's result, so the toast reflects
                            // that one row.
                            if (status > 0) {
                                Toast.makeText(MlaProfile.this, "Record inserted successfully...", Toast.LENGTH_SHORT).show();

                            }
                            pDialog.dismiss();
                            // Refreshes the list from the database, not from the response itself.
                            setRecyclerView();
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(MlaProfile.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Reloads type "1" rows and sets a new adapter on each call, so repeated calls replace the
     * shown list. The click listener passed to the adapter does nothing.
     */
    private void setRecyclerView() {
        mlaBeansArrayList = ezmcAdapter.getMlaDetails(mlaType);
        mlaProfileRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // relayout.
        mlaProfileRecyclerView.setHasFixedSize(true);
        RecyclerViewListener recyclerViewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String adapter) {
            }
        };
        mlaProfileRecyclerView.setAdapter(new MlaDeailsAdapters(this, mlaBeansArrayList, mlaType, recyclerViewListener));
    }
}
