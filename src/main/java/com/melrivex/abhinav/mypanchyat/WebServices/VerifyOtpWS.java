/*
 * Checks a one-time password against the CheckAllAppOtp SOAP operation in the background and
 * reports the outcome through a Handler. The OtpTable given to the constructor supplies the mobile
 * numbers, device id and OTP. onPreExecute shows a non-cancellable progress dialog, and
 * doInBackground sends five string parameters and returns the reply text. onPostExecute dismisses
 * the dialog and posts Success (1) for a reply of "1" or Fail (0) for "0".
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

public class VerifyOtpWS extends AsyncTask<String, Void, String> {
    Context context;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * Message codes posted to the handler; they mirror the "1" and "0" strings the service
     * returns.
     */
    int Success=1;
    int Fail=0;
    OtpTable otpTable;
    Handler handler;
    public final String SOAP_ACTION = "http://tempuri.org/CheckAllAppOtp";
    public final String OPERATION_NAME = "CheckAllAppOtp";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS =  "https://www.portal.example/AppRegistration.asmx";
    public VerifyOtpWS(Activity activity,OtpTable otpTable, Context context,Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.otpTable = otpTable;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        String s = null;
        HttpTransportSE ht=new HttpTransportSE(SOAP_ADDRESS);
        SoapObject so=new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
        PropertyInfo pr=new PropertyInfo();
        pr.setName("usrMobile");
        pr.setValue(otpTable.getAppMobNo());
        pr.setType(String.class);
        so.addProperty(pr);
        Log.i("User Mobile No"," "+otpTable.getAppMobNo());
        pr=new PropertyInfo();
        pr.setName("refMobile");
        String temp=otpTable.getReferenceMobNo();
        // An empty reference number falls back to the user's own mobile number, so refMobile
        // repeats usrMobile when no reference was given.
        if(temp.equals(""))
        {
            temp = otpTable.getAppMobNo();
        }
        pr.setValue(temp);
        pr.setType(String.class);
        so.addProperty(pr);
        Log.i("Reference Mobile No ",otpTable.getReferenceMobNo());
        pr=new PropertyInfo();
        pr.setName("imeiNumber");
        // An empty device id, and likewise an empty OTP below, is sent as "0" rather than as an
        // empty string.
        if(otpTable.getImeiNo().equals(""))
        {
            pr.setValue("0");
        }
        else {
            pr.setValue(otpTable.getImeiNo());
        }
        pr.setType(String.class);
        so.addProperty(pr);

        pr=new PropertyInfo();
        pr.setName("appKeyword");
        // The appKeyword parameter is the same constant on every call and does not come from the
        // OtpTable.
        pr.setValue("MYPANCHAYAT");
        pr.setType(String.class);
        so.addProperty(pr);
        Log.i("Keyword","MYPANCHAYAT");
        pr = new PropertyInfo();
        pr.setName("otpValue");
        if(otpTable.getOtp().toString().equals("")) {
            pr.setValue("0");
        }
        else
        {
            pr.setValue(otpTable.getOtp());
        }
        pr.setType(String.class);
        so.addProperty(pr);
        Log.i("OTP Value"," ");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // This makes ksoap2 serialise the envelope the way an ASP.NET .asmx service expects.
        envelope.dotNet=true;
        envelope.setOutputSoapObject(so);
        try
        {
            ht.debug=true;
            ht.call(SOAP_ACTION,envelope);
            s =envelope.getResponse().toString();
            Log.i("Response verify otp "," "+s);
        }catch (Exception e)
        {
            // On any failure s keeps its initial null and is returned as it is.
            e.printStackTrace();
        }
        return s;
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            super.onPostExecute(s);
            Log.i("Result verify Otp ", "==> " + s);
            progressDialog.dismiss();
            // Only "1" and "0" are handled, and any other reply posts no message. A null result
            // makes s.equals throw after the dialog has been dismissed, and the catch below
            // swallows it, so the handler hears nothing.
            if (s.equals("1"))
            {
                handler.obtainMessage(Success).sendToTarget();
            }
            if(s.equals("0"))
            {
                handler.obtainMessage(Fail).sendToTarget();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
