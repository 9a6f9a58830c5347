/*
 * Calls one SOAP operation with eight string parameters behind a modal progress dialog. The raw
 * response XML goes to NewsParser for storage while still on the background thread, and the
 * outcome becomes a handler code on the main thread. names and values are parallel arrays: the
 * constructor fills values in the order of names, and doInBackground pairs them by index.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.NewsParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Downloads the news or notifications of one topic and place newer than lastServerId with SOAP
 * DownloadNewsTopicWise, stores them through NewsParser, and sends 1 to the handler when records
 * came, 2 when the server has none and 0 when the call failed.
 */
public class DownloadNews extends AsyncTask<String, Void, String> {

    public final String OPERATION_NAME = "DownloadNewsTopicWise";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.service.example/CouncilWebService.asmx";
    ProgressDialog progressDialog;
    Activity activity;
    Context context;
    Handler handler;
    /**
     * These are the parameter names sent to the service. Matched by index, the constructor's
     * lastServerId goes out as serverId and lbTypeId as officeLevel.
     */
    String[] names = {"deptName", "serverId", "Topic", "council", "distId", "villageId", "officeLevel", "ProjectName"};
    String[] values;

    public DownloadNews(Activity activity, Context context, Handler handler, String lastServerId, String topic, String deptName, String council, String distId, String villageId, String lbTypeId, String ProjectName) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        // This order must match names exactly, since only position links a value to its name.
        values = new String[]{deptName, lastServerId, topic, council, distId, villageId, lbTypeId, ProjectName};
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
    protected String doInBackground(String... strings) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        for (int i = 0; i < names.length; i++) {
            PropertyInfo pi = new PropertyInfo();
            pi.setName(names[i]);
            pi.setValue(values[i]);
            pi.setType(String.class);
            request.addProperty(pi);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // The second argument is a timeout of 30000 milliseconds, 30 seconds, for the HTTP call.
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);
        String s = null;
        try {
            // debug must be on for ksoap2 to fill responseDump, the raw reply that is both parsed
            // and returned.
            httpTransport.debug = true;
            httpTransport.call(WSDL_TARGET_NAMESPACE + OPERATION_NAME, envelope);
            s = httpTransport.responseDump;
            Log.i("DumpResponse", "==> " + s);
            // Parsing runs here, off the main thread, so the records are stored before
            // onPostExecute notifies the handler. A parser exception also turns the result into
            // null and code 0.
            new NewsParser().parser(s, context);
        } catch (Exception exception) {
            exception.printStackTrace();
            s = null;
        }
        return s;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // The check runs on the raw XML text: a NewRecord value of 106 gives 2, and any other
        // non-null response gives 1.
        if (result == null) {
            handler.obtainMessage(0).sendToTarget();
        } else if (result.contains("<NewRecord>106</NewRecord>")) {
            handler.obtainMessage(2).sendToTarget();
        } else {
            handler.obtainMessage(1).sendToTarget();
        }
    }
}
