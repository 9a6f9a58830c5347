/*
 * Shows report formats as cards with a name, a start date, a last date and a status button.
 * Tapping the button works out the status to send for that row and runs StatusReportFormat, which
 * reports back through Dwonloadhandler. The handler shows a toast for codes 1 and 2, and for code
 * 2 also opens CreateReport. status, status2 and Reportid are fields shared by every row, so each
 * click sets them again from its own row before building the request. The adapter keeps the
 * caller's list and changes it in place in addItem and deleteItem.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.dynamicReportWS.StatusReportFormat;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Value actually passed to StatusReportFormat, copied from status just before each request.
     */
    int status2=5;
    /**
     * Status to send: 1 when the row's status string is "0", otherwise 0. It holds 2 until the
     * first row is bound.
     */
    int status=2;
   /**
    * Report format id of whichever row was bound or clicked last, because every bind overwrites
    * it.
    */
   int  Reportid=0;
    /**
     * Static, so one listener serves every instance of this adapter, and the last
     * setOnItemClickListener call on any instance wins.
     */
    private static MyClickListener myClickListener;
    private ArrayList<ReportFormatBeans> mDataset;

     /**
      * Codes are checked in separate ifs: 2 shows a toast and starts CreateReport from context, 1
      * shows a toast only, and any other code does nothing.
      */
     Handler Dwonloadhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==2)
            {
                Toast.makeText(context, " YOU ARE SUCCESFULLY UPDATE", Toast.LENGTH_SHORT).show();

                Intent doashboard=new Intent(context,CreateReport.class);
                context.startActivity(doashboard);


            }
            if (msg.what==1)
            {
                Toast.makeText(context, " NO UPDATE", Toast.LENGTH_SHORT).show();

            }


        }
    };

    /**
     * Set by the constructor. The handler and the button listener use it for toasts, starting
     * activities and reading SharedValues.
     */
    Context context;
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       TextView Subject ;
      TextView  Message ;
        TextView startdate;
        TextView lastdate;
         Button Active;

       
        /**
         * Looks up the card's views in cardviewreport once and makes the whole card clickable,
         * which goes to the static listener.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);
            Message=(TextView) itemView.findViewById(R.id.Message);
            startdate=(TextView) itemView.findViewById(R.id.startdate);
            lastdate=(TextView) itemView.findViewById(R.id.lastdate);
            Active=(Button) itemView.findViewById(R.id.Active);
            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, which can differ from the
            // bind-time position after items are inserted or removed.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        MyRecyclerViewAdapter.myClickListener = myClickListener;
    }

    public MyRecyclerViewAdapter(ArrayList<ReportFormatBeans> myDataset, Context context) {
        this.context=context;
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardviewreport, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
       holder.Message.setText(mDataset.get(position).getReport_Name());
        holder.startdate.setText(mDataset.get(position).getStartDate());
       holder.lastdate.setText(mDataset.get(position).getLastDate());
        // Label rule: status "0" shows "DEACTIVE" and sets status 1; any other status shows
        // "ACTIVE" and sets status 0. For example, a row with status "0" would send 1.
        if(mDataset.get(position).getStatus().equals("0"))
        {
            holder.Active.setText("DEACTIVE");
            status = 1;
            Reportid=mDataset.get(position).getReportFormat_id();
        }
        else
        {
            holder.Active.setText("ACTIVE");
            Reportid=mDataset.get(position).getReportFormat_id();
            status = 0;

        }

        // The listener captures holder and the bind-time position, so it reads the row that was at
        // that index when bound.
        holder.Active.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String valueMessage= holder.Message.getText().toString();


                String appMobileNo=new SharedValues(context).loadSharedPreference_mobNo();

                // Recomputed here because binding other rows after this one has overwritten the
                // shared status and Reportid fields.
                if (mDataset.get(position).getStatus().equals("0"))
                {
                    holder.Active.setText("DEACTIVE");
                    status = 1;
                    Reportid=mDataset.get(position).getReportFormat_id();
                }
                else
                {

                    Reportid=mDataset.get(position).getReportFormat_id();
                    holder.Active.setText("ACTIVE");
                    status = 0;

                }
                // The location and role ids come from SharedValues at click time, so changes to
                // the stored values apply to the next click.
                String blockId=new SharedValues(context).loadSharedPreferences_LocalBodyTypeId();
                String distId=new SharedValues(context).loadSharedPreference_DistrictId();
                String role=new SharedValues(context).loadSharedPreferences_role();
                status2 = status;

                // The request runs through StatusReportFormat with a dummy "" argument, and its
                // outcome comes back only as a message to Dwonloadhandler.
                new StatusReportFormat(context, Dwonloadhandler, role, appMobileNo, blockId, distId, status2, Reportid).execute("");


            }
        });

    }

    /**
     * index must be between 0 and size inclusive, or ArrayList throws. notifyItemInserted makes
     * RecyclerView add just that row.
     */
    public void addItem(ReportFormatBeans dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be between 0 and size-1. notifyItemRemoved makes RecyclerView drop just that row.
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
