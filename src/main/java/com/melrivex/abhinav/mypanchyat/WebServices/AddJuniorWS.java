/*
 * Uploads a JSON string to the AddJunior SOAP operation in the background. On a reply other than
 * "0", it writes the pairs the server returns back through EzmcAdapter. A progress dialog that
 * cannot be cancelled covers the call. The Handler receives 1 once every pair is applied, and 0
 * when the reply is "0" or when processing throws.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AddJuniorWS extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    SoapObject response = null;
    public final String SOAP_ACTION = "http://tempuri.org/AddJunior";
    public final String OPERATION_NAME = "AddJunior";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "https://www.service.example/IAYWebService.asmx";
    Context context;
    String jsonString;
    EzmcAdapter ezmcAdapter;
    Handler handler;

    public AddJuniorWS(Context context, String jsonString, Handler handler) {
        this.context = context;
        this.jsonString = jsonString;
        this.handler=handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        String response="";
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
        SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("jsonString");
        pi1.setValue(jsonString);
        pi1.setType(String.class);
        soapObject.addProperty(pi1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        try{
            // debug must be on before call so that responseDump holds the raw XML for the log.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            Object obj_response = envelope.getResponse();
            response=obj_response.toString();
            Log.i("Xml Response"," "+httpTransport.responseDump);
            Log.i("output is"," "+response);
        } catch (Exception e) {
            // Network errors, SOAP faults and a null response all end up as the string "error".
            response="error";
            progressDialog.dismiss();
        }
        progressDialog.dismiss();
        return response;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf","cancled");
    }

    @Override
    protected void onPostExecute(String res) {
        Log.i("onPostExecute Response!!!"," "+res);

        try {

            ezmcAdapter=new EzmcAdapter(context);

            // Only "0" is checked here. An "error" reply reaches the loop, has no '*', so reading
            // s[1] throws and the catch sends 0.
            if(!res.equals("0")) {
                String[] spltdata = res.split("\\#");
                for(int i=0;i<spltdata.length;i++) {
                    // Each '#' segment is split on '*' and its first two fields go to
                    // updateJuniorAfterServerResponse. For example, "41*7#42*8" updates (41,7) and
                    // then (42,8). A segment with fewer than two fields throws, and any earlier
                    // segments stay applied.
                    String[] s=spltdata[i].split("\\*");
                    ezmcAdapter.updateJuniorAfterServerResponse(s[0],s[1]);
                }
                handler.obtainMessage(1).sendToTarget();
            }
            else{
               handler.obtainMessage(0).sendToTarget();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure after the call, such as a malformed segment or an adapter error, is
            // reported to the caller as 0.
            handler.obtainMessage(0).sendToTarget();
        }
    }

}
