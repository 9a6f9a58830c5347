/*
 * A grid adapter that shows one card per MlaBeans entry, holding the entry's heading and an image
 * decoded from its Base64 string. Cells are reused through convertView, with their child views
 * cached in a ViewHoldar tag. Each getView call decodes the image again for the requested
 * position.
 */
package com.melrivex.abhinav.mypanchyat.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;

import java.util.ArrayList;

public class MlaPhotoGrid extends BaseAdapter {
    /**
     * Entries shown in the grid, one cell each; getCount reads its size.
     */
    private final ArrayList<MlaBeans> Imageid;
    Context view;

    public MlaPhotoGrid(Context activity, ArrayList<MlaBeans> prgmNameList) {
        view=activity;
        Imageid=prgmNameList;
    }

    @Override
    public int getCount() {
        return Imageid.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        ViewHoldar viewHoldar;
        // Inflates and looks up child views only when there is no recycled cell; the tag lets
        // later reuse skip findViewById.
        if(convertView==null){
            viewHoldar=new ViewHoldar();
            LayoutInflater inflater = (LayoutInflater) view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid=inflater.inflate(R.layout.mla_photo,null);
            viewHoldar.card_view = (CardView)grid.findViewById(R.id.card_view);
            // The white card background is set once when the cell is created, so reused cells keep
            // it.
            viewHoldar.card_view.setCardBackgroundColor(Color.parseColor("#ffffff"));
            viewHoldar.textView=(TextView)grid.findViewById(R.id.grid_text);
            viewHoldar.imageView=(ImageView)grid.findViewById(R.id.grid_image);
            grid.setTag(viewHoldar);
        }
        else
        {
            grid=convertView;
            viewHoldar = (ViewHoldar) grid.getTag();
        }

        // Decoding runs on every call with no caching; a null result from a failed decode clears
        // the image view.
        Bitmap bitmap = stringToBitmap(Imageid.get(position).getImgString());

        viewHoldar.imageView.setImageBitmap(bitmap);
        viewHoldar.textView.setText(Imageid.get(position).getHeading());

        return grid;
    }
    class ViewHoldar
    {
        ImageView imageView;
        TextView textView;
        CardView card_view;
    }

    /**
     * Same decoding as in the list adapter, returning null when Base64 or image decoding fails.
     */
    public Bitmap stringToBitmap(String strImg) {
        Bitmap bmp = null;
        try {
            byte[] encodeByte = Base64.decode(strImg, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bmp;
    }
}
