/*
 * Downloads ward members' work records from the SOAP service on a background thread and signals
 * the result to a caller's Handler. The constructor stores council, ward, location and paging
 * values. onPreExecute shows a blocking progress dialog. doInBackground sends the
 * DownloadmemberWorkData request and gives the raw reply XML and the stored Context to
 * MembersWorkParser. onPostExecute dismisses the dialog and posts 0 or 1 depending on whether any
 * text came back. Failures in the background step are caught and reduced to a null result.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.MembersWorkParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The String result is the raw reply XML, or null after any failure.
 */
public class DownloadMembersWork extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    SoapObject response;
    String topic, councilId, wardNo, distId, villageId, officeLevel, lastServerId, ProjectName;
    Activity activity;
    Context context;
    /**
     * The caller's Handler; it receives 1 for a non-empty reply and 0 otherwise.
     */
    Handler handler;

    /**
     * The action and operation name use a lowercase "m" in member, and must match the service's
     * method name exactly.
     */
    public final String SOAP_ACTION = "http://tempuri.org/DownloadmemberWorkData";
    public final String OPERATION_NAME = "DownloadmemberWorkData";

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.council-service.example/MuncipalCouncil.asmx";

    /**
     * Parameter order is councilId, wardNo, distId, villageId, officeLevel, lastServerId,
     * ProjectName; here lastServerId comes after the location values, unlike the other download
     * tasks.
     */
    public DownloadMembersWork(Activity activity, Context context, Handler handler, String councilId, String wardNo, String distId, String villageId, String officeLevel, String lastServerId, String ProjectName) {
        this.activity = activity;
        this.context = context;
        response = null;
        this.councilId = councilId;
        this.wardNo = wardNo;
        this.distId = distId;
        this.villageId = villageId;
        this.officeLevel = officeLevel;
        this.lastServerId = lastServerId;
        this.handler = handler;
        this.ProjectName = ProjectName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the Activity because a dialog needs a window; it is not cancelable, so only
        // onPostExecute can close it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        //Create request
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        SoapObject Result = null;        // This contains the Dataset in response
        PropertyInfo pi = new PropertyInfo();

        // Properties are appended in call order: CId, wardno, distId, villageId, officeLevel,
        // Keyword, LastServerId, ProjectName.
        pi = new PropertyInfo();
        // The council id travels under the name CId, and the ward number under wardno.
        pi.setName("CId");
        pi.setValue(councilId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("CouncilId===", councilId);

        pi = new PropertyInfo();
        pi.setName("wardno");
        pi.setValue(wardNo);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("WardNo===", wardNo);

        pi = new PropertyInfo();
        pi.setName("distId");
        pi.setValue(distId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("distId===", distId);

        pi = new PropertyInfo();
        pi.setName("villageId");
        pi.setValue(villageId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("villageId===", villageId);

        pi = new PropertyInfo();
        pi.setName("officeLevel");
        pi.setValue(officeLevel);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("officeLevel===", officeLevel);

        pi = new PropertyInfo();
        pi.setName("Keyword");
        // Keyword is always the literal "0".
        pi.setValue("0");
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("WardNo===", "0");

        pi = new PropertyInfo();
        pi.setName("LastServerId");
        // The stored lastServerId value is sent as LastServerId, unlike the employee and member
        // tasks, which send a fixed "0".
        pi.setValue(lastServerId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("LastServerId===", "0");

        pi = new PropertyInfo();
        pi.setName("ProjectName");
        pi.setValue(ProjectName);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("ProjectName===", ProjectName);


        //Declare the version of the SOAP request

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // Makes ksoap2 write parameters in the namespace-qualified form ASP.NET services expect.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        // 30000 ms timeout for the HTTP call.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        String dumpString = null;

        try {

            // Turning debug on makes the transport keep responseDump, and the parser below reads
            // that field.
            androidHttpTransport.debug = true;  //This wil populate the resply Dumps

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A SoapFault body fails this cast, so the catch runs before any XML is parsed.
            Result = (SoapObject) envelope.bodyIn;
            MembersWorkParser workParser = new MembersWorkParser();
            Log.i("response_1", Result.toString());

            dumpString = androidHttpTransport.responseDump;
            // MembersWorkParser gets the whole raw envelope text and the context passed to the
            // constructor.
            workParser.parser(dumpString, context);
            Log.i("DumpResponse", "==> " + dumpString);
            Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
            Log.i("REsponse Soap response", " " + Result.toString());
            if (envelope.bodyIn instanceof SoapObject) {
                Result = (SoapObject) envelope.bodyIn;
            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault sf = (SoapFault) envelope.bodyIn;
                throw new Exception(sf.getMessage());
            }

            envelope.setOutputSoapObject(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to null makes any failure, including a parser exception after the
            // download, post 0.
            dumpString = null;
        }
        return dumpString;
    }

    @Override
    protected void onPostExecute(String dumpString) {
        super.onPostExecute(dumpString);

        Log.i("Result ", "** " + dumpString);
        // Dismissed before the handler is notified, so the dialog closes on every outcome.
        progressDialog.dismiss();

        // The try keeps any exception thrown while posting from leaving onPostExecute; such an
        // exception is only printed.
        try {

            // Both null and "" post 0. For example, a timeout gives null and posts 0, while any
            // other text posts 1, even a reply with no records.
            if (dumpString == null || dumpString.equals("")) {
                handler.obtainMessage(0).sendToTarget();
            } else {
                handler.obtainMessage(1).sendToTarget();

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
