/*
 * Runs a cascading choice screen: the user picks a category, and officers then also pick an office
 * level, grade, department and designation, with each choice filling the next spinner from
 * ElecionMasterAdepter lookups. One onItemSelected handles all five spinners by checking which
 * spinner the selected item view belongs to. Most choices are written to shared preferences
 * through SharedValues as soon as they are made, and the Intent that opens SelectActivity carries
 * no extras. The category choice sets the static field p, and p decides which check Next runs.
 * Department and designation lookups read lbTypeId and Gradetype, so they depend on the level and
 * grade picked earlier.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    Spinner department, grade, localbodytype, category, designation;
    String[] cat;
    Button next;
    TextView textView1, textView2, textView5, textView6;
    /**
     * list1 and list2 hold the raw department and designation query results, and item holds the
     * de-duplicated list last given to a spinner.
     */
    ArrayList<String> list2 = new ArrayList<String>();
    ArrayList<String> list1 = new ArrayList<String>();
    List<String> item = new ArrayList<String>();
    /**
     * Index 0 is a prompt, and validate treats grade position 0 as no choice.
     */
    String[] grade1 = {"Select Grade", "A", "B", "C", "D"};
    String Gradetype, deptName, deptId, userTypeName, lbTypeName, lbTypeId, desigName, desigId;
    Context context;
    boolean status;
    String userTypeId;
    ElecionMasterAdepter elecionMasterAdepter;
    EzmcAdapter adapter;
    /**
     * Because p is static, its value outlives this activity instance. A value of 2 means the
     * officer path with full validation, and any other value means validate2. It starts at 1, so
     * Next uses validate2 until an officer category is picked.
     */
    static int p = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        context = this;
        // The position in this array becomes userTypeId, and positions 1 to 3 choose the branches
        // in onItemSelected, so reordering it changes both.
        cat = new String[]{"Select category", "Officer/Staff", "ZP/PS/GP Member", "Public/Citizen"};
        elecionMasterAdepter = new ElecionMasterAdepter(context);
        adapter = new EzmcAdapter(context);
        // getId must run before the listeners below, because it assigns the spinner and button
        // fields they are attached to.
        getId();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, cat);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category.setAdapter(adapter1);
        category.setOnItemSelectedListener(this);
        designation.setOnItemSelectedListener(this);
        department.setOnItemSelectedListener(this);
        localbodytype.setOnItemSelectedListener(this);
        grade.setOnItemSelectedListener(this);

        next.setOnClickListener(this);
    }

    private void getId() {
        next = (Button) findViewById(R.id.nextButton);
        category = (Spinner) findViewById(R.id.category);
        department = (Spinner) findViewById(R.id.department);
        grade = (Spinner) findViewById(R.id.grade);
        localbodytype = (Spinner) findViewById(R.id.localbodytype);
        designation = (Spinner) findViewById(R.id.designation);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The selected item view's parent is the spinner that fired, which is how this shared
            // handler tells the five spinners apart.
            if (view.getParent() == category) {
                userTypeName = parent.getItemAtPosition(position).toString();
                new SharedValues(context).saveSharedPreference("userTypeName", userTypeName);
                // userTypeId is the position as text. For example, "Public/Citizen" at index 3
                // saves "3", and the prompt at index 0 saves "0" with the prompt text as the name.
                userTypeId = String.valueOf(position);
                new SharedValues(context).saveSharedPreference("userTypeId", userTypeId);
                // Officer path: sets p to 2 so that Next requires level, grade, department and
                // designation, and shows every field.
                if (position == 1) {
                    new SharedValues(context).saveSharedPreference("Category", "Officer/Staff");
                    p = 2;
                    department.setVisibility(View.VISIBLE);
                    designation.setVisibility(View.VISIBLE);
                    grade.setVisibility(View.VISIBLE);
                    ArrayList<String> list = new ArrayList<String>();
                    // The handler for localbodytype matches these strings exactly, and validate
                    // rejects index 0, the prompt.
                    list.add("Select Office Level");
                    list.add("Collector Office");
                    list.add("Zilla Parishad");
                    list.add("Tahasil Office");
                    list.add("Panchayat Samiti");
                    list.add("Gram Panchayat");
                    // This local adapter hides the EzmcAdapter field of the same name within this
                    // block.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                    adapter.setDropDownViewResource(R.layout.spinner_layout);
                    localbodytype.setAdapter(adapter);
                    localbodytype.setVisibility(View.VISIBLE);
                    textView1.setVisibility(View.VISIBLE);
                    textView2.setVisibility(View.VISIBLE);
                    textView5.setVisibility(View.VISIBLE);
                    textView6.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    p = 1;
                    new SharedValues(context).saveSharedPreference("Category", "ZP/PS/GP Member");
                    designation.setVisibility(View.GONE);
                    department.setVisibility(View.GONE);
                    grade.setVisibility(View.GONE);
                    textView5.setText("Member of");
                    ArrayList<String> list = new ArrayList<String>();
                    list.add("Select Member Level");
                    list.add("Zilla Parishad");
                    list.add("Panchayat Samiti");
                    list.add("Gram Panchayat");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                    adapter.setDropDownViewResource(R.layout.spinner_layout);
                    localbodytype.setAdapter(adapter);
                    localbodytype.setVisibility(View.VISIBLE);
                    textView5.setVisibility(View.VISIBLE);
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView6.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    p= 1;
                    new SharedValues(context).saveSharedPreference("Category", "Public/Citizen");
                    next.setVisibility(View.VISIBLE);
                    textView5.setVisibility(View.GONE);
                    textView6.setVisibility(View.GONE);
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    localbodytype.setVisibility(View.GONE);
                    designation.setVisibility(View.GONE);
                    department.setVisibility(View.GONE);
                    grade.setVisibility(View.GONE);
                    lbTypeId = "12";
                    new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);
                    new SharedValues(context).saveSharedPreference("lbTypeName", "Panchayat");
                }
            }
            if (view.getParent() == localbodytype) {
                // The names are read from the spinner's current item, so they must match the
                // option strings put in the list above.
                String slit = localbodytype.getSelectedItem().toString();
                // For these two levels a message is shown and the level goes back to the prompt,
                // so Next stays blocked until another level is picked.
                if (slit.equals("Collector Office") || slit.equals("Tahasil Office")) {
                    Toast.makeText(context, " Data is not present right now for this office , please select another office", Toast.LENGTH_LONG).show();
                    localbodytype.setSelection(0);
                } else {
                    // Giving grade a fresh adapter on every level change drops the previous grade
                    // choice, so the grade must be picked again for the new level.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, grade1);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    grade.setAdapter(adapter2);
                    item.clear();
                    lbTypeName = parent.getSelectedItem().toString();
                    // Here only the level code is set. Departments are not loaded until a grade is
                    // chosen, because the department query needs both values.
                    findlocalbodytye2(lbTypeName);
                    new SharedValues(context).saveSharedPreference("lbTypeName", lbTypeName);

                }
            }
            // The grade handler reloads departments for the current level and grade. It also runs
            // with the "Select Grade" prompt text as the grade.
            if (view.getParent() == grade) {
                Gradetype = parent.getSelectedItem().toString();
                findlocalbodytye(lbTypeName, Gradetype);
                new SharedValues(context).saveSharedPreference("Gradetype", Gradetype);
            }
            if (view.getParent() == department) {
                deptName = parent.getSelectedItem().toString();
                // The department code is looked up from its name, level and grade, and that code
                // then selects the designation list.
                deptId = getDepartmentid(deptName, lbTypeId, Gradetype);
                listOfDeginationlist(deptId, lbTypeId, Gradetype);
                new SharedValues(context).saveSharedPreference("department_Id", deptId);
                new SharedValues(context).saveSharedPreference("department_Name", deptName);
            }
            if (view.getParent() == designation) {
                desigName = parent.getSelectedItem().toString();
                // The designation code lookup uses only the name and level, not the grade.
                desigId = getDeginationid(desigName, lbTypeId);
                new SharedValues(context).saveSharedPreference("desigId", desigId);
                new SharedValues(context).saveSharedPreference("desigName", desigName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(context, "Please Select Catagory", Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps an office-level name to a code, loads departments for that code and grade, and saves
     * the code. For example, "Panchayat Samiti" gives "11" and then runs
     * listOfDepartmentlist("11", gradetype). Any other name, including the prompt, gives "14" and
     * leaves the department spinner as it was.
     */
    public void findlocalbodytye(String lbTypeName, String gradetype) {

        if (lbTypeName.equals("Collector Office")) {
            lbTypeId = "9";
            listOfDepartmentlist(lbTypeId, gradetype);
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Zilla Parishad")) {
            lbTypeId = "10";
            listOfDepartmentlist(lbTypeId, gradetype);
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Panchayat Samiti")) {
            lbTypeId = "11";
            listOfDepartmentlist(lbTypeId, gradetype);
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Gram Panchayat")) {
            lbTypeId = "12";
            listOfDepartmentlist(lbTypeId, gradetype);
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Tahasil Office")) {
            lbTypeId = "13";
            listOfDepartmentlist(lbTypeId, gradetype);
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else {
            lbTypeId = "14";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        }


    }

    /**
     * Uses the same name-to-code mapping as findlocalbodytye but loads nothing, for when the level
     * changes before a grade exists.
     */
    public void findlocalbodytye2(String lbTypeName) {

        if (lbTypeName.equals("Collector Office")) {
            lbTypeId = "9";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Zilla Parishad")) {
            lbTypeId = "10";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Panchayat Samiti")) {
            lbTypeId = "11";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Gram Panchayat")) {
            lbTypeId = "12";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else if (lbTypeName.equals("Tahasil Office")) {
            lbTypeId = "13";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        } else {
            lbTypeId = "14";
            new SharedValues(context).saveSharedPreference("lbTypeId", lbTypeId);

        }


    }


    @Override
    public void onClick(View v) {
        // The check depends on p, which is set by the category branch. The user type is saved
        // again just before SelectActivity starts.
        if (p == 2) {
            if (validate()) {
                Intent intent = new Intent(getApplicationContext(), SelectActivity.class);
                new SharedValues(context).saveSharedPreference("userTypeId", userTypeId);
                new SharedValues(context).saveSharedPreference("userTypeName", userTypeName);
                startActivity(intent);
            }
        }else  if (validate2()) {
            Intent intent = new Intent(getApplicationContext(), SelectActivity.class);
            new SharedValues(context).saveSharedPreference("userTypeId", userTypeId);
            new SharedValues(context).saveSharedPreference("userTypeName", userTypeName);
            startActivity(intent);
        }
    }


    /**
     * Checks run in order, and only the first failure shows a toast. The department and
     * designation spinners have no prompt row, so a position below 0 happens only when their list
     * is empty, since an empty Spinner reports INVALID_POSITION (-1). The result is also left in
     * status.
     */
    public boolean validate() {
        if (category.getSelectedItemPosition() == 0) {
            Toast.makeText(context, "Please select category", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (localbodytype.getSelectedItemPosition() == 0) {
            Toast.makeText(context, "Please select Office Level", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (grade.getSelectedItemPosition() == 0) {
            Toast.makeText(context, "Please select Grade", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (department.getSelectedItemPosition() < 0) {
            Toast.makeText(context, "Please Select Department", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (designation.getSelectedItemPosition() < 0) {
            Toast.makeText(context, "Please Select Designation", Toast.LENGTH_SHORT).show();
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Accepts any category and level that are not the prompt. A level at position 0 is accepted
     * only for "Public/Citizen", because that path never shows the level spinner.
     */
    public boolean validate2() {
        if (category.getSelectedItemPosition() == 0) {
            Toast.makeText(context, "Please select category", Toast.LENGTH_SHORT).show();
            status = false;
        } else if (localbodytype.getSelectedItemPosition() == 0) {
             if((category.getSelectedItem().toString()).equals("Public/Citizen"))
             {
                 status=true;
             }else {
                 Toast.makeText(context, "Please select Office Level", Toast.LENGTH_SHORT).show();
                 status = false;
             }
        }  else {
            status = true;
        }
        return status;
    }

    /**
     * Loads departments for a level code and grade, removes duplicates with a LinkedHashSet that
     * keeps first-seen order (for example, [X, Y, X] becomes [X, Y]), and sets them on the
     * department spinner. An empty result gives an empty spinner, which validate then rejects.
     */
    public void listOfDepartmentlist(String lbtype, String Grade) {
        try {
            list1.clear();
            // list1 is replaced by the returned list, so the clear above affects only the previous
            // list.
            list1 = elecionMasterAdepter.listofDepartment(lbtype, Grade);
            if (list1.size() > 0) {
                item = new ArrayList<String>(new LinkedHashSet<String>(list1));
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter1.notifyDataSetChanged();
                department.setAdapter(adapter1);
            } else {
                List<String> item = new ArrayList<String>(new LinkedHashSet<String>(list1));
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                adapter1.notifyDataSetChanged();
                department.setAdapter(adapter1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDepartmentid(String deptName, String lbTypeId, String gradetype) {
        return elecionMasterAdepter.getDepartmentCode(deptName, lbTypeId, gradetype);
    }

    /**
     * Loads designations for the given department code, level and grade, de-duplicated in
     * first-seen order, into the designation spinner. An empty result leaves that spinner empty.
     */
    public void listOfDeginationlist(String deptId, String lbTypeId, String gradetype) {
        try {
            list2.clear();
            list2 = elecionMasterAdepter.listofDegination(deptId, lbTypeId, gradetype);
            if (list2.size() > 0) {
                item = new ArrayList<String>(new LinkedHashSet<String>(list2));
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                designation.setAdapter(adapter1);
            } else {
                item = new ArrayList<String>(new LinkedHashSet<String>(list2));
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, item);
                designation.setAdapter(adapter1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDeginationid(String desigName, String lbType) {
        return elecionMasterAdepter.getDeginationId(desigName, lbType);
    }


}
