package com.melrivex.abhinav.mypanchyat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

/**
 * Detail screen for one work item. It reads the "itemSelected" extra, looks up the stored work of
 * the member with that first name and shows the first one's heading and details, each with a
 * label in front.
 */
public class WorkDeatails extends AppCompatActivity {

    String selectedWorek;
    TextView workHedding,workDetails;
    ImageView workImage;
    MemberWorkBean memberWorkBean;
    EzmcAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_deatails);
        adapter=new EzmcAdapter(this);
        workImage=(ImageView) findViewById(R.id.workImage);
        workHedding=(TextView) findViewById(R.id.workHeading);
        workDetails=(TextView) findViewById(R.id.workDetails);

        selectedWorek= getIntent().getStringExtra("itemSelected");
        memberWorkBean = adapter.getSingleMembersWork(selectedWorek).get(0);
        workHedding.setText("Work Headding : " + memberWorkBean.getWorkHeading());
        workDetails.setText("Work Details : " + memberWorkBean.getWorkDetails());
    }
}
