/*
 * Shows one complaint ticket, handed over in the launching intent's extras, and lets the user act
 * on it according to the role saved in shared preferences. onCreate maps the saved category to a
 * role id, fills a ComplaintsTable from the extras, renders its fields and chooses whether and how
 * to offer the status button. A status change is serialised with Gson and handed to
 * JsonchangeticketstatusUpdate along with mhandler. A new remark is stored locally, then every
 * pending remark is uploaded with handler. On success, handler starts a log download whose
 * handler, Remarkhandler, reloads the ticket's log list from the local database.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.TicketLogBean;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketDetails extends AppCompatActivity {
	/**
	 * Tracks whether the image is currently enlarged; each tap on the image flips it.
	 */
	private boolean zoomOut = false;
	String TID;
	String catagory;
	String fname;
	String lname;
	/**
	 * Static, so it is shared by every instance of this activity and keeps the last uploaded
	 * remark list after the activity finishes.
	 */
	public static ArrayList<ComplaintsTable> uploadlist;
	/**
	 * Static and only set when the category matches one of three labels, so an unmatched category
	 * keeps whatever an earlier instance stored, or null.
	 */
	static String SetcategoryID = null;
	Button status, fab,downloadImage;
	TextView Ticket_id, subject_name, description, txt_deptname, raiseDate, remarkMsg;
	EzmcAdapter adapter;
	int TicketStatus;
	Context context;
	Exception exe;
	ImageView TicketImage;
	ListView listviewcard;
	String mydate;
	ComplaintsTable ticketTable;
	ProgressDialog progressDialog;
	TextView ticket_status;
	/**
	 * One object reused for every status change on this screen, so each send overwrites the fields
	 * of the previous one.
	 */
	ComplaintsTable Temptokenpass = new ComplaintsTable();
	String jsonStoreString,jsonremarkstring;
	ArrayList<TicketLogBean> listShow = new ArrayList<TicketLogBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_details);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle("Ticket Details");
		fname = new SharedValues(this).loadSharedPreferences_name();
		lname = new SharedValues(this).loadSharedPreferences_last_name();

		catagory = new SharedValues(getApplicationContext()).loadSharedPreferences_Category();
		if (catagory.toString().trim().equals("Officer/Staff")) {
			SetcategoryID = "1";
		} else if (catagory.toString().trim().equals("ZP/PS/GP Member")) {
			SetcategoryID = "2";
		} else if (catagory.toString().trim().equals("Public/Citizen")) {
			SetcategoryID = "3";

		}
		// Year, month and day separated by slashes. Computed once here and captured by the remark
		// dialog, so every remark added while the screen stays open carries the day the screen was
		// opened.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		String date = dateFormat.format(new Date());
		ticketTable = new ComplaintsTable();
		context = this;
		adapter = new EzmcAdapter(context);

		// The launching intent must carry extras; every ticket field below is read from them by
		// key.
		Bundle gt = getIntent().getExtras();
		ticketTable.setServerid(gt.getString("serverid"));
		ticketTable.setComplaint(gt.getString("complaint"));
		ticketTable.setSubject(gt.getString("subject"));
		ticketTable.setDepartment(gt.getString("dept"));
		ticketTable.setImage(gt.getString("image"));
		ticketTable.setTicketraiseddate(gt.getString("raiseddate"));
		ticketTable.setTicketstatus(gt.getString("ticketstatus"));
		status = (Button) findViewById(R.id.changeStatus);
		downloadImage=(Button)findViewById(R.id.downloadImage);
		Ticket_id = (TextView) findViewById(R.id.Ticket_id);

		raiseDate = (TextView) findViewById(R.id.raiseDate);
		subject_name = (TextView) findViewById(R.id.subject_name);
		description = (TextView) findViewById(R.id.description);
		txt_deptname = (TextView) findViewById(R.id.txt_deptname);
		remarkMsg=(TextView)findViewById(R.id.remarkMsg);
		listviewcard = (ListView) findViewById(R.id.listviewcard);
		TicketImage = (ImageView) findViewById(R.id.ticketImage);
		raiseDate = (TextView) findViewById(R.id.raiseDate);
		fab = (Button) findViewById(R.id.myFabTicket);
		ticket_status = (TextView) findViewById(R.id.ticket_status);
		// Fixes the log list to 700 pixels tall; requestLayout makes the new height take effect.
		listviewcard.getLayoutParams().height=700;
		listviewcard.requestLayout();
		// Only counts the rows and closes the cursor; the list is built only when at least one log
		// row exists.
		Cursor logCursor = adapter.getTicketLog(ticketTable.getServerid());
		int logCount = logCursor.getCount();
		logCursor.close();
		if(logCount>0){
			showDataListView(ticketTable.getServerid());
		}
		try {

			Ticket_id.setText("    " + ticketTable.getServerid());
			subject_name.setText("    " + ticketTable.getSubject());
			description.setText("    " + ticketTable.getComplaint());
			txt_deptname.setText("      " + ticketTable.getDepartment());
			raiseDate.setText("       " + ticketTable.getTicketraiseddate());
			// Maps the status code to its label: "46" Raised, "47" In-Process, "48" Resolved, "49"
			// Closed. Any other code leaves the label as laid out.
			if (ticketTable.getTicketstatus().equals("46")) {
				ticket_status.setText("       Raised");
			} else if (ticketTable.getTicketstatus().equals("47")) {
				ticket_status.setText("       In-Process");
			} else if (ticketTable.getTicketstatus().equals("48")) {
				ticket_status.setText("       Resolved");
			} else if (ticketTable.getTicketstatus().equals("49")) {
				ticket_status.setText("       Closed");
			}

			// Roles "1" and "2" are offered the next step while a ticket is at "46" or "47". Role
			// "3" can only close a ticket at "48". Any other pairing leaves the button as the
			// layout defines it.
			if (SetcategoryID.equals("1") || SetcategoryID.equals("2")) {
				if (ticketTable.getTicketstatus().equals("46")) {
					status.setVisibility(View.VISIBLE);
					ticket_status.setText("       Raised");
					status.setText("In-Process");

				} else if (ticketTable.getTicketstatus().equals("47")) {
					status.setVisibility(View.VISIBLE);
					ticket_status.setText("       In-Process");
					status.setText("Resolved");

				}

			} else if (SetcategoryID.equals("3")) {
				if (ticketTable.getTicketstatus().equals("48")) {
					status.setVisibility(View.VISIBLE);
					ticket_status.setText("       Resolved");
					status.setText("Close Ticket");

				} else if (ticketTable.getTicketstatus().equals("49")) {
					status.setVisibility(View.GONE);
					ticket_status.setText("       Closed");

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		downloadImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String imgpth = ticketTable.getImage();
				// An image value of "0" means there is no image. Otherwise the button text decides
				// the action, so the button toggles between showing the decoded Base64 image and
				// hiding it.
				if (ticketTable.getImage().equals("0")) {
					Snackbar snackbar = Snackbar
							.make(v, "Image Not Available", Snackbar.LENGTH_LONG)
							.setAction("Ok", new View.OnClickListener() {
								@Override
								public void onClick(View view) {

								}
							});

					snackbar.show();

				} else {
					if(downloadImage.getText().toString().trim().equalsIgnoreCase("View Image")){
						TicketImage.setVisibility(View.VISIBLE);
						Bitmap bitmap = StringToBitMap(ticketTable.getImage());

						TicketImage.setImageBitmap(bitmap);

						downloadImage.setText("Close Image");
					}
					else if(downloadImage.getText().toString().trim().equalsIgnoreCase("Close Image")) {
						TicketImage.setVisibility(View.GONE);
						downloadImage.setText("View Image");
					}
				}

			}
		});

// for Inprocess or resolved button

		status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TicketDetails.this);
				alertDialogBuilder.setMessage("Do you want to change the status");
				alertDialogBuilder.setPositiveButton("yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// Hides the button once the user confirms, so the same change
								// cannot be sent twice from this screen.
								if (status.getText().toString().equals("In-Process") || status.getText().toString().equals("Resolved") || status.getText().toString().equals("Close Ticket")) {
									status.setVisibility(View.GONE);
								}
								ArrayList<ComplaintsTable> complaintsTables = new ArrayList<ComplaintsTable>();
								// Sends the ticket's current status code, server id and registered
								// number, not the label on the button.
								Temptokenpass.setStatus1(ticketTable.getTicketstatus());
								Temptokenpass.setServerid(ticketTable.getServerid());
								Temptokenpass.setMobNo(adapter.getUserRegNo());

								complaintsTables.add(Temptokenpass);
								Gson gson = new Gson();
								jsonStoreString = gson.toJson(complaintsTables);
								new JsonchangeticketstatusUpdate(TicketDetails.this, jsonStoreString, "", context, mhandler).execute("");

							}
						});

				alertDialogBuilder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Snackbar snackbar = Snackbar
										.make(v, "Status not changed", Snackbar.LENGTH_LONG)
										.setAction("OK", new View.OnClickListener() {
											@Override
											public void onClick(View view) {

											}
										});

								snackbar.show();

							}

						});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

		});
		TicketImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Converts 150 density-independent pixels to pixels, for example 300 pixels at a
				// density of 2.0, used as the small square size.
				final float scale = getResources().getDisplayMetrics().density;
				int dpWidthInPx  = (int) (150 * scale);
				// Enlarged shows the image at full parent size, stretched to fill it; the other
				// state returns it to the small square with its aspect ratio kept.
				if(zoomOut){
					TicketImage.setLayoutParams(new LinearLayout.LayoutParams(dpWidthInPx, dpWidthInPx));
					TicketImage.setAdjustViewBounds(true);
					zoomOut = false;
				} else {
					TicketImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
					TicketImage.setScaleType(ImageView.ScaleType.FIT_XY);
					zoomOut = true;
				}
			}
		});

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);

				alert.setMessage("Enter your Remark here");

				final EditText FabRemark = new EditText(context);
				alert.setView(FabRemark);

				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String value = FabRemark.getText().toString();
						Log.d("Remark== ", value);

						try {

							// A remark needs more than four characters, so "okay" is rejected and
							// "fixed" is stored. The name is first and last name joined with no
							// separator.
							if (FabRemark.getText().toString().length() > 4) {
								ticketTable.setServerid(ticketTable.getServerid());
								ticketTable.setRemarks(FabRemark.getText().toString());
								ticketTable.setRoleid(SetcategoryID);
								ticketTable.setRole(catagory);
								ticketTable.setMobNo(adapter.getUserRegNo());
								ticketTable.setSysdate(date);
								ticketTable.setStatus("0");
								ticketTable.setName(fname + lname);
								long i = adapter.insertTicketRemark(ticketTable);
								if (i > 0) {

									Toast.makeText(context, "Insert ticket remark " + i, Toast.LENGTH_SHORT).show();
								}
							} else {
								Snackbar snackbar = Snackbar
										.make(v, "Message not entered", Snackbar.LENGTH_LONG)
										.setAction("OK", new View.OnClickListener() {
											@Override
											public void onClick(View view) {

											}
										});

								snackbar.show();

							}
							// Runs even when the remark was rejected, so pending remarks from
							// earlier are still uploaded. The upload sends every pending row from
							// the local table, not just the new remark.
							if(checkNetworkConn()){
								if (adapter.UploadTicketRemarkList().size() > 0) {
									Gson gson = new Gson();
									uploadlist = adapter.UploadTicketRemarkList();
									jsonremarkstring = gson.toJson(uploadlist);
									new Jsonuploadremark(TicketDetails.this, context, jsonremarkstring,handler).execute();
								}
							}
							else {
								// Offline remarks stay in the local table and go out with the next
								// upload made while connected.
								Toast.makeText(getApplicationContext(), "Your device is not connected to internet! The record will be send later", Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Canceled.
					}
				});
				alert.show();
			}

		});

	}

	/**
	 * Receives the result of the log download. On what equal to 1 it reloads the log list and
	 * hides the remark message once the ticket has log rows. A message of 107 is ignored.
	 */
	Handler Remarkhandler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1) {
				try {
					if (ticketTable.getServerid() != null) {
						Cursor logCursor = adapter.getTicketLog(ticketTable.getServerid());
						int logCount = logCursor.getCount();
						logCursor.close();
						if (logCount > 0) {
							showDataListView(ticketTable.getServerid());
							remarkMsg.setVisibility(View.GONE);
						}
					}

				}catch(Exception e){
					e.printStackTrace();
				}
			}else if(msg.what==107)
			{

			}


		}
	};

	/**
	 * Receives the status-change result. 1 shows a dialog that must be dismissed with OK, 105
	 * shows "Failed", and any other code shows a generic failure toast.
	 */
	Handler mhandler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1)
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(TicketDetails.this);
				alertDialog.setCancelable(false);
				alertDialog.setMessage("Ticket Status changed Succesfully");
				alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

				alertDialog.create().show();


			}else if(msg.what==105)
			{
				Toast.makeText(getApplicationContext(),"Failed",Toast.LENGTH_SHORT).show();

			}else{
				Toast.makeText(getApplicationContext(), "Failed to enter details", Toast.LENGTH_SHORT ).show();
			}


		}
	};
	/**
	 * Receives the remark upload result. On 1 it fetches the ticket's log again, so the new remark
	 * shows once Remarkhandler reloads the list. 107 is ignored and other codes report a failure.
	 */
	Handler handler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1)
			{
				new JsonDownloadTicketLog(TicketDetails.this,ticketTable.getServerid(), context, Remarkhandler).execute();
				Toast.makeText(getApplicationContext(), "Remark Saved", Toast.LENGTH_SHORT ).show();

			}else if(msg.what==105)
			{
				Toast.makeText(getApplicationContext(),"Failed to enter remark",Toast.LENGTH_SHORT).show();

			}else if(msg.what==107)
			{

			}
			else{
				Toast.makeText(getApplicationContext(), "Failed to enter details", Toast.LENGTH_SHORT ).show();
			}


		}
	};

	/**
	 * Decodes a Base64 string into a bitmap. It returns null when the text is not valid Base64,
	 * and BitmapFactory also gives null when the bytes are not an image.
	 */
	public Bitmap stringToBitmap(String imageString) {
		Bitmap bitmap = null;
		byte[] encodeByte;
		try {
			encodeByte = Base64.decode(imageString, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		return bitmap;
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	/**
	 * Used by the image button. It decodes the same way and also returns null on bad input, so
	 * setImageBitmap then clears the image view.
	 */
	public Bitmap StringToBitMap(String encodedString) {
		Bitmap bitmap = null;
		byte[] encodeByte;
		try {
			encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		return bitmap;
	}
	/**
	 * True when any network reported as WIFI or MOBILE is connected; other network types are not
	 * counted.
	 */
	private boolean checkNetworkConn() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;

	}
	/**
	 * Looks up log rows by the value given, which every caller passes as the ticket's server id.
	 * It rebuilds listShow from the TokenId, LogDetails and InsertDate columns and installs a
	 * fresh adapter, an empty one when no rows exist.
	 */
	private void showDataListView(String date) {
		listShow.clear();
		Cursor cursor = adapter.getTicketLog(date);
		ArrayList<TicketLogBean> ticketList = new ArrayList<TicketLogBean>();
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {

					TicketLogBean ticketTable = new TicketLogBean();
					ticketTable.setTicketId(cursor.getString(cursor.getColumnIndex("TokenId")));
					ticketTable.setRemark(cursor.getString(cursor.getColumnIndex("LogDetails")));
					ticketTable.setCreatedDate(cursor.getString(cursor.getColumnIndex("InsertDate")));
					listShow.add(ticketTable);

				} while (cursor.moveToNext());

				if (listShow.size() > 0) {
					MyCustomAdapter dataAdapter = new MyCustomAdapter(this,
							android.R.layout.simple_selectable_list_item, listShow);

					listviewcard.setAdapter(dataAdapter);


				}


			}

		} else {
			Log.i("No Data", "Yes");

			listShow.clear();
			MyCustomAdapter dataAdapter = new MyCustomAdapter(this,
					android.R.layout.simple_selectable_list_item, listShow);
			dataAdapter.notifyDataSetChanged();
			listviewcard.setAdapter(dataAdapter);

		}
		cursor.close();

		List<String> strings = new ArrayList<String>();


		for (TicketLogBean driveDet : listShow) {
			strings.add(driveDet.getCreatedDate() + "\n" +driveDet.getTicketId());
		}

	}

	/**
	 * Copies the list when constructed, so later edits to listShow do not reach it. That is why
	 * showDataListView builds a new adapter on each reload.
	 */
	private class MyCustomAdapter extends ArrayAdapter<TicketLogBean> {

		private ArrayList<TicketLogBean> voterList = new ArrayList<TicketLogBean>();

		public MyCustomAdapter(Context context, int textViewResourceId,
							   ArrayList<TicketLogBean> voterList) {
			super(context, textViewResourceId, voterList);
			this.voterList.addAll(voterList);


		}

		private class ViewHolder {
			TextView events;


		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));
			// Inflates a row only when no recycled view is offered and keeps its holder in the
			// view's tag for reuse.
			if (convertView == null) {
				LayoutInflater vi = getLayoutInflater();
				convertView = vi.inflate(R.layout.ticketlog, parent, false);
				holder = new ViewHolder();

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.events  = (TextView) convertView.findViewById(R.id.logtext);
			TicketLogBean _voter = voterList.get(position);
			holder.events.setText(_voter.getRemark());


			return convertView;

		}

	}
}
