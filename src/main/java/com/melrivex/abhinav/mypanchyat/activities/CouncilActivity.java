/*
 * Shows a dialog that lists the councils stored locally for a given state and district. Choosing
 * one saves that council's id in shared preferences and writes its name into the caller's
 * EditText. getDialog builds the dialog and calls getCouncilList, which reads rows through
 * EzmcAdapter. When no rows exist, getCouncilList starts DownloadCouncil, and the handler below
 * reports the outcome. The councilid list is filled in step with the displayed names, so a tapped
 * position indexes both.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadCouncil;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CouncilActivity {

    Context context;
    Activity activity;
    String itemName;
    long i;
    EzmcAdapter adapter;
    /**
     * These are the string forms of the ids, set in getDialog before getCouncilList queries with
     * them.
     */
    String stateIdString, distIdString;
    String[] council_name, council_Id, dist_name;
    /**
     * councilid holds ids in the same order as the names shown, so row n of the list view maps to
     * councilid entry n.
     */
    ArrayList<String> councilid = new ArrayList<String>();
    ArrayList<String> councilname = new ArrayList<String>();

    public CouncilActivity(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    // Get Dialog
    public String getDialog(final EditText council, int state, int dis) {
        stateIdString = String.valueOf(state);
        distIdString = String.valueOf(dis);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.council);
        dialog.setTitle("Council List");

        final ListView list = (ListView) dialog.findViewById(R.id.council_list_view);
        // adapter must be created before getCouncilList runs, because that method opens it.
        adapter = new EzmcAdapter(context);
        List<String> councilList = getCouncilList(state, dis);
        Log.i("councilList", "==> " + councilList);

        ArrayAdapter<String> listArray = new ArrayAdapter<>(activity, R.layout.simple_textview, councilList);
        list.setAdapter(listArray);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                itemName = (String) list.getItemAtPosition(position);
                // The id is looked up by list position, which relies on councilid following the
                // adapter's order.
                new SharedValues(context).saveSharedPreference("councilId", councilid.get(position));
                Log.i("council name", itemName);
                council.setText(itemName);
                dialog.dismiss();
            }
        });

        dialog.show();

        return itemName;

    }

    // Get Council List
    private List<String> getCouncilList(int state, int dis) {
        EzmcAdapter d = null;
        List<String> councilList = new ArrayList<String>();
        councilList.clear();
        councilid.clear();
        try {
            d = adapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor c1 = d.getCouncilData(stateIdString, distIdString);

        Log.i("c1", "" + c1.getCount());
        Log.i("id", " " + state + dis);
        // An empty result starts a download for this state and district, and the handler reports
        // whether it succeeded.
        if (c1.getCount() == 0) {
            new DownloadCouncil(activity, context, handler, stateIdString, distIdString).execute("");
        }

        c1.close();
        // The cursor is closed and the same query is run again before any rows are read.
        c1 = d.getCouncilData(stateIdString, distIdString);
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            do {
                // All three lists are appended together so their indexes stay aligned.
                councilid.add(c1.getString(c1.getColumnIndex("council_id")));
                councilname.add(c1.getString(c1.getColumnIndex("districtId")));
                councilList.add(c1.getString(c1.getColumnIndex("council_name")));
            } while (c1.moveToNext());

        }
        c1.close();
        d.close();
        return councilList;
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this object. A what of 1 means success, and any other value means failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
                Toast.makeText(context, "Councils downloaded successfully", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, "Councils can not be downloaded", Toast.LENGTH_SHORT).show();
        }
    };
}
