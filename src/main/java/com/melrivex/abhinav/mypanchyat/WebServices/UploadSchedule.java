/*
 * Uploads a block of schedule XML to the InsertSchedule SOAP operation in the background and
 * writes the server ids it returns back into the local database. The caller supplies the XML and a
 * Handler. onPreExecute shows a non-cancellable progress dialog, and doInBackground makes the
 * ksoap2 call and returns the response text or "error". onPostExecute then parses that text,
 * updates rows through EzmcAdapter, and posts message 1 on success or 0 otherwise.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadSchedule extends AsyncTask<String, Void, String> {

    ScheduleTable scheduleTable;
    ProgressDialog progressDialog;
    Handler handler;
    Bundle bundle = new Bundle();
    EzmcAdapter adapter;
    /**
     * Message code posted to the handler once every returned pair has updated its row; every
     * failure path posts 0 instead.
     */
    int success = 1;
    String xmlString;
    SoapObject response = null;
    Context context;
    Activity activity;
    /**
     * The SOAP action is the target namespace followed by the operation name, so it has to agree
     * with both constants below.
     */
    public final String SOAP_ACTION = "http://tempuri.org/InsertSchedule";
    public final String OPERATION_NAME = "InsertSchedule";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS =  "http://www.portal.example/MuncipalCouncil.asmx";

    public UploadSchedule(Context context,Activity activity,String xmlString,Handler handler)
    {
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
        String output=null;
        HttpTransportSE ht =  new HttpTransportSE(SOAP_ADDRESS);
        SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        // The service takes the whole upload as a single string parameter named EData.
        propertyInfo.setName("EData");
        propertyInfo.setValue(xmlString);
        propertyInfo.setType(String.class);
        soapObject.addProperty(propertyInfo);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // This tells ksoap2 to serialise the envelope the way an ASP.NET .asmx service expects.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(soapObject);
        try {
            ht.debug = true;
            ht.call(SOAP_ACTION, soapEnvelope);
            output = soapEnvelope.getResponse().toString();

            Log.i("Xml Response"," "+ht.responseDump);
            Log.i("output is"," "+output);
        } catch (Exception e) {
            progressDialog.dismiss();
            // Any transport or response failure becomes the literal "error". It contains no '*',
            // so y[1] in onPostExecute throws and the catch there reports failure 0.
            output = "error";
        }
        progressDialog.dismiss();
        return output;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf","cancled");
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.i("Result ","** "+s);
        progressDialog.dismiss();
        adapter = new EzmcAdapter(context);
        try
        {
            adapter.open();
        }
        catch(SQLException e) {
            e.printStackTrace();
        }
        try
        {
            // A reply of exactly "0" means nothing is to be updated and goes straight to failure.
            if(!s.equals("0")) {
                // Response format: "serverId*localId#serverId*localId#..."
                String x[] = s.split("\\#");
                for (int i = 0; i < x.length; i++) {
                    // Each pair maps a server id onto a local row id, so "15*3#16*4" gives row 3
                    // server id 15 and row 4 server id 16. A pair without '*' throws here, rows
                    // already updated keep their new ids, and failure 0 is posted.
                    String y[] = x[i].split("\\*");
                    scheduleTable = new ScheduleTable();
                    scheduleTable.setServerid(y[0]);
                    scheduleTable.setId(y[1]);
                    adapter.updateScheduleRecoredAfterResponse(scheduleTable);
                }
                handler.obtainMessage(success).sendToTarget();
            }
            else
            {
                handler.obtainMessage(0).sendToTarget();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
        }
        // This is reached after both branches and after a caught exception, since each try block
        // handles its own errors.
        adapter.close();

    }
}
