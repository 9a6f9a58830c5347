/*
 * Shows locally stored complaints for one office level and department, and lets the user narrow
 * them by taluka and village, download more from a web service, delete rows and share the selected
 * complaint. The user's saved profile (category, own level, district, council, village, grade) is
 * read once in onCreateView. It then seeds the ids that setRecyclerView passes to
 * EzmcAdapter.getAllComplaints. Picking a level runs setLbType and then displayLogic, which
 * together decide lbTypeId, council and villageId and which location spinners are shown. The
 * department list is then reloaded and the list rebuilt. The taluka, village and department
 * spinners only change those ids and rebuild the list. A row click stores that complaint's server
 * id and image in fragment fields, and the share button reads them later.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.activities.Complaints;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A platform Fragment whose fields hold both the saved profile and the current filter; listeners
 * and displayLogic overwrite the filter fields, so the value setRecyclerView sees depends on which
 * spinner fired last.
 */
public class DisplayComplaintsAndFeedback extends Fragment{
    View view;
    /**
     * departments lists departments for the chosen level and grade; localbodytype holds the fixed
     * level choices, with a placeholder first.
     */
    Spinner departments,localbodytype;
    String villageId;
    String mobNo;
    EzmcAdapter adapter;
    RecyclerView complaintsRecyclerView;
    ArrayList<ComplaintsTable> complaintsTableArrayList;
    ComplaintsTable complaintsTable;
    ElecionMasterAdepter elecionMasterAdepter;
    /**
     * council, villageId and localBodyValue are the live filter; preCouncilId and preVilageId keep
     * the user's saved ids so displayLogic can restore them after another scope was picked.
     */
    String complainantName,lbname,localBodyValue,catagory,council,preCouncilId,distId,preVilageId,Gradetype;
    /**
     * prvebodyId is the user's own saved level id ("10", "11" or "12"); it decides how far the
     * user may widen the search in displayLogic.
     */
    String prvebodyId,tName,dName,vName;
    Spinner selectblockBody_Name_Spinner,selectvillegeBody_Name_Spinner;
    LinearLayout blockBody_Name_LinearLayout_id,localBody_Name_LinearLayout_id,villegeBody_Name_LinearLayout_id;
    String lbTypeId;
    TextView dTv,tTv,vTv;
  /**
   * Static, so the selected server id is shared by every instance of this fragment and outlives
   * the one that set it; the share button reads it as the message text.
   */
  static  String listViewServerId;
    /**
     * Image of the last clicked row, set by MyOnClickListener and read by the image share button;
     * stays null until a row is clicked.
     */
    Bitmap bitmap;
    /**
     * Static URI of the image last written by getImageUri for sharing.
     */
    static Uri uirString;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating first matters because getAllId looks every widget up in this view.
        view=inflater.inflate(R.layout.display_complaints,container,false);
        elecionMasterAdepter= new ElecionMasterAdepter(getActivity());
        adapter =       new EzmcAdapter(getActivity());
        mobNo= new SharedValues(getActivity()).loadSharedPreference_mobNo();
        complainantName = new SharedValues(getActivity()).loadSharedPreferences_name();
        // The saved level name fills both the live filter and lbname, so a fresh screen starts on
        // the user's own level.
        localBodyValue= lbname=new SharedValues(getActivity()).loadSharedPreferences_LocalBodyTypeName();
        catagory = new SharedValues(getActivity()).loadSharedPreferences_Category();
        // Chained assignments give the live filter and the saved copy the same starting value;
        // only the live one is later overwritten.
        council = preCouncilId=new SharedValues(getActivity()).loadSharedPreference_CouncilId();
        distId = new SharedValues(getActivity()).loadSharedPreference_DistrictId();
        villageId= preVilageId=  new SharedValues(getActivity()).loadSharedPreferences_vilageId();
        lbTypeId=prvebodyId =  new SharedValues(getActivity()).loadSharedPreferences_LocalBodyTypeId();
        Gradetype=new SharedValues(getActivity()).loadSharedPreferences_grade();
        // An unset grade, or the grade spinner's placeholder text, falls back to grade "A" for
        // department lookups.
        if(Gradetype.equals("")||Gradetype.equals("Select Grade"))
        {
            Gradetype="A";
        }
        // Order matters: views and listeners are bound first, then the header texts, then the
        // level adapter. Setting that adapter usually fires the level listener once for the
        // placeholder entry.
        getAllId();
        setDTV();
        setLbTypeSpinner();
        setAllFAB();
        return view;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the download item never appears.
        setHasOptionsMenu(true);
    }
    /**
     * Builds a circular floating menu with three sub buttons: share a link as text, share the
     * selected row's image, and open the complaint form.
     */
    private void setAllFAB() {
        ImageView icon = new ImageView(getActivity());
        icon.setImageResource(R.drawable.add_red);
        FloatingActionButton actionButton = new FloatingActionButton.Builder(getActivity())
                .setContentView(icon)
                .build();
        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(getActivity());

        ImageView itemIcon1 = new ImageView(getActivity());
        TextView itemFacebookTV = new TextView(getActivity());
        itemFacebookTV.setText("share with facebook");

        itemIcon1.setImageResource(R.drawable.facebook_img);

        ImageView itemIcon2 = new ImageView(getActivity());
        TextView itemWhatsAppTV = new TextView(getActivity());
        itemWhatsAppTV.setText("share with What's_app");

        itemIcon2.setImageResource(R.drawable.whatapp_img);

        ImageView itemIcon3 = new ImageView(getActivity());
        TextView itemCreateComplaintsTV = new TextView(getActivity());
        itemCreateComplaintsTV.setText("Create Complaints");
        itemIcon3.setImageResource(R.drawable.add_cmplnt);

        // One builder is reused; each build call produces a separate sub button from the content
        // view set just before it.
        SubActionButton button1 = itemBuilder.setContentView(itemIcon1).build();
        SubActionButton button2 = itemBuilder.setContentView(itemIcon2).build();
        SubActionButton button3 = itemBuilder.setContentView(itemIcon3).build();

        // The menu is built only for its side effect of attaching the sub buttons to the main
        // button; the returned menu is not kept.
        new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(button1)
                .addSubActionView(button2)
                .addSubActionView(button3)
                .attachTo(actionButton)
                .build();
        // Opens the complaint entry activity; nothing here refreshes the list on return.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),Complaints.class);
                startActivity(intent);
            }
        });
        // Shares the image and server id of the last clicked row through an ACTION_SEND intent
        // restricted to a fixed app package.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(listViewServerId.equals("")|| bitmap.equals(""))
                    {
                        listViewServerId="No data found";
                        uirString=Uri.parse("No data found");
                    }
                }catch (Exception e){
                    listViewServerId="No data found";
                    uirString=Uri.parse("No data found");
                    e.printStackTrace();
                }
                // getImageUri throws when no row was clicked, because bitmap is null; a missing
                // target app raises ActivityNotFoundException. Both land in the catch below and
                // show the same toast.
                try{
                    uirString = getImageUri(getActivity(), bitmap);
                    Intent whatasappIntent= new Intent(Intent.ACTION_SEND);
                    whatasappIntent.setType("image/*");
                    whatasappIntent.setPackage("com.whatsapp");
                    whatasappIntent.putExtra(Intent.EXTRA_STREAM,uirString);
                    whatasappIntent.putExtra(Intent.EXTRA_TEXT,""+ listViewServerId);
                    getActivity().startActivity(whatasappIntent);
                }
                catch (Exception e)
                {
                    Toast.makeText(getActivity(),"Please selecte item which you want to share OR Check whats app is install or not in your mob.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sends a fixed text through ACTION_SEND limited to another app package; the toast covers
        // the case where no activity handles it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatasappIntent= new Intent(Intent.ACTION_SEND);
                whatasappIntent.setType("text/plain");
                whatasappIntent.setPackage("com.facebook");
                whatasappIntent.putExtra(Intent.EXTRA_TEXT,"The text you wanted to share");
                try {
                    getActivity().startActivity(whatasappIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(),"Not in a work right now...",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Fills the district, taluka and village header labels from saved preferences; it only
     * displays them, and the ids used for filtering come from elsewhere.
     */
    private void setDTV() {
        dName =  new SharedValues(getActivity()).loadSharedPreference_DistrictName();
        tName =  new SharedValues(getActivity()).loadSharedPreferences_talName();
        vName =  new SharedValues(getActivity()).loadSharedPreferences_vilageName();
        dTv.setText( " Dist : "+dName +"  ");
        tTv.setText(" Tal : "+tName+"  ");
        vTv.setText(" village : "+vName+"  ");
    }
    /**
     * Looks up all widgets and wires the four spinner listeners; it must run before setDTV and
     * setLbTypeSpinner, which use the fields set here.
     */
    private void getAllId() {
        dTv= (TextView) view.findViewById(R.id.distTv);
        tTv= (TextView) view.findViewById(R.id.tlkTv);
        vTv= (TextView) view.findViewById(R.id.vilTv);
        complaintsRecyclerView = (RecyclerView) view.findViewById(R.id.memberRecyclerview);
        // A vertical linear layout; fixed size tells RecyclerView that item changes do not resize
        // the list itself.
        complaintsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        complaintsRecyclerView.setHasFixedSize(true);
        departments= (Spinner) view.findViewById(R.id.department);
        localbodytype = (Spinner) view.findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner = (Spinner) view.findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner = (Spinner) view.findViewById(R.id.selectvillegeBody_Name_Spinner);
        blockBody_Name_LinearLayout_id  = (LinearLayout) view.findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id = (LinearLayout) view.findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id = (LinearLayout) view.findViewById(R.id.villegeBody_Name_LinearLayout_id);
        // Level change drives the whole chain: map name to id, adjust location ids and visibility,
        // reload departments for that id and grade, then rebuild the list.
        localbodytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For the placeholder entry setLbType leaves lbTypeId unchanged, so departments
                // load for the previous or saved level.
                localBodyValue = localbodytype.getSelectedItem().toString();
                setLbType();
                displayLogic();
                listOfDepartmentlist(lbTypeId,Gradetype);
                setRecyclerView();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Maps the chosen village name back to its id within the current council, so council must
        // already hold the taluka's id.
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String vilName = selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                // The village list was loaded for the same council by getVilageFromByTalukaId, so
                // the name is looked up in the scope it came from.
                villageId=elecionMasterAdepter.getVilageId(council, vilName);
                setRecyclerView();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A taluka change resets council, reloads the villages for it and rebuilds the list with
        // the old villageId until a village fires its own event.
        selectblockBody_Name_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String talukaSelect = selectblockBody_Name_Spinner.getItemAtPosition(position).toString();
                // Items are "<councilId>-<name>"
                String [] council1 = talukaSelect.split("-");
                council = council1[0];
                talukaSelect = council1[1];
                // Setting a new adapter on the village spinner normally triggers its selection
                // listener, which then updates villageId.
                getVilageFromByTalukaId(council);
                setRecyclerView();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Rebuilds the list on every department pick unless the level spinner still shows its
        // placeholder.
        departments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!localbodytype.getSelectedItem().toString().equals("Select Level For Complaints")){
                    setRecyclerView();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * The strings added here are the exact values compared in setLbType and displayLogic; renaming
     * one silently drops its branch.
     */
    private void setLbTypeSpinner() {
        ArrayList<String> typeList= new ArrayList<>();
        typeList.add("Select Level For Complaints");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter <String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, typeList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(arrayAdapter);
    }
    /**
     * Replaces the village spinner's items with the names stored for that council id.
     */
    private void getVilageFromByTalukaId(String council) {
        ArrayList<String> vilagelist =new ArrayList<>();
        vilagelist= elecionMasterAdepter.getVilageList(council);
        ArrayAdapter <String> arrayAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter2);
    }
    /**
     * Maps the chosen level name to its id: "Zilla Parishad" gives "10", "Panchayat Samiti" "11",
     * "Gram Panchayat" "12". Any other text, such as the placeholder, keeps the previous lbTypeId.
     */
    private void setLbType() {
        if(localBodyValue.equals("Zilla Parishad")){
            lbTypeId="10";
        }else if(localBodyValue.equals("Panchayat Samiti")){
            lbTypeId="11";
        }else if(localBodyValue.equals("Gram Panchayat")){
            lbTypeId="12";
        }
    }
    /**
     * Combines the user's category, the chosen level and the user's own level (prvebodyId) into
     * council and villageId, and shows only the spinners that let the user pick within their
     * reach. An unmatched category leaves everything unchanged.
     */
    private void displayLogic() {
        //  Catagory OfficerStaff  ZP Mem  PS Mem  GP Mem  Public
        //  Office level  ZP  PS  GP
        if (catagory.equals("Officer/Staff"))
        {
            if (localBodyValue.equals("Zilla Parishad"))
            {
                // District level: only the district id is used, the rest is set to NA
                villageId="NA";
                council="NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
            else if (localBodyValue.equals("Panchayat Samiti"))
            {
                // A district-level user viewing taluka complaints picks the taluka from a spinner;
                // its listener then sets council.
                if(prvebodyId.equals("10"))
                {
                    villageId="NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if(prvebodyId.equals("11")){
                    villageId="NA";
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if(prvebodyId.equals("12")){
                    villageId="NA";
                    council=preCouncilId;
                }
            }else if (localBodyValue.equals("Gram Panchayat"))
            {
                // A district-level user viewing village complaints sees both spinners. The village
                // list is first filled for the current council, then replaced when a taluka is
                // picked.
                if(prvebodyId.equals("10"))
                {
                    listTaluka_Id_With_Name(distId);
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }
                else if(prvebodyId.equals("11")){
                    council=preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }
                else if(prvebodyId.equals("12")){
                    villageId=preVilageId;
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }else if(localBodyValue.equals("Select Level For Complaints"))
            {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }else if (catagory.equals("ZP/PS/GP Member"))
        {
            if (localBodyValue.equals("Zilla Parishad"))
            {
                // District level: only the district id is used, the rest is set to NA
                villageId="NA";
                council="NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
            else if (localBodyValue.equals("Panchayat Samiti"))
            {
                if(prvebodyId.equals("10"))
                {
                    villageId="NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if(prvebodyId.equals("11")){
                    villageId="NA";
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
                else if(prvebodyId.equals("12")){
                    villageId="NA";
                    council=preCouncilId;
                }}else if (localBodyValue.equals("Gram Panchayat"))
            {
                if(prvebodyId.equals("10"))
                {
                    listTaluka_Id_With_Name(distId);
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }
                else if(prvebodyId.equals("11")){
                    council=preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                }
                else if(prvebodyId.equals("12")){
                    villageId=preVilageId;
                    council=preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            }else if(localBodyValue.equals("Select Level For Complaints"))
            {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }else if(catagory.equals("Public/Citizen"))
        {
            if (localBodyValue.equals("Zilla Parishad"))
            {
                // District level: only the district id is used, the rest is set to NA
                villageId="NA";
                council="NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
            else if (localBodyValue.equals("Panchayat Samiti"))
            {
                villageId="NA";
                council=preCouncilId;
            }else if (localBodyValue.equals("Gram Panchayat"))
            {
                council=preCouncilId;
                villageId=preVilageId;
            }
            else if(localBodyValue.equals("Select Level For Complaints"))
            {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fills the taluka spinner for a district id with duplicates removed; any exception is only
     * logged and leaves the old items in place.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> result=new ArrayList<>();
        try{
            result.clear();
            result= elecionMasterAdepter.listofelectionNameblock(did);
            if (result.size()>0) {
                // LinkedHashSet drops repeats but keeps first-seen order, so [a, b, a] becomes [a,
                // b]; an empty result still sets an empty adapter.
                List<String> listnew = new ArrayList<String>(new LinkedHashSet<String>(result));
                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, listnew);
                selectblockBody_Name_Spinner.setAdapter(aa);
            }else
            {
                List<String> listnew = new ArrayList<String>(new LinkedHashSet<String>(result));
                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, listnew);
                selectblockBody_Name_Spinner.setAdapter(aa);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the department spinner for a level id and grade, deduplicated the same way; the new
     * adapter usually fires the department listener, which refreshes the list.
     */
    public void listOfDepartmentlist(String lbTypeId,String Gradetype) {
        ArrayList<String> result=new ArrayList<>();
        try {
            result.clear();
            // The grade narrows the departments, which is why onCreateView gives Gradetype a
            // default.
            result= elecionMasterAdepter.listofDepartmentSamiti(lbTypeId,Gradetype);
            if (result.size()>0) {
                List<String> listnew = new ArrayList<String>(new LinkedHashSet<String>(result));
                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, listnew);
                departments.setAdapter(aa);
            }else
            {
                List<String> listnew = new ArrayList<String>(new LinkedHashSet<String>(result));
                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, listnew);
                departments.setAdapter(aa);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The fragment's items are inflated through the activity's inflater into the shared menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.complaint_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complaints item is handled here; every item is still passed on to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.complaints:
                uploadPara();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Rebuilds the list from the local database for the current level, department, council and
     * village; each call makes a new ComplaintsAdapter.
     */
    private void setRecyclerView() {
        // Until a department is selected, an empty list is used instead of querying, which also
        // avoids calling toString on null.
        complaintsTableArrayList=departments.getSelectedItem()==null ? new ArrayList<ComplaintsTable>() : adapter.getAllComplaints(lbTypeId,departments.getSelectedItem().toString(),council,villageId);
        // An empty result still installs an adapter, so rows from an earlier filter are cleared
        // alongside the toast.
        if(complaintsTableArrayList.size()>0)
        {
            ComplaintsAdapter adapter= new ComplaintsAdapter(complaintsTableArrayList);
            complaintsRecyclerView.setAdapter(adapter);
        }
        else
        {
            Toast.makeText(getActivity(),"No data found please download it...",Toast.LENGTH_SHORT).show();
            ComplaintsAdapter adapter= new ComplaintsAdapter(complaintsTableArrayList);
            complaintsRecyclerView.setAdapter(adapter);
        }
    }
    /**
     * Binds ComplaintsTable rows to cards, handles like toggles, long-press delete and row
     * selection for sharing; it works directly on the list passed in, so removals change that
     * list.
     */
    class ComplaintsAdapter extends RecyclerView.Adapter<ComplaintsAdapter.ComplaintsViewHolder> {
        ArrayList<ComplaintsTable> complaintsList;
        /**
         * flage and likeCount are one toggle and counter shared by every row's like button. Liking
         * row A shows 1; a tap on row B then takes the else branch and shows 0 with the dislike
         * icon.
         */
        boolean flage =true;
        String workHeading;
        public ComplaintsAdapter(ArrayList<ComplaintsTable> complaintsTableArrayList) {
            complaintsList=complaintsTableArrayList;
        }
        private final View.OnClickListener mOnClickListener = new MyOnClickListener();
        int likeCount=0;
        /**
         * Every row view gets the same click listener, which resolves the row position at click
         * time.
         */
        public ComplaintsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.complaint_recyclerist, parent, false);
            v.setOnClickListener(mOnClickListener);
            ComplaintsViewHolder vhItem = new ComplaintsViewHolder(v);
            return vhItem;
        }
        String mobNo;
        /**
         * Each bind resets the like icon to dislike, so a scrolled-off row loses its liked look
         * when rebound.
         */
        public void onBindViewHolder(final ComplaintsViewHolder holder, final int position) {
            holder.subject.setText(complaintsList.get(position).getSubject());
            holder.tv_department.setText("Department :- "+complaintsList.get(position).getDepartment());
            holder.multilineDescription.setText("Complaints Details :-"+complaintsList.get(position).getComplaint());
            // A complaint with no image or undecodable data gives null, and the card then shows no
            // picture.
            Bitmap bitmap = stringToBitmap(complaintsList.get(position).getImage());
            holder.imgIcon.setImageBitmap(bitmap);
            holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
            // Compares with the last bound position to pick the animation direction, e.g. binding
            // 5 after 4 counts as scrolling down.
            if(position > previousPosition){
                Animator.animate(holder,true,"Landing");//scrolling down
            }else{
                Animator.animate(holder,false,"Landing");//scrolling up
            }
            previousPosition = position;
            // The click listener captures this holder, so it updates the row's own views even
            // after the holder is recycled to another position.
            holder.imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(flage)
                    {
                        flage=false;
                        likeCount++;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.like));
                    }else
                    {
                        flage=true;
                        likeCount--;
                        holder.likeTextView.setText(String.valueOf(likeCount));
                        holder.imglike.setImageDrawable(getResources().getDrawable(R.drawable.dislike));
                    }
                }
            });
            // Long-press on the card asks for confirmation, then deletes by the row's local id
            // from the database and drops it from the list.
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The position is read from the holder when Ok is pressed. The
                                    // list entry is removed even when deleteRow reports zero rows
                                    // deleted.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    String ezmc_id = complaintsList.get(currentPosition).getId();
                                    int deletedRowNumber = adapter.deleteRow("memberOfCouncil", ezmc_id);
                                    if (deletedRowNumber > 0) {
                                        Toast.makeText(getActivity(), deletedRowNumber + "" + " Item Deleted...", Toast.LENGTH_SHORT).show();
                                    }
                                    complaintsList.remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            }).setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                    return false;
                }
            });
            // Same delete flow for a long-press on the description, which has its own scrolling
            // movement method.
            holder.multilineDescription.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Reading the position when Ok is pressed keeps deletes
                                    // correct after earlier rows were removed; NO_POSITION means
                                    // the row is already gone.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    String ezmc_id = complaintsList.get(currentPosition).getId();
                                    int deletedRowNumber = adapter.deleteRow("memberOfCouncil", ezmc_id);
                                    if (deletedRowNumber > 0) {
                                        Toast.makeText(getActivity(), deletedRowNumber + "" + " Item Deleted...", Toast.LENGTH_SHORT).show();
                                    }
                                    complaintsList.remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            }).setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                    return false;
                }
            });
        }
        /**
         * Records the clicked complaint so the share button can use it later; nothing visible
         * changes on click.
         */
        private class MyOnClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Layout position of the clicked child view, used as the index into
                // complaintsList.
                int itemPosition = complaintsRecyclerView.getChildLayoutPosition(v);
                listViewServerId=complaintsList.get(itemPosition).getServerid();
                mobNo= complaintsList.get(itemPosition).getMobNo();
                workHeading= complaintsList.get(itemPosition).getSubject();
                // Assigns the fragment's bitmap field, not the local in onBindViewHolder, so the
                // share button sees it.
                bitmap=stringToBitmap(complaintsList.get(itemPosition).getImage());
            }
        }
        /**
         * Holds the card views found once per inflated row so binding does not search the layout
         * again.
         */
        public class ComplaintsViewHolder extends RecyclerView.ViewHolder{
            TextView subject,likeTextView,multilineDescription,tv_department;
            ImageView imgIcon,imglike;
            LinearLayout mainLayout;
            public ComplaintsViewHolder(View itemView) {
                super(itemView);
                imgIcon= (ImageView) itemView.findViewById(R.id.imgIcon);
                mainLayout= (LinearLayout) itemView.findViewById(R.id.mainLayout);
                imglike=(ImageView) itemView.findViewById(R.id.imglike);
                subject = (TextView) itemView.findViewById(R.id.text_view_newsTitle);
                likeTextView=(TextView) itemView.findViewById(R.id.likeTextView);
                tv_department=(TextView) itemView.findViewById(R.id.tv_department);
                multilineDescription= (TextView) itemView.findViewById(R.id.multilineDescription);
                // Scrolling movement methods let long subject, department and description texts
                // scroll inside fixed size views.
                multilineDescription.setMovementMethod(new ScrollingMovementMethod());
                tv_department.setMovementMethod(new ScrollingMovementMethod());
                subject.setMovementMethod(new ScrollingMovementMethod());
            }
        }
        /**
         * Starts at 0, so the first bind at position 0 takes the scrolling-up animation.
         */
        int previousPosition = 0;
        public int getItemCount() {
            return complaintsList.size();
        }
    }
    /**
     * Decodes a Base64 string into a Bitmap; any exception while decoding, including a null input,
     * yields null. BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap stringToBitmap(String image)
    {
        Bitmap bitmap;
        try {
            byte [] encodeByte= Base64.decode(image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte,0, encodeByte.length);
        } catch(Exception e) {
            e.getMessage();
            bitmap= null;
        }
        return bitmap;
    }
    /**
     * Downloads complaints for the current filter, stores each in the local database, then
     * rebuilds the list; nothing happens before a department is selected.
     */
    private void uploadPara() {
        if(departments.getSelectedItem()==null) return;
        // serverId is fixed to 0, and each filter value is URL-encoded, so "NA" or names with
        // spaces are passed literally as parameter values.
        String serviseUrl="http://service.example/ComplaintServices.svc/DownloadComplaints?serverId=0&council="+Uri.encode(council)+"&distId="+Uri.encode(distId)+"&villageId="+Uri.encode(villageId)+"&officeLevel="+Uri.encode(lbTypeId)+"&dept="+Uri.encode(departments.getSelectedItem().toString());
        // Replaces any remaining literal spaces with %20 in the assembled URL.
        serviseUrl=serviseUrl.replace(" ", "%20");
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.show();
        // Ion loads asynchronously; the callback runs later, so the progress dialog stays up until
        // it completes.
        Ion.with(getActivity())
                .load(serviseUrl)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        try {
                            // The dialog is dismissed first, so it also closes when parsing fails
                            // afterwards.
                            pDialog.dismiss();
                            // The Gson result is turned into text and parsed again with org.json;
                            // a null result becomes the text "null".
                            String result1 = String.valueOf(result);
                            JSONObject jsonObject1 = new JSONObject(result1);
                            JSONArray resultstring = jsonObject1.getJSONArray("DownloadComplaintsResult");
                            // One ComplaintsTable object is filled again for each array element
                            // and handed to insertComplaints on every pass.
                            complaintsTable=new ComplaintsTable();
                            for (int i = 0; i < resultstring.length(); i++) {
                                JSONObject singleObj = resultstring.getJSONObject(i);
                                complaintsTable.setServerid(singleObj.getString("ComplaintID"));
                                complaintsTable.setComplaint(singleObj.getString("ComplaintName"));
                                complaintsTable.setCouncil(singleObj.getString("Councipal"));
                                complaintsTable.setDepartment(singleObj.getString("Department"));
                                complaintsTable.setDistId(singleObj.getString("District"));
                                complaintsTable.setImage(singleObj.getString("Images"));
                                complaintsTable.setMobNo(singleObj.getString("MobileNo"));
                                complaintsTable.setRole(singleObj.getString("Role"));
                                complaintsTable.setSubject(singleObj.getString("Subject"));
                                complaintsTable.setOfficeLevel(singleObj.getString("officeLevel"));
                                complaintsTable.setVillageId(singleObj.getString("villageId"));
                                complaintsTable.setTicketraiseddate(singleObj.getString("CurrentDate"));
                                complaintsTable.setTicketstatus(singleObj.getString("Status1"));
                                // Status and record type are fixed to "1" for every downloaded
                                // complaint.
                                complaintsTable.setStatus("1");
                                complaintsTable.setRecordtype("1");
                                adapter.insertComplaints(complaintsTable);
                            }
                            Toast.makeText(getActivity(), "Insert Success", Toast.LENGTH_SHORT).show();
                            // The list is rebuilt from the database with the same filter, so
                            // downloaded rows show only if they match it.
                            setRecyclerView();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves the bitmap into the shared image store with the title "Title" and returns the URI
     * string it reports, for use as EXTRA_STREAM; a null bitmap throws here.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes a new image entry on every call, so each share adds another copy.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
}
