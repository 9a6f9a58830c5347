/*
 * Builds the bar chart in two passes when the screen opens. The first pass counts the filled
 * records for each format name and stores each count. The second pass finds the largest stored
 * count, then adds a label and a bar for each row, with the bar's width scaled to that largest
 * count.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFieldsGraph;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFormat;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.ReportAdapter;

/**
 * Bar graph of how many filled records each report format has among the downloaded ones. The
 * counts are kept per report name in ShowfillGraph and drawn from there.
 */
public class Graph extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        setTitle("Graph");
        ReportAdapter reportAdapter = new ReportAdapter(this);
        Cursor formats = reportAdapter.getTablesData(ReportAdapter.TABLE_NAME_ReportFormat);
        while (formats.moveToNext()) {
            String name = formats.getString(formats.getColumnIndex(ReportFormat.Report_Name));
            Cursor filled = reportAdapter.getTablesData2(ReportAdapter.TABLE_NAME_Showfill_Report, name);
            // The count is stored as text, and both loops below parse it back with
            // Integer.parseInt.
            reportAdapter.updateReportFromatSidGraph(name, String.valueOf(filled.getCount()));
            filled.close();
        }
        formats.close();

        Cursor graph = reportAdapter.getTablesData(ReportAdapter.TABLE_NAME_Showfill_Graph);
        // Starting at 1 keeps the width division below from dividing by zero when there are no
        // rows or every count is 0.
        int max = 1;
        while (graph.moveToNext()) {
            max = Math.max(max, Integer.parseInt(graph.getString(graph.getColumnIndex(ReportFieldsGraph.Report_CountG))));
        }
        LinearLayout graphLayout = (LinearLayout) findViewById(R.id.graphLayout);
        int fullWidth = getResources().getDisplayMetrics().widthPixels - 40;
        // Rewinds the cursor after the max pass. Without this, the next moveToNext would find no
        // row and no bars would be drawn.
        graph.moveToPosition(-1);
        while (graph.moveToNext()) {
            int count = Integer.parseInt(graph.getString(graph.getColumnIndex(ReportFieldsGraph.Report_CountG)));
            TextView label = new TextView(this);
            label.setText(graph.getString(graph.getColumnIndex(ReportFieldsGraph.Report_NameG)) + " : " + count);
            label.setTextColor(Color.BLACK);
            TextView bar = new TextView(this);
            bar.setBackgroundColor(Color.parseColor("#3F51B5"));
            graphLayout.addView(label);
            // Width is fullWidth * count / max in integer division, never less than 4 pixels, with
            // a height of 40. On a 1080-pixel-wide screen, fullWidth is 1040, so a count of 3 with
            // a max of 6 gives 520 and a count of 0 gives 4.
            graphLayout.addView(bar, new LinearLayout.LayoutParams(Math.max(4, fullWidth * count / max), 40));
        }
        graph.close();
    }
}
