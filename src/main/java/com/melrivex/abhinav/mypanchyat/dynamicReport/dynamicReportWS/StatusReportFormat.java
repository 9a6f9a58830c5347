/*
 * Sends a report format status update to a web service as a PUT whose parameters are all in the
 * query string, then applies the rows the server returns to the local report database and signals
 * the caller's Handler. The constructor stores the role, mobile number, district, block, status
 * and report id and creates the ReportAdapter from the context. onPreExecute shows a progress
 * dialog. doInBackground returns the raw response text or "error". onPostExecute parses it and
 * sends message 2 when the returned rows were applied, or message 1 otherwise.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusReportFormat extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    ReportAdapter dbAdapter;
    Activity activity;

    Context context;
    Handler handler;
    String role, maxudise,appMobileNo, blockId, distId, jsonRequest;
    /**
     * Appended to the query as plain integers, so they need no URL encoding.
     */
    int status,Reportid;

    public StatusReportFormat(Context context, Handler DwonloadHandler, String role,
                               String appMobileNo, String blockId, String distId, int status,int Reportid
    ) {
        this.activity = activity;
        this.context = context;
        handler = DwonloadHandler;
        this.role = role;
        this.appMobileNo = appMobileNo;
        this.blockId = blockId;
        this.distId = distId;
        this.Reportid = Reportid;
        this.status=status;
        dbAdapter=new ReportAdapter(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog uses the context given to the constructor, so that context must be able to
        // show a dialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        String content = "";
        StringBuilder data= new StringBuilder();
        try {
            // The text fields are URL-encoded; String.valueOf turns a null field into the literal
            // text "null" instead of failing.
            URL url = new URL(" http://status.example/MyPanchayatService.svc/UpdateReportFormatNew?"
                    + "Role=" + URLEncoder.encode(String.valueOf(role), "UTF-8")
                    + "&AppMobileNo=" + URLEncoder.encode(String.valueOf(appMobileNo), "UTF-8")
                    + "&DistId=" + URLEncoder.encode(String.valueOf(distId), "UTF-8")
                    + "&BlockId=" + URLEncoder.encode(String.valueOf(blockId), "UTF-8")
                    + "&Status="+status
                    + "&ReportFormat_id="+Reportid);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // No request body is written; every value travels in the query string.
            connection.setRequestMethod("PUT");
            connection.setDoInput(true);

            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();

            int response = connection.getResponseCode();
            System.out.println("Response code: " + response);


            // The body is read whatever the status; for error statuses getInputStream throws, and
            // the catch below turns this into "error".
            InputStream inputStream = connection.getInputStream();

            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = rd.readLine()) != null)
            {
                data.append(line);
            }
            rd.close();
            connection.disconnect();

            if(data != null) {
                content = data.toString();
            }else{
                content= "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception returns "error", which lacks the result key and ends in message 1.
            content="error";
        }
        progressDialog.dismiss();

        return content;

    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        try {

            // Checking for the result key first keeps "error" away from the JSON parser.
            if (content.contains("UpdateReportFormatNewResult")) {

                JSONObject jsonObject = new JSONObject(content);
                String res = jsonObject.getString("UpdateReportFormatNewResult");
                // The result field is a JSON array held as a string, so it needs its own parse.
                JSONArray jsonArray = new JSONArray(res);

                String success = "", error = "0";
                // Only the last object's values are kept; an empty array leaves success "" and
                // error "0", which produces message 1.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    success = object.getString("strings");
                    error = object.getString("Error");
                }

                // Error "105" is tested before the success text and always yields message 1.
                if (error.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();
                } else if (success.contains("#")) {
                    // entries are "#"-separated, each holding three "*"-separated values
                    String[] str = success.split("\\#");
                    for (int i = 0; i < str.length; i++) {
                        String st[] = str[i].split("\\*");
                        // For example, "5*1*9#6*0*9" calls updateReportFromatstatus("5","1","9")
                        // and then ("6","0","9"); an entry with fewer than three parts throws and
                        // is caught below after any earlier updates.
                        dbAdapter.updateReportFromatstatus(st[0],st[1],st[2]);
                    }
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();
                } else {
                    progressDialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();
                }
            } else {
                progressDialog.dismiss();
                handler.obtainMessage(1).sendToTarget();
            }
        } catch (Exception ex) {
            // JSON errors, missing keys and short entries end here with message 1 and the dialog
            // closed.
            progressDialog.dismiss();
            handler.obtainMessage(1).sendToTarget();
            ex.printStackTrace();
        }

    }

}
