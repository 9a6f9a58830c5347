/*
 * Uploads an XML batch of employee records to the InsertEmployee SOAP operation and writes the
 * server-assigned ids back onto the local rows. doInBackground sends xmlString as the EData
 * parameter and returns the reply text, or "error". onPostExecute opens the EzmcAdapter database
 * and reads the reply as '#'-separated records of the form serverId*localId. It updates each
 * matching employee and posts `success` to the handler, or 0 when the reply is "0" or parsing
 * throws.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class EmployeeUpload extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    Bundle b = new Bundle();
    /**
     * Message code posted to the handler once every returned record has been applied.
     */
    int success = 1;
    SoapObject response = null;
    private final String SOAP_ACTION = "http://tempuri.org/InsertEmployee";
    private final String OPERATION_NAME = "InsertEmployee";
    private final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ADDRESS = "http://www.soap-host.example/EzeeMuncipalCouncil.asmx";
    Context context;
    Activity activity;
    String xmlString;

    EmployeeTable employeeTable;
    EzmcAdapter adapter;
    Handler handler;

    public EmployeeUpload(Context context, Activity activity, String xmlString, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.xmlString = xmlString;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = null;
        HttpTransportSE httpTransportSE;
        PropertyInfo pi;
        String responseObj = null;



        httpTransportSE = new HttpTransportSE(SOAP_ADDRESS);
        request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        pi = new PropertyInfo();
        pi.setName("EData");
        pi.setValue(xmlString);
        pi.setType(String.class);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes ksoap2 encode the request in the form an ASP.NET ASMX service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        try {
            // Keeps the raw reply in responseDump so it can be logged below.
            httpTransportSE.debug = true;
            httpTransportSE.call(SOAP_ACTION, envelope);
            responseObj = envelope.getResponse().toString();
            Log.i("Xml Response", " "+httpTransportSE.responseDump);
            Log.i("output is", " "+responseObj);
        } catch (Exception e) {
            progressDialog.dismiss();
            // "error" is not "0", so onPostExecute parses it: "error" splits into one part with no
            // '*', st[1] throws, and the catch posts 0.
            responseObj = "error";
        }
        progressDialog.dismiss();
        return responseObj;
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
            // A failed open is only logged; execution still continues into the update loop.
            adapter.open();
        } catch (SQLException e1) {

            e1.printStackTrace();

        }
        try {
            if (!result.equals("0")) {
                // Example: reply "15*3#16*4" updates local row 3 with server id 15 and local row 4
                // with server id 16, then posts 1.
                String str[] = result.split("\\#");
                for (int i = 0; i < str.length; i++) {
                    String st[] = str[i].split("\\*");
                    employeeTable = new EmployeeTable();
                    // st[0] is the server id and st[1] the local id; a record without '*' throws
                    // here, after earlier records have already been updated.
                    employeeTable.setServerid(st[0]);
                    employeeTable.setId(st[1]);
                    adapter.updateEmployeRecoredAfterResponse(employeeTable);
                }
                handler.obtainMessage(success).sendToTarget();
            } else
                handler.obtainMessage(0).sendToTarget();

        } catch (Exception ex) {
            ex.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
        }
        // Runs after success, the "0" reply and the catch alike.
        adapter.close();
    }
}
