/*
 * Lets a user write a complaint with a subject, department, office level and an optional photo,
 * keeps it in a local database, and later sends every pending complaint to a web service. onCreate
 * loads the saved profile values, binds the views, fills the level spinner and shows how many
 * complaints are still pending. Picking a level sets the office level id, shows or hides the block
 * and village rows, and reloads the department list; picking a block or village changes the
 * council and village ids. Submit copies the form into one shared ComplaintsTable object, then
 * either inserts it or updates a matching row. Upload turns the pending rows into one XML string
 * and passes it to InsertComplaint; its handler reports the result and, on success, sends a
 * notification request naming the member list fetched at click time.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.InsertComplaint;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.ApplicationController;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own click and spinner listener, so onClick and onItemSelected tell sources
 * apart by view id.
 */
public class Complaints extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    LinearLayout getPiclayout, blockBody_Name_LinearLayout_id, localBody_Name_LinearLayout_id, villegeBody_Name_LinearLayout_id;
    Button submit, upload;
    EditText complaint, subject;
    ImageView profileImage;
    Spinner departments, localbodytype, selectblockBody_Name_Spinner, selectvillegeBody_Name_Spinner;
    /**
     * Falls back to "A" when the stored grade is empty or still the placeholder; it is sent with
     * lbTypeId to pick the department list.
     */
    String Gradetype;
    String mobNo;
    /**
     * The pre* and prve* values keep what was loaded from preferences. localBodyValue, council,
     * villageId and lbTypeId start as copies but are overwritten by spinner picks and
     * displayLogic, and setComplaint reads these working copies.
     */
    String localBodyValue, preCouncilId, prvebodyId, lbname, dName, tName, vName, council, distId, preVilageId, villageId, lbTypeId, category;
    CheckWiFiConnection checkWiFiConnection;
    ElecionMasterAdepter elecionMasterAdepter;
    TextView dTv, tTv, vTv;
    /**
     * Base64 PNG of the last photo picked; null until a photo is chosen and set back to null by
     * clearData.
     */
    String imageString;
    String appMobNo;
    /**
     * Holds the result of the last validate call.
     */
    boolean status;

    EzmcAdapter adapter;
    Context context;
    /**
     * One instance is reused for every submit, so each setComplaint overwrites the fields used by
     * the insert or by the Update dialog.
     */
    ComplaintsTable complaintsTable;

    /**
     * Filled from the local database each time Upload is pressed.
     */
    ArrayList<ComplaintsTable> notUploadedRecordsList;

    /**
     * Kept in a field because the handler reads it after the upload finishes, to address the
     * notification.
     */
    String listOfMemberOrGramsevak, userName;

    /**
     * Holds the camera permission check and the request code its answer comes back under.
     */
    public static class Utility {

        public static final int MY_CAMERA = 123;

        /**
         * Returns true only when the camera permission is already held, or on SDKs below Jelly
         * Bean. Otherwise it starts a permission request and returns false, so the caller must
         * wait for onRequestPermissionsResult with MY_CAMERA before opening the camera.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public static boolean checkPermission(final Context context) {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the system asks for a rationale, the request is sent only after the
                    // user taps the positive button; cancelling the dialog sends no request at
                    // all.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("External storage permission is necessary");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_CAMERA);
                            }
                        });
                        android.support.v7.app.AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_CAMERA);
                    }
                    // False is returned even though a request may now be pending; the answer comes
                    // back later through the activity callback.
                    return false;
                } else {
                    return true;
                }

            } else {
                return true;
            }
        }
    }

    /**
     * Request codes that tell camera results from gallery results in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;
    /**
     * Remembers the chosen dialog item so the permission callback knows whether to open the camera
     * once access is granted.
     */
    String userChoosenTask;


    /**
     * The order matters: preferences are loaded before views are bound, setDTV needs the TextViews
     * found by getAllViews, and the level spinner gets its adapter last because a selection
     * callback runs displayLogic, which reads category and prvebodyId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables is handled by onSupportNavigateUp, which closes the screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Complaints");
        context = this;
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        checkWiFiConnection = new CheckWiFiConnection(context);
        adapter = new EzmcAdapter(context);
        complaintsTable = new ComplaintsTable();

        // The registration number read from the local database is quoted as the sender number in
        // the notification message.
        appMobNo = adapter.getUserRegNo(); //Mobile # using for Notification Reg.No


        getAllSharedValue();
        getAllViews();
        setDTV();
        setLbTypeSpinner();
        try {
            // Shows the pending count on the Upload button when the screen opens; a database error
            // only prints a stack trace.
            getNotUploadedRecordCount();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each value gets its own SharedValues instance. The name is the first and last name joined
     * with one space.
     */
    private void getAllSharedValue() {
        mobNo = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        userName = new SharedValues(getApplicationContext()).loadSharedPreferences_name() + " " + new SharedValues(getApplicationContext()).loadSharedPreferences_last_name();

        lbname = new SharedValues(context).loadSharedPreferences_LocalBodyTypeName();
        localBodyValue = lbname;
        preCouncilId = new SharedValues(context).loadSharedPreference_CouncilId();
        council = preCouncilId;
        distId = new SharedValues(context).loadSharedPreference_DistrictId();
        preVilageId = new SharedValues(context).loadSharedPreferences_vilageId();
        villageId = preVilageId;
        prvebodyId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        lbTypeId = prvebodyId;
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // For example, a stored grade of "" or "Select Grade" becomes "A".
        if (Gradetype.equals("") || Gradetype.equals("Select Grade")) {
            Gradetype = "A";
        }

    }

    /**
     * Fills the three header labels with the district, taluka and village names saved in
     * preferences.
     */
    private void setDTV() {
        dName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName = new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : " + dName + "  ");
        tTv.setText(" Tal : " + tName + "  ");
        vTv.setText(" village : " + vName + "  ");
    }

    /**
     * Binds every view and registers this activity as the listener for the three spinners, the
     * department spinner, both buttons and the photo area.
     */
    private void getAllViews() {
        dTv = (TextView) findViewById(R.id.distTv);
        tTv = (TextView) findViewById(R.id.tlkTv);
        vTv = (TextView) findViewById(R.id.vilTv);

        getPiclayout = (LinearLayout) findViewById(R.id.getPiclayout);
        complaint = (EditText) findViewById(R.id.complaints_send);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        subject = (EditText) findViewById(R.id.subject);
        submit = (Button) findViewById(R.id.submit);
        upload = (Button) findViewById(R.id.uploadButton);
        departments = (Spinner) findViewById(R.id.department);
        localbodytype = (Spinner) findViewById(R.id.localbodytype);
        selectblockBody_Name_Spinner = (Spinner) findViewById(R.id.selectblockBody_Name_Spinner);
        selectvillegeBody_Name_Spinner = (Spinner) findViewById(R.id.selectvillegeBody_Name_Spinner);


        blockBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.blockBody_Name_LinearLayout_id);
        localBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.localBody_Name_LinearLayout_id);
        villegeBody_Name_LinearLayout_id = (LinearLayout) findViewById(R.id.villegeBody_Name_LinearLayout_id);


        localbodytype.setOnItemSelectedListener(this);
        selectvillegeBody_Name_Spinner.setOnItemSelectedListener(this);
        selectblockBody_Name_Spinner.setOnItemSelectedListener(this);

        departments.setOnItemSelectedListener(this);
        submit.setOnClickListener(this);
        upload.setOnClickListener(this);
        getPiclayout.setOnClickListener(this);
    }

    /**
     * These labels must match the strings compared in setLbType and displayLogic. Position 0 is a
     * placeholder that setLbType does not map, so lbTypeId keeps its earlier value.
     */
    private void setLbTypeSpinner() {
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("Select Level For Complaints");
        typeList.add("Zilla Parishad");
        typeList.add("Panchayat Samiti");

        typeList.add("Gram Panchayat");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typeList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        localbodytype.setAdapter(adapter);
    }

    /**
     * Copies the form and the current working ids into complaintsTable. Status, server id and
     * record type are set to "0" on every call, so an updated record gets these values again.
     */
    public void setComplaint() {

        complaintsTable.setComplaint(complaint.getText().toString());
        complaintsTable.setMobNo(mobNo);
        // getSelectedItem is non-null here only because onClick runs validate first, and validate
        // rejects a null department.
        complaintsTable.setDepartment(departments.getSelectedItem().toString());

        complaintsTable.setCouncil(council);
        complaintsTable.setDistId(distId);
        complaintsTable.setOfficeLevel(lbTypeId);
        complaintsTable.setVillageId(villageId);
        complaintsTable.setImage(imageString);
        complaintsTable.setSubject(subject.getText().toString());
        complaintsTable.setRole(category);
        complaintsTable.setComplainantName(userName);

        complaintsTable.setStatus("0");
        complaintsTable.setServerid("0");
        complaintsTable.setRecordtype("0");

    }

    /**
     * Items are matched by their text, so the labels in options and in the comparisons below must
     * stay the same.
     */
    private void displayDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    // If the permission is missing, the camera opens later from
                    // onRequestPermissionsResult.
                    if (Utility.checkPermission(Complaints.this)) {
                        cameraIntent();
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    // The gallery needs no camera permission.
                    userChoosenTask = "Choose from Gallery";
                    galleryIntent();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only CAMERA is ever requested under MY_CAMERA.
        if (requestCode == Utility.MY_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("Take Photo".equals(userChoosenTask))
                cameraIntent();
        }
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous photo and imageString stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    /**
     * Decodes the picked image from its content URI. A null intent or an IOException leaves bm
     * null, and the method returns with no change.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bm == null)
            return;
        // The image is shrunk before encoding so the Base64 string sent in the XML stays small.
        bm = resizeBitmap(bm);
        profileImage.setVisibility(View.VISIBLE);
        profileImage.setImageBitmap(bm);
        imageString = BitMapToString(bm);
    }

    /**
     * Reads the small bitmap the camera app returns in the "data" extra, saves a JPEG copy at
     * quality 90 to external storage under a name built from the current time in milliseconds,
     * then previews and encodes a resized copy.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        // A write failure is only printed; the preview and imageString are still updated from the
        // thumbnail.
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        thumbnail = resizeBitmap(thumbnail);
        profileImage.setVisibility(View.VISIBLE);
        profileImage.setImageBitmap(thumbnail);
        imageString = BitMapToString(thumbnail);
    }

    /**
     * The three id checks are separate ifs, and only the block that matches the clicked view does
     * anything.
     */
    @Override
    public void onClick(View v) {
        // validate runs first and short-circuits, so an invalid form never reaches setComplaint.
        if (v.getId() == R.id.submit && validate()) {
            setComplaint();
            // A positive count for the same image and subject counts as a duplicate: the user is
            // asked whether to update the stored row instead of adding a new one.
            if (adapter.isComplaintAlredayAdded(complaintsTable.getImage(), complaintsTable.getSubject()) > 0) {
                String ScheduleReport = "\t\t\t\t\t\t\t\t\t\t\tComplaint Report\n\n" +
                        "\nThis type of complaint is already added by you...\n Do you want to update it ? ";


                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(ScheduleReport)
                        .setCancelable(false)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Updates with the same complaintsTable that was filled just
                                    // before the dialog opened; a positive row count means
                                    // success.
                                    int i = adapter.updateComplaints(complaintsTable);
                                    if (i > 0) {
                                        Toast.makeText(Complaints.this, " Complaint updated Successfully..", Toast.LENGTH_SHORT).show();
                                        // Refreshes the pending count on the Upload button after
                                        // the change.
                                        getNotUploadedRecordCount();
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();


            } else {
                // A positive row id means the insert worked. The form is not cleared here;
                // clearData runs only after an upload starts.
                long i = adapter.insertComplaints(complaintsTable);
                if (i>0) {
                    Toast.makeText(this, "Complaint inserted Successfully...", Toast.LENGTH_SHORT).show();
                    try {
                        getNotUploadedRecordCount();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A notification target list is needed before uploading; if none is stored, the user is
        // offered the member download screen instead.
        if (v.getId() == R.id.uploadButton) {
            //Get list of members to notify
            listOfMemberOrGramsevak = adapter.getListOfMember(distId, preCouncilId, preVilageId);
            if (listOfMemberOrGramsevak == null || listOfMemberOrGramsevak.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
                builder.setMessage("Members list not present in your mobile. Please download member first..!")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(Complaints.this, MembersOfCouncil.class));
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                try {
                    // An empty pending list only shows a toast; nothing is sent.
                    notUploadedRecordsList = adapter.getNotuploadedRecord("complaints");
                    if (notUploadedRecordsList.size() == 0) {
                        Toast.makeText(this, " No more record found to uploaded ", Toast.LENGTH_SHORT).show();
                    } else {
                        checkWiFiConnection = new CheckWiFiConnection(this);
                        // With no connection, noNetwork is called and the pending rows stay as
                        // they are for a later try.
                        if (checkWiFiConnection.checkConnectivity()) {
                            String xmlString = GenerateXML(notUploadedRecordsList);
                            // InsertComplaint gets the handler below and reports its result
                            // through it as a Message.
                            new InsertComplaint(context, Complaints.this, xmlString, handler).execute("");
                            // The form is cleared as soon as the upload starts, without waiting
                            // for the handler's result.
                            clearData();
                        } else {
                            checkWiFiConnection.noNetwork();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        if (v.getId() == R.id.getPiclayout) {
            displayDialog();
        }
    }

    /**
     * Created as a field of the activity, so it is bound to the main thread and can show toasts
     * and update the button. A what of 1 means success; any other value is treated as failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, "Your complaint uploaded successfully", Toast.LENGTH_SHORT).show();
                try {
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Notifies the members fetched when Upload was pressed, passed as they were
                // stored.
                notificationWSforMember(listOfMemberOrGramsevak);
            } else
                Toast.makeText(context, "Your complaint can not be inserted", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Wraps one <Table> element per record inside <ComplaintsTable>. Null fields are left out,
     * except ImageStr, which is always written. For example, a subject of "A & B" is written as
     * <Subject>A &amp; B</Subject>; the other values go in unescaped.
     */
    public String GenerateXML(ArrayList<ComplaintsTable> notUploadedRecordsList) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n<ComplaintsTable>\n");
        for (ComplaintsTable ct : notUploadedRecordsList) {
            builder.append("<Table>\n");
            if (ct.getDepartment() != null)
                builder.append("<Department>" + ct.getDepartment() + "</Department>\n");
            if (ct.getMobNo() != null)
                builder.append("<MobileNo>" + ct.getMobNo() + "</MobileNo>\n");
            // User-typed text is escaped so it cannot break the XML
            if (ct.getComplaint() != null)
                builder.append("<Complaints>" + TextUtils.htmlEncode(ct.getComplaint()) + "</Complaints>\n");
            if (ct.getSubject() != null)
                builder.append("<Subject>" + TextUtils.htmlEncode(ct.getSubject()) + "</Subject>\n");
            if (ct.getRole() != null)
                builder.append("<Role>" + ct.getRole() + "</Role>\n");
            if (ct.getImage() != null)
                builder.append("<ImageStr>" + ct.getImage() + "</ImageStr>\n");
            else {
                // A record with no image gets "0", and that value is also written back into the
                // record object itself.
                ct.setImage("0");
                builder.append("<ImageStr>" + ct.getImage() + "</ImageStr>\n");
            }
            if (ct.getCouncil() != null)
                builder.append("<Council>" + ct.getCouncil() + "</Council>\n");
            if (ct.getDistId() != null)
                builder.append("<District>" + ct.getDistId() + "</District>\n");
            if (ct.getVillageId() != null)
                builder.append("<villageId>" + ct.getVillageId() + "</villageId>\n");
            if (ct.getOfficeLevel() != null)
                builder.append("<officeLevel>" + ct.getOfficeLevel() + "</officeLevel>\n");


            if (ct.getId() != null)
                builder.append("<AppPK_Id>" + ct.getId() + "</AppPK_Id>\n");
            // Every <Table> ends with the same fixed project name and Status1 value, whatever the
            // record holds.
            builder.append("<ProjectName>MyPanchayat</ProjectName>\n");
            builder.append("<Status1>46</Status1>\n");
            builder.append("</Table>\n");
        }
        builder.append("</ComplaintsTable>");
        // The whole XML, including any Base64 image, is printed to standard output.
        System.out.println("Generated XML is : ===> " + builder.toString());
        return builder.toString();
    }

    /**
     * Dispatches by spinner id; selections from the department spinner match no case and are read
     * later in setComplaint.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.localbodytype: {
                // setLbType must run before displayLogic and the department reload, because both
                // use the lbTypeId it sets.
                localBodyValue = adapterView.getItemAtPosition(i).toString();
                setLbType();
                displayLogic();
                listOfDepartmentlist(lbTypeId, Gradetype);
                break;
            }
            case R.id.selectblockBody_Name_Spinner: {
                String block = selectblockBody_Name_Spinner.getItemAtPosition(i).toString();
                // Block entries are read as "id-name", so "45-East" sets council to "45". Index 1
                // must exist, so every entry needs at least one '-'.
                String bData[] = block.split("-");
                council = bData[0];
                String blockSuffix = bData[1];
                // Reloading the village spinner with a new adapter triggers a new village pick,
                // which resets villageId for this council.
                getVilageFromByTalukaId(council);
                break;
            }
            case R.id.selectvillegeBody_Name_Spinner: {
                String villageName = selectvillegeBody_Name_Spinner.getItemAtPosition(i).toString();
                // Looks up the id by village name within the current council, so the council must
                // be set before a village is picked.
                villageId = elecionMasterAdepter.getVilageId(council, villageName);
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Fills the village spinner with the villages of the given block or council id, replacing any
     * earlier list and selection.
     */
    private void getVilageFromByTalukaId(String blockId) {
        ArrayList<String> vilagelist = elecionMasterAdepter.getVilageList(blockId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, vilagelist);
        selectvillegeBody_Name_Spinner.setAdapter(arrayAdapter);
    }

    /**
     * The LinkedHashSet drops duplicates and keeps first-seen order, so [Health, Water, Health]
     * shows as [Health, Water]. Any exception is only printed, and the spinner keeps its old
     * adapter.
     */
    public void listOfDepartmentlist(String lbTypeId, String Gradetype) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofDepartmentSamiti(lbTypeId, Gradetype);
            if (list.size() > 0) {
                Set<String> hs = new LinkedHashSet<>();
                hs.addAll(list);
                List item = new ArrayList(hs);
                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter2);
            } else {
                Set<String> hs = new LinkedHashSet<>();
                hs.addAll(list);
                List item = new ArrayList(hs);
                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                departments.setAdapter(arrayAdapter2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the blocks for a district into the block spinner, with duplicates removed in
     * first-seen order; its entries must follow the "id-name" form that onItemSelected splits.
     */
    private void listTaluka_Id_With_Name(String did) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            list.clear();
            list = elecionMasterAdepter.listofelectionNameblock(did);
            if (list.size() > 0) {
                Set<String> hs = new LinkedHashSet<>();
                hs.addAll(list);
                List item = new ArrayList(hs);
                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter2);
            } else {
                Set<String> hs = new LinkedHashSet<>();
                hs.addAll(list);
                List item = new ArrayList(hs);
                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                selectblockBody_Name_Spinner.setAdapter(arrayAdapter2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT breaks the output
     * into lines, and those line breaks are kept inside the ImageStr element.
     */
    private String BitMapToString(Bitmap photo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String temp = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return temp;
    }

    /**
     * Clears only the text fields and the photo; the level, block, village and department picks
     * stay as they are.
     */
    public void clearData() {
        complaint.setText("");
        subject.setText("");
        profileImage.setVisibility(View.GONE);
        imageString = null;
    }

    /**
     * Checks the complaint text, then the subject, then the department, and marks only the first
     * failure found.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(complaint.getText().toString())) {
            complaint.setError("Please insert your complaint");
            status = false;
        } else if (TextUtils.isEmpty(subject.getText().toString())) {
            subject.setError("Please insert subject for your complaint");
            status = false;
        } else if (departments.getSelectedItem() == null) {
            Toast.makeText(this, "Please Select Department", Toast.LENGTH_SHORT).show();
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    /**
     * A count of 3 shows as "Upload(3)"; a count of zero or less shows plain "Upload".
     */
    public void getNotUploadedRecordCount() throws SQLException {
        int count = adapter.getAllNotuploadedRecord("complaints");
        if (count > 0) {
            upload.setText("Upload(" + count + ")");
        } else {
            upload.setText("Upload");
        }
    }

    /**
     * Maps the level label to its office level id. The placeholder label matches nothing and
     * leaves lbTypeId unchanged.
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
     * What the row shows depends on the user's category and on their own level id prvebodyId. For
     * example, an officer with prvebodyId "10" who picks Gram Panchayat gets the district's blocks
     * and the villages of the current council, with both rows shown. A category that matches
     * neither branch changes nothing.
     */
    private void displayLogic() {
        if (category.equals("Officer/Staff") || category.equals("ZP/PS/GP Member")) {
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                if (prvebodyId.equals("10")) {
                    villageId = "NA";
                    listTaluka_Id_With_Name(distId);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE); /*block*/
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                } else if (prvebodyId.equals("11")) {
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE); /*block*/
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);


                } else if (prvebodyId.equals("12")) {
                    council = preCouncilId;
                }
            } else if (localBodyValue.equals("Gram Panchayat")) {
                if (prvebodyId.equals("10")) {
                    listTaluka_Id_With_Name(distId);
                    // Uses council as it is at this moment; it is replaced once a block is picked
                    // and onItemSelected splits the entry.
                    getVilageFromByTalukaId(council);
                    blockBody_Name_LinearLayout_id.setVisibility(View.VISIBLE); /*block*/
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);


                } else if (prvebodyId.equals("11")) {
                    getVilageFromByTalukaId(council);
                    villegeBody_Name_LinearLayout_id.setVisibility(View.VISIBLE);
                } else if (prvebodyId.equals("12")) {
                    council = preCouncilId;
                    blockBody_Name_LinearLayout_id.setVisibility(View.GONE); /*block*/
                    villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
                }
            } else if (localBodyValue.equals("Select Level For Complaints")) {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE); /*block*/
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }

        } else if (category.equals("Public/Citizen")) {
            // For citizens, a Zilla Parishad complaint carries "NA" for both village and council,
            // while Gram Panchayat falls back to the village saved in the profile.
            if (localBodyValue.equals("Zilla Parishad")) {
                villageId = "NA";
                council = "NA";
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            } else if (localBodyValue.equals("Panchayat Samiti")) {
                villageId = "NA";
                council = preCouncilId;
            } else if (localBodyValue.equals("Gram Panchayat")) {
                villageId = preVilageId;
            } else if (localBodyValue.equals("Select Level For Complaints")) {
                blockBody_Name_LinearLayout_id.setVisibility(View.GONE);
                villegeBody_Name_LinearLayout_id.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Scales any bitmap to exactly 300 by 300 and ignores its aspect ratio: a 600x400 input uses
     * scales 0.5 and 0.75. A null input returns null.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {

        Canvas canvas = new Canvas();
        Bitmap resizedBitmap = null;
        int bitmapWidth = 300, bitmapHeight = 300;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (h > w) {
                bitmapWidth = 300;
                bitmapHeight = 300;
            }
            if (w > h) {
                bitmapWidth = 300;
                bitmapHeight = 300;
            }
            if (h == w) {
                bitmapWidth = 300;
                bitmapHeight = 300;
            }
            float scaleWidth = (float) bitmapWidth / w;
            float scaleHeight = (float) bitmapHeight / h;
            Matrix matrix = new Matrix();
            matrix.preScale(scaleWidth, scaleHeight);

            // Filtering is on, so the scaled pixels are smoothed rather than picked by nearest
            // neighbour.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas.drawBitmap(resizedBitmap, matrix, paint);
        }
        return resizedBitmap;
    }

    /**
     * Builds a message naming the user and the registration number, URL-encodes it, and sends a
     * GET through the shared Volley request queue. The member list is inserted into the query
     * string exactly as stored.
     */
    private void notificationWSforMember(String mobList) {
        String notificationMSg = " Complaint's has been raised from " + userName + " from " + appMobNo + " Mob.No kindly check in Mypanchayat app";
        notificationMSg = Uri.encode(notificationMSg);
        final String url = "http://notify.example/NotifyService.svc/SendNotificationFCMNew?userMobileNo=" + mobList +
                "&msg=" + notificationMSg;
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        // The progress dialog is dismissed in both the success and the error callback, so it never
        // stays on screen after a reply.
        pDialog.show();

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // A success toast appears only when the reply text contains "106"; any
                        // other reply just closes the dialog.
                        if (response.contains("106")) {
                            Toast.makeText(context, "Message Send to Respected Member", Toast.LENGTH_SHORT).show();
                        }
                        pDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }
                });

        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Closes the activity when the up arrow is pressed, and returning true marks the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }
}
