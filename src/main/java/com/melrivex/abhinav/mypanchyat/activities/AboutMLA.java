/*
 * Shows the MLA detail entries of type "2" held in the local database and lets the user refresh
 * them from a JSON web service. onCreate reads the saved MLA name-and-number preference, keeps the
 * part after the last '-' as the mobile number, and fills the RecyclerView from EzmcAdapter. The
 * download menu item requests that type and number through the app-wide Volley queue and inserts
 * each returned entry into the database. It then rebuilds the list from the database, so the
 * screen shows stored rows rather than the raw response.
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

public class AboutMLA extends AppCompatActivity {

    RecyclerView abtMlaRecyclerView;
    String mlaName_MobNo;
    EzmcAdapter ezmcAdapter;
    ArrayList<MlaBeans> mlaBeansArrayList;
    String mob;
    /**
     * Entry type sent in the download URL and used to query the database when building the list.
     */
    String mlaType = "2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mla);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("About MLA");
        mlaName_MobNo = new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        // This keeps the text after the last '-', so "Name-12345" gives "12345". With no '-',
        // lastIndexOf returns -1 and the whole string is kept.
        mob = mlaName_MobNo.substring(mlaName_MobNo.lastIndexOf("-") + 1);
        ezmcAdapter = new EzmcAdapter(this);

        abtMlaRecyclerView = (RecyclerView)findViewById(R.id.abtMlaRecyclerView);

        setRecyclerView();

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            // The download item starts a request, and every item, including this one, still
            // reaches the superclass handler afterwards.
            case R.id.download: downLoadAboutMla(); break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a GET URL from mlaType and mob with Id fixed at 0 and enqueues it. Volley runs the
     * callbacks below on the main thread. They dismiss the dialog on the success, JSON-error and
     * network-error paths, and only a fully parsed response refreshes the list.
     */
    private void downLoadAboutMla()
    {
        String url ="http://services.example/MyPanchaytServices.svc/DownloadMLADetailsTypeWise?Type="
                +mlaType
                +"&MobileNo="
                + mob
                + "&Id=0";

        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");

        // Showing progress dialog before making http request
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    // One bean is reused for every array element. Each iteration overwrites all
                    // seven of its fields before inserting, so no values carry over from the
                    // previous row.
                    MlaBeans mlaBeans = new MlaBeans();

                    @Override
                    public void onResponse(JSONObject response) {
                        // Holds only the id of the last insert, so the success toast depends on
                        // the final row alone. An empty array leaves it at 0 and shows no toast.
                        long rowId = 0;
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
                                // Rows taken from the server are stored with record type "1".
                                mlaBeans.setRecordType("1");

                                rowId = ezmcAdapter.InsertMlaDetails(mlaBeans);

                            }
                            if (rowId > 0) {
                                Toast.makeText(AboutMLA.this, "Record inserted successfully...", Toast.LENGTH_SHORT).show();
                            }
                            pDialog.dismiss();
                            setRecyclerView();

                        }catch(JSONException e){
                            e.printStackTrace();
                            pDialog.dismiss();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();

                Toast.makeText(AboutMLA.this, "Error"+error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    ApplicationController.getInstance().addToRequestQueue(jsObjRequest);

    }

    private void setRecyclerView()
    {
        // Re-reads this type's rows from the database and installs a new layout manager and
        // adapter, so the same method serves the first display and each refresh after a download.
        mlaBeansArrayList = ezmcAdapter.getMlaDetails(mlaType);

        abtMlaRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        abtMlaRecyclerView.setHasFixedSize(true);

        RecyclerViewListener recyclerViewListener = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String Position) {

            }
        };

        MlaDeailsAdapters mlaDeailsAdapters = new MlaDeailsAdapters(this,mlaBeansArrayList,mlaType,recyclerViewListener);

        abtMlaRecyclerView.setAdapter(mlaDeailsAdapters);

    }
}
