/*
 * A RecyclerView adapter that shows a list of MlaBeans entries in one of two modes chosen by
 * mlaType. When mlaType is "6", the holder hides the image and info views, each row shows only its
 * heading, and a tap passes that entry's details to the RecyclerViewListener. For any other type,
 * the row shows the prefixed heading and info plus an image decoded from a Base64 string and
 * scaled to 200 by 200. A long press then asks for confirmation, deletes the entry through
 * EzmcAdapter and removes it from the shared list. Each bind compares its position with
 * previousPosition to pick the "RollIn" animation direction.
 */
package com.melrivex.abhinav.mypanchyat.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.Interfaces.RecyclerViewListener;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.util.ArrayList;

public class MlaDeailsAdapters extends RecyclerView.Adapter<MlaDeailsAdapters.MlaViewHolder> implements Comparable {

    /**
     * Backing rows for the adapter; it is the caller's own list object, so removals made here also
     * change the caller's list.
     */
    ArrayList<MlaBeans> mlaBeansArrayList;
    Context context;
    /**
     * Compared against "6" both when a holder is built and on every bind, so a holder and its
     * binding always agree on the text-only layout.
     */
    String mlaType;
    /**
     * Used only to delete an entry's stored record after a confirmed long press.
     */
    EzmcAdapter ezmcAdapter;
    RecyclerViewListener recyclerViewListener;

    public MlaDeailsAdapters(Context context,ArrayList<MlaBeans>mlaBeansArrayList,String mlaType, RecyclerViewListener recyclerViewListener){
        this.mlaBeansArrayList=mlaBeansArrayList;
        this.context=context;
        this.mlaType=mlaType;
        ezmcAdapter=new EzmcAdapter(context);
        this.recyclerViewListener=recyclerViewListener;
        notifyDataSetChanged();
    }

    @Override
    public MlaDeailsAdapters.MlaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.show_mla_info, parent, false);
        MlaDeailsAdapters.MlaViewHolder mlaViewHolder = new MlaDeailsAdapters.MlaViewHolder(view);
        return mlaViewHolder;
    }

    @Override
    public void onBindViewHolder(final MlaDeailsAdapters.MlaViewHolder holder, final int position) {

        // In text-only mode no prefixes are added and no image is decoded, because the holder has
        // already hidden the image view.
        if(mlaType.equals("6")){
            holder.headingTv.setText(mlaBeansArrayList.get(position).getHeading());
            holder.infoTv.setText(mlaBeansArrayList.get(position).getDetails());
        }else {
            holder.headingTv.setText("Heading :- " + mlaBeansArrayList.get(position).getHeading());
            holder.infoTv.setText("Info :- " + mlaBeansArrayList.get(position).getDetails());
            // If the string cannot be decoded, stringToBitmap returns null and resizeBitmap passes
            // that null through, so the image view is cleared rather than left showing a recycled
            // row's picture.
            Bitmap bitmap = stringToBitmap(mlaBeansArrayList.get(position).getImgString());
            bitmap = resizeBitmap(bitmap);
            holder.mlaImage.setImageBitmap(bitmap);
        }


        // Passes true when the list moves forward; for example, binding position 5 right after 4
        // passes true, while binding 3 after 4 passes false.
        if (position > previousPosition) {
            Animator.animate(holder, true,"RollIn");
        } else {
            Animator.animate(holder, false,"RollIn");
        }

        previousPosition = position;

        if(mlaType.equals("6")){

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the details of the position captured at bind time.
                    recyclerViewListener.onClick(view , mlaBeansArrayList.get(position).getDetails());
                }
            });
        }else {

            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The bound position goes stale after earlier removals
                                    int currentPosition = holder.getAdapterPosition();
                                    // NO_POSITION means the holder is no longer bound to an
                                    // adapter row, so there is nothing to delete.
                                    if (currentPosition == RecyclerView.NO_POSITION)
                                        return;
                                    // Deletes by server id; i is the count of removed stored rows,
                                    // and the toast appears only when it is positive, while the
                                    // list row is removed either way.
                                    int i = ezmcAdapter.deleteMlaDetails(mlaBeansArrayList.get(currentPosition).getServerId());
                                    if(i>0)
                                        Toast.makeText(context,i+" Item Deleted...",Toast.LENGTH_SHORT).show();
                                    // The list shrinks before the notify call so that getItemCount
                                    // already matches the single-item removal RecyclerView is told
                                    // about.
                                    mlaBeansArrayList.remove(currentPosition);
                                    notifyItemRemoved(currentPosition);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();

                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlaBeansArrayList.size();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return 0;
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's mlaType.
     */
    public class MlaViewHolder extends RecyclerView.ViewHolder {

        ImageView mlaImage;
        TextView headingTv, infoTv;
        LinearLayout mainLayout;

        public MlaViewHolder(View itemView) {
            super(itemView);

            mlaImage = (ImageView) itemView.findViewById(R.id.mlaImg);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.mlaMainLayout);
            headingTv = (TextView) itemView.findViewById(R.id.headingTv);
            infoTv = (TextView) itemView.findViewById(R.id.infoTv);

            if(mlaType.equals("6")){
                mlaImage.setVisibility(View.GONE);
                infoTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shared by all binds; starting at 0 means the first bind, at position 0, takes the false
     * branch.
     */
    public int previousPosition = 0;

    /**
     * Base64-decodes the string and then asks BitmapFactory to build an image, returning null if
     * decoding throws or the bytes are not a recognizable image.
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


    /**
     * Returns null for null input; otherwise each of the three branches sets 200 by 200, so every
     * image is scaled to that size whatever its aspect ratio.
     */
    public Bitmap resizeBitmap(Bitmap userImage) {
        Bitmap resBitmap = null;
        Canvas canvas = new Canvas();

        if (userImage != null) {
            int w = 0, h = 0, bmpheight = userImage.getHeight(), bmpwidth = userImage.getWidth();
            if (bmpheight > bmpwidth) {
                w = 200;
                h = 200;
            }

            if (bmpwidth > bmpheight) {
                w = 200;
                h = 200;
            }

            if (bmpheight == bmpwidth) {
                w = 200;
                h = 200;
            }

            // For example, a 400 by 100 source gives scaleX 0.5 and scaleY 2.0, stretching it to
            // 200 by 200.
            float scaleX = w / (float) bmpwidth;
            float scaleY = h / (float) bmpheight;

            Matrix matrix = new Matrix();
            matrix.preScale(scaleX, scaleY);

            // Copies the whole source rectangle through the scale matrix, and filtering smooths
            // the scaled pixels.
            resBitmap = Bitmap.createBitmap(userImage, 0, 0, (int) bmpwidth,
                    (int) bmpheight, matrix, true);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas.drawBitmap(resBitmap, matrix, paint);

        }

        return resBitmap;
    }
}
