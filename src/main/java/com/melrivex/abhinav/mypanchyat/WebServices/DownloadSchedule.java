/*
 * Downloads meeting schedules of one type for a council from the SOAP service on a background
 * thread and reports success or failure to a caller's Handler. The constructor stores the filter
 * values. onPreExecute shows a blocking progress dialog. doInBackground sends the DownloadSchedule
 * request and passes the raw reply XML and the stored Context to ScheduleParser. onPostExecute
 * dismisses the dialog and posts 1 for any non-empty reply, or 0 otherwise. Exceptions in the
 * background step, including a fault reply, are caught and turn the result into null.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.ScheduleParser;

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
public class DownloadSchedule extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    String typeOfSchedule, councilid, distId, villageId, ProjectName, lastServerId, officeLevel;
    Handler handler;
    Context context;
    Activity activity;

    public final String SOAP_ACTION = "http://tempuri.org/DownloadSchedule";
    public final String OPERATION_NAME = "DownloadSchedule";

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.council-service.example/MuncipalCouncil.asmx";

    int Success = 105;

    /**
     * Parameter order is lastserverId, typeOfSchedule, councilid, distId, villageId, ProjectName,
     * officeLevel, so callers must match it exactly.
     */
    public DownloadSchedule(Activity activity, Context context, Handler handler, String lastserverId, String typeOfSchedule, String councilid, String distId, String villageId, String ProjectName, String officeLevel) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.lastServerId = lastserverId;
        this.councilid = councilid;
        this.distId = distId;
        this.villageId = villageId;
        this.ProjectName = ProjectName;
        this.officeLevel = officeLevel;
        this.typeOfSchedule = typeOfSchedule;
    }

    /**
     * Still overrides AsyncTask.onPreExecute without the annotation, because the signature
     * matches.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // Properties are appended in call order: typeofschedule, serverid, Council, DistId,
        // VillageId, ProjectName, officeLevel.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        SoapObject Result = null;        // This contains the Dataset in response
        PropertyInfo pi = new PropertyInfo();

        pi = new PropertyInfo();
        pi.setName("typeofschedule");
        pi.setValue(typeOfSchedule);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("Samiti===", typeOfSchedule);

        pi = new PropertyInfo();
        pi.setName("serverid");
        // serverid carries the stored lastServerId rather than a fixed "0".
        pi.setValue(lastServerId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("LastserverId===", lastServerId);

        pi = new PropertyInfo();
        pi.setName("Council");
        pi.setValue(councilid);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("councilid===", councilid);

        pi = new PropertyInfo();
        // Element names are case-sensitive; here DistId and VillageId are capitalised, unlike
        // distId and villageId in the other download tasks.
        pi.setName("DistId");
        pi.setValue(distId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("DistId===", councilid);

        pi = new PropertyInfo();
        pi.setName("VillageId");
        pi.setValue(villageId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("VillageId===", councilid);

        pi = new PropertyInfo();
        pi.setName("ProjectName");
        pi.setValue(ProjectName);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("ProjectName===", ProjectName);

        pi = new PropertyInfo();
        pi.setName("officeLevel");
        pi.setValue(officeLevel);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("officeLevel===", officeLevel);

        //Declare the version of the SOAP request

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // Makes ksoap2 produce the namespace-qualified parameters that ASP.NET services expect.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        // 30000 ms timeout for the HTTP call.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        String dumpString = null;

        try {

            // responseDump is kept only while debug is on, and the parser reads it.
            androidHttpTransport.debug = true;  //This wil populate the resply Dumps

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A SoapFault body fails this cast, so the catch runs and the result becomes null.
            Result = (SoapObject) envelope.bodyIn;
            ScheduleParser scheduleParser = new ScheduleParser();
            Log.i("response_1", Result.toString());

            dumpString = androidHttpTransport.responseDump;
            // ScheduleParser receives the raw envelope text and the context passed to the
            // constructor.
            scheduleParser.scheduleParser(dumpString, context);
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
            // Resetting to null makes every failure post 0, even one thrown by the parser after
            // the XML arrived.
            dumpString = null;
        }
        return dumpString;
    }

    @Override
    protected void onPostExecute(String dumpString) {
        super.onPostExecute(dumpString);
        Log.i("Result ", "** " + dumpString);
        // Dismissed before the branch, so the dialog closes on both outcomes.
        progressDialog.dismiss();

        // Null and "" both post 0. For example, a timeout posts 0, while any other text posts 1
        // whether or not it holds schedule rows.
        if (dumpString == null || dumpString.equals("")) {
            handler.obtainMessage(0).sendToTarget();
        } else {
            handler.obtainMessage(1).sendToTarget();
        }

    }
}
