/*
 * Runs the ticket log download off the main thread through JsonRequest.call. Back on the main
 * thread it parses the reply, replaces the ticket's stored log rows with the new ones through
 * EzmcAdapter and reports one code to the handler. Every path through onPostExecute ends in
 * exactly one handler message.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrivex.abhinav.mypanchyat.WebServices.JsonRequest;
import com.melrivex.abhinav.mypanchyat.beans.TicketLogBean;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Downloads the log of one ticket (its status changes and remarks) and stores it in place of the
 * ticket's log kept before. Sends 1 to the handler when it stored entries, 107 when the ticket
 * has none, 0 when the call failed.
 */
public class JsonDownloadTicketLog extends AsyncTask<String, Void, String> {
    Activity activity;
    String ticketServerId;
    Context context;
    Handler handler;

    public JsonDownloadTicketLog(Activity activity, String ticketServerId, Context context, Handler handler) {
        this.activity = activity;
        this.ticketServerId = ticketServerId;
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        // This is a GET, since the json argument is null. The ticket id is appended to the query
        // string as it is, without encoding.
        return JsonRequest.call(JsonRequest.TICKET_URL + "DownloadTicketLog?TicketId=" + ticketServerId, null);
    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        // what stays 0 when the reply lacks the result key, as with a response code or "error"
        // from JsonRequest, or when parsing throws.
        int what = 0;
        try {
            if (content.contains("DownloadTicketLogResult")) {
                // The result value is itself a JSON array sent as a string, so it is parsed a
                // second time.
                JSONArray jsonArray = new JSONArray(new JSONObject(content).getString("DownloadTicketLogResult"));
                ArrayList<TicketLogBean> logs = new ArrayList<TicketLogBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Entries marked NotFound are skipped, so a reply holding only such entries
                    // leaves logs empty and yields 107.
                    if (object.has("NotFound")) {
                        continue;
                    }
                    TicketLogBean log = new TicketLogBean();
                    log.setTicketId(object.getString("TokenId"));
                    log.setRemark(object.getString("LogDetails"));
                    log.setCreatedDate(object.getString("InsertDate"));
                    logs.add(log);
                }
                if (logs.size() > 0) {
                    EzmcAdapter adapter = new EzmcAdapter(context);
                    // The old rows are deleted one by one by id, and only once at least one new
                    // entry has parsed, so an empty or failed reply keeps the previous log.
                    Cursor old = adapter.getTicketLog(ticketServerId);
                    while (old.moveToNext()) {
                        adapter.deleteRow("TicketLogDetails", old.getString(old.getColumnIndex("id")));
                    }
                    old.close();
                    adapter.insertticketLogs(logs);
                    what = 1;
                } else {
                    what = 107;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(what).sendToTarget();
    }
}
