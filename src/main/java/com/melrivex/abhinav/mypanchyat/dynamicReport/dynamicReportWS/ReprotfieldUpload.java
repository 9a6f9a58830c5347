/*
 * Uploads a list of report field records to a web service as one JSON POST and stores the server
 * ids it returns in the local report database, then reports the result to the caller's Handler.
 * The caller builds the task with an activity, the list and a handler, then executes it.
 * onPreExecute shows a progress dialog. doInBackground serialises the list with Gson and returns
 * the response body, a non-200 status code as text, or "error". onPostExecute turns that string
 * into ReportAdapter updates and sends message 2 on success or message 1 otherwise.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFieldsBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReprotfieldUpload extends AsyncTask<String, Void, String> {
    Activity activity;

    ProgressDialog progressDialog;

    Handler handler;

    ReportAdapter dbAdapter;

    /**
     * Records sent as one JSON array; an empty list is still posted as "[]".
     */
    ArrayList<ReportFieldsBean> arrayList;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Needs the activity from the constructor, so the task must be constructed before
        // execute() runs this.
        progressDialog= new ProgressDialog(activity);

        progressDialog.setMessage("please wait...It may take upto 30 seconds...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
    public ReprotfieldUpload(Activity activity, ArrayList<ReportFieldsBean> uploadList, Handler handler){

        this.activity = activity;

        arrayList = uploadList;

        this.handler = handler;

    }

    @Override
    protected String doInBackground(String... params) {
        String content = "";
        StringBuilder data = new StringBuilder();
        try {
            Gson gson = new Gson();
            String jsonResponse = gson.toJson(arrayList);
            System.out.println("jsonResponse "+jsonResponse);

            URL url = new URL("http://reports.example/MyPanchaytServices.svc/UploadReportField/ReportFieldData");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));

            // The whole JSON text is written in one call, and closing the writer sends the
            // buffered body.
            writer.write(jsonResponse);
            writer.close();

            int responseCode = connection.getResponseCode();

            System.out.println("Response code: " + responseCode);

            // Only a 200 status has its body read; any other status returns just the code text,
            // which onPostExecute treats as failure.
            if (responseCode == 200) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                String line;

                try {
                    while ((line = br.readLine()) != null) {
                        content += line;
                    }
                } finally {
                    br.close();
                    // On the 200 path the reader and connection are released here even if reading
                    // throws.
                    connection.disconnect();
                }

            }else {
                content = String.valueOf(connection.getResponseCode());
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building, sending or reading becomes "error", which has no result
            // key and leads to message 1.
            content = "error";
        }
        progressDialog.dismiss();

        return content;
    }
    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        try {
            dbAdapter=new ReportAdapter(activity);
            // The result key is checked as a substring first, so "error" and status codes skip
            // JSON parsing.
            if (content.contains("UploadReportFieldResult")) {

                JSONObject jsonObject = new JSONObject(content);

                String res = jsonObject.getString("UploadReportFieldResult");

                // The result field holds a JSON array encoded as a string, hence the second parse.
                JSONArray jsonArray = new JSONArray(res);

                String success="",error="0";
                // Only the last object's "Strings" and "Error" are kept; with an empty array,
                // success stays "" and error "0", giving message 1.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    success = object.getString("Strings");
                    error = object.getString("Error");
                }

                // Error "105" is checked before the success text, so it always produces message 1.
                if (error.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();
                } else if (success.contains("#")) {
                    // entries are "#"-separated, each holding "*"-separated ids
                    String[] str = success.split("\\#");
                    for (int i = 0; i < str.length; i++) {
                        String st[] = str[i].split("\\*");
                        // For example, "4*88#5*89" calls updateReportFieldSid("4","88") and then
                        // updateReportFieldSid("5","89"); an entry without "*" throws and is
                        // caught below after any earlier updates.
                        dbAdapter.updateReportFieldSid(st[0], st[1]);
                    }
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();
                } else {
                    progressDialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();
                }
            }else {
                progressDialog.dismiss();
                handler.obtainMessage(1).sendToTarget();
            }
        }catch (Exception ex){
            // JSON errors, missing keys and malformed entries all end in message 1 with the dialog
            // closed.
            progressDialog.dismiss();
            handler.obtainMessage(1).sendToTarget();
            ex.printStackTrace();
        }
    }

}
