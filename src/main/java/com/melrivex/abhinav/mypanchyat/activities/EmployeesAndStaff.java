/*
 * Shows the employee records stored in the local database for an office level (Zilla Parishad,
 * Panchayat Samiti or Gram Panchayat) that the user picks with spinners, starting from the scope
 * saved in the user's preferences. onCreate loads the saved ids into the shared filter fields
 * council, distId, villageId and lbTypeId. Spinner selections then rewrite those fields through
 * setLbType and displayLogic, and setRecyclerView queries EzmcAdapter with them to rebuild the
 * list. The download menu item fetches newer records with DownloadEmployees, and its Handler
 * refreshes the list on success. Rows can be called with a tap or deleted with a long press, and
 * an SMS dialog sends a fixed message once SEND_SMS is granted.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadEmployees;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class EmployeesAndStaff extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    TextView dTv, tTv, vTv;

    EzmcAdapter adapter;
    android.database.Cursor cursor;
    Spinner localbodytype, departments, selectdistrict_Spinner, selectblockBody_Name_Spinner, selectvillegeBody_Name_Spinner;
    ElecionMasterAdepter elecionMasterAdepter;
    /**
     * council, distId, villageId and lbTypeId form the filter passed to both getEmployeeOfCouncil
     * and DownloadEmployees. The pre* and prvebodyId fields keep the saved preference values so
     * displayLogic can restore the user's own scope. lbTypeId holds "10", "11" or "12", as set in
     * setLbType.
     */
    String villageId, council, distId, lbname, localBodyValue, dName, tName, vName, catagory, name, lname, villageName, preCouncilId, prvebodyId, preVilageId, preCouncil, lbTypeId = "0", Gradetype = "0", deptName, deptId = "0";
    RecyclerView empRecyclerView;
    ArrayList<EmployeeTable> employeeTables;
    LinearLayout blockBody_Name_LinearLayout_id, localBody_Name_LinearLayout_id, villegeBody_Name_LinearLayout_id;
    Context context;
    ArrayList<String> employeeList;
    /**
     * Server id of the newest stored "GAD/GramPanchayat" employee, or "0" when none is stored. It
     * is handed to DownloadEmployees as the point to continue from.
     */
    String lastServerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees_and_staff);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("EmployeesAndStaff");
        context = this;
        localbodytype = (Spinner) findViewById(R.id.localbodytype);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        employeeList = new ArrayList<>();
        adapter = new EzmcAdapter(context);
        // A failed open is only logged and onCreate carries on with the queries below.
        try {
            adapter.open();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        name = new SharedValues(getApplicationContext()).loadSharedPreferences_name();
        lname = new SharedValues(getApplicationContext()).loadSharedPreferences_last_name();
        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        preCouncilId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        // council starts as the saved council id, and preCouncil keeps the same value.
        council = preCouncilId;
        preCouncil = council;
        lbname = new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        // localBodyValue starts as the saved level name, so setLbType and displayLogic act on the
        // saved level before the user picks anything.
        localBodyValue = lbname;
        catagory = new SharedValues(context).loadSharedPreferences_Category();
        distId = new SharedValues(context).loadSharedPreference_DistrictId();
        deptId = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();
        preVilageId = new SharedValues(context).loadSharedPreferences_vilageId();
        villageId = preVilageId;
        departments = (Spinner) findViewById(R.id.departments);
        prvebodyId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        lbTypeId = prvebodyId;
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // The order matters. getAllViews must run before setDTV and displayLogic, which touch
        // those views. setLbType must run before getListOfDept and setRecyclerView, which read
        // lbTypeId.
        getAllViews();
        setDTV();
        setLocalbodyList();
        setLbType();
        getListOfDept();

        setRecyclerView();
        // If the spinner reports its first item, "Select Office Level" matches no branch of
        // setLbType, so lbTypeId keeps its saved value.
        localbodytype.setOnItemSelectedListener(this);
        displayLogic();
    }


    /**
     * Fills the district, taluka and village header labels from saved preferences. The village
     * name comes from the same preference as villageName.
     */
    private void setDTV() {
        dName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName = new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();

        dTv.setText(" Dist : " + dName + "  ");
        tTv.setText(" Tal : " + tName + "  ");
        vTv.setText(" village : " + vName + "  ");

    }

    private void getListOfDept() {
        // An empty grade or the placeholder becomes "A", and the default is stored in Gradetype so
        // later calls reuse it.
        if (Gradetype.equals("") || Gradetype.equals("Select Grade")) {
            Gradetype = "A";
        }
        listOfDepartmentlist(lbTypeId, Gradetype);

    }

    private void setLocalbodyList() {
        ArrayList<String> typeList = new ArrayList<>();
        // These strings must match the literals compared in setLbType and displayLogic. Index 0 is
        // a placeholder that maps to no type id.
        typeList.add("Select Office Level");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");
        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(adapter);
    }

    private void getAllViews() {
        dTv = (TextView) findViewById(R.id.distTv);
        tTv = (TextView) findViewById(R.id.tlkTv);
        vTv = (TextView) findViewById(R.id.vilTv);

        selectdistrict_Spinner = (Spinner) findViewById(R.id.selectdistrict_Spinner);
        selectblockBody_Name_Spinner = (Spinner) findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner = (Spinner) findViewById(R.id.selectvillegeBody_Name_Spinner);

        blockBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.villegeBody_Name_LinearLayout_id);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);

        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);
    }

    /**
     * Both branches refresh the list. The toast only appears when the stored count for deptName is
     * zero.
     */
    public void onSelectedItem() {
        if (adapter.isDownloadedEmployeeAvailable(deptName) > 0) {
            setRecyclerView();
        } else {
            Toast.makeText(this, " No Record Found Pleas Donwload it...", Toast.LENGTH_SHORT).show();
            setRecyclerView();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.download:
                // For Zilla Parishad (10) or Panchayat Samiti (11) there is no village scope, so
                // the download is sent with villageId "NA".
                if (lbTypeId.equals("10") || lbTypeId.equals("11")) {
                    villageId = "NA";
                }
                lastServerId = adapter.getLastServerIdOfEmployee("GAD/GramPanchayat");
                // With nothing stored yet, the id starts at "0". Otherwise the stored id is
                // passed, for example "57", so the download continues from that record. Both
                // branches make the same call.
                if (lastServerId == null) {
                    lastServerId = "0";
                    new DownloadEmployees(this, context, handler, lastServerId, "GAD/GramPanchayat", council, distId, villageId, lbTypeId, "MyPanchayat").execute("");
                } else {
                    new DownloadEmployees(this, context, handler, lastServerId, "GAD/GramPanchayat", council, distId, villageId, lbTypeId, "MyPanchayat").execute("");

                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created on the main thread during construction, so it runs the download results there. Code
     * 1 means success and refreshes the list, 105 means nothing newer and 0 means failure. Any
     * other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, "Employees downloaded successfully", Toast.LENGTH_SHORT).show();
                setRecyclerView();
            } else if (msg.what == 105) {
                Toast.makeText(context, " No More Record Found...", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 0) {
                Toast.makeText(context, " Council information can not be downloaded \n There might be problem with server ", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void clear() {
        employeeList.clear();
    }

    /**
     * Loads the departments for the level and grade into the departments spinner. Duplicates are
     * dropped by a LinkedHashSet, which keeps first-seen order: ["Health","Water","Health"] gives
     * ["Health","Water"]. An empty result sets an empty adapter, and an exception is only logged
     * and leaves the spinner unchanged.
     */
    public void listOfDepartmentlist(String lbTypeId, String Gradetype) {

        ArrayList<String> list = new ArrayList<>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofDepartment(lbTypeId, Gradetype);
            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All three spinners share this listener, so the event is routed by the view id of the
        // spinner that fired it.
        switch (parent.getId()) {


            case R.id.localbodytype:
                // The new level is mapped to lbTypeId first. displayLogic then resets the scope
                // for it, the departments are reloaded for that type, and the list is re-queried.
                localBodyValue = parent.getItemAtPosition(position).toString();
                setLbType();

                displayLogic();
                getListOfDept();
                setRecyclerView();
                break;

            case R.id.selectblockBody_Name_Spinner:
                // Block entries have the form "id-name", for example "45-Haveli", which sets
                // council to "45". Each entry must contain a '-', because block[1] is read.
                String[] block = selectblockBody_Name_Spinner.getItemAtPosition(position).toString().split("-");
                council = block[0];
                String s = block[1];
                // Refills the village spinner for the chosen block. The list refresh uses the new
                // council with the previous villageId until a village selection fires.
                getVilageFromByTalukaId(council);
                setRecyclerView();

                break;
            case R.id.selectvillegeBody_Name_Spinner:
                String villageName = selectvillegeBody_Name_Spinner.getItemAtPosition(position).toString();
                // The village id is looked up by council and the displayed name, so council must
                // already match the chosen block.
                villageId = elecionMasterAdepter.getVilageId(council, villageName);
                setRecyclerView();
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Any other value, including the placeholder, leaves lbTypeId as it was.
     */
    private void setLbType() {
        if (localBodyValue.equals("Zilla Parishad")) {
            lbTypeId = "10";
        } else if (localBodyValue.equals("Panchayat Samiti")) {
            lbTypeId = "11";
        } else if (localBodyValue.equals("Gram Panchayat")) {
            lbTypeId = "12";
        }
    }

    /**
     * Sets the council and village scope and which selectors are visible, based on the user's
     * category and on the chosen level compared with the saved level prvebodyId. For example, an
     * officer saved at Zilla Parishad (10) who picks Gram Panchayat gets both the block and the
     * village selector.
     */
    private void displayLogic() {

        if (catagory.equals("Officer/Staff") || catagory.equals("ZP/PS/GP Member")) {
            // A Zilla Parishad view has no block or village scope, so both ids become "NA" and
            // both selectors are hidden.
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                // A user saved at district level picks a block: blocks of the saved district are
                // listed and the village selector stays hidden.
                if (prvebodyId.equals("10")) {
                    villageId = "NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);


                } else if (prvebodyId.equals("11")) {
                    // A user saved at block level sees only their own block, so council is
                    // restored and no selector is shown.
                    council = preCouncilId;
                    villageId = "NA";
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);


                } else if (prvebodyId.equals("12")) {
                    // A user saved at village level viewing the block gets their own council with
                    // no village. Selector visibility is not changed in this branch.
                    villageId = "NA";
                    council = preCouncilId;
                }

            } else if (localBodyValue.equals("Gram Panchayat")) {
                if (prvebodyId.equals("10")) {
                    // A district-level user browses both levels. Villages are loaded for whatever
                    // council is current, and they reload when a block is picked.
                    listTaluka_Id_With_Name(distId);
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);

                } else if (prvebodyId.equals("11")) {
                    // A block-level user is fixed to their own block and picks only a village. The
                    // block selector's visibility is not changed here.
                    council = preCouncilId;
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                } else if (prvebodyId.equals("12")) {
                    // A village-level user is fixed to their own village and council.
                    villageId = preVilageId;
                    council = preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);

                }
            } else if (localBodyValue.equals("Select Office Level")) {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        } else if (catagory.equals("Public/Citizen")) {
            // Citizens never get selectors. Their scope always comes from the saved ids, and
            // visibility is only changed for Zilla Parishad and the placeholder.
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                villageId = "NA";
                council = preCouncilId;
            } else if (localBodyValue.equals("Gram Panchayat")) {
                council = preCouncilId;
                villageId = preVilageId;
            } else if (localBodyValue.equals("Select Office Level")) {

                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the block spinner with the district's entries in "id-name" form, removing duplicates
     * in first-seen order as listOfDepartmentlist does.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> list = new ArrayList<>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofelectionNameblock(did);

            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getVilageFromByTalukaId(String block_Id) {
        // Unlike the block and department lists, village names are shown as returned, without
        // removing duplicates.
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(block_Id);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    /**
     * Re-queries the database with the current council, distId, villageId and lbTypeId and
     * installs a fresh adapter. Because the adapter is new on each call, its previousPosition
     * starts again at 0.
     */
    private void setRecyclerView() {
        employeeList.clear();
        employeeTables = adapter.getEmployeeOfCouncil("GAD/GramPanchayat", council, distId, villageId, lbTypeId);

        empRecyclerView = (RecyclerView) findViewById(R.id.empRecyclerView);
        empRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        empRecyclerView.setAdapter(new ShowEmployeAdapter(employeeTables));

    }

    /**
     * Binds rows straight from the list it is given, so a deletion removes the item from that same
     * list and the row count follows it.
     */
    private class ShowEmployeAdapter extends RecyclerView.Adapter<ShowEmployeAdapter.SamitiViewHolder> {
        ArrayList<EmployeeTable> epmDetatilsList;
        public int previousPosition = 0;

        public ShowEmployeAdapter(ArrayList<EmployeeTable> empDetatilsList) {
            this.epmDetatilsList = empDetatilsList;
        }

        @Override
        public SamitiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.emp_show_list, parent, false);
            SamitiViewHolder samitiViewHolder = new SamitiViewHolder(view);
            return samitiViewHolder;
        }

        @Override
        public void onBindViewHolder(final SamitiViewHolder holder, final int position) {
            holder.mobET.setText(epmDetatilsList.get(position).getMobileNo());
            holder.wardNo.setText(epmDetatilsList.get(position).getWardNo());
            holder.nameTv.setText(epmDetatilsList.get(position).getEmpname());
            holder.desigET.setText(epmDetatilsList.get(position).getDesg());
            holder.deptET.setText(epmDetatilsList.get(position).getDept());
            // The photo is decoded on every bind. A null result from stringToBitmap leaves the
            // image view empty.
            final Bitmap bitmap = stringToBitmap(epmDetatilsList.get(position).getImageString());
            holder.epmImg.setImageBitmap(bitmap);

            holder.mobLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position goes stale after an earlier row is removed
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // ACTION_CALL places the call directly, unlike ACTION_DIAL, which only opens
                    // the dialer.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + epmDetatilsList.get(currentPosition).getMobileNo()));
                    startActivity(callIntent);
                }
            });
            // Animation direction comes from comparing with the last bound position. Binding 5
            // after 4 animates as scrolling down, and binding 3 after 5 as scrolling up.
            if (position > previousPosition) { // We are scrolling DOWN
                Animator.animate(holder, true, "Landing");
            } else { // We are scrolling UP
                Animator.animate(holder, false, "Landing");
            }
            previousPosition = position;
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Asks for confirmation before deleting. The dialog cannot be dismissed by
                    // tapping outside it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmployeesAndStaff.this, android.app.AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The bound position goes stale after an earlier row is removed
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    // The entry's id selects the row in the "employeeofcouncils"
                                    // table.
                                    String employeeName = epmDetatilsList.get(currentPosition).getId();
                                    int rowCount = adapter.deleteRow("employeeofcouncils", employeeName);
                                    if (rowCount > 0) {
                                        Toast.makeText(EmployeesAndStaff.this, rowCount + " Item Deleted...", Toast.LENGTH_SHORT).show();
                                    }
                                    // The row is removed from the list and the view whether or not
                                    // deleteRow reported a deleted row.
                                    epmDetatilsList.remove(currentPosition);
                                    ShowEmployeAdapter.this.notifyItemRemoved(currentPosition);

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return epmDetatilsList.size();
        }

        public class SamitiViewHolder extends RecyclerView.ViewHolder {
            TextView nameTv, mobET, wardNo, desigET, deptET;
            LinearLayout mobLayout;
            LinearLayout mainLayout;
            ImageView epmImg;

            public SamitiViewHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.tv_name);
                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
                mobLayout = (LinearLayout) itemView.findViewById(R.id.mobLayout);
                epmImg = (ImageView) itemView.findViewById(R.id.empImg);
                mobET = (TextView) itemView.findViewById(R.id.et_mobNo);
                wardNo = (TextView) itemView.findViewById(R.id.et_wardNo);
                desigET = (TextView) itemView.findViewById(R.id.et_designation);
                deptET = (TextView) itemView.findViewById(R.id.et_dept);
                nameTv.setMovementMethod(new ScrollingMovementMethod());
            }
        }

        /**
         * Base64-decodes the stored string and decodes the bytes as an image. It returns null when
         * an exception is caught, and BitmapFactory also returns null for bytes it cannot decode.
         */
        public Bitmap stringToBitmap(String bitmapString) {
            Bitmap bm = null;
            try {
                byte[] encodeByte = Base64.decode(bitmapString, Base64.DEFAULT);
                bm = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            } catch (Exception e) {
                e.getMessage();
            }
            return bm;
        }
    }

    /**
     * Written by the dialog's send click and read later in onRequestPermissionsResult, which does
     * the actual send.
     */
    String mobile, msgBody;

    /**
     * Builds a dialog for messaging a Gram Sevak or Sarpanch/Member. Switching the radio choice
     * clears the typed number and changes the hint.
     */
    private void smsSendToWhome() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sms_dialog);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGrp);
        final RadioButton gramsevak = (RadioButton) dialog.findViewById(R.id.gramSevak);
        final RadioButton serpanch_member = (RadioButton) dialog.findViewById(R.id.sarpanch_member);
        final EditText mobNo = (EditText) dialog.findViewById(R.id.mobNo);
        Button sendBtn = (Button) dialog.findViewById(R.id.sendSms);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                int selectRdoBtn = radioGroup.getCheckedRadioButtonId();

                if (selectRdoBtn == gramsevak.getId()) {
                    mobNo.setText("");
                    mobNo.setHint("Enter GramSevak Mob No.");
                }
                if (selectRdoBtn == serpanch_member.getId()) {
                    mobNo.setText("");
                    mobNo.setHint("Enter Sarpanch/Member Mob No.");
                }
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mobile = mobNo.getText().toString();
                // The text is built at click time from the saved first name, last name and village
                // name.
                msgBody = "Myself '" + name + " " + lname + "' not getting proper information in \"My Panchayat\" app about '" + villageName + "' village. Please update our village info. Click download.example/app to download app.U can Get technical help from 9000000000 for app";
                try {
                    // The send click itself only asks for SEND_SMS, and only when it is not
                    // granted and no rationale is due. Sending is left to the permission callback.
                    if (ContextCompat.checkSelfPermission(EmployeesAndStaff.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(EmployeesAndStaff.this, Manifest.permission.SEND_SMS)) {

                            ActivityCompat.requestPermissions(EmployeesAndStaff.this, new String[]{Manifest.permission.SEND_SMS}, MY_PERMISSIONS_REQUEST_SEND_SMS);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        dialog.show();
    }

    /**
     * Request code used for the SEND_SMS request and matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // When the SEND_SMS request returns granted, sends the number and text stored by the last
        // send click. An empty number stops with a toast, and a denied or cancelled request shows
        // the failure toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_SEND_SMS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mobile == null || mobile.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SmsManager smsManager = SmsManager.getDefault();
                    // With null sent and delivery intents no result is reported back, so the "SMS
                    // sent." toast does not confirm delivery.
                    smsManager.sendTextMessage(mobile, null, msgBody, null, null);
                    Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(getApplicationContext(),
                            "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this screen and returns to the one below it.
        finish();
        return true;
    }

}
