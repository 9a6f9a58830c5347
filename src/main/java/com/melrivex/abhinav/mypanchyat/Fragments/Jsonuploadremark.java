/*
 * Posts the pending remarks json through JsonRequest.call. Once the server accepts it, the same
 * json is parsed back with Gson into ComplaintsTable objects so each can be marked through
 * EzmcAdapter.updateTicketRemark. The json therefore has to be a JSON array whose fields map onto
 * ComplaintsTable.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.WebServices.JsonRequest;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Uploads the remarks not sent yet (the json of UploadTicketRemarkList) and marks the remarks of
 * each sent ticket as uploaded, so they are not sent again. Sends 1 to the handler on success,
 * 105 when the server refused them, 0 when the call failed.
 */
public class Jsonuploadremark extends AsyncTask<String, Void, String> {
    Activity activity;
    Context context;
    String json;
    Handler handler;

    public Jsonuploadremark(Activity activity, Context context, String json, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.json = json;
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        return JsonRequest.call(JsonRequest.TICKET_URL + "UploadTicketRemark/RemarkData", json);
    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        int what = 0;
        try {
            if (content.contains("UploadTicketRemarkResult")) {
                JSONArray jsonArray = new JSONArray(new JSONObject(content).getString("UploadTicketRemarkResult"));
                // Only the last result entry is checked. On 105 nothing is marked, so the remarks
                // stay pending and go out again on the next upload.
                if (jsonArray.getJSONObject(jsonArray.length() - 1).getString("Error").equals("105")) {
                    what = 105;
                } else {
                    // The anonymous TypeToken subclass keeps the generic list type available to
                    // Gson at run time.
                    ArrayList<ComplaintsTable> sent = new Gson().fromJson(json, new TypeToken<ArrayList<ComplaintsTable>>() {
                    }.getType());
                    EzmcAdapter adapter = new EzmcAdapter(context);
                    for (ComplaintsTable remark : sent) {
                        adapter.updateTicketRemark(remark);
                    }
                    what = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including one thrown partway through marking, reaches this line with what
        // still 0.
        handler.obtainMessage(what).sendToTarget();
    }
}
