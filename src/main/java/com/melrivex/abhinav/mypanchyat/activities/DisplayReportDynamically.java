/*
 * Builds a student report table entirely in code and appends it to a LinearLayout from the
 * activity's layout. onCreate creates a title row, a header row and two student rows, fills the
 * three lower rows one column at a time with fixed text, then adds all four rows to a new
 * TableLayout. The table is attached to the layout as the last step.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;

public class DisplayReportDynamically extends AppCompatActivity {

    /**
     * Container inflated from the layout; it receives the finished table as its only added child.
     */
    LinearLayout linearLayout;
    /**
     * Created in code rather than inflated, so it shows nothing until it is added to linearLayout.
     */
    TableLayout table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_report_dynamically);

        // The layout must contain a LinearLayout with id mainLiner, or the cast fails or the final
        // addView throws.
        linearLayout=(LinearLayout) findViewById(R.id.mainLiner);
        table = new TableLayout(DisplayReportDynamically.this);

        // Title row: its one cell spans 6 columns through trp, while every other row holds five
        // cells, a label plus four data columns.
        TableRow rowTitle=new TableRow(this);
        rowTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title=new TextView(this);
        title.setText("Student Report");
        title.setTextColor(getColor(R.color.appleRed));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        title.setTypeface(Typeface.SERIF, Typeface.BOLD);
        // These params are used only by the title cell, so the span does not affect the other
        // cells.
        TableRow.LayoutParams trp=new TableRow.LayoutParams();
        trp.span=6;
        rowTitle.addView(title,trp);

        // The three rows are header, first student and second student, in the order they are later
        // added to the table.
        TableRow rowDayLabels=new TableRow(this);
        TableRow rowHighs=new TableRow(this);
        TableRow rowLows=new TableRow(this);

        TextView r1=new TextView(this);
        r1.setText("Result");
        r1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        r1.setTypeface(Typeface.DEFAULT_BOLD);
        TextView r2=new TextView(this);
        r2.setText("Pass Student");
        r2.setTypeface(Typeface.DEFAULT_BOLD);
        TextView r3=new TextView(this);
        r3.setText("Fail Studnet");
        r3.setTypeface(Typeface.DEFAULT_BOLD);

        // One LayoutParams instance is shared by every cell below the title, so each gets the same
        // 50-pixel end margin. setMarginEnd takes pixels, not dp.
        TableRow.LayoutParams trps=new TableRow.LayoutParams();
        trps.setMarginEnd(50);

        // Column one holds the row labels, one per row.
        rowDayLabels.addView(r1,trps);
        rowHighs.addView(r2,trps);
        rowLows.addView(r3,trps);


        // Each block below makes one header cell and one value cell per student, then appends them
        // to all three rows together. This keeps the columns aligned: dropping one addView would
        // shift every later cell in that row one column left.
        TextView day1=new TextView(this);
        day1.setText("Name of Student");
        day1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        day1.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TextView day1H=new TextView(this);
        day1H.setText("Rajesh");
        day1H.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView day1L=new TextView(this);
        day1L.setText("Nagesh");
        day1L.setGravity(Gravity.CENTER_HORIZONTAL);
        rowDayLabels.addView(day1,trps);
        rowHighs.addView(day1H,trps);
        rowLows.addView(day1L,trps);

        TextView day2=new TextView(this);
        day2.setText("Age");
        day2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        day2.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TextView day2H=new TextView(this);
        day2H.setText("18");
        day2H.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView day2L=new TextView(this);
        day2L.setText("18");
        day2L.setGravity(Gravity.CENTER_HORIZONTAL);
        rowDayLabels.addView(day2,trps);
        rowHighs.addView(day2H,trps);
        rowLows.addView(day2L,trps);

        TextView day3=new TextView(this);
        day3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        day3.setText("Marks");
        day3.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TextView day3H=new TextView(this);
        day3H.setText("90");
        day3H.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView day3L=new TextView(this);
        day3L.setText("34");
        day3L.setGravity(Gravity.CENTER_HORIZONTAL);
        rowDayLabels.addView(day3,trps);
        rowHighs.addView(day3H,trps);
        rowLows.addView(day3L,trps);

        TextView day4=new TextView(this);
        day4.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        day4.setText("Regular");
        day4.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TextView day4H=new TextView(this);
        day4H.setText("Yes");
        day4H.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView day4L=new TextView(this);
        day4L.setText("No");
        day4L.setGravity(Gravity.CENTER_HORIZONTAL);
        rowDayLabels.addView(day4,trps);
        rowHighs.addView(day4H,trps);
        rowLows.addView(day4L,trps);

        // The order of these calls sets the vertical order of the rows.
        table.addView(rowTitle);
        table.addView(rowDayLabels);
        table.addView(rowHighs);
        table.addView(rowLows);

        // Attaching here is what makes the whole table visible.
        linearLayout.addView(table);
    }
}
