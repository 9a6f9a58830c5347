/*
 * Downloads employee records for one department and council from a SOAP web service on a
 * background thread and reports the outcome to a caller's Handler. The constructor only stores the
 * query values. onPreExecute shows a blocking progress dialog on the UI thread. doInBackground
 * builds and sends the DownloadEmployee request, then passes the raw response XML and the stored
 * Context to EmployeeParser. onPostExecute closes the dialog and turns the returned XML into a
 * message code. The raw XML string is the only value carried from the background step to the UI
 * step.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.EmployeeParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The execute arguments are ignored; the String result is the raw response XML, or null when the
 * call or cast fails.
 */
public class DownloadEmployees extends AsyncTask<String, Void, String> {

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it stays null until the task is
     * executed.
     */
    ProgressDialog progressDialog;
    String lastserverId, ProjectName;
    Handler MyHendler;

    /**
     * SOAP_ACTION is the namespace followed by the operation name, because the ASMX endpoint
     * routes a SOAP 1.1 call by its SOAPAction header.
     */
    public final String SOAP_ACTION = "http://tempuri.org/DownloadEmployee";
    public final String OPERATION_NAME = "DownloadEmployee";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.council-service.example/MuncipalCouncil.asmx";

    /**
     * Message code posted when the reply holds a <Table> element; onPostExecute also uses 0 for
     * failure and 105 for a NewRecord reply.
     */
    int Success = 1;
    String distId, villageId, lbTypeId, deptName,council;
    Context context;
    Activity activity;

    /**
     * Does no network or UI work until execute() is called; activity hosts the dialog and context
     * is what the parser receives.
     */
    public DownloadEmployees(Activity activity, Context context, Handler myHendler, String lastserverId, String deptName,String council, String distId, String villageId, String lbTypeId, String ProjectName) {
        this.activity = activity;
        this.context = context;
        this.MyHendler = myHendler;
        this.deptName = deptName;
        this.villageId = villageId;
        this.distId = distId;
        this.lbTypeId = lbTypeId;
        this.council=council;
        this.lastserverId = lastserverId;
        this.ProjectName = ProjectName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the Activity rather than the Context because a dialog needs a window to attach
        // to.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Downloading");
        // Cannot be closed with back; only onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        // Each addProperty call appends a child element in call order: serverid, Department,
        // Council, distId, villageId, officeLevel, ProjectName.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        SoapObject Result = null;

        PropertyInfo pi = new PropertyInfo();

        pi = new PropertyInfo();
        pi.setName("serverid");
        // serverid is always the literal "0"; lastserverId appears only in the log line below.
        pi.setValue("0");
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("LastserverId===", lastserverId);

        pi = new PropertyInfo();
        pi.setName("Department");
        pi.setValue(deptName);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("Dapartment Name===", deptName);

        pi = new PropertyInfo();
        pi.setName("Council");
        pi.setValue(council);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("council Name===", council);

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
        // The lbTypeId value travels under the name officeLevel.
        pi.setValue(lbTypeId);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("officeLevel ===", lbTypeId);

        pi = new PropertyInfo();
        pi.setName("ProjectName");
        pi.setValue(ProjectName);
        pi.setType(String.class);
        request.addProperty(pi);
        Log.i("officeLevel ===", lbTypeId);

        //Declare the version of the SOAP request
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // Makes ksoap2 write the request in the form ASP.NET services expect, with parameters
        // qualified by the namespace.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        // 30000 is the timeout in milliseconds.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);
        String dumpString = null;
        try {

            // Without debug the transport keeps no responseDump, so the parser below would receive
            // null instead of the XML.
            androidHttpTransport.debug = true;  //This wil populate the resply Dumps

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A SoapFault body makes this cast throw before dumpString is set, so the catch runs
            // and the task returns null.
            Result = (SoapObject) envelope.bodyIn;
            EmployeeParser employeeParser = new EmployeeParser();
            Log.i("response_1", Result.toString());


            dumpString = androidHttpTransport.responseDump;
            // The parser gets the whole raw envelope text, not the parsed SoapObject.
            employeeParser.employeeParser(dumpString, context);
            Log.i("DumpResponse", "==> " + dumpString);
            Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
            Log.i("REsponse Soap response", " " + Result.toString() );
            if (envelope.bodyIn instanceof SoapObject) {
                Result = (SoapObject) envelope.bodyIn;
            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault sf = (SoapFault) envelope.bodyIn;
                throw new Exception(sf.getMessage());
            }

             envelope.setOutputSoapObject(request);
             } catch (Exception e) {
             // The failure is only printed and dumpString is not reset, so an exception inside the
             // parser still returns the downloaded XML.
             e.printStackTrace();
           }
        return dumpString;
    }

    @Override
    protected void onPostExecute(String dumpString) {
        super.onPostExecute(dumpString);
        Log.i("Result ", "** " + dumpString);
        // Dismissed before any branch, so the dialog closes on every outcome.
        progressDialog.dismiss();

        // Checks run in order: null gives 0, any "<Table>" gives Success (1), then
        // "<NewRecord>105</NewRecord>" gives 105, and anything else gives 0. For example, a reply
        // holding both <Table> and NewRecord 105 posts 1.
        if (dumpString == null) {
            // obtainMessage sets only the what field, and the message is handled on the handler's
            // own thread.
            MyHendler.obtainMessage(0).sendToTarget();
        } else if (dumpString.contains("<Table>")) {
            MyHendler.obtainMessage(Success).sendToTarget();
        } else if (dumpString.contains("<NewRecord>105</NewRecord>")) {
            MyHendler.obtainMessage(105).sendToTarget();
        } else {
            MyHendler.obtainMessage(0).sendToTarget();
        }
    }
}
