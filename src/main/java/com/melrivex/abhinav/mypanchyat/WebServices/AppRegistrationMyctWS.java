/*
 * Registers the app user with the Registration SOAP operation on the AppRegistration service. The
 * caller passes a filled UserProfile. doInBackground builds one request from its fields plus fixed
 * "0" placeholders, sends it, and returns the reply text, or null if the call throws.
 * onPostExecute closes the progress dialog opened in onPreExecute. It then sends the Handler
 * message 1 only when the reply is exactly "1", and 0 for anything else, including a failed call.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.activities.UserProfile;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AppRegistrationMyctWS extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/Registration";
    public final String OPERATION_NAME = "Registration";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "https://www.service.example/AppRegistration.asmx";
    ProgressDialog progressDialog;
    SoapObject response = null;
    UserProfile userProfile;
    Message m;
    Bundle b;
    Handler handler;
    Context context;
    Activity activity;
    /**
     * Request fields are read from the passed userProfile only when doInBackground runs, so values
     * set on it before execution starts are the ones sent.
     */
    public AppRegistrationMyctWS(Context context, Activity activity, UserProfile userProfile,Handler handler) {
        this.userProfile = new UserProfile();
        this.m = new Message();
        this.b = new Bundle();
        this.context = context;
        this.activity=activity;
        this.userProfile = userProfile;
        this.handler=handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // Parameters are added one by one, each under the name the service matches on. Fields the
        // app does not collect are sent as the string "0".
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);

        PropertyInfo pi = new PropertyInfo();
        pi.setName("AppMobileNo");
        pi.setValue(userProfile.getMobileNo());
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("AppMobileNo  ", "-" + userProfile.getMobileNo());

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("RefmobileNo");
        // A null or empty reference number falls back to the user's own mobile number, so a
        // profile with ReferenceMNO "" sends AppMobileNo in both fields. The log below prints the
        // raw reference value, not the one sent.
        if(userProfile.getReferenceMNO()!=null && !"".equals(userProfile.getReferenceMNO())) {
            pi1.setValue(userProfile.getReferenceMNO());
        }else{
            pi1.setValue(userProfile.getMobileNo());
        }
        pi1.setType(String.class);
        request.addProperty(pi1);
        Log.i("RefmobileNo  ", "-" + userProfile.getReferenceMNO());

        pi1 = new PropertyInfo();
        pi1.setName("strDevId");
        userProfile.getStrDevId();
        // The device id is replaced by "0" when it is null or empty.
        if(userProfile.getStrDevId()!=null && !"".equals(userProfile.getStrDevId()))
        {
            pi1.setValue(userProfile.getStrDevId());
        }else{
            pi1.setValue("0");
        }
        pi1.setType(String.class);
        request.addProperty(pi1);
        Log.i("strDevId  ", "-" + userProfile.getStrDevId());

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("strSimSerialNo");
        pi2.setValue(userProfile.getSimSerialNo());
        pi2.setType(String.class);
        request.addProperty(pi2);
        Log.i("strSimSerialNo  ", "-" + userProfile.getSimSerialNo());

        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("keyword");
        // The keyword is always the constant "MYPANCHAYAT".
        pi3.setValue("MYPANCHAYAT");
        pi3.setType(String.class);
        request.addProperty(pi3);
        Log.i("keyword  ", "-" + "MYPANCHAYAT");

        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("firstName");
        pi4.setValue(userProfile.getFirstName());
        pi4.setType(String.class);
        request.addProperty(pi4);
        Log.i("firstName  ", "-" + userProfile.getFirstName());

        PropertyInfo pi5 = new PropertyInfo();
        pi5.setName("lastName");
        pi5.setValue(userProfile.getLastName());
        pi5.setType(String.class);
        request.addProperty(pi5);
        Log.i("lastName  ", "-" + userProfile.getLastName());

        PropertyInfo pi6 = new PropertyInfo();
        pi6.setName("firmName");
        pi6.setValue("0");
        pi6.setType(String.class);
        request.addProperty(pi6);
        Log.i("firmName ", "-" + "0");

        PropertyInfo pi7 = new PropertyInfo();
        pi7.setName("address");
        pi7.setValue(userProfile.getAddress());
        pi7.setType(String.class);
        request.addProperty(pi7);
        Log.i("address", "-" + userProfile.getAddress());


        PropertyInfo pi8 = new PropertyInfo();
        pi8.setName("SchoolCode");
        pi8.setValue("0");
        pi8.setType(String.class);
        request.addProperty(pi8);
        Log.i("SchoolCode  ", "0");

        PropertyInfo pi9 = new PropertyInfo();
        pi9.setName("eMailId");
        pi9.setValue(userProfile.getEmailId());
        pi9.setType(String.class);
        request.addProperty(pi9);
        Log.i("eMailId  ", "-" + userProfile.getEmailId());

        PropertyInfo pi10 = new PropertyInfo();
        pi10.setName("Role_Id");
        pi10.setValue(userProfile.getDesigId());
        pi10.setType(String.class);
        request.addProperty(pi10);
        Log.i("Role_Id  ", userProfile.getDesigId());

        PropertyInfo pi11 = new PropertyInfo();
        pi11.setName("pincode");
        pi11.setValue("0");
        pi11.setType(String.class);
        request.addProperty(pi11);
        Log.i("pincode  ", "0");

        PropertyInfo pi12 = new PropertyInfo();
        pi12.setName("passcode");
        pi12.setValue("0");
        pi12.setType(String.class);
        request.addProperty(pi12);
        Log.i("passcode  ", "0");




        PropertyInfo pi13 = new PropertyInfo();
        pi13.setName("latitude");
        // Latitude and longitude are sent as the integer 0, although String is declared as the
        // type.
        pi13.setValue(0);
        pi13.setType(String.class);
        request.addProperty(pi13);
        Log.i("latitude  ", "-");

        PropertyInfo pi14 = new PropertyInfo();
        pi14.setName("longitude");
        pi14.setValue(0);
        pi14.setType(String.class);
        request.addProperty(pi14);
        Log.i("longitude  ", "longitude");

        PropertyInfo pi15 = new PropertyInfo();
        pi15.setName("state");
        pi15.setValue(userProfile.getState());
        pi15.setType(String.class);
        request.addProperty(pi15);
        Log.i("state  ", "-" + userProfile.getState());

        PropertyInfo pi16 = new PropertyInfo();
        pi16.setName("district");
        pi16.setValue(userProfile.getDistrict());
        pi16.setType(String.class);
        request.addProperty(pi16);
        // The value logged here under this tag is the district sent above.
        Log.i("councilId ", "-" + userProfile.getDistrict());

        PropertyInfo pi17 = new PropertyInfo();
        pi17.setName("Taluka");
        pi17.setValue("0");
        pi17.setType(String.class);
        request.addProperty(pi17);
        Log.i("Taluka  ", "0");

        PropertyInfo pi18 = new PropertyInfo();
        pi18.setName("userType");
        // userType comes from getUserTypeId, and the log line below does not print it.
        pi18.setValue(userProfile.getUserTypeId());
        pi18.setType(String.class);
        request.addProperty(pi18);
        Log.i("userType  ", "-");

        // pi1 is reused for DealerMobNo, which is filled from getReferralMNO. That is a different
        // getter from the getReferenceMNO used for RefmobileNo.
        pi1 = new PropertyInfo();
        pi1.setName("DealerMobNo");
        pi1.setValue(userProfile.getReferralMNO());
        pi1.setType(String.class);
        request.addProperty(pi1);
        Log.i("DealerMobNo  ", "0" +userProfile.getReferralMNO());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        String s = null;


        try {
            // debug must be true before call so that responseDump can be logged.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            Object obj_response = envelope.getResponse();
            String s1 = httpTransport.responseDump;
            Log.i("DumpResponse", s1);
            Log.i("REsponse  response XML", "" + httpTransport.responseDump);
            Log.i("REsponse obj_response ", "" + obj_response.toString());
            // s stays null if call or getResponse throws, and that null is what doInBackground
            // returns.
            s=obj_response.toString();

            // A SOAP fault body is rethrown so that it reaches the catch. The catch only prints
            // it, and the returned value is whatever s held at that point.
            if (envelope.bodyIn instanceof SoapObject) {
                this.response = (SoapObject) envelope.bodyIn;
            } else if (envelope.bodyIn instanceof SoapFault) {
                String str = ((SoapFault) envelope.bodyIn).getMessage();
                throw new Exception(str);
            }

            envelope.setOutputSoapObject(request);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return s;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf","cancled");
    }

    protected void onProgressUpdate(String... values) {

    }

    @Override
    protected void onPostExecute(String res) {
        // This runs on the UI thread after the call, whatever the outcome, so the dialog closes on
        // every path.
        progressDialog.dismiss();
        try {
            // Putting the constant first handles a null result: null goes to the else branch and
            // sends 0. A reply of "1" sends 1, while "0" or any other text sends 0.
            if("1".equals(res)) {
                handler.obtainMessage(1).sendToTarget();
            }else{
                handler.obtainMessage(0).sendToTarget();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
