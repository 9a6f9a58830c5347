/*
 * Home screen that reads the saved user profile from SharedValues and builds two interchangeable
 * launchers for the same screens: a column of buttons and a GridView fed by parallel label and
 * icon lists. onCreate fixes the order of setup: profile values load first, because the grid list,
 * role label, welcome text and drawer menu all branch on category, lbtype or desigName, and views
 * are looked up before anything writes to them. A floating action button toggles a dimmed overlay
 * with two choices that switch between the button layout and the grid. The navigation drawer's
 * entries are shown or hidden by designation and category, and picking one opens the matching
 * insert or report screen.
 */
package com.melrivex.abhinav.mypanchyat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.Adapters.CustomGrid;
import com.melrivex.abhinav.mypanchyat.Fragments.MainRaiseTicketActivity;
import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.ShowReport;
import com.melrivex.abhinav.mypanchyat.dynamicReport.activities.Utilitieslistviewactivity;
import com.melrivex.abhinav.mypanchyat.simple_java.SharedValues;

import java.util.ArrayList;

public class CouncilInDepth extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code passed to requestPermissions; the platform hands it back to
     * onRequestPermissionsResult so the answer can be matched to this request.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=123;
    private FloatingActionButton fabSettings;
    /**
     * True while the FAB overlay is open; only openSubMenusFab sets it and only closeSubMenusFab
     * clears it, and the FAB click listener reads it to pick which of the two to call.
     */
    private boolean fabExpanded = false;

    /**
     * Grid labels; index i pairs with imageId index i and with grid position i in the item click
     * listener, so all three must change together.
     */
    ArrayList <String> web;
    /**
     * Drawable ids for the grid, added in the same order as web.
     */
    ArrayList<Integer> imageId;
    /**
     * Profile values copied from SharedValues in getSharedPreferanchesValue, except lbname, which
     * setPackageName derives from lbtype.
     */
    String category,desigName,distId,fcmRegName,tlkId,villageId,distName,council,userName,
            villageName,desigId,lbtype,lbname,userMobNo;

    Context context;
    NavigationView navigationView;
    View navheader;
    TextView textView;

    private DrawerLayout drawer;
    private ActionBarDrawerToggle mDarwerToggle;

    private LinearLayout listview,allbuttonLinearLayout;

    /*used for gridview*/
    private LinearLayout gridview,myRootLayout;
    Button aboutCouncil,memberOfCouncil,facilities,notification_news,sanitation_schedules,employees,btnfeedback,membersWork, Report;
    TextView tv_version_id;
    GridView grid;

    TextView navName,navMobNo,roleName;
    ImageView navImage;

    ElecionMasterAdepter elecionMasterAdepter;
    EzmcAdapter adapter;
    Button aplSarkar;
    PackageInfo pInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_council_in_depth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Home Page");

        // Asked at startup; requestPermissions does not wait for the user's answer, so the rest of
        // onCreate runs whether or not it is granted.
        getPermissions();
        // context must be set here, before getSharedPreferanchesValue builds SharedValues from it.
        context = this;
        elecionMasterAdepter = new ElecionMasterAdepter(context);
        // Must run before addItemToList, setPackageName, setMarqueText and hideNavigationItem, all
        // of which read category, lbtype or desigName.
        getSharedPreferanchesValue();

        // Fills web and imageId, which fabButtonSetting hands to the grid adapter next, so these
        // two calls cannot be swapped.
        addItemToList();
        fabButtonSetting();
        // Looks up tv_version_id, textView, roleName, navigationView and the buttons; every call
        // below that sets text or listeners depends on it.
        getAllViews();

        setPackageName();
        setMarqueText();

        // Only this category gets the extra Report button made visible; grid position 10 applies
        // the same category check before opening the report.
        if(category.equals("Officer/Staff")){
            Report=(Button) findViewById(R.id.Report);
            Report.setVisibility(View.VISIBLE);

            Report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(),ShowReport.class));
                }
            });

        }

        /*Navigation Drawer*/

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the action bar home button to the drawer; syncState sets the indicator
        // to match the drawer's current state, and onOptionsItemSelected forwards taps to it.
        mDarwerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        mDarwerToggle.syncState();
        drawer.setDrawerListener(mDarwerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView.setNavigationItemSelectedListener(this);
        // The drawer header is its first header view; name and mobile number come from the values
        // loaded earlier.
        navheader = navigationView.getHeaderView(0);

        navName=(TextView) navheader.findViewById(R.id.name);
        navMobNo = (TextView) navheader.findViewById(R.id.mobNo);
        navImage = (ImageView)navheader.findViewById(R.id.img_profile);

       // userName is first and last name joined by a space, while the welcome text uses only the
       // first name.
       navName.setText(userName);
       navMobNo.setText(userMobNo);

       // Needs navigationView, desigName and category, so it runs after both getAllViews and
       // getSharedPreferanchesValue.
       hideNavigationItem();
        /*End of Navigation Drawer*/

        notification_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,NewsNotifications.class);
                startActivity(intent);
            }
        });

        // Like the other buttons wired here, this opens the same screen as its matching cell in
        // the grid, so both layouts lead to the same places.
        employees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,EmployeesAndStaff.class);
                startActivity(intent);
            }
        });

        sanitation_schedules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,SchedulesOfCouncil.class);
                startActivity(intent);
            }
        });

        memberOfCouncil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,MembersOfCouncil.class);
                startActivity(intent);
            }
        });

        facilities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,Facilities.class);
                startActivity(intent);
            }
        });

        aboutCouncil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this,AboutCouncil.class);
                startActivity(intent);
            }
        });

        btnfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouncilInDepth.this, ComplaintsSuggestion.class);
                startActivity(intent);
            }
        });

        membersWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DisplayMemberWork.class));

            }
        });
        aplSarkar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouncilInDepth.this, MainRaiseTicketActivity.class));

            }
        });

    }

    /**
     * Turns the local body type code into the suffix shown in roleName: "10" gives ZP, "11" PS,
     * "12" GP, and any other code leaves lbname as it was. Then reads versionName from the app's
     * own PackageInfo for the version label.
     */
    private void setPackageName() {
        if (lbtype.equals("10")){
            lbname="ZP";
        }else if(lbtype.equals("11")){
            lbname="PS";
        }else if(lbtype.equals("12")) {
            lbname="GP";
        }

        try {
            // Flag 0 asks for no optional PackageInfo fields; versionName is filled without any
            // flag.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version_id.setText("Version:"+pInfo.versionName);
    }

    /**
     * Picks the welcome line by the same lbtype codes: "11" names the council, "12" the village,
     * "10" the district. The "11" check stands apart from the other two, but one code cannot equal
     * two values, so at most one text is set.
     */
    private void setMarqueText() {

       if(lbtype.equals("11")) {
           textView.setText("Dear  " + fcmRegName + " , " + council + " Panchayat-Samiti welcomes you...!!");
       }
       if(lbtype.equals("12")) {
           textView.setText("Dear  " + fcmRegName + " , " + villageName +" Gram-Panchayat welcomes you...!!");
       }else if(lbtype.equals("10")){
           textView.setText("Dear  " + fcmRegName + " , " + distName +" Zilla-Parishad welcomes you...!!");
       }

        // A TextView set to marquee ellipsizing scrolls only while it is selected, so this starts
        // the scrolling.
        textView.setSelected(true);
        roleName.setTextColor(getResources().getColor(R.color.Color_43));

        // Example: category "Officer/Staff" with lbtype "11" shows "Officer/Staff(PS)".
        roleName.setText(category+"("+lbname+")");
    }

    /**
     * Binds the views used later in onCreate; the grid, the FAB and the two option layouts are
     * bound separately in fabButtonSetting.
     */
    private void getAllViews() {
        /*Navigation Drawer*/
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        /*End of Navigation Drawer*/

        allbuttonLinearLayout=(LinearLayout)findViewById(R.id.layout_allButtons);

        aboutCouncil=(Button)findViewById(R.id.aboutCouncil);
        memberOfCouncil=(Button)findViewById(R.id.memberOfCouncil);
        notification_news=(Button)findViewById(R.id.notification_News);
        facilities=(Button)findViewById(R.id.facilities);
        sanitation_schedules=(Button)findViewById(R.id.sanitation);
        employees=(Button)findViewById(R.id.emp_staff);
        membersWork=(Button)findViewById(R.id.membersWork);
        btnfeedback=(Button)findViewById(R.id.complainsAndFeedBack);
        aplSarkar=(Button)findViewById(R.id.aplSarkar);
        roleName=(TextView)findViewById(R.id.roleName);
        tv_version_id=(TextView)findViewById(R.id.tv_version_id);
        textView = (TextView) findViewById(R.id.text1);
    }

    /**
     * Each value comes from a fresh SharedValues instance built on either the activity or the
     * application context; fcmRegName keeps only the first name for the welcome text.
     */
    private void getSharedPreferanchesValue() {

        category = new SharedValues(context).loadSharedPreferences_Category();
        userName = new SharedValues(context).loadSharedPreferences_name()+" "+new SharedValues(context).loadSharedPreferences_last_name();
        userMobNo = new SharedValues(context).loadSharedPreference_mobNo();

        desigName = new SharedValues(context).loadSharedPreferences_DesigName();
        desigId= new SharedValues(getApplicationContext()).loadSharedPreferences_DesigId();
        fcmRegName = new SharedValues(this).loadSharedPreferences_name();

        distId = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId();
        distName = new SharedValues(getApplicationContext()).loadSharedPreference_DistrictName();
        tlkId = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilId();
        council = new SharedValues(getApplicationContext()).loadSharedPreference_CouncilName();
        villageId = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageId();
        villageName = new SharedValues(getApplicationContext()).loadSharedPreferences_vilageName();
        lbtype = new SharedValues(getApplicationContext()).loadSharedPreferences_LocalBodyTypeId();

    }

    /**
     * Binds the grid and the FAB with its two option layouts and wires the switch between list
     * mode and grid mode. The adapter is built from web and imageId, so addItemToList must have
     * run first.
     */
    private void fabButtonSetting() {

        /*use for essential view*/

        myRootLayout = (LinearLayout) findViewById(R.id.myRootLayout);
        grid=(GridView)findViewById(R.id.grid);
        fabSettings = (FloatingActionButton) findViewById(R.id.fabSetting);

        gridview = (LinearLayout) findViewById(R.id.layoutGridView);
        listview = (LinearLayout) findViewById(R.id.layoutListView);

        CustomGrid adapter = new CustomGrid(this, web, imageId);
        grid.setAdapter(adapter);

        fabSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // fabExpanded decides the direction, so each tap flips the overlay between open
                // and closed.
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }

            }
        });

        // Grid mode: hides the button column with GONE, shows the grid, then closes the overlay
        // and restores full opacity.
        gridview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allbuttonLinearLayout.setVisibility(View.GONE);
                myRootLayout.setAlpha(1);
                grid.setVisibility(View.VISIBLE);
                listview.setVisibility(View.INVISIBLE);
                gridview.setVisibility(View.INVISIBLE);
                closeSubMenusFab();
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Positions follow the order of web in addItemToList: 0 About, 1 Facilities, 2
                // News, 3 Members, 4 Employees, 5 Member Work, 6 Sanitation, 7 Complaints, 8 the
                // utilities list, 9 MLA, 10 Reports.
                if (position == 0) {
                    Intent intent = new Intent(CouncilInDepth.this, AboutCouncil.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(CouncilInDepth.this, Facilities.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(CouncilInDepth.this, NewsNotifications.class);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(CouncilInDepth.this, MembersOfCouncil.class);
                    startActivity(intent);

                } else if (position == 4) {
                    Intent intent = new Intent(CouncilInDepth.this, EmployeesAndStaff.class);
                    startActivity(intent);

                } else if (position == 5) {
                    startActivity(new Intent(getApplicationContext(), DisplayMemberWork.class));

                } else if (position == 6) {
                    startActivity(new Intent(CouncilInDepth.this, SchedulesOfCouncil.class));

                } else if (position == 7) {
                    startActivity(new Intent(CouncilInDepth.this, ComplaintsSuggestion.class));
                } else if (position == 8) {
                    Intent intent = new Intent(CouncilInDepth.this, Utilitieslistviewactivity.class);
                    startActivity(intent);
                } else if (position == 9) {
                    Intent intent = new Intent(CouncilInDepth.this, MlaActivity.class);
                    startActivity(intent);
                }else if (position == 10) {
                    // Position 10 exists only for users who are not Public/Citizen; of those, only
                    // Officer/Staff may open the report, and any other category gets a toast
                    // instead.
                    if (category.equals("Officer/Staff")) {
                        startActivity(new Intent(CouncilInDepth.this, ShowReport.class));
                    } else {
                        Toast.makeText(CouncilInDepth.this, "Sorry you don't have authority...", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


        // List mode: the reverse of grid mode, showing the button column and taking the grid out
        // of the layout with GONE.
        listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allbuttonLinearLayout.setVisibility(View.VISIBLE);
                myRootLayout.setAlpha(1);
                grid.setVisibility(View.GONE);
                listview.setVisibility(View.INVISIBLE);
                gridview.setVisibility(View.INVISIBLE);
                closeSubMenusFab();

            }
        });

    }

    /**
     * Restores full opacity and hides both option layouts; INVISIBLE keeps their space in the
     * layout. Also puts the FAB icon back and clears fabExpanded.
     */
    private void closeSubMenusFab() {
        myRootLayout.setAlpha(1);
        gridview.setVisibility(View.INVISIBLE);
        listview.setVisibility(View.INVISIBLE);
        fabSettings.setImageResource(R.drawable.add_cmplnt_img);
        fabExpanded = false;
    }

    //Opens FAB submenus
    private void openSubMenusFab() {
        // Dims the rest of the screen to 0.4 alpha while the two option layouts are shown.
        myRootLayout.setAlpha((float) .4);
        gridview.setVisibility(View.VISIBLE);
        listview.setVisibility(View.VISIBLE);
        fabSettings.setImageResource(R.drawable.add_red);
        fabExpanded = true;
    }

    @Override

    public void onBackPressed() {
        // super.onBackPressed finishes this activity; MainActivity is then started with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing MainActivity in
        // the task, plus an EXIT extra set to true for it to read.
        super.onBackPressed();
        Intent a = new Intent(getApplicationContext(), MainActivity.class);
        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.putExtra("EXIT", true);
        startActivity(a);
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch is a separate if, but the item ids are distinct, so at most one screen opens
        // per selection.
        int id = item.getItemId();

        if (id == R.id.insertSchedule){
            Intent i=new Intent(getBaseContext(),InsertSchedules.class);
            startActivity(i);
        }

        if (id == R.id.insertEmployee){
            Intent i=new Intent(getBaseContext(),InsertEmployee.class);
            startActivity(i);
        }

        if (id == R.id.insertNews){
            Intent i=new Intent(getBaseContext(),InsertNews.class);
            startActivity(i);
        }

        if (id == R.id.insertFacility){
            Intent i=new Intent(getBaseContext(),InsertFacilities.class);
            startActivity(i);
        }

        if (id == R.id.insertSamiti){
            Intent i=new Intent(getBaseContext(),InsertMember.class);
            startActivity(i);
        }

        if (id == R.id.insertCouncilInfo){
            Intent i=new Intent(getBaseContext(),InsertCouncilInfo.class);
            startActivity(i);
        }

        if (id == R.id.myWork){
            Intent i=new Intent(getBaseContext(),InsertMemberWork.class);
            startActivity(i);
        }

        // This entry and the three after it also finish this activity, so it does not stay on the
        // back stack beneath them; the earlier insert screens leave it in place.
        if (id == R.id.addJunior){
            Intent i=new Intent(getBaseContext(), AddJunior.class);
            startActivity(i);
            finish();
        }
        if (item.getItemId() == R.id.treeReport) {
            Intent i = new Intent(getBaseContext(), TreeReport.class);
            startActivity(i);
            finish();
        }

        if (item.getItemId() == R.id.feedBack) {
            Intent i = new Intent(getBaseContext(), AppFeedBackActivity.class);
            startActivity(i);
            finish();
        }
        if (item.getItemId() == R.id.panchayatDetails) {
            Intent i = new Intent(getBaseContext(), PanchayatDetails.class);
            startActivity(i);
            finish();
        }

        // The drawer closes after any selection, including ids with no branch, and returning true
        // marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle a tap on the home button first; other items fall through
        // to the default handling.
        if (mDarwerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The rules apply in order, so later category blocks override earlier designation checks.
     * Example: a Gramsevak whose category is Public/Citizen gets insertSamiti shown by the
     * designation check and then hidden again in the Public/Citizen block. Items no rule touches
     * keep the visibility given by the menu resource.
     */
    private void hideNavigationItem(){

        Menu nav_Menu = navigationView.getMenu();

        // Of all designations, only Gramsevak keeps insertSchedule and insertNews past this check.
        if(!desigName.equals("Gramsevak")) {
            nav_Menu.findItem(R.id.insertSchedule).setVisible(false);
            nav_Menu.findItem(R.id.insertNews).setVisible(false);
        }

        if(desigName.equals("Gramsevak") || desigName.equals("CEO") || desigName.equals("Block Devlopment Officer")) {
           nav_Menu.findItem(R.id.insertSamiti).setVisible(true);
        }

        if (category.equals("Public/Citizen")) {

            nav_Menu.findItem(R.id.insertSchedule).setVisible(false);
            nav_Menu.findItem(R.id.insertNews).setVisible(false);
            nav_Menu.findItem(R.id.insertFacility).setVisible(false);
            nav_Menu.findItem(R.id.insertSamiti).setVisible(false);
            nav_Menu.findItem(R.id.insertEmployee).setVisible(false);
            nav_Menu.findItem(R.id.insertCouncilInfo).setVisible(false);
            nav_Menu.findItem(R.id.myWork).setVisible(false);
            nav_Menu.findItem(R.id.addJunior).setVisible(false);
            nav_Menu.findItem(R.id.treeReport).setVisible(false);
        }
        // Members get the council info, facilities and own-work entries, while the other insert
        // screens, add-junior and the tree report are hidden.
        if (category.equals("ZP/PS/GP Member")) {
            nav_Menu.findItem(R.id.insertCouncilInfo).setVisible(true);
            nav_Menu.findItem(R.id.insertFacility).setVisible(true);
            nav_Menu.findItem(R.id.addJunior).setVisible(false);
            nav_Menu.findItem(R.id.myWork).setVisible(true);
            nav_Menu.findItem(R.id.insertNews).setVisible(false);
            nav_Menu.findItem(R.id.insertSchedule).setVisible(false);
            nav_Menu.findItem(R.id.insertSamiti).setVisible(false);
            nav_Menu.findItem(R.id.insertEmployee).setVisible(false);
            nav_Menu.findItem(R.id.treeReport).setVisible(false);
        }
        // Officer/Staff users lose only the myWork entry; everything else stays as the earlier
        // checks left it.
        if(category.equals("Officer/Staff")) {
            nav_Menu.findItem(R.id.myWork).setVisible(false);
        }
    }

    /**
     * requestPermissions and shouldShowRequestPermissionRationale on Activity exist only from API
     * 23, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private void getPermissions() {
        try {
            // A request is made only while the permission is not granted, so once it has been
            // granted, later launches show no prompt.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        }
        catch (Exception ex)
        {
            // Any failure is printed and otherwise ignored, and onCreate carries on.
            ex.printStackTrace();
        }
    }

    /**
     * Builds the parallel label and icon lists for the grid. Both get ten fixed entries, plus an
     * eleventh Reports entry for every category except Public/Citizen, so the two lengths always
     * match and CustomGrid can index them together.
     */
    private void addItemToList() {
        web = new ArrayList<String>();
        imageId = new ArrayList<Integer>();
        web.add("About Panchayat\n");
        web.add("Facilities\n");
        web.add("News And Notifications");
        web.add("Member Of ZP/PS/GP");
        web.add("Employee/Staff\n");
        web.add("Member Work\n");
        web.add("Sanitation And Water Supply");
        web.add("Complaints And Feedback");
        web.add("Aaple Sarkar\n");
        web.add("MLA\n");

        if (!category.equals("Public/Citizen")) {
            web.add("Reports\n");
        }
        imageId.add(R.drawable.about_panchayat);
        imageId.add(R.drawable.facilities);
        imageId.add(R.drawable.new_notification);
        imageId.add(R.drawable.member_of_panchaayt);
        imageId.add(R.drawable.employee_staff);
        imageId.add(R.drawable.memberwork);
        imageId.add(R.drawable.sanitation);
        imageId.add(R.drawable.complaints_feedback);
        imageId.add(R.drawable.aaple_sarkar);
        imageId.add(R.drawable.mla);

        if (!category.equals("Public/Citizen")) {
            imageId.add(R.drawable.report);
        }
    }

}
