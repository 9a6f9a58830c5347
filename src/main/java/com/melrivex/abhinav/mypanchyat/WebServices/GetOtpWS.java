/*
 * Asks the InsertandSendOtpRoleWise SOAP operation to send an OTP for a mobile number and role,
 * then maps the service's numeric status reply to a Handler message. doInBackground sends the user
 * mobile, a reference mobile (falling back to the user mobile), an IMEI (falling back to "0"), the
 * role id and a fixed app keyword. It returns the reply text, or null on any failure.
 * onPostExecute dismisses the dialog shown in onPreExecute and posts the code matching the reply,
 * with 405 for null or "ERROR".
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.OtpTable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetOtpWS extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/InsertandSendOtpRoleWise";
    public final String OPERATION_NAME = "InsertandSendOtpRoleWise";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "https://www.soap-host.example/AppRegistration.asmx";
    /**
     * Status strings the service may return; each maps to the message with the same number, for
     * example reply "5" posts 5.
     */
    String resendOTP = "3", send = "1", verify = "2", wrongOTP = "0", active = "5", deActive = "6", notJunior = "7", notVerified = "8", noData = "9", ERROR;
    Activity activity;
    ProgressDialog progressDialog;
    Context context;
    Handler handler;
    OtpTable otpTable;

    public GetOtpWS(Activity activity, OtpTable otpTable, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.otpTable = otpTable;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected String doInBackground(String... params) {
        String response = null;
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("usrMobile");
        pi.setValue(otpTable.getAppMobNo());
        pi.setType(String.class);
        request.addProperty(pi);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("refMobile");
        String refmob = otpTable.getReferenceMobNo();
        // With no reference number the user's own mobile is sent, so refMobile always carries a
        // number.
        if (refmob != null && !otpTable.getReferenceMobNo().equals("")) {
            pi1.setValue(otpTable.getReferenceMobNo());
        } else {
            pi1.setValue(otpTable.getAppMobNo());
        }
        pi1.setType(String.class);
        request.addProperty(pi1);
        pi1 = new PropertyInfo();
        pi1.setName("imeiNumber");
        // "0" is sent when no IMEI is available, so the element is never empty.
        if (otpTable.getImeiNo() != null && !otpTable.getImeiNo().equals(""))
            pi1.setValue(otpTable.getImeiNo());
        else
            pi1.setValue("0");
        pi1.setType(String.class);
        request.addProperty(pi1);
        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("UserType");
        pi2.setValue(otpTable.getRoleId());
        pi2.setType(String.class);
        request.addProperty(pi2);
        pi1 = new PropertyInfo();
        pi1.setName("appKeyword");
        // Sent as "MYPANCHAYAT".
        pi1.setValue("mypanchayat".toUpperCase());
        pi1.setType(String.class);
        request.addProperty(pi1);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        Object obj_response = null;
        try {
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            obj_response = envelope.getResponse();
            response = obj_response.toString();
            Log.i("Response get otp ", " "+response);
        } catch (Exception e) {
            // On failure response stays null, which onPostExecute maps to 405.
            e.printStackTrace();
        }
        return response;
    }

    protected void onPostExecute(String result) {
        try {
            super.onPostExecute(result);
            Log.i("Result get Otp ", "==> " + result);
            progressDialog.dismiss();
            // A null result means the call or the response read failed.
            if (result == null)
                handler.obtainMessage(405).sendToTarget();
            else if (result.equals(send))
                handler.obtainMessage(1).sendToTarget();
            else if (result.equals(verify))
                handler.obtainMessage(2).sendToTarget();

            else if (result.equals(resendOTP))
                handler.obtainMessage(3).sendToTarget();

            else if (result.equals(wrongOTP)) {
                handler.obtainMessage(0).sendToTarget();
            } else if (result.equals(active)) {
                handler.obtainMessage(5).sendToTarget();
            } else if (result.equals(deActive)) {
                handler.obtainMessage(6).sendToTarget();
            } else if (result.equals(notJunior)) {
                handler.obtainMessage(7).sendToTarget();
            } else if (result.equals(notVerified)) {
                handler.obtainMessage(8).sendToTarget();
            } else if (result.equals(noData)) {
                handler.obtainMessage(9).sendToTarget();
            } else if (result.equals("ERROR")) {
                // The literal "ERROR" reply also maps to 405; any reply not listed posts no
                // message at all.
                handler.obtainMessage(405).sendToTarget();
            }
        } catch (Exception e) {
            // Only printed; the dialog was dismissed earlier in the try.
            e.printStackTrace();
        }
    }
}
