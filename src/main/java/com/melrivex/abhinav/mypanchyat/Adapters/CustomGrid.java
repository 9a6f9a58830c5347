/*
 * Supplies a grid with one tile per entry of names, inflating mla_photo and filling its text and
 * image from the two lists at the same index. The count comes from names alone, so images must
 * hold at least as many entries.
 */
package com.melrivex.abhinav.mypanchyat.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;

import java.util.ArrayList;

/**
 * Grid adapter showing one tile per label, each with the drawable at the same position.
 */
public class CustomGrid extends BaseAdapter {
    private final ArrayList<String> names;
    private final ArrayList<Integer> images;
    Context context;

    public CustomGrid(Context context, ArrayList<String> names, ArrayList<Integer> images) {
        this.context = context;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused as it is and only its text and image are overwritten, so every
        // view set here must be set again on each call.
        View grid = convertView;
        if (grid == null) {
            grid = LayoutInflater.from(context).inflate(R.layout.mla_photo, parent, false);
        }
        ((TextView) grid.findViewById(R.id.grid_text)).setText(names.get(position));
        ((ImageView) grid.findViewById(R.id.grid_image)).setImageResource(images.get(position));
        return grid;
    }
}
