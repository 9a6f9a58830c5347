/*
 * Binds a list of complaint records to card views in a RecyclerView, one card per record showing
 * subject, department, details and raised date. Each view holder keeps a reference back to the
 * adapter that created it, so a tap on a card is forwarded with its adapter position to whatever
 * click listener the adapter holds at that moment. The list is the caller's own instance. addItem
 * and deleteItem edit it in place and notify the RecyclerView so only the affected card animates.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.util.ArrayList;

public class MyRecyclerViewAdapterThree extends RecyclerView.Adapter<MyRecyclerViewAdapterThree.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Same list object the caller passed in, so changes made by the caller outside addItem and
     * deleteItem also need a notify call before the view reflects them.
     */
    private ArrayList<ComplaintsTable> mDataset;

    /**
     * The listener belongs to this adapter instance; setting it replaces any listener set
     * earlier on the same instance.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    EzmcAdapter adapter;
    private MyClickListener myClickListener;

    /**
     * Caches the four text views of one inflated card, so binding does not repeat the view lookups
     * each time a card is recycled.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView txt_subject_name;
        TextView txt_deptname;
        TextView txt_complaint_details;
        TextView txt_due_date;
        MyRecyclerViewAdapterThree owner;
        @Override
        public void onClick(View v) {
            // Relies on owner, which only onCreateViewHolder assigns, right after construction.
            // getAdapterPosition gives the card's current position, which can differ from the
            // position it was bound at if items were inserted or removed since.
            owner.myClickListener.onItemClick(getAdapterPosition(), v);
        }

        public DataObjectHolder(View itemView) {
            super(itemView);
            txt_subject_name = (TextView) itemView.findViewById(R.id.txt_subject_name);
            txt_deptname = (TextView) itemView.findViewById(R.id.txt_deptname);
            txt_complaint_details = (TextView) itemView.findViewById(R.id.txt_complaint_details);
            txt_due_date = (TextView) itemView.findViewById(R.id.txt_due_date);

            Log.i(LOG_TAG, "Adding Listener");
           itemView.setOnClickListener(this);
        }


    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    public MyRecyclerViewAdapterThree(ArrayList<ComplaintsTable> myDataset, Context context) {
        mDataset = myDataset;
        adapter = new EzmcAdapter(context);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardviewload, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        // Set here rather than in the constructor because the holder class is static and has no
        // implicit link to the adapter.
        dataObjectHolder.owner = this;
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        // Leading spaces pad each value away from its label in the card, for example a subject of
        // "Water" is shown as "       Water".
        holder.txt_subject_name.setText("       "+mDataset.get(position).getSubject());
        holder.txt_complaint_details.setText("    " +mDataset.get(position).getComplaint());
        holder.txt_deptname.setText("      "+mDataset.get(position).getDepartment());
        holder.txt_due_date.setText("       "+mDataset.get(position).getTicketraiseddate());

    }

    /**
     * index must be between 0 and the current size inclusive, otherwise ArrayList throws before
     * any notify call is made.
     */
    public void addItem(ComplaintsTable dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes by position and tells the view which slot went away, so later cards shift up without
     * a full rebind.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
