/*
 * Shows a list of UtilitypageBeen items in a RecyclerView, one utility_list_row1 row per item,
 * copying title, genre, year and name into four TextViews. The caller's list is kept by reference
 * and its size is read on each count, so changes to it need an adapter notify call. Two helpers
 * build random colours.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;

import java.security.SecureRandom;
import java.util.List;

public class UtilitypageAdapter extends RecyclerView.Adapter<UtilitypageAdapter.MyViewHolder> {


    private List<UtilitypageBeen> itemlist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, year,name;

        /**
         * The four TextViews are looked up once per holder, so binding a recycled row skips
         * findViewById.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            genre = (TextView) view.findViewById(R.id.genre);
            year = (TextView) view.findViewById(R.id.year);
            name = (TextView) view.findViewById(R.id.name);

        }
    }


    /**
     * The list must not be null, since getItemCount calls size() on it.
     */
    public UtilitypageAdapter(List<UtilitypageBeen> moviesList) {
        this.itemlist = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.utility_list_row1, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UtilitypageBeen frontpageBeen = itemlist.get(position);
        holder.title.setText(frontpageBeen.getTitle());
        holder.genre.setText(frontpageBeen.getGenre());
        holder.year.setText(frontpageBeen.getYear());
        holder.name.setText(frontpageBeen.getName());
    }

    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(220, new float[]{rgen.nextInt(330), 3, 4});

    }
    public static int randomColor() {
        final float[] TEMP_HSL = {0, 0, 0};
        float[] hsl = TEMP_HSL;
        // Math.random() is in [0,1), so hue falls in [0,360) and saturation and lightness in
        // [0.4,1.0); for example, 0.5 gives 0.4+0.3=0.7.
        hsl[0] = (float) (Math.random() * 360);
        hsl[1] = (float) (0.4 + Math.random() * 0.6);
        hsl[2] = (float) (0.4 + Math.random() * 0.6);
        int color = ColorUtils.HSLToColor(hsl);
        return color;
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }
}
