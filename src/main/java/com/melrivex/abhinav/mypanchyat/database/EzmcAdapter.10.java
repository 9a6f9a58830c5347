package com.melrivex.abhinav.mypanchyat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Each public method opens the database, runs one statement and closes it again, so callers do not
 * hold the connection between calls.
 */
public class EzmcAdapter extends BaseColumn {

    private Context context;

    private SQLiteDatabase db;

    /**
     * TABLE_CREATE_MLA is built from this name once, when the class initializes. Reassigning the
     * name later changes which table the queries use, but not which table onCreate creates.
     */
    public static String TABLE_NAME_MLATABLE = "MlaDetails";


    /**
     * mlaType is declared as text, but the photo queries compare it with the number 1. See the
     * note in isMlaPhotoAvailable.
     */
    private static final String TABLE_CREATE_MLA =
                "create table if not exists " + TABLE_NAME_MLATABLE + "(" +
                        "id integer primary key autoincrement, " +
                        "heading text, " +
                        "details text, " +
                        " imgString text, " +
                        " mlaType text, " +
                        " mobNo text, " +
                        " serverId text, " +
                        " recordType text, " +
                        " status text );";

    public long updateNews(NotificationTable notificationTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ContentValues contentValues = new ContentValues();

        contentValues.put("topic", notificationTable.getTopic());
        contentValues.put("department", notificationTable.getDept());
        contentValues.put("title", notificationTable.getTitle());
        contentValues.put("lastDate", notificationTable.getLastDate());
        contentValues.put("radioBtn", notificationTable.getRadioBtn());
        contentValues.put("details", notificationTable.getDetails());
        // Every successful update writes status and recordType back to "0", whatever values they
        // held before.
        contentValues.put("status", "0");
        contentValues.put("recordType", "0");

        // The return value is the number of rows changed. It is 0 when no row has this id, and the
        // method does not insert one in that case.
        long status = db.update("notifications", contentValues, " id = ? "
                , new String[]{ notificationTable.getId() });

        close();

        return status;

    }

    public long updateCouncilInfo(CouncilInfoTable councilInfoTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ContentValues contentValues = new ContentValues();

        // The bean's details and imageString are stored in the columns councilDetails and image.
        // getAllCouncilInfo reads them back from the same names.
        contentValues.put("councilDetails", councilInfoTable.getDetails());
        contentValues.put("image", councilInfoTable.getImageString());
        contentValues.put("department", councilInfoTable.getDepartment());
        contentValues.put("status", "0");
        contentValues.put("recordType", "0");

        long status = db.update("council_info", contentValues, " id = ? "
                , new String[]{ councilInfoTable.getId() });

        close();

        return status;

    }

    public ArrayList<EmployeeTable> getAllEmp() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        ArrayList<EmployeeTable> empTableArrayList = new ArrayList<>();

        String query = " select * from employeeofcouncils";

        Cursor cursor = db.rawQuery(query,null);

        // This check is needed because the do-while reads a row before calling moveToNext. On an
        // empty cursor, getString would fail at the first read, so the list must stay empty
        // instead.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                EmployeeTable employeeTable = new EmployeeTable();

                // getColumnIndex returns -1 for a name the query did not return, and getString(-1)
                // throws. These names must match the employeeofcouncils columns created in
                // onCreate.
                employeeTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
                employeeTable.setEmpname(cursor.getString(cursor.getColumnIndex("name")));
                employeeTable.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
                employeeTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
                employeeTable.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
                employeeTable.setRefMno(cursor.getString(cursor.getColumnIndex("refmobno")));
                employeeTable.setDesg(cursor.getString(cursor.getColumnIndex("designation")));
                employeeTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));

                empTableArrayList.add(employeeTable);

            }while (cursor.moveToNext());

        }

        close();

        return empTableArrayList;

    }

    public ArrayList<NotificationTable> getAllNews(String topic) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<NotificationTable> notificationTablesList = new ArrayList<>();

        try {

            String query;
            String[] args = null;

            // Only the exact lowercase "facilities" is mapped to the stored value 'Facilities'.
            // SQLite's default text comparison is case-sensitive, so any other topic must match
            // the stored spelling exactly. A null topic throws here, inside the try, and the
            // method returns an empty list.
            if(topic.equals("facilities")) {
                query = " select * from notifications where topic = 'Facilities' ";
            } else {
                query = " select * from notifications where topic = ?";
                args = new String[]{ topic };
            }

            Cursor cursor = db.rawQuery(query, args);

            if(cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    NotificationTable notificationTable = new NotificationTable();

                    notificationTable.setId(cursor.getString(cursor.getColumnIndex("id")));
                    notificationTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
                    notificationTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
                    notificationTable.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    notificationTable.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
                    notificationTable.setRadioBtn(cursor.getString(cursor.getColumnIndex("radioBtn")));
                    notificationTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
                    notificationTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));

                    notificationTablesList.add(notificationTable);

                }while (cursor.moveToNext());

            }

            close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return notificationTablesList;

    }

    public ArrayList<ScheduleTable> getAllScheduleList(String typeOfSchedule) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<ScheduleTable> scheduleTableArrayList = new ArrayList<>();

        try {

            String query;

            // The query has no WHERE clause, so every schedule row is returned. Each row's own
            // typeOfSchedule is copied into its bean.
            query = " select * from schedule_table";

            Cursor cursor = db.rawQuery(query,null);

            if(cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    ScheduleTable scheduleTable = new ScheduleTable();

                    scheduleTable.setId(cursor.getString(cursor.getColumnIndex("id")));
                    scheduleTable.setTypeOfSchedule(cursor.getString(cursor.getColumnIndex("typeOfSchedule")));
                    scheduleTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
                    scheduleTable.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    scheduleTable.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    scheduleTable.setDay(cursor.getString(cursor.getColumnIndex("day")));
                    scheduleTable.setArea(cursor.getString(cursor.getColumnIndex("area")));
                    scheduleTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
                    scheduleTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));

                    scheduleTableArrayList.add(scheduleTable);

                }while (cursor.moveToNext());

            }

            close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return scheduleTableArrayList;

    }

    public ArrayList<CouncilInfoTable> getAllCouncilInfo() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<CouncilInfoTable> councilInfoArrayList = new ArrayList<>();

        String query = " select * from council_info";

        Cursor cursor = db.rawQuery(query, null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                CouncilInfoTable councilInfoTable = new CouncilInfoTable();

                // council_info keeps its text in councilDetails and its picture in image.
                // updateCouncilInfo writes the same two columns.
                councilInfoTable.setId(cursor.getString(cursor.getColumnIndex("id")));
                councilInfoTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                councilInfoTable.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
                councilInfoTable.setImageString(cursor.getString(cursor.getColumnIndex("image")));
                councilInfoTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));

                councilInfoArrayList.add(councilInfoTable);

            } while (cursor.moveToNext());
        }

        close();

        return councilInfoArrayList;

    }

    /**
     * This returns the details column of the first row whose mlaType equals mType, or null when no
     * row matches. Without an ORDER BY, which of several matching rows comes first is not fixed.
     */
    public String IsLinkPresent(String mType) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String link = null;

        String query = " select details from " + TABLE_NAME_MLATABLE + " where mlaType = ? ";

        // String.valueOf turns a null mType into the text "null", so a null argument looks up rows
        // whose mlaType is that text.
        Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(mType) });

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            link = cursor.getString(cursor.getColumnIndex("details"));

        }

        close();



        return link;
    }

    public boolean isMlaPhotoAvailable() {
        boolean isAvailable = false;

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();

            close();
        }

        // mlaType is a TEXT column, so SQLite compares the literal 1 as the text '1'. Only rows
        // stored as exactly '1' match; '01' or ' 1' do not.
        String query = " select imgString from " + TABLE_NAME_MLATABLE + " where mlaType = 1";

        Cursor cursor = db.rawQuery(query, null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            // This is true when at least one matching row exists, even if that row's imgString is
            // NULL. getMlaPhoto can still return null after this returns true.
            isAvailable = true;

        }
        close();

        return isAvailable;
    }

    /**
     * This returns null both when no row has mlaType 1 and when the first such row has a NULL
     * imgString.
     */
    public String getMlaPhoto() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String imgString = null;

        String query = " select imgString from " + TABLE_NAME_MLATABLE + " Where mlaType = 1";

        Cursor cursor = db.rawQuery(query, null);

        // Only the first matching row is read. If several rows have mlaType 1, which one comes
        // first is not fixed without an ORDER BY.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            imgString = cursor.getString(cursor.getColumnIndex("imgString"));

        }

        close();

        return imgString;

    }


    /**
     * This is an inner, non-static class, so a DBHelper can only be built through an EzmcAdapter
     * instance.
     */
    public class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onCreate(SQLiteDatabase db) {
            // This printed text duplicates the statement executed on the next line. A schema
            // change to profile must be made in the execSQL string, and the printed copy will
            // drift unless it is changed too.
            System.out.println("create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );");
            db.execSQL("create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );");
            Log.i("ProfileTable Created : ", "DB Created :" + db.getPath());

            db.execSQL("create table if not exists Council_Table( id integer primary key autoincrement, council_id text, stateId text, districtId text, council_name text,  LbType text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Council table created ", "Table Create Success");

            db.execSQL("create table if not exists Departments( department_id integer primary key autoincrement ,  department_name text,  insertedBy text,  status text,  LbType text,  serverId text,  recordType text );");
            Log.i("Department table ", "created Successfully");

            // This is the only table here with TicketStatus and TicketRaiseDate. Its key column is
            // com_id, not id.
            db.execSQL("create table if not exists complaints(com_id integer primary key autoincrement , track_id integer,  complaint text,  mobNo text,  image text,  subject text,  department text,  likeCount text,  role text,  distId text,  villageId text,  officeLevel text,  council text,  complainantName text,  insertedBy text,  status text,  serverId text, TicketStatus text, TicketRaiseDate text,  recordType text )");
            Log.i("Complaint table ", "created Successfully");

            db.execSQL("create table if not exists enquiry(enq_id integer primary key autoincrement , track_id integer,  enquiry text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )");
            Log.i("Enquiry table ", "created Successfully");

            db.execSQL("create table if not exists suggestions(sugg_id integer primary key autoincrement , track_id integer,  suggestion text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )");
            Log.i("Suggestion table ", "created Successfully");

            db.execSQL("create table if not exists notifications (id integer primary key autoincrement,  newsId text,  topic text,  department text,  title text,  lastDate text,  details text,  radioBtn text,  mobileNo text,  council text,  state text,  district text,  distId text,  villageId text,  officeLevel text,  currentDate text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Notifications table ", "created Successfully");

            db.execSQL("create table if not exists employeeofcouncils (id integer primary key autoincrement,  empid text,  name text,  department text,  designation text,  mobileno text,  wardNo text,  refmobno text,  imageString text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Employee table ", "created Successfully");

            db.execSQL("create table if not exists schedule_table ( id integer primary key autoincrement,  typeOfSchedule text,  topic text,  date text,  time text,  day text,  area text,  details text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Schedule table ", "created Successfully");

            db.execSQL("create table if not exists memberOfCouncil( id integer primary key autoincrement,  samiti text,  mobileNo text,  name text,  designation text,  imageString text,  refMobNo text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Member table ", "created Successfully");

            db.execSQL("create table if not exists council_info( id integer primary key autoincrement,  council_id text,  distId text,  villageId text,  officeLevel text,  council_name text,  department text,  depaId text,  councilDetails text,  image text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Council table ", "created Successfully");

            db.execSQL("create table if not exists facilities (id integer primary key autoincrement,  facilityId text,  topic text,  department text,  title text,  lastDate text,  status text,  details text,  mobileNo text,  council text,  distId text,  villageId text,  officeLevel text,  state text,  district text,  insertedBy text,  currentDate text,  serverId text,  recordType text );");
            Log.i("facilities table ", "created Successfully");

            db.execSQL("create table if not exists councilor_work (id integer primary key autoincrement,  mobileNo text,  firstName text,  lastName text,  workHeading text,  workDetails text,  workImageString text,  wardNo text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Council Work table ", "created Successfully");

            // imeiNo is the only non-key column here declared as integer. All the others in this
            // table are text.
            db.execSQL("create table if not exists otp_verification(id integer primary key autoincrement,  appMobNo text,  imeiNo integer,  otp text,  userMobNo text,  roleId text,  isVerified text,  serverId text,  referenceMobNo text );");
            Log.i("OTP verify table ", "created Successfully");

            // The statements held in BaseColumn constants also run with every other create
            // statement, so a failure in one of them stops the tables that come after it.
            db.execSQL(TABLE_CREATE_ADDJUNIOR);
            Log.i("AddJunior table ", "created Successfully");


            db.execSQL("create table if not exists Role_Table(id integer primary key autoincrement,  OfficelevelId text,  OfficelevelName text,  UserTypeId text,  UserTypeName text,  deptId text,  deptName text,  desigId text,  desigName text,  ParentId text,  RoleName text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Role table ", "created Successfully");

            db.execSQL("create table if not exists TicketRemark( id integer primary key autoincrement,  TId text, Remark text,  RoleName text,  RoleID text,  InsertByMobileNumber text,  InsertByName text,  Date text , status text);");
            Log.i("Remark table ", "created Successfully");


            db.execSQL("create table if not exists TicketLogDetails(id integer primary key autoincrement, TokenId text, LogDetails text,  InsertDate text,  Logstatuscode text );");
            Log.i("LOg  table ", "created Successfully");

            db.execSQL(TABLE_CREATE_ADDSAMITIMEMBER);
            Log.i("Add Samiti table ", "created Successfully");

            db.execSQL(TABLE_CREATE_OFFICERTREEREPORT);
            Log.i("OfficerTreeReport table ", "created Successfully");

            db.execSQL(TABLE_CREATE_APPFEEDBACK);
            Log.i("AppFeedBack", "created Successfully : " + db.getPath());

            // This is the MLA table that IsLinkPresent, isMlaPhotoAvailable and getMlaPhoto query.
            // It is created last, so a failure in an earlier statement leaves it missing.
            db.execSQL(TABLE_CREATE_MLA);
            Log.i("MLA", "created Successfully : " + db.getPath());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Because onCreate only adds missing tables, a column added to an existing table's
            // create statement never reaches databases that already have that table.
            Log.i("Database upgraded", "");
            System.out.println("in upgrade-->>" + oldVersion + "oooo" + newVersion);
            // Tables are created with "if not exists", so existing ones are kept
            onCreate(db);
        }

    }

}
