/*
 * Downloads the field definitions of one report for a given mobile number, district, block and
 * department, and stores them as ReportFieldsBean rows through ReportAdapter. The lifecycle
 * matches the other download tasks: a non-cancellable dialog in onPreExecute, then a blocking GET
 * in doInBackground that yields the body or "error", then parsing on the UI thread in
 * onPostExecute. The loop never updates the two flag variables, so every response that parses
 * completely, including an empty array, is inserted and followed by message 3. A missing key, a
 * parse error or a failed request gives message 4.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFieldsBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadReportField extends AsyncTask<String, Void, String> {
    Handler handler;
    ReportAdapter dbAdapter;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * report_Name and dept are overwritten with their encoded forms in doInBackground, so after
     * execution they no longer hold the raw values.
     */
    String appMobileNo, blockId, distId, report_Name, dept;

    public DownloadReportField(Activity activity, Handler Dwonloadfeildhandler, String appMobileNo, String blockId, String distId,
                               String reprtSpnrVal, String dept) {
        this.activity = activity;
        this.handler = Dwonloadfeildhandler;
        this.report_Name = reprtSpnrVal;
        this.appMobileNo = appMobileNo;
        this.blockId = blockId;
        this.distId = distId;
        this.dept = dept;
        dbAdapter = new ReportAdapter(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder data = new StringBuilder();
        String res;
        HttpURLConnection connection = null;
        try {
            String url1 = "http://reports.example/DynamicReports/DynamicReportServices.svc/DownloadReportFieldNew";
            // "+" is replaced after form encoding so that spaces go out as "%20"; for example
            // "Rural Health" becomes "Rural%20Health". A literal plus was already encoded as
            // "%2B", so the replace does not touch it.
            dept = URLEncoder.encode(dept, "UTF-8").replace("+", "%20");
            report_Name = URLEncoder.encode(report_Name, "UTF-8").replace("+", "%20");
            // Only dept and report_Name are encoded; appMobileNo, distId and blockId are added to
            // the query as they are.
            String para = "Report_Name=" + report_Name + "&AppMobileNo=" + appMobileNo + "&DistId=" + distId + "&BlockId=" +
                    blockId + "&Department=" + dept;
            URL url = new URL(url1 + "?" + para);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();
            int resCode = connection.getResponseCode();
            // The status is only logged. Error statuses make getInputStream throw, which yields
            // "error".
            System.out.println("Response code: " + resCode);
            InputStream inputStream = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = rd.readLine()) != null) {
                // Lines are appended without separators, so the body becomes one continuous JSON
                // string.
                data.append(line);
            }
            rd.close();
            if (data != null) {
                res = data.toString();
            } else {
                res = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        progressDialog.dismiss();
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            List<ReportFieldsBean> List1 = new ArrayList<>();
            String returnValuenotfound = "0", returnValuedatanotfound = "1";
            // A body without the result key, "error" included, skips parsing and is reported as
            // message 4.
            if (s.contains("DownloadReportFieldNewResult")) {
                JSONObject jsonObject = new JSONObject(s);
                String res = jsonObject.getString("DownloadReportFieldNewResult");
                //now creating json array
                JSONArray jsonArray = new JSONArray(res);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ReportFieldsBean ReportFieldsBean1 = new ReportFieldsBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    ReportFieldsBean1.setReport_Name(object.getString("Report_Name"));
                    // getInt also accepts numeric strings such as "12", but it throws on
                    // non-numeric text, which aborts the whole batch into the catch.
                    ReportFieldsBean1.setReportField_Id(object.getInt("ReportField_Id"));
                    ReportFieldsBean1.setField_Name(object.getString("Field_Name"));
                    ReportFieldsBean1.setField_Type(object.getString("Field_Type"));
                    ReportFieldsBean1.setHint(object.getString("Hint"));
                    // The JSON key "Role" is read as an int and stored through setROLE.
                    ReportFieldsBean1.setROLE(object.getInt("Role"));
                    ReportFieldsBean1.setImage(object.getString("Image"));
                    ReportFieldsBean1.setLatlong(object.getString("Latlong"));
                    ReportFieldsBean1.setAppMobileNo(object.getString("AppMobileNo"));
                    ReportFieldsBean1.setBlockId(object.getString("BlockId"));
                    ReportFieldsBean1.setDistId(object.getString("DistId"));
                    ReportFieldsBean1.setFieldServerId(object.getInt("FieldServerId"));
                    ReportFieldsBean1.setFGroup(object.getString("FGroup"));
                    List1.add(ReportFieldsBean1);
                }
                // Both flags keep their starting values "1" and "0" here, so neither comparison
                // matches and the insert branch below is the one taken.
                if (returnValuedatanotfound.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(4).sendToTarget();

                } else if (returnValuenotfound.equals("106")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(4).sendToTarget();

                } else {
                    progressDialog.dismiss();
                    // The adapter is opened just before the insert and stays open afterwards.
                    dbAdapter.open();
                    dbAdapter.insertDwonloadReportFields(List1);
                    // Message 3 is sent only after insertDwonloadReportFields returns; if it
                    // throws, the catch sends message 4.
                    handler.obtainMessage(3).sendToTarget();
                }

            } else {
                handler.obtainMessage(4).sendToTarget();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing or the database ends here and is reported as message 4,
            // with nothing written if parsing failed first.
            handler.obtainMessage(4).sendToTarget();

        }
    }
}
