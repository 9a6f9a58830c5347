/*
 * Shows a list of report entries as cards: each card gets a heading chosen from the entry's report
 * type, its start and last dates, and a button labelled with the report name. Pressing that button
 * starts Reportdisplay and saves the report name in shared values under the key "cardview4". A tap
 * on the whole card goes to one click listener kept in a static field, so every instance of this
 * adapter shares it. addItem and deleteItem change the backing list and then tell the RecyclerView
 * exactly which row moved.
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

public class MyRecyclerViewAdapter4 extends RecyclerView.Adapter<MyRecyclerViewAdapter4.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    int status = 2;
    Context context;
    private ArrayList<ReportFormatBeans> mDataset;
    /**
     * Static, so calling setOnItemClickListener on any instance replaces the listener for all of
     * them.
     */
    private static MyClickListener myClickListener;
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView Message, startdate, lastdate;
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
            // If no listener has been set, the call throws; the exception is caught and printed,
            // so the tap does nothing.
            try{
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or laid out.
                myClickListener.onItemClick(getAdapterPosition(), v);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    public void setOnItemClickListener(MyClickListener myClickListener) {
        MyRecyclerViewAdapter4.myClickListener = myClickListener;
    }
    /**
     * The list is kept as given, not copied, so later changes by the caller show up here but are
     * not announced to the RecyclerView.
     */
    public MyRecyclerViewAdapter4(ArrayList<ReportFormatBeans> myDataset,Context context) {
        this.context=context;
        mDataset = myDataset;
    }
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardviewreport4, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // String.valueOf lets the type be any object. "1" to "4" pick a heading, and anything else
        // falls back to the CEO heading, e.g. "7" or a null type ("null").
        if(String.valueOf(mDataset.get(position).getReport_Type()).equals("1")){
            holder.Message.setText("CEO REPORT...");
        }
        else if(String.valueOf(mDataset.get(position).getReport_Type()).equals("2")){
            holder.Message.setText("BDO REPORT...");
        }
        else if(String.valueOf(mDataset.get(position).getReport_Type()).equals("3")){
            holder.Message.setText("OFFICER REPORT...");
        }
        else if(String.valueOf(mDataset.get(position).getReport_Type()).equals("4")){
            holder.Message.setText("OTHER REPORT...");
        }else{
            holder.Message.setText("CEO REPORT...");
        }
        holder.startdate.setText("Start Date:-"+mDataset.get(position).getStartDate());
        holder.lastdate.setText("Last Date:-"+mDataset.get(position).getLastDate());
        holder.Active.setText(mDataset.get(position).getReport_Name());
        holder.Active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,Reportdisplay.class);
                context.startActivity(intent);
                new SharedValues(context).saveSharedPreference("cardview4", mDataset.get(position).getReport_Name());
            }
        });
    }

    /**
     * index must be between 0 and the list size, otherwise ArrayList throws before any
     * notification is sent.
     */
    public void addItem(ReportFormatBeans dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be between 0 and size minus 1.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
