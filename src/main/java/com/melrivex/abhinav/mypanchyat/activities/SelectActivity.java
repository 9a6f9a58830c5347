/*
 * Drives a cascading location picker: choosing a state loads its districts, a district loads its
 * block (council) entries, and a block loads its villages, each from the local election master
 * tables through ElecionMasterAdepter. Every selection writes its name and id into shared
 * preferences. The handlers also keep current ids in fields such as stateId, blockId and
 * localbodyid, which later steps read. Villages missing from the local table are fetched from a
 * JSON web service through Volley, stored, then shown. The saved local body type decides which
 * rows are hidden. Submit turns the chosen block entry into a council id and name, saves them and
 * opens Information.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.DistrictBeens;
import com.melrivex.abhinav.mypanchyat.beans.RoleTableBeans;
import com.melrivex.abhinav.mypanchyat.beans.VillagesBeans;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectActivity extends AppCompatActivity implements View.OnClickListener,
                                                                AdapterView.OnItemSelectedListener{

    Context context;
    String did;
    EditText edit_state,council;
    LinearLayout localBody_Name_LinearLayout_id;
    Spinner selectdistrict_Spinner,selectstate_Spinner,selectvillegeBody_Name_Spinner,selectblockBody_Name_Spinner;
    /**
     * localbodyid holds the local body type id read from preferences, which getCouncil_name
     * compares with "10", "11" and "12"; councilId and council_name are filled there and saved by
     * onClick.
     */
    String  localbodyid, councilId, council_name;
    String districtId,distName,blockId,lbTypeId,stateId,stateName;
    Button submit;
    TextView villege,Block,lbnameId,welcome;
    EzmcAdapter adapter;
    RoleTableBeans roleTableBeans;
    String lbTypeName;
    ElecionMasterAdepter elecionMasterAdepter;
    boolean status;
    /**
     * Database rows and the "name-id" strings shown in the district and state spinners, rebuilt on
     * each load.
     */
    ArrayList<DistrictBeens> districtBeensArrayList;
    ArrayList<String> districtList;
    ArrayList<DistrictBeens> stateArrayList;
    ArrayList<String> stateList;
    CheckWiFiConnection checkWiFiConnection;
    String catagory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        context = this;
        adapter = new EzmcAdapter(this);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        // Type id, type name and category come from preferences written before this screen;
        // lbTypeName decides which rows findlocalbodytye hides.
        localbodyid = new SharedValues(context).loadSharedPreferences_LocalBodyTypeId();
        lbTypeName = new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        catagory = new SharedValues(context).loadSharedPreferences_Category();
        try {
            // Only EzmcAdapter is opened here and onDestroy closes it; an SQLException is only
            // printed, so onCreate carries on.
            adapter.open();
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        // Views must be bound first, since findlocalbodytye, setStateSpinner and the click
        // listener all use the fields getAllView sets.
        getAllView();
        findlocalbodytye(lbTypeName);
        setStateSpinner();
        submit.setOnClickListener(this);
        welcome.setText("Welcome To :- "+lbTypeName);

    }

    @Override
    protected void onDestroy() {
        // Closes the adapter opened in onCreate.
        adapter.close();
        super.onDestroy();
    }

    /**
     * Hides the rows the saved type does not use: Nagar Panchayat hides the village row; Zilla
     * Parishad hides the village and block rows; Panchayat Samiti hides the local body and village
     * rows; Gram Panchayat hides the local body row and retitles lbnameId; Panchayat hides only
     * the local body row. Any other name leaves every row visible. Hidden spinners still get
     * adapters from the selection handlers.
     */
    public void findlocalbodytye(String lbTypeName) {
        if (lbTypeName.equals("Nagar Panchayat")) {
            selectvillegeBody_Name_Spinner.setVisibility(View.GONE);
            villege.setVisibility(View.GONE);

        } else if (lbTypeName.equals("Zilla Parishad")) {
            selectvillegeBody_Name_Spinner.setVisibility(View.GONE);
            villege.setVisibility(View.GONE);
            selectblockBody_Name_Spinner.setVisibility(View.GONE);
            Block.setVisibility(View.GONE);

        } else if (lbTypeName.equals("Panchayat Samiti")) {
            localBody_Name_LinearLayout_id.setVisibility(View.GONE);
            selectvillegeBody_Name_Spinner.setVisibility(View.GONE);
            villege.setVisibility(View.GONE);

        } else if (lbTypeName.equals("Gram Panchayat")) {
            localBody_Name_LinearLayout_id.setVisibility(View.GONE);
            lbnameId.setText("Select Gram Panchayat");

        } else if (lbTypeName.equals("Panchayat")) {
            localBody_Name_LinearLayout_id.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the state spinner with "name-id" strings from getAllState; a row with name Alpha and
     * id 5 shows as "Alpha-5". stateName and stateId keep the last row's values until a selection
     * overwrites them.
     */
    private void setStateSpinner() {
        stateArrayList = elecionMasterAdepter.getAllState();
        stateList = new ArrayList<>();
        if(stateArrayList.size()>0) {
            for (DistrictBeens distbeen : stateArrayList) {
                String[] arrayDistrict = (distbeen.getStateName()+"-"+distbeen.getStateId()).split("-");
                stateName = arrayDistrict[0];
                stateId = arrayDistrict[1];
                stateList.add(stateName + "-" + stateId);
            }
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, stateList);
        stateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        selectstate_Spinner.setAdapter(stateAdapter);
        // The selection is reported to onItemSelected, which saves that state and loads its
        // districts.
        selectstate_Spinner.setSelection(19);
    }


    /**
     * Loads the districts of state sId as "name-id" strings, built the same way as the states; an
     * empty result gives an empty spinner. A district selection on the new adapter then loads the
     * blocks.
     */
    public void setDistrictSpinner(String sId) {
        districtBeensArrayList = elecionMasterAdepter.getDistricName(sId);
        districtList = new ArrayList<>();
        if(districtBeensArrayList.size()>0) {
            for (DistrictBeens distbeen : districtBeensArrayList) {
               String[] arrayDistrict = (distbeen.getName_E()+"-"+distbeen.getId()).split("-");
                distName = arrayDistrict[0];
                districtId = arrayDistrict[1];
                districtList.add(distName + "-" + districtId);
            }
        }
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, districtList);
        districtAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        selectdistrict_Spinner.setAdapter(districtAdapter);
    }


    /**
     * Binds the view fields and routes all four spinners to this activity's onItemSelected, which
     * tells them apart by view id.
     */
    public void getAllView() {

        localBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.localBody_Name_LinearLayout_id);
        selectdistrict_Spinner = (Spinner) findViewById(R.id.selectdistrict_Spinner);
        selectstate_Spinner = (Spinner) findViewById(R.id.selectstate_Spinner);
        selectblockBody_Name_Spinner = (Spinner) findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner = (Spinner) findViewById(R.id.selectvillegeBody_Name_Spinner);
        villege = (TextView) findViewById(R.id.villege);
        lbnameId=(TextView)findViewById(R.id.lbnameId);
        Block=(TextView)findViewById(R.id.block);
        welcome=(TextView)findViewById(R.id.welcome);
        submit = (Button) findViewById(R.id.submit);
        selectdistrict_Spinner.setOnItemSelectedListener(this);
        selectstate_Spinner.setOnItemSelectedListener(this);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);

    }


    private boolean validate() {
        // A place without a block has no council to save.
        status = selectblockBody_Name_Spinner.getSelectedItem() != null;
        return status;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Once a block is chosen, submit saves the council and opens Information.
            if(validate()) {
                    // getCouncil_name must run before the two saves, since it fills councilId and
                    // council_name from the current block and village selections; its return value
                    // is not used here.
                    Intent intent = new Intent(getApplicationContext(), Information.class);
                    getCouncil_name();
                    new SharedValues(context).saveSharedPreference("councilId", councilId);
                    new SharedValues(context).saveSharedPreference("councilName", council_name);
                    startActivity(intent);

            } else {
                Toast.makeText(this, "Please Enter all Value", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId())
        {
            case R.id.selectstate_Spinner:
                    // State items are "name-id", so "Alpha-5" saves stateName Alpha and stateId 5
                    // before the districts of state 5 are loaded.
                    String[] stateDetail = selectstate_Spinner.getItemAtPosition(position).toString().split("-");
                    stateName = stateDetail[0];
                    stateId = stateDetail[1];
                    new SharedValues(getApplicationContext()).saveSharedPreference("stateId", stateId);
                    new SharedValues(getApplicationContext()).saveSharedPreference("stateName", stateName);
                    setDistrictSpinner(stateId);
                break;

            case R.id.selectdistrict_Spinner:
                // getDistrictid saves the district and returns its id, which selects the block
                // list. The type id and name are then read again from preferences into the fields
                // getCouncil_name uses.
                did = getDistrictid();
                listOfElectionNameblock(did);
                localbodyid = new SharedValues(context).loadSharedPreferences_LocalBodyTypeId();
                lbTypeName = new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
                break;
            case R.id.selectblockBody_Name_Spinner:
                    // Block items are read id first, so "40-Beta" gives blockId 40 and taluka name
                    // Beta, the reverse of the state and district order.
                    String[] block = selectblockBody_Name_Spinner.getItemAtPosition(position).toString().split("-");
                    blockId = block[0];
                    String talukaname = block[1];
                    new SharedValues(getApplicationContext()).saveSharedPreference("tlkId", blockId);
                    new SharedValues(getApplicationContext()).saveSharedPreference("tlkName", talukaname);
                    // The village of the previous block is dropped; choosing one of this block's
                    // villages saves it again.
                    new SharedValues(getApplicationContext()).saveSharedPreference("VillageId", "");
                    new SharedValues(getApplicationContext()).saveSharedPreference("VillageName", "");
                   getVillage();
                break;

            case R.id.selectvillegeBody_Name_Spinner:
                // Village items hold only the name, so the id is looked up in the local table from
                // that name and the taluka id saved in preferences.
                String villegename = selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                String tlkid = new SharedValues(context).loadSharedPreferences_talId();
                String villagid = elecionMasterAdepter.getVilageId(tlkid, villegename);
                new SharedValues(getApplicationContext()).saveSharedPreference("VillageName", villegename);
                new SharedValues(getApplicationContext()).saveSharedPreference("VillageId", villagid);
                break;
        }
    }


    /**
     * Uses the local village table when it already has rows for the block. Otherwise it fetches
     * them only when a connection exists, and else shows the no-data message.
     */
    private void getVillage() {
        if(elecionMasterAdepter.isVillegePresentInTable(blockId)){
            getVilageFromByTalukaId(blockId);
        }else {
            checkWiFiConnection = new CheckWiFiConnection(this);
            if (checkWiFiConnection.checkConnectivity()){
                villegeWS(blockId);
            }else{
                checkWiFiConnection.dataNotAvailable();
            }
        }
    }

    /**
     * Shows the block's villages sorted case-insensitively, so "beta" and "Alpha" appear as Alpha,
     * then beta.
     */
    private void getVilageFromByTalukaId(String tlkId) {
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(tlkId);
        Collections.sort(vilagelist, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareToIgnoreCase(rhs);
            }
        });
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Splits the selected block entry at "-" into councilId and council_name, so "40-Beta" gives
     * 40 and Beta. Types 10 and 11 use only the block. Type 12 also saves the chosen village name
     * under "VilageName" when one is selected. An exception, such as a type matching none of
     * these, is printed and stops the update, so council_name keeps its previous value.
     */
    private String getCouncil_name() {
        String[] block = null;String villagebody=null;

        try {
            String datacouncild = null;
            if("10".equals(localbodyid)){
                datacouncild = selectblockBody_Name_Spinner.getSelectedItem().toString();

            }
            else if("11".equals(localbodyid)){
                datacouncild = selectblockBody_Name_Spinner.getSelectedItem().toString();

            }

            else if(localbodyid=="12"||localbodyid.equals("12")){
                datacouncild = selectblockBody_Name_Spinner.getSelectedItem().toString();
                // A block without villages still gives its council.
                if (selectvillegeBody_Name_Spinner.getSelectedItem() != null) {
                    villagebody=selectvillegeBody_Name_Spinner.getSelectedItem().toString();

                    new SharedValues(getApplicationContext()).saveSharedPreference("VilageName",villagebody);
                }
            }
            block = datacouncild.split("-");
            councilId = block[0];
            council_name = block[1];
            // An empty name part, as in an entry with two dashes in a row, is replaced by the
            // selected village name, which stays null unless type 12 had a village chosen.
            if(council_name.equals("")){
                council_name=villagebody;
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return council_name;
    }


    /**
     * Splits the selected "name-id" district entry, saves both parts in preferences and returns
     * the id.
     */
    public String getDistrictid() {
        String[] id = selectdistrict_Spinner.getSelectedItem().toString().split("-");
        String districtName = id[0];
        String dis_id = id[1];
        new SharedValues(getApplicationContext()).saveSharedPreference("DistrictName", districtName);
        new SharedValues(getApplicationContext()).saveSharedPreference("DistrictId", dis_id);
        return dis_id;
    }


    /**
     * Loads the district's block entries. The LinkedHashSet drops duplicates while keeping
     * first-seen order, so [A, B, A] shows as A, B. An empty list leaves the block spinner with no
     * selection, so validate fails on submit. An exception from the query is printed and leaves
     * the previous adapter in place.
     */
    private void listOfElectionNameblock(String did) {

        ArrayList<String> list = new ArrayList<String>();
        try {

            list.clear();
            list = elecionMasterAdepter.listofelectionNameblock(did);
            ArrayAdapter<String> arrayAdapter;
            if(list.size()>0) {
                List<String> uniqueStringList_LinkedHashSet = new ArrayList<String>(new LinkedHashSet<String>(list));
                arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, uniqueStringList_LinkedHashSet);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }else{
                List<String> uniqueStringList_LinkedHashSet = new ArrayList<String>(new LinkedHashSet<String>(list));
                arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, uniqueStringList_LinkedHashSet);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a RoleTableBeans from the office level, user type, department and designation saved
     * in preferences, sets server id, record type and status to "0", and keeps it in
     * roleTableBeans.
     */
    public void setRoleDetails() {
        roleTableBeans = new RoleTableBeans();
        roleTableBeans.setOfficelevelId(new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId());
        roleTableBeans.setOfficelevelName(new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeName());
        roleTableBeans.setUserTypeId(new SharedValues(getApplicationContext()).loadSharedPreference_usertypeid());
        roleTableBeans.setUserTypeName(new SharedValues(getApplicationContext()).loadSharedPreference_usertypename());
        roleTableBeans.setDeptId(new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId());
        roleTableBeans.setDeptName(new SharedValues(getApplicationContext()).loadSharedPreferences_DeptName());
        roleTableBeans.setDesigId(new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId());
        roleTableBeans.setDesigName(new SharedValues(getApplicationContext()).loadSharedPreferences_DesigName());
        roleTableBeans.setServerId("0");
        roleTableBeans.setRecordType("0");
        roleTableBeans.setStatus("0");
    }

    /**
     * Requests the village list for taluka tlkId and shows a progress dialog until the reply or
     * error arrives. The request goes on the application-wide Volley queue.
     */
    private void villegeWS(String tlkId) {
        String mainUrl = "http://json.service.example/ShopService.svc/GetVillageList?taluka=";
        String url = mainUrl+tlkId;
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            // i holds the result of the latest insertVillages call. One VillagesBeans is refilled
            // for each row before that row is inserted.
            long i;
            VillagesBeans villagesBeans =new VillagesBeans();
            @Override
            public void onResponse(JSONObject response) {
               try {
                   JSONArray jsonArray = response.getJSONArray("GetVillageListResult");
                   for (int a = 0; a < jsonArray.length(); a++) {
                       JSONObject jsonObject = jsonArray.getJSONObject(a);
                       // A row with Error 105 or NotFound 107 shows a message and stops reading
                       // the rest of the array. A row with either key but another code is skipped.
                       if (jsonObject.has("Error")) {
                           String Error = jsonObject.getString("Error");
                           if (Error.equals("105")) {
                               Toast.makeText(SelectActivity.this, "data is not present...", Toast.LENGTH_SHORT).show();
                               break;
                           }
                       } else if (jsonObject.has("NotFound") ) {
                           String NotFound = jsonObject.getString("NotFound");
                           if (NotFound.equals("107")) {
                               Toast.makeText(SelectActivity.this, "data is not found...", Toast.LENGTH_SHORT).show();
                               break;
                           }
                       } else {
                           villagesBeans.setVillageId(jsonObject.getString("villageid"));
                           villagesBeans.setVillageName(jsonObject.getString("villagename"));
                           villagesBeans.setTlkId(jsonObject.getString("talukaid"));
                           villagesBeans.setTlkName(jsonObject.getString("talukaname"));
                           i = elecionMasterAdepter.insertVillages(villagesBeans);
                       }
                   }
                   // The spinner is refreshed from the local table after every response for the
                   // block chosen now, so it never keeps another block's villages. A late reply
                   // for another block leaves the list and the chosen village alone.
                   if (i > 0) {
                       Toast.makeText(context, "Village List Inserted successfully..", Toast.LENGTH_SHORT).show();
                   }
                   if (tlkId.equals(blockId)) {
                       getVilageFromByTalukaId(blockId);
                   }
                   pDialog.dismiss();
               } catch (JSONException e) {
                   // The dialog is dismissed on a malformed reply too, so it does not stay on
                   // screen.
                   pDialog.dismiss();
                   e.printStackTrace();
               }

            }
            }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or server error closes the dialog and shows the error text; nothing is
                // stored.
                pDialog.dismiss();
                String err = error.toString();
                Toast.makeText(SelectActivity.this, "Error" + err, Toast.LENGTH_SHORT).show();
            }
        });

        ApplicationController.getInstance().addToRequestQueue(jsObjRequest);
    }

}
