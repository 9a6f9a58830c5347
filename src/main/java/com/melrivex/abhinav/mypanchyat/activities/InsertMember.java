/*
 * Records people against a samiti on the device, keeps them in a local database, lists them in an
 * on-screen table and sends pending ones to a server. onCreate loads session values from
 * SharedValues, fills the samiti spinner and shows the entry form only for some officer
 * designations. Submit validates the form, copies it into the shared memberTable and then inserts
 * it, or offers an update when that mobile number and samiti already exist. Tapping a table row
 * loads that record back into the form and swaps Submit for Update. Upload turns pending records
 * into an XML string for UploadSamiti, which reports back through handler. A photo from the camera
 * or gallery is scaled and kept as Base64 PNG in imageString.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.UploadSamiti;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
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

public class InsertMember extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    Spinner samities;
    Spinner desg;
    /**
     * Index 0 is a placeholder. validate rejects position 0, and setDesi maps a stored designation
     * back to its index in this array, so stored designation text must match these entries
     * exactly.
     */
    String[] desg_array = {"Select designation", "Chairman", "Vice-Chairman", "Member"};
    EditText name;
    EditText mob_No;
    EditText mobNo;
    ImageView profileImage;
    TextView allow;
    TextView dontAllow;
    /**
     * These are request codes for startActivityForResult. The pairs share the values 1889 and
     * 1888, and onActivityResult tests SELECT_FILE first and then REQUEST_CAMERA.
     */
    private static final int GALLERY_REQUEST = 1889;
    private static final int CAMERA_REQUEST = 1888;
    private static final int SELECT_FILE = 1889;
    private static final int REQUEST_CAMERA = 1888;
    Context context;
    String appRegMobNo;
    String strDevId;
    String strSimSerialNo;
    Button submit;
    Button upload;
    Button update;
    /**
     * Holds the Base64 PNG of the current photo. An empty string means no photo has been chosen;
     * clearData resets it to that, and setDataToInsertSamiti copies in whatever the stored record
     * holds, which may be null.
     */
    String imageString = "";
    /**
     * adapter and ezmcAdapter are two separate EzmcAdapter instances. adapter handles insert,
     * duplicate check, counts and listing, while ezmcAdapter handles the registered number,
     * updateSamiti and getDatabyMobNo.
     */
    EzmcAdapter adapter;
    EzmcAdapter ezmcAdapter;
    String userChoosenTask;
    CheckWiFiConnection checkWiFiConnection;
    ElecionMasterAdepter elecionMasterAdepter;
    ArrayList<String> list;
    /**
     * The "0" defaults are replaced in onCreate from shared preferences before
     * listOfDepartmentlist uses them as query keys.
     */
    String lbTypeId = "0";
    String Gradetype = "0";
    /**
     * One record object is reused across actions. setSamitiMemberData overwrites its fields before
     * insert or update, setDataToInsertSamiti replaces it with a loaded record, and a successful
     * Update swaps in a fresh instance.
     */
    MemberTable memberTable;
    LinearLayout table_Linear_layout;
    /**
     * Row click handlers index allMemberArrayList by row position. It must therefore be reloaded
     * together with the rows, which showDataInGrid does.
     */
    ArrayList<MemberTable> notUploadedRecordsList, allMemberArrayList;
    Bitmap photo;
    /**
     * validate writes its result here, so the value persists between calls until the next
     * validation.
     */
    boolean status;
    String villageId;
    String council;
    String desigName;
    String category;
    String desigId;
    TableLayout showDateInTable;
    TelephonyManager telephonyManager;
    String distId;
    String deptId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_member);
        activity = this;
        context = this;
        // Both database adapters must exist before getUserRegNo and the list and count queries
        // below run.
        adapter = new EzmcAdapter(context);
        elecionMasterAdepter = new ElecionMasterAdepter(this);
        ezmcAdapter = new EzmcAdapter(this);
        appRegMobNo = ezmcAdapter.getUserRegNo();

        showDateInTable = (TableLayout) findViewById(R.id.showDateInTable);
        allow = (TextView) findViewById(R.id.smtTextView);
        dontAllow = (TextView) findViewById(R.id.textView_2);
        samities = (Spinner) findViewById(R.id.samities);

        mob_No = (EditText) findViewById(R.id.mobNo);
        submit = (Button) findViewById(R.id.submit);
        upload = (Button) findViewById(R.id.uploadButton);
        update = (Button) findViewById(R.id.update);
        name = (EditText) findViewById(R.id.name);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        table_Linear_layout = (LinearLayout) findViewById(R.id.table_Linear_layout);

        memberTable = new MemberTable();
        desg = (Spinner) findViewById(R.id.designation);
        category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
        council = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        desigName = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigName();
        desigId = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        lbTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();
        // Runs after lbTypeId and Gradetype are read, because it passes them to the samiti query.
        listOfDepartmentlist(lbTypeId, Gradetype);
        deptId = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();

        // Fills strDevId and strSimSerialNo. Any failure leaves strDevId as "0".
        getDeviceDetails();
        mob_No.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The form appears only when category is "Officer/Staff" and desigId is "1", "208" or
        // "270". Every other user sees only the dontAllow message.
        if (category.equals("Officer/Staff") && (desigId.equals("1") || desigId.equals("208") || desigId.equals("270"))) {
            allow.setVisibility(View.VISIBLE);
            samities.setVisibility(View.VISIBLE);
            mob_No.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            desg.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);

            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayDialog();
                }
            });
            // The designation spinner gets its items only in this branch.
            ArrayAdapter desg_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, desg_array);
            desg_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            desg.setAdapter(desg_adapter);
            try {
                getNotUploadedRecordCount();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            dontAllow.setVisibility(View.VISIBLE);
        }

        // Runs whatever the branch, so the Upload label shows the pending count either way.
        try {
            getNotUploadedRecordCount();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //click listener
        submit.setOnClickListener(this);
        upload.setOnClickListener(this);
        update.setOnClickListener(this);

        // Builds the member table from every stored record, or hides it when none exist.
        showDataInGrid();

    }

    /**
     * Resets the visible form only. memberTable and the Update/Submit visibility are left as they
     * are, and the update branch of onClick resets those itself.
     */
    private void clearData() {
        samities.setSelection(0);
        mob_No.setText("");
        name.setText("");
        desg.setSelection(0);
        imageString = "";
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.images));
    }

    /**
     * Checks that the mobile number is non-empty, at least 10 characters and starts with 7, 8 or
     * 9, that the name is non-empty, and that a designation is chosen. For example, "9876543210"
     * passes, "6123456789" fails on the first digit and "98765" fails on length. Only a lower
     * length bound is checked, so 11 digits also pass.
     */
    private boolean validate() {

        int len = 0;
        String no = null;
        try {
            len = mob_No.getText().toString().length();
            // substring throws on empty text. The exception is caught, len stays 0 and no stays
            // null, but the empty-text branch below is taken first, so no is never read while
            // null.
            no = mob_No.getText().toString().substring(0, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (mob_No.getText().toString().equals("") || TextUtils.isEmpty(mob_No.getText().toString())) {
            mob_No.setError("Please insert valid mobile number. It should not be empty..");
            status = false;
        } else if (len >= 10 && (no.equals("7") || no.equals("8") || no.equals("9"))) {

            // The name is only checked once the number is valid, so a bad number hides a
            // missing-name error.
            if ((TextUtils.isEmpty(name.getText().toString()))) {
                name.setError("Please insert name of member");
                status = false;
            } else {
                status = true;
            }
        } else {
            mob_No.setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 degit");
            status = false;
        }

        // Runs after the number and name checks and can turn status false even when both pass.
        if (desg.getSelectedItemPosition() == 0) {
            Toast.makeText(context, "Please select Designation", Toast.LENGTH_LONG).show();
            status = false;
        }

        return status;
    }

    @SuppressLint("MissingPermission")
    private void getDeviceDetails() {
        try {
            telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            strDevId = telephonyManager.getDeviceId();
            strSimSerialNo = telephonyManager.getSimSerialNumber();
        } catch (Exception e) {
            strDevId = "0";
            e.printStackTrace();
        }
    }

    private void displayDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The camera permission is checked for the camera only. When it is not yet
                // granted, a request is issued and the camera opens once it is granted.
                if (options[item].equals("Take Photo")) {
                    // The choice is stored because the permission result arrives later in a
                    // separate callback, which reads it to decide whether to open the camera.
                    userChoosenTask = "Take Photo";
                    if (Utility.checkPermission(InsertMember.this))
                        cameraIntent();

                } else if (options[item].equals("Choose from Gallery")) {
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
        // Only the MY_CAMERA request with its first result granted reopens the camera. A denial
        // does nothing further.
        if (requestCode == Utility.MY_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("Take Photo".equals(userChoosenTask))
                cameraIntent();
        }
    }

    private void cameraIntent() {
        // No output URI is supplied, so the camera returns only a small thumbnail in the "data"
        // extra, which onCaptureImageResult reads.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets any app that can return an image reply. The chosen item's URI comes
        // back in data.getData().
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous photo and imageString are kept.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }

    }

    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If data was null or the bitmap could not be read, bm stays null and the previous photo
        // and imageString are kept.
        if (bm == null)
            return;
        // Scales the image to 200 by 200 before display and encoding, so the Base64 string stays
        // small whatever the source size.
        bm = resizeBitmap(bm);
        profileImage.setImageBitmap(bm);
        imageString = BitMapToString(bm);

    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The thumbnail is saved as JPEG at quality 90 to the external storage root, named by the
        // current time in milliseconds.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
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
        profileImage.setImageBitmap(thumbnail);
        imageString = BitMapToString(thumbnail);

    }

    /**
     * Encodes as PNG, which is lossless so the quality argument has no effect, and then as Base64
     * with DEFAULT flags, which adds line breaks. stringToBitmap decodes with the same flag. The
     * Base64 alphabet needs no XML escaping, so GenerateXML can embed it directly.
     */
    private String BitMapToString(Bitmap photo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }


    /**
     * A static helper, so the permission check does not depend on an activity instance's fields.
     */
    public static class Utility {

        public static final int MY_CAMERA = 123;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public static boolean checkPermission(Context context) {
            boolean status = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When Android says a rationale should be shown, the request is sent only if
                    // the user taps yes. Dismissing the cancelable dialog sends no request at all.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            android.Manifest.permission.CAMERA)) {

                        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("External storage permission is necessary");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA);
                            }
                        });
                        android.support.v7.app.AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA);
                    }
                    status = false;

                } else {
                    status = true;
                }
            }
            return status;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. CouncilInDepth is then started as a new activity instead
        // of being resumed from the back stack.
        super.onBackPressed();
        Intent intent = new Intent(context, CouncilInDepth.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.submit) {

            if (validate()) {
                setSamitiMemberData();
                try {
                    // An existing record is detected by mobile number plus samiti, and any
                    // non-zero result counts as a duplicate. The Update choice writes the
                    // memberTable just filled by setSamitiMemberData. Only the upload count is
                    // refreshed then, and the table and form are left unchanged.
                    if (adapter.isMembersAlreadyInserted(mob_No.getText().toString(), samities.getSelectedItem().toString()) != 0) {
                        String MemberReport = "                Member Report" + "\n" + "\n" + "\n" + "Member Already inserted on this Mobile Number Report." + "\n" + " Do you want to update it ?";
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(MemberReport)
                                .setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            int i = adapter.updateMember(memberTable);
                                            if (i > 0) {
                                                Toast.makeText(InsertMember.this, "Member updated Successfully..", Toast.LENGTH_SHORT).show();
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
                        // A positive row id means success. The count, table and form are then
                        // refreshed in that order.
                        long l = adapter.insertMember(memberTable);
                        if (l > 0) {
                            Toast.makeText(this, "Member inserted Successfully...", Toast.LENGTH_SHORT).show();
                            getNotUploadedRecordCount();
                            showDataInGrid();
                            clearData();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reachable after a row was loaded by setDataToInsertSamiti, which shows this button.
        // memberTable keeps the loaded mobile number, which is not reassigned here.
        if (v.getId() == R.id.update) {
            try {
                if (validate()) {
                    // The old samiti is captured before it is overwritten and passed as the lookup
                    // key, so a record can move to another samiti. For example, a record loaded
                    // under A and saved with B calls updateSamiti(record with B, "A").
                    String samiti = memberTable.getSamiti();
                    memberTable.setSamiti(samities.getSelectedItem().toString());
                    memberTable.setDesignation(desg.getSelectedItem().toString());
                    memberTable.setImageString(imageString);
                    memberTable.setName(name.getText().toString());

                    long l = ezmcAdapter.updateSamiti(memberTable, samiti);
                    if (l > 0) {
                        Toast.makeText(context, "Record update successfully...", Toast.LENGTH_SHORT).show();
                        getNotUploadedRecordCount();
                        showDataInGrid();
                        clearData();
                        memberTable = new MemberTable();
                        update.setVisibility(View.GONE);
                        submit.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, "Record is not update", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (v.getId() == R.id.uploadButton) {

            try {
                // Reads the records pending upload. An empty list stops here with a toast, and
                // otherwise a network check comes before any work.
                notUploadedRecordsList = adapter.getNotuploadedRecord("memberOfCouncil");

                if (notUploadedRecordsList.size() == 0) {
                    Toast.makeText(this, " No more record found to uploaded ", Toast.LENGTH_SHORT).show();
                } else {
                    checkWiFiConnection = new CheckWiFiConnection(this);
                    if (checkWiFiConnection.checkConnectivity()) {
                        String xmlString = GenerateXML(notUploadedRecordsList);
                        // UploadSamiti runs with handler, which receives the outcome as msg.what.
                        // The form is cleared right after the task starts, without waiting for
                        // that result.
                        new UploadSamiti(context, InsertMember.this, xmlString, handler).execute("");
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


    /**
     * Copies the form into memberTable. The place fields depend on lbTypeId: "10" sets both to
     * "NA", "11" keeps council and sets village to "NA", and "12" keeps both. Any other value
     * leaves whatever memberTable already held, because the object is reused. Status, server id
     * and record type always start at "0".
     */
    public void setSamitiMemberData() {
        memberTable.setSamiti(samities.getSelectedItem().toString());
        memberTable.setDesignation(desg.getSelectedItem().toString());
        memberTable.setMobileNo(mob_No.getText().toString());
        memberTable.setName(name.getText().toString());
        memberTable.setRefMoNo(appRegMobNo);
        memberTable.setImageString(imageString);
        if (lbTypeId.equals("10")) {
            memberTable.setVillageId("NA");
            memberTable.setCouncil("NA");

        } else if (lbTypeId.equals("11")) {
            memberTable.setCouncil(council);
            memberTable.setVillageId("NA");

        } else if (lbTypeId.equals("12")) {
            memberTable.setVillageId(villageId);
            memberTable.setCouncil(council);
        }
        memberTable.setDistId(distId);
        memberTable.setOfficeLevel(lbTypeId);
        memberTable.setStatus("0");
        memberTable.setServerId("0");
        memberTable.setRecordType("0");
        if (photo != null)
            photo.recycle();
    }

    public void getNotUploadedRecordCount() throws SQLException {
        // Sets the Upload label from the pending count. For example, a count of 3 gives
        // "Upload(3)" and 0 gives "Upload".
        int count = adapter.getAllNotuploadedRecord("memberOfCouncil");
        if (count > 0) {
            upload.setText("Upload" + "(" + count + ")");
        } else
            upload.setText("Upload");

    }


    /**
     * Wraps each record in a Table element under a SamitiMembersTable root, and leaves out any
     * field that is null. Ids, numbers and the Base64 image are written as they are. The device id
     * is re-read from shared preferences for every record, and the keyword and project name are
     * fixed text.
     */
    public String GenerateXML(ArrayList<MemberTable> notUploadedRecordsList) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n<SamitiMembersTable>\n");
        for (MemberTable mt : notUploadedRecordsList) {
            builder.append("<Table>\n");
            // free-text values are escaped so they cannot break the XML structure
            if (mt.getSamiti() != null) {
                builder.append("<Samiti>" + TextUtils.htmlEncode(mt.getSamiti()) + "</Samiti>\n");
            }
            if (mt.getMobileNo() != null) {
                builder.append("<MembMobNo>" + mt.getMobileNo() + "</MembMobNo>\n");
            }
            if (mt.getName() != null) {
                builder.append("<Name>" + TextUtils.htmlEncode(mt.getName()) + "</Name>\n");
            }
            if (mt.getDesignation() != null) {
                builder.append("<Designation>" + TextUtils.htmlEncode(mt.getDesignation()) + "</Designation>\n");
            }
            if (mt.getRefMoNo() != null) {
                builder.append("<RefMobileNo>" + mt.getRefMoNo() + "</RefMobileNo>\n");
            }
            if (mt.getImageString() != null) {
                builder.append("<ImageStr>" + mt.getImageString() + "</ImageStr>\n");
            }
            if (mt.getCouncil() != null) {
                builder.append("<Council>" + mt.getCouncil() + "</Council>\n");
            }
            if (mt.getDistId() != null) {
                builder.append("<distId>" + mt.getDistId() + "</distId>\n");
            }
            if (mt.getVillageId() != null) {
                builder.append("<villageId>" + mt.getVillageId() + "</villageId>\n");
            }
            if (mt.getOfficeLevel() != null) {
                builder.append("<officeLevel>" + mt.getOfficeLevel() + "</officeLevel>\n");
            }
            builder.append("<IEMINo>" + (new SharedValues(context)).loadSharedPreference_mobDeviceId() + "</IEMINo>\n");
            builder.append("<Keyword> Nagar Parishad</Keyword>\n");
            if (mt.getId() != null) {
                builder.append("<AppPK_Id>" + mt.getId() + "</AppPK_Id>\n");
            }
            builder.append("<ProjectName>MyPanchayat</ProjectName>\n");
            builder.append("</Table>\n");
        }
        builder.append("</SamitiMembersTable>");
        System.out.println("Generated XML is : ===> " + builder.toString());
        return builder.toString();
    }

    /**
     * Created during construction on the main thread, so the default constructor binds it to the
     * main Looper and the toasts run there. A what of 1 means success and any other value means
     * failure. Only the upload count is refreshed, not the table.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, "Member upoaded successfully", Toast.LENGTH_SHORT).show();
                try {
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "Member could not be Uploaded", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Loads samiti names for the given local body type and grade. The LinkedHashSet removes
     * duplicates but keeps first-seen order, so ["A","B","A"] becomes ["A","B"]. An empty result
     * gives an empty spinner. On an exception the spinner keeps its previous adapter.
     */
    public void listOfDepartmentlist(String lbTypeId, String Gradetype) {
        list = new ArrayList<>();
        try {
            list.clear();

            list = elecionMasterAdepter.listofDepartmentSamiti(lbTypeId, Gradetype);
            if (list.size() > 0) {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                this.samities.setAdapter(arrayAdapter);
            } else {
                List item = new ArrayList<>(new LinkedHashSet(list));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                this.samities.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch picks 200, so any non-null bitmap comes out 200 by 200 whatever its aspect
     * ratio. For example, a 400 by 800 image gets scale factors 0.5 and 0.25. A null input returns
     * null.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas();
        Bitmap resizedBitmap = null;

        if (bitmap != null) {
            final int h = bitmap.getHeight();
            final int w = bitmap.getWidth();
            int newWidth = 0;
            int newHeight = 0;
            if (h > w) {
                newWidth = newHeight = 200;
            }
            if (w > h) {
                newWidth = newHeight = 200;
            }
            if (h == w) {
                newWidth = newHeight = 200;
            }

            // create a matrix for the manipulation
            float scaleWidth = ((float) newWidth) / w;
            float scaleHeight = ((float) newHeight) / h;
            Matrix matrix = new Matrix();
            // resize the bit map
            matrix.preScale(scaleWidth, scaleHeight);

            // recreate the new Bitmap
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas.drawBitmap(resizedBitmap, matrix, paint);

        }
        return resizedBitmap;
    }


    private void showDataInGrid() {
        // Rebuilds the table from scratch, clearing it and then adding the header and every row.
        // This keeps row positions aligned with allMemberArrayList.
        allMemberArrayList = adapter.getAllMembers();
        if (allMemberArrayList.size() == 0) {
            table_Linear_layout.setVisibility(View.GONE);
        } else {
            table_Linear_layout.setVisibility(View.VISIBLE);
            showDateInTable.removeAllViews();
            setHeader();
            allRows();
        }
    }

    private void allRows() {
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.setMargins(0, 10, 0, 10);
        // Each row shows samiti, mobile number, name and designation, in the same column order as
        // setHeader.
        for (int i = 0; i < allMemberArrayList.size(); i++) {
            TableRow head_row = new TableRow(getApplicationContext());

            final TextView samitName = new TextView(this);
            final TextView mbmMobNo = new TextView(this);
            final TextView memName = new TextView(this);
            final TextView memDesig = new TextView(this);

            // The loop index is captured per row so its listeners find that row's record in
            // allMemberArrayList.
            final int finalI = i;
            samitName.setGravity(Gravity.CENTER);
            mbmMobNo.setGravity(Gravity.CENTER);
            memName.setGravity(Gravity.CENTER);
            memDesig.setGravity(Gravity.CENTER);

            samitName.setText(allMemberArrayList.get(i).getSamiti() + "\t");
            samitName.setTextColor(Color.BLACK);
            samitName.setTextSize(15);
            samitName.setTypeface(Typeface.SERIF, Typeface.BOLD);

            mbmMobNo.setText(allMemberArrayList.get(i).getMobileNo() + "\t");
            mbmMobNo.setTextColor(Color.BLACK);
            mbmMobNo.setTextSize(15);
            mbmMobNo.setMaxWidth(250);
            mbmMobNo.setTypeface(Typeface.SERIF, Typeface.BOLD);

            memName.setText(allMemberArrayList.get(i).getName() + "\t");
            memName.setTextColor(Color.BLACK);
            memName.setTextSize(15);
            memName.setMaxWidth(250);
            memName.setTypeface(Typeface.SERIF, Typeface.BOLD);

            memDesig.setText(allMemberArrayList.get(i).getDesignation() + "\t");
            memDesig.setTextColor(Color.BLACK);
            memDesig.setTextSize(15);
            memDesig.setMaxWidth(250);
            memDesig.setTypeface(Typeface.SERIF, Typeface.BOLD);

            head_row.addView(samitName, params);
            head_row.addView(mbmMobNo, params);
            head_row.addView(memName, params);
            head_row.addView(memDesig, params);
            head_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertMember.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Update this  " + allMemberArrayList.get(finalI).getMobileNo() + " number data ?");

                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Loads the chosen record into the form for editing and switches the
                            // form to Update mode.
                            setDataToInsertSamiti(finalI);

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    builder.show();

                }
            });
            head_row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertMember.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to Delete this  " + allMemberArrayList.get(finalI).getMobileNo() + " number data ?");

                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Toast.makeText(InsertMember.this, "Sorry you can't delete right now,work in progess...", Toast.LENGTH_SHORT).show();

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();

                        }
                    });
                    builder.show();
                    // Returning true consumes the long press, so the row's click listener does
                    // not also run when the finger lifts.
                    return true;
                }
            });
            showDateInTable.addView(head_row);
        }
    }

    /**
     * setMarginEnd needs API 17, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private void setHeader() {
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.setMarginEnd(30);

        TableRow h_row = new TableRow(this);
        h_row.setLayoutParams(new LinearLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));

        TextView samitiName = new TextView(this);
        TextView mobNo = new TextView(this);
        TextView name = new TextView(this);
        TextView desig = new TextView(this);

        samitiName.setText("Samiti");
        samitiName.setTextColor(Color.BLACK);
        samitiName.setTextSize(15);
        samitiName.setGravity(Gravity.CENTER);
        samitiName.setTypeface(Typeface.SERIF, Typeface.BOLD);

        mobNo.setText("Mob.No");
        mobNo.setTextColor(Color.BLACK);
        mobNo.setTextSize(15);
        mobNo.setGravity(Gravity.CENTER);
        mobNo.setTypeface(Typeface.SERIF, Typeface.BOLD);

        name.setText("Name");
        name.setTextColor(Color.BLACK);
        name.setTextSize(15);
        name.setGravity(Gravity.CENTER);
        name.setTypeface(Typeface.SERIF, Typeface.BOLD);

        desig.setText("Designation");
        desig.setTextColor(Color.BLACK);
        desig.setTextSize(15);
        desig.setGravity(Gravity.CENTER);
        desig.setTypeface(Typeface.SERIF, Typeface.BOLD);

        h_row.addView(samitiName, params);
        h_row.addView(mobNo, params);
        h_row.addView(name, params);
        h_row.addView(desig, params);
        showDateInTable.addView(h_row);

    }

    /**
     * Reloads the full record by mobile number and samiti through ezmcAdapter, because the list
     * entry may not carry every field. It then fills the form and shows Update in place of Submit,
     * and a missing or empty image falls back to the placeholder drawable.
     */
    private void setDataToInsertSamiti(int finalI) {
        memberTable = ezmcAdapter.getDatabyMobNo(allMemberArrayList.get(finalI).getMobileNo(), allMemberArrayList.get(finalI).getSamiti());
        setSamiti(memberTable.getSamiti());
        setDesi(memberTable.getDesignation());
        mob_No.setText(memberTable.getMobileNo());
        name.setText(memberTable.getName());
        imageString = memberTable.getImageString();
        if(imageString!=null && !imageString.equals("")) {
            profileImage.setImageBitmap(stringToBitmap(imageString));
        }else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.images));
        }
        update.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
    }

    /**
     * A linear search by exact text. With no match the spinner keeps its current selection.
     */
    private void setDesi(String designation) {
        for (int i = 0; i <desg_array.length ; i++) {
            if(desg_array[i].toString().equals(designation))
            {
                desg.setSelection(i);
                break;
            }
        }

    }

    /**
     * Rebuilding the adapter resets the selection to the first item, so if no entry matches, the
     * first samiti stays selected.
     */
    private void setSamiti(String samiti) {
        listOfDepartmentlist(lbTypeId, Gradetype);
        // Positions are taken from the spinner's own items, which are the de-duplicated copy.
        for (int i = 0; i < samities.getCount(); i++) {
            if(samities.getItemAtPosition(i).toString().equals(samiti))
            {
                samities.setSelection(i);
                break;

            }
        }

    }

    /**
     * Base64.decode throws on malformed input, which yields null here, and decodeByteArray also
     * returns null for bytes that are not an image. setImageBitmap with null leaves the view
     * empty.
     */
    public Bitmap stringToBitmap(String imageString) {
        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            bitmap = null;
        }
        return bitmap;
    }

}
