/*
 * Downloads item master entries, the stored values for a report's fields, for one report, mobile
 * number, district, block and department, and inserts them as ItemMasterBean rows through
 * ReportAdapter. As in the sibling tasks, onPreExecute shows a non-cancellable dialog,
 * doInBackground returns the body or "error", and onPostExecute parses and stores the rows on the
 * UI thread. Neither flag variable changes during the loop, so every fully parsed response is
 * inserted and followed by message 5. A missing key, a parse failure or a failed request gives
 * message 6. Here the reader is also closed in finally.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ItemMasterBean;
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

public class DownloadReportItemmaster extends AsyncTask<String, Void, String> {
    Handler handler;
    ReportAdapter dbAdapter;
    Activity activity;
    /**
     * Report_Name, appMobileNo, blockId, distId and dept feed the query; Report_Name and dept are
     * replaced by their encoded forms during the download.
     */
    String jsonRequest, maxudise, Report_Name, appMobileNo, blockId, distId, dept;
    int role;
    ProgressDialog progressDialog;

    public DownloadReportItemmaster(Activity activity, Handler DwonloadItemMasterhandler, String appMobileNo,
                                    String blockId, String distId, String reprtSpnrVal, String dept) {
        this.activity = activity;
        this.handler = DwonloadItemMasterhandler;
        Report_Name = reprtSpnrVal;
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
        BufferedReader rd = null;
        try {
            String url1 = "http://reports.example/DynamicReports/DynamicReportServices.svc/DownloadItemMaster";
            // Spaces are sent as "%20" instead of the form-encoding "+"; for example "Public
            // Works" becomes "Public%20Works".
            dept = URLEncoder.encode(dept, "UTF-8").replace("+", "%20");
            Report_Name = URLEncoder.encode(Report_Name, "UTF-8").replace("+", "%20");
            // The report name goes out under the parameter name ImReport. appMobileNo, distId and
            // blockId are appended without encoding.
            String para = "ImReport=" + Report_Name + "&AppMobileNo=" + appMobileNo + "&DistId=" + distId + "&BlockId=" +
                    blockId + "&Department=" + dept;
            URL url = new URL(url1 + "?" + para);
            connection = (HttpURLConnection)
                    url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();
            int resCode = connection.getResponseCode();
            // Only logged. Error statuses make getInputStream throw, which ends in "error".
            System.out.println("Response code: " + resCode);
            InputStream inputStream = connection.getInputStream();
            rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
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
        } finally {
            // The reader is closed whether reading finished or failed, and an exception from close
            // is ignored so it cannot replace res.
            if (rd != null) {
                try {
                    rd.close();
                } catch (Exception ignored) {
                }
            }
            // Disconnect comes after the reader is closed, on every path.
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
            List<ItemMasterBean> List1 = new ArrayList<>();
            String returnValuenotfound = "0", returnValuedatanotfound = "1";
            // A response without the result key, including "error", is reported as message 6
            // without parsing.
            if (s.contains("DownloadItemMasterResult")) {
                JSONObject jsonObject = new JSONObject(s);
                String res = jsonObject.getString("DownloadItemMasterResult");
                //now creating json array
                JSONArray jsonArray = new JSONArray(res);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ItemMasterBean ItemMasterBean1 = new ItemMasterBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    ItemMasterBean1.setAppMobileNo(object.getString("AppMobileNo"));
                    // ImId, ImServerId and Role go through getInt, which accepts numeric strings;
                    // non-numeric text throws and discards the whole batch.
                    ItemMasterBean1.setImId(object.getInt("ImId"));
                    ItemMasterBean1.setImValue(object.getString("ImValue"));
                    ItemMasterBean1.setImReport(object.getString("ImReport"));
                    ItemMasterBean1.setImField(object.getString("ImField"));
                    ItemMasterBean1.setImServerId(object.getInt("ImServerId"));
                    ItemMasterBean1.setRole(object.getInt("Role"));
                    ItemMasterBean1.setBlockId(object.getString("BlockId"));
                    ItemMasterBean1.setDistId(object.getString("DistId"));
                    List1.add(ItemMasterBean1);
                }
                // Both flags still hold their starting values "1" and "0", so these comparisons do
                // not match and control reaches the insert.
                if (returnValuedatanotfound.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(6).sendToTarget();

                } else if (returnValuenotfound.equals("106")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(6).sendToTarget();

                } else {
                    progressDialog.dismiss();
                    // The adapter is opened right before the insert and is not closed afterwards.
                    dbAdapter.open();
                    dbAdapter.insertDwonloadReportItemMaster(List1);
                    // Message 5 is sent only once insertDwonloadReportItemMaster returns; an
                    // exception there leads to message 6.
                    handler.obtainMessage(5).sendToTarget();
                }

            } else {
                handler.obtainMessage(6).sendToTarget();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse, key or database exceptions all end here and are reported as message 6.
            handler.obtainMessage(6).sendToTarget();

        }
    }
}
