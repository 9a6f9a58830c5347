/*
 * Lists report formats as cards for opening a report entry. Each card has a heading chosen by the
 * report type code, the start and last dates with text prefixes, and a button labelled with the
 * report name. Tapping the button starts Reportentry and saves that row's report name under the
 * preference key "cardview". Taps on the card body go to the static MyClickListener. Any exception
 * thrown there is printed and not passed on.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

public class MyRecyclerViewAdapter3 extends RecyclerView.Adapter<MyRecyclerViewAdapter3.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    int status =2;
    /**
     * Static, so it is shared by every instance, and the last setOnItemClickListener call replaces
     * it for all of them.
     */
    private static MyClickListener myClickListener;
    private ArrayList<ReportFormatBeans> mDataset;
    Context context;

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       TextView Subject ;
      TextView  Message ;
        TextView startdate;
        TextView lastdate;
         Button Active;

        public DataObjectHolder(View itemView) {
            super(itemView);
            Message = (TextView) itemView.findViewById(R.id.Message);
            startdate = (TextView) itemView.findViewById(R.id.startdate);
            lastdate = (TextView) itemView.findViewById(R.id.lastdate);
            Active = (Button) itemView.findViewById(R.id.Active);
            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, or a listener that throws, the exception is printed and the
            // tap is ignored instead of ending the app.
            try {
                myClickListener.onItemClick(getAdapterPosition(), v);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        MyRecyclerViewAdapter3.myClickListener = myClickListener;
    }

    public MyRecyclerViewAdapter3(ArrayList<ReportFormatBeans> myDataset, Context context) {
        this.context=context;
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardviewreport3, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // String.valueOf turns the type into text before comparing. "1" maps to CEO, "2" to BDO,
        // "3" to OFFICER and "4" to OTHER, and any other code, for example "7", also gets the CEO
        // heading.
        if((String.valueOf(mDataset.get(position).getReport_Type())).equals("1"))
        {
            holder.Message.setText("CEO REPORT ...");
        }
        else if((String.valueOf(mDataset.get(position).getReport_Type())).equals("2"))
        {
            holder.Message.setText("BDO REPORT ...");
        }
        else if((String.valueOf(mDataset.get(position).getReport_Type())).equals("3"))
        {
            holder.Message.setText("OFFICER REPORT ...");
        }
        else if((String.valueOf(mDataset.get(position).getReport_Type())).equals("4"))
        {
            holder.Message.setText("OTHER REPORT ...");
        }
        else
        {
            holder.Message.setText("CEO REPORT ...");
        }
        // Each date is shown after a fixed prefix, for example "Start Date:-" followed by the
        // bean's start date string.
        holder.startdate.setText("Start Date:-" + mDataset.get(position).getStartDate());
        holder.lastdate.setText("Last Date:-" + mDataset.get(position).getLastDate());
        // The button carries the report name, and tapping it opens that report.
        holder.Active.setText(mDataset.get(position).getReport_Name());

        holder.Active.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // position is the one captured at bind time, so the name saved below is that row's
                // report name.
                Intent doashboard=new Intent(context,Reportentry.class);
                context.startActivity(doashboard);
                new SharedValues(context).saveSharedPreference("cardview",mDataset.get(position).getReport_Name());

            }

        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so an empty list gives no cards.
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
