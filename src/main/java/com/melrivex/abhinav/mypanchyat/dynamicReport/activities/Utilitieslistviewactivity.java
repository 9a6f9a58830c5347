/*
 * Shows a fixed list of 25 service entries in a vertical RecyclerView and opens
 * webviewMainActivity for the row the user taps. onCreate sets up the list, adapter and click
 * handling first, and only then calls prepareMovieData, which fills the list and notifies the
 * adapter. A tap reads the entry at the tapped position from that same list. It passes the
 * position and three of the entry's text fields as intent extras, and stores the position in
 * shared preferences before starting the web view.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.DividerItemDecoration;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.RecyclerTouchListener;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.UtilitypageAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.UtilitypageBeen;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.List;

public class Utilitieslistviewactivity extends AppCompatActivity  {
    /**
     * Backing rows for the adapter. The order in which prepareMovieData appends entries fixes each
     * row's position, and the click handler sends that position on. Inserting or reordering
     * entries therefore changes the code each row passes.
     */
    private List<UtilitypageBeen> utilitypageBeenslist = new ArrayList<>();
    private RecyclerView recyclerView;
    private UtilitypageAdapter mAdapter;
    Context context;
    String month,Talukaid,Districtid,villegeid,createdbymobilenumber;
    /**
     * The list starts empty when the adapter and listener are attached. The listener reads
     * utilitypageBeenslist only when a click happens, so it sees the rows added afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);

        // Shows the up arrow in the action bar, and pressing it is handled by onSupportNavigateUp
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("आपले सरकार");

        context=this;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mAdapter = new UtilitypageAdapter(utilitypageBeenslist);

        // Lets RecyclerView skip re-measuring itself when adapter contents change. This assumes
        // the layout sizes the list independently of how many rows it holds.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Clicks arrive as a row position through the ClickListener callbacks.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The position indexes straight into the list, so the list must stay in step with
                // what the adapter shows. For example, tapping the third row gives position 2 and
                // the third entry added in prepareMovieData.
                UtilitypageBeen month = utilitypageBeenslist.get(position);

                Intent intent=new Intent(getApplicationContext(), webviewMainActivity.class);

                // The list position selects which page the web view shows
                String positionvalue=String.valueOf(position);

                // Sent as a string, so position 0 becomes "0" and the last row, position 24,
                // becomes "24".
                intent.putExtra("code",positionvalue);
                intent.putExtra("title", month.getTitle());
                intent.putExtra("office", month.getGenre());
                intent.putExtra("officer", month.getYear());
                // The same position string is also persisted under the key positionvalues, so it
                // outlives this intent. The write happens before startActivity.
                new SharedValues(context).saveSharedPreference("positionvalues",positionvalue);
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after setAdapter, so rows are added to a list that is already attached, which is
        // why prepareMovieData ends with a notify.
        prepareMovieData();
    }

    /**
     * Appends 25 fixed entries, each built from four strings with ">" as the last one. It only
     * appends and never clears, so calling it a second time would list every entry twice.
     */
    private void prepareMovieData() {

        UtilitypageBeen utilitypageBeen = new UtilitypageBeen("ग्रामपंचायत येणे बाकी दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(utilitypageBeen);

        UtilitypageBeen image1 = new UtilitypageBeen("हयातीचा दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image1);

        UtilitypageBeen image2 = new UtilitypageBeen("निराधार असल्याचा दाखला", "ग्रामपंचायत कार्यालय", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image2);

        UtilitypageBeen image3 = new UtilitypageBeen("शौचालयाचा दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image3);

        UtilitypageBeen image4 = new UtilitypageBeen("विभक्त कुटुंब प्रमाणपत्र", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image4);

        UtilitypageBeen image5 = new UtilitypageBeen("परितक्त्या प्रमाणपत्र", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image5);

        UtilitypageBeen image6 = new UtilitypageBeen("नमुना 8 चा उतारा", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image6);

        UtilitypageBeen image7 = new UtilitypageBeen("जन्म नोंद दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image7);

        UtilitypageBeen image8 = new UtilitypageBeen("मृत्यु नोंद दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image8);

        UtilitypageBeen image9 = new UtilitypageBeen("रहिवाशी दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image9);

        UtilitypageBeen image10 = new UtilitypageBeen("विवाह नोंद दाखला", "ग्रामपंचायत कार्यालय फी २०(रुपये)", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image10);

        UtilitypageBeen image11 = new UtilitypageBeen("दारिद्र्य रेषेखाली (BPL) असल्याचा दाखला", "ग्रामपंचायत कार्यालय ", "ग्रामसेवक",">");
        utilitypageBeenslist.add(image11);

        UtilitypageBeen image12 = new UtilitypageBeen("वय, राष्ट्रीयत्व आणि अधिवास प्रमाणपत्र", "तहसील कार्यालय", "तहसीलदार ",">");
        utilitypageBeenslist.add(image12);

        UtilitypageBeen image13 = new UtilitypageBeen("उत्पन्न प्रमाणपत्र", "तहसील कार्यालय", " ना तहसीलदार ",">");
        utilitypageBeenslist.add(image13);

        UtilitypageBeen image14 = new UtilitypageBeen("तात्पुरता रहिवास प्रमाणपत्र", "तहसील कार्यालय", " तहसीलदार ",">");
        utilitypageBeenslist.add(image14);

        UtilitypageBeen image15 = new UtilitypageBeen("जेष्ठ नागरिक प्रमाणपत्र ", "तहसील कार्यालय", " तहसीलदार ",">");
        utilitypageBeenslist.add(image15);

        UtilitypageBeen image16 = new UtilitypageBeen("\u0910\u0948\u092a\u0924\u0940\u091a\u093e दाखला ", "तहसील कार्यालय", " तहसीलदार ",">");
        utilitypageBeenslist.add(image16);

        UtilitypageBeen image17 = new UtilitypageBeen("सांस्कृतिक कार्यक्रम परवाना", "तहसील कार्यालय", " तहसीलदार ",">");
        utilitypageBeenslist.add(image17);

        UtilitypageBeen image18 = new UtilitypageBeen("अधिकार अभिलेखाची प्रमाणित प्रत", "महसूल  कार्यालय", " लिपिक /तलाठी",">");
        utilitypageBeenslist.add(image18);

        UtilitypageBeen image19 = new UtilitypageBeen("अल्प भु-धारक दाखला", "तहसील  कार्यालय", "तहसीलदार",">");
        utilitypageBeenslist.add(image19);

        UtilitypageBeen image20 = new UtilitypageBeen("भुमिहीन शेतमजुर असल्याचा दाखला", "तहसील  कार्यालय", "तहसीलदार",">");
        utilitypageBeenslist.add(image20);

        UtilitypageBeen image21 = new UtilitypageBeen("शेतमजुर असल्याचा दाखला", "तहसील  कार्यालय", "तहसीलदार",">");
        utilitypageBeenslist.add(image21);

        UtilitypageBeen image22 = new UtilitypageBeen("जातीचा दाखला", "तहसील  कार्यालय", "उप विभागीय अधिकारी ",">");
        utilitypageBeenslist.add(image22);

        UtilitypageBeen image23 = new UtilitypageBeen("डोंगर/ दुर्गम क्षेत्रात राहत असल्याचे प्रमाणपत्र", "तहसील  कार्यालय", "तहसीलदार",">");
        utilitypageBeenslist.add(image23);

        UtilitypageBeen image24 = new UtilitypageBeen("नॉन क्रिमिलियर ", "तहसील  कार्यालय", "उप विभागीय अधिकारी ",">");
        utilitypageBeenslist.add(image24);

        // Tells the adapter its whole data set changed, so the RecyclerView binds the rows added
        // above instead of the empty list it first saw.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Closes this activity directly and returns true to mark the up press as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
