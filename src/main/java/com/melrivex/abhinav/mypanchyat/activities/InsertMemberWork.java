/*
 * Lets a member record a piece of work (heading, details and an optional photo) in a local
 * database through EzmcAdapter, then send every pending row to a server as one XML string.
 * onCreate reads the user's category and location ids from SharedValues, and hideOrDisplayView
 * shows the form only for the member category. Submit copies the form into the shared
 * memberWorkBean and either inserts it or, after a confirmation, updates the row with the same
 * heading. Upload builds XML from the pending rows and passes it to UploadMemberWork, together
 * with a Handler that reports the outcome. Photos come from the camera or gallery, are scaled to
 * 600 by 600 and kept as a Base64 string in workImgString until the next submit.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.UploadMemberWork;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public class InsertMemberWork extends AppCompatActivity implements View.OnClickListener {

    Context context;
    LinearLayout getPiclayout;
    TextView dontAllow, allow;
    EditText workHeading, workDetails;
    ImageView workImage;
    Button submit, upload;
    EzmcAdapter adapter;
    MemberWorkBean memberWorkBean;
    /**
     * Holds the last result of validate(); every call overwrites it, so read the result through
     * the return value.
     */
    boolean status;
    /**
     * These are loaded once in onCreate and copied into each record by setMemberworkData, so a
     * change in SharedValues only takes effect when the activity is created again.
     */
    String category, wardNo, tlkId, villageId, lbtype, distId;
    CheckWiFiConnection checkWiFiConnection;
    ArrayList<MemberWorkBean> notUploadedRecordsList;
    /**
     * Base64 of the current picture, or null when none has been picked; setMemberworkData stores
     * it as it is and clearData resets it to null.
     */
    String workImgString = null;
    Bitmap photo;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell a camera
     * capture from a gallery pick; they must differ from each other and from Utility.MY_CAMERA.
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;
    /**
     * Remembers the dialog choice so that onRequestPermissionsResult can still open the camera
     * when permission is granted after the dialog has closed.
     */
    String userChoosenTask;

    /**
     * getViewId must run before hideOrDisplayView and getNotUploadedRecordCount, because both of
     * them use the views it looks up. An empty village id is replaced by NA, so a record built
     * from it carries NA instead of an empty string. The pending count is read here so the Upload
     * label shows the waiting rows at once; an SQLException only leaves the default label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_member_work);

        context = this;
        adapter = new EzmcAdapter(context);
        memberWorkBean = new MemberWorkBean();

        //Load saved category and location values
        category = new SharedValues(context).loadSharedPreferences_Category();
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        tlkId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        if (villageId.equals("")){
        villageId="NA";
        }
        lbtype = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
        wardNo = new SharedValues(context).loadSharedPreferences_WardNo();
        getViewId();
        hideOrDisplayView();

        getPiclayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDialog();
            }
        });
        //get not uploaded Record count
        try {
            getNotUploadedRecordCount();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void hideOrDisplayView() {
        // Only the exact category string ZP/PS/GP Member reveals the inputs and both buttons; for
        // any other category only the dontAllow message is made visible.
        if (category.equals("ZP/PS/GP Member")) {
            allow.setVisibility(View.VISIBLE);
            workHeading.setVisibility(View.VISIBLE);
            workDetails.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);

        } else {
            dontAllow.setVisibility(View.VISIBLE);
        }
    }

    private void getViewId() {
        getPiclayout = (LinearLayout) findViewById(R.id.getPiclayout);
        allow = (TextView) findViewById(R.id.allow);
        dontAllow = (TextView) findViewById(R.id.dontAllow);
        workHeading = (EditText) findViewById(R.id.workHeading);
        workDetails = (EditText) findViewById(R.id.workDetails);
        workImage = (ImageView) findViewById(R.id.workImage);
        submit = (Button) findViewById(R.id.submit);
        upload = (Button) findViewById(R.id.uploadbtn);

        // Submit and Upload share this activity as their listener, and onClick tells them apart by
        // view id.
        submit.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    private boolean validate() {
        // The heading is checked first and the check stops at the first empty field, so when both
        // are empty only the heading shows an error. A field holding only spaces is not empty for
        // TextUtils.isEmpty and passes.
        if (TextUtils.isEmpty(workHeading.getText().toString())) {
            workHeading.setError("Please enter work heading");
            status = false;
        } else if (TextUtils.isEmpty(workDetails.getText().toString())) {
            workDetails.setError("Please enter work details");
            status = false;
        } else {
            status = true;
        }
        return status;

    }

    @Override
    public void onBackPressed() {
        // The parent call finishes this activity, and CouncilInDepth is then started as a new
        // screen.
        super.onBackPressed();
        startActivity(new Intent(context, CouncilInDepth.class));
    }

    @Override
    public void onClick(View v) {
        // The two id checks are separate ifs, but a view has one id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.submit) {
            if (validate()) {
                setMemberworkData();
                try {
                    //Check for record has inserted or not.
                    if (adapter.isMemberWorkAlreadyInserted(workHeading.getText().toString()) != 0) {

                        StringBuilder sb = new StringBuilder();
                        String ScheduleReport = "                 MemberWork Report\n\n\n" + "This Work Already inserted...\n Do you want to update it ?";
                        sb.append(ScheduleReport);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // Because setCancelable is false, the dialog closes only through Update or
                        // Cancel.
                        builder.setMessage(sb).setCancelable(false)
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            // The update uses memberWorkBean as it was filled just
                                            // before the dialog; the pending count is refreshed
                                            // only when at least one row changed.
                                            int i = adapter.updateMemberWork(memberWorkBean);
                                            if (i > 0) {
                                                Toast.makeText(InsertMemberWork.this, "MemberWork updated Successfully..", Toast.LENGTH_SHORT).show();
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
                        //Now Insert MemberWork data
                        long MemberWorkId = adapter.insertMemberWork(memberWorkBean);
                        if (MemberWorkId > 0) {
                            Toast.makeText(this, "MemberWork inserted Successfully...", Toast.LENGTH_SHORT).show();
                            getNotUploadedRecordCount();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        }
        //For upload...
        if (v.getId() == R.id.uploadbtn) {
            try {
                // Reads every pending row of councilor_work; when the list is empty the method
                // stops here, without checking the network.
                notUploadedRecordsList = adapter.getNotuploadedRecord("councilor_work");
                if (notUploadedRecordsList.size() == 0) {
                    Toast.makeText(this, " No more record found to uploaded ", Toast.LENGTH_SHORT).show();
                } else {
                    checkWiFiConnection = new CheckWiFiConnection(this);
                    // When no connection is reported, noNetwork is called and nothing is taken
                    // from the table, so the rows stay pending.
                    if (checkWiFiConnection.checkConnectivity()) {
                        // One XML string covers all pending rows, so a single upload request
                        // carries every one of them.
                        String xmlString = GenerateXML(notUploadedRecordsList);
                        new UploadMemberWork(this, context, xmlString, handler).execute("");
                        // clearData runs right after the task is started, not after it finishes,
                        // so the form is emptied whatever the upload result.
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

    public void clearData() {
        // Also blanks the text of the allow label, not only the input fields.
        allow.setText("");
        workHeading.setText("");
        workDetails.setText("");
        workImage.setVisibility(View.GONE);
        workImgString = null;
    }

    /**
     * Created on the main thread with its looper, so handleMessage may touch views. It is handed
     * to UploadMemberWork. A message whose what is 1 counts as success and refreshes the pending
     * count. Any other value shows a failure toast and leaves the count as it was.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, "Member work Uploaded successfully", Toast.LENGTH_SHORT).show();
                try {
                    getNotUploadedRecordCount();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "Member work could not be Uploaded.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**This method set the Member Work Data..**/
    public void setMemberworkData() {
        // The same bean object is refilled on every submit, so any field not set here keeps what
        // the previous submit put in it.
        memberWorkBean.setWorkHeading(workHeading.getText().toString());
        memberWorkBean.setWorkDetails(workDetails.getText().toString());
        memberWorkBean.setWorkImageString(workImgString);
        memberWorkBean.setMobNo(new SharedValues(context).loadSharedPreference_mobNo());
        memberWorkBean.setMemberFName(new SharedValues(context).loadSharedPreferences_name());
        memberWorkBean.setMemberLName(new SharedValues(context).loadSharedPreferences_last_name());
        memberWorkBean.setWardNo(wardNo);
        memberWorkBean.setDistId(distId);

        // lbtype decides which location ids are kept. 10 sets both council and village to NA. 11
        // keeps the council id and sets village to NA. 12 keeps both. For any other value
        // councilId and villageId stay as they already were on the bean.
        if (lbtype.equals("10")) {
            memberWorkBean.setVillageId("NA");
            memberWorkBean.setCouncilId("NA");
        } else if (lbtype.equals("11")) {
            memberWorkBean.setCouncilId(tlkId);
            memberWorkBean.setVillageId("NA");

        } else if (lbtype.equals("12")) {
            memberWorkBean.setVillageId(villageId);
            memberWorkBean.setCouncilId(tlkId);
        }

        memberWorkBean.setOfficeLevel(lbtype);
        // New and updated records alike are written with status, server id and record type set to
        // 0.
        memberWorkBean.setStatus("0");
        memberWorkBean.setServerId("0");
        memberWorkBean.setRecodType("0");
    }

    public void getNotUploadedRecordCount() throws SQLException {
        // Shows the pending row count in the Upload label: 3 pending rows give Upload(3), and zero
        // gives plain Upload.
        int notUPLOADEDRecord = adapter.getAllNotuploadedRecord("councilor_work");
        if (notUPLOADEDRecord > 0) {
            upload.setText("Upload" + "(" + notUPLOADEDRecord + ")");
        } else {
            upload.setText("Upload");
        }
    }

    //method generate the XML to upload record to server.
    public String GenerateXML(ArrayList<MemberWorkBean> notUploadedRecordsList) {
        // Builds one Table element per bean inside a MemberWorkTable root. A null field drops its
        // element entirely rather than writing an empty tag; the image is the one exception and is
        // written as 0. Imei, Keyword and ProjectName are fixed values added to every row. For
        // example, a bean whose mobile number is null and whose heading is Road & drain gets no
        // MobileNo element and gets WorkHeading holding Road &amp; drain.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n<MemberWorkTable>\n");
        for (MemberWorkBean mb : notUploadedRecordsList) {
            stringBuilder.append("<Table>\n");
            if (mb.getMemberFName() != null) {
                stringBuilder.append("<FirstName>" + mb.getMemberFName() + "</FirstName>\n");
            }
            if (mb.getMemberLName() != null) {
                stringBuilder.append("<LastName>" + mb.getMemberLName() + "</LastName>\n");
            }
            if (mb.getMobNo() != null) {
                stringBuilder.append("<MobileNo>" + mb.getMobNo() + "</MobileNo>\n");
            }
            // User-typed text is escaped so it cannot break the XML structure
            if (mb.getWorkHeading() != null) {
                stringBuilder.append("<WorkHeading>" + TextUtils.htmlEncode(mb.getWorkHeading()) + "</WorkHeading>\n");
            }
            if (mb.getWorkDetails() != null) {
                stringBuilder.append("<WorkDetails>" + TextUtils.htmlEncode(mb.getWorkDetails()) + "</WorkDetails>\n");
            }
            if (mb.getWorkImageString() != null) {
                stringBuilder.append("<ImageStr>" + mb.getWorkImageString() + "</ImageStr>\n");
            } else {
                // A missing image is written back onto the bean as 0, so building the XML changes
                // the list element, and the ImageStr element is always present.
                mb.setWorkImageString("0");
                stringBuilder.append("<ImageStr>" + mb.getWorkImageString() + "</ImageStr>\n");
            }
            stringBuilder.append("<Imei" + ">" + " 0 </Imei>\n");
            if (mb.getCouncilId() != null) {
                stringBuilder.append("<CNPId>" + mb.getCouncilId() + "</CNPId>\n");
            }
            if (mb.getDistId() != null) {
                stringBuilder.append("<distId>" + mb.getDistId() + "</distId>\n");
            }
            if (mb.getVillageId() != null) {
                stringBuilder.append("<villageId>" + mb.getVillageId() + "</villageId>\n");
            }
            if (mb.getOfficeLevel() != null) {
                stringBuilder.append("<officeLevel>" + mb.getOfficeLevel() + "</officeLevel>\n");
            }
            if (mb.getWardNo() != null) {
                stringBuilder.append("<WardNo>" + mb.getWardNo() + "</WardNo>\n");
            }
            stringBuilder.append("<Keyword>" + " " + "Nagar Parishad" + " " + "</Keyword>\n");

            if (mb.getId() != null) {
                stringBuilder.append("<AppPK_Id>" + mb.getId() + "</AppPK_Id>\n");
            }
            stringBuilder.append("<ProjectName>" + "MyPanchayat" + "</ProjectName>\n");
            stringBuilder.append("</Table>\n");
        }
        stringBuilder.append("</MemberWorkTable>");
        // Prints the whole XML, including any Base64 image, to standard output.
        System.out.println("Generated XML is : ===> " + stringBuilder.toString());
        return stringBuilder.toString();
    }


    //Display Dialog
    private void displayDialog() {
        // The choices are matched by their label text, so renaming an item here needs the same
        // change in the comparisons below.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Permission is checked for the camera only. When it is not yet granted, no
                // intent is started here and the choice is only kept in userChoosenTask.
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (Utility.checkPermission(InsertMemberWork.this))
                        cameraIntent();
                } else if (items[item].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Gallery";
                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    private void cameraIntent() {
        Intent intent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Only a grant under MY_CAMERA continues a pending camera choice. A denial or an empty result
     * does nothing, and the user has to pick Take Photo again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utility.MY_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("Take Photo".equals(userChoosenTask))
                cameraIntent();
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so the shown picture and workImgString stay as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }

    }

    //method convert bitmap to string
    private String BitMapToString(Bitmap photo) {
        // PNG is lossless, so the quality argument of 100 has no effect and the full 600 by 600
        // pixels are encoded. Base64.DEFAULT breaks the output into lines, and GenerateXML puts
        // the string into the XML unchanged.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        // When no intent comes back or the read fails, bm stays null and the method returns,
        // keeping any earlier picture.
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bm == null)
            return;
        bm = resizeBitmap(bm);
        workImage.setVisibility(View.VISIBLE);
        workImage.setImageBitmap(bm);
        workImgString = BitMapToString(bm);
    }

    private void onCaptureImageResult(Intent data) {
        // The data extra from the camera app is a small thumbnail bitmap, not the full-size photo,
        // and it is this thumbnail that gets saved, resized and encoded.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // A JPEG copy at quality 90 is written to the root of external storage, named from the
        // current time in milliseconds. A failure here is only logged, and the picture is still
        // used below.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo = null;

        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The saved file plays no further part; the screen and workImgString both use the resized
        // thumbnail.
        thumbnail = resizeBitmap(thumbnail);
        workImage.setVisibility(View.VISIBLE);
        workImage.setImageBitmap(thumbnail);
        workImgString = BitMapToString(thumbnail);
    }
    //method resize the bitmap of a Image taken by user.
    public Bitmap resizeBitmap(Bitmap bitmap) {
        // Every branch sets 600 by 600, so the output is always that size whatever the input
        // shape. A 1200 by 800 image gets scale factors 0.5 and 0.75 and is stretched into a
        // square. A null input returns null.
        Bitmap resizedBitmap = null, originalBitmap = bitmap;
        Canvas canvas = new Canvas();
        int h, w;
        int newWidth = 0, newHeight = 0;

        if (bitmap != null) {
            h = bitmap.getHeight();
            w = bitmap.getWidth();

            //here set your image height and width
            if (h > w) {
                newWidth = 600;
                newHeight = 600;
            }
            if (w > h) {
                newWidth = 600;
                newHeight = 600;
            }
            if (h == w) {
                newWidth = 600;
                newHeight = 600;
            }

            float scaleWidth = ((float) newWidth) / w;
            float scaleHeight = ((float) newHeight) / h;
            // CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();
            // RESIZE THE BIT MAP
            matrix.preScale(scaleWidth, scaleHeight);
            // createBitmap applies the scale matrix over the whole source, with filtering, and its
            // result is the value returned.
            resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, w, h, matrix, true);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas.drawBitmap(resizedBitmap, matrix, paint);

        }

        return resizedBitmap;
    }

    /**method getImageFromAnotherApp check for an image or text shared from another application*/
    private boolean getImageFromAnotherApp() {
        boolean result = false;
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                result = handleSendText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                result = handleSendImage(intent); // Handle single image being sent

            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                result = handleSendMultipleImages(intent);
            }
        }
        return result;
    }

    /**
     * Loads the shared content URI with Picasso, showing the launcher icon while loading and on
     * error. workImgString is set only in onSuccess, which runs later, so true is returned before
     * the image is encoded; on error workImgString stays unchanged.
     */
    boolean handleSendImage(Intent intent) {
        boolean result = false;
        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            workImage.setVisibility(View.VISIBLE);
            Picasso.with(InsertMemberWork.this).
                    load(imageUri).
                    placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).
                    into(workImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Bitmap bitmap = ((BitmapDrawable) workImage.getDrawable()).getBitmap();
                            workImgString = BitMapToString(bitmap);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            result = true;
            Toast.makeText(context, "Image", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Treats the shared text itself as an image location and loads it the same way as
     * handleSendImage; the heading and details fields are not filled from it.
     */
    boolean handleSendText(Intent intent) {
        boolean result = false;
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            workImage.setVisibility(View.VISIBLE);
            Picasso.with(InsertMemberWork.this).
                    load(sharedText).
                    placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).
                    into(workImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Bitmap bitmap = ((BitmapDrawable) workImage.getDrawable()).getBitmap();
                            workImgString = BitMapToString(bitmap);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            result = true;
            Toast.makeText(context, "Text", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Shows a toast only when a URI list is present, and returns false in every case, so
     * getImageFromAnotherApp reports a multiple-image share as not handled.
     */
    boolean handleSendMultipleImages(Intent intent) {

        boolean result = false;
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris != null) {
            Toast.makeText(context, "Image", Toast.LENGTH_SHORT).show();
        }
        return result;

    }


    /**
     * Camera permission check used by displayDialog. The context must be an Activity, because it
     * is cast to one for both the rationale dialog and the request.
     */
    public static class Utility {
        public static final int MY_CAMERA = 123;

        /**
         * Returns true only when the camera permission is already granted or the device is below
         * Jelly Bean. Otherwise it asks for the permission, either at once or after a rationale
         * dialog whose Yes button sends the request, and returns false. The answer arrives later
         * in onRequestPermissionsResult under MY_CAMERA.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public static boolean checkPermission(final Context context) {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            Manifest.permission.CAMERA)) {
                        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("External storage permission is necessary");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.CAMERA}, MY_CAMERA);
                            }
                        });
                        android.support.v7.app.AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CAMERA},
                                MY_CAMERA);
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

}
