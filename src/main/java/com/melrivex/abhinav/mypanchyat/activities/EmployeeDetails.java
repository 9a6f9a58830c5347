/*
 * Shows one employee's details. It reads an identifier from the launching intent, looks the record
 * up through EzmcAdapter, and fills five labelled text views and a photo. The photo is stored as
 * Base64 text and decoded into a Bitmap.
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
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

public class EmployeeDetails extends AppCompatActivity {

    String selectedEmp;
    TextView nameView,councilView,deptView,desgView,mobileView;
    EmployeeTable empTable;
    EzmcAdapter adapter;
    String imageString;
    ImageView empImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);

        // The string passed under the "itemSelected" extra is the key handed to getEmployee.
        selectedEmp = getIntent().getStringExtra("itemSelected");
        nameView =(TextView) findViewById(R.id.nameView);
        councilView= (TextView) findViewById(R.id.councilView);
        deptView= (TextView) findViewById(R.id.deptView);
        desgView= (TextView) findViewById(R.id.desgView);
        mobileView=(TextView) findViewById(R.id.mobileView);
        empImage = (ImageView) findViewById(R.id.empImage);
        
        adapter= new EzmcAdapter(this);
        empTable = adapter.getEmployee(selectedEmp);
        // The photo arrives as Base64 text and must be decoded before display.
        imageString = empTable.getImageString();

        // If decoding fails, stringToBitmap returns null and setImageBitmap(null) leaves the view
        // with no image.
        empImage.setImageBitmap(stringToBitmap(imageString));
        nameView.setText("Name : "+empTable.getEmpname());
        councilView.setText("Council : "+empTable.getCouncil());
        deptView.setText("Department : "+empTable.getDept());
        desgView.setText("Designation : "+empTable.getDesg());
        mobileView.setText("Mobile No : "+empTable.getMobileNo());

    }

    /**
     * Decodes Base64 text to bytes, then decodes those bytes as an image. It returns null when
     * either step throws, and BitmapFactory also returns null for bytes that are not a decodable
     * image.
     */
    private Bitmap stringToBitmap(String imageString) {
        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            // The message is read but discarded, so a null return is the only sign that decoding
            // failed.
            e.getMessage();
            return null;
        }
        return bitmap;
    }
}
