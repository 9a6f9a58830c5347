/*
 * Posts a status change for a ticket through JsonRequest.call behind a modal progress dialog, then
 * turns the reply into one handler code. The dialog is created in onPreExecute and dismissed in
 * onPostExecute, so the activity passed in must still be showing while the task runs.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.WebServices.JsonRequest;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the server to move a ticket to its next status. The json is the one-element array
 * TicketDetails builds. Sends 1 to the handler when the server changed it, 105 when it refused,
 * 0 when the call failed.
 */
public class JsonchangeticketstatusUpdate extends AsyncTask<String, Void, String> {
    Activity activity;
    String json;
    Context context;
    Handler handler;
    ProgressDialog progressDialog;

    public JsonchangeticketstatusUpdate(Activity activity, String json, String unused, Context context, Handler handler) {
        this.activity = activity;
        this.json = json;
        this.context = context;
        this.handler = handler;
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
        return JsonRequest.call(JsonRequest.TICKET_URL + "UpdateTicketStatus/StatusData", json);
    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        progressDialog.dismiss();
        int what = 0;
        try {
            if (content.contains("UpdateTicketStatusResult")) {
                JSONArray jsonArray = new JSONArray(new JSONObject(content).getString("UpdateTicketStatusResult"));
                // Only the last entry of the result array decides. An Error of "105" gives 105 and
                // any other Error value gives 1; a missing Error key throws and leaves 0.
                what = jsonArray.getJSONObject(jsonArray.length() - 1).getString("Error").equals("105") ? 105 : 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(what).sendToTarget();
    }
}
