/*
 * Registers a push-notification token with the FCMRegistration SOAP operation. It sends the token
 * together with member and user mobile numbers, a work heading and district, taluka, village and
 * office-level ids. doInBackground builds the request from the constructor values in a fixed order
 * and returns the service's reply text, or "error". onPostExecute only logs the outcome, and no
 * dialog is shown, so the task needs no Activity.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class FCM_Registrations extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/FCMRegistration";
    public final String OPERATION_NAME = "FCMRegistration";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "";

    Handler handler;
    /**
     * Each value is sent under a request property of the same name.
     */
    String fcmTockenId,memberMobNo,userMobNo,workHeading,distid,tlkId,villageId,officeLevel;

    public FCM_Registrations(String fcmTockenId, String memberMobNo, String userMobNo, String workHeading, String distid,String tlkId, String villageId, String officeLevel, Handler handler) {

        this.fcmTockenId=fcmTockenId;
        this.memberMobNo=memberMobNo;
        this.userMobNo=userMobNo;
        this.workHeading=workHeading;
        this.distid=distid;
        this.tlkId=tlkId;
        this.villageId=villageId;
        this.officeLevel=officeLevel;
    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request;
        request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        String responce = null;
        // Property names must match the service's parameter names exactly; the order of
        // addProperty calls is the element order in the envelope.
        PropertyInfo pi = new PropertyInfo();
        pi.setName("fcmTockenId");
        pi.setValue(fcmTockenId);
        pi.setType(String.class);
        request.addProperty(pi);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("memberMobNo");
        pi1.setValue(memberMobNo);
        pi1.setType(String.class);
        request.addProperty(pi1);
        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("userMobNo");
        pi2.setValue(userMobNo);
        pi2.setType(Integer.class);
        request.addProperty(pi2);
        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("workHeading");
        pi3.setValue(workHeading);
        pi3.setType(String.class);
        request.addProperty(pi3);
        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("distid");
        pi4.setValue(distid);
        pi4.setType(Integer.class);
        request.addProperty(pi4);
        PropertyInfo pi5 = new PropertyInfo();
        pi5.setName("tlkId");
        pi5.setValue(tlkId);
        pi5.setType(Integer.class);
        request.addProperty(pi5);
        PropertyInfo pi6 = new PropertyInfo();
        pi6.setName("villageId");
        pi6.setValue(villageId);
        pi6.setType(Integer.class);
        request.addProperty(pi6);
        PropertyInfo pi7 = new PropertyInfo();
        pi7.setName("officeLevel");
        pi7.setValue(officeLevel);
        pi7.setType(Integer.class);
        request.addProperty(pi7);
       

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Makes ksoap2 encode the request in the form an ASP.NET ASMX service expects.
        envelope.dotNet = true;
        Object obj_response = null;

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            // API call
            httpTransport.debug = true;

            // A network error or SOAP fault throws here, skipping the logging and the assignment
            // below.
            httpTransport.call(SOAP_ACTION, envelope);
            obj_response = envelope.getResponse();
            Log.i("REsponse  response XML ", " "+httpTransport.responseDump);
            // toString on the returned primitive gives the service's plain reply text.
            responce = obj_response.toString();
            Log.i("envelope REsponse", " "+responce);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Sentinel for any failure, checked in onPostExecute.
            responce = "error";
        }
        return responce;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            System.out.println("Response " + result);
            // Any reply containing the digit 1 counts as success, for example "1", "10" or "21";
            // "error" never matches.
            if (result.contains("1")) {
                Log.i("SUCCESS.......!!!", " " + result);


            } else if (result.equals("error")) {
                Log.i("failed.......!!!", " " + result);
            } else {
                Log.i("failed.......!!!", " " + result);

            }
        } catch (Exception e) {
            // Exceptions here are only printed; the caller gets no signal either way.
            e.printStackTrace();
        }
    }

}
