/*
 * Lists items of type "4" kept in the local database and, on request, downloads that type for a
 * stored mobile number and saves the result locally. onCreate takes the mobile number from shared
 * preferences and shows the stored rows. The menu's download item calls
 * downloadUpcommingProgaramsOfMla, whose reply handler inserts each row and then calls
 * setRecyclerView to reread the database.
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

public class UpCommingPrograms extends AppCompatActivity {
    String mlaName_MobNo,mob;
    EzmcAdapter ezmcAdapter;
    RecyclerView mlaUpcomingProgRecyclerView;
    /**
     * Used both as the Type query parameter of the download and as the filter for reading rows
     * back, so the same type is written and read.
     */
    String mlaType = "4";
    ArrayList<MlaBeans> mlaBeansArrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_comming_programs);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("UpCommingPrograms");

        // Needs a non-null preference value, or the substring call below throws; a value with no
        // "-" gives lastIndexOf -1, so the whole string is used as the number.
        mlaName_MobNo=new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        // The stored value is "name-mobile", so the mobile number follows the last "-". For
        // example, "a-bc-123" gives "123".
        mob = mlaName_MobNo.substring(mlaName_MobNo.lastIndexOf("-") + 1);

        ezmcAdapter = new EzmcAdapter(this);

        mlaUpcomingProgRecyclerView = (RecyclerView) findViewById(R.id.mlaUpcomingProgRecyclerView);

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

        switch (id) {
            case R.id.download:
                downloadUpcommingProgaramsOfMla();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void downloadUpcommingProgaramsOfMla() {
        String url = "http://service.example/DataService.svc/DownloadMLADetailsTypeWise?Type=" + mlaType
                + "&MobileNo=" + mob + "&Id=0";
        // The progress dialog is dismissed on every path: success, malformed reply and request
        // error.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    // One bean is created per listener and overwritten for each array element, so
                    // each insert receives the current element's values.
                    MlaBeans mlaBeans = new MlaBeans();

                    @Override
                    public void onResponse(JSONObject response) {
                        // Holds the result of the last insert only, and the success toast depends
                        // on that one value; an empty array leaves it at 0, so no toast is shown.
                        long l = 0;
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
                                // Rows saved from the server are marked with record type "1".
                                mlaBeans.setRecordType("1");
                                l = ezmcAdapter.InsertMlaDetails(mlaBeans);

                            }
                            if(l>0)
                            {
                                Toast.makeText(UpCommingPrograms.this, "Record inserted successfully...", Toast.LENGTH_SHORT).show();
                            }
                            pDialog.dismiss();
                            setRecyclerView();
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(UpCommingPrograms.this, "No record found on Server..", Toast.LENGTH_SHORT).show();
                            setRecyclerView();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request failure the list is not reloaded, so the previous rows stay
                        // on screen.
                        pDialog.dismiss();
                        Toast.makeText(UpCommingPrograms.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    private void setRecyclerView() {
        // Rereads all rows of mlaType and builds a new layout manager and adapter on each call.
        mlaBeansArrayList = ezmcAdapter.getMlaDetails(mlaType);
        mlaUpcomingProgRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mlaUpcomingProgRecyclerView.setHasFixedSize(true);
        RecyclerViewListener un = new RecyclerViewListener() {
            @Override
            public void onClick(View v, String position) {

            }
        };
        mlaUpcomingProgRecyclerView.setAdapter(new MlaDeailsAdapters(this, mlaBeansArrayList, mlaType,un));
    }
}
