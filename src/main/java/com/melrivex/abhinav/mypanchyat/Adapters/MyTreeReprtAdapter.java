/*
 * Binds a list of tree report entries to a RecyclerView, one platform simple_list_item_1 row per
 * entry, whose single text view shows five labelled lines built from the entry's getters. The
 * constructor keeps the caller's list itself, so the caller must notify the adapter after changing
 * it.
 */
package com.melrivex.abhinav.mypanchyat.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.beans.TreeReportBeans;

import java.util.ArrayList;

/**
 * Shows one officer of the tree report per row: name, mobile number, post, role and superior.
 */
public class MyTreeReprtAdapter extends RecyclerView.Adapter<MyTreeReprtAdapter.ViewHolder> {
    private ArrayList<TreeReportBeans> treeList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView officerData;

        public ViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the one TextView in simple_list_item_1, so all five fields go
            // into this view.
            officerData = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public MyTreeReprtAdapter(ArrayList<TreeReportBeans> treeList) {
        this.treeList = treeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TreeReportBeans officer = treeList.get(position);
        // The fields are joined with newlines in a fixed order. A null getter value shows as the
        // text null through string concatenation.
        holder.officerData.setText("Name : " + officer.getChildName() + "\n"
                + "Mobile Number : " + officer.getChildMobileNumber() + "\n"
                + "Post : " + officer.getPost() + "\n"
                + "Role : " + officer.getRoleName() + "\n"
                + "Superior's Name : " + officer.getParentName());
    }

    @Override
    public int getItemCount() {
        return treeList.size();
    }
}
