/*
 * Downloads the active report formats for one user, stores them locally and reports the outcome to
 * a Handler. The constructor keeps the filter values and a ReportAdapter, and onPreExecute shows a
 * progress dialog the user cannot dismiss. doInBackground sends a GET request with the URL-encoded
 * filters and returns the whole body or "error", and onPostExecute parses that JSON into
 * ReportFormatBeans. The handler gets message 1 after the list is inserted through the adapter,
 * and message 2 on any failure, a missing result key or a flagged entry.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.MypancyayatConstantURL;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveDownloadReportFormat extends AsyncTask<String,Void,String> {

    Activity activity;
    Handler handler;
    String role;
    String appMobileNo;
    String blockId;
    String distId;
    String dept;
    ReportAdapter dbAdapter;
    ProgressDialog progressDialog;

    /**
     * All filter values are kept raw here and encoded only when the URL is built.
     */
    public ActiveDownloadReportFormat(Activity activity,Handler dwonloadhandler,String role,String appMobileNo,String blockId,String distId,String dept){
        this.activity=activity;
        this.handler=dwonloadhandler;
        this.role=role;
        this.dept=dept;
        this.appMobileNo=appMobileNo;
        this.blockId=blockId;
        this.distId=distId;
        dbAdapter=new ReportAdapter(activity);

    }

    /**
     * Runs on the UI thread before the request; the dialog cannot be cancelled by the user and is
     * dismissed later.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        String res =null;
        StringBuilder data = new StringBuilder();
        HttpURLConnection connection = null;

        try {
            // dept is encoded into the field itself and then used as is in the URL, while the
            // other values are encoded inline.
            dept=enc(dept);
            URL url = new URL(MypancyayatConstantURL.DOWNLOAD_REPORT_FORMAT_ACTIVE+"Role="+enc(role)+"&AppMobileNo="+enc(appMobileNo)+"&DistId="+enc(distId)+"&BlockId="+enc(blockId)+"&Department="+dept);


            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();

            // The status code is only logged; for an error status getInputStream throws, which
            // lands in the catch and yields "error".
            int resCode = connection.getResponseCode();
            System.out.println("Response code: "+resCode);

            InputStream inputStream = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

            // Lines are joined without separators, which does not affect JSON parsing.
            String line = "";
            while ((line = rd.readLine()) != null) {
                data.append(line);
            }
            rd.close();

            if(data!=null){
                res=data.toString();
            }
            else {
                res="error";
            }


        } catch (Exception e) {

            e.printStackTrace();
            res="error";
        } finally {
            // Runs on both success and failure, so the connection is always released once opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
        progressDialog.dismiss();
        return res;
    }

    /**
     * String.valueOf turns null into the text "null", so a missing value is sent as that word
     * instead of failing. URLEncoder writes spaces as "+", and the replace turns them into "%20",
     * so "a b" becomes "a+b" and then "a%20b"; a literal plus was already encoded as "%2B" and is
     * left alone.
     */
    private static String enc(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            List<ReportFormatBeans> reportFormatList = new ArrayList<ReportFormatBeans>();
            String error = "0";
            String noData = "1";

            // s is never null here, since doInBackground returns either the body or "error", and
            // "error" lacks the key, so it goes to message 2.
            if(s.contains("DownloadReportFormatActiveResult")){

                JSONObject jsonObject = new JSONObject(s);
                // The value under the key is read as text and parsed again as an array.
                s = jsonObject.getString("DownloadReportFormatActiveResult");
                JSONArray jsonArray=new JSONArray(s);

                for(int x=0; x<jsonArray.length(); x++){

                    ReportFormatBeans reportFormatBean = new ReportFormatBeans();
                    JSONObject json = jsonArray.getJSONObject(x);
                    reportFormatBean.setReport_Name(json.getString("Report_Name"));
                    reportFormatBean.setReport_Type(json.getString("Report_Type"));
                    reportFormatBean.setAppMobileNo(json.getString("AppMobileNo"));
                    reportFormatBean.setBlockId(json.getString("BlockId"));
                    reportFormatBean.setDepartment(json.getString("Department"));
                    reportFormatBean.setDistId(json.getString("DistId"));
                    reportFormatBean.setReportFormat_id(json.getInt("ReportFormat_id"));
                    // Only the first ten characters of each date are kept. A shorter string
                    // throws, and so does any missing key via getString or getInt; the catch turns
                    // either case into message 2.
                    reportFormatBean.setStartDate(json.getString("StartDate").substring(0,10));
                    reportFormatBean.setLastDate(json.getString("LastDate").substring(0,10));
                    reportFormatBean.setStatus(json.getString("Status"));
                    reportFormatBean.setServerId(json.getInt("ServerId"));
                    reportFormatBean.setRole(json.getInt("Role"));
                    reportFormatBean.setNotFound(json.getString("NotFound"));
                    reportFormatBean.setError(json.getString("Error"));

                    reportFormatList.add(reportFormatBean);

                    // One flagged entry is enough: NotFound "107" anywhere sets noData, Error
                    // "105" anywhere sets error, and either flag stops the whole list from being
                    // stored.
                    if (reportFormatBean.getNotFound().equals("107")) {
                        noData = "105";
                    }
                    if (reportFormatBean.getError().equals("105")) {
                        error = "106";
                    }

                }

                // noData is checked first, but both flags lead to the same message 2.
                if (noData.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();

                } else if (error.equals("106")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();
                } else {
                    // An empty array sets neither flag, so an empty list is inserted and message 1
                    // is still sent.
                    progressDialog.dismiss();

                    // The adapter is opened just before the insert, and message 1 is sent only if
                    // the insert returns without throwing.
                    dbAdapter.open();
                    dbAdapter.insertReportdwonload(reportFormatList);
                    handler.obtainMessage(1).sendToTarget();

                }
            }
            else {
                handler.obtainMessage(2).sendToTarget();
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(2).sendToTarget();

        }


    }
}
