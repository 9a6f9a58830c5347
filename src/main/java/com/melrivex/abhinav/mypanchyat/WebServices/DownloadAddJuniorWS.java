/*
 * Downloads junior or member records for an app mobile number from a SOAP service, sending a
 * keyword and a project name with the request, then stores them locally and notifies the caller
 * through a Handler. All inputs come from the constructor. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground sends three named parameters and returns the reply text, or
 * "error" on failure. onPostExecute parses the reply as a JSON array of records and inserts the
 * whole list through EzmcAdapter in one call. It posts message 2 carrying the keyword only for
 * "Junior" or "Member", and message 3 when anything throws.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadAddJuniorWS extends AsyncTask<String,Void,String> {

    ProgressDialog progressDialog;
    public final String SOAP_ACTION = "http://tempuri.org/DownloadAddJunoir";
    public final String OPERATION_NAME = "DownloadAddJunoir";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    /**
     * The same operation name and action are sent to this endpoint, so the three parameters below
     * must be ones this endpoint's operation accepts.
     */
    public final String SOAP_ADDRESS = "http://www.soap-host.example/SchemeService.asmx";
    Context context;
    String userMobNo,keyword;
    EzmcAdapter ezmcAdapter;
    Handler handler;
    String ProjectName;


    /**
     * keyword is also read in onPostExecute, after the insert. A null keyword makes equals throw
     * there, so the records are stored but the caller receives message 3.
     */
    public DownloadAddJuniorWS(Context context, String userMobNo, String keyword, String ProjectName, Handler handler){
        this.context=context;
        this.keyword=keyword;
        this.userMobNo=userMobNo;
        this.handler=handler;
        this.ProjectName=ProjectName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog needs a context that can show windows, and it exists only after execute() has
        // run this method.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {
        // The params passed to execute() are ignored; userMobNo, keyword and ProjectName are the
        // whole request.
        String responseObj=null;

        HttpTransportSE httpTransportSE=new HttpTransportSE(SOAP_ADDRESS);
        SoapObject soapObject=new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);

        PropertyInfo propertyInfo=new PropertyInfo();
        propertyInfo.setName("AppMobileNo");
        propertyInfo.setValue(userMobNo);
        propertyInfo.setType(String.class);
        soapObject.addProperty(propertyInfo);

        PropertyInfo propertyInfo1=new PropertyInfo();
        propertyInfo1.setName("keyword");
        propertyInfo1.setValue(keyword);
        propertyInfo1.setType(String.class);
        soapObject.addProperty(propertyInfo1);

        // The three parameter names must match the web method's parameter names exactly, since the
        // service binds them by name.
        PropertyInfo propertyInfo2=new PropertyInfo();
        propertyInfo2.setName("ProjectName");
        propertyInfo2.setValue(ProjectName);
        propertyInfo2.setType(String.class);
        soapObject.addProperty(propertyInfo2);

        SoapSerializationEnvelope soapSerializationEnvelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 encode the request the way .asmx services expect.
        soapSerializationEnvelope.dotNet=true;
        soapSerializationEnvelope.setOutputSoapObject(soapObject);

        try {
            // With debug on, responseDump holds the raw reply so it can be logged below.
            httpTransportSE.debug=true;//important
            httpTransportSE.call(SOAP_ACTION,soapSerializationEnvelope);
            // The reply body's first value is the JSON text that onPostExecute parses.
            responseObj=soapSerializationEnvelope.getResponse().toString();
            Log.i("Xml Response", " " + httpTransportSE.responseDump);
            Log.i("output is", " " + responseObj);

        }catch (Exception e){
            progressDialog.dismiss();
            // "error" is not valid JSON, so any call failure ends as message 3 from the catch in
            // onPostExecute.
            responseObj="error";
        }

        progressDialog.dismiss();


        return responseObj;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf","cancled");
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i("Result onPostExecute", " "+result);

        result.split(Pattern.quote("[]"));
        progressDialog.dismiss();
        ezmcAdapter=new EzmcAdapter(context);
        try{
            JSONObject jsonObject;
            List<AddJuniorBeans> addJuniorBeansArrayList=new ArrayList<AddJuniorBeans>();
            String JunFlagSuccess="0";
            String JunFlagFail="1";

            if (result!=null){
                // Each element must be an object holding all nine keys. One missing key throws and
                // skips the insert for the whole batch.
                JSONArray jsonArray=new JSONArray(result);
                for (int i = 0; i<jsonArray.length(); i++){
                    jsonObject=jsonArray.getJSONObject(i);
                    AddJuniorBeans addJuniorBeans=new AddJuniorBeans();
                    addJuniorBeans.setSERVERID(jsonObject.getString("id"));
                    addJuniorBeans.setAppMobileNo(jsonObject.getString("APPMOBILENO"));
                    addJuniorBeans.setUserMobile(jsonObject.getString("USERMOBILE"));
                    addJuniorBeans.setIMEI(jsonObject.getString("IMEI"));
                    addJuniorBeans.setModfiydate(jsonObject.getString("ModifyDate"));
                    addJuniorBeans.setTYPE(jsonObject.getString("TYPE"));
                    addJuniorBeans.setUserName(jsonObject.getString("USERNAME"));
                    addJuniorBeans.setACTIVE(jsonObject.getString("ACTIVE"));
                    addJuniorBeans.setUpdatedBy(jsonObject.getString("UpdatedBy"));

                    // Example: a reply of two objects gives a list of two beans, and both are
                    // inserted together below.
                    addJuniorBeansArrayList.add(addJuniorBeans);

                }



                if (JunFlagSuccess.equals("106")){
                    handler.obtainMessage(3).sendToTarget();
                    progressDialog.dismiss();
                }else if (JunFlagFail.equals("105")){
                    handler.obtainMessage(4).sendToTarget();
                    progressDialog.dismiss();
                }else{

                    // The insert happens before the keyword check, so records are stored even when
                    // no message follows.
                    ezmcAdapter.insertAddDownloadedData(addJuniorBeansArrayList);
                    // Example: keyword "Junior" posts message 2 with "Junior" as its obj. A
                    // keyword of "Scheme" stores the data but posts nothing, so the caller gets no
                    // completion signal.
                    if (keyword.equals("Junior") || keyword.equals("Member")){
                    handler.obtainMessage(2,keyword).sendToTarget();
                    }
                    progressDialog.dismiss();
                }


            }


        }catch (Exception e){
            e.printStackTrace();
            // Any parse, insert or keyword error reports message 3.
            handler.obtainMessage(3).sendToTarget();
            progressDialog.dismiss();
        }


    }

}
