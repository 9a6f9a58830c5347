/*
 * Downloads information about a council from a SOAP service and passes the raw XML reply to
 * CouncilInfoParser. The request carries a district, council, village, office level, department,
 * server id and project name. All inputs come from the constructor. onPreExecute shows a progress
 * dialog on the given context, doInBackground sends seven named parameters and returns the
 * response dump, and onPostExecute picks the Handler message from that text. A reply containing
 * "<NewRecord>106</NewRecord>" gives message 0, any other reply gives message 1, and a null result
 * gives message 0 through the catch.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.CouncilInfoParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadCouncilInfo extends AsyncTask<String,Void,String> {


    ProgressDialog progressDialog;
    public final String SOAP_ACTION = "http://tempuri.org/DownloadAboutCouncil";
    public final String OPERATION_NAME = "DownloadAboutCouncil";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.soap-host.example/MainService.asmx";
    Context context;
    /**
     * distId, councilId, deptId, lastServerId and PorjectName go to Log.i outside the try block,
     * which rejects a null message, so these must be non-null.
     */
    String distId,councilId,villageId,officeLevel,deptId,lastServerId,PorjectName;
    Handler handler;

    public DownloadCouncilInfo(Context context, Handler handler, String distId, String councilId,String villageId,String officeLevel,String deptId,String lastServerId,String PorjectName){

        this.context=context;
        this.handler=handler;
        this.distId=distId;
        this.councilId=councilId;
        this.villageId=villageId;
        this.lastServerId=lastServerId;
        this.officeLevel=officeLevel;
        this.deptId=deptId;
        this.PorjectName=PorjectName;


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is non-cancelable and is closed only at the start of onPostExecute.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {
        String response_1=null;
        SoapObject request= null;
        SoapObject response = null;

        {
            request= new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        }

        PropertyInfo propertyInfo=new PropertyInfo();
        propertyInfo.setName("distId");
        propertyInfo.setValue(distId);
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);
        Log.i ("distId===", distId);


        PropertyInfo propertyInfo1=new PropertyInfo();
        propertyInfo1.setName("council");
        propertyInfo1.setValue(councilId);
        propertyInfo1.setType(String.class);
        request.addProperty(propertyInfo1);
        Log.i("council ===", councilId);


        PropertyInfo propertyInfo2=new PropertyInfo();
        propertyInfo2.setName("villageId");
        propertyInfo2.setValue(villageId);
        propertyInfo2.setType(String.class);
        request.addProperty(propertyInfo2);
        Log.i("villageId===", deptId);

        PropertyInfo propertyInfo3=new PropertyInfo();
        propertyInfo3.setName("officeLevel");
        propertyInfo3.setValue(officeLevel);
        propertyInfo3.setType(String.class);
        request.addProperty(propertyInfo3);
        Log.i("DepartmentId===", deptId);

        PropertyInfo propertyInfo4=new PropertyInfo();
        // The names passed to setName are what the service binds, so they must stay exactly as
        // written, including "ServerId" for lastServerId and the lower-case "deptid".
        propertyInfo4.setName("ServerId");
        propertyInfo4.setValue(lastServerId);
        propertyInfo4.setType(String.class);
        request.addProperty(propertyInfo4);
        Log.i("ServerId===", lastServerId);

        PropertyInfo propertyInfo5=new PropertyInfo();
        propertyInfo5.setName("deptid");
        propertyInfo5.setValue(deptId);
        propertyInfo5.setType(String.class);
        request.addProperty(propertyInfo5);
        Log.i("DepartmentId===", deptId);

        PropertyInfo propertyInfo6=new PropertyInfo();
        propertyInfo6.setName("ProjectName");
        propertyInfo6.setValue(PorjectName);
        propertyInfo6.setType(String.class);
        request.addProperty(propertyInfo6);
        Log.i("ProjectName===", PorjectName);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // 30000 milliseconds is a 30-second limit. A slower reply throws before response_1 is set,
        // so null is returned.
        int timeOut = 30000;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, timeOut);
        try {
            // With debug on, responseDump is filled in, and it is the text that is parsed and
            // returned.
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A fault is caught before the cast on the next line, and its message ends up printed
            // by the catch.
            if (envelope.bodyIn instanceof SoapFault)
            {
                throw new Exception(((SoapFault) envelope.bodyIn).getMessage());
            }
            response = (SoapObject) envelope.bodyIn;
            CouncilInfoParser voterParser = new CouncilInfoParser();
            //Parsing council info
            Log.i("response_1",  response.toString());
            // The catch does not clear response_1. If the parser throws after this line, the raw
            // dump is still returned and onPostExecute judges it by its content.
            response_1 = androidHttpTransport.responseDump;
            // The parser receives the complete raw envelope text and the context, not the decoded
            // SoapObject.
            voterParser.parser(response_1, context);
            Log.i("DumpResponse", "==> " +response_1);
            Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
            Log.i("REsponse Soap response", " " + response.toString());

            if (/* Check Object Type */(envelope.bodyIn instanceof SoapObject))
            {
                SoapObject response_bm = (SoapObject) envelope.bodyIn;
            }
            else if (envelope.bodyIn instanceof org.ksoap2.SoapFault)
            {
                org.ksoap2.SoapFault response_bm = (org.ksoap2.SoapFault) envelope.bodyIn;

                throw new Exception(response_bm.getMessage());
            }

            envelope.setOutputSoapObject(request);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return response_1;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i("Result ", "** "+result);
        progressDialog.dismiss();

        try {
            // Example: a reply containing <NewRecord>106</NewRecord> sends 0, while one with
            // <NewRecord>5</NewRecord> or no NewRecord tag sends 1. The second test is the
            // negation of the first, so each non-null result sends exactly one message.
            if (result.contains("<NewRecord>106</NewRecord>")) {
                handler.obtainMessage(0).sendToTarget();
            } else if (!result.contains("<NewRecord>106</NewRecord>")) {
                handler.obtainMessage(1).sendToTarget();
            }
        }catch (Exception e){
			// This runs when result is null, meaning the call failed before responseDump was read.
			// A failed download and a 106 reply therefore both reach the handler as message 0.
			handler.obtainMessage(0).sendToTarget();
        }
    }


}
