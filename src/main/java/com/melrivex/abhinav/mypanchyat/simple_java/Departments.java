/*
 * Shows a dialog listing department names read from the local database, and when one is tapped it
 * writes that department back through the database adapter, saves an id in shared preferences and
 * puts the name into the caller's EditText. getDialog builds the list by calling getDeptList,
 * which also fills the dept_id and dept_list fields as a side effect. The click handler depends on
 * dept_id having the same row order as the displayed list.
 */
package com.melrivex.abhinav.mypanchyat.simple_java;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Departments {

    Context context;
    Activity activity;
    EzmcAdapter adapter;
    /**
     * Static, so the last tapped value is shared by every instance. It is the one-based list
     * position as text, not the row's department_id column: tapping the first row gives "1", the
     * third gives "3".
     */
    public static String deptId;
    ArrayList<String> dept_list = new ArrayList<>();
    ArrayList<String> dept_id = new ArrayList<>();
    long selectedItemId;
    /**
     * Static like deptId, so it holds the name from the most recent tap across all instances.
     */
    static String itemName;

    public Departments(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public String getDialog(final EditText department) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.departments);
        dialog.setTitle("Department List");
        final ListView list = (ListView) dialog.findViewById(R.id.dept_list_view);
        adapter = new EzmcAdapter(context);
        // getDeptList replaces the adapter field with a new EzmcAdapter, so the click handler
        // below opens and closes that instance on each tap.
        List<String> deptList = getDeptList();
        Log.i("Department List", "==> " + deptList);
        ArrayAdapter<String> listArray = new ArrayAdapter<>(activity, R.layout.simple_textview, deptList);
        list.setAdapter(listArray);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l_index) {
                selectedItemId = list.getSelectedItemId();
                itemName = (String) list.getItemAtPosition(i);
                deptId = String.valueOf(i+1);
                try {
                    // Each SQLException is only printed, so a failed open still goes on to the
                    // insert and the close.
                    adapter.open();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    adapter.insertDepartments(itemName, deptId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                adapter.close();

                // dept_id is filled in the same row order as the adapter's list, so position i
                // names the same department. It is never cleared, so later loads only add rows
                // after the first ones.
                new SharedValues(context).saveSharedPreference("department_id", dept_id.get(i));
                Log.i("department name", itemName);
                Log.i("dept Id", String.valueOf(selectedItemId));
                department.setText(itemName);
                dialog.dismiss();


            }
        });
        dialog.show();
        // dialog.show() returns without waiting for a tap, so this returns the name from an
        // earlier selection, or null if none has been made since the class was loaded.
        return itemName;
    }

    public List<String> getDeptList() {
        EzmcAdapter adapter1 = null;
        adapter = new EzmcAdapter(context);
        List<String> deptList = new ArrayList<>();
        deptList.clear();
        try {
            adapter1 = adapter.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor dept_cursor = adapter1.getDepartments();

        // An empty cursor skips the loop and yields an empty list, so the dialog shows no rows.
        if (dept_cursor.getCount() > 0) {
            dept_cursor.moveToFirst();
            do {
                // Each row adds its name to both dept_list and the returned list, which keeps
                // their indexes aligned with dept_id.
                dept_id.add(dept_cursor.getString(dept_cursor.getColumnIndex("department_id")));
                dept_list.add(dept_cursor.getString(dept_cursor.getColumnIndex("department_name")));
                deptList.add(dept_cursor.getString(dept_cursor.getColumnIndex("department_name")));
            } while (dept_cursor.moveToNext());
        }
        dept_cursor.close();
        adapter1.close();
        return deptList;
    }


    }
