/*
 * Lets an authorised officer record council employees on the device, list them, edit them and send
 * the ones not yet sent to a server. Startup reads the user's profile from shared preferences and
 * fills the department and designation spinners from the master database. It shows the entry form
 * only for one category and certain designation ids. Submit validates the form, copies it into the
 * shared employeeTable bean, then inserts it or, when the mobile number already exists, offers to
 * update it. Tapping a grid row loads a record back into the form and swaps Submit for Update.
 * Upload turns each pending record into one XML string and hands it to EmployeeUpload, whose
 * result comes back through handler.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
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
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
import com.melrivex.abhinav.mypanchyat.WebServices.EmployeeUpload;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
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

public class InsertEmployee extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult; onActivityResult routes on them, so the two
	 * values must stay distinct.
	 */
	private static final int SELECT_FILE = 1889;
	private static final int REQUEST_CAMERA = 1888;

	/**
	 * Profile values loaded by getSharedValue; category and desigId decide in onCreate whether the
	 * form is shown, and council goes into records for local body types 11 and 12.
	 */
	String category, desigId, council;

	String desigName;
	EditText wardNo;
	EditText name;
	EditText mobileNo;
	EditText refMno;

	TextView textView1;
	TextView textView2;

	ImageView profileImage;
	/**
	 * Base64 PNG text of the current photo, copied into the bean on submit or update; clearData
	 * sets it to empty and setDataToInsertEmp replaces it with the stored image.
	 */
	String imageString;
	Button submit;
	Button update;
	Button upload;
	ArrayList<EmployeeTable> notUploadedRecordsList;
	Context context;

	TextView allow;
	TextView dontallow;
	Spinner designation;
	/**
	 * Single bean reused for every submit and update; setDataToInsertEmp replaces it with the
	 * record read by phone number, and the Update button reads its old mobile number before
	 * overwriting it.
	 */
	EmployeeTable employeeTable;
	Bitmap photo;
	Spinner department1;
	String[] desg_array = { "Select designation", "HOD", "Supervisor", "Clerk", "Assistant" };
	EzmcAdapter adapter;
	/**
	 * Result holder written by validate; each call overwrites it, so it only reflects the latest
	 * check.
	 */
	boolean status;

	TableLayout showDateInTable;
	LinearLayout table_Linear_layout;
	String distId, villageId= null;
	/**
	 * Starting values only; getSharedValue overwrites them in onCreate before the spinners are
	 * filled.
	 */
	String lbTypeId = "0";
	String Gradetype = "0";
	String deptId = "0";
	String userChoosenTask;
	/**
	 * Rows currently drawn in the grid; the row listeners index into it by position, and
	 * showDataInGrid refreshes it and the table together so the two stay aligned.
	 */
	ArrayList<EmployeeTable> allEmpArrayList;

	/**
	 * Created anew on each upload click that finds pending records.
	 */
	CheckWiFiConnection checkWiFiConnection;
	ElecionMasterAdepter elecionMasterAdepter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insert_employee);
		context = InsertEmployee.this;
		// Master-data source for the spinner lists, while adapter below reads and writes employee
		// records.
		elecionMasterAdepter = new ElecionMasterAdepter(InsertEmployee.this);

		adapter = new EzmcAdapter(context);
		employeeTable = new EmployeeTable();
		// Widgets must be bound before anything below touches them, so this call comes first.
		getAllViews();

		// getSharedValue must run before the spinner lists below, because they are queried with
		// deptId, lbTypeId and Gradetype from preferences.
		getSharedValue();
        assert mobileNo != null;
        mobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        assert refMno != null;
        refMno.setInputType(InputType.TYPE_CLASS_NUMBER);

		listOfDeginationlist(deptId, lbTypeId);
		listOfDepartmentlist(lbTypeId, Gradetype); // Department
        assert category != null;
        // Only category Officer/Staff with designation id 1, 208 or 270 sees the form fields and
        // buttons; everyone else sees only the dontallow message.
        if (category.equals("Officer/Staff") && (desigId.equals("1") || desigId.equals("208") || desigId.equals("270"))) {
			assert allow != null;
			allow.setVisibility(View.VISIBLE);
			assert profileImage != null;
			profileImage.setVisibility(View.VISIBLE);
			profileImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					displayDialog();

				}
			});
            assert name != null;
            name.setVisibility(View.VISIBLE);
            assert wardNo != null;
            wardNo.setVisibility(View.VISIBLE);
            assert submit != null;
            submit.setVisibility(View.VISIBLE);
            assert upload != null;
            upload.setVisibility(View.VISIBLE);
            assert designation != null;
            designation.setVisibility(View.VISIBLE);
            assert textView1 != null;
            textView1.setVisibility(View.VISIBLE);
            assert textView2 != null;
            textView2.setVisibility(View.VISIBLE);
            assert department1 != null;
            department1.setVisibility(View.VISIBLE);
            assert mobileNo != null;
            mobileNo.setVisibility(View.VISIBLE);
            assert refMno != null;
            refMno.setVisibility(View.VISIBLE);

		} else {

			dontallow.setVisibility(View.VISIBLE);

		}
		try {
			// Labels the upload button with the count of pending records before the grid is drawn.
			getNotUploadedRecordCount();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		submit.setOnClickListener(this);
		update.setOnClickListener(this);
		upload.setOnClickListener(this);

		showDataInGrid();

	}

	/**
	 * Reads each preference through a fresh SharedValues instance; the values fix where new
	 * records belong and which spinner entries are offered.
	 */
	private void getSharedValue() {
		category = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();

		council = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
		distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();

		villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
		// An empty village id is kept as the text NA, the same marker setEmployeeData writes for
		// levels without a village.
		if (villageId.equals("")) {
			villageId = "NA";
		}
		desigName = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigName();
		lbTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();

		Gradetype = new SharedValues(getApplicationContext()).loadSharedPreferences_grade();

		desigId = new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();

		deptId = new SharedValues(getApplicationContext()).loadSharedPreferences_DeptId();
	}

	private void getAllViews() {
		assert findViewById(R.id.textView1) != null;
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);

		department1 = (Spinner) findViewById(R.id.department);
		showDateInTable = (TableLayout) findViewById(R.id.showDateInTable);
		table_Linear_layout = (LinearLayout) findViewById(R.id.table_Linear_layout);

		wardNo = (EditText) findViewById(R.id.wardNo);
		mobileNo = (EditText) findViewById(R.id.mobileNo);
		name = (EditText) findViewById(R.id.name);
		refMno = (EditText) findViewById(R.id.refMno);
		designation = (Spinner) findViewById(R.id.designation);
		submit = (Button) findViewById(R.id.submitButton);
		update = (Button) findViewById(R.id.update);
		upload = (Button) findViewById(R.id.uploadButton);
		allow = (TextView) findViewById(R.id.empTextView);

		dontallow = (TextView) findViewById(R.id.textView_1);
		profileImage = (ImageView) findViewById(R.id.profileImage);

	}

	/**
	 * Resets the form after a save or upload: both spinners return to their first entry, the text
	 * fields are emptied and the placeholder image comes back.
	 */
	private void clearData() {
		designation.setSelection(0);
		department1.setSelection(0);

        assert name != null;
        name.setText("");
        assert wardNo != null;
        wardNo.setText("");
        assert mobileNo != null;
        mobileNo.setText("");
        assert refMno != null;
        refMno.setText("");
		// Clearing imageString keeps the previous photo from being attached to the next record.
		imageString = "";
		if (Build.VERSION.SDK_INT >= 16) {
            assert profileImage != null;
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.images));
		} else if (Build.VERSION.SDK_INT < 16) {
            assert profileImage != null;
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.images));
		}

	}

	/**
	 * Checks the fields in a fixed order and sets an error on the first failing phone or name
	 * field. The ward number is checked last and on its own, so an empty ward forces false even
	 * when everything else passes. A number passes when it has at least 10 characters and starts
	 * with 7, 8 or 9: 9876543210 passes, 6123456789 fails on the first digit, and 98765 fails on
	 * length.
	 */
	private boolean validate() {
		int len = 0;
		int len1 = 0;
		String no = null;
		String no1 = null;
		// substring(0, 1) throws on an empty field; the exception is only logged here, and the
		// empty case is reported by the checks below before no is ever read.
		try {
            assert mobileNo != null;
            len = mobileNo.getText().toString().length();
            no = mobileNo.getText().toString().substring(0, 1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
            assert refMno != null;
            len1 = refMno.getText().toString().length();
            no1 = refMno.getText().toString().substring(0, 1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
        assert mobileNo != null;
        if (mobileNo.getText().toString().equals("") || TextUtils.isEmpty(mobileNo.getText().toString())) {
            mobileNo
                    .setError("Please insert valid mobile number. It should not be empty..");

			status = false;

		} else {

            // Only reached with a non-empty field, so no holds its first character.
            if (len < 10 || (!no.equals("7") && !no.equals("8") && !no.equals("9"))) {
                mobileNo
                        .setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 degit");

                status = false;

            } else {

                assert refMno != null;
                if (refMno.getText().toString().equals("") || TextUtils.isEmpty(refMno.getText().toString())) {
                    refMno
                            .setError("Please insert valid mobile number. It should not be empty..");

                    status = false;

                } else {

                    if (len1 < 10 || (!no1.equals("7") && !no1.equals("8") && !no1.equals("9"))) {
                        refMno
                                .setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 degit");

                        status = false;

                    } else {
                        assert name != null;
                        if (TextUtils.isEmpty(name.getText().toString())) {

                            name.setError("Please enter name of employee");
                            status = false;
                        } else {

                            status = true;
                        }

                    }
                }

            }
        }
        assert wardNo != null;
        if (TextUtils.isEmpty(wardNo.getText().toString())) {

            wardNo.setError("Please enter Ward No of employee");
            status = false;
        }

		return status;
	}

	/**
	 * Offers camera, gallery or cancel; userChoosenTask records the choice so
	 * onRequestPermissionsResult can resume the camera once access is granted.
	 */
	private void displayDialog() {
		final CharSequence[] options = { "Take Photo", "Choose from Gallery", "Cancel" };
		final AlertDialog.Builder builder = new AlertDialog.Builder(InsertEmployee.this);
		builder.setTitle("Add Photo!");
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				// The camera permission gates the camera option only.
				if (options[item].equals("Take Photo")) {
					userChoosenTask = "Take Photo";
					// When checkPermission returns false a permission request is under way, and
					// the camera is opened later from onRequestPermissionsResult instead.
					if (Utility.checkPermission(InsertEmployee.this))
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
		// Continues only for the MY_CAMERA request and only when the first result is a grant; a
		// denial leaves the photo unchanged.
		if (requestCode == Utility.MY_CAMERA && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if ("Take Photo".equals(userChoosenTask))
				cameraIntent();
		}
	}

	/**
	 * The camera app returns a small bitmap in the data extra, which onCaptureImageResult reads
	 * once onActivityResult sees REQUEST_CAMERA.
	 */
	private void cameraIntent() {
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * Any image MIME type is accepted through a chooser; the picked content URI comes back with
	 * SELECT_FILE.
	 */
	private void galleryIntent() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored, so the current photo and imageString stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SELECT_FILE)
				onSelectFromGalleryResult(data);
			else if (requestCode == REQUEST_CAMERA)
				onCaptureImageResult(data);
		}
	}

	/**
	 * Loads the full picked image from its content URI; a null intent or a read failure leaves bm
	 * null, and the method returns without changing the photo.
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
		// Scaling before encoding keeps the Base64 text small, since it travels inside the upload
		// XML.
		bm = resizeBitmap(bm);
		profileImage.setImageBitmap(bm);
		imageString = BitMapToString(bm);
	}

	/**
	 * Takes the camera thumbnail and writes a JPEG copy at quality 90 to external storage, named
	 * by the current millisecond time. It then displays and encodes a 200 by 200 version. A failed
	 * write is only logged and the photo is still used.
	 */
	private void onCaptureImageResult(Intent data) {
		Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

		File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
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
	 * Encodes the bitmap as PNG, where the quality value has no effect, then as Base64 with the
	 * DEFAULT flag, which wraps long output into lines; stringToBitmap decodes it with the same
	 * flag.
	 */
	private String BitMapToString(Bitmap photo) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
		String temp = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		return temp;
	}

	@Override
	public void onBackPressed() {
		// super finishes this screen first, then CouncilInDepth is started as a new one.
		super.onBackPressed();
		Intent in = new Intent(context, CouncilInDepth.class);
		startActivity(in);
	}

	/**
	 * Camera permission helper; MY_CAMERA is the request code matched in
	 * onRequestPermissionsResult.
	 */
	public static class Utility {

		public static final int MY_CAMERA = 123;

		/**
		 * Checking permission for camera
		 */
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public static boolean checkPermission(final Context context)
		{
			// Returns true when the camera may be used now: below API 16 without checking,
			// otherwise only if CAMERA is already granted. Otherwise it asks for the permission,
			// first through an explanation dialog when the system says a rationale should be
			// shown. It then returns false so the caller waits for the result. The context is cast
			// to Activity for the request.
			int currentAPIVersion = Build.VERSION.SDK_INT;
			if(currentAPIVersion>=android.os.Build.VERSION_CODES.JELLY_BEAN)
			{
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA))
                    {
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
                    }
                    else
                    {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},  MY_CAMERA);
                    }
                    return false;
                } else
                    return true;
            } else {
                return true;
            }
		}
	}

	/**
	 * Copies the form and profile values into employeeTable. Office level decides the location
	 * fields: 10 stores NA for village and council, 11 keeps council with village NA, and 12 keeps
	 * both. Any other value leaves the bean's earlier council and village as they were. Status,
	 * server id and record type all start at "0".
	 */
	public void setEmployeeData() {
        assert department1 != null;
        employeeTable.setDept(department1.getSelectedItem().toString());
        assert designation != null;
        employeeTable.setDesg(designation.getSelectedItem().toString());
        assert wardNo != null;
        employeeTable.setWardNo(wardNo.getText().toString());
        assert name != null;
        employeeTable.setEmpname(name.getText().toString());
        assert mobileNo != null;
        employeeTable.setMobileNo(mobileNo.getText().toString());
        assert refMno != null;
        employeeTable.setRefMno(refMno.getText().toString());
		employeeTable.setImageString(imageString);
		employeeTable.setDistId(distId);
		if (lbTypeId.equals("10")) { // Zilla Parishad
			employeeTable.setVillageId("NA");
			employeeTable.setCouncil("NA");

		} else if (lbTypeId.equals("11")) { // Parishad

			employeeTable.setCouncil(council);
			employeeTable.setVillageId("NA");

		} else if (lbTypeId.equals("12")) {// gram Panchayat

			employeeTable.setVillageId(villageId);
			employeeTable.setCouncil(council);

		}
		employeeTable.setOfficeLevel(lbTypeId);
		employeeTable.setStatus("0");
		employeeTable.setServerid("0");
		employeeTable.setRecordtype("0");
		
		if (photo != null) {
			photo.recycle();
		}
	}

	/**
	 * Handles the three buttons; each id check is separate, and a click matches only one of them.
	 */
	public void onClick(View v) {

		if (v.getId() == R.id.submitButton) {
			if (validate()) {
				setEmployeeData();
				try {
					// Duplicates are detected by mobile number only; a nonzero result turns the
					// insert into an offer to update the stored record with the new form values.
					int dataAlreadyInserted = adapter.isEmployeeAlreadyInserted(mobileNo.getText().toString());

					if (dataAlreadyInserted != 0) {
						final String ScheduleReport = "\t\t\t\t\t\t\tEmployee Report\n\n\n"
								+ "Employee's Mobile Number already Registered..\n "
								+ "Do you want to change or update info of Empolyee for this mobNo ?";

						// setCancelable(false) forces a choice between Update and Cancel.
						AlertDialog.Builder builder = new AlertDialog.Builder(InsertEmployee.this);
						builder.setMessage(ScheduleReport).setCancelable(false)
								.setPositiveButton("Update", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										try {
											// updateEmployee receives the bean filled by
											// setEmployeeData just before the dialog, so the form
											// values at submit time are what get written.
											int i = adapter.updateEmployee(employeeTable);
											if (i > 0) {
												Toast.makeText(InsertEmployee.this, "Employee updated Successfully..",
														Toast.LENGTH_SHORT).show();
												getNotUploadedRecordCount();
											}
										} catch (SQLException e) {
											e.printStackTrace();
										}
									}
								}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						AlertDialog alert = builder.create();
						alert.show();

					} else {

						// A positive result means the insert succeeded; only then are the count,
						// grid and form refreshed.
						long l = adapter.insertEmployee(employeeTable);
						if (l > 0) {

							Toast.makeText(InsertEmployee.this, "Employee inserted Successfully...", Toast.LENGTH_SHORT)
									.show();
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
		if (v.getId() == R.id.update) {
			if (validate()) {
				try {
					// The mobile number loaded by setDataToInsertEmp is read before the form
					// overwrites it, so updateEmp can find the stored row even when the number
					// itself was edited. For example, loading 9876543210 and changing it to
					// 9123456789 updates the row found by 9876543210.
					String mobile = employeeTable.getMobileNo();
					employeeTable.setDept(department1.getSelectedItem().toString());
					employeeTable.setDesg(designation.getSelectedItem().toString());
					employeeTable.setImageString(imageString);
					employeeTable.setEmpname(name.getText().toString());
					employeeTable.setWardNo(wardNo.getText().toString());
					employeeTable.setMobileNo(mobileNo.getText().toString());
					employeeTable.setRefMno(refMno.getText().toString());

					long l = adapter.updateEmp(employeeTable, mobile);

					if (l > 0) {
						Toast.makeText(context, "Record update successfully...", Toast.LENGTH_SHORT).show();
						getNotUploadedRecordCount();
						showDataInGrid();
						clearData();
						// Back to insert mode: Update hides and Submit returns.
						update.setVisibility(View.GONE);
						submit.setVisibility(View.VISIBLE);

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (v.getId() == R.id.uploadButton) {
			try {
				// Pending rows are taken from the employeeofcouncils table; an empty list only
				// shows a message and starts no network work.
				notUploadedRecordsList = adapter.getNotuploadedRecord("employeeofcouncils");
				if (notUploadedRecordsList.size() == 0) {

					Toast.makeText(InsertEmployee.this, " No more record found to uploaded ", Toast.LENGTH_SHORT)
							.show();

				} else {

					checkWiFiConnection = new CheckWiFiConnection(InsertEmployee.this);
					if (checkWiFiConnection.checkConnectivity()) {
						// All pending records go in one request. EmployeeUpload runs in the
						// background and reports back through handler, so the form is cleared
						// before the result is known.
						String xmlString = GenerateXML(notUploadedRecordsList);

						new EmployeeUpload(context, InsertEmployee.this, xmlString, handler)
								.execute(new String[] { "" });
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
	 * Builds one Table element per record inside an EmployeTable root, in a fixed tag order. A tag
	 * is written only when its value is non-null, except ImageStr, which is always written.
	 * Department, mobile numbers, name, ward and designation pass through TextUtils.htmlEncode, so
	 * characters such as an ampersand become entities.
	 */
	public String GenerateXML(ArrayList<EmployeeTable> notUploadedRecordsList) {
		StringBuilder builder = new StringBuilder();
		builder.append("\n<EmployeTable>\n");
		for (EmployeeTable et : notUploadedRecordsList) {
			builder.append("<Table>\n");
			// user-entered text is escaped so it cannot break the XML structure
			if (et.getDept() != null) {
				builder.append("<Department>" + TextUtils.htmlEncode(et.getDept()) + "</Department>\n");
			}
			if (et.getMobileNo() != null) {
				builder.append("<EmpMobileNo>" + TextUtils.htmlEncode(et.getMobileNo()) + "</EmpMobileNo>\n");
				
			}
			if (et.getEmpname() != null) {
				builder.append("<Name>" + TextUtils.htmlEncode(et.getEmpname()) + "</Name>\n");
			}
			if (et.getWardNo() != null) {
				builder.append("<WardNo>" + TextUtils.htmlEncode(et.getWardNo()) + "</WardNo>\n");
			}
			if (et.getDesg() != null) {
				builder.append("<Designation>" + TextUtils.htmlEncode(et.getDesg()) + "</Designation>\n");
			}

			if (et.getRefMno() != null) {
				builder.append("<RefMobileNo>" + TextUtils.htmlEncode(et.getRefMno()) + "</RefMobileNo>\n");
			}
			if (et.getImageString() != null) {
				builder.append("<ImageStr>" + et.getImageString() + "</ImageStr>\n");
			} else {
				// A missing image is set to "0" on the record object itself, so the object keeps
				// reporting "0" after this call.
				et.setImageString("0");
				builder.append("<ImageStr>" + et.getImageString() + "</ImageStr>\n");
			}
			
			if (et.getCouncil() != null) {
				builder.append("<Council>" + et.getCouncil() + "</Council>\n");
			}
			if (et.getDistId() != null) {
				builder.append("<distId>" + et.getDistId() + "</distId>\n");
			}
			if (et.getVillageId() != null) {
				builder.append("<villageId>" + et.getVillageId() + "</villageId>\n");
			}
			if (et.getOfficeLevel() != null) {
				builder.append("<officeLevel>" + et.getOfficeLevel() + "</officeLevel>\n");
			}
			if (et.getId() != null) {
				builder.append("<AppPK_Id>" + et.getId() + "</AppPK_Id>\n");
			}
			// Each Table ends with the same fixed ProjectName element.
			builder.append("<ProjectName>MyPanchayat</ProjectName>\n");
						

			builder.append("</Table>\n");
		}
		builder.append("</EmployeTable>");
		System.out.println("Generated XML is : ===> " + builder.toString());
		return builder.toString();
	}

	/**
	 * Receives EmployeeUpload's outcome: what equal to 1 shows success and refreshes the pending
	 * count; any other value shows two failure messages and leaves the count unchanged.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Toast.makeText(context, "Employee Uploaded successfully ", Toast.LENGTH_SHORT).show();
				try {
					getNotUploadedRecordCount();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(context, "Employee can not be inserted ", Toast.LENGTH_SHORT).show();
				Toast.makeText(context, "There might be problem with server", Toast.LENGTH_SHORT).show();
			}

		}
	};

	/**
	 * Asks the adapter how many employeeofcouncils rows are still pending and shows it on the
	 * button, for example Upload(3) for three rows and plain Upload for zero.
	 */
	public void getNotUploadedRecordCount() throws SQLException {
		int count = adapter.getAllNotuploadedRecord("employeeofcouncils");

		if (count > 0) {
            assert upload != null;
            upload.setText("Upload(" + count + ")");
		} else {
            assert upload != null;
            upload.setText("Upload");
		}
	}

	/**
	 * Fills the designation spinner from the master table for the given department and local body
	 * type. The LinkedHashSet drops repeated names while keeping first-seen order, so HOD, Clerk,
	 * HOD becomes HOD, Clerk. An empty result installs an empty adapter, and a failure is only
	 * logged.
	 */
	public void listOfDeginationlist(String deptId, String lbTypeId) {
		ArrayList<String> list = new ArrayList<>();
		try {
			ArrayAdapter<String> arrayAdapter;
			list.clear();
			list = elecionMasterAdepter.listofDegination(deptId, lbTypeId);
			if (list.size() > 0) {
				List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
				arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                assert designation != null;
                designation.setAdapter(arrayAdapter);
			} else {
				List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
				arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                assert designation != null;
                designation.setAdapter(arrayAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Works like the designation list but for departments by local body type and grade;
	 * setDataToInsertEmp later looks up positions in this adapter as an ArrayAdapter of strings.
	 */
	public void listOfDepartmentlist(String lbTypeId, String Gradetype) {
		ArrayList<String> list = new ArrayList<>();
		try {
			ArrayAdapter<String> arrayAdapter;
			list.clear();
			list = elecionMasterAdepter.listofDepartment(lbTypeId, Gradetype);
			if (list.size() > 0) {
				List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
				arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                assert department1 != null;
                department1.setAdapter(arrayAdapter);
			} else {
				List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list));
				arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                assert department1 != null;
                department1.setAdapter(arrayAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scales any non-null bitmap to exactly 200 by 200, so aspect ratio is not kept: a 400 by 100
	 * image gets scale factors 0.5 and 2.0. All three size branches pick the same target, and a
	 * null input returns null.
	 */
	public Bitmap resizeBitmap(Bitmap bitmap) {

		Bitmap resizedBitmap = null;
		int newHeight, newWidth, w, h;
		Canvas canvas = new Canvas();
		if (bitmap != null) {
			h = bitmap.getHeight();
			w = bitmap.getWidth();

			newHeight = 0;
			newWidth = 0;

			if (h > w) {
				newHeight = 200;
				newWidth = 200;
			}

			if (w > h) {
				newHeight = 200;
				newWidth = 200;
			}

			if (h == w) {

				newHeight = 200;
				newWidth = 200;
			}

			// calculate the scale
			float scaleWidth = ((float) newWidth) / w;
			float scaleHeight = ((float) newHeight) / h;

			// createa matrix for the manipulation
			Matrix matrix = new Matrix();
			// resize the bit map
			matrix.preScale(scaleWidth, scaleHeight);

			// recreate the new Bitmap and set it back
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
	 * Redraws the table from every stored employee; with none, the whole table area is hidden.
	 * removeAllViews must come first, otherwise each refresh would append another header and
	 * another copy of every row.
	 */
	private void showDataInGrid() {
		allEmpArrayList = adapter.getAllEmp();
		if (allEmpArrayList.size() == 0) {
            assert table_Linear_layout != null;
            table_Linear_layout.setVisibility(View.GONE);
		} else {
            assert table_Linear_layout != null;
            table_Linear_layout.setVisibility(View.VISIBLE);
            assert showDateInTable != null;
            showDateInTable.removeAllViews();
			setHeader();
			allRows();
		}

	}

	/**
	 * Adds one row per employee with department, mobile, name and designation. finalI freezes the
	 * loop index for the listeners, which read allEmpArrayList when clicked, so the list must
	 * still match the drawn rows.
	 */
	private void allRows() {

		TableRow.LayoutParams mat = new TableRow.LayoutParams();
		mat.setMargins(0, 10, 0, 10);
		for (int i = 0; i < allEmpArrayList.size(); i++) {
			final int finalI = i;
			TableRow head_row = new TableRow(getApplicationContext());
			TextView deptName = new TextView(this);
			TextView empMobNo = new TextView(this);
			TextView empName = new TextView(this);
			TextView empDesig = new TextView(this);

			deptName.setGravity(Gravity.CENTER);
			empMobNo.setGravity(Gravity.CENTER);
			empName.setGravity(Gravity.CENTER);
			empDesig.setGravity(Gravity.CENTER);
			// The trailing tab after each value widens the gap before the next column.
			deptName.setText(allEmpArrayList.get(i).getDept() + "\t");
			deptName.setTextColor(Color.BLACK);
			deptName.setTextSize(15);
			deptName.setTypeface(Typeface.SERIF, Typeface.BOLD);

			empMobNo.setText(allEmpArrayList.get(i).getMobileNo() + "\t");
			empMobNo.setTextColor(Color.BLACK);
			empMobNo.setTextSize(15);
			empMobNo.setMaxWidth(250);
			empMobNo.setTypeface(Typeface.SERIF, Typeface.BOLD);

			empName.setText(allEmpArrayList.get(i).getEmpname() + "\t");
			empName.setTextColor(Color.BLACK);
			empName.setTextSize(15);
			empName.setMaxWidth(250);
			empName.setTypeface(Typeface.SERIF, Typeface.BOLD);

			empDesig.setText(allEmpArrayList.get(i).getDesg() + "\t");
			empDesig.setTextColor(Color.BLACK);
			empDesig.setTextSize(15);
			empDesig.setMaxWidth(250);
			empDesig.setTypeface(Typeface.SERIF, Typeface.BOLD);
			head_row.addView(deptName, mat);
			head_row.addView(empMobNo, mat);
			head_row.addView(empName, mat);
			head_row.addView(empDesig, mat);

			// A tap asks for confirmation and then loads that record into the form for editing.
			head_row.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(InsertEmployee.this, 2);
					builder.setMessage("Do you really want to Update this  "+allEmpArrayList.get(finalI).getMobileNo() +" number data ?");
					builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface, int which) {
									setDataToInsertEmp(finalI);
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.cancel();

								}
							}).show();

				}
			});
			head_row.setOnLongClickListener(new View.OnLongClickListener() {

				public boolean onLongClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(InsertEmployee.this, 2);
					builder.setMessage("Do you really want to Delete this  "+allEmpArrayList.get(finalI).getMobileNo() +" number data ?");
					builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface, int which) {
									Toast.makeText(InsertEmployee.this,
											"Sorry you can't delete right now,work in progess...", Toast.LENGTH_SHORT)
											.show();
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.cancel();

								}
							}).show();

					// Returning true consumes the long press.
					return true;
				}

			});
			// Rows go after the header that showDataInGrid added just before this call.
			showDateInTable.addView(head_row);
		}

	}

	@SuppressLint("NewApi")
	private void setHeader() {
		TableRow.LayoutParams mat = new TableRow.LayoutParams();
		int dim = 30;

		mat.setMarginEnd(dim);
		TableRow h_row = new TableRow(this);
		h_row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		h_row.setBackgroundColor(Color.parseColor("#7f8c8d"));

		TextView samitiName = new TextView(this);
		TextView mobNo = new TextView(this);
		TextView name = new TextView(this);
		TextView desig = new TextView(this);

		samitiName.setText("Department");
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

		h_row.addView(samitiName, mat);
		h_row.addView(mobNo, mat);
		h_row.addView(name, mat);
		h_row.addView(desig, mat);

		showDateInTable.addView(h_row);

	}

	/**
	 * Loads the full record for the tapped row by its mobile number and puts it into the form, so
	 * it becomes the bean that Update edits. The department spinner is set only when the stored
	 * name is in its adapter, since getPosition returns -1 otherwise. A stored image is decoded
	 * from Base64, and an empty one shows the placeholder.
	 */
	private void setDataToInsertEmp(int finalI) {
		employeeTable = adapter.getDatabyPhnNo(allEmpArrayList.get(finalI).getMobileNo());
		setDepartnt(employeeTable.getDesg());
		int deptPos = ((ArrayAdapter<String>) department1.getAdapter()).getPosition(employeeTable.getDept());
		if (deptPos >= 0) {
			department1.setSelection(deptPos);
		}
        assert wardNo != null;
        wardNo.setText(employeeTable.getWardNo());
        assert refMno != null;
        refMno.setText(employeeTable.getRefMno());
        assert mobileNo != null;
        mobileNo.setText(employeeTable.getMobileNo());

        assert name != null;
        name.setText(employeeTable.getEmpname());
		imageString = employeeTable.getImageString();
		if (imageString != null && !imageString.equals("")) {
            assert profileImage != null;
            profileImage.setImageBitmap(stringToBitmap(imageString));
		} else {
            assert profileImage != null;
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.images));
		}

        // Switches to edit mode: Update appears and Submit hides until an update succeeds.
        assert update != null;
        update.setVisibility(View.VISIBLE);
        assert submit != null;
        submit.setVisibility(View.GONE);
	}

	/**
	 * Maps a stored designation name to a fixed designation spinner position from 0 to 5; any
	 * other name leaves the current selection unchanged.
	 */
	private void setDepartnt(String dept) {
		if(dept.equals("Gramsevek")){
            assert designation != null;
            designation.setSelection(0);

		}else if(dept.equals("Senior Clerk")){
            assert designation != null;
            designation.setSelection(1);

		}else if(dept.equals("Junior Clerk")) {
            assert designation != null;
            designation.setSelection(2);

		}else if(dept.equals("Office Staff")){
            assert designation != null;
            designation.setSelection(3);

		}else if(dept.equals("Field Staff")){
            assert designation != null;
            designation.setSelection(4);

		}else if(dept.equals("Labour")){
            assert designation != null;
            designation.setSelection(5);
		}

	}

	/**
	 * Decodes the Base64 text written by BitMapToString; malformed text or undecodable bytes give
	 * null instead of an exception.
	 */
	public Bitmap stringToBitmap(String imageString) {
		Bitmap bitmap = null;
		try {
			byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			e.getMessage();

		}
		return bitmap;
	}
}
