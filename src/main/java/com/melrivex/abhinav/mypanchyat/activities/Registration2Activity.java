/*
 * Runs the second registration screen. It reads the user's category, department, council and
 * location choices from shared preferences, collects mobile, email and reference numbers, and
 * sends a registration request. A click on the OTP button validates the form, checks connectivity,
 * fills a UserProfile and an OtpTable, saves several preference values and starts
 * AppRegistrationMyctWS with registrationHandler. When that handler gets code 1, it stores the
 * profile locally, registers the push token unless the category is Public/Citizen, and starts
 * GetOtpWS. The replies from GetOtpWS reach the second handler, which decides which screen opens
 * next.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.AppRegistrationMyctWS;
import com.melrivex.abhinav.mypanchyat.WebServices.GetOtpWS;
import com.melrivex.abhinav.mypanchyat.beans.OtpTable;
import com.melrivex.abhinav.mypanchyat.com.checkWifi.CheckWiFiConnection;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Registration2Activity extends AppCompatActivity {
    /**
     * Input fields bound in getAllViews. referenceMNo is hidden for Public/Citizen and can be
     * filled from a picked contact.
     */
    EditText mobileNo, emailId, referenceMNo, referralMNo;
    Context context;
    /**
     * Most of these are loaded by getSharedValue. deptId is looked up in onCreate, villageName is
     * read there, and both village values become NA when stored empty.
     */
    String refMobNo, categoryName, categoryId, state, villageName, deptName, desigName, councilId, councilName,
            deptId, desigId,
            localBodyTypeId,
            villageId, localBodyTypeName, districtName, districtId;
    /**
     * Result of the last validate call; every branch of validate sets it before it is returned.
     */
    boolean status;
    EzmcAdapter ezmcAdapter;
    /**
     * Both objects are built once in onCreate and refilled on each OTP click. The handlers work on
     * these same instances after the web services reply, so the otpTable filled at click time is
     * what GetOtpWS gets and what code 2 stores.
     */
    UserProfile profile;
    OtpTable otpTable;
    CheckWiFiConnection checkWiFiConnection;
    ElecionMasterAdepter elecionMasterAdepter;
    /**
     * Receives the outcome of AppRegistrationMyctWS. Code 1 means the server accepted the profile;
     * any other code shows failure messages only.
     */
    Handler registrationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // A failed local insert is only logged, so the success toast and the OTP
                    // request still follow.
                    ezmcAdapter.insertProfile(profile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "Registered successfully", Toast.LENGTH_SHORT).show();
                // Citizens get no push registration; every other category starts its FCM token
                // registration before the OTP request.
                if (!categoryName.equals("Public/Citizen")) {
                    getIdForFCM_Reg();
                }
                // The OTP request is made only after a successful registration.
                getOtp();

            } else {
                // Any code other than 1 leaves the profile unstored and does not start the OTP
                // step.
                Toast.makeText(context, "Can not be registered now ", Toast.LENGTH_SHORT).show();
                Toast.makeText(context, "There might be error at server side", Toast.LENGTH_SHORT).show();
            }


        }
    };
    /**
     * Receives GetOtpWS results. Codes 1, 3 and 8 mark the stored profile as OTP-sent and open the
     * OTP screen, differing only in the toast. Code 2 records the number as already verified and
     * goes to CouncilInDepth. Codes 6, 7, 9 and 0 only show a message and keep the user on this
     * screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The return value is the count of updated rows; zero still moves on to the OTP
                // screen, and only the message changes.
                int i = ezmcAdapter.updateProfileForOTPSent();
                if (i > 0) {
                    Toast.makeText(context, "OTP delivered successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "OTP delivered successfully But Flag is not Increses..", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(context, OTP.class));
            }
            // This is a separate if, not an else-if, so for code 1 the chain below is still
            // checked but matches nothing.
            if (msg.what == 3) {
                int i = ezmcAdapter.updateProfileForOTPSent();
                if (i > 0) {
                    Toast.makeText(context, "OTP Re-delivered successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "OTP delivered successfully But Flag is not Increses..", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(context, OTP.class));
            } else if (msg.what == 6) {
                Toast.makeText(context, "Yor are still Deactiveted from You Senior", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 7) {
                Toast.makeText(context, "No data..", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 8) {
                int i = ezmcAdapter.updateProfileForOTPSent();
                if (i > 0) {
                    Toast.makeText(context, "Please Verify your OTP", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "OTP delivered successfully But Flag is not Increses..", Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(context, OTP.class));
            } else if (msg.what == 9) {
                Toast.makeText(context, "Yor are not added as Junior please tell your superior to add you as Junior", Toast.LENGTH_LONG).show();
            } else if (msg.what == 2) {
                // otpTable still holds the mobile number, reference number, device id and role set
                // on the click, and is now saved with the verified flag.
                otpTable.setIsVerified("1");
                ezmcAdapter.insertOTPdetails(otpTable);
                Toast.makeText(context, "Mobile Number already verified..", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, CouncilInDepth.class));
            } else if (msg.what == 0) {
                Toast.makeText(context, "Wrong KeyWord..", Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Set by the contact pick flow: uriContact comes from onActivityResult, and contactID is
     * looked up from it in retrieveContactNumber.
     */
    private String contactID;
    private Uri uriContact;
    private static final String TAG = Registration2Activity.class.getSimpleName();
    /**
     * Matched in onActivityResult to recognise the result of the contact picker.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    Button getOTP, getPMCode, cnt_btn;
    private static final int REQUEST_GET_ACCOUNT = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration2);

        context = this;
        elecionMasterAdepter = new ElecionMasterAdepter(context);
        otpTable = new OtpTable();
        profile = new UserProfile();
        ezmcAdapter = new EzmcAdapter(context);
        checkWiFiConnection = new CheckWiFiConnection(this);
        getAllViews();
        getAutoEmail();
        getSharedValue();
        // deptId is found from the local body type id and department name and stored under
        // department_Name. report_LBT_ID is reset to 0 each time the screen is created.
        deptId = elecionMasterAdepter.getDeptId(localBodyTypeId, deptName);
        new SharedValues(getApplicationContext()).saveSharedPreference("department_Name", deptId);
        new SharedValues(getApplicationContext()).saveSharedPreference("report_LBT_ID", "0");
///////if villageId=""/////////
        if (villageId.equals("")) {
            villageId = "NA";
            new SharedValues(getApplicationContext()).saveSharedPreference("VillageId", villageId);
        }
        // villageName is read here rather than in getSharedValue and gets the same NA default.
        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        if (villageName.equals("")) {
            villageName = "NA";
            new SharedValues(getApplicationContext()).saveSharedPreference("VillageName", villageName);
        }
        // Details passed from the previous registration screen. They are final so the click
        // listener can copy them into the profile.
        Intent intent = getIntent();
        final String firstName = intent.getStringExtra("firstName");
        final String lastName = intent.getStringExtra("lastName");
        final String address = intent.getStringExtra("address");
        final String area = intent.getStringExtra("area");
        final String wardno = intent.getStringExtra("wardno");
        final String houseNo = intent.getStringExtra("houseNo");
        final String strDevId = intent.getStringExtra("deviceId");
        final String simSerialNo = intent.getStringExtra("simSerialNo");
        final String imageString = intent.getStringExtra("image");

        // The reference hint names a different officer depending on the category and local body
        // type id. For Public/Citizen, the reference field and the contact button are hidden, and
        // validate skips the reference check for that category. Other categories keep the layout's
        // default hint.
        if (categoryName.equals("ZP/PS/GP Member") && localBodyTypeId.equals("10")) {
            referenceMNo.setHint("Enter mobile number of CEO");
        } else if (categoryName.equals("ZP/PS/GP Member") && localBodyTypeId.equals("11")) {
            referenceMNo.setHint("Enter mobile number of BDO");
        } else if (categoryName.equals("ZP/PS/GP Member") && localBodyTypeId.equals("12")) {
            referenceMNo.setHint("Enter mobile number of Gramsevak");
        } else if (categoryName.equals("Public/Citizen")) {
            referenceMNo.setVisibility(View.GONE);
            cnt_btn.setVisibility(View.GONE);
        } else if (categoryName.equals("Officer/Staff")) {
            referenceMNo.setHint("Enter Superior Officer Mob.No");
        }
        cnt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system contact picker; the chosen contact comes back through
                // onActivityResult with REQUEST_CODE_PICK_CONTACTS.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACTS);
            }
        });

        getOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validate passes and checkConnectivity reports a
                // connection; otherwise dataNotAvailable handles the offline case.
                if (validate() == true) {
                    if (checkWiFiConnection.checkConnectivity()) {
/////////desigId==1 takes the device id from shared preferences/////////////////////////

                        if (desigId.equals("1")) {
                            profile.setReferenceMNO(referenceMNo.getText().toString());
                            profile.setImageString(imageString);

                            profile.setFirstName(firstName);
                            profile.setLastName(lastName);
                            profile.setAddress(address);
                            profile.setWardNo(wardno);
                            profile.setAreaName(area);
                            profile.setHouseNo(houseNo);
                            profile.setMobileNo(mobileNo.getText().toString());
                            profile.setEmailId(emailId.getText().toString());
                            profile.setUserTypeId(categoryId);
                            profile.setCategory(categoryName);
                            // The referral number is always sent as 0, and the state as the
                            // constant 27.
                            profile.setReferralMNO("0");
                            profile.setStrDevId(strDevId);
                            profile.setSimSerialNo(simSerialNo);
                            profile.setState("27");
                            profile.setDistrict(districtId);
                            profile.setDistrictName(districtName);
                            profile.setVillageId(villageId);
                            profile.setVillageName(villageName);
                            profile.setDeptId(deptId);
                            profile.setDeptName(deptName);
                            profile.setDesigName(desigName);
                            profile.setDesigId(desigId);
                            profile.setCouncilid(councilId);
                            profile.setCouncilName(councilName);
                            // The profile is marked registered with OTP not yet sent; the OTP
                            // handler later updates that flag in the local store.
                            profile.setIsRegisterd("1");
                            profile.setIsOTPSent("0");
                            profile.setLocalBodyId(localBodyTypeId);

                            otpTable.setAppMobNo(mobileNo.getText().toString());
                            otpTable.setReferenceMobNo(referenceMNo.getText().toString());
                            otpTable.setImeiNo(new SharedValues(context).loadSharedPreference_mobDeviceId());
                            otpTable.setRoleId(categoryId);
                            // These preferences are written before the request, so getIdForFCM_Reg
                            // can read mobNo once registration succeeds.
                            new SharedValues(context).saveSharedPreference("referenceMobNo", referenceMNo.getText().toString());
                            new SharedValues(context).saveSharedPreference("mobNo", mobileNo.getText().toString());
                            new SharedValues(context).saveSharedPreference("userTypeId", categoryId);
                            new SharedValues(getApplicationContext()).saveSharedPreference("lastName", lastName);
                            // Registration runs in the web service task. Its outcome arrives in
                            // registrationHandler, which then drives the OTP step.
                            new AppRegistrationMyctWS(context, Registration2Activity.this, profile, registrationHandler).execute("");

                        } else {
                            profile.setReferenceMNO(referenceMNo.getText().toString());
                            profile.setImageString(imageString);
                            profile.setFirstName(firstName);
                            profile.setLastName(lastName);
                            profile.setAddress(address);
                            profile.setWardNo(wardno);
                            profile.setAreaName(area);
                            profile.setHouseNo(houseNo);
                            profile.setMobileNo(mobileNo.getText().toString());
                            profile.setEmailId(emailId.getText().toString());
                            profile.setCategory(categoryName);
                            profile.setUserTypeId(categoryId);
                            profile.setReferralMNO("0");
                            profile.setStrDevId(strDevId);
                            profile.setSimSerialNo(simSerialNo);
                            profile.setDeptId(deptId);
                            profile.setDeptName(deptName);
                            profile.setDesigId(desigId);
                            profile.setVillageId(villageId);
                            profile.setVillageName(villageName);
                            profile.setDesigName(desigName);
                            profile.setState("27");
                            profile.setDistrictName(districtName);
                            profile.setDistrict(districtId);
                            profile.setCouncilid(councilId);
                            profile.setCouncilName(councilName);
                            profile.setIsRegisterd("1");
                            profile.setIsOTPSent("0");
                            profile.setLocalBodyId(localBodyTypeId);

                            otpTable.setAppMobNo(mobileNo.getText().toString());
                            otpTable.setReferenceMobNo(referenceMNo.getText().toString());
                            // In this branch, the device id from the intent extras goes to
                            // otpTable and is also saved under deviceId.
                            otpTable.setImeiNo(strDevId);
                            otpTable.setRoleId(categoryId);

                            new SharedValues(context).saveSharedPreference("referenceMobNo", referenceMNo.getText().toString());
                            new SharedValues(context).saveSharedPreference("mobNo", mobileNo.getText().toString());
                            new SharedValues(context).saveSharedPreference("userTypeId", categoryId);
                            new SharedValues(context).saveSharedPreference("deviceId", strDevId);
                            new AppRegistrationMyctWS(context, Registration2Activity.this, profile, registrationHandler).execute("");
                        }

                    } else {
                        checkWiFiConnection.dataNotAvailable();
                    }
                }
            }
        });
    }

    /**
     * Copies the values saved by earlier screens into fields, creating a new SharedValues for each
     * read. onCreate, validate and the click listener depend on these fields being loaded first.
     */
    private void getSharedValue() {
        categoryName = new SharedValues(context).loadSharedPreferences_Category();
        deptName = new SharedValues(context).loadSharedPreferences_DeptName();
        categoryId = new SharedValues(context).loadSharedPreference_usertypeid();
        desigId = new SharedValues(context).loadSharedPreferences_DesigId();
        desigName = new SharedValues(context).loadSharedPreferences_DesigName();
        councilId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        councilName = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilName();
        localBodyTypeName = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeName();
        districtId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        districtName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        localBodyTypeId = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();
    }

    /**
     * Binds the views and restricts the three phone fields to numeric input.
     */
    private void getAllViews() {
        mobileNo = (EditText) findViewById(R.id.appmobileNo);
        cnt_btn = (Button) findViewById(R.id.btn_contact);
        emailId = (EditText) findViewById(R.id.emailId);
        referenceMNo = (EditText) findViewById(R.id.reference);
        referralMNo = (EditText) findViewById(R.id.referral);
        getOTP = (Button) findViewById(R.id.referralButton);
        getPMCode = (Button) findViewById(R.id.referenceButton);
        mobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        referralMNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        referenceMNo.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Starts GetOtpWS with the current otpTable; its reply codes are handled by handler.
     */
    public void getOtp() {
        new GetOtpWS(this, otpTable, context, handler).execute("");
    }


    /**
     * Checks that the mobile number is non-empty, at least 10 characters long and starts with 7, 8
     * or 9. It then checks that the email is non-empty and, except for Public/Citizen, applies the
     * same number rule to the reference field. For example, 9876543210 passes the mobile check,
     * while 6123456789 or 98765 fail with the length-and-prefix error.
     */
    private boolean validate() {
        int len = 0;
        int len1 = 0;
        String no = null, no1 = null;
        // substring throws on empty text. The exception is caught and no stays null, but the empty
        // check below catches that case before no is compared.
        try {
            len = mobileNo.getText().toString().length();
            no = mobileNo.getText().toString().substring(0, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (mobileNo.getText().toString().equals("") || TextUtils.isEmpty(mobileNo.getText().toString())) {
            mobileNo.setError("Please insert valid mobile number. It should not be empty..");
            status = false;
        } else if (len >= 10 && (no.equals("7") || no.equals("8") || no.equals("9"))) {
            if (TextUtils.isEmpty(emailId.getText().toString())) {

                emailId.setError("Please enter your email address");
                status = false;
            } else if (!categoryName.equals("Public/Citizen")) {
                // For an empty reference, no1 stays null and len1 stays 0, so the len1 >= 10 test
                // below fails first and no1 is never compared.
                try {
                    len1 = referenceMNo.getText().toString().length();
                    no1 = referenceMNo.getText().toString().substring(0, 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (referenceMNo.getText().toString().equals("") || TextUtils.isEmpty(referenceMNo.getText().toString())) {
                    referenceMNo.setError("Please insert valid mobile number. It should not be empty..");
                    status = false;
                } else {
                    status = true;
                }
                // This check sets the final status and overrides the empty-check result above. An
                // empty reference therefore ends as false with the length-and-prefix message.
                if (len1 >= 10 && (no1.equals("7") || no1.equals("8") || no1.equals("9"))) {
                    status = true;

                } else {
                    referenceMNo.setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 digit");
                    status = false;
                }
            } else {
                status = true;
            }
        } else {
            mobileNo.setError("Please insert valid mobile number. It should be start from 7 or 8 or 9 and not less than 10 digit");
            status = false;
        }
        return status;
    }

    /**
     * Prefills the email field with the name of a Google account on the device. With several
     * accounts, the loop keeps the last one; with none, or after an exception, the field is set to
     * an empty string.
     */
    public void getAutoEmail() {
        String possibleEmail = "";
        try {
            AccountManager accountManager = AccountManager.get(this);
            Account[] accounts = accountManager.getAccountsByType("com.google");

            for (Account account : accounts) {
                possibleEmail = account.name;
            }

        } catch (Exception e) {
            Log.i("Exception", "Exception:" + e);
        }
        emailId.setText(possibleEmail);
        Log.i("Exception", "mails:" + possibleEmail);
    }

    /**
     * Gathers the FCM token and values from preferences, including the mobNo stored during the
     * click, and passes them to fcmRegWS.
     */
    public void getIdForFCM_Reg() {
        String fcmId = FirebaseInstanceId.getInstance().getToken();
        /////////calling fcmRegWS//////////////////////////////

        String fcmDistId = new SharedValues(this).loadSharedPreference_DistrictId();
        String fcmVillageId = new SharedValues(this).loadSharedPreferences_vilageId();
        String fcmOfficeLevel = new SharedValues(this).loadSharedPreferences_LocalBodyTypeId();
        String fcmRegMobNo = new SharedValues(this).loadSharedPreference_mobNo();
        String fcmRegName = new SharedValues(this).loadSharedPreferences_name();
        String fcmTlkId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        fcmRegWS(fcmId, fcmDistId, fcmVillageId, fcmOfficeLevel, fcmRegMobNo, fcmRegName, fcmTlkId);

    }

    /**
     * Builds one Gson object with the seven values, converts it to an org.json object and wraps it
     * in a one-element array. That array is posted as the string body via Ion. If the conversion
     * throws, the array stays empty and [] is posted.
     */
    private void fcmRegWS(String fcmId, String fcmDistId, String fcmVillageId, String fcmOfficeLevel,
                          String fcmRegMobNo, String fcmRegName, String fcmTlkId) {
        JSONArray jsonArray = new JSONArray();
        String url = "https://json.registry.example/ShopService.svc/FcmRegistrationMyPalika/fcmstring";

        JsonObject json = new JsonObject();
        json.addProperty("fcmRegName", fcmRegName);
        json.addProperty("fcmRegMobNo", fcmRegMobNo);
        json.addProperty("fcmTlkId", fcmTlkId);
        json.addProperty("fcmDistId", fcmDistId);
        json.addProperty("fcmVillageId", fcmVillageId);
        json.addProperty("fcmOfficeLevel", fcmOfficeLevel);
        json.addProperty("fcmId", fcmId);
        try {

            JSONObject obj = new JSONObject(json.toString());
            jsonArray.put(obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Ion performs the request asynchronously and calls back with either the response text or
        // an exception; the callback only shows a toast and stores nothing.
        Ion.with(getApplicationContext())
                .load(url)
                .setStringBody(jsonArray.toString())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A failed request is logged and reported; otherwise the success toast is
                        // shown.
                        if (e != null || result == null) {
                            Log.e(TAG, "FCM registration failed", e);
                            Toast.makeText(context, "FCM Registration failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(context, "FCM Register Successfully", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            Log.d(TAG, "Response: " + data.toString());
            uriContact = data.getData();
            retrieveContactName();
            retrieveContactNumber();
        }
    }

    /**
     * Makes two queries: the picked contact's _ID from uriContact, then the phone rows for that id
     * restricted to the mobile type. Only the first matching number is used. If the contact has no
     * mobile number, contactNumber stays null and that value is passed to referenceMNo.
     */
    private void retrieveContactNumber() {
        String contactNumber = null;
        // getting contacts ID
        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Log.d(TAG, "Contact ID: " + contactID);
        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID},
                null);

        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        referenceMNo.setText(contactNumber);
        Log.d(TAG, "Contact Phone Number: " + contactNumber);
    }

    /**
     * Reads the DISPLAY_NAME of the picked contact for the log only; the name is not kept
     * anywhere.
     */
    private void retrieveContactName() {
        String contactName = null;
        // querying contact data store
        Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);
        if (cursor.moveToFirst()) {
            // DISPLAY_NAME = The display name for the contact.
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        Log.d(TAG, "Contact Name: " + contactName);
    }

}
