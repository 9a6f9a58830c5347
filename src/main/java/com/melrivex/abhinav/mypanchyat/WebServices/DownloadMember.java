/*
 * Downloads council members for a chosen samiti from the same SOAP service on a background thread.
 * The result reaches the caller only as a 1 or 0 message on its Handler. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground sends the DownloadMember request and passes the
 * raw response XML and the stored Context to MemberParser. onPostExecute dismisses the dialog and
 * posts 1 if any XML came back, or 0 if not. Any exception in the background step is turned into a
 * null result, so the UI side only ever sees XML or null.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.MemberParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The String result is the raw reply XML, or null after any failure; the execute arguments are not
 * read.
 */
public class DownloadMember extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    Handler MyHendler;

    /**
     * Must pair with OPERATION_NAME under the same namespace for the ASMX endpoint to route the
     * call.
     */
    public final String SOAP_ACTION = "http://tempuri.org/DownloadMember";
    public final String OPERATION_NAME = "DownloadMember";

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.council-service.example/MuncipalCouncil.asmx";

    /**
     * Filled once by the constructor and read only in doInBackground; lastserverId is only logged.
     */
    String distId, lbTypeId, council, villageId, lastserverId, ProjectName;
    /**
     * Sent first, under the name samiti.
     */
    String selectedSamit;
    Context context;
    Activity activity;

    /**
     * villageId comes before distId here, the reverse of DownloadEmployees, so callers must follow
     * this exact parameter order.
     */
    public DownloadMember(Activity activity, Context context, Handler MyHendler, String lastserverId, String samit, String council, String villageId, String distId, String lbTypeId, String ProjectName) {
        this.activity = activity;
        this.context = context;
        this.MyHendler = MyHendler;
        this.council = council;
        this.villageId = villageId;
        this.distId = distId;
        this.lbTypeId = lbTypeId;

        this.lastserverId = lastserverId;
        this.selectedSamit = samit;
        this.ProjectName = ProjectName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the Activity because a dialog needs a window; onPostExecute is the only place
        // that dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        // Properties are appended in call order: samiti, serverid, Council, distId, villageId,
        // officeLevel, ProjectName.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        SoapObject Result = null;        // This contains the Dataset in response

        PropertyInfo pi = new PropertyInfo();

        pi = new PropertyInfo();
        pi.setName("samiti");
        pi.setValue(selectedSamit);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("Samiti===", selectedSamit);

        pi = new PropertyInfo();
        pi.setName("serverid");
        // serverid is always the literal "0", whatever lastserverId holds.
        pi.setValue("0");
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("LastserverId===", lastserverId);

        pi = new PropertyInfo();
        pi.setName("Council");
        pi.setValue(council);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("council ===", council);

        pi = new PropertyInfo();
        pi.setName("distId");
        pi.setValue(distId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("distId ===", distId);

        pi = new PropertyInfo();
        pi.setName("villageId");
        pi.setValue(villageId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("villageId ===", villageId);

        pi = new PropertyInfo();
        pi.setName("officeLevel");
        // The lbTypeId value is sent as officeLevel.
        pi.setValue(lbTypeId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("officeLevel ===", lbTypeId);

        pi = new PropertyInfo();
        pi.setName("ProjectName");
        pi.setValue(ProjectName);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("ProjectName ===", ProjectName);

        //Declare the version of the SOAP request

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // Makes ksoap2 produce the namespace-qualified parameters that ASP.NET services expect.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        // 30000 ms timeout for the HTTP call.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        String dumpString = null;

        try {

            // responseDump is filled only while debug is on, and the parser reads it.
            androidHttpTransport.debug = true;  //This wil populate the resply Dumps

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A SoapFault body fails this cast and goes straight to the catch.
            Result = (SoapObject) envelope.bodyIn;
            MemberParser memberParser = new MemberParser();
            Log.i("response_1", Result.toString());


            dumpString = androidHttpTransport.responseDump;
            // MemberParser receives the raw envelope text together with the context passed to the
            // constructor.
            memberParser.memberParser(dumpString, context);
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
            // Resetting to null makes every failure report 0, including a parser exception thrown
            // after the XML had already arrived.
            dumpString = null;
        }
        return dumpString;
    }

    @Override
    protected void onPostExecute(String dumpString) {
        super.onPostExecute(dumpString);
        Log.i("Result ", "** " + dumpString);
        // Dismissed before the message is posted, so the dialog closes on both outcomes.
        progressDialog.dismiss();

        // Any non-null string counts as success, even an empty one or one without data rows. For
        // example, "" posts 1, while a timeout returns null and posts 0.
        if (dumpString != null) {
            MyHendler.obtainMessage(1).sendToTarget();
        } else {
            MyHendler.obtainMessage(0).sendToTarget();
        }


    }
}
