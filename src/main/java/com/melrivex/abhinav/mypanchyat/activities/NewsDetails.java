/*
 * Shows one stored notice. The "itemSelected" extra is the key: EzmcAdapter.getNews looks up the
 * matching NotificationTable, and its title, council, department, last date, status and details
 * fill the TextViews. The key itself is shown as the topic.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

public class NewsDetails extends AppCompatActivity {
    TextView topicView,titleView,deptView,dateView,statusView,detailView,councilView;
    NotificationTable notTable;
    EzmcAdapter adapter;
    String selectedNews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        adapter=new EzmcAdapter(NewsDetails.this);
        selectedNews=getIntent().getStringExtra("itemSelected");
        topicView=(TextView)findViewById(R.id.topicView);
        deptView=(TextView)findViewById(R.id.deptView);
        titleView=(TextView)findViewById(R.id.titleView);
        dateView=(TextView)findViewById(R.id.dateView);
        statusView=(TextView)findViewById(R.id.statusView);
        detailView=(TextView)findViewById(R.id.detailView);
        councilView=(TextView)findViewById(R.id.councilView);
        // The lookup runs only after every TextView has been found, and the getters below read
        // from the single object it returns.
        notTable=adapter.getNews(selectedNews);
        topicView.setText(selectedNews);
        titleView.setText(notTable.getTitle());
        councilView.setText(notTable.getCouncil());
        deptView.setText(notTable.getDept());
        dateView.setText(notTable.getLastDate());
        statusView.setText(notTable.getStatus());
        detailView.setText(notTable.getDetails());

    }
}
