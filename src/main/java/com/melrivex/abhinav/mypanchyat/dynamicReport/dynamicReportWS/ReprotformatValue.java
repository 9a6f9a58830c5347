/*
 * Uploads a list of report format values to a web service as one JSON POST and, on success,
 * records the returned server id through ReportAdapter, then signals the caller's Handler. The
 * constructor also creates the database adapter, so the activity must be valid when the task is
 * built. onPreExecute shows a progress dialog. doInBackground serialises the list with Gson and
 * returns the response body, a non-200 code as text, or "error". onPostExecute parses that string
 * and sends message 20 on success or 10 on any failure; these codes differ from the 1 and 2 used
 * by the other upload tasks.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatValueBean2;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReprotformatValue extends AsyncTask<String, Void, String> {


    ProgressDialog progressDialog;

    Activity activity;

    Handler handler;

    /**
     * Values to upload; Gson turns the whole list into a single JSON array.
     */
    ArrayList<ReportFormatValueBean2> arrayList;

    ReportAdapter dbAdapter;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog= new ProgressDialog(activity);

        progressDialog.setMessage("please wait...It may take upto 30 seconds...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public ReprotformatValue(Activity activity, ArrayList<ReportFormatValueBean2> uploadList, Handler handler){

        this.activity = activity;

        arrayList = uploadList;

        this.handler = handler;

        // The adapter is created on the thread that constructs the task, before execute() runs.
        dbAdapter = new ReportAdapter(activity);

    }

    @Override
    protected String doInBackground(String... params) {
        String content = "";
        StringBuilder data = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            Gson gson = new Gson();
            String jsonResponse = gson.toJson(arrayList);
            System.out.println("jsonResponse "+jsonResponse);

            URL url = new URL("http://reports.example/MyPanchaytServices.svc/UploadReportIdValues/BigData");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));

            // Closing the writer flushes the buffered JSON into the request body.
            writer.write(jsonResponse);
            writer.close();

            int responseCode = connection.getResponseCode();

            System.out.println("Response code: " + responseCode);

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
                }

            }else {
                // A non-200 status comes back as its code text, for example "404", which lacks the
                // result key and ends in message 10.
                content = String.valueOf(connection.getResponseCode());
            }


        } catch (Exception e) {
            e.printStackTrace();
            content = "error";
        } finally {
            // Disconnecting in finally releases the connection whether the call succeeded,
            // returned another status or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
        progressDialog.dismiss();

        return content;
    }
    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        try {
            // The substring check lets "error" and status code strings skip JSON parsing and go
            // straight to message 10.
            if (content.contains("UploadReportIdValuesResult")) {

                JSONObject jsonObject = new JSONObject(content);

                String res = jsonObject.getString("UploadReportIdValuesResult");

                // The result is a JSON array stored as a string inside the outer object, so it is
                // parsed again.
                JSONArray jsonArray = new JSONArray(res);

                String success="",error="0";
                // With several objects only the last one's values remain; an empty array leaves
                // success "" and error "0", which leads to message 10.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    success = object.getString("Strings");
                    error = object.getString("Error");
                }

                // Error "105" takes priority over any success text.
                if (error.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(10).sendToTarget();
                } else if (success.contains("#")) {
                    String[] splitHashSym = success.split("#");
                    String serverid = null;
                    // only the server id of the last entry is kept
                    for (int i = 0; i < splitHashSym.length; i++) {
                        // Pattern.quote is needed because "*" alone is a regex quantifier and
                        // split would reject it; "#" has no special meaning, so the split above
                        // needs no quoting.
                        String st[] = splitHashSym[i].split(Pattern.quote("*"));
                        serverid = st[1];
                    }
                    // For example, "7*101#8*102" leaves serverid as "102", and only that value is
                    // written; an entry without "*" throws and is caught below before any update.
                    dbAdapter.updateReportFromatValueSid1(serverid);
                    progressDialog.dismiss();
                    handler.obtainMessage(20).sendToTarget();
                } else {
                    progressDialog.dismiss();
                    handler.obtainMessage(10).sendToTarget();
                }
            }else {
                progressDialog.dismiss();
                handler.obtainMessage(10).sendToTarget();
            }
        }catch (Exception ex){
            // Parsing failures and malformed entries end here with message 10 and the dialog
            // closed.
            progressDialog.dismiss();
            handler.obtainMessage(10).sendToTarget();
            ex.printStackTrace();
        }
    }
}
