/*
 * Shows one MLA's stored photo records in a grid, and on the download menu item fetches that
 * type's records from the web service, stores each one and redraws the grid. Both paths share
 * mlaType, which picks the rows to read and the type to request, and mob, which onCreate cuts from
 * the saved MLA name. The grid is filled only from the local store, so downloaded photos appear
 * only after their rows are inserted.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivex.abhinav.mypanchyat.Adapters.MlaPhotoGrid;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen MLA's photo gallery: the photos of MLA details type "5", shown with their headings
 * in a grid. The download menu fetches them as the other MLA pages fetch their types.
 */
public class PhotoGrallaryOfMLA extends AppCompatActivity {

    /**
     * This type code is sent as the Type query value and is also used to read rows back, so the
     * download and the grid match only while both use this one field.
     */
    String mlaType = "5";
    GridView grid;
    EzmcAdapter ezmcAdapter;
    String mob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grallary_of_mla);
        ezmcAdapter = new EzmcAdapter(this);
        grid = (GridView) findViewById(R.id.grid);
        String mlaName = new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        // Takes the text after the last "-" in the saved MLA name as the mobile number:
        // "Name-12345" gives "12345". With no "-", lastIndexOf gives -1, so the whole string is
        // used.
        mob = mlaName.substring(mlaName.lastIndexOf("-") + 1);
        setTitle("Photo Gallery");
        // Draws whatever is already stored, so the grid appears before any download, or with none.
        showPhotos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.download) {
            downloadPhotos();
        }
        // The download item still falls through to super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void downloadPhotos() {
        // Id=0 is sent on every request, and the mobile number taken in onCreate picks the MLA.
        String url = "http://api.example/MyPanchaytServices.svc/DownloadMLADetailsTypeWise?Type=" + mlaType + "&MobileNo=" + mob + "&Id=0";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("DownloadMLADetailsTypeWiseResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject singleObject = jsonArray.getJSONObject(i);
                        MlaBeans mlaBeans = new MlaBeans();
                        mlaBeans.setServerId(singleObject.getString("Id"));
                        mlaBeans.setDetails(singleObject.getString("Details"));
                        mlaBeans.setHeading(singleObject.getString("Heading"));
                        mlaBeans.setImgString(singleObject.getString("Images"));
                        mlaBeans.setMobNo(singleObject.getString("Createdby"));
                        mlaBeans.setMlaType(singleObject.getString("Type"));
                        // Every downloaded row is stored with record type "1".
                        mlaBeans.setRecordType("1");
                        ezmcAdapter.InsertMlaDetails(mlaBeans);
                    }
                    // Runs only after the whole array is stored. A JSONException part way through
                    // keeps the rows already inserted but skips the redraw, and the dialog is
                    // still dismissed below.
                    showPhotos();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(PhotoGrallaryOfMLA.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    private void showPhotos() {
        // Each call builds a new adapter from a fresh read, so repeated calls pick up newly
        // inserted rows.
        grid.setAdapter(new MlaPhotoGrid(this, ezmcAdapter.getMlaDetails(mlaType)));
    }
}
