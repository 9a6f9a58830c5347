/*
 * Shows one line of text for each local table, giving its label and row count, in the same layout
 * the graph screen uses.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

/**
 * Dashboard of the report module: how many formats, fields, spinner values, saved entries and
 * downloaded filled records this phone holds.
 */
public class dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        setTitle("Dashboard");
        ReportAdapter reportAdapter = new ReportAdapter(this);
        String[] labels = {"Report formats", "Report fields", "Spinner values", "Entries saved", "Filled reports downloaded"};
        // tables[i] pairs with labels[i], and the loop runs over labels.length, so both arrays
        // must keep the same length and order. A label with no matching table throws
        // ArrayIndexOutOfBoundsException, and a table with no label is never counted.
        String[] tables = {ReportAdapter.TABLE_NAME_ReportFormat, ReportAdapter.TABLE_NAME_ReportFields,
                ReportAdapter.TABLE_NAME_ItemMaster, ReportAdapter.TABLE_NAME_ReportFormatValue, ReportAdapter.TABLE_NAME_Showfill_Report};
        LinearLayout graphLayout = (LinearLayout) findViewById(R.id.graphLayout);
        for (int i = 0; i < labels.length; i++) {
            Cursor cursor = reportAdapter.getTablesData(tables[i]);
            TextView count = new TextView(this);
            // getCount gives the number of rows the query returned. The cursor is closed straight
            // after it is read.
            count.setText(labels[i] + " : " + cursor.getCount());
            count.setTextColor(Color.BLACK);
            count.setTextSize(18);
            graphLayout.addView(count);
            cursor.close();
        }
    }
}
