/*
 * Base for uploads that post a list as JSON. Subclasses pass the URL, the reply's result key and a
 * markUploaded that writes each returned server id into their local table. doInBackground
 * serialises the list with Gson and posts it through JsonRequest.call. onPostExecute, on the main
 * thread, parses the reply, calls markUploaded for each id pair and messages the handler.
 */
package com.melrivex.abhinav.mypanchyat.WebServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts a list as a JSON array, as the report uploads do, and reads the reply
 * {"&lt;resultKey&gt;":[{"Strings":"localId*serverId#...","Error":"0"}]}: each entry is handed to
 * markUploaded, then the handler gets 2; an Error of 105, a reply without "#" or a failed call
 * gives 1.
 */
public abstract class JsonUpload extends AsyncTask<String, Void, String> {
    protected Activity activity;
    ProgressDialog progressDialog;
    Handler handler;
    List<?> arrayList;
    String url, resultKey;

    protected JsonUpload(Activity activity, List<?> uploadList, Handler handler, String url, String resultKey) {
        this.activity = activity;
        arrayList = uploadList;
        this.handler = handler;
        this.url = url;
        this.resultKey = resultKey;
    }

    /**
     * Stores serverId on the local row localId.
     */
    protected abstract void markUploaded(String localId, String serverId);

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
        return JsonRequest.call(url, new Gson().toJson(arrayList));
    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        progressDialog.dismiss();
        try {
            if (content.contains(resultKey)) {
                JSONArray jsonArray = new JSONArray(new JSONObject(content).getString(resultKey));
                // error starts at "0", so an empty result array passes the 105 check, but success
                // stays empty, has no "#", and gives 1.
                String success = "", error = "0";
                // Each pass overwrites success and error, so only the last array entry counts.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    success = object.getString("Strings");
                    error = object.getString("Error");
                }
                // For example, Strings "3*41#4*42" splits into two entries and calls
                // markUploaded("3", "41") and then markUploaded("4", "42") before sending 2.
                if (!error.equals("105") && success.contains("#")) {
                    for (String entry : success.split("\\#")) {
                        // split drops trailing empty strings, so a trailing "#" adds no entry. An
                        // entry without "*" throws on st[1], and the handler gets 1 after the
                        // earlier entries were already marked.
                        String st[] = entry.split("\\*");
                        markUploaded(st[0], st[1]);
                    }
                    handler.obtainMessage(2).sendToTarget();
                    return;
                }
            }
            handler.obtainMessage(1).sendToTarget();
        } catch (Exception ex) {
            ex.printStackTrace();
            handler.obtainMessage(1).sendToTarget();
        }
    }
}
