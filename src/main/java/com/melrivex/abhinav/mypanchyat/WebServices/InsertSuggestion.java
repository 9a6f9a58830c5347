/*
 * Uploads a suggestion XML string to the SOAP InsertSuggestions operation in the background, then
 * copies the returned server ids into local suggestion records. onPreExecute puts up a
 * non-cancelable dialog. doInBackground sends the XML as the EData parameter and returns the reply
 * text, or null when the call fails before the reply is read. onPostExecute closes the dialog,
 * updates one record per id pair through EzmcAdapter and sends the handler message 1 after storing
 * the pairs, or 0 for a null or "0" reply.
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

import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class InsertSuggestion extends AsyncTask<String, Void, String> {
    SuggestionTable suggestionTable;
    EzmcAdapter adapter;
    ProgressDialog progressDialog;
    Message message = new Message();
    Bundle bundle = new Bundle();
    int success = 1;
    /**
     * Holds the reply body after a call that returns a SoapObject; a failed or fault reply leaves
     * it null.
     */
    SoapObject response = null;

    public final String SOAP_ACTION = "http://tempuri.org/InsertSuggestions";
    public final String OPERATION_NAME = "InsertSuggestions";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.council.example/MunicipalCouncil.asmx";
    Context context;
    Activity activity;
    String xmlString;
    Handler handler;

    public InsertSuggestion(Context context, Activity activity, String xmlString, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.xmlString = xmlString;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created on the UI thread before the upload starts. Because it cannot be cancelled, it
        // stays up until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();


    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);


        PropertyInfo pi = new PropertyInfo();
        pi.setName("EData");
        pi.setValue(xmlString);
        pi.setType(String.class);
        request.addProperty(pi);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Makes ksoap2 serialize the EData parameter the way ASP.NET services read it.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(
                SOAP_ADDRESS);
        try {

            // Needed so that responseDump is filled and can be logged after the call.
            httpTransport.debug = true;


            httpTransport.call(SOAP_ACTION, envelope);

            Object obj_response = envelope.getResponse();
            String responseDump = httpTransport.responseDump;
            Log.i("DumpResponse", responseDump);
            Log.i("REsponse  response XML", "" + httpTransport.responseDump);
            Log.i("REsponse obj_response ", "" + obj_response.toString());

            // Assigned before the fault check, so result already holds the reply text if the fault
            // branch throws. An exception thrown earlier leaves result null.
            result = obj_response.toString();

            if (envelope.bodyIn instanceof SoapObject) {
                response = (SoapObject) envelope.bodyIn;

            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault fault = (SoapFault) envelope.bodyIn;
                throw new Exception(fault.getMessage());
            }
            envelope.setOutputSoapObject(request);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf", "cancled");

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        Log.i("Result ", "** " + result);
        progressDialog.dismiss();
        adapter = new EzmcAdapter(context);
        try {
            adapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            // Both null and "0" lead to message 0 with no database change. Any other reply is read
            // as '#'-separated rows of serverId*localId: "7*1#8*2" gives two updates, server id 7
            // on local id 1 and 8 on local id 2, followed by message 1.
            if (result != null && !result.equals("0")) {
                String[] str = result.split("\\#");
                for (int i1 = 0; i1 < str.length; i1++) {
                    String[] st = str[i1].split("\\*");
                    suggestionTable = new SuggestionTable();
                    // A row lacking '*' throws on st[1]. The catch only logs it, so the handler
                    // gets no message in that case, and rows before it remain updated.
                    suggestionTable.setServerid(st[0]);
                    suggestionTable.setId(st[1]);
                    adapter.updateSuggesionsResponse(suggestionTable);
                }
                handler.obtainMessage(1).sendToTarget();
            } else {

                handler.obtainMessage(0).sendToTarget();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs on every path after the try block, whether or not open succeeded.
        adapter.close();

    }
}
