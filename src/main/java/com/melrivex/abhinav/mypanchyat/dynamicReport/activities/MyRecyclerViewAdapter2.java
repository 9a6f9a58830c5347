/*
 * Shows filled report submissions as cards: the report name, the submitter's name, mobile number
 * and village, a picture decoded from Base64, and up to fifteen label/value field pairs.
 * onBindViewHolder copies one ShowfillReportBean into the holder's views and hides each pair whose
 * label is empty, so a card shows only the fields that were filled. StringToBitMap turns the image
 * string into a Bitmap, or returns null when decoding fails. Taps on a card go to the static
 * MyClickListener with the holder's current adapter position.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ShowfillReportBean;

import java.util.ArrayList;

public class MyRecyclerViewAdapter2 extends RecyclerView.Adapter<MyRecyclerViewAdapter2.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";

    /**
     * Static, so it is shared by every instance of this adapter, and the last
     * setOnItemClickListener call on any instance replaces it for all.
     */
    private static MyClickListener myClickListener;
   Context context ;

    /**
     * Caches each view of cardviewfillreport at creation, so binding a recycled card only sets
     * text, image and visibility.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView AppMobileNo;
        TextView Report_Name2;
        TextView Villege ;
        TextView Name ;
        ImageView reportImage;

        /**
         * Each FieldNId/FieldN pair holds a label and its value, filled from getFieldNId and
         * getFieldN of the bean for N from 1 to 15.
         */
        TextView Field1Id;
        TextView Field1;

        TextView Field2Id;
        TextView Field2;

        TextView Field3Id;
        TextView Field3;

        TextView Field4Id;
        TextView Field4;

        TextView Field5Id;
        TextView Field5;

        TextView Field6Id;
        TextView Field6;

        TextView Field7Id;
        TextView Field7;

        TextView Field8Id;
        TextView Field8;

        TextView Field9Id;
        TextView Field9;

        TextView Field10Id;
        TextView Field10;

        TextView Field11Id;
        TextView Field11;

        TextView Field12Id;
        TextView Field12;

        TextView Field13Id;
        TextView Field13;

        TextView Field14Id;
        TextView Field14;

        TextView Field15Id;
        TextView Field15;

        public DataObjectHolder(View itemView) {
            super(itemView);
            AppMobileNo=(TextView) itemView.findViewById(R.id.AppMobileNo);
            Villege=(TextView) itemView.findViewById(R.id.Villege);
            Name=(TextView) itemView.findViewById(R.id.Name);
            // The picture's view id in the layout is reportIma.
            reportImage=(ImageView) itemView.findViewById(R.id.reportIma);
            Report_Name2=(TextView) itemView.findViewById(R.id.Report_Name);
           Villege=(TextView) itemView.findViewById(R.id.Villege);
           Name=(TextView) itemView.findViewById(R.id.Name);

            Field1Id=(TextView) itemView.findViewById(R.id.Field1Id);
            Field1=(TextView) itemView.findViewById(R.id.Field1);

            Field2Id=(TextView) itemView.findViewById(R.id.Field2Id);
            Field2=(TextView) itemView.findViewById(R.id.Field2);

            Field3Id=(TextView) itemView.findViewById(R.id.Field3Id);
            Field3=(TextView) itemView.findViewById(R.id.Field3);

            Field4Id=(TextView) itemView.findViewById(R.id.Field4Id);
            Field4=(TextView) itemView.findViewById(R.id.Field4);

            Field5Id=(TextView) itemView.findViewById(R.id.Field5Id);
            Field5=(TextView) itemView.findViewById(R.id.Field5);

            Field6Id=(TextView) itemView.findViewById(R.id.Field6Id);
            Field6=(TextView) itemView.findViewById(R.id.Field6);

            Field7Id=(TextView) itemView.findViewById(R.id.Field7Id);
            Field7=(TextView) itemView.findViewById(R.id.Field7);

            Field8Id=(TextView) itemView.findViewById(R.id.Field8Id);
            Field8=(TextView) itemView.findViewById(R.id.Field8);

            Field9Id=(TextView) itemView.findViewById(R.id.Field9Id);
            Field9=(TextView) itemView.findViewById(R.id.Field9);

            Field10Id=(TextView) itemView.findViewById(R.id.Field10Id);
            Field10=(TextView) itemView.findViewById(R.id.Field10);

            Field11Id=(TextView) itemView.findViewById(R.id.Field11Id);
            Field11=(TextView) itemView.findViewById(R.id.Field11);

            Field12Id=(TextView) itemView.findViewById(R.id.Field12Id);
            Field12=(TextView) itemView.findViewById(R.id.Field12);

            Field13Id=(TextView) itemView.findViewById(R.id.Field13Id);
            Field13=(TextView) itemView.findViewById(R.id.Field13);

            Field14Id=(TextView) itemView.findViewById(R.id.Field14Id);
            Field14=(TextView) itemView.findViewById(R.id.Field14);

            Field15Id=(TextView) itemView.findViewById(R.id.Field15Id);
            Field15=(TextView) itemView.findViewById(R.id.Field15);

            Log.i(LOG_TAG, "Adding Listener");
            // The whole card is the click target, and the tap is forwarded to the static listener.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and the listener receives that value as is.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        MyRecyclerViewAdapter2.myClickListener = myClickListener;
    }

    /**
     * The caller's list is kept by reference. getItemCount and binding read it directly, so any
     * later change to it is seen on the next layout.
     */
    private ArrayList<ShowfillReportBean> mDataset;

    public MyRecyclerViewAdapter2(ArrayList<ShowfillReportBean> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardviewfillreport, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * Each bind sets every view of the holder: text, image and the visibility of all fifteen
     * pairs. This way nothing from a recycled card's previous row stays on screen.
     */
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        holder.Report_Name2.setText(mDataset.get(position).getReport_Name());
        holder.Name.setText(mDataset.get(position).getName());
        holder.AppMobileNo.setText(mDataset.get(position).getAppMobileNo());
        holder .Villege.setText(mDataset.get(position).getVillege());

        // Image is delivered as a Base64 string
        String img= mDataset.get(position).getImage();
        // StringToBitMap returns null on bad input, and setImageBitmap(null) then shows no picture
        // instead of leaving the previous row's image.
        Bitmap bitmap =StringToBitMap(img);
        holder.reportImage.setImageBitmap(bitmap);

        // Recycled holders may have had fields hidden, so show them again when filled
        if (!(mDataset.get(position).getField1Id().length()==0) )
        {

            // A non-empty label shows both views before the text is set. The value is printed as
            // is, even when it is empty.
            holder.Field1Id.setVisibility(View.VISIBLE);
            holder.Field1.setVisibility(View.VISIBLE);
            // getField1Id must not return null, because length() is called on it in the test
            // above.
            holder.Field1Id.setText(mDataset.get(position).getField1Id());
             holder.Field1.setText(mDataset.get(position).getField1());

        }
        else
        {
            // GONE, unlike INVISIBLE, removes the pair from the layout so it takes no space on the
            // card.
            holder.Field1Id.setVisibility(View.GONE);
            holder.Field1.setVisibility(View.GONE);
        }
        // Each pair is tested on its own. For example, if pair 2 has an empty label and pair 3 a
        // filled one, pair 3 appears right under pair 1.
        if (!(mDataset.get(position).getField2Id().length()==0) )
        {

            holder.Field2Id.setVisibility(View.VISIBLE);
            holder.Field2.setVisibility(View.VISIBLE);
            holder.Field2Id.setText(mDataset.get(position).getField2Id());
             holder.Field2.setText(mDataset.get(position).getField2());

        }
        else
        {
            holder.Field2Id.setVisibility(View.GONE);
            holder.Field2.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField3Id().length()==0) )
        {

            holder.Field3Id.setVisibility(View.VISIBLE);
            holder.Field3.setVisibility(View.VISIBLE);
            holder.Field3Id.setText(mDataset.get(position).getField3Id());
             holder.Field3.setText(mDataset.get(position).getField3());

        }
        else
        {
            holder.Field3Id.setVisibility(View.GONE);
            holder.Field3.setVisibility(View.GONE);
        }
        // Only the label's length decides visibility, so a label with an empty value still shows,
        // next to a blank value.
        if (!(mDataset.get(position).getField4Id().length()==0) )
        {

            holder.Field4Id.setVisibility(View.VISIBLE);
            holder.Field4.setVisibility(View.VISIBLE);
            holder.Field4Id.setText(mDataset.get(position).getField4Id());
            holder.Field4.setText(mDataset.get(position).getField4());

        }
        else
        {
            holder.Field4Id.setVisibility(View.GONE);
            holder.Field4.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField5Id().length()==0) )
        {

            holder.Field5Id.setVisibility(View.VISIBLE);
            holder.Field5.setVisibility(View.VISIBLE);
            holder.Field5Id.setText(mDataset.get(position).getField5Id());
             holder.Field5.setText(mDataset.get(position).getField5());

        }
        else
        {
            holder.Field5Id.setVisibility(View.GONE);
            holder.Field5.setVisibility(View.GONE);
        }
        // Pair 6 follows the same rule: the label decides and the value is copied unchanged.
        if (!(mDataset.get(position).getField6Id().length()==0) )
        {

            holder.Field6Id.setVisibility(View.VISIBLE);
            holder.Field6.setVisibility(View.VISIBLE);
            holder.Field6Id.setText(mDataset.get(position).getField6Id());
             holder.Field6.setText(mDataset.get(position).getField6());

        }
        else
        {
            holder.Field6Id.setVisibility(View.GONE);
            holder.Field6.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField7Id().length()==0) )
        {

            holder.Field7Id.setVisibility(View.VISIBLE);
            holder.Field7.setVisibility(View.VISIBLE);
            holder.Field7Id.setText(mDataset.get(position).getField7Id());
             holder.Field7.setText(mDataset.get(position).getField7());

        }
        else
        {
            holder.Field7Id.setVisibility(View.GONE);
            holder.Field7.setVisibility(View.GONE);
        }
        // Pair 8 is hidden as a whole whenever its label string has zero length.
        if (!(mDataset.get(position).getField8Id().length()==0) )
        {

            holder.Field8Id.setVisibility(View.VISIBLE);
            holder.Field8.setVisibility(View.VISIBLE);
            holder.Field8Id.setText(mDataset.get(position).getField8Id());
             holder.Field8.setText(mDataset.get(position).getField8());

        }
        else
        {
            holder.Field8Id.setVisibility(View.GONE);
            holder.Field8.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField9Id().length()==0) )
        {

            holder.Field9Id.setVisibility(View.VISIBLE);
            holder.Field9.setVisibility(View.VISIBLE);
            holder.Field9Id.setText(mDataset.get(position).getField9Id());
             holder.Field9.setText(mDataset.get(position).getField9());

        }
        else
        {
            holder.Field9Id.setVisibility(View.GONE);
            holder.Field9.setVisibility(View.GONE);
        }
        // The test is length() == 0, so a label made only of spaces counts as filled and is shown.
        if (!(mDataset.get(position).getField10Id().length()==0) )
        {

            holder.Field10Id.setVisibility(View.VISIBLE);
            holder.Field10.setVisibility(View.VISIBLE);
            holder.Field10Id.setText(mDataset.get(position).getField10Id());
             holder.Field10.setText(mDataset.get(position).getField10());

        }
        else
        {
            holder.Field10Id.setVisibility(View.GONE);
            holder.Field10.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField11Id().length()==0) )
        {

            holder.Field11Id.setVisibility(View.VISIBLE);
            holder.Field11.setVisibility(View.VISIBLE);
            holder.Field11Id.setText(mDataset.get(position).getField11Id());
            holder.Field11.setText(mDataset.get(position).getField11());

        }
        else
        {
            holder.Field11Id.setVisibility(View.GONE);
            holder.Field11.setVisibility(View.GONE);
        }
        // Pair 12 follows the same rule as the pairs above.
        if (!(mDataset.get(position).getField12Id().length()==0) )
        {

            holder.Field12Id.setVisibility(View.VISIBLE);
            holder.Field12.setVisibility(View.VISIBLE);
            holder.Field12Id.setText(mDataset.get(position).getField12Id());
             holder.Field12.setText(mDataset.get(position).getField12());

        }
        else
        {
            holder.Field12Id.setVisibility(View.GONE);
            holder.Field12.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField13Id().length()==0) )
        {

            holder.Field13Id.setVisibility(View.VISIBLE);
            holder.Field13.setVisibility(View.VISIBLE);
            holder.Field13Id.setText(mDataset.get(position).getField13Id());
            holder.Field13.setText(mDataset.get(position).getField13());

        }
        else
        {
            holder.Field13Id.setVisibility(View.GONE);
            holder.Field13.setVisibility(View.GONE);
        }
        if (!(mDataset.get(position).getField14Id().length()==0) )
        {

            holder.Field14Id.setVisibility(View.VISIBLE);
            holder.Field14.setVisibility(View.VISIBLE);
            holder.Field14Id.setText(mDataset.get(position).getField14Id());
             holder.Field14.setText(mDataset.get(position).getField14());

        }
        else
        {
            holder.Field14Id.setVisibility(View.GONE);
            holder.Field14.setVisibility(View.GONE);
        }
        // Pair 15 is the last label/value slot this holder has.
        if (!(mDataset.get(position).getField15Id().length()==0) )
        {

            holder.Field15Id.setVisibility(View.VISIBLE);
            holder.Field15.setVisibility(View.VISIBLE);
            holder.Field15Id.setText(mDataset.get(position).getField15Id());
             holder.Field15.setText(mDataset.get(position).getField15());

        }
        else
        {
            // A hidden last pair leaves no gap at the bottom of the card.
            holder.Field15Id.setVisibility(View.GONE);
            holder.Field15.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so an empty list gives zero cards.
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
    /**
     * Decodes with Base64.DEFAULT, then asks BitmapFactory to read the bytes as an image.
     * decodeByteArray returns null when the bytes are not a decodable image.
     */
    public  Bitmap StringToBitMap(String encodedString){
        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(encodedString,Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch(Exception e) {
            e.getMessage();
            // Any exception, such as IllegalArgumentException from malformed Base64, ends as a
            // null result, so onBindViewHolder never throws for a bad image string.
            return null;
        }
    }
}
