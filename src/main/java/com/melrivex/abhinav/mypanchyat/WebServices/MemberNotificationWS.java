/*
 * Sends a device registration request to the FCMRegistration SOAP operation on a worker thread and
 * logs how it went. doInBackground builds eight named parameters from the fields, calls the
 * service and returns the reply text, or "error" on any exception. onPostExecute writes only to
 * the log and sends nothing to the handler, and no progress dialog is shown. All request values
 * come from the fields, so they must be set before execute.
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

public class MemberNotificationWS extends AsyncTask<String, Void, String> {
    String memberMobNo;
    String fcmTockenId;
    String userMobNo;
    String workHeading;
    String distid;
    String tlkId;
    String villageId;
    String officeLevel;
    Handler handler;
    public final String SOAP_ACTION = "http://tempuri.org/FCMRegistration";
    public final String OPERATION_NAME = "FCMRegistration";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "";

    /**
     * Sets fcmTockenId, memberMobNo, workHeading and handler. userMobNo, distid, tlkId, villageId
     * and officeLevel keep their default null unless assigned before execute.
     */
    public MemberNotificationWS(String mobNo, String msg, Handler handler) {
        this.fcmTockenId = mobNo;
        this.memberMobNo = mobNo;
        this.workHeading = msg;
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        String result;
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);


        // Each PropertyInfo becomes one element with the given name, in the order it is added. pi
        // is replaced with a new object for each parameter, so no PropertyInfo is shared between
        // two entries.
        PropertyInfo pi = new PropertyInfo();
        pi.setName("fcmTockenId");
        pi.setValue(fcmTockenId);
        pi.setType(String.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("memberMobNo");
        pi.setValue(memberMobNo);
        pi.setType(String.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("userMobNo");
        pi.setValue(userMobNo);
        pi.setType(Integer.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("workHeading");
        pi.setValue(workHeading);
        pi.setType(String.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("distid");
        pi.setValue(distid);
        pi.setType(Integer.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("tlkId");
        pi.setValue(tlkId);
        pi.setType(Integer.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("villageId");
        pi.setValue(villageId);
        pi.setType(Integer.class);
        request.addProperty(pi);

        pi = new PropertyInfo();
        pi.setName("officeLevel");
        pi.setValue(officeLevel);
        pi.setType(Integer.class);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Writes the parameters the way ASP.NET SOAP services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(
                SOAP_ADDRESS);
        try {

            // Must be on for responseDump to hold the raw reply logged below.
            httpTransport.debug = true;


            httpTransport.call(SOAP_ACTION, envelope);

            Object obj_response = envelope.getResponse();

            Log.i("REsponse  response XML ", " " + httpTransport.responseDump);
            result = obj_response.toString();
            Log.i("envelope REsponse", " " + result);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure, including a null reply whose toString throws, is returned as the fixed
            // text "error". This means result is never null when it reaches onPostExecute.
            result = "error";
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            System.out.println("Response " + result);
            // Any reply containing the character 1 counts as success, for example "1", "10" or
            // "21". A reply of "error" and every other text are logged as failed.
            if (result.contains("1")) {
                Log.i("SUCCESS.......!!!", " " + result);

            } else if (result.equals("error")) {
                Log.i("failed.......!!!", " " + result);

            } else {
                Log.i("failed.......!!!", " " + result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
