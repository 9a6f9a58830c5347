/*
 * A RecyclerView adapter that lists PanchayatBeans at one of three levels chosen by the type
 * string: "mainLevel", "subLevel1" or "subLevel2". The type sets the card colour in the holder and
 * the title text on bind. It also decides what a title tap sends to the RecyclerViewListener: the
 * main-level id, the sub-level-1 id, or the row position as a string. Each bind compares its
 * position with previousPosition to choose the "PanchayatDetails" animation direction.
 */
package com.melrivex.abhinav.mypanchyat.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.Interfaces.RecyclerViewListener;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.PanchayatBeans;

import java.util.List;

public class PanchayatDetailsMainAdapter extends RecyclerView.Adapter<PanchayatDetailsMainAdapter.MyViewHolder> {

    private List<PanchayatBeans> panchayatBeansList;
    Context context;
    String type;
    RecyclerViewListener recyclerViewListener;


    /**
     * An inner, non-static class, so it can read the adapter's type while building each card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            cardView = (CardView) view.findViewById(R.id.card_view);
            // Each level gets a fixed card colour when the holder is created; other type strings
            // keep the layout's own colour.
            if(type.equals("mainLevel")) {
                cardView.setCardBackgroundColor(Color.parseColor("#66d3f9"));
            }
            else if(type.equals("subLevel1")) {
                cardView.setCardBackgroundColor(Color.parseColor("#e55e43"));
            }
            else if(type.equals("subLevel2")) {
                cardView.setCardBackgroundColor(Color.parseColor("#d8beb9"));
            }
        }
    }


    public PanchayatDetailsMainAdapter(Context context,String type,List<PanchayatBeans> panchayatBeansList, RecyclerViewListener recyclerViewListener) {
        this.panchayatBeansList = panchayatBeansList;
        this.context  =context;
        this.type = type;
        this.recyclerViewListener = recyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pan_detail_single_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PanchayatBeans panchayatBeans = panchayatBeansList.get(position);
        // Main and first sub levels prefix their id; for example, MLID "3" with main level
        // "Health" shows "3) Health".
        if(type.equals("mainLevel"))
        holder.title.setText(panchayatBeans.getMLID()+") "+panchayatBeans.getMainLevel());

        else if(type.equals("subLevel1"))
            holder.title.setText(panchayatBeans.getSL1ID()+") "+panchayatBeans.getSubLevel1());

        else if(type.equals("subLevel2"))
            holder.title.setText(panchayatBeans.getDetailInformation());

        // A new listener is attached on each bind, capturing that bind's bean and position.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(type.equals("mainLevel"))
                recyclerViewListener.onClick(v, panchayatBeans.getMLID());

                else if(type.equals("subLevel1"))
                    recyclerViewListener.onClick(v, panchayatBeans.getSL1ID());

                else if(type.equals("subLevel2"))
                    recyclerViewListener.onClick(v, String.valueOf(position));
            }
        });

        if (position > previousPosition) {
            Animator.animate(holder, true,"PanchayatDetails");
        } else {
            Animator.animate(holder, false,"PanchayatDetails");
        }

        previousPosition=position;

    }

    /**
     * Last bound position, shared across binds; it starts at 0, so the first bind takes the false
     * branch.
     */
    public int previousPosition = 0;

    @Override
    public int getItemCount() {
        return panchayatBeansList.size();
    }
}
