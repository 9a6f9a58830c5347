/*
 * Shows the schedules of one type stored in the local database for the saved council, lets the
 * user download newer ones, and lets the user delete entries by long-pressing them. Picking a type
 * in the spinner sets selectedItemName, checks the database count for that type, and then either
 * fills the RecyclerView through setSchedules or clears it. The download menu item builds a
 * DownloadSchedule from the last stored server id and the ids held in shared preferences. It
 * passes the handler, whose success message refreshes the list. The row adapter inflates with the
 * shared context field and deletes rows from both the database and its list.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.WebServices.DownloadSchedule;
import com.melrivex.abhinav.mypanchyat.animation.Animator;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

public class SchedulesOfCouncil extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    RecyclerView scheduleRecyclerList;
    static ArrayAdapter listAdapter;
    ArrayList<String> scheduleList;
    Spinner typeOfSch;
    /**
     * The first entry is a prompt, not a type; every other entry's text is used directly as the
     * schedule type key for database queries and downloads.
     */
    String schArray[] = {"Select type of Schedule", "Sanitation", "Water supply"};
    EzmcAdapter adapter;
    String selectedItemName;
    Context context;
    String councilid;
    String  distId, villageId, lbtype,dName,tName,vName;
    String lastServerId;
    ArrayList<ScheduleTable> sch_table;
    ArrayList<ScheduleTable> scheduleTables;
    TextView dTv, tTv, vTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_of_council);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Schedules");
        scheduleRecyclerList = (RecyclerView) findViewById(R.id.scheduleListView);
        scheduleList = new ArrayList<String>();
        typeOfSch = (Spinner) findViewById(R.id.schedules);
        dTv = (TextView)findViewById(R.id.distTv);
        tTv = (TextView)findViewById(R.id.tlkTv);
        vTv = (TextView)findViewById(R.id.vilTv);
        // This reads names through getApplicationContext, so it can run before the context field
        // below is assigned.
        setDTV();
        // The handler and the row adapter both read this field, so it must be set before any
        // download or binding happens.
        context = this;
        adapter = new EzmcAdapter(context);
        // These ids are read once per activity instance; the download branch may later overwrite
        // blank ids with "NA".
        councilid = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        lbtype = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();


        ArrayAdapter<String> sche_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, schArray);
        sche_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeOfSch.setAdapter(sche_adapter);
        typeOfSch.setOnItemSelectedListener(this);
    }

    private void setDTV() {
        dName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tName = new SharedValues(getApplicationContext()).loadSharedPreferences_talName();
        vName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        dTv.setText(" Dist : " + dName + "  ");
        tTv.setText(" Tal : " + tName + "  ");
        vTv.setText(" village : " + vName + "  ");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The displayed text of the entry becomes the lookup key, so the prompt entry is queried
        // like any other type.
        selectedItemName = parent.getItemAtPosition(position).toString();

        // A count above zero means local rows exist; otherwise the list is emptied so rows from a
        // previously chosen type do not stay visible.
        if (adapter.isDownloadedScheduleRecordAvailable(selectedItemName) > 0) {
            setSchedules();
        } else {
            clearData();
            Toast.makeText(this, " No Record Found Please Download it...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(this, " Please select Type Of Schedule", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //from this onward the code is of downloads;
        switch (id) {
            case R.id.download:
                // The type is read from the spinner's current selection here, not only from the
                // last selection event.
                selectedItemName = typeOfSch.getSelectedItem().toString();
                if (selectedItemName != null && selectedItemName != "Select type of Schedule") {
                    // Both a single space and an empty string count as missing. The field keeps
                    // "NA" afterwards, so later downloads send "NA" as well.
                    if (distId.equals(" ") || distId.equals("")) {
                        distId = "NA";
                    }
                    if (villageId.equals(" ") || villageId.equals("")) {
                        villageId = "NA";
                    }
                    // A null result means no schedule of this type is stored yet. The download
                    // then starts from server id "0"; otherwise it starts from the stored id.
                    lastServerId = adapter.getLastServerIdOfSchedule(selectedItemName);
                    if (lastServerId == null) {
                        lastServerId = "0";
                        // The handler is passed so the background task can report its outcome on
                        // the main thread.
                        DownloadSchedule downloadSchedule = new DownloadSchedule(this, context, handler, lastServerId, selectedItemName, councilid, distId, villageId, "MyPanchayat", lbtype);
                        downloadSchedule.execute("");
                    } else {
                        DownloadSchedule downloadSchedule = new DownloadSchedule(this, context, handler, lastServerId, selectedItemName, councilid, distId, villageId, "MyPanchayat", lbtype);
                        downloadSchedule.execute("");
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Pleas select Samit for downloads", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //get Schedule and show it in recycler view;
    public void setSchedules() {
        // This reloads rows for selectedItemName, so whichever of the spinner or the download menu
        // set it last decides the type shown.
        scheduleTables = adapter.getSchedule(selectedItemName);

        if (scheduleTables.size() > 0) {

            // A new layout manager and a new adapter are attached on every call, so each refresh
            // rebuilds the list from the database.
            scheduleRecyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            scheduleRecyclerList.setAdapter(new SchedulAdapter(scheduleTables));
        } else {
            clearData();
            Toast.makeText(this, " No Record Found...", Toast.LENGTH_SHORT).show();
        }

    }

    // to clear recycler view in case of no data available
    public void clearData() {
        // Removing the adapter empties the visible list without touching stored data.
        scheduleRecyclerList.setAdapter(null);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, CouncilInDepth is started as a new
        // activity.
        super.onBackPressed();
        Intent councilIntent = new Intent(getApplicationContext(),CouncilInDepth.class);
        startActivity(councilIntent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only finishes this screen and starts nothing, unlike the back button.
        finish();
        return true;
    }
    
    //handler called when the download ends, to refresh the list on the main thread
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 1 means success; any other value is shown as a failed download and leaves
            // the list as it is.
            if (msg.what == 1) {
                Toast.makeText(context, "Schedules Downloaded Successfully", Toast.LENGTH_SHORT).show();
                // The adapter is cleared before reloading so the new rows, including any
                // downloaded, replace the old view.
                clearData();
                setSchedules();


            } else {
                Toast.makeText(context, "Schedules can not downloaded", Toast.LENGTH_SHORT).show();
            }


        }
    };
   
//Adapter class to fill recycler view
    private class SchedulAdapter extends RecyclerView.Adapter<SchedulAdapter.ScheduleViewHolder> {

        ArrayList<ScheduleTable> scheduleTableArrayList;
        /**
         * This holds the last bound position and starts at 0, so the first rows bound while the
         * list fills count as moving forward.
         */
        public int previousPosition = 0;


        /**
         * The list is kept by reference, so removals made while deleting change the same list that
         * getItemCount reads.
         */
        public SchedulAdapter(ArrayList<ScheduleTable> scheduleTableArrayList) {
            this.scheduleTableArrayList = scheduleTableArrayList;
            notifyDataSetChanged();
        }

        @Override
        public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false lets the RecyclerView attach the row itself, while the parent still
            // supplies the layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.show_schedule, parent, false);

            final ScheduleViewHolder scheduleViewHolder = new ScheduleViewHolder(view);

            return scheduleViewHolder;
        }

        @Override
        public void onBindViewHolder(final ScheduleViewHolder holder, int position) {

            holder.tvShowSchedule.setText(scheduleTableArrayList.get(position).getTypeOfSchedule());
            holder.tvShowTopic.setText(scheduleTableArrayList.get(position).getTopic());
            holder.tvShowDate.setText(scheduleTableArrayList.get(position).getDate());
            holder.tvShowTime.setText(scheduleTableArrayList.get(position).getTime());
            holder.tvShowArea.setText(scheduleTableArrayList.get(position).getArea());
            holder.tvShowDetails.setText(scheduleTableArrayList.get(position).getDetails());

            // previousPosition holds the last bound position, so the variant follows the scroll
            // direction.
            if (position > previousPosition) {
                // Example: binding position 5 right after 4 gives true; scrolling back and binding
                // 3 right after 5 gives false.
                Animator.animate(holder, true, "Landing");
            } else {
                Animator.animate(holder, false, "Landing");
            }
            previousPosition = position;
            // A new listener is set on every bind and captures this holder, so the position it
            // deletes is read at click time.
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchedulesOfCouncil.this, AlertDialog.THEME_HOLO_DARK);
                    builder.setMessage("Do you really want to delete this entry ?");
                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // the bound position goes stale after earlier removals
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // The row's stored id, not its list position, decides which database
                            // record is removed.
                            String id = scheduleTableArrayList.get(currentPosition).getId();
                            // deleteRow returns the number of database rows removed, and that
                            // number is shown in the toast.
                            int deleteRow = adapter.deleteRow("schedule_table", id);
                            if (deleteRow > 0) {
                                Toast.makeText(SchedulesOfCouncil.this, deleteRow + " Item Deleted...", Toast.LENGTH_SHORT).show();
                            }
                            // The item leaves the list even when the count above is 0, and
                            // notifyItemRemoved shifts the rows below it up.
                            scheduleTableArrayList.remove(currentPosition);
                            notifyItemRemoved(currentPosition);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling only closes the dialog; neither the list nor the database
                            // changes.
                            dialogInterface.cancel();
                        }
                    }).show();

                    return false;
                }
            });


        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it drops by one after each delete.
            return scheduleTableArrayList.size();
        }

        /**
         * Each holder looks up its views once, so binding only sets their text.
         */
        public class ScheduleViewHolder extends RecyclerView.ViewHolder {

            TextView tvShowSchedule, tvShowTopic, tvShowDate, tvShowTime, tvShowArea, tvShowDetails;
            LinearLayout mainLayout;

            public ScheduleViewHolder(View itemView) {
                super(itemView);
                tvShowSchedule = (TextView) itemView.findViewById(R.id.tv_showShedule);
                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
                tvShowTopic = (TextView) itemView.findViewById(R.id.tv_showTopic);
                tvShowDate = (TextView) itemView.findViewById(R.id.tv_showDate);
                tvShowTime = (TextView) itemView.findViewById(R.id.tv_showTime);
                tvShowArea = (TextView) itemView.findViewById(R.id.tv_showArea);
                tvShowDetails = (TextView) itemView.findViewById(R.id.tv_showDetails);
            }
        }
    }
}
