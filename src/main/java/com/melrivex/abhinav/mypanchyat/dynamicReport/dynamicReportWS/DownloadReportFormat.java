/*
 * Downloads the report formats available to a role, mobile number, district, block and department,
 * and saves them locally as ReportFormatBeans through ReportAdapter. onPreExecute shows a blocking
 * progress dialog. doInBackground performs the GET and returns the body, or "error" on any
 * exception. onPostExecute parses the rows and trims the start and last dates. If any row carries
 * the server's NotFound or Error marker, the batch is dropped with message 4; otherwise all rows
 * are inserted and message 3 follows. Unlike the other downloads, this request sends the caller's
 * role as an int.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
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

public class DownloadReportFormat extends AsyncTask<String, Void, String> {
    Handler handler;
    ReportAdapter dbAdapter;
    Activity activity;
    /**
     * role is set from the constructor and sent as the Role query parameter.
     */
    int role;
    String dept, appMobileNo, distId, blockId;
    ProgressDialog progressDialog;

    public DownloadReportFormat(Activity activity, Handler DwonloadHandler, int role, String appMobileNo,
                                String blockId, String distId, String dept) {
        this.activity = activity;
        this.handler = DwonloadHandler;
        this.role = role;
        this.dept = dept;
        this.appMobileNo = appMobileNo;
        this.blockId = blockId;
        this.distId = distId;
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
            // Spaces in the department are sent as "%20" rather than "+"; for example "Public
            // Works" becomes "Public%20Works". The encoded value replaces the field.
            dept = URLEncoder.encode(dept, "UTF-8").replace("+", "%20");
            // role is concatenated as a decimal int, so role 3 gives "Role=3". The other ids are
            // appended without encoding.
            String para = "Role=" + role + "&AppMobileNo=" + appMobileNo + "&DistId=" + distId + "&BlockId=" +
                    blockId + "&Department=" + dept;
            URL url = new URL("http://reports.example/DynamicReports/DynamicReportServices.svc/DownloadReportFormat" + "?" + para);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();
            // The status is printed only. Error statuses surface as an exception from
            // getInputStream and give "error".
            int resCode = connection.getResponseCode();
            System.out.println("Response code: " + resCode);
            InputStream inputStream = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // The reader is not closed in this method; only the connection is disconnected in
            // finally.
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
            List<ReportFormatBeans> List = new ArrayList<>();
            String returnValuenotfound = "0", returnValuedatanotfound = "1";
            // "error" and any body lacking the result key skip parsing and produce message 4.
            if (s.contains("DownloadReportFormatResult")) {
                JSONObject jsonObject = new JSONObject(s);
                String res = jsonObject.getString("DownloadReportFormatResult");
                //now creating json array
                JSONArray jsonArray = new JSONArray(res);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // From here on, inside the loop, the name ReportFormatBeans refers to this
                    // local variable rather than the class, so the calls below act on this row's
                    // bean.
                    ReportFormatBeans ReportFormatBeans = new ReportFormatBeans();
                    JSONObject object = jsonArray.getJSONObject(i);
                    ReportFormatBeans.setReport_Name(object.getString("Report_Name"));
                    ReportFormatBeans.setReport_Type(object.getString("Report_Type"));
                    ReportFormatBeans.setAppMobileNo(object.getString("AppMobileNo"));
                    ReportFormatBeans.setBlockId(object.getString("BlockId"));
                    ReportFormatBeans.setDistId(object.getString("DistId"));
                    ReportFormatBeans.setDepartment(object.getString("Department"));
                    ReportFormatBeans.setReportFormat_id(object.getInt("ReportFormat_id"));
                    // Only the first ten characters are kept, so a value shaped like
                    // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd. A value shorter than ten characters
                    // throws, and the catch reports message 4.
                    String StartDate = (object.getString("StartDate").substring(0, 10));
                    ReportFormatBeans.setStartDate(StartDate);
                    String LastDate = (object.getString("LastDate").substring(0, 10));
                    ReportFormatBeans.setLastDate(LastDate);
                    ReportFormatBeans.setStatus(object.getString("Status"));
                    // getInt accepts numbers or numeric strings; anything else throws and drops
                    // the whole batch.
                    ReportFormatBeans.setServerId(object.getInt("ServerId"));
                    ReportFormatBeans.setRole(object.getInt("Role"));
                    ReportFormatBeans.setNotFound(object.getString("NotFound"));
                    ReportFormatBeans.setError(object.getString("Error"));
                    List.add(ReportFormatBeans);
                    //if data not found as from server
                    if (ReportFormatBeans.getNotFound().equals("107")) {
                        returnValuedatanotfound = "105";
                    }
                    // One row with Error "105" similarly sets the other flag to "106".
                    if (ReportFormatBeans.getError().equals("105")) {
                        returnValuenotfound = "106";
                    }
                }
                // The NotFound flag is checked first, but both flags end in message 4 with nothing
                // stored. For example, three rows where only the last has Error "105" still store
                // nothing.
                if (returnValuedatanotfound.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(4).sendToTarget();

                } else if (returnValuenotfound.equals("106")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(4).sendToTarget();

                } else {
                    progressDialog.dismiss();
                    // The adapter is opened just before inserting and is left open.
                    dbAdapter.open();
                    dbAdapter.insertReportdwonload(List);
                    // Message 3 follows a successful insertReportdwonload; an exception from the
                    // insert goes to the catch and sends 4.
                    handler.obtainMessage(3).sendToTarget();
                }

            } else {
                handler.obtainMessage(4).sendToTarget();

            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(4).sendToTarget();

        }
    }
}
