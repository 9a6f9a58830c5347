/*
 * Downloads a village's competition details as JSON from a REST endpoint, stores them in the local
 * report database and reports the outcome to the caller's Handler. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground performs the GET and returns the raw body, or
 * "error". onPostExecute, on the UI thread, parses the body with Gson, optionally clears old rows,
 * inserts the new ones and posts message 1. It posts 200 when the body holds no recognizable data
 * and 500 when parsing or the database throws. The constructor's strings go into the query string
 * exactly as given.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenDownloadPrashaskiySpardhaDetailsResult;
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

public class DownloadudhitaMasterWebservice extends AsyncTask<String,Void,String> {
    Activity activity;
    Handler handler;
    Context context;
    ProgressDialog progressDialog;
    /**
     * When this equals "new", stored rows are deleted before the insert, so the download replaces
     * them; any other value adds to what is stored.
     */
    String action;
    String MObileNo,refmobilenumber;
    String VillageId;
    String Taluka;
    String finaldate;
    String Month;
    BeenDownloadPrashaskiySpardhaDetailsResult beenDownloadPrashaskiySpardhaDetailsResult;
    ReportAdapter dbAdapter;
    String S,District;

    /**
     * Only stores query values; progressDialog is created later in onPreExecute, which AsyncTask
     * runs before doInBackground and onPostExecute.
     */
    public DownloadudhitaMasterWebservice(Activity activity, String action, String MObileNo, String RefMobile, String villageId, String district,String Taluka,String finaldate,Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.action = action;
        this.MObileNo = MObileNo;
        this.VillageId = villageId;
        this.Taluka = Taluka;
        this.finaldate = finaldate;
        this.District=district;
        this.refmobilenumber=RefMobile;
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
        HttpURLConnection conn = null;
        BufferedReader rd = null;
        try {
            // Values are concatenated without encoding, so each must already be URL-safe; for
            // example VillageId "12" produces "?VillageId=12&Date=...".
            URL url = new URL("http://portal.example/MyPanchaytServices.svc/DownloadPrashaskiySpardhaDetails?VillageId=" + VillageId + "&Date=" + finaldate + "&MobileNo=" + MObileNo + "&RefMobNo="+refmobilenumber+"&DistrictId=" + District + "&TalukaID=" + Taluka);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-type", "application/json");
            conn.setRequestProperty("Accept", "application/json");

            conn.connect();
            // Reading the status code forces the request to be sent; an HTTP error status makes
            // getInputStream throw, and the catch below turns that into "error".
            System.out.println("Response code: " + conn.getResponseCode());
            InputStream inputStream = conn.getInputStream();
            rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine drops line breaks, so a multi-line JSON body is joined into one string,
            // which the parser still accepts.
            while ((line = rd.readLine()) != null) {
                data.append(line);
            }
            if (data != null) {
                res = data.toString();
                return res;
            } else {
                return "error";
            }


        } catch (Exception e) {
            // Any failure (bad URL, no network, read error) falls back to the "error" sentinel
            // that onPostExecute checks for.
            e.printStackTrace();
            res = "error";

        } finally {
            // Runs on both the normal return and the error path, so the reader and connection are
            // released either way.
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        dbAdapter=new ReportAdapter(activity);
        super.onPostExecute(s);
        try{
            // The body is treated as data only if it contains the quoted key start "Marks; "error"
            // or an empty body goes to the else branch and posts 200.
            if (s.contains("\"Marks")){
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // If the root key is missing this is null, and the isJsonObject call below throws
                // into the catch, which posts 500.
                JsonElement projectElement = parser.parse(s).getAsJsonObject().get("DownloadPrashaskiySpardhaDetailsResult"); //GETTING ROOT OBJECT AS A JSON OBJECT
//NOW CHECK IT  IS ANY OBJECT(ONLY ONE DATA FOUNT) OR ARRAY(MULTIPLE DATA FOUND)
                List<BeenDownloadPrashaskiySpardhaDetailsResult> pojoHelpers = new ArrayList<>();
                // A single object is wrapped in a one-element list, so the insert code always
                // receives a list.
                if (projectElement.isJsonObject()) {
                    BeenDownloadPrashaskiySpardhaDetailsResult project = gson.fromJson(projectElement,BeenDownloadPrashaskiySpardhaDetailsResult.class);
                    pojoHelpers.add(project);
                } else if (projectElement.isJsonArray()) {
                    Type projectListType = new TypeToken<List<BeenDownloadPrashaskiySpardhaDetailsResult>>() {
                    }.getType();
                    pojoHelpers = gson.fromJson(projectElement, projectListType);
                } //YOUR BEAN CALSS OBJECT FILL WHEN GSON CONVERT THE JSON STRING IN YOUR POJO CLASS


                if (s.equals("error")) {
                    handler.obtainMessage(200).sendToTarget();
                } else {
                    // Only a non-empty list reaches the database and the success message.
                    if (pojoHelpers.size() > 0) {
                        if (action.equals("new")) {
                            dbAdapter.deletetblDownloadPrashaskiySpardhaDetails(beenDownloadPrashaskiySpardhaDetailsResult);
                        }
                        progressDialog.dismiss();
                        dbAdapter.insertDownloadPrashaskiySpardhaDetailsResult(pojoHelpers);
                        // Sent only after the insert returns, so the receiver can read the new
                        // rows straight away.
                        handler.obtainMessage(1).sendToTarget();
                        progressDialog.dismiss();
                    }
                }
            } else {
                // error or no data: the non-cancelable dialog must not stay open
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                handler.obtainMessage(200).sendToTarget();
            }
        }catch (Exception e){
            // Covers malformed JSON, Gson mapping errors and database exceptions; the dialog is
            // closed if still showing and 500 tells the caller the failure came after download.
            e.printStackTrace();
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            handler.obtainMessage(500).sendToTarget();
        }

    }
}
