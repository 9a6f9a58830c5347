/*
 * Shows an MLA home screen. The user either picks an MLA from a list the server sends or, once one
 * is chosen, sees a five-item grid that opens the detail activities. onCreate reads the district,
 * council, village and MLA id, plus the stored "name-mobile" string, from SharedValues. It then
 * either waits for a tap on a cached photo or goes straight to the list or the grid. Picking a
 * list row saves the name and position and swaps the list for the grid. The bottom navigation
 * opens a link stored through EzmcAdapter for type "7", "8" or "9". When no link is stored, callWs
 * downloads that type's details for the mobile number, saves them and retries the link through
 * showPage.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivex.abhinav.mypanchyat.Adapters.CustomGrid;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MlaActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    BottomNavigationView navigation;

    ImageView mlaimag;
    ListView mlaList;
    /**
     * Holds "name-mobile" entries built by callListOfMLA_WS and shown through listAdapter.
     */
    ArrayList<String> mlalist;
    ArrayAdapter<String> listAdapter;
    GridView grid;
    /**
     * setmlaName holds the stored or chosen "name-mobile" string shown in the card. mlaID is the
     * stored MLA id and is empty when no MLA has been chosen.
     */
    String setmlaName, mlaID;
    /**
     * setList fills the captions and drawable ids in matching order, so index i of each list
     * describes grid cell i.
     */
    ArrayList<String> mlaHomeMenuName;
    ArrayList<Integer> mlaHomeImages;
    CustomGrid adapter;
    /**
     * mob is the part of the name-mobile string after its last dash, and callWs sends it as
     * MobileNo.
     */
    String tlkId, distId, villageId, mlaName_MobNo, mob;
    EzmcAdapter ezmcAdapter;
    CardView cardView;
    TextView mlaName;
    Fragment fragment;

    /**
     * Each item maps to a type code: facebook "7", twitter "8", insta "9".
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Lives in the listener object, so it keeps the last looked-up link across taps.
        String link = null;

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // A null result or a single space counts as no stored link and triggers a download
            // instead.
            switch (item.getItemId()) {
                case R.id.navigation_facebook: {
                    link = ezmcAdapter.IsLinkPresent("7");
                    if (link != null && !link.equals(" ")) {
                        try {
                            // ACTION_VIEW with the browsable category hands the link to an app
                            // that can open it. A malformed or unhandled link throws and is caught
                            // here.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Downloads type 7 details. If the server reports no error code, the link
                        // opens via showPage.
                        callWs("7");
                    }
                    break;
                }
                case R.id.navigation_twitter: {
                    link = ezmcAdapter.IsLinkPresent("8");
                    if (link != null && !link.equals(" ")) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MlaActivity.this, "Please Check Url..", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        callWs("8");
                    }
                    break;
                }
                case R.id.navigation_insta: {
                    link = ezmcAdapter.IsLinkPresent("9");
                    if (link != null && !link.equals(" ")) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MlaActivity.this, "Please Check Url..", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        callWs("9");
                    }
                    break;
                }
            }

            // Returning false leaves the tapped item unselected in the bar.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mla);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("MLA Activity");
        ezmcAdapter = new EzmcAdapter(this);
        try {
            // The string is expected as name-mobile. For example, "Name-9876543210" gives mob
            // "9876543210". Without a dash, lastIndexOf returns -1, so the whole string is kept.
            // Exceptions are caught so the screen still opens.
            mlaName_MobNo = new SharedValues(MlaActivity.this).loadSharedPreferences_MlaName();
            mob = mlaName_MobNo.substring(mlaName_MobNo.lastIndexOf("-") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These values are read once here, and callListOfMLA_WS builds its query from distId and
        // tlkId.
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        tlkId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        mlaID = new SharedValues(getApplicationContext()).loadSharedPreferences_MlaId();
        setmlaName = new SharedValues(getApplicationContext()).loadSharedPreferences_MlaName();
        getAllViews();
        // With a cached photo, the list or grid stays hidden until the photo is tapped. The tap
        // handler then does the same work as the else branch and hides the photo.
        if (ezmcAdapter.isMlaPhotoAvailable()) {
            setMlaPhoto();
            mlaimag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Must run before showGridView, which hands the two menu lists to CustomGrid.
                    setList();
                    // An empty MLA id means no MLA is chosen yet, so the list is downloaded.
                    // Otherwise the grid is shown directly.
                    if (mlaID.equals("") || mlaID == null) {
                        callListOfMLA_WS();
                        mlaimag.setVisibility(View.GONE);
                    } else {
                        showGridView();
                        mlaimag.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            setList();
            if (mlaID.equals("") || mlaID == null) {
                callListOfMLA_WS();
                mlaimag.setVisibility(View.GONE);
            } else {
                showGridView();
                mlaimag.setVisibility(View.GONE);
            }
        }
        // Registered for both paths, but onItemClick only fires after setMlaList has put rows in
        // the list.
        mlaList.setOnItemClickListener(this);
    }

    /**
     * The cached photo is stored as Base64 text. If decoding fails, stringToBitmap returns null
     * and the image view shows nothing.
     */
    private void setMlaPhoto() {
        String photoString = ezmcAdapter.getMlaPhoto();
        mlaimag.setImageBitmap(stringToBitmap(photoString));
    }

    /**
     * Swaps the MLA list for the name card and the menu grid. setList must already have filled
     * mlaHomeMenuName and mlaHomeImages.
     */
    private void showGridView() {
        mlaList.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        grid.setVisibility(View.VISIBLE);
        mlaName.setText("MLA Name : " + setmlaName);
        adapter = new CustomGrid(MlaActivity.this, mlaHomeMenuName, mlaHomeImages);
        grid.setAdapter(adapter);
        setLayoutToGrid();
    }

    /**
     * Binds the views and the bottom navigation listener. It must run before anything touches
     * mlaimag, mlaList, grid or the card.
     */
    private void getAllViews() {
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mlaimag = (ImageView) findViewById(R.id.mlaimag);
        mlaList = (ListView) findViewById(R.id.mlaList);
        grid = (GridView) findViewById(R.id.grid);
        cardView = (CardView) findViewById(R.id.mlaNameCard);
        mlaName = (TextView) findViewById(R.id.nameTv);
    }


    /**
     * Cell positions follow the order in setList: 0 Profile, 1 About MLA, 2 Work Done, 3 Upcoming
     * Programs, 4 Photo Gallery. Reordering setList without this chain opens the wrong activity.
     */
    private void setLayoutToGrid() {
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    Intent intent = new Intent(MlaActivity.this, MlaProfile.class);
                    startActivity(intent);
                } else if (i == 1) {
                    Intent intent = new Intent(MlaActivity.this, AboutMLA.class);
                    startActivity(intent);
                } else if (i == 2) {
                    Intent intent = new Intent(MlaActivity.this, WorkDoneByMLA.class);
                    startActivity(intent);
                } else if (i == 3) {
                    Intent intent = new Intent(MlaActivity.this, UpCommingPrograms.class);
                    startActivity(intent);
                } else if (i == 4) {
                    Intent intent = new Intent(MlaActivity.this, PhotoGrallaryOfMLA.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the MLA list for the stored district and taluka, with VillageId 0 and Types 3 fixed
     * in the query, behind a progress dialog.
     */
    private void callListOfMLA_WS() {
        // A fresh list on each call, so repeated calls do not append to old entries.
        mlalist = new ArrayList<>();
        String url = "http://api.example/MyPanchaytServices.svc/DownloadMLAList?DistrictId=" + distId + "&TalukaId=" + tlkId + "&VillageId=0&Types=3";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    // One bean is refilled for every element. Only its two strings are copied into
                    // mlalist, so reuse does not mix entries.
                    MlaBeans mlaBeans = new MlaBeans();

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONArray("DownloadMLAListResult");
                            JSONObject singleObject;
                            String error = null, notFound;
                            // Each element is checked for the Error and NotFound codes. On either
                            // code the loop stops, but entries already added are still shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                singleObject = jsonArray.getJSONObject(i);
                                error = singleObject.getString("Error");
                                if (error.equals("105")) {
                                    Toast.makeText(MlaActivity.this, "MLA data is not present...", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                notFound = singleObject.getString("NotFound");
                                if (notFound.equals("107")) {
                                    Toast.makeText(MlaActivity.this, "MLA data is not found...", Toast.LENGTH_SHORT).show();
                                    break;
                                }

                                mlaBeans.setNameOfPerson(singleObject.getString("GramsevakName"));
                                mlaBeans.setDetails(singleObject.getString("MobileNo"));
                                // Entries are joined as name-mobile so the mobile can later be cut
                                // off after the last dash.
                                mlalist.add(mlaBeans.getNameOfPerson() + "-" + mlaBeans.getDetails());

                            }

                            // Runs even when the loop stopped early. If the first element carried
                            // an error code, an empty list view is shown.
                            setMlaList(mlalist);
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(MlaActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        // The request runs asynchronously, and Volley delivers both callbacks on the main thread,
        // so they may update views.
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Shows one row per entry using the simplerow layout.
     */
    private void setMlaList(ArrayList<String> mlalist) {
        mlaList.setVisibility(View.VISIBLE);
        listAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, mlalist);
        mlaList.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
        // The row text is the name-mobile string. mob is re-derived from it so later callWs
        // requests use the chosen MLA's number.
        setmlaName = (String) mlaList.getItemAtPosition(position);
        mob = setmlaName.substring(setmlaName.lastIndexOf("-") + 1);
        // The name is saved at once, before the user confirms. Only Yes stores the id and opens
        // the grid.
        new SharedValues(MlaActivity.this).saveSharedPreference("MLA_Name", setmlaName);
        AlertDialog.Builder builder = new AlertDialog.Builder(MlaActivity.this);
        builder.setMessage("You will get information about " + setmlaName + ". If you are agree click on Yes?");
        builder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The list position, not a server id, is saved as the MLA id. For example, the
                // first row saves "0", which is non-empty.
                new SharedValues(MlaActivity.this).saveSharedPreference("MLA_ID", String.valueOf(position));
                showGridView();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog, so the list stays visible and another MLA can be
                // picked.
                dialogInterface.cancel();
            }
        }).show();

    }

    /**
     * Up closes this activity rather than starting a parent activity.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * CustomGrid pairs the two lists by index, so both must keep the same length and order as the
     * positions handled in setLayoutToGrid.
     */
    private void setList() {
        mlaHomeMenuName = new ArrayList<>();
        mlaHomeImages = new ArrayList<>();

        mlaHomeMenuName.add("Profile");
        mlaHomeMenuName.add("About MLA");
        mlaHomeMenuName.add("Work Done\n");
        mlaHomeMenuName.add("Upcomming Programs");
        mlaHomeMenuName.add("Photo Gallery");

        mlaHomeImages.add(R.drawable.profile);
        mlaHomeImages.add(R.drawable.about_mla);
        mlaHomeImages.add(R.drawable.mlawork);
        mlaHomeImages.add(R.drawable.upcommingprog);
        mlaHomeImages.add(R.drawable.gallary);
    }

    /**
     * Downloads the MLA details of one type for the current mobile number, stores each record
     * locally, then looks up the link again.
     */
    private void callWs(String type) {
        String url = "http://api.example/MyPanchaytServices.svc/DownloadMLADetailsTypeWise?Type=" + type + "&MobileNo=" + mob + "&Id=0";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    // One bean is refilled and passed to InsertMlaDetails for every element.
                    MlaBeans mlaBeans = new MlaBeans();

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("DownloadMLADetailsTypeWiseResult");
                            JSONObject singleObject;
                            String error = null, notFound;
                            // status keeps only the last insert's result. exit becomes 1 when an
                            // error or not-found code stops the loop, which skips showPage.
                            long status = 0, exit = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                singleObject = jsonArray.getJSONObject(i);
                                error = singleObject.getString("Error");
                                if (error.equals("105")) {
                                    exit = 1;
                                    Toast.makeText(MlaActivity.this, "Server Error...", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                notFound = singleObject.getString("NotFound");
                                if (notFound.equals("107")) {
                                    exit = 1;
                                    Toast.makeText(MlaActivity.this, "No record found on Server..", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                mlaBeans.setServerId(singleObject.getString("Id"));
                                mlaBeans.setMobNo(singleObject.getString("Createdby"));
                                mlaBeans.setDetails(singleObject.getString("Details"));
                                mlaBeans.setHeading(singleObject.getString("Heading"));
                                mlaBeans.setMlaType(singleObject.getString("Type"));
                                // Record type "1" is set on every downloaded row.
                                mlaBeans.setRecordType("1");
                                status = ezmcAdapter.InsertMlaDetails(mlaBeans);

                            }
                            // For example, three rows whose last insert returns a positive value
                            // give one success toast. An empty array leaves status at 0 and shows
                            // none.
                            if (status > 0) {
                                Toast.makeText(MlaActivity.this, "Record inserted successfully...", Toast.LENGTH_SHORT).show();

                            }

                            pDialog.dismiss();
                            // showPage rereads the link from the database. If the download stored
                            // no link for this type, it ends in a not-found toast.
                            if (exit == 0) {
                                showPage(type);
                            }
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(MlaActivity.this, "Invalid data received from server..", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(MlaActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Opens the stored link for a type, or tells the user nothing was found. Null or a single
     * space counts as no link.
     */
    private void showPage(String type) {
        String link = ezmcAdapter.IsLinkPresent(type);
        if (link != null && !link.equals(" ")) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(MlaActivity.this, "Please Check Url..", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MlaActivity.this, "No record found on server..", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadFragment(Fragment fragment, String fragmentName) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragmentName);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
    }

    /**
     * Decodes Base64 text with the default flags into bytes, then into a bitmap. decodeByteArray
     * returns null for bytes that are not an image, and any exception, such as on null input, also
     * yields null.
     */
    public Bitmap stringToBitmap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
