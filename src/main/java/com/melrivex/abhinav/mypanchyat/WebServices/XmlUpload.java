/*
 * Base for the SOAP uploads: a subclass supplies the operation name, the endpoint and a
 * markUploaded that writes one returned id pair into its table. onPreExecute shows a modal dialog,
 * and doInBackground wraps xmlString as the single EData property and calls the operation.
 * onPostExecute dismisses the dialog, splits the reply into pairs and calls markUploaded for each
 * one with one shared EzmcAdapter.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Sends the XML of the rows not uploaded yet as the EData of one SOAP operation, as UploadSchedule
 * does, and marks each row the server answers for as uploaded. The reply is
 * "serverId*localId#serverId*localId#..." or "0"; the handler gets 1 on success and 0 on "0".
 */
public abstract class XmlUpload extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    Handler handler;
    String xmlString;
    Context context;
    Activity activity;
    final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    /**
     * Each subclass sets these once through the constructor, and operationName also forms the SOAP
     * action after the namespace.
     */
    final String operationName, soapAddress;

    XmlUpload(Context context, Activity activity, String xmlString, Handler handler, String operationName, String soapAddress) {
        this.context = context;
        this.activity = activity;
        this.xmlString = xmlString;
        this.handler = handler;
        this.operationName = operationName;
        this.soapAddress = soapAddress;
    }

    /**
     * Marks the local row localId as uploaded under serverId.
     */
    abstract void markUploaded(EzmcAdapter adapter, String serverId, String localId) throws SQLException;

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
        String output;
        // No timeout is given here, unlike DownloadNews, so the transport's default applies.
        HttpTransportSE ht = new HttpTransportSE(soapAddress);
        SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE, operationName);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("EData");
        propertyInfo.setValue(xmlString);
        propertyInfo.setType(String.class);
        soapObject.addProperty(propertyInfo);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(soapObject);
        try {
            // debug keeps responseDump filled for the log line below; the returned value comes
            // from the envelope, not the dump.
            ht.debug = true;
            ht.call(WSDL_TARGET_NAMESPACE + operationName, soapEnvelope);
            // getResponse gives the operation's result value, whose text is the pair string or
            // "0". Any failure in the call, a SOAP fault included, becomes "error".
            output = soapEnvelope.getResponse().toString();
            Log.i("Xml Response", " " + ht.responseDump);
        } catch (Exception e) {
            output = "error";
        }
        return output;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.i("Result ", "** " + s);
        progressDialog.dismiss();
        // One adapter serves every markUploaded call for this reply.
        EzmcAdapter adapter = new EzmcAdapter(context);
        try {
            // Both "0" and "error" give 0. For example, "41*3#42*4" calls markUploaded(adapter,
            // "41", "3") and then markUploaded(adapter, "42", "4"), then sends 1.
            if (!s.equals("0") && !s.equals("error")) {
                for (String record : s.split("\\#")) {
                    // A record without "*" throws here; the catch only logs it, so in that case
                    // the handler gets no message.
                    String y[] = record.split("\\*");
                    markUploaded(adapter, y[0], y[1]);
                }
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
