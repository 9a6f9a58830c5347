/*
 * Downloads the council list for a state and district from a SOAP service and hands the raw XML
 * reply, together with a context, to CouncilParser. Then it tells the caller through a Handler
 * whether this worked. The activity hosts the progress dialog shown in onPreExecute, and the
 * separate context goes to the parser. doInBackground returns the raw response dump on success and
 * null on any failure. onPostExecute turns that result into message Success (1) or message 0.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.parser_classes.CouncilParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadCouncil extends AsyncTask<String,Void,String> {


	ProgressDialog progressDialog;
	public final String SOAP_ACTION = "http://tempuri.org/DownloadCouncil";
	public final String OPERATION_NAME = "DownloadCouncil";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.soap-host.example/MainService.asmx";
	Context context;
	String stateId,distId;
	Handler handler;
	Activity activity;
	/**
	 * This is the message code posted on success; failure is fixed at 0 in onPostExecute.
	 */
	int Success = 1;


	/**
	 * stateId and distId must be non-null. Both go to Log.i outside the try block, and Log.i
	 * rejects a null message.
	 */
	public DownloadCouncil(Activity activity, Context context, Handler handler, String stateId, String distId){
		this.activity=activity;
		this.context=context;
		this.handler=handler;
		this.stateId=stateId;
		this.distId=distId;
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// The dialog is attached to the activity, not to the context, so the activity must still
		// be showing when the task starts.
		progressDialog = new ProgressDialog(activity);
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
		// "Sid" and "Did" must match the web method's parameter names exactly.
		propertyInfo.setName("Sid");
		propertyInfo.setValue(stateId);
		propertyInfo.setType(String.class);
		request.addProperty(propertyInfo);
		Log.i("State Id ", stateId);

		PropertyInfo propertyInfo1=new PropertyInfo();
		propertyInfo1.setName("Did");
		propertyInfo1.setValue(distId);
		propertyInfo1.setType(String.class);
		request.addProperty(propertyInfo1);
		Log.i("District Id ", distId);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// The timeout is in milliseconds, so 50000 is 50 seconds. A slower reply throws, reaches
		// the catch and gives null.
		int timeOut = 50000;
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, timeOut);
		try {
			// Keep debug on, because responseDump, which is parsed and returned, is filled in only
			// when debug is set.
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			{
				// A SoapFault body fails this cast with ClassCastException, so a server fault also
				// ends in the catch and returns null.
				response = (SoapObject) envelope.bodyIn;
			}
			CouncilParser voterParser = new CouncilParser();
			//Parsing council list
			Log.i("response_1",  response.toString());
			response_1 = androidHttpTransport.responseDump;
			// The parser reads the full raw reply text rather than the decoded SoapObject. If it
			// throws, the catch below discards the dump.
			voterParser.parser(response_1, context);
			Log.i("DumpResponse", "==> " +response_1);
			Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
			Log.i("Response Soap response", " " + response.toString());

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
			// Clearing the result here means any failure, even one after responseDump was read,
			// reaches the caller as message 0.
			response_1 = null;
		}
		return response_1;
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			super.onPostExecute(result);
			Log.i("Result ", "** "+result);
			progressDialog.dismiss();
			// Only null or non-null decides the outcome; the content of the reply is not checked
			// here.
			if (result != null) {
				handler.obtainMessage(Success).sendToTarget();
			} else {
				handler.obtainMessage(0).sendToTarget();
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


}
