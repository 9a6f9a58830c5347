/*
 * Shows a list of FrontpageBeen items in a RecyclerView, one row each. onCreateViewHolder inflates
 * front_list_row, MyViewHolder finds its three TextViews once, and onBindViewHolder fills them
 * from the item at that position. The list is held by reference, so after changing it the caller
 * must call a notify method for the rows to update.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;

import java.util.List;

public class FrontpageAdapter extends RecyclerView.Adapter<FrontpageAdapter.MyViewHolder> {

    private List<FrontpageBeen> itemlist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, year;

        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            genre = (TextView) view.findViewById(R.id.genre);
            year = (TextView) view.findViewById(R.id.year);
        }
    }


    public FrontpageAdapter(List<FrontpageBeen> moviesList) {
        this.itemlist = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the layout's parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.front_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FrontpageBeen frontpageBeen = itemlist.get(position);
        // Positions 0 to 6 each get a fixed title color; from position 7 on no color is set, so
        // the title keeps whatever color its reused holder last had.
        if (position == 0) {
            holder.title.setTextColor(Color.parseColor("#FF7043"));
        } else if (position == 1) {
            holder.title.setTextColor(Color.parseColor("#FF3D00"));
        } else if (position == 2) {
            holder.title.setTextColor(Color.parseColor("#3F51B5"));
        } else if (position == 3) {
            holder.title.setTextColor(Color.parseColor("#673AB7"));
        } else if (position == 4) {
            holder.title.setTextColor(Color.parseColor("#1B5E20"));
        } else if (position == 5) {
            holder.title.setTextColor(Color.parseColor("#9C27B0"));
        } else if (position == 6) {
            holder.title.setTextColor(Color.parseColor("#FF9800"));
        }
        holder.title.setText(frontpageBeen.getTitle());
        holder.genre.setText(frontpageBeen.getGenre());
        holder.year.setText(frontpageBeen.getYear());
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }
}
