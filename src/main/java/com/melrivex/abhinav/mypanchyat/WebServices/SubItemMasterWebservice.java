/*
 * Downloads field value records as JSON over HTTP GET and saves them through ReportAdapter.
 * onPreExecute shows a non-cancelable dialog. doInBackground returns the joined body text, or
 * "error" when the connection, status or read fails. onPostExecute reads the
 * DownloadFieldValueResult member into BeenSubItemMaster objects and inserts them. It then sends
 * the handler 1 after an insert, 200 when the body has no FieldItemValue key, or 500 when parsing
 * or the database throws. The mode string selects whether deletesubitemmaster is called before
 * inserting.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenSubItemMaster;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SubItemMasterWebservice extends AsyncTask<String, Void, String> {
    BeenSubItemMaster beenSubItemMaster;
    Activity activity;
    ProgressDialog progressDialog;
    Context context;
    String result;
    Handler handler;
    ReportAdapter dbAdapter;
    /**
     * Only "new" causes deletesubitemmaster to be called before the insert; any other value
     * appends the downloaded rows.
     */
    String mode;

    public SubItemMasterWebservice(Activity activity, String mode, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("please wait...It may take upto 30 seconds...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder data = new StringBuilder();
        String res;
        HttpURLConnection connection = null;
        BufferedReader rd = null;
        try {

            URL url = new URL("http://www.reports.example/FieldJson.svc/DownloadFieldValue");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // The request has no body; these headers ask the service for a JSON answer.
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();
            int resCode = connection.getResponseCode();
            System.out.println("Response code: " + resCode);

            // An HTTP error status makes getInputStream throw IOException, so a 404 or 500 reply
            // returns "error" rather than its body.
            InputStream inputStream = connection.getInputStream();
            rd = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            // readLine strips line breaks, so the body is rebuilt as one line, which JSON parsing
            // does not depend on.
            while ((line = rd.readLine()) != null) {
                data.append(line);
            }

            if (data != null) {
                res = data.toString();
            } else {
                res = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
            // This dismissal runs on the worker thread. onPostExecute later sees "error", finds no
            // FieldItemValue key and sends 200.
            progressDialog.dismiss();
        } finally {
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        dbAdapter = new ReportAdapter(activity);
        super.onPostExecute(s);
        try {
            // Only a body containing a quoted key beginning with FieldItemValue is parsed. The
            // "error" text and any other reply go to the else branch and produce 200.
            if (s.contains("\"FieldItemValue")) {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // A body without DownloadFieldValueResult gives null here, and the next call
                // throws, which the catch reports as 500.
                JsonElement projectElement = parser.parse(s).getAsJsonObject().get("DownloadFieldValueResult");
                List<BeenSubItemMaster> pojoHelpers = new ArrayList<BeenSubItemMaster>();
                // A single object is wrapped in a one-item list and an array is mapped directly.
                // Any other kind of JSON leaves the list empty.
                if (projectElement.isJsonObject()) {
                    BeenSubItemMaster project = gson.fromJson(projectElement, BeenSubItemMaster.class);
                    pojoHelpers.add(project);
                } else if (projectElement.isJsonArray()) {
                    Type PROJECT_LIST_TYPE = new TypeToken<List<BeenSubItemMaster>>() {
                    }.getType();
                    pojoHelpers = gson.fromJson(projectElement, PROJECT_LIST_TYPE);
                }

                if (s.equals("error")) {
                    handler.obtainMessage(200).sendToTarget();
                } else {
                    // An empty list sends no message and leaves the dialog open.
                    if (pojoHelpers.size() > 0) {
                        if (mode.equals("new")) {
                            dbAdapter.deletesubitemmaster(beenSubItemMaster);
                        }
                        // The dialog closes first, and the insert then runs on the UI thread.
                        progressDialog.dismiss();
                        dbAdapter.insertFielditemsubmaster(pojoHelpers);
                        handler.obtainMessage(1).sendToTarget();
                    }
                }

            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                handler.obtainMessage(200).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Any exception from Gson, the JSON parser or ReportAdapter ends here as message 500,
            // with the dialog closed if it was still up.
            handler.obtainMessage(500).sendToTarget();
        }
    }
}
