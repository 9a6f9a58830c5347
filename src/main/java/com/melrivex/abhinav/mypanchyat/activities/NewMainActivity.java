/*
 * Shows the front menu as a list: a header row followed by six numbered section rows, built in
 * prepareMovieData and shown through FrontpageAdapter. Only on the first creation in the process
 * does it start the ItemMasterWebservice and SubItemMasterWebservice tasks, both reporting to
 * responsehandler, which shows a toast. Tapping any row except the header opens
 * Datepickerreceiveactivity, with that row's title sent as the "code" extra.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.ItemMasterWebservice;
import com.melrivex.abhinav.mypanchyat.WebServices.SubItemMasterWebservice;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.DividerItemDecoration;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.FrontpageAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.FrontpageBeen;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.RecyclerTouchListener;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.List;

public class NewMainActivity extends AppCompatActivity {
    String createdbymobilenumber, Talukaid, Districtid, villegeid;
    Context context;
    /**
     * Static, so it keeps its value across every instance of this activity for the life of the
     * process. After the first onCreate it is 1, and later instances skip the two web service
     * calls.
     */
    public static int i = 0;

    /**
     * Row data for the adapter. Index 0 is the header, so a tapped position can be used directly
     * as an index into this list.
     */
    private List<FrontpageBeen> frontpageBeenList = new ArrayList<>();
    private RecyclerView recyclerView;
    private FrontpageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage);
        setTitle("मुख्य पान");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Kept so the handler can build its success toast.
        context = this;


        // Each value is read from shared preferences on every onCreate, through a new SharedValues
        // instance each time.
        createdbymobilenumber = new SharedValues(getApplicationContext()).loadSharedPreference_mobNo();
        Talukaid = new SharedValues(getApplicationContext())
                .loadSharedPreferences_talId();
        Districtid = new SharedValues(getApplicationContext())
                .loadSharedPreference_DistrictId();
        villegeid = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();

        if (i == 0) {
            // Both tasks are given the same handler, so their results arrive in responsehandler on
            // the main thread.
            new ItemMasterWebservice(this, "new", responsehandler).execute("");
            new SubItemMasterWebservice(this, "new", responsehandler).execute("");
            i++;
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Runs before the adapter is built and attached, so the first layout already sees all
        // seven rows and no change notification is needed.
        prepareMovieData();

        mAdapter = new FrontpageAdapter(frontpageBeenList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // The row set is fixed once prepareMovieData has run, so the size hint holds.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // RecyclerTouchListener turns touches on the list into row positions for these callbacks.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                FrontpageBeen frontpageBeen = frontpageBeenList.get(position);
                // The first row is only a header
                if (position != 0) {
                    Intent intent = new Intent(getApplicationContext(), Datepickerreceiveactivity.class);
                    // The title text itself is the value sent. For example, tapping position 2
                    // sends the title of the third entry, the one that starts "2.".
                    intent.putExtra("code", frontpageBeen.getTitle());
                    startActivity(intent);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled there.
     * A what of 1 shows "Success", 105 shows "Server Error", and any other value is ignored.
     */
    Handler responsehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 105) {
                Toast.makeText(getApplicationContext(),
                        "Server Error", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Adds seven entries in display order. The header has empty second and third arguments. Each
     * section passes an empty second argument and a numeric string as its third.
     */
    private void prepareMovieData() {
        FrontpageBeen frontpageBeen = new FrontpageBeen("" +
                " जिल्हा परिषद पुणे \n ग्रामसेवकासाठी ग्रामस्वच्छता रोजगार निर्मिती  व प्रशासकीय कौशल्या मूल्यमापन स्पर्धा ", "", "");

        frontpageBeenList.add(frontpageBeen);


        FrontpageBeen frontpageBeen1 = new FrontpageBeen("1. वैयक्तिक स्वच्छता", "", "52");
        frontpageBeenList.add(frontpageBeen1);


        FrontpageBeen frontpageBeen2 = new FrontpageBeen("2. परिसर स्वच्छता ", "", "10");
        frontpageBeenList.add(frontpageBeen2);

        FrontpageBeen frontpageBeen3 = new FrontpageBeen("3. प्रचार प्रसिध्दी", "", "10");
        frontpageBeenList.add(frontpageBeen3);

        FrontpageBeen frontpageBeen4 = new FrontpageBeen("" +
                "4.महात्मा गांधी राष्ट्रीय ग्राम रोजगार योजना \n अंतर्गत रोजगार निर्मीती ", "", "40");
        frontpageBeenList.add(frontpageBeen4);


        FrontpageBeen frontpageBeen5 = new FrontpageBeen("5.घरकुल", "", "24");
        frontpageBeenList.add(frontpageBeen5);



        FrontpageBeen frontpageBeen6 = new FrontpageBeen("6.ग्रामपंचायत विभाग", "", "64");
        frontpageBeenList.add(frontpageBeen6);
    }

    /**
     * The up arrow only finishes this activity; it does not start a parent screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
