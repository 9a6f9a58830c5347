/*
 * Downloads filled report entries for one report, district and block from a web service and stores
 * them in the local report database, then tells the caller's Handler how it went. A
 * non-cancellable progress dialog is shown in onPreExecute. doInBackground reads the whole JSON
 * response into one string, or the string "error" on any failure. onPostExecute parses that string
 * into ShowfillReportBean rows. The rows are inserted through ReportAdapter only if no row carries
 * either server marker value; the Handler then gets message 1 after the insert, and message 2 on
 * every other outcome.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ShowfillReportBean;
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

/**
 * The String parameters passed to execute are not read; the String result is the raw response
 * body, or "error", and it flows into onPostExecute.
 */
public class ActiveDownloadReportShow extends AsyncTask<String, Void, String> {
    Handler handler;
    ReportAdapter dbAdapter;
    Activity activity;
    /**
     * report_Name, distId and blockId become the three query parameters of the request.
     */
    String jsonRequest, maxudise, report_Name, blockId, distId;
    int role;
    /**
     * Created in onPreExecute and dismissed after the download; some onPostExecute paths dismiss
     * it again.
     */
    ProgressDialog progressDialog;

    public ActiveDownloadReportShow(Activity activity, Handler dwonloadhandler, String spinnervalueReport,String blockId, String distId
                                     ) {
        this.activity = activity;
        this.handler = dwonloadhandler;
        this.role = role;
        this.report_Name = spinnervalueReport;
        this.blockId=blockId;
        this.distId=distId;
        // The adapter is only built here; it is opened in onPostExecute just before the insert.
        dbAdapter = new ReportAdapter(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the UI thread, so the dialog can be shown here. Because it is not
        // cancellable, the user cannot close it while the request is running.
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
            String url1 = "http://reports.example/DynamicReports/DynamicReportServices.svc/DownloadReportIdValueNew";
            String charset = "UTF-8";
            // URLEncoder form-encodes each value, so spaces become "+"; for example "Water Supply"
            // is sent as "Water+Supply". A null value makes encode throw; the catch below turns
            // that into "error".
            String query = String.format("Report_Name=%s&DistId=%s&BlockId=%s",
                    URLEncoder.encode(report_Name, charset),
                    URLEncoder.encode(distId, charset),
                    URLEncoder.encode(blockId, charset));
            URL url = new URL(url1 + "?" + query);
            connection = (HttpURLConnection) url.openConnection();
            // A plain GET with JSON headers; all inputs travel in the query string and no body is
            // written.
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.connect();
            // The status code is only printed. For error statuses HttpURLConnection.getInputStream
            // throws, so a failing status also ends in "error".
            int resCode = connection.getResponseCode();
            System.out.println("Response code: " + resCode);
            InputStream inputStream = connection.getInputStream();
            // No charset is given, so the platform default is used to decode the body.
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine drops line breaks, so a multi-line JSON body is joined into one line; this
            // is harmless for parsing.
            while ((line = rd.readLine()) != null) {
                data.append(line);
            }
            rd.close();
            // res becomes the full body; an empty response gives an empty string, which then fails
            // the key check in onPostExecute.
            if (data != null) {
                res = data.toString();
            } else {
                res = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        } finally {
            // Disconnecting in finally releases the connection on both the success and the
            // exception paths.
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
            List<ShowfillReportBean> List1 = new ArrayList<>();
            String returnValuenotfound = "0", returnValuedatanotfound = "1";
            // A plain substring test comes before parsing, so "error" and any body without the
            // result key go straight to message 2.
            if (s.contains("DownloadReportIdValueNewResult")) {
                JSONObject jsonObject = new JSONObject(s);
                // The result value holds JSON array text, which is parsed a second time to get the
                // rows.
                String res = jsonObject.getString("DownloadReportIdValueNewResult");
                //now creating json array
                JSONArray jsonArray = new JSONArray(res);
                // Each getString throws if its key is missing. One incomplete row aborts the whole
                // batch into the catch, so nothing is stored. An empty array skips the loop and
                // leads to an empty insert and message 1.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ShowfillReportBean ShowfillReportBean1 = new ShowfillReportBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    ShowfillReportBean1.setReport_Name(object.getString("Report_Name"));
                    ShowfillReportBean1.setRole(object.getString("Role"));
                    ShowfillReportBean1.setAppMobileNo(object.getString("AppMobileNo"));
                    ShowfillReportBean1.setDistId(object.getString("DistId"));
                    ShowfillReportBean1.setBlockId(object.getString("BlockId"));
                    ShowfillReportBean1.setName(object.getString("Name"));
                    // The JSON key "Village" is stored through the setter setVillege.
                    ShowfillReportBean1.setVillege(object.getString("Village"));
                    ShowfillReportBean1.setFGroup(object.getString("FGroup"));
                    ShowfillReportBean1.setImage(object.getString("Image"));
                    ShowfillReportBean1.setLatitude(object.getString("Latitude"));
                    ShowfillReportBean1.setLongitude(object.getString("Longitude"));
                    // The server's "Id" is kept as the bean's ServerId, apart from the local row.
                    ShowfillReportBean1.setServerId(object.getString("Id"));
                    ShowfillReportBean1.setFormId(object.getString("FormId"));
                    ShowfillReportBean1.setField1Id(object.getString("Field1Id"));
                    ShowfillReportBean1.setField1(object.getString("Field1"));
                    ShowfillReportBean1.setField2Id(object.getString("Field2Id"));
                    ShowfillReportBean1.setField2(object.getString("Field2"));
                    ShowfillReportBean1.setField3Id(object.getString("Field3Id"));
                    ShowfillReportBean1.setField3(object.getString("Field3"));
                    ShowfillReportBean1.setField4Id(object.getString("Field4Id"));
                    ShowfillReportBean1.setField4(object.getString("Field4"));
                    ShowfillReportBean1.setField5Id(object.getString("Field5Id"));
                    ShowfillReportBean1.setField5(object.getString("Field5"));
                    ShowfillReportBean1.setField6Id(object.getString("Field6Id"));
                    ShowfillReportBean1.setField6(object.getString("Field6"));
                    ShowfillReportBean1.setField7Id(object.getString("Field7Id"));
                    ShowfillReportBean1.setField7(object.getString("Field7"));
                    ShowfillReportBean1.setField8Id(object.getString("Field8Id"));
                    ShowfillReportBean1.setField8(object.getString("Field8"));
                    ShowfillReportBean1.setField9Id(object.getString("Field9Id"));
                    ShowfillReportBean1.setField9(object.getString("Field9"));
                    ShowfillReportBean1.setField10Id(object.getString("Field10Id"));
                    ShowfillReportBean1.setField10(object.getString("Field10"));
                    ShowfillReportBean1.setField11Id(object.getString("Field11Id"));
                    ShowfillReportBean1.setField11(object.getString("Field11"));
                    ShowfillReportBean1.setField12Id(object.getString("Field12Id"));
                    ShowfillReportBean1.setField12(object.getString("Field12"));
                    ShowfillReportBean1.setField13Id(object.getString("Field13Id"));
                    ShowfillReportBean1.setField13(object.getString("Field13"));
                    ShowfillReportBean1.setField14Id(object.getString("Field14Id"));
                    ShowfillReportBean1.setField14(object.getString("Field14"));
                    ShowfillReportBean1.setField15Id(object.getString("Field15Id"));
                    ShowfillReportBean1.setField15(object.getString("Field15"));
                    ShowfillReportBean1.setNotFound(object.getString("NotFound"));
                    ShowfillReportBean1.setError(object.getString("Error"));
                    List1.add(ShowfillReportBean1);
                    //if data not found as from server
                    if (ShowfillReportBean1.getNotFound().equals("107")) {
                        returnValuedatanotfound = "105";
                    }
                    // Likewise, one row with Error "105" sets the second flag to "106" and blocks
                    // the insert.
                    if (ShowfillReportBean1.getError().equals("105")) {
                        returnValuenotfound = "106";
                    }
                }
                // The NotFound flag is tested first, and both flags lead to message 2. For
                // example, rows with NotFound "0" and "107" leave the flag at "105", so nothing is
                // stored.
                if (returnValuedatanotfound.equals("105")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();

                } else if (returnValuenotfound.equals("106")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(2).sendToTarget();

                } else {
                    progressDialog.dismiss();
                    // The adapter must be opened before inserting. It is not closed in this
                    // method.
                    dbAdapter.open();
                    dbAdapter.insertFillReportdwonload(List1);
                    // Message 1 is sent only after the insert returns; if the insert throws, the
                    // catch sends message 2 instead.
                    handler.obtainMessage(1).sendToTarget();
                }

            } else {
                handler.obtainMessage(2).sendToTarget();

            }
        } catch (Exception e) {
            // Any JSON, substring or database exception ends here and is reported as message 2.
            e.printStackTrace();
            handler.obtainMessage(2).sendToTarget();

        }
    }
}
