/*
 * Sends a JSON string to the remote UpdateStatus SOAP operation on a background thread and applies
 * the reply to the local database. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground makes the call and returns the reply text, or "error" when the call fails.
 * onPostExecute splits that text into server ids and updates each local record through
 * EzmcAdapter. The caller learns the outcome through the Handler: message 1 after the updates, and
 * message 0 when the reply is "0" or "error".
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Active_DeactiveWebservice extends AsyncTask<String, Void, String> {
    private static String SOAP_ACTION = "http://tempuri.org/UpdateStatus";
    private static String OPERATION_NAME = "UpdateStatus";
    private final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ADDRESS = "https://www.service.example/IAYWebService.asmx";
    ProgressDialog progressDialog;
    Activity activity;
    EzmcAdapter ezmcAdapter;
    Handler handler;
    String jsonString;
    String res;

    public Active_DeactiveWebservice(Activity activity,String jsonString,Handler handler) {
        this.activity=activity;
        this.jsonString=jsonString;
        ezmcAdapter=new EzmcAdapter(activity);
        this.handler=handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response="";
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("updtjsonString");
        pi2.setValue(jsonString);
        pi2.setType(String.class);
        soapObject.addProperty(pi2);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // With dotNet set, ksoap2 encodes the request in the form an ASP.NET .asmx service
        // expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        try{
            // debug has to be set before call so that responseDump holds the raw reply XML logged
            // below.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            Object obj_response = envelope.getResponse();
            response=obj_response.toString();
            Log.i("Xml Response"," "+httpTransport.responseDump);
            Log.i("output is"," "+response);
        } catch (Exception e) {
            // Any failure, whether network, SOAP fault or a null response, becomes the literal
            // "error", which onPostExecute treats like "0".
            response="error";
            progressDialog.dismiss();
        }
        progressDialog.dismiss();
        return response;
    }

    @Override
    protected void onPostExecute(String res) {
        ezmcAdapter=new EzmcAdapter(activity);
        try {
            // A failure to open is only printed, and the loop below still runs on this adapter.
            ezmcAdapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Log.i("onPostExecute Response!!!"," "+res);

        try {
            if(!res.equals("0") && !res.equals("error")) {
                // For example, the reply "12*x#15*y" gives the segments "12*x" and "15*y". Only
                // the part before the first '*' is used as the server id, so 12 and then 15 are
                // set on fresh beans.
                String[] spltdata = res.split("\\#");
                for(int i=0;i<spltdata.length;i++) {
                    String[] s=spltdata[i].split("\\*");
                    AddJuniorBeans addNumberBeens=new AddJuniorBeans();
                    addNumberBeens.setSERVERID(s[0]);
                    ezmcAdapter.updateActiveRecordstoLocalTable(addNumberBeens);
                }
                handler.obtainMessage(1).sendToTarget();
            }
            else{
                handler.obtainMessage(0).sendToTarget();
            }

        } catch (Exception ex) {
            // An exception inside the loop stops the remaining updates, and in that case no
            // handler message is sent.
            ex.printStackTrace();
        }

    }
}
