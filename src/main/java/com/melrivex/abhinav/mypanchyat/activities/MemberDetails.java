/*
 * Shows one member's details. The member name comes from the "memberName" intent extra and is used
 * to load the record through EzmcAdapter. The stored Base64 image string is decoded into a bitmap
 * for the ImageView, and samiti, mobile number, name and designation fill four labelled text
 * views.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

public class MemberDetails extends AppCompatActivity {

     EzmcAdapter adapter;
     String memberName;
     MemberTable memberTable;
     TextView samitiView,mobileView,nameView,desgView;
     ImageView memberImage;
     String imageString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details);
        memberName = getIntent().getStringExtra("memberName");
        adapter = new EzmcAdapter(this);
        memberTable = adapter.getSingleMember(memberName);

        samitiView  = (TextView) findViewById(R.id.samitiView);
        mobileView  = (TextView) findViewById(R.id.mobileView);
        nameView  = (TextView) findViewById(R.id.nameView);
        desgView  = (TextView) findViewById(R.id.designationView);
        memberImage = (ImageView) findViewById(R.id.memberImage);

        imageString = memberTable.getImageString();
        // A null bitmap from a failed decode leaves the ImageView without an image.
        memberImage.setImageBitmap(stringToBitmap(imageString));


        samitiView.setText("Samiti of Member : "+memberTable.getSamiti());
        mobileView.setText("Mobile No : "+memberTable.getMobileNo());
        nameView.setText("Name of Member : "+memberTable.getName());
        desgView.setText("Designation : "+memberTable.getDesignation());
    }

    /**
     * Decodes the string with Base64.DEFAULT and then decodes the bytes as an image. It returns
     * null when either step throws, and also when the bytes are not a recognised image, because
     * decodeByteArray returns null then.
     */
    public Bitmap stringToBitmap(String imageString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }


}
