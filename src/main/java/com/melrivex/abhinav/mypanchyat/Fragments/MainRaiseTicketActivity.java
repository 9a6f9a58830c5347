/*
 * Shows a RecyclerView of tickets filtered by a status spinner. Each selection reads the matching
 * complaints from EzmcAdapter and installs a fresh MyRecyclerViewAdapterThree. Tapping a row
 * copies that ticket's fields into Intent extras for TicketDetails. The spinner reports its
 * initial selection through onItemSelected, and that call fills the list when the screen first
 * shows.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.util.ArrayList;

/**
 * Lists the stored complaints as tickets of the status chosen in the spinner (46 Raised, 47
 * In-Process, 48 Resolved, 49 Closed); a ticket opens TicketDetails.
 */
public class MainRaiseTicketActivity extends AppCompatActivity {
    /**
     * The order matters because position p maps to status code 46 + p. For example, choosing
     * In-Process at position 1 queries status 47.
     */
    static final String[] STATUS_NAMES = {"Raised", "In-Process", "Resolved", "Closed"};
    RecyclerView recyclerView;
    EzmcAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_raise_ticket);
        setTitle("Tickets");
        adapter = new EzmcAdapter(this);
        recyclerView = (RecyclerView) findViewById(R.id.ticketRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Spinner status = (Spinner) findViewById(R.id.ticketStatus);
        status.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, STATUS_NAMES));
        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Status codes are stored as strings, so the sum is converted before the query;
                // position 2 gives "48".
                showTickets(String.valueOf(46 + position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showTickets(String ticketStatus) {
        // The list is final so the click listener below reads the same snapshot the adapter shows.
        // A new adapter replaces the old one on every spinner change.
        final ArrayList<ComplaintsTable> tickets = adapter.getstatuswiseticketinfo(ticketStatus);
        MyRecyclerViewAdapterThree ticketAdapter = new MyRecyclerViewAdapterThree(tickets, this);
        ticketAdapter.setOnItemClickListener(new MyRecyclerViewAdapterThree.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                ComplaintsTable ticket = tickets.get(position);
                Intent intent = new Intent(MainRaiseTicketActivity.this, TicketDetails.class);
                // The extra keys are plain strings, and the receiving screen has to read exactly
                // these keys.
                intent.putExtra("serverid", ticket.getServerid());
                intent.putExtra("complaint", ticket.getComplaint());
                intent.putExtra("subject", ticket.getSubject());
                intent.putExtra("dept", ticket.getDepartment());
                intent.putExtra("image", ticket.getImage());
                intent.putExtra("raiseddate", ticket.getTicketraiseddate());
                intent.putExtra("ticketstatus", ticket.getTicketstatus());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(ticketAdapter);
    }
}
