/*
 * Downloads records for one department and topic from the DownloadNewsTopicWise SOAP operation and
 * passes the raw XML reply to FacilitiesParser together with the Context. The constructor stores
 * the filter values: department, last server id, topic, council, district, village, office level
 * and project name. doInBackground sends them, parses the reply and returns the raw XML.
 * onPostExecute closes the dialog and tells the Handler 0 when nothing came back or the reply
 * contains NewRecord 106, and 1 otherwise.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.FacilitiesParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownLoadFacilityBydepartment extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/DownloadNewsTopicWise";
    public final String OPERATION_NAME = "DownloadNewsTopicWise";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.service.example/CouncilWebService.asmx";
    String deptName;
    ProgressDialog progressDialog;
    Activity activity;
    Context context;
    Handler handler;
    String lastServerId;
    String ProjectName;
    int Success = 105;
    String topic,council,distId,villageId,officeLevel;
    /**
     * lbTypeId is stored as officeLevel and sent under that name. activity hosts the progress
     * dialog, while context goes to the parser.
     */
    public DownLoadFacilityBydepartment(Activity activity, Context context, Handler handler,String lastServerId,String deptName,String topic,String council,String distId,String villageId,String lbTypeId,String ProjectName) {
        this.activity=activity;
        this.context=context;
        this.handler=handler;
        this.council=council;
        this.distId=distId;
        this.villageId=villageId;
        this.officeLevel=lbTypeId;
        this.lastServerId=lastServerId;
        this.deptName=deptName;
        this.topic=topic;
        this.ProjectName=ProjectName;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    protected String doInBackground(String... strings) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("deptName");
        pi1.setValue(deptName);
        pi1.setType(String.class);
        request.addProperty(pi1);
        Log.i("DeptName===",deptName);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("serverId");
        // serverId carries the last server id given by the caller, unchanged.
        pi2.setValue(lastServerId);
        pi2.setType(String.class);
        request.addProperty(pi2);
        Log.i("LastserverId===",lastServerId);

        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("Topic");
        pi3.setValue(topic);
        pi3.setType(String.class);
        request.addProperty(pi3);
        Log.i("topic===",topic);

        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("council");
        pi4.setValue(council);
        pi4.setType(String.class);
        request.addProperty(pi4);
        Log.i("council===",council);


        PropertyInfo pi5 = new PropertyInfo();
        pi5.setName("distId");
        pi5.setValue(distId);
        pi5.setType(String.class);
        request.addProperty(pi5);
        Log.i("distId===",distId);

        PropertyInfo pi6 = new PropertyInfo();
        pi6.setName("villageId");
        pi6.setValue(villageId);
        pi6.setType(String.class);
        request.addProperty(pi6);
        Log.i("villageId===",villageId);

        PropertyInfo pi7 = new PropertyInfo();
        pi7.setName("officeLevel");
        pi7.setValue(officeLevel);
        pi7.setType(String.class);
        request.addProperty(pi7);
        Log.i("officeLevel===",officeLevel);

        PropertyInfo pi8 = new PropertyInfo();
        pi8.setName("ProjectName");
        pi8.setValue(ProjectName);
        pi8.setType(String.class);
        request.addProperty(pi8);
        Log.i("ProjectName===",ProjectName);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // The second argument is the ksoap2 timeout in milliseconds, 30 seconds here.
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS,30000);
        String s=null;
        SoapObject response = null;
        try {
            // debug has to be on before call because the parser reads responseDump, and ksoap2
            // only fills responseDump when debug is set.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            // The cast happens before the instanceof checks below. A body that is not a SoapObject
            // throws ClassCastException here, and a null body fails at toString, and the catch
            // handles both.
            response = (SoapObject) envelope.bodyIn;
            FacilitiesParser fadacP=new FacilitiesParser();
            Log.i("response_1",response.toString());
            s= httpTransport.responseDump;
            // Parsing runs on the background thread before the 106 check, so the parser sees every
            // reply that arrives, including one marked 106.
            fadacP.parser(s,context);
            Log.i("DumpResponse","==> "+s);
            Log.i("REsponse  response XML"," "+httpTransport.responseDump);
            Log.i("REsponse Soap response"," "+response.toString());
            if ((envelope.bodyIn instanceof SoapObject)) {
                response=(SoapObject)envelope.bodyIn;
            } else if ((envelope.bodyIn instanceof SoapFault)) {
                String str=((SoapFault)envelope.bodyIn).getMessage();
                throw new Exception(str);
            }
            envelope.setOutputSoapObject(request);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure, including an exception from the parser, returns null so that
            // onPostExecute reports 0.
            s = null;
        }
        return s;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i("Result ","** "+result);
        progressDialog.dismiss();
        // For example, a reply containing <NewRecord>106</NewRecord> sends 0, as does null, and
        // any other XML sends 1.
        if(result==null||result.contains("<NewRecord>106</NewRecord>")){
            handler.obtainMessage(0).sendToTarget();
        }else{
            if(!result.contains("<NewRecord>106</NewRecord>")){
                handler.obtainMessage(1).sendToTarget();
            }
        }

    }
}
