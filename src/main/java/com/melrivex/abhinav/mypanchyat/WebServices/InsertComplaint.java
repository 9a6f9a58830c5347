/*
 * Uploads complaints as an XML string to the InsertComplaints SOAP operation and writes the
 * server-assigned ids back onto local complaint rows. doInBackground sends xmlStr as the Data
 * parameter and returns the reply text, or null if the call fails. onPostExecute opens the
 * EzmcAdapter database and reads the reply as '#'-separated serverId*localId records. It updates
 * each matching complaint and posts 1, or 0 when the reply is "0" or parsing throws.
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

import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class InsertComplaint extends AsyncTask<String, Void, String> {

    Message m = new Message();
    Bundle b = new Bundle();
    ProgressDialog progressDialog;
    /**
     * Set to the response body when it comes back as a SoapObject.
     */
    SoapObject response = null;
    public final String SOAP_ACTION = "http://tempuri.org/InsertComplaints";
    public final String OPERATION_NAME = "InsertComplaints";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.soap-host.example/EzeeMuncipalCouncil.asmx";
    Context context;
    Activity activity;
    String xmlStr;
    ComplaintsTable ct;
    EzmcAdapter adapter;

    Handler handler;

    public InsertComplaint(Context context, Activity activity, String xmlString, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.xmlStr = xmlString;
        this.handler = handler;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected String doInBackground(String... params) {
        SoapObject request;
        request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("Data");
        pi.setValue(xmlStr);
        pi.setType(String.class);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        Object obj_response = null;
        String responce = null;
        // Makes ksoap2 encode the request in the form an ASP.NET ASMX service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        try {
            // Keeps the raw reply in responseDump so it can be logged below.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            obj_response = envelope.getResponse();
            String s = httpTransport.responseDump;
            Log.i("DumpResponse", s);
            Log.i("REsponse  response XML", "" + httpTransport.responseDump);
            Log.i("REsponse obj_response ", "" + obj_response.toString());
            responce = obj_response.toString();
            // A SOAP fault body is rethrown as an Exception carrying the fault message, so it
            // lands in the catch below.
            if (envelope.bodyIn instanceof SoapObject)
                response = (SoapObject) envelope.bodyIn;
            else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault soapFault = (SoapFault) envelope.bodyIn;
                throw new Exception((soapFault.getMessage()));
            }
            envelope.setOutputSoapObject(request);
        } catch (Exception exception) {
            // Failures are only printed; if the call or getResponse threw, responce is still null.
            exception.printStackTrace();
        }
        return responce;
    }

    protected void onCancelled() {
        Log.i("asdf", "cancled");
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i("Result ", "** " + result);
        progressDialog.dismiss();
        adapter = new EzmcAdapter(context);
        try {
            adapter.open();
        } catch (SQLException e1) {

            e1.printStackTrace();

        }
        try {
            // A null result throws here and the catch posts 0, so a failed upload reaches the
            // caller as message 0.
            if (!result.equals("0")) {
                // Example: reply "101*7" updates local complaint 7 with server id 101, then posts
                // 1.
                String str[] = result.split("\\#");
                for (int i = 0; i < str.length; i++) {
                    String st[] = str[i].split("\\*");
                    ct = new ComplaintsTable();
                    ct.setServerid(st[0]);
                    ct.setId(st[1]);
                    adapter.updateComplaintsResponse(ct);
                }
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
        }
        // Runs after both outcomes and after the catch.
        adapter.close();
    }

}
