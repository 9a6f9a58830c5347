/*
 * Stores the app's local data in one SQLite database file, opened through the inner DBHelper, and
 * offers insert, update, lookup and count helpers for profile, council, department, complaint,
 * enquiry, suggestion, notification, schedule, member, employee, junior, samiti, feedback,
 * officer-tree and MLA tables. Most methods first call open(), which fetches the writable database
 * into the shared db field; some, such as getAllCouncil, getSchedule, getNews() and
 * getLastServerIdOfMemberWork, use db without opening it, so an earlier call must have opened it.
 * Rows carry a status column that pending-upload queries read as 0 and the after-response updates
 * set to 1, and a recordType column that the download paths set to 1. Downloaded rows are merged
 * by serverId: an existing row with that id is updated, otherwise a new row is inserted. Methods
 * that return a Cursor leave closing it to the caller, while close() shuts the helper and several
 * readers call it before returning.
 */
package com.melrivex.abhinav.mypanchyat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.activities.UserProfile;
import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.beans.AddSamitiMemberBeans;
import com.melrivex.abhinav.mypanchyat.beans.AppFeedbackBeen;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.CouncilDataModel;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.DepartmentsTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.EnquiryTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.OtpTable;
import com.melrivex.abhinav.mypanchyat.beans.RoleTableBeans;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;
import com.melrivex.abhinav.mypanchyat.beans.TicketLogBean;
import com.melrivex.abhinav.mypanchyat.beans.TreeReportBeans;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the app's local SQLite database: table definitions plus query
 * and insert helpers for tickets, complaints, suggestions, enquiries and
 * notifications.
 */
public class EzmcAdapter extends BaseColumn {
    private Context context;
    /**
     * File name handed to the helper. SQLiteOpenHelper creates this file in the app's private
     * database directory on the first open and reuses it afterwards, so a different name would
     * start from an empty database and leave the old file where it is.
     */
    private static final String DATABASE_NAME = "ezmc.db";
    /**
     * Schema version passed to DBHelper. When it is higher than the version recorded in the
     * existing file, SQLiteOpenHelper calls onUpgrade on the next open, which here reruns onCreate
     * so that any table missing from the file is added. Because every create statement uses "if
     * not exists", that path does not alter the columns of a table that already exists.
     */
    private int DATABAE_VERSION = 74;
    /**
     * Shared handle to the writable database, assigned by open() and read by every query and write
     * below. It is null until the first open(), and after close() it still points at the closed
     * database object, so a method that does not call open() itself depends on an earlier call
     * having reopened it.
     */
    private SQLiteDatabase db;
    /**
     * Owns the connection: getWritableDatabase on it creates the file, runs onCreate or onUpgrade
     * when needed and returns the open database, and the adapter's close() closes it. Each adapter
     * builds its own helper, so two adapters hold separate helpers over the same file.
     */
    private DBHelper helper;
    /**
     * Table names for the numbered tables. Each matches the name in the create statements below;
     * some methods use these constants while many others repeat the literal table name in their
     * SQL, so renaming a table means changing both the constant and every literal.
     */
    public static final String TABLE_NAME_1 = "profile";
    public static final String TABLE_NAME_2 = "Council_Table";
    public static final String TABLE_NAME_3 = "Departments";
    public static final String TABLE_NAME_4 = "complaints";
    public static final String TABLE_NAME_5 = "enquiry";
    public static final String TABLE_NAME_6 = "suggestions";
    public static final String TABLE_NAME_7 = "notifications";
    public static final String TABLE_NAME_8 = "employeeofcouncils";
    public static final String TABLE_NAME_9 = "schedule_table";
    public static final String TABLE_NAME_10 = "memberOfCouncil";
    public static final String TABLE_NAME_11 = "council_info";
    public static final String TABLE_NAME_12 = "facilities";
    public static final String TABLE_NAME_13 = "councilor_work";
    public static final String TABLE_NAME_14 = "otp_verification";
    public static final String TABLE_NAME_15 = "Role_Table";
    public static final String TABLE_NAME_16 = "TicketRemark";
    public static final String TABLE_NAME_17 = "TicketLogDetails";
    /**
     * These five names are non-final statics. The create-statement constants further down copy
     * their values once, when the class is initialised, while the queries read them each time they
     * run.
     */
    public static String TABLE_NAME_ADDJUNIOR = "AddJunior";
    public static String TABLE_NAME_ADDSAMITIMEMBER = "AddSamitiMember";
    public static String TABLE_NAME_OFFICERTREEREPORT = "OfficerTreeReport";
    public static String TABLE_NAME_APPFEEDBACK = "APPFEEDBACK";
    public static String TABLE_NAME_MLATABLE = "MlaDetails";

    /**
     * Only builds the helper; no file is opened or created until a method calls open(). The
     * context argument is passed straight to the helper and is not stored in the context field.
     */
    public EzmcAdapter(Context mContext) {
        Log.i("ezmcAdapter", "Database created");
        helper = new DBHelper(mContext, DATABASE_NAME, null, DATABAE_VERSION);
    }

    /**
     * Writes one TicketLogDetails row per bean and returns the row id of the last insert, or 0 for
     * an empty list; SQLiteDatabase.insert reports a failed insert as -1, so -1 means the final
     * row failed. For three beans stored as rows 7, 8 and 9 the result is 9. A null list throws
     * NullPointerException at the loop.
     */
    public long insertticketLogs(ArrayList<TicketLogBean> ticketLogBeanArrayList) {

        long i = 0;
        try {
            // open() catches its own exceptions, so this catch block receives nothing; if opening
            // fails, db keeps whatever handle it already held.
            open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // One ContentValues serves the whole loop. Every pass overwrites the same keys before
        // inserting, so no value carries over from one bean into the next row.
        ContentValues contentValues = new ContentValues();
        for (TicketLogBean tt : ticketLogBeanArrayList) {
            contentValues.put("TokenId", tt.getTicketId());
            contentValues.put("LogDetails", tt.getRemark());
            contentValues.put("InsertDate", tt.getCreatedDate());
            contentValues.put("TokenId", tt.getTicketId());
            i = db.insert(TABLE_NAME_17, null, contentValues);
        }
        return i;
    }

    /**
     * Queues a remark against a ticket: the complaint bean's serverId goes into TId, alongside the
     * author's role name, role id, mobile number, name and the bean's status.
     * UploadTicketRemarkList later collects rows whose status is 0, so writing a bean with status
     * 0 leaves the remark waiting for upload. Returns the new row id, or -1 when SQLite rejects
     * the insert.
     */
    public long insertTicketRemark(ComplaintsTable ticketTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("TId", ticketTable.getServerid());
        contentValues.put("Remark", ticketTable.getRemarks());
        contentValues.put("RoleName", ticketTable.getRole());
        contentValues.put("RoleID", ticketTable.getRoleid());
        contentValues.put("InsertByMobileNumber", ticketTable.getMobNo());
        contentValues.put("Date", ticketTable.getSysdate());
        contentValues.put("Status", ticketTable.getStatus());
        contentValues.put("InsertByName", ticketTable.getName());
        long i = db.insert(TABLE_NAME_16, null, contentValues);
        return i;
    }

    /**
     * Returns a live cursor over every log row for the token, positioned before the first row; the
     * caller must move it and close it. The query has no ORDER BY, so rows come back in whatever
     * order SQLite scans them.
     */
    public Cursor getTicketLog(String tokenId) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // String.valueOf on a null token yields the text "null", which is then bound and compared
        // literally, so a null argument matches no real token instead of failing at bind time.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME_17 + " where TokenId = ?", new String[]{String.valueOf(tokenId)});
        return cursor;
    }

    /**
     * Collects the remarks still waiting for upload, those whose status is 0, as ComplaintsTable
     * beans carrying only the ticket id, the author's mobile number and the remark text; other
     * bean fields are left unset. The status column has TEXT affinity, so SQLite compares it with
     * the literal 0 as the text '0' and rows written with "0" match. An empty table gives an empty
     * list.
     */
    public ArrayList<ComplaintsTable> UploadTicketRemarkList() {
        ArrayList<ComplaintsTable> masterlist = new ArrayList<ComplaintsTable>();
        try {
            open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String query = "select * from " + TABLE_NAME_16 + " where status=0";
        Cursor cursor = db.rawQuery(query, null);
        // getCount() above 0 guarantees moveToFirst succeeds, and the do-while then visits each
        // row once before moveToNext returns false.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ComplaintsTable complaintsTable=new ComplaintsTable();
                    complaintsTable.setTicketId(cursor.getString(cursor.getColumnIndex("TId")));
                    complaintsTable.setMobileNo(cursor.getString(cursor.getColumnIndex("InsertByMobileNumber")));
                    complaintsTable.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
                    masterlist.add(complaintsTable);
                } while (cursor.moveToNext());
            }

        }
        cursor.close();
        return masterlist;
    }


    /**
     * Marks every remark row of one ticket as uploaded by setting status to "1", matching TId
     * against the bean's ticket id, which UploadTicketRemarkList fills from TId. Returns how many
     * rows changed; 0 means no remark was stored for that ticket. Several remarks on the same
     * ticket are all marked by one call.
     */
    public long updateTicketRemark(ComplaintsTable ticketTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", "1");
        long rowCount = db.update(TABLE_NAME_16, contentValues, "TId" + " = ?", new String[]{String.valueOf(ticketTable.getTicketId())});
        return rowCount;
    }

    /**
     * Returns the department names stored locally, one bean per row, with only the name field set.
     * The result is empty when the table has no rows.
     */
    public ArrayList<DepartmentsTable> getDept() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<DepartmentsTable> depts = new ArrayList<>();

        // No ORDER BY, so the list follows SQLite's scan order of Departments rather than
        // alphabetical order.
        String query = "select * from " + TABLE_NAME_3;
        Cursor mCursor = db.rawQuery(query, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {
                    DepartmentsTable departmentsTable = new DepartmentsTable();
                    departmentsTable.setDepartmentName(mCursor.getString(mCursor.getColumnIndex("department_name")));
                    depts.add(departmentsTable);

                } while (mCursor.moveToNext());

            }
            mCursor.close();
        }
        return depts;
    }

    /**
     * Returns the complaints whose TicketStatus equals the argument, each as a bean with subject,
     * complaint text, department, image, serverId, ticket status and raise date; other fields stay
     * unset. The status is compared as text, so "2" and "02" are different values. No match gives
     * an empty list.
     */
    public ArrayList<ComplaintsTable> getstatuswiseticketinfo(String Tickestatus) {
        ArrayList<ComplaintsTable> complaintsArrayList = new ArrayList<>();
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The parameter is bound as text against a TEXT column, so the comparison is an exact,
        // case-sensitive string match.
        String query = " select * from " + TABLE_NAME_4 + " where  TicketStatus=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Tickestatus)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ComplaintsTable complaintsTable = new ComplaintsTable();
                    complaintsTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
                    complaintsTable.setComplaint(cursor.getString(cursor.getColumnIndex("complaint")));
                    complaintsTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                    complaintsTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
                    complaintsTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
                    complaintsTable.setTicketstatus(cursor.getString(cursor.getColumnIndex("TicketStatus")));
                    complaintsTable.setTicketraiseddate(cursor.getString(cursor.getColumnIndex("TicketRaiseDate")));
                    complaintsArrayList.add(complaintsTable);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return complaintsArrayList;
    }

    /**
     * Counts complaints stored with this exact image string and subject; a result above 0 means
     * the pair is already present, and 0 means it is not. Both values are bound, so any content of
     * the image string is passed through as data. The catch names java.sql.SQLException, which
     * only open() declares; errors from rawQuery are Android runtime exceptions and reach the
     * caller.
     */
    public int isComplaintAlredayAdded(String img, String subject) {
        int i = 0;
        try {
            open();
            String query = " select * from " + TABLE_NAME_4 + " Where image = ? and subject = ? ";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(img), String.valueOf(subject)});
            if (cursor.getCount() > 0) {
                i = cursor.getCount();
            }
            cursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Counts suggestions whose subject matches exactly; 0 means none. Unlike the complaint check,
     * the image is not part of the match, so two suggestions with the same subject and different
     * images count as the same.
     */
    public int isSuggesionAlredayAdded(String subject) {
        int i = 0;
        try {
            open();
            String query = " select * from " + TABLE_NAME_6 + " Where subject = ? ";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(subject)});
            if (cursor.getCount() > 0) {
                i = cursor.getCount();
            }
            cursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Counts enquiries by exact subject, the same way as the suggestion check; the image is not
     * compared here, unlike isDataAvailable, which insertEnquiry uses.
     */
    public int isEnquiryAlredayAdded(String subject) {
        int i = 0;
        try {
            open();
            String query = " select * from " + TABLE_NAME_5 + " Where subject = ? ";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(subject)});
            if (cursor.getCount() > 0) {
                i = cursor.getCount();
            }
            cursor.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Returns every stored notification, in table scan order, with all the listed columns copied
     * into beans. The distId, villageId and officeLevel columns are not copied by this overload.
     */
    public ArrayList<NotificationTable> getNotifications() {

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<NotificationTable> notifications = new ArrayList<>();
        // The variable is reused, but a new bean is assigned on each pass, so every list entry is
        // a separate object.
        NotificationTable notificationTable;

        String query = "select * from " + TABLE_NAME_7;
        Cursor mCursor = db.rawQuery(query, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {

                    notificationTable = new NotificationTable();
                    notificationTable.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                    notificationTable.setnID(mCursor.getString(mCursor.getColumnIndex("newsId")));
                    notificationTable.setTopic(mCursor.getString(mCursor.getColumnIndex("topic")));
                    notificationTable.setDept(mCursor.getString(mCursor.getColumnIndex("department")));
                    notificationTable.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
                    notificationTable.setLastDate(mCursor.getString(mCursor.getColumnIndex("lastDate")));
                    notificationTable.setDetails(mCursor.getString(mCursor.getColumnIndex("details")));
                    notificationTable.setRadioBtn(mCursor.getString(mCursor.getColumnIndex("radioBtn")));
                    notificationTable.setMobileNo(mCursor.getString(mCursor.getColumnIndex("mobileNo")));
                    notificationTable.setCouncil(mCursor.getString(mCursor.getColumnIndex("council")));
                    notificationTable.setState(mCursor.getString(mCursor.getColumnIndex("state")));
                    notificationTable.setDistrict(mCursor.getString(mCursor.getColumnIndex("district")));
                    notificationTable.setCurrentDate(mCursor.getString(mCursor.getColumnIndex("currentDate")));
                    notificationTable.setStatus(mCursor.getString(mCursor.getColumnIndex("status")));
                    notificationTable.setServerId(mCursor.getString(mCursor.getColumnIndex("serverId")));
                    notificationTable.setRecordType(mCursor.getString(mCursor.getColumnIndex("recordType")));

                    notifications.add(notificationTable);

                } while (mCursor.moveToNext());

            }
            mCursor.close();
        }
        return notifications;
    }

    /**
     * Create statements for the numbered tables. onCreate does not read TABLE_CREATE_1 to
     * TABLE_CREATE_17; it passes the same text inline, so editing one of these strings alone does
     * not change what a new database gets.
     */
    private static final String TABLE_CREATE_1 = "create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );";
    private static final String TABLE_CREATE_2 = "create table if not exists Council_Table( id integer primary key autoincrement, council_id text, stateId text, districtId text, council_name text,  LbType text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_3 = "create table if not exists Departments( department_id integer primary key autoincrement ,  department_name text,  insertedBy text,  status text,  LbType text,  serverId text,  recordType text );";
    /**
     * Complaints use com_id as the key, not id, so methods that match on an id column, such as
     * deleteRow, do not apply here. TicketStatus and TicketRaiseDate are the columns the status
     * lookup and the serverId update path of insertComplaints work with.
     */
    private static final String TABLE_CREATE_4 = "create table if not exists complaints(com_id integer primary key autoincrement , track_id integer,  complaint text,  mobNo text,  image text,  subject text,  department text,  likeCount text,  role text,  distId text,  villageId text,  officeLevel text,  council text,  complainantName text,  insertedBy text,  status text,  serverId text, TicketStatus text, TicketRaiseDate text,  recordType text )";
    /**
     * Enquiry rows are keyed by enq_id; updateEnquiryResponse and getNotuploadedRecord use that
     * name.
     */
    private static final String TABLE_CREATE_5 = "create table if not exists enquiry(enq_id integer primary key autoincrement , track_id integer,  enquiry text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )";
    /**
     * Suggestion rows are keyed by sugg_id, which updateSuggesionsResponse matches on.
     */
    private static final String TABLE_CREATE_6 = "create table if not exists suggestions(sugg_id integer primary key autoincrement , track_id integer,  suggestion text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )";
    /**
     * Notifications hold both district and distId; insertNotifications and the download path write
     * the bean's district value into distId, which is the column the filtered reads compare.
     */
    private static final String TABLE_CREATE_7 = "create table if not exists notifications (id integer primary key autoincrement,  newsId text,  topic text,  department text,  title text,  lastDate text,  details text,  radioBtn text,  mobileNo text,  council text,  state text,  district text,  distId text,  villageId text,  officeLevel text,  currentDate text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_8 = "create table if not exists employeeofcouncils (id integer primary key autoincrement,  empid text,  name text,  department text,  designation text,  mobileno text,  wardNo text,  refmobno text,  imageString text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_9 = "create table if not exists schedule_table ( id integer primary key autoincrement,  typeOfSchedule text,  topic text,  date text,  time text,  day text,  area text,  details text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_10 = "create table if not exists memberOfCouncil( id integer primary key autoincrement,  samiti text,  mobileNo text,  name text,  designation text,  imageString text,  refMobNo text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_11 = "create table if not exists council_info( id integer primary key autoincrement,  council_id text,  distId text,  villageId text,  officeLevel text,  council_name text,  department text,  depaId text,  councilDetails text,  image text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_12 = "create table if not exists facilities (id integer primary key autoincrement,  facilityId text,  topic text,  department text,  title text,  lastDate text,  status text,  details text,  mobileNo text,  council text,  distId text,  villageId text,  officeLevel text,  state text,  district text,  insertedBy text,  currentDate text,  serverId text,  recordType text );";
    public static final String TABLE_CREATE_13 = "create table if not exists councilor_work (id integer primary key autoincrement,  mobileNo text,  firstName text,  lastName text,  workHeading text,  workDetails text,  workImageString text,  wardNo text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    /**
     * imeiNo is declared integer, so SQLite's type affinity stores a digit-only text value written
     * to it as a number.
     */
    private static final String TABLE_CREATE_14 = "create table if not exists otp_verification(id integer primary key autoincrement,  appMobNo text,  imeiNo integer,  otp text,  userMobNo text,  roleId text,  isVerified text,  serverId text,  referenceMobNo text );";
    private static final String TABLE_CREATE_15 = "create table if not exists Role_Table(id integer primary key autoincrement,  OfficelevelId text,  OfficelevelName text,  UserTypeId text,  UserTypeName text,  deptId text,  deptName text,  desigId text,  desigName text,  ParentId text,  RoleName text,  insertedBy text,  status text,  serverId text,  recordType text );";
    /**
     * TicketRemark.status starts as whatever insertTicketRemark is given and is set to "1" by
     * updateTicketRemark.
     */
    private static final String TABLE_CREATE_16 = "create table if not exists TicketRemark( id integer primary key autoincrement,  TId text, Remark text,  RoleName text,  RoleID text,  InsertByMobileNumber text,  InsertByName text,  Date text , status text);";
    private static final String TABLE_CREATE_17 = "create table if not exists TicketLogDetails(id integer primary key autoincrement, TokenId text, LogDetails text,  InsertDate text,  Logstatuscode text );";

    /**
     * Built from BaseColumn's AddJunior name constants. Because onUpgrade only creates missing
     * tables, renaming a constant changes the column name for new database files only; an existing
     * file keeps the old name.
     */
    private static final String TABLE_CREATE_ADDJUNIOR = "create table if not exists " + TABLE_NAME_ADDJUNIOR + "("
                                                    + AddJunior.ID + " integer primary key autoincrement, "
                                                    + AddJunior.USERMOBILENO + " text, "
                                                    + AddJunior.USERNAME + " text, "
                                                    + AddJunior.TYPE + " text, "
                                                    + AddJunior.IMEI + " text, "
                                                    + AddJunior.APPMOBNO + " text, "
                                                    + AddJunior.ROLESID + " text, "
                                                    + AddJunior.ROLE + " text, "
                                                    + AddJunior.WARDNO + " text, "
                                                    + AddJunior.TLKID + " text, "
                                                    + AddJunior.VILLAGEID + " text, "
                                                    + AddJunior.DISTID + " text, "
                                                    + AddJunior.DISTNAME + " text, "
                                                    + AddJunior.LBTYPE + " text, "
                                                    + AddJunior.LBNAME + " text, "
                                                    + AddJunior.PROJECTNAME + " text, "
                                                    + AddJunior.STATUS + " text, "
                                                    + AddJunior.RECORDTYPE + " text, "
                                                    + AddJunior.SERVERID + " text, "
                                                    + AddJunior.ACTIVE + "  text);";

    /**
     * Samiti member table, with its column names taken from BaseColumn.AddSamiti;
     * insertSamitiMember keys rows by the MOBILENO column.
     */
    private static final String TABLE_CREATE_ADDSAMITIMEMBER = "create table if not exists " + TABLE_NAME_ADDSAMITIMEMBER + "("
                                                    + AddSamiti.ID + " integer primary key autoincrement, "
                                                    + AddSamiti.OFFICELEVEL + " text, "
                                                    + AddSamiti.SAMITI + " text, "
                                                    + AddSamiti.DESIGNATION + " text, "
                                                    + AddSamiti.NAME + " text, "
                                                    + AddSamiti.MOBILENO + " text, "
                                                    + AddSamiti.STATUS + " text, "
                                                    + AddSamiti.RECORDTYPE + " text, "
                                                    + AddSamiti.SERVERID + " text, "
                                                    + AddSamiti.ACTIVE + "  text);";
    /**
     * Feedback rows start with status and recordType "0" in insertAppFeedback, and
     * updateMyFeedbackRecords sets status to "1" with the server id.
     */
    public static final String TABLE_CREATE_APPFEEDBACK = "create table if not exists " + TABLE_NAME_APPFEEDBACK + "("
                                                            + BaseColumn.FEEDBACKTABLE.ID + " integer primary key autoincrement, "
                                                            + FEEDBACKTABLE.USERMOBILE + " text, "
                                                            + FEEDBACKTABLE.IMEI + " text, "
                                                            + FEEDBACKTABLE.FEEDBACKTITLE + " text, "
                                                            + FEEDBACKTABLE.TYPEOFFEEDBACK + " text, "
                                                            + FEEDBACKTABLE.FEEDBACKCONTENT + " text, "
                                                            + FEEDBACKTABLE.STATUS + " text, "
                                                            + FEEDBACKTABLE.RECORDTYPE + " text, "
                                                            + FEEDBACKTABLE.SERVERID + "  text);";

    /**
     * POST is declared integer while the other columns are text; the read methods fetch it with
     * getString, which returns the stored number as its text form.
     */
    public static final String TABLE_CREATE_OFFICERTREEREPORT = "create table if not exists " + TABLE_NAME_OFFICERTREEREPORT + "("
                                                            + OfficerTreeReportTable.ID + " integer primary key autoincrement ,"
                                                            + OfficerTreeReportTable.CHIELDMOBILENUMBER + " TEXT ,"
                                                            + OfficerTreeReportTable.CHIELDNAME + " text ,"
                                                            + OfficerTreeReportTable.PARENTMOBILENUMBER + " text ,"
                                                            + OfficerTreeReportTable.PARENTNAME + " text ,"
                                                            + OfficerTreeReportTable.ROLEID + " text ,"
                                                            + OfficerTreeReportTable.ROLENAME + " text ,"
                                                            + OfficerTreeReportTable.POST + " integer ,"
                                                            + OfficerTreeReportTable.DISTRICTID + " TEXT ,"
                                                            + OfficerTreeReportTable.DISTRICTNAME + " TEXT ,"
                                                            + OfficerTreeReportTable.LOCALBODYID + " TEXT ,"
                                                            + OfficerTreeReportTable.LOCALBODYNAME + " TEXT ,"
                                                            + OfficerTreeReportTable.LOOKINGAFTERID + " TEXT ,"
                                                            + OfficerTreeReportTable.LOOKINGAFTERNAME + " TEXT ,"
                                                            + OfficerTreeReportTable.ISACTIVE + " TEXT ,"
                                                            + OfficerTreeReportTable.STATUS + " TEXT ,"
                                                            + OfficerTreeReportTable.RECORDTYPE + " TEXT );";
    /**
     * MLA rows are merged by serverId in InsertMlaDetails, and mlaType selects which rows the
     * lookups return.
     */
    private static final String TABLE_CREATE_MLA = "create table if not exists " + TABLE_NAME_MLATABLE
                                                        + "(id integer primary key autoincrement, heading text, details text,  imgString text,  mlaType text,  mobNo text,  serverId text,  recordType text,  status text );";



    /**
     * Filters on six columns at once and orders newest first by the autoincrement id. The
     * placeholders take, in order, dept, topic, officeLevel, tlkId (compared with council), dist
     * (compared with distId) and villageId, which differs from the parameter order. Every value
     * must equal the stored text exactly; a null argument becomes the text "null" through
     * String.valueOf.
     */
    public ArrayList<NotificationTable> getNotifications(String topic, String dept,
                                                  String officeLevel, String tlkId, String dist,
                                                  String villageId) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<NotificationTable> notifications = new ArrayList<>();
        String query = "select * from notifications Where department = ? and topic = ? and officeLevel = ? and council = ? and distId = ? and villageId = ? ORDER BY ID DESC ";
        Cursor notCursor = db.rawQuery(query, new String[]{String.valueOf(dept), String.valueOf(topic),
                String.valueOf(officeLevel), String.valueOf(tlkId), String.valueOf(dist), String.valueOf(villageId)});
        if (notCursor != null) {
            if (notCursor.moveToFirst()) {
                notCursor.moveToFirst();
                do {
                    NotificationTable notificationTable = new NotificationTable();
                    notificationTable.setId(notCursor.getString(notCursor.getColumnIndex("id")));
                    notificationTable.setnID(notCursor.getString(notCursor.getColumnIndex("newsId")));
                    notificationTable.setTopic(notCursor.getString(notCursor.getColumnIndex("topic")));
                    notificationTable.setDept(notCursor.getString(notCursor.getColumnIndex("department")));
                    notificationTable.setTitle(notCursor.getString(notCursor.getColumnIndex("title")));
                    notificationTable.setLastDate(notCursor.getString(notCursor.getColumnIndex("lastDate")));
                    notificationTable.setDetails(notCursor.getString(notCursor.getColumnIndex("details")));
                    notificationTable.setRadioBtn(notCursor.getString(notCursor.getColumnIndex("radioBtn")));
                    notificationTable.setMobileNo(notCursor.getString(notCursor.getColumnIndex("mobileNo")));
                    notificationTable.setCouncil(notCursor.getString(notCursor.getColumnIndex("council")));
                    notificationTable.setState(notCursor.getString(notCursor.getColumnIndex("state")));
                    notificationTable.setDistrict(notCursor.getString(notCursor.getColumnIndex("district")));
                    notificationTable.setCurrentDate(notCursor.getString(notCursor.getColumnIndex("currentDate")));
                    notificationTable.setStatus(notCursor.getString(notCursor.getColumnIndex("status")));
                    notificationTable.setServerId(notCursor.getString(notCursor.getColumnIndex("serverId")));
                    notificationTable.setRecordType(notCursor.getString(notCursor.getColumnIndex("recordType")));
                    notifications.add(notificationTable);
                } while (notCursor.moveToNext());
            }
            notCursor.close();
        }
        return  notifications;
    }

    /**
     * Reads the notifications table, not facilities, with the same filter and newest-first order
     * as the six-argument getNotifications; only the parameter order differs, with officeLevel
     * last. The bound array still follows the placeholders: department, topic, officeLevel,
     * council, distId, villageId.
     */
    public ArrayList<NotificationTable> getFacilitiesNotifications(String topic, String deptName, String tlkId,
                                                                   String dist, String villageId, String officeLevel) {
        try {
            open();
        }catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<NotificationTable> notifications = new ArrayList<>();
        String query = "select * from notifications Where department = ? and topic = ? and officeLevel = ? and council = ? and distId = ? and villageId = ? ORDER BY ID DESC ";
        Cursor notCursor = db.rawQuery(query, new String[]{String.valueOf(deptName), String.valueOf(topic),
                String.valueOf(officeLevel), String.valueOf(tlkId), String.valueOf(dist), String.valueOf(villageId)});
        if (notCursor != null) {
            if (notCursor.moveToFirst()) {
                notCursor.moveToFirst();
                do {
                    NotificationTable notificationTable = new NotificationTable();
                    notificationTable.setId(notCursor.getString(notCursor.getColumnIndex("id")));
                    notificationTable.setnID(notCursor.getString(notCursor.getColumnIndex("newsId")));
                    notificationTable.setTopic(notCursor.getString(notCursor.getColumnIndex("topic")));
                    notificationTable.setDept(notCursor.getString(notCursor.getColumnIndex("department")));
                    notificationTable.setTitle(notCursor.getString(notCursor.getColumnIndex("title")));
                    notificationTable.setLastDate(notCursor.getString(notCursor.getColumnIndex("lastDate")));
                    notificationTable.setDetails(notCursor.getString(notCursor.getColumnIndex("details")));
                    notificationTable.setRadioBtn(notCursor.getString(notCursor.getColumnIndex("radioBtn")));
                    notificationTable.setMobileNo(notCursor.getString(notCursor.getColumnIndex("mobileNo")));
                    notificationTable.setCouncil(notCursor.getString(notCursor.getColumnIndex("council")));
                    notificationTable.setState(notCursor.getString(notCursor.getColumnIndex("state")));
                    notificationTable.setDistrict(notCursor.getString(notCursor.getColumnIndex("district")));
                    notificationTable.setCurrentDate(notCursor.getString(notCursor.getColumnIndex("currentDate")));
                    notificationTable.setStatus(notCursor.getString(notCursor.getColumnIndex("status")));
                    notificationTable.setServerId(notCursor.getString(notCursor.getColumnIndex("serverId")));
                    notificationTable.setRecordType(notCursor.getString(notCursor.getColumnIndex("recordType")));
                    notifications.add(notificationTable);
                } while (notCursor.moveToNext());
            }
            notCursor.close();
        }
        return notifications;
    }

    /**
     * Returns the largest serverId, as a number, among recordType '1' rows of the named table. It
     * returns null when the table has no such row, and also for any table name other than the four
     * handled here.
     */
    public String getLastRecord(String tableName) throws SQLException {
        open();
        String lastServerId = null;
        Cursor cursor = null;
        // Only this notifications branch catches exceptions; in the other three branches a query
        // failure propagates to the caller.
        if("notifications".equals(tableName)) {
            try {
                // MAX over no rows still produces one row whose value is NULL, so getString
                // returns null when the table has no recordType '1' row. For stored ids '9' and
                // '10' the result is '10'.
                String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from notifications where recordType = '1'";
                cursor = db.rawQuery(query, null);
                if (cursor != null) {
                    // An aggregate query returns exactly one row, so moveToFirst lands on it and
                    // the do-while body runs once.
                    cursor.moveToFirst();
                    do {

                        // The ids are compared as numbers; the alias keeps the column's name
                        // "MAX(serverId)", so changing it means changing this lookup string too.
                        lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if("memberOfCouncil".equals(tableName)){
            // This aggregate yields one row, so getCount() is 1 and moveToLast lands on that row;
            // when no recordType '1' member exists the value read is NULL and null is returned.
            String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from memberOfCouncil where recordType = '1'";
            cursor = db.rawQuery(query, null);
            if(cursor.getCount() > 0) {
                cursor.moveToLast();
                lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }

        }else if("councilor_work".equals(tableName)){
            // Same aggregate over councilor_work; with stored ids '4', '12' and '30' it returns
            // '30'.
            String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from councilor_work where recordType = '1'";
            cursor = db.rawQuery(query, null);
            if(cursor.getCount() > 0) {
                cursor.moveToLast();
                lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }
        }else if("council_info".equals(tableName)){
            // Same aggregate over council_info, returning the highest numeric serverId of
            // recordType '1' rows, or null when none exist.
            String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from council_info where recordType = '1'";
            cursor = db.rawQuery(query, null);
            if(cursor.getCount() > 0){
                cursor.moveToLast();
                lastServerId  = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }
        }
        return lastServerId;
    }


    /**
     * Highest serverId among recordType 1 members of one samiti, or null when the samiti has none.
     * The literal 1 meets a TEXT column, so SQLite compares it as '1' and rows stored with "1"
     * match. With member ids '3' and '15' in that samiti the result is '15'.
     */
    public String getLastServeridofSamiti(String samiti){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from memberOfCouncil Where samiti = ? and recordType = 1 ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(samiti)});
        if(cursor.getCount() > 0) {
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        cursor.close();
        return  lastserverId;
    }

    /**
     * Highest serverId among recordType 1 schedules of one type, compared numerically, or null
     * when that type has none.
     */
    public String getLastServerIdOfSchedule(String scheduleName){
        try {
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from schedule_table Where typeOfSchedule = ? and recordType = 1 ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(scheduleName)});
        if(cursor.getCount() >0) {
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        cursor.close();
        return  lastserverId;
    }

    /**
     * Highest serverId among recordType 1 employees of one department, compared numerically, or
     * null when the department has none.
     */
    public String getLastServerIdOfEmployee(String deptName){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from employeeofcouncils Where department = ? and recordType = 1";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(deptName)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        cursor.close();
        return lastserverId;
    }

    /**
     * Returns the highest serverId of recordType 1 council information rows of one department,
     * office level and place, or null if there are none.
     */
    public String getLastServerIdOfCouncilInfo(String department_id, String lbtype, String distId, String council_id, String villageId){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        // The placeholders run department, officeLevel, council_id, villageId, distId, which
        // differs from the parameter order; the array below follows the placeholders, so distId is
        // bound last.
        String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from council_info Where department = ? and officeLevel = ? and council_id = ? and villageId = ? and distId = ? and recordType = 1";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(department_id), String.valueOf(lbtype),
                String.valueOf(council_id), String.valueOf(villageId), String.valueOf(distId)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        cursor.close();
        return lastserverId;
    }

    /**
     * Highest numeric serverId among recordType 1 notifications of one department and topic, or
     * null when there are none.
     */
    public String getLastServerIdofFacilitiNotificatiion(String departName,String topic){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from notifications Where department = ? and topic = ? and recordType = 1";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(departName), String.valueOf(topic)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        cursor.close();
        return lastserverId;
    }

    /**
     * Returns the serverId of the last recordType 0 member of the samiti, in the cursor's order
     * since the query has no ORDER BY, or null when the samiti has no such row.
     */
    public String isDownloadedRecordAllreadyAvailable(String samiti){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastServerId = null;
        String query = "select * from memberOfCouncil Where samiti = ? and recordType = 0 ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(samiti)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastServerId = cursor.getString(cursor.getColumnIndex("serverId"));
        }
        cursor.close();
        return lastServerId;
    }

    /**
     * Reads the facilities table itself, while the other facility methods read notifications.
     * facilityId goes into the bean's nID field; id, radioBtn, serverId and recordType are not
     * copied.
     */
    public ArrayList<NotificationTable> getFacilities() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<NotificationTable> facilities = new ArrayList<>();
        String query = "select * from facilities";
        Cursor facCursor = db.rawQuery(query, null);
        if (facCursor != null)  {
            if (facCursor.moveToFirst()) {
                facCursor.moveToFirst();
                do {
                    NotificationTable facilitiesTable = new NotificationTable();

                    facilitiesTable.setnID(facCursor.getString(facCursor.getColumnIndex("facilityId")));
                    facilitiesTable.setTopic(facCursor.getString(facCursor.getColumnIndex("topic")));
                    facilitiesTable.setDept(facCursor.getString(facCursor.getColumnIndex("department")));
                    facilitiesTable.setTitle(facCursor.getString(facCursor.getColumnIndex("title")));
                    facilitiesTable.setLastDate(facCursor.getString(facCursor.getColumnIndex("lastDate")));
                    facilitiesTable.setStatus(facCursor.getString(facCursor.getColumnIndex("status")));
                    facilitiesTable.setDetails(facCursor.getString(facCursor.getColumnIndex("details")));
                    facilitiesTable.setMobileNo(facCursor.getString(facCursor.getColumnIndex("mobileNo")));
                    facilitiesTable.setCouncil(facCursor.getString(facCursor.getColumnIndex("council")));
                    facilitiesTable.setState(facCursor.getString(facCursor.getColumnIndex("state")));
                    facilitiesTable.setDistrict(facCursor.getString(facCursor.getColumnIndex("district")));
                    facilitiesTable.setCurrentDate(facCursor.getString(facCursor.getColumnIndex("currentDate")));
                    facilities.add(facilitiesTable);
                } while (facCursor.moveToNext());
            }
            facCursor.close();
        }
        return facilities;
    }

    /**
     * Fills one bean from the notifications whose topic matches. The loop writes into the same
     * bean each pass, so the last matching row wins; with no match an empty bean is returned, not
     * null.
     */
    public NotificationTable getFacility(String topic) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String query = " Select * from notifications Where topic = ?";
        NotificationTable facilitiesTable = new NotificationTable();
        Cursor facCursor = db.rawQuery(query,new String[]{String.valueOf(topic)});
        if(facCursor.getCount() > 0) {
            facCursor.moveToFirst();
            do {
                facilitiesTable.setTopic(facCursor.getString(facCursor.getColumnIndex("topic")));
                facilitiesTable.setTitle(facCursor.getString(facCursor.getColumnIndex("title")));
                facilitiesTable.setDept(facCursor.getString(facCursor.getColumnIndex("department")));
                facilitiesTable.setDetails(facCursor.getString(facCursor.getColumnIndex("details")));
            } while (facCursor.moveToNext());
        }
        facCursor.close();
        return facilitiesTable;
    }

    /**
     * Same overwrite pattern as getFacility: the bean ends up holding the last notification with
     * this title, or stays empty when none matches.
     */
    public NotificationTable getNews(String title) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        NotificationTable notificationTable = new NotificationTable();
        String query = "select * from notifications where title = ?";
        Cursor newsCursor = db.rawQuery(query,new String[]{String.valueOf(title)});
        if(newsCursor != null) {
            if (newsCursor.moveToFirst()) {
                newsCursor.moveToFirst();
                do {
                    notificationTable.setTopic(newsCursor.getString(newsCursor.getColumnIndex("topic")));
                    notificationTable.setDept(newsCursor.getString(newsCursor.getColumnIndex("department")));
                    notificationTable.setTitle(newsCursor.getString(newsCursor.getColumnIndex("title")));
                    notificationTable.setLastDate(newsCursor.getString(newsCursor.getColumnIndex("lastDate")));
                    notificationTable.setStatus(newsCursor.getString(newsCursor.getColumnIndex("status")));
                    notificationTable.setDetails(newsCursor.getString(newsCursor.getColumnIndex("details")));
                    notificationTable.setCouncil(newsCursor.getString(newsCursor.getColumnIndex("council")));
                } while (newsCursor.moveToNext());
            }
            newsCursor.close();
        }
        return notificationTable;
    }

    /**
     * Returns every notification of one topic, in scan order, with id, radioBtn and the location
     * columns left out of the beans.
     */
    public ArrayList<NotificationTable> getNotifications(String topic) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<NotificationTable> newsList = new ArrayList<>();
        String query = "select * from notifications where topic = ?";
        Cursor newsCursor = db.rawQuery(query,new String[]{String.valueOf(topic)});
        if(newsCursor != null) {
            if (newsCursor.moveToFirst()) {
                newsCursor.moveToFirst();
                do {
                    NotificationTable notificationTable = new NotificationTable();
                    notificationTable.setTopic(newsCursor.getString(newsCursor.getColumnIndex("topic")));
                    notificationTable.setDept(newsCursor.getString(newsCursor.getColumnIndex("department")));
                    notificationTable.setTitle(newsCursor.getString(newsCursor.getColumnIndex("title")));
                    notificationTable.setLastDate(newsCursor.getString(newsCursor.getColumnIndex("lastDate")));
                    notificationTable.setStatus(newsCursor.getString(newsCursor.getColumnIndex("status")));
                    notificationTable.setDetails(newsCursor.getString(newsCursor.getColumnIndex("details")));
                    notificationTable.setCouncil(newsCursor.getString(newsCursor.getColumnIndex("council")));
                    notificationTable.setServerId(newsCursor.getString(newsCursor.getColumnIndex("serverId")));
                    notificationTable.setRecordType(newsCursor.getString(newsCursor.getColumnIndex("recordType")));
                    newsList.add(notificationTable);
                } while (newsCursor.moveToNext());
            }
            newsCursor.close();
        }
       return newsList;
    }

    /**
     * Looks employees up by name; the loop overwrites one bean, so with two employees of the same
     * name the last row read is returned. No match gives an empty bean.
     */
    public EmployeeTable getEmployee (String emp) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        EmployeeTable empTable = new EmployeeTable();
        String query = "select * from employeeofcouncils where name = ?";
        Cursor empCursor = db.rawQuery(query,new String[]{String.valueOf(emp)});
        if(empCursor != null) {
            if (empCursor.moveToFirst()) {
                empCursor.moveToFirst();
                do {
                    empTable.setEmpname(empCursor.getString(empCursor.getColumnIndex("name")));
                    empTable.setDept(empCursor.getString(empCursor.getColumnIndex("department")));
                    empTable.setDesg(empCursor.getString(empCursor.getColumnIndex("designation")));
                    empTable.setMobileNo(empCursor.getString(empCursor.getColumnIndex("mobileno")));
                    empTable.setImageString(empCursor.getString(empCursor.getColumnIndex("imageString")));
                    empTable.setCouncil(empCursor.getString(empCursor.getColumnIndex("council")));
                } while (empCursor.moveToNext());
            }
            empCursor.close();
        }
        return empTable;
    }

    /**
     * Reads council_info rows by council name into one bean, last row winning; an unknown name
     * gives an empty bean.
     */
    public CouncilInfoTable getCouncil(String councilName) {
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        CouncilInfoTable counInfoTable = new CouncilInfoTable();
        String query = "select * from council_info where council_name = ?";
        Cursor councilCursor = db.rawQuery(query,new String[]{String.valueOf(councilName)});
        if(councilCursor.getCount() > 0) {
            councilCursor.moveToFirst();
            do {
                counInfoTable.setCouncilName(councilCursor.getString(councilCursor.getColumnIndex("council_name")));
                counInfoTable.setDetails(councilCursor.getString(councilCursor.getColumnIndex("councilDetails")));
                counInfoTable.setDepartment(councilCursor.getString(councilCursor.getColumnIndex("department")));
            } while (councilCursor.moveToNext());
        }
        councilCursor.close();
        return counInfoTable;
    }

    /**
     * Returns every employee row with name, department, designation, mobile number, image and
     * council; ids and location columns are not copied.
     */
    public ArrayList<EmployeeTable> getEmp() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<EmployeeTable> employees = new ArrayList<>();
        String query = "select * from employeeofcouncils";
        Cursor empCursor = db.rawQuery(query, null);
        if(empCursor != null) {
            if (empCursor.moveToFirst()) {
                empCursor.moveToFirst();
                do {
                    EmployeeTable emp = new EmployeeTable();
                    emp.setEmpname(empCursor.getString(empCursor.getColumnIndex("name")));
                    emp.setDept(empCursor.getString(empCursor.getColumnIndex("department")));
                    emp.setDesg(empCursor.getString(empCursor.getColumnIndex("designation")));
                    emp.setMobileNo(empCursor.getString(empCursor.getColumnIndex("mobileno")));
                    emp.setImageString(empCursor.getString(empCursor.getColumnIndex("imageString")));
                    emp.setCouncil(empCursor.getString(empCursor.getColumnIndex("council")));
                    employees.add(emp);
                } while (empCursor.moveToNext());
            }
            empCursor.close();
        }
        return employees;
    }

    /**
     * Writes the profile with serverid, recordtype and status all "0". The result is the new row
     * id on insert or the changed-row count on update, so 1 can mean either path; -1 means the
     * insert failed.
     */
    public long insertProfile(UserProfile userProfile) throws Exception {
        long result;
        open();

        ContentValues initialValues = new ContentValues();
        initialValues.put("imageString", userProfile.getImageString());
        initialValues.put("firstname", userProfile.getFirstName());
        initialValues.put("lastname", userProfile.getLastName());
        initialValues.put("address", userProfile.getAddress());
        initialValues.put("area", userProfile.getAreaName());
        initialValues.put("wardno", userProfile.getWardNo());
        initialValues.put("houseno", userProfile.getHouseNo());
        initialValues.put("mobileno", userProfile.getMobileNo());
        initialValues.put("emailid", userProfile.getEmailId());
        initialValues.put("category", userProfile.getCategory());
        initialValues.put("referralmno", userProfile.getReferralMNO());
        initialValues.put("referencemno", userProfile.getReferenceMNO());
        initialValues.put("state", userProfile.getState());
        initialValues.put("district", userProfile.getDistrict());
        initialValues.put("districtname", userProfile.getDistrictName());
        initialValues.put("LocalbodynamelId", userProfile.getCouncilid());
        initialValues.put("LocalbodynamelName", userProfile.getCouncilName());
        initialValues.put("VillegeID", userProfile.getVillageId());
        initialValues.put("VillegeName", userProfile.getVillageName());
        initialValues.put("lbType", userProfile.getLocalBodyId());
        initialValues.put("deviceid", userProfile.getStrDevId());
        initialValues.put("simserialno", userProfile.getSimSerialNo());
        initialValues.put("UserTypeId", userProfile.getUserTypeId());
        initialValues.put("UserTypeName", userProfile.getUserTypeName());
        initialValues.put("deptId", userProfile.getDeptId());
        initialValues.put("deptName", userProfile.getDeptName());
        initialValues.put("desigId", userProfile.getDesigId());
        initialValues.put("desigName", userProfile.getDesigName());
        initialValues.put("isregistered", userProfile.getIsRegisterd());
        initialValues.put("isOTPSent", userProfile.getIsOTPSent());
        initialValues.put("serverid","0");
        initialValues.put("recordtype","0");
        initialValues.put("status", "0");

        // an existing profile with the same mobile number is updated instead of inserted
        if(updateByMobNo(userProfile.getMobileNo())) {
            result = db.update("profile", initialValues, "mobileno = ?",new String[]{userProfile.getMobileNo()});
        }else{
            result = db.insert("profile",null,initialValues);
        }
        return result;
    }

    /**
     * Reports whether any profile row already holds this mobile number. It does not open the
     * database, so it relies on insertProfile's open().
     */
    private boolean updateByMobNo(String mobileNo) {
        boolean b= false;
        String query = " select mobileno From profile Where mobileno = ? ";
        Cursor cur = db.rawQuery(query,new String[]{String.valueOf(mobileNo)});
        if(cur.getCount() > 0){
            b = true;
        }
        cur.close();
        return b;
    }



    /**
     * Always inserts a new Council_Table row, with LbType fixed to "2" whatever the bean holds;
     * calling it twice for the same council stores two rows. Returns the row id or -1.
     */
    public long insertCouncil(CouncilDataModel conDM) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("council_id", conDM.getCouncilId());
        initialValues.put("stateId", conDM.getState());
        initialValues.put("districtId", conDM.getDistrict());
        initialValues.put("council_name", conDM.getCouncil());
        initialValues.put("LbType", "2");
        return db.insert("Council_Table", null, initialValues);
    }

    /**
     * Does not call open(), so db must already be open. Returns every council of the given state
     * and district as beans with id, state, district and name, or an empty list.
     */
    public ArrayList<CouncilDataModel> getAllCouncil(String state, String district) {
        ArrayList<CouncilDataModel> arrayList = new ArrayList<CouncilDataModel>();
        String query = "select * from Council_Table where stateId = ? and districtId = ?";
        Cursor myCursor = db.rawQuery(query, new String[]{String.valueOf(state), String.valueOf(district)});
        if (myCursor.getCount() != 0) {
            if (myCursor.moveToFirst()) {

                myCursor.moveToFirst();
                do {
                    CouncilDataModel conu = new CouncilDataModel();
                    conu.setCouncilId(myCursor.getString(myCursor
                            .getColumnIndex("council_id")));
                    conu.setState(myCursor.getString(myCursor
                            .getColumnIndex("stateId")));
                    conu.setDistrict(myCursor.getString(myCursor
                            .getColumnIndex("districtId")));
                    conu.setCouncil(myCursor.getString(myCursor
                            .getColumnIndex("council_name")));
                    arrayList.add(conu);

                } while (myCursor.moveToNext());
            }

        }
        myCursor.close();
        return arrayList;
    }

    /**
     * Returns a cursor over the councils of a state and district, already moved to the first row
     * when there is one; the caller reads from that position and must close it. db must be open
     * already.
     */
    public Cursor getCouncilData(String stateId, String districtId) {
        Cursor mCursor;
        Log.e("Cursor of council", "getCouncil");
        String query = "select * from Council_Table where stateId = ? and "
                + "districtId = ?" ;
        Log.i("query", query);
        mCursor = db.rawQuery(query, new String[]{String.valueOf(stateId), String.valueOf(districtId)});

        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();

        }
        Log.i("council cursor", "getCouncil");
        return mCursor;

    }

    /**
     * Returns the council_id of the council with this name; when several rows share the name the
     * loop keeps the last one read. No match returns null.
     */
    public String getCouncilId(String counName) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String result = null;
        String query = "select council_id from Council_Table where council_name = ?";
        Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(counName)});
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            do {
                result = cursor1.getString(cursor1
                        .getColumnIndex("council_id"));
            } while (cursor1.moveToNext());

        }

        cursor1.close();
        return result;
    }

    /**
     * Upserts by department name. A known name gets its serverId refreshed and 0 is returned,
     * because the update's count is not kept; a new name is inserted and its row id returned. A
     * result of 0 therefore means the department was already present.
     */
    public long insertDepartments(String deptName, String server_ID) throws SQLException {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        long result = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put("department_name", deptName);
        initialValues.put("serverId", server_ID);
        int hasData = departmentAllreadyPresent(deptName);
        if (hasData > 0) {
            db.update("Departments", initialValues, "department_name = ?", new String[] { deptName });
        } else {
            result = db.insert("Departments", null, initialValues);
        }
        return result;
    }

    /**
     * Returns 1 when at least one department has this name and 0 otherwise, not the number of
     * matching rows.
     */
    public int departmentAllreadyPresent(String deptName) throws SQLException {
        open();
        int result = 0;
        String query = "select * from Departments Where department_name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(deptName)});
        if (cursor.getCount() > 0) {
            result++;
        }
        cursor.close();
        return result;
    }

    /**
     * No open() here. The cursor is moved to the first row, whether or not one exists, and handed
     * to the caller, who must check its position and close it.
     */
    public Cursor getDepartments() {
        String query = "select * from Departments";
        Cursor dept_cursor = db.rawQuery(query, null);
        Log.i("department query", query);
        if (dept_cursor != null) {
            dept_cursor.moveToFirst();
            Log.i("department cursor", "getDepartment");
        } else {
            dept_cursor = null;
        }
        return dept_cursor;

    }

    /**
     * Three outcomes: serverId "0" inserts a new local row; a nonzero serverId already stored
     * updates only the ticket status, raise date, serverId, status and recordType of that row,
     * keeping its text and image; an unseen serverId inserts the full row. Returns a row id for
     * inserts and a changed-row count for the update. A null serverId throws NullPointerException
     * at the equals call.
     */
    public long insertComplaints(ComplaintsTable complaintsTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("complaint", complaintsTable.getComplaint());
        initialValues.put("department", complaintsTable.getDepartment());
        initialValues.put("image", complaintsTable.getImage());
        initialValues.put("subject", complaintsTable.getSubject());
        initialValues.put("mobNo", complaintsTable.getMobNo());
        initialValues.put("role", complaintsTable.getRole());
        initialValues.put("council", complaintsTable.getCouncil());
        initialValues.put("distId", complaintsTable.getDistId());
        initialValues.put("villageId", complaintsTable.getVillageId());
        initialValues.put("officeLevel", complaintsTable.getOfficeLevel());
        initialValues.put("status", complaintsTable.getStatus());
        initialValues.put("serverId", complaintsTable.getServerid());
        initialValues.put("recordType", complaintsTable.getRecordtype());
        initialValues.put("TicketStatus", complaintsTable.getTicketstatus());
        initialValues.put("TicketRaiseDate", complaintsTable.getTicketraiseddate());

        long result;
        if (complaintsTable.getServerid().equals("0")) {
            long o = db.insert("complaints", null, initialValues);
            result = o;
        } else {
            if (checkServerIdPresent(complaintsTable.getServerid(), "complaints")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("TicketStatus", complaintsTable.getTicketstatus());
                initialValues1.put("TicketRaiseDate", complaintsTable.getTicketraiseddate());
                initialValues1.put("serverId", complaintsTable.getServerid());
                initialValues1.put("status", complaintsTable.getStatus());
                initialValues1.put("recordType", complaintsTable.getRecordtype());
                result = db.update("complaints", initialValues1, "serverId = ?", new String[]{complaintsTable.getServerid()});
            } else {
                result = db.insert("complaints", null, initialValues);
            }
        }
        return result;
    }

    /**
     * Answers whether a serverId is stored in one of five tables: complaints, council_info,
     * employeeofcouncils, schedule_table and notifications. Any other table name returns false. It
     * does not open the database, so callers open it first.
     */
    private boolean checkServerIdPresent(String serverId, String table) {
        boolean isServeridPresent = false;
        if (table.equals("complaints")) {
            String query = " select serverId from complaints where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
            cursor1.close();
        }
        if (table.equals("council_info")) {
            String query = " select serverId from council_info where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
            cursor1.close();
        }
        if (table.equals("employeeofcouncils")) {
            String query = " select serverId from employeeofcouncils where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
            cursor1.close();
        }
        if (table.equals("schedule_table")) {
            String query = " select serverId from schedule_table where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
            cursor1.close();
        }
        if (table.equals("notifications")) {
            String query = " select serverId from notifications where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
            cursor1.close();
        }
        return isServeridPresent;
    }

    /**
     * Always inserts a suggestion with status, serverId and recordType from the bean.
     * SQLiteDatabase.insert reports failure as -1; the catch only covers other runtime errors,
     * which leave the result at 0.
     */
    public long insertSuggesions(SuggestionTable suggestionTable) {
        long result = 0;
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("suggestion", suggestionTable.getSuggestion());
        initialValues.put("department", suggestionTable.getDepartment());
        initialValues.put("image", suggestionTable.getImage());
        initialValues.put("subject", suggestionTable.getSubject());
        initialValues.put("mobNo", suggestionTable.getMobNo());
        initialValues.put("role", suggestionTable.getRole());
        initialValues.put("council", suggestionTable.getCouncil());
        initialValues.put("status", suggestionTable.getStatus());
        initialValues.put("serverId", suggestionTable.getServerid());
        initialValues.put("recordType", suggestionTable.getRecordtype());
        try {
            result = db.insert("suggestions", null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Merges a notification by serverId: "0" always inserts, a stored nonzero serverId updates
     * that row with the full value set below, and an unseen one inserts. A null serverId is not
     * "0", so it goes to the lookup, where it is bound as the text "null" and, unless stored,
     * inserted. Returns a row id or a changed-row count.
     */
    public long insertNotifications(NotificationTable notificationTable)
            throws SQLException {
        try {
            open();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("newsId", notificationTable.getnID());
        initialValues.put("topic", notificationTable.getTopic());
        initialValues.put("department", notificationTable.getDept());
        initialValues.put("title", notificationTable.getTitle());
        initialValues.put("lastDate", notificationTable.getLastDate());
        initialValues.put("radioBtn", notificationTable.getRadioBtn());
        initialValues.put("details", notificationTable.getDetails());
        initialValues.put("mobileNo", notificationTable.getMobileNo());
        initialValues.put("council", notificationTable.getCouncil());
        initialValues.put("state", notificationTable.getState());
        // The bean's district value is written into distId, the column the filtered notification
        // queries compare, while the district column is left unset here.
        initialValues.put("distId", notificationTable.getDistrict());
        // SQLite column names are case-insensitive, so the key VillageId writes the villageId
        // column.
        initialValues.put("VillageId", notificationTable.getVillageId());
        initialValues.put("officeLevel", notificationTable.getLbtype());
        initialValues.put("status", notificationTable.getStatus());
        initialValues.put("serverId", notificationTable.getServerId());
        initialValues.put("recordType", notificationTable.getRecordType());

        long result;
        if (!"0".equals(notificationTable.getServerId())) {
            if (checkServerIdPresent(notificationTable.getServerId(), "notifications")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("serverId", notificationTable.getServerId());
                initialValues1.put("status", notificationTable.getStatus());
                initialValues1.put("recordType", notificationTable.getRecordType());
                result = db.update("notifications", initialValues, "serverId = ? ", new String[]{notificationTable.getServerId()});
            } else {
                result = db.insert("notifications", null, initialValues);
            }
        } else {
            result = db.insert("notifications", null, initialValues);
        }

        return result;
    }

    /**
     * Returns 1 when the serverId exists in the named table and 0 otherwise. Five names are
     * recognised: notifications, schedule_table, employeeofcouncils, councilor_work and
     * memberOfCouncil; any other name returns 0.
     */
    public int isServeridPresent(String serverId, String TABLE_NAME) throws SQLException {
        open();
        int result = 0;

        if ("notifications".equals(TABLE_NAME)) {
            String query = "select * from notifications Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
            cursor1.close();
        }

        if ("schedule_table".equals(TABLE_NAME)) {
            String query = "select * from schedule_table Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
            cursor1.close();
        }

        if ("employeeofcouncils".equals(TABLE_NAME)) {
            String query = "select * from employeeofcouncils Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
            cursor1.close();
        }

        if ("councilor_work".equals(TABLE_NAME)) {
            String query = "select * from councilor_work Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
            cursor1.close();
        }

        if ("memberOfCouncil".equals(TABLE_NAME)) {
            String query = "select * from memberOfCouncil Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
            cursor1.close();
        }
        return result;
    }

    /**
     * Merges an employee by serverId with the same rule as insertNotifications: "0" inserts, a
     * stored id updates that row with every listed column, an unseen id inserts. Returns a row id
     * or a changed-row count.
     */
    public long insertEmployee(EmployeeTable employeeTable)
            throws SQLException {
        try {
            open();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("name", employeeTable.getEmpname());
        initialValues.put("department", employeeTable.getDept());
        initialValues.put("designation", employeeTable.getDesg());
        initialValues.put("mobileno", employeeTable.getMobileNo());
        initialValues.put("refmobno", employeeTable.getRefMno());
        initialValues.put("wardNo", employeeTable.getWardNo());
        initialValues.put("imageString", employeeTable.getImageString());
        initialValues.put("council", employeeTable.getCouncil());
        initialValues.put("distId", employeeTable.getDistId());
        initialValues.put("villageId", employeeTable.getVillageId());
        initialValues.put("officeLevel", employeeTable.getOfficeLevel());
        initialValues.put("serverId", employeeTable.getServerid());
        initialValues.put("status", employeeTable.getStatus());
        initialValues.put("recordType", employeeTable.getRecordtype());

        long result;
        if (!"0".equals(employeeTable.getServerid())) {
            if (checkServerIdPresent(employeeTable.getServerid(), "employeeofcouncils")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("serverId", employeeTable.getServerid());
                initialValues1.put("status", employeeTable.getStatus());
                initialValues1.put("recordType", employeeTable.getRecordtype());
                result = db.update("employeeofcouncils", initialValues, "serverId = ?", new String[]{employeeTable.getServerid()});
            } else {
                result = db.insert("employeeofcouncils", null, initialValues);
            }
        } else {
            result = db.insert("employeeofcouncils", null, initialValues);
        }

        return result;
    }

    /**
     * Merges a schedule by serverId: "0" inserts a local row, a stored id overwrites that row's
     * columns, and an unseen id inserts. Returns a row id or a changed-row count.
     */
    public long insertSchedule(ScheduleTable schedule) throws SQLException {
        try {
            open();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("typeOfSchedule", schedule.getTypeOfSchedule());
        initialValues.put("topic", schedule.getTopic());
        initialValues.put("date", schedule.getDate());
        initialValues.put("time", schedule.getTime());
        initialValues.put("day", schedule.getDay());
        initialValues.put("area", schedule.getArea());
        initialValues.put("details", schedule.getDetails());
        initialValues.put("councilId", schedule.getCouncilId());
        initialValues.put("distId", schedule.getDistId());
        initialValues.put("villageId", schedule.getVillageId());
        initialValues.put("officeLevel", schedule.getOfficeLevel());
        initialValues.put("serverId", schedule.getServerid());
        initialValues.put("status", schedule.getStatus());
        initialValues.put("recordType", schedule.getRecordtype());


        long result;
        if (!"0".equals(schedule.getServerid())) {
            if (checkServerIdPresent(schedule.getServerid(), "schedule_table")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("serverId", schedule.getServerid());
                initialValues1.put("status", schedule.getStatus());
                initialValues1.put("recordType", schedule.getRecordtype());
                result = db.update("schedule_table", initialValues, "serverId = ?", new String[]{schedule.getServerid()});
            } else {
                result = db.insert("schedule_table", null, initialValues);
            }
        } else {
            result = db.insert("schedule_table", null, initialValues);
        }


        return result;
    }

    /**
     * Merges council information by serverId under the same three-way rule. The bean's lbtype
     * value is stored in officeLevel, which is the column getCouncilInfo filters on.
     */
    public long insertCouncilInfo(CouncilInfoTable conInfo) throws SQLException {
        try {
            open();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put("council_id", conInfo.getCouncilId());
        initialValues.put("distId", conInfo.getDistId());
        initialValues.put("villageId", conInfo.getVillageId());
        initialValues.put("officeLevel", conInfo.getLbtype());
        initialValues.put("image", conInfo.getImageString());
        initialValues.put("council_name", conInfo.getCouncilName());
        initialValues.put("department", conInfo.getDepartment());
        initialValues.put("depaId", conInfo.getDeptId());
        initialValues.put("councilDetails", conInfo.getDetails());
        initialValues.put("status", conInfo.getStatus());
        initialValues.put("serverId", conInfo.getServerId());
        initialValues.put("recordType", conInfo.getRecordType());

        long result;
        if (!"0".equals(conInfo.getServerId())) {
            if (checkServerIdPresent(conInfo.getServerId(), "council_info")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("serverId", conInfo.getServerId());
                initialValues1.put("status", conInfo.getStatus());
                initialValues1.put("recordType", conInfo.getRecordType());
                result = db.update("council_info", initialValues, "serverId = ?", new String[]{conInfo.getServerId()});
            } else {
                result = db.insert("council_info", null, initialValues);
            }
        } else {
            result = db.insert("council_info", null, initialValues);
        }

        return result;
    }

    /**
     * Returns council information for one department, office level and place, newest first. The
     * placeholders take department, officeLevel, council_id, villageId and distId in that order,
     * so the array reorders the parameters to match.
     */
    public ArrayList<CouncilInfoTable> getCouncilInfo(String department_id, String lbtype, String distId, String council_id, String villageId)
    {
        try {
            open();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        ArrayList<CouncilInfoTable> conInfoList= new ArrayList<CouncilInfoTable>();
        String query = " select * from council_info where department = ? and officeLevel = ? and council_id = ? and villageId = ? and distId = ? ORDER BY ID DESC ";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(department_id), String.valueOf(lbtype),
                String.valueOf(council_id), String.valueOf(villageId), String.valueOf(distId)});
        if(cursor.getCount()>0)
        {
            cursor.moveToFirst();
            do
            {

                CouncilInfoTable conInfoTable = new CouncilInfoTable();
                conInfoTable.setId(cursor.getString(cursor.getColumnIndex("id")));
                conInfoTable.setCouncilId(cursor.getString(cursor.getColumnIndex("council_id")));
                conInfoTable.setCouncilName(cursor.getString(cursor.getColumnIndex("council_name")));
                conInfoTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                conInfoTable.setDeptId(cursor.getString(cursor.getColumnIndex("depaId")));
                conInfoTable.setImageString(cursor.getString(cursor.getColumnIndex("image")));
                conInfoTable.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
                conInfoTable.setInsertedBy(cursor.getString(cursor.getColumnIndex("insertedBy")));
                conInfoTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                conInfoTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
                conInfoTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
                conInfoList.add(conInfoTable);

            }
            while(cursor.moveToNext());

        }

        cursor.close();
        return conInfoList;
    }

    /**
     * Returns the employees of one department and place, newest first. The placeholders want
     * department, officeLevel, council, villageId, distId, so lbtype, passed last, is bound
     * second. Only the listed fields are copied; council and location are not.
     */
    public ArrayList<EmployeeTable> getEmployeeOfCouncil(String department_id, String council_id,String distId, String villageId, String lbtype)
    {
        try {
            open();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        ArrayList<EmployeeTable> conInfoList= new ArrayList<EmployeeTable>();
        String query = " select * from employeeofcouncils where department = ? and officeLevel = ? and council = ? and villageId = ? and distId = ? ORDER BY ID DESC ";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(department_id), String.valueOf(lbtype),
                String.valueOf(council_id), String.valueOf(villageId), String.valueOf(distId)});
        System.out.println("?????? "+cursor.getCount());
        if(cursor.getCount()>0)
        {
            cursor.moveToFirst();
            do
            {

                EmployeeTable empDto = new EmployeeTable();
                empDto.setId(cursor.getString(cursor.getColumnIndex("id")));
                empDto.setEmpid(cursor.getString(cursor.getColumnIndex("empid")));
                empDto.setEmpname(cursor.getString(cursor.getColumnIndex("name")));
                empDto.setDept(cursor.getString(cursor.getColumnIndex("department")));
                empDto.setDesg(cursor.getString(cursor.getColumnIndex("designation")));
                empDto.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
                empDto.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
                empDto.setRefMno(cursor.getString(cursor.getColumnIndex("refmobno")));
                empDto.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
                conInfoList.add(empDto);

            }
            while(cursor.moveToNext());

        }

        cursor.close();
        return conInfoList;
    }

    /**
     * Returns a cursor over every council_info row with recordType 1; the caller checks getCount
     * and closes the cursor.
     */
    public Cursor isCouncilRecordAllreadyDownloaded(String council_id)
    {
        try {
            open();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        new ArrayList<CouncilInfoTable>();
        String query = "select * from council_info where recordType = 1";
        Cursor result = db.rawQuery(query, null);
        return result;
    }


	
	

	/*-----------------------Schedule Table Block-------------------------------*/
	

	public ArrayList<ScheduleTable> getSchedule(String scheduleType) {
	    // No open() here, so db must already be open. Schedules of one type come back newest first
	    // by id, with serverId, status and location fields left unset.
	    ArrayList<ScheduleTable> scheduleList = new ArrayList<ScheduleTable>();
		String query = "select * from schedule_table "
				+ "Where typeOfSchedule = ?"
				+ " ORDER BY ID DESC " ;
		
		Cursor scheduleCursor = db.rawQuery(query, new String[] {String.valueOf(scheduleType)});
		if (scheduleCursor != null && scheduleCursor.moveToFirst()) {

			scheduleCursor.moveToFirst();
			do {
			ScheduleTable scheduleTable = new ScheduleTable();
			scheduleTable.setId(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("id")));
			scheduleTable.setTypeOfSchedule(scheduleCursor
					.getString(scheduleCursor
							.getColumnIndex("typeOfSchedule")));
			scheduleTable.setTopic(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("topic")));
			scheduleTable.setDate(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("date")));
			scheduleTable.setTime(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("time")));
			scheduleTable.setDay(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("day")));
			scheduleTable.setArea(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("area")));
			scheduleTable.setDetails(scheduleCursor.getString(scheduleCursor
					.getColumnIndex("details")));
			
			scheduleList.add(scheduleTable);
				}while(scheduleCursor.moveToNext());
		}
		scheduleCursor.close();
		return scheduleList;
	}
	
	/**
	 * Reads only the first schedule with this topic into the bean; further matches are ignored,
	 * and no match leaves the bean empty. id and serverId are not copied.
	 */
	public ScheduleTable get_sch(String topic) {
		try {	
		open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	
		ScheduleTable scheduleTable = new ScheduleTable();
		String query = "select * from schedule_table where topic = ?";
		Cursor sch_cursor = db.rawQuery(query, new String[] {String.valueOf(topic)});
		if (sch_cursor != null && sch_cursor.moveToFirst()) {
			scheduleTable.setTypeOfSchedule(sch_cursor
					.getString(sch_cursor
							.getColumnIndex("typeOfSchedule")));
			scheduleTable.setTopic(sch_cursor.getString(sch_cursor
					.getColumnIndex("topic")));
			scheduleTable.setDate(sch_cursor.getString(sch_cursor
					.getColumnIndex("date")));
			scheduleTable.setTime(sch_cursor.getString(sch_cursor
					.getColumnIndex("time")));
			scheduleTable.setDay(sch_cursor.getString(sch_cursor
					.getColumnIndex("day")));
			scheduleTable.setArea(sch_cursor.getString(sch_cursor
					.getColumnIndex("area")));
			scheduleTable.setDetails(sch_cursor.getString(sch_cursor
					.getColumnIndex("details")));
		}
		sch_cursor.close();
		return scheduleTable;
	}
	
	/*-------------------- member table block starts--------------------*/
	public long insertMember(MemberTable memberTable) {
		
		// Plain insert with the bean's status, serverId and recordType. Nothing checks for an
		// existing row, so calling it twice for the same member stores two rows.
		try {

			open();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("samiti", memberTable.getSamiti());
		initialValues.put("mobileNo", memberTable.getMobileNo());
		initialValues.put("name", memberTable.getName());
		initialValues.put("designation", memberTable.getDesignation());
		initialValues.put("imageString", memberTable.getImageString());
        initialValues.put("refMobNo", memberTable.getRefMoNo());
        initialValues.put("council", memberTable.getCouncil());
        initialValues.put("distId", memberTable.getDistId());
        initialValues.put("villageId", memberTable.getVillageId());
        initialValues.put("officeLevel", memberTable.getOfficeLevel());
        initialValues.put("status" , memberTable.getStatus());
        initialValues.put("serverId" , memberTable.getServerId());
        initialValues.put("recordType", memberTable.getRecordType());
		return db.insert("memberOfCouncil", null, initialValues);
	}
	
	/**
	 * Stores a member received from the server: status and recordType are set to "1" whatever the
	 * bean holds, so the row is excluded from the status 0 upload queries and counted by the
	 * recordType 1 lookups. Returns the update's row count or the insert's row id.
	 */
	public long insertMemberAfterDonloaded(MemberTable memberTable)throws SQLException {

		try{
			open();
		} catch (SQLException e){
			e.printStackTrace();
		}
		long i = 0;
		ContentValues initialValues = new ContentValues();
		initialValues.put("samiti", memberTable.getSamiti());
		initialValues.put("mobileNo", memberTable.getMobileNo());
		initialValues.put("name", memberTable.getName());
		initialValues.put("designation", memberTable.getDesignation());
		initialValues.put("imageString", memberTable.getImageString());
        initialValues.put("refMobNo", memberTable.getRefMoNo());
        initialValues.put("council", memberTable.getCouncil());
        initialValues.put("distId", memberTable.getDistId());
        initialValues.put("villageId", memberTable.getVillageId());
        initialValues.put("officeLevel", memberTable.getOfficeLevel());
        initialValues.put("status" , "1");
        initialValues.put("serverId" , memberTable.getServerId());
        initialValues.put("recordType" , "1");
       // update the existing row for this server id, otherwise insert a new one
       if(isServeridPresent(memberTable.getServerId(), "memberOfCouncil")  > 0){
    	   
    	   i = db.update("memberOfCouncil", initialValues, "serverId = ? ",
                   new String[] {memberTable.getServerId()});
       }else
    	   i = db.insert("memberOfCouncil", null, initialValues);
       return i;
	}

	/**
	 * Marks members with this serverId as status "1" and recordType "1"; serverId is written back
	 * with its own value. Returns the number of rows changed, 0 when the serverId is not stored.
	 */
	public long updateMemberOfCouncile(MemberTable memberTable){		
		try {

			open();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("status" , "1");
		initialValues.put("serverId" , memberTable.getServerId());
		initialValues.put("recordType", "1");
		return db.update("memberOfCouncil", initialValues, "serverId = ? ",
                new String[] {memberTable.getServerId()});
	}

	/**
	 * Returns the serverId of the last member of the samiti in cursor order, or null when the
	 * samiti has no rows; the row count is only printed.
	 */
	public String getMemberSize(String samiti) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from memberOfCouncil where samiti = ?";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(samiti)});
		String serverId = null;
		if(cursor.getCount()>0){
			int size = cursor.getCount();
			System.out.println(size);
			cursor.moveToLast();
			serverId = cursor.getString(cursor.getColumnIndex("serverId"));
		}
		
		cursor.close();
		return serverId;
	}
	
	/**
	 * Counts recordType 1 members of a samiti; 0 when there are none.
	 */
	public int isDownloadedRecordAvailable(String samiti) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from memberOfCouncil where samiti = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(samiti)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		cursor.close();
		return value;
	}
	
	/**
	 * Counts employees of a department regardless of recordType; 0 when there are none.
	 */
	public int isDownloadedEmployeeAvailable(String deptName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from employeeofcouncils where department = ?"
						+" ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		cursor.close();
		return value;
	}
	
	/**
	 * Counts recordType 1 notifications of a department; the query filters on department only.
	 */
	public int isDownloadedNewsAvailable(String deptName,String topic) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from notifications where department = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		cursor.close();
		return value;
	}
	
	/**
	 * Counts recordType 1 schedules of one schedule type.
	 */
	public int isDownloadedScheduleRecordAvailable(String scheduleName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from schedule_table where typeOfSchedule = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(scheduleName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		cursor.close();
		return value;
	}
	
	/**
	 * Counts recordType 1 notifications of a department, with the same query as
	 * isDownloadedNewsAvailable.
	 */
	public int isDownloadedFacilitiesAvailable(String deptName) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int value=0;
		String query = "select * from notifications where department = ?"
						+" and recordType = 1 ";		
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(deptName)});
		if(cursor.getCount()>0){
			value =  cursor.getCount();
		}
		
		cursor.close();
		return value;
	}
	
	/**
	 * Returns a cursor over every member row, positioned before the first row; the caller must
	 * close it.
	 */
	public Cursor getMemberSize() {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from memberOfCouncil";	
		Cursor cursor = db.rawQuery(query, null);
		
		
		return cursor;
	}
		

	/**
	 * Returns the members of one samiti and place, newest first. Placeholders take samiti,
	 * officeLevel, council, villageId, distId, so tlkId is bound third as the council and distId
	 * last.
	 */
	public ArrayList<MemberTable> getMember(String samiti,String officeLevel,String distId,String tlkId,String villageId) {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberTable> membereList = new ArrayList<MemberTable>();
		String query = " select * from memberOfCouncil where samiti = ?"
				+" and officeLevel = ?"+" and council = ?"+" and villageId = ?" +" and distId = ?"
				+ " ORDER BY ID DESC " ;

		Cursor memberCursor = db.rawQuery(query, new String[] {String.valueOf(samiti),
				String.valueOf(officeLevel), String.valueOf(tlkId), String.valueOf(villageId),
				String.valueOf(distId)});
		if(memberCursor.getCount()>0){
			memberCursor.moveToFirst();
			
			do {
				MemberTable memberTable = new MemberTable();

				memberTable.setId(memberCursor.getString(memberCursor
						.getColumnIndex("id")));
				memberTable.setSamiti(memberCursor.getString(memberCursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(memberCursor.getString(memberCursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(memberCursor.getString(memberCursor
						.getColumnIndex("name")));

				memberTable.setDesignation(memberCursor.getString(memberCursor
						.getColumnIndex("designation")));

				memberTable.setImageString(memberCursor.getString(memberCursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(memberCursor.getString(memberCursor
						.getColumnIndex("council")));
				
				memberTable.setServerId(memberCursor.getString(memberCursor
						.getColumnIndex("serverId")));
				
				memberTable.setRecordType(memberCursor.getString(memberCursor.getColumnIndex("recordType")));
				

				membereList.add(memberTable);

			} while (memberCursor.moveToNext());
		}
		memberCursor.close();
		return membereList;
	
	}
	
	/**
	 * Returns every member with samiti, mobile number, name, designation, image and council; id,
	 * serverId and recordType are not copied.
	 */
	public ArrayList<MemberTable> getMember() {
		
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberTable> membereList = new ArrayList<MemberTable>();
		String query = "select * from memberOfCouncil" ;

		Cursor memberCursor = db.rawQuery(query, null);
		if (memberCursor != null && memberCursor.moveToFirst()) {
			
				memberCursor.moveToFirst();
			
			do {
				MemberTable memberTable = new MemberTable();
				
				memberTable.setSamiti(memberCursor.getString(memberCursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(memberCursor.getString(memberCursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(memberCursor.getString(memberCursor
						.getColumnIndex("name")));

				memberTable.setDesignation(memberCursor.getString(memberCursor
						.getColumnIndex("designation")));

				memberTable.setImageString(memberCursor.getString(memberCursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(memberCursor.getString(memberCursor
						.getColumnIndex("council")));
				

				membereList.add(memberTable);

			} while (memberCursor.moveToNext());
		}
		memberCursor.close();
		return membereList;
	
	}

	/**
	 * Reads only the first member with this name; a second member of the same name is ignored, and
	 * no match gives an empty bean.
	 */
	public MemberTable getSingleMember(String memberName) {

		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		MemberTable memberTable = new MemberTable();
		String query = "select * from memberOfCouncil where name = ?";
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(memberName)});
		if (cursor != null && cursor.moveToFirst()) {

				cursor.moveToFirst();

			
				memberTable.setSamiti(cursor.getString(cursor
						.getColumnIndex("samiti")));

				memberTable.setMobileNo(cursor.getString(cursor
						.getColumnIndex("mobileNo")));

				memberTable.setName(cursor.getString(cursor
						.getColumnIndex("name")));

				memberTable.setDesignation(cursor.getString(cursor
						.getColumnIndex("designation")));

				memberTable.setImageString(cursor.getString(cursor
						.getColumnIndex("imageString")));
				
				memberTable.setCouncil(cursor.getString(cursor
						.getColumnIndex("council")));
			
		}
		cursor.close();
		return memberTable;
	}
	
	/**
	 * No open() here. Returns a cursor over all notifications, moved to the first row when one
	 * exists; the caller must close it.
	 */
	public Cursor getNews(){
		String query = "select * from notifications" ;
		Cursor  news_cursor = db.rawQuery(query, null);
		
		
		Log.i("news query", query);
		if(news_cursor != null && news_cursor.moveToFirst()){
			news_cursor.moveToFirst();
		}
		
		Log.i("News cursor", "get news");
		return news_cursor;
	}
	
	/**
	 * No open() here. Returns a cursor over all employees, on the first row when there is one; the
	 * caller must close it.
	 */
	public Cursor getEmployees(){
		String query = "select * from employeeofcouncils" ;
		Cursor emp_cursor = db.rawQuery(query, null);
		
		Log.i("news query", query);
		if(emp_cursor != null && emp_cursor.moveToFirst()){
			emp_cursor.moveToFirst();
			
			
		}else {
			
			Log.i("Employee cursor", "get employees");
		}
		return emp_cursor;
		
	}
	
	/* Enquiry Table */
	
	public long insertEnquiry(EnquiryTable enquiryTable) {
		// Upserts an enquiry by subject and image: an existing pair is overwritten and 0 returned,
		// because the update's count is not kept; a new pair is inserted and its row id returned.
		// So 0 means the enquiry was already stored.
		long i = 0;
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("enquiry", enquiryTable.getEnquiry());
		initialValues.put("department", enquiryTable.getDepartment());
		initialValues.put("image", enquiryTable.getImage());
		initialValues.put("subject", enquiryTable.getSubject());
		initialValues.put("mobNo", enquiryTable.getMobNo());
		initialValues.put("role", enquiryTable.getRole());
		initialValues.put("council", enquiryTable.getCouncil());
		initialValues.put("status", enquiryTable.getStatus());
		initialValues.put("serverId", enquiryTable.getServerid());
		initialValues.put("recordType", enquiryTable.getRecordtype());
		
		try {
			 if(isDataAvailable(enquiryTable.getSubject(),enquiryTable.getImage()) >0){
				 db.update("enquiry", initialValues," subject = ? and image = ? ",
		                new String[] {enquiryTable.getSubject(),enquiryTable.getImage()});
			}else{
				i = db.insert("enquiry", null, initialValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return i;
	}

	/**
	 * Counts enquiries with this exact subject and image; insertEnquiry uses any count above 0 to
	 * choose the update path.
	 */
	public int isDataAvailable(String subject,String img){
		int num = 0;
		try {
			 open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String query = "select * from enquiry Where subject = ? and image = ?";
		Cursor enquiryCursor = db.rawQuery(query, new String[] {String.valueOf(subject), String.valueOf(img)});
		if(enquiryCursor.getCount() > 0){
			num = enquiryCursor.getCount();
		}
		enquiryCursor.close();
		return num;
	}
	
	/* Suggestion Table */
	
	public long insertSuggestion(SuggestionTable suggestionTable) {
		// Inserts only the content columns; status, serverId and recordType stay NULL, and NULL
		// never equals 0 in SQL, so rows written here do not match the status = 0 filters that
		// collect pending uploads.
		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put("suggestion", suggestionTable.getSuggestion());
		initialValues.put("department", suggestionTable.getDepartment());
		initialValues.put("image", suggestionTable.getImage());
		initialValues.put("subject", suggestionTable.getSubject());
		initialValues.put("mobNo", suggestionTable.getMobNo());
		initialValues.put("role", suggestionTable.getRole());
		initialValues.put("council", suggestionTable.getCouncil());
		return db.insert("suggestions", null, initialValues);
	}
	
	/**
	 * Plain insert into councilor_work with the bean's status, serverId and recordType, without
	 * checking for an existing serverId. Returns the row id or -1.
	 */
	public long insertMemberWork(MemberWorkBean memberWorkBean) throws SQLException{
		
		
		try {		
			open();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("mobileNo", memberWorkBean.getMobNo());
		contentValues.put("firstName", memberWorkBean.getMemberFName());
		contentValues.put("lastName", memberWorkBean.getMemberLName());
		contentValues.put("workHeading", memberWorkBean.getWorkHeading());
		contentValues.put("workDetails", memberWorkBean.getWorkDetails());
		contentValues.put("workImageString", memberWorkBean.getWorkImageString());
		contentValues.put("wardNo", memberWorkBean.getWardNo());
		contentValues.put("councilId",memberWorkBean.getCouncilId());
		contentValues.put("distId", memberWorkBean.getDistId());
		contentValues.put("villageId", memberWorkBean.getVillageId());
		contentValues.put("officeLevel", memberWorkBean.getOfficeLevel());
		contentValues.put("status", memberWorkBean.getStatus());
		contentValues.put("serverId", memberWorkBean.getServerId());
		contentValues.put("recordType", memberWorkBean.getRecodType());
				
		return db.insert("councilor_work", null, contentValues);

	}
	
	/**
	 * Upserts member work by serverId. The whole body sits in the try, but only open() declares
	 * the caught exception, so failures from the update or insert still reach the caller. Returns
	 * a changed-row count or a row id.
	 */
	public long insertMemberWorkafterdownload(MemberWorkBean memberWorkBean) throws SQLException{
		long i=0;
		
		try {		
			open();

		ContentValues contentValues = new ContentValues();
		
		contentValues.put("mobileNo", memberWorkBean.getMobNo());
		contentValues.put("firstName", memberWorkBean.getMemberFName());
		contentValues.put("lastName", memberWorkBean.getMemberLName());
		contentValues.put("workHeading", memberWorkBean.getWorkHeading());
		contentValues.put("workDetails", memberWorkBean.getWorkDetails());
		contentValues.put("workImageString", memberWorkBean.getWorkImageString());
		contentValues.put("wardNo", memberWorkBean.getWardNo());
		contentValues.put("councilId",memberWorkBean.getCouncilId());
		contentValues.put("distId", memberWorkBean.getDistId());
		contentValues.put("villageId", memberWorkBean.getVillageId());
		contentValues.put("officeLevel", memberWorkBean.getOfficeLevel());
		contentValues.put("status", memberWorkBean.getStatus());
		contentValues.put("serverId", memberWorkBean.getServerId());
		contentValues.put("recordType", memberWorkBean.getRecodType());
		
		if(isOnlyServeridPresent(memberWorkBean.getServerId(), "councilor_work" )>0){
			// serverid in lower case still matches the serverId column, because SQLite column
			// names are case-insensitive.
			i = db.update("councilor_work",contentValues,"serverid"+" = ?",
					new String[]{memberWorkBean.getServerId()});
		}
		else{
			i = db.insert("councilor_work", null, contentValues);
		}
		
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * Looks in councilor_work only and returns 1 when the serverId is stored there, else 0.
	 */
	public int isOnlyServeridPresent(String serverId, String tableName) throws SQLException{
		open();
		int serverIdCount = 0;
		String sql = "select * from councilor_work Where serverId = ? ";
		Cursor pCurser = db.rawQuery(sql, new String[] {String.valueOf(serverId)});
		
		if(pCurser !=null){
			pCurser.moveToFirst();
			if(pCurser.getCount()>0){
				
				serverIdCount = serverIdCount+1;
			}
			pCurser.close();
		}
		return serverIdCount;
	}
	/**
	 * Returns a cursor over every row of the named table. The name is placed into the SQL text, so
	 * it must be an existing table name; the caller closes the cursor.
	 */
	public Cursor getTablesData(String tableName) throws SQLException{
		open();
		String sql = "select * from "+tableName;
		return db.rawQuery(sql, null);
	}
	
	/**
	 * Returns the work entries of members with this first name, each holding only heading, details
	 * and image; no match gives an empty list.
	 */
	public ArrayList<MemberWorkBean> getSingleMembersWork(String fName) {

		try {
			open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		ArrayList<MemberWorkBean> membersWorkList = new ArrayList<MemberWorkBean>();
		String query = "select * from councilor_work where firstName = ?";
		Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(fName)});
		if (cursor.getCount() > 0) {

				cursor.moveToFirst();
				
			do{
			
				MemberWorkBean memberWorkBean = new MemberWorkBean();
				
				memberWorkBean.setWorkHeading(cursor.getString(cursor
						.getColumnIndex("workHeading")));
				
				memberWorkBean.setWorkDetails(cursor.getString(cursor
						.getColumnIndex("workDetails")));
				
				memberWorkBean.setWorkImageString(cursor.getString(cursor
						.getColumnIndex("workImageString")));
				membersWorkList.add(memberWorkBean);

			}while (cursor.moveToNext());
			
		}
		cursor.close();
		return membersWorkList;
	}



	/**
	 * Method for getting the not uploaded records
	 * 
	 * @param tablename
	 * @return ArrayList
	 * @throws SQLException
	 */
	public ArrayList getNotuploadedRecord(String tablename) throws SQLException {
		// Opens, reads the pending rows (status 0) of the one table named, and closes the helper
		// before returning, so any code still using db afterwards has to call open() again. An
		// unrecognised name returns an empty list.
		String query = "";
		open();
		ArrayList arrayList = new ArrayList<>();
		// Each complaint bean carries com_id as its id, which updateComplaintsResponse later
		// matches to mark the row uploaded.
		if ("complaints".equals(tablename)) {
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					ComplaintsTable complaintsTable = new ComplaintsTable();
					complaintsTable.setId(cursor.getString(cursor.getColumnIndex("com_id")));
					complaintsTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					complaintsTable.setComplaint(cursor.getString(cursor.getColumnIndex("complaint")));
					complaintsTable.setComplainantName(cursor.getString(cursor.getColumnIndex("complainantName")));
					complaintsTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					complaintsTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					complaintsTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					complaintsTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					complaintsTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					complaintsTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					complaintsTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					complaintsTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					complaintsTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					complaintsTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					complaintsTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(complaintsTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		else if ("enquiry".equals(tablename)) {
			// Pending enquiries are returned newest first by enq_id; the other tables here have no
			// ORDER BY.
			query = "select * from " + tablename + " where status = 0 ORDER BY enq_id DESC ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					EnquiryTable enquiryTable = new EnquiryTable();
					enquiryTable.setId(cursor.getString(cursor.getColumnIndex("enq_id")));
					enquiryTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					enquiryTable.setEnquiry(cursor.getString(cursor.getColumnIndex("enquiry")));
					enquiryTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					enquiryTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					enquiryTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					enquiryTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					enquiryTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					enquiryTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					enquiryTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					enquiryTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(enquiryTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} 
		else if("suggestions".equals(tablename)){
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					SuggestionTable suggestionTable = new SuggestionTable();
					suggestionTable.setId(cursor.getString(cursor.getColumnIndex("sugg_id")));
					suggestionTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					suggestionTable.setSuggestion(cursor.getString(cursor.getColumnIndex("suggestion")));
					suggestionTable.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));
					suggestionTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
					suggestionTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					suggestionTable.setRole(cursor.getString(cursor.getColumnIndex("role")));
					suggestionTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					suggestionTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					suggestionTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					suggestionTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(suggestionTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		else if ("notifications".equals(tablename)) {
			// distId goes into the bean's district field and officeLevel into lbtype, the same
			// fields insertNotifications reads those columns from, so a bean read here can be
			// written back unchanged.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					NotificationTable notificationTable = new NotificationTable();
					notificationTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					notificationTable.setnID(cursor.getString(cursor.getColumnIndex("newsId")));
					notificationTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
					notificationTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
					notificationTable.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					notificationTable.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
					notificationTable.setRadioBtn(cursor.getString(cursor.getColumnIndex("radioBtn")));
					notificationTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
					notificationTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					notificationTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					notificationTable.setDistrict(cursor.getString(cursor.getColumnIndex("distId")));
					notificationTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					notificationTable.setLbtype(cursor.getString(cursor.getColumnIndex("officeLevel")));
					notificationTable.setState(cursor.getString(cursor.getColumnIndex("state")));
					notificationTable.setCurrentDate(cursor.getString(cursor.getColumnIndex("currentDate")));
					notificationTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					notificationTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					notificationTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(notificationTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		else if ("employeeofcouncils".equals(tablename)) {
			// Each pending employee keeps its local id, which updateEmployeRecoredAfterResponse
			// matches to set status "1" and the server id.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					EmployeeTable employeeTable = new EmployeeTable();
					employeeTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					employeeTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
					employeeTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
					employeeTable.setEmpname(cursor.getString(cursor.getColumnIndex("name")));
					employeeTable.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
					employeeTable.setDesg(cursor.getString(cursor.getColumnIndex("designation")));
					employeeTable.setRefMno(cursor.getString(cursor.getColumnIndex("refmobno")));
					employeeTable.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
					employeeTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					employeeTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					employeeTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					employeeTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					employeeTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					employeeTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
					employeeTable.setRecordtype(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(employeeTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		else if ("schedule_table".equals(tablename)) {
			// Schedule beans carry the local id for updateScheduleRecoredAfterResponse; serverId,
			// status and recordType are not copied.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					ScheduleTable scheduleTable = new ScheduleTable();
					scheduleTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					scheduleTable.setTypeOfSchedule(cursor.getString(cursor.getColumnIndex("typeOfSchedule")));
					scheduleTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
					scheduleTable.setDate(cursor.getString(cursor.getColumnIndex("date")));
					scheduleTable.setTime(cursor.getString(cursor.getColumnIndex("time")));
					scheduleTable.setCouncilId(cursor.getString(cursor.getColumnIndex("councilId")));
					scheduleTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					scheduleTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					scheduleTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					scheduleTable.setDay(cursor.getString(cursor.getColumnIndex("day")));
					scheduleTable.setArea(cursor.getString(cursor.getColumnIndex("area")));
					scheduleTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
					arrayList.add(scheduleTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		else if("memberOfCouncil".equals(tablename)){
			// Pending members keep their local id, which
			// updateMemberOfCouncileRecoredAfterResponse matches after upload.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					MemberTable memberTable = new MemberTable();
					memberTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					memberTable.setSamiti(cursor.getString(cursor.getColumnIndex("samiti")));
					memberTable.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					memberTable.setName(cursor.getString(cursor.getColumnIndex("name")));
					memberTable.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
					memberTable.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
					memberTable.setRefMoNo(cursor.getString(cursor.getColumnIndex("refMobNo")));
					memberTable.setCouncil(cursor.getString(cursor.getColumnIndex("council")));
					memberTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					memberTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					memberTable.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					memberTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					memberTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					memberTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(memberTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		else if("council_info".equals(tablename))
		{

			// officeLevel goes into the bean's lbtype, mirroring insertCouncilInfo, which stores
			// lbtype into officeLevel.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					CouncilInfoTable councilInfoTable = new CouncilInfoTable();
					councilInfoTable.setId(cursor.getString(cursor.getColumnIndex("id")));
					councilInfoTable.setCouncilId(cursor.getString(cursor.getColumnIndex("council_id")));
					councilInfoTable.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					councilInfoTable.setImageString(cursor.getString(cursor.getColumnIndex("image")));
					councilInfoTable.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					councilInfoTable.setLbtype(cursor.getString(cursor.getColumnIndex("officeLevel")));
					councilInfoTable.setCouncilName(cursor.getString(cursor.getColumnIndex("council_name")));
					councilInfoTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
					councilInfoTable.setDeptId(cursor.getString(cursor.getColumnIndex("depaId")));
					councilInfoTable.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
					councilInfoTable.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					councilInfoTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					councilInfoTable.setRecordType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(councilInfoTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		else if("councilor_work".equals(tablename)){

			// Pending member work keeps its local id for updateCouncilWorkfterResponse.
			query = "select * from " + tablename + " where status = 0 ";
			Cursor cursor = db.rawQuery(query, null);
			if(cursor.getCount()>0)
			{
				cursor.moveToFirst();
				do{
					MemberWorkBean memberWorkBean = new MemberWorkBean();
					memberWorkBean.setId(cursor.getString(cursor.getColumnIndex("id")));
					memberWorkBean.setMobNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
					memberWorkBean.setMemberFName(cursor.getString(cursor.getColumnIndex("firstName")));
					memberWorkBean.setMemberLName(cursor.getString(cursor.getColumnIndex("lastName")));
					memberWorkBean.setWorkHeading(cursor.getString(cursor.getColumnIndex("workHeading")));
					memberWorkBean.setWorkDetails(cursor.getString(cursor.getColumnIndex("workDetails")));
					memberWorkBean.setWorkImageString(cursor.getString(cursor.getColumnIndex("workImageString")));
					memberWorkBean.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
					memberWorkBean.setCouncilId(cursor.getString(cursor.getColumnIndex("councilId")));
					memberWorkBean.setDistId(cursor.getString(cursor.getColumnIndex("distId")));
					memberWorkBean.setVillageId(cursor.getString(cursor.getColumnIndex("villageId")));
					memberWorkBean.setOfficeLevel(cursor.getString(cursor.getColumnIndex("officeLevel")));
					memberWorkBean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					memberWorkBean.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
					memberWorkBean.setRecodType(cursor.getString(cursor.getColumnIndex("recordType")));
					arrayList.add(memberWorkBean);
				}while (cursor.moveToNext());
			}
			cursor.close();
		}
		// The helper is closed here even though the method opened it at the start; later callers
		// rely on their own open().
		close();
		return arrayList;
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * schedule
	 * 
	 * @param scheduleTable
	 * @throws SQLException
	 */
	public void updateScheduleRecoredAfterResponse(ScheduleTable scheduleTable) throws SQLException {
		// Sets status "1" and the server's id on the schedule with this local id, which removes it
		// from the pending queries; the id is written back with its own value. A failure is
		// printed, and the helper is closed in both cases.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", scheduleTable.getId());
		contentValues.put("serverId", scheduleTable.getServerid());
		try {
			uploadStatus = db.update("schedule_table", contentValues, " id = ? ", new String[] { scheduleTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * councile info
	 * 
	 * @param councilInfoTable
	 * @throws SQLException
	 */
	public void updateCouncilRecoredAfterResponse(CouncilInfoTable councilInfoTable) throws SQLException {
		// Marks one council_info row uploaded: status "1" and the server's id, matched by local
		// id. The helper is closed afterwards, so later methods must reopen.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", councilInfoTable.getId());
		contentValues.put("serverId", councilInfoTable.getServerId());
		try {
			uploadStatus = db.update("council_info", contentValues, " id = ? ",
					new String[] { councilInfoTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating work
	 * @param memberWorkBean
	 * @throws SQLException
	 */
	public void updateCouncilWorkfterResponse(MemberWorkBean memberWorkBean)throws SQLException{
		// Marks one councilor_work row uploaded by local id, storing the server's id; nothing
		// changes when the id is unknown, and the helper is closed either way.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", memberWorkBean.getId());
		contentValues.put("serverId", memberWorkBean.getServerId());
		try {
			uploadStatus = db.update("councilor_work", contentValues, " id = ? ",
					new String[] { memberWorkBean.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}
	/**
	 * Method for updating record after getting response from server for sending
	 * memberOfCouncile
	 * 
	 * @param memberTable
	 * @throws SQLException
	 */
	public void updateMemberOfCouncileRecoredAfterResponse(MemberTable memberTable) throws SQLException {
		// Marks one member row uploaded by its local id and stores the server's id; the
		// changed-row count is only printed.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", memberTable.getId());
		contentValues.put("serverId", memberTable.getServerId());
		try {
			uploadStatus = db.update("memberOfCouncil", contentValues, " id = ? ",
					new String[] { memberTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * employee
	 * 
	 * @param employeeTable
	 * @throws SQLException
	 */
	public void updateEmployeRecoredAfterResponse(EmployeeTable employeeTable) throws SQLException {
		// Marks one employee row uploaded by local id and stores the server's id; the bean's
		// serverid getter supplies the value.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", employeeTable.getId());
		contentValues.put("serverId", employeeTable.getServerid());
		try {
			uploadStatus = db.update("employeeofcouncils", contentValues, " id = ? ",
					new String[] { employeeTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for news
	 * 
	 * @param notificationTable
	 * @throws SQLException
	 */
	public void updateNewsRecoredAfterResponse(NotificationTable notificationTable) throws SQLException {
		// Marks one notification uploaded by local id and stores the server's id, then closes the
		// helper.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("id", notificationTable.getId());
		contentValues.put("serverId", notificationTable.getServerId());
		try {
			uploadStatus = db.update("notifications", contentValues, " id = ? ",
					new String[] { notificationTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * complaints
	 * 
	 * @param complaintsTable
	 * @throws SQLException
	 */
	public void updateComplaintsResponse(ComplaintsTable complaintsTable) throws SQLException {
		// Matches on com_id, the complaints key, which getNotuploadedRecord put into the bean's
		// id; status becomes "1" and serverId takes the server's value.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("com_id", complaintsTable.getId());
		contentValues.put("serverId", complaintsTable.getServerid());
		try {
			uploadStatus = db.update("complaints", contentValues, " com_id = ? ",
					new String[] { complaintsTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	/**
	 * Method for updating record after getting response from server for sending
	 * suggesions
	 * 
	 * @param suggestionTable
	 * @throws SQLException
	 */
	public void updateSuggesionsResponse(SuggestionTable suggestionTable) throws SQLException {
		// Matches on sugg_id, the suggestions key; status "1" takes the row out of the pending
		// queries.
		long uploadStatus = 0;
		open();
		ContentValues contentValues = new ContentValues();

		contentValues.put("status", "1");
		contentValues.put("sugg_id", suggestionTable.getId());
		contentValues.put("serverId", suggestionTable.getServerid());
		try {
			uploadStatus = db.update("suggestions", contentValues, " sugg_id = ? ",
					new String[] { suggestionTable.getId() });
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (uploadStatus > 0) // If record is uploaded
			System.out.println("Record uploaded...");
		close();
	}

	


    /**
     * Matches on enq_id, the enquiry key, setting status "1" and the server's id, then closes the
     * helper.
     */
    public void updateEnquiryResponse(EnquiryTable enquiry) throws SQLException {
        this.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", "1");
        contentValues.put("enq_id", enquiry.getId());
        contentValues.put("serverId", enquiry.getServerid());
        long i = 0;
        try {

            i = db.update("enquiry", contentValues, " enq_id = ? ", new String[]{enquiry.getId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i > 0) {
            System.out.println("Record uploaded...");
        }
        this.close();

    }

    /**
     * Same effect as updateNewsRecoredAfterResponse: status "1" and the server's id on the
     * notification with this local id, then the helper is closed.
     */
    public void updateNotificationTable(NotificationTable notificationTable) throws SQLException {
        this.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", "1");
        contentValues.put("id", notificationTable.getId());
        contentValues.put("serverId", notificationTable.getServerId());
        long i = 0;
        try {

            i = db.update("notifications", contentValues, " id = ? ", new String[]{notificationTable.getId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i > 0) {
            System.out.println("Record uploaded...");
        }
        this.close();

    }

    /**
     * Writes a downloaded facility into notifications, not facilities. distId takes the bean's
     * district and officeLevel its officeLevel. Whether a row was updated or inserted is not
     * reported to the caller.
     */
    public void insertedFacilitiesAfterdownloadwebservice(NotificationTable notificationTable) throws SQLException {
        this.open();

        ContentValues values = new ContentValues();

        values.put("topic", notificationTable.getTopic());
        values.put("department", notificationTable.getDept());
        values.put("lastDate", notificationTable.getLastDate());
        values.put("details", notificationTable.getDetails());
        values.put("radioBtn", notificationTable.getRadioBtn());
        values.put("mobileNo", notificationTable.getMobileNo());
        values.put("council", notificationTable.getCouncil());
        values.put("title", notificationTable.getTitle());
        values.put("state", notificationTable.getState());
        values.put("distId", notificationTable.getDistrict());
        values.put("villageId", notificationTable.getVillageId());
        values.put("officeLevel", notificationTable.getOfficeLevel());
        values.put("currentDate", notificationTable.getCurrentDate());
        values.put("insertedBy", notificationTable.getInsertedBy());
        values.put("status", notificationTable.getStatus());
        values.put("serverId", notificationTable.getServerId());
        values.put("recordType", notificationTable.getRecordType());
        // Update the row with the same server id, otherwise insert a new one
        if (isFacilitiServerIdallreadyPresent(notificationTable.getServerId()) > 0) {
            long k = db.update("notifications", values, " serverId = ? ", new String[]{notificationTable.getServerId()});
        } else {
            db.insert("notifications", null, values);

        }


    }

    /**
     * Returns 1 when any notification has this serverId, else 0.
     */
    public long isFacilitiServerIdallreadyPresent(String facilitiesId) throws SQLException {
        this.open();

        long k = 0;
        String sql = "select * from notifications Where serverId = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(facilitiesId)});
        if (data.getCount() > 0) {
            k = k + 1;
        }
        data.close();
        return k;
    }

    /**
     * Returns the member work of one place, newest first. Placeholders follow the parameter order,
     * with tlkId compared to councilId. Since open() catches its own exceptions, work is always
     * created, so the catch only matters for exceptions open() never throws.
     */
    public ArrayList<MemberWorkBean> getAllMembersWork(String lbtype, String distId, String tlkId, String villageId) {
        ArrayList<MemberWorkBean> work = null;
        try {
            this.open();
            work = new ArrayList<MemberWorkBean>();

            String sql = "select * from councilor_work where officeLevel = ? and distId = ? and councilId = ? and villageId = ? " +
                    "ORDER BY ID DESC ";

            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(lbtype), String.valueOf(distId),
                    String.valueOf(tlkId), String.valueOf(villageId)});
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    MemberWorkBean memberWorkBean = new MemberWorkBean();
                    memberWorkBean.setId(data.getString(data.getColumnIndex("id")));
                    memberWorkBean.setMobNo(data.getString(data.getColumnIndex("mobileNo")));
                    memberWorkBean.setMemberFName(data.getString(data.getColumnIndex("firstName")));
                    memberWorkBean.setMemberLName(data.getString(data.getColumnIndex("lastName")));
                    memberWorkBean.setWorkHeading(data.getString(data.getColumnIndex("workHeading")));
                    memberWorkBean.setWorkDetails(data.getString(data.getColumnIndex("workDetails")));
                    memberWorkBean.setWorkImageString(data.getString(data.getColumnIndex("workImageString")));
                    work.add(memberWorkBean);
                } while (data.moveToNext());
            }
            data.close();
        } catch (SQLException e) {

            e.printStackTrace();
        }


        return work;
    }

    /**
     * Asks the helper for the writable database, which creates the file and runs onCreate or
     * onUpgrade on first use, and stores it in db. Every exception is caught and printed here, so
     * callers never receive one from this method despite its throws clause; on failure db keeps
     * its previous value, possibly null. Returns this for chaining.
     */
    public EzmcAdapter open() throws SQLException {
        try {
            db = helper.getWritableDatabase();
            Log.i("In open DB", "Here is th DB" + db.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Closes the database the helper opened. db still refers to that closed object, so any later
     * method must call open() again before using db.
     */
    public void close() {
        helper.close();
    }


    /**
     * Counts rows with status 0 and recordType 0 in the named table. Nine names are handled; an
     * unknown name gives 0. The name goes into the SQL text, but only after matching one of the
     * literal names below.
     */
    public  int getAllNotuploadedRecord(String tableName) throws SQLException{

        int size=0;
        this.open();

        if("employeeofcouncils".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }


        }
        if("complaints".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }



        if("suggestions".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }


        if("enquiry".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }



        if("schedule_table".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }


        if("notifications".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }

        if("memberOfCouncil".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }

        if("council_info".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }



        if("councilor_work".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
                data.close();
            }
        }
        return size;

    }

    /**
     * No open() here. Counts profile rows with this mobile number; MOBILENO matches the mobileno
     * column because SQLite ignores case in column names.
     */
    public int isAlreadyprofileUploaded(String mobNo) {

        int size = 0;

        String sql = "select * from profile where MOBILENO = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(mobNo)});
        if (data != null) {
            size = data.getCount();
            data.close();
        }

        return size;


    }

    /**
     * Counts employees whose mobile number equals the argument, through the case-insensitive
     * MOBILENO column name.
     */
    public int isEmployeeAlreadyInserted(String empName) throws SQLException {
        this.open();
        int size = 0;

        String sql = "select * from employeeofcouncils where MOBILENO = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(empName)});
        if (data != null) {
            size = data.getCount();
            data.close();
        }

        return size;


    }

    /**
     * Counts members with this mobile number in this samiti; the same number in another samiti is
     * not counted.
     */
    public int isMembersAlreadyInserted(String mobileno, String samiti) throws SQLException {
        this.open();
        int size = 0;

        String sql = "select * from memberOfCouncil where mobileNo = ? and samiti = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(mobileno), String.valueOf(samiti)});
        if (data != null) {
            size = data.getCount();
            data.close();
        }


        return size;

    }

    /**
     * Counts schedules with this exact date, topic and time text; all three must match.
     */
    public int isSchedulesAlreadyInserted(String date, String topic, String time) throws SQLException {
        this.open();
        int size = 0;
        try {
            String sql = "select * from schedule_table Where date = ? And topic = ? And time = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(topic), String.valueOf(time)});
            if (data != null) {
                size = data.getCount();
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }

    /**
     * The bound values are the department id first and the council id second, matching the
     * placeholders depaId and council_id.
     */
    public int isCounculInfoAlreadyInserted(String counculId, String depa) throws SQLException {
        this.open();
        int size = 0;
        try {

            String sql = "select * from council_info Where depaId = ? And council_id = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(depa), String.valueOf(counculId)});
            if (data != null) {
                size = data.getCount();
                data.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }

    /**
     * Counts notifications with this exact title and topic.
     */
    public int isNewsOrNotificationAlreadyInserted(String title, String topic) throws SQLException {
        this.open();
        int size = 0;
        try {


            String sql = "select * from notifications Where title = ? And topic = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(title), String.valueOf(topic)});
            if (data != null) {
                size = data.getCount();
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;

    }

    /**
     * Counts member work entries with this exact heading, across all members and places.
     */
    public int isMemberWorkAlreadyInserted(String title) throws SQLException {
        this.open();
        int size = 0;
        try {


            String sql = "select * from councilor_work Where workHeading = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(title)});
            if (data != null) {
                size = data.getCount();
                data.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;

    }


    /**
     * The match is on the date and topic the schedule is stored under, without time. Every
     * schedule with that date and topic gets these values, even when the time differs.
     */
    public int updateSchedule(ScheduleTable schedule, String date, String topic) throws SQLException {
        // Every listed column is overwritten, including serverId and recordType, so the bean must
        // carry the values to keep. Returns the number of rows changed.
        this.open();

        ContentValues values = new ContentValues();

        values.put("typeOfSchedule", schedule.getTypeOfSchedule());
        values.put("topic", schedule.getTopic());
        values.put("date", schedule.getDate());
        values.put("time", schedule.getTime());
        values.put("day", schedule.getDay());
        values.put("area", schedule.getArea());
        values.put("details", schedule.getDetails());
        values.put("councilId", schedule.getCouncilId());
        values.put("distId", schedule.getDistId());
        values.put("villageId", schedule.getVillageId());
        values.put("officeLevel", schedule.getOfficeLevel());
        values.put("status", schedule.getStatus());
        values.put("serverId", schedule.getServerid());
        values.put("recordType", schedule.getRecordtype());


        return db.update("schedule_table", values, " date = ? and topic = ? ", new String[]{date, topic});


    }


    /**
     * Matches on mobile number only, so every row with that number, in any samiti, receives all
     * these values, including the samiti. Returns the changed-row count.
     */
    public int updateMember(MemberTable member) throws SQLException {
        this.open();

        ContentValues values = new ContentValues();

        values.put("samiti", member.getSamiti());
        values.put("mobileNo", member.getMobileNo());
        values.put("name", member.getName());
        values.put("designation", member.getDesignation());
        values.put("imageString", member.getImageString());
        values.put("refMobNo", member.getRefMoNo());
        values.put("council", member.getCouncil());
        values.put("officeLevel", member.getOfficeLevel());
        values.put("distId", member.getDistId());
        values.put("villageId", member.getVillageId());
        values.put("status", member.getStatus());
        values.put("serverId", member.getServerId());
        values.put("recordType", member.getRecordType());


        return db.update("memberOfCouncil", values, " mobileNo = ? ", new String[]{member.getMobileNo()});


    }

    /**
     * Matches on the bean's topic and title, which are also written, so those two stay the same;
     * the other columns take the bean's values. Returns the changed-row count.
     */
    public int updateNewsOrNotification(NotificationTable notification) throws SQLException {
        this.open();

        ContentValues values = new ContentValues();

        values.put("topic", notification.getTopic());
        values.put("department", notification.getDept());
        values.put("title", notification.getTitle());
        values.put("lastDate", notification.getLastDate());
        values.put("details", notification.getDetails());
        values.put("radioBtn", notification.getRadioBtn());
        values.put("mobileNo", notification.getMobileNo());
        values.put("council", notification.getCouncil());
        values.put("state", notification.getState());
        values.put("villageId", notification.getVillageId());
        values.put("officeLevel", notification.getLbtype());
        values.put("distId", notification.getDistrict());

        values.put("status", notification.getStatus());
        values.put("serverId", notification.getServerId());
        values.put("recordType", notification.getRecordType());


        return db.update("notifications", values, " topic = ? and title = ? ", new String[]{notification.getTopic(), notification.getTitle()});


    }

    /**
     * Every employee row with the bean's mobile number is overwritten with the bean's values; the
     * count of rows changed is returned.
     */
    public int updateEmployee(EmployeeTable employee) throws SQLException {
        this.open();

        ContentValues values = new ContentValues();

        values.put("empid", employee.getEmpid());
        values.put("name", employee.getEmpname());
        values.put("department", employee.getDept());
        values.put("designation", employee.getDesg());
        values.put("mobileno", employee.getMobileNo());
        values.put("wardNo", employee.getWardNo());
        values.put("refmobno", employee.getRefMno());
        values.put("imageString", employee.getImageString());
        values.put("council", employee.getCouncil());
        values.put("distId", employee.getDistId());
        values.put("villageId", employee.getVillageId());
        values.put("officeLevel", employee.getOfficeLevel());
        values.put("status", employee.getStatus());
        values.put("serverId", employee.getServerid());
        values.put("recordType", employee.getRecordtype());


        return db.update("employeeofcouncils", values, " mobileno = ? ", new String[]{employee.getMobileNo()});


    }

    /**
     * Complaints are matched by image and subject; every row with that pair is overwritten, and
     * ticket status and raise date are not touched.
     */
    public int updateComplaints(ComplaintsTable complaints) {
        try {
            this.open();

        } catch (SQLException e) {
            e.printStackTrace();
        }


        ContentValues values = new ContentValues();

        values.put("complaint", complaints.getComplaint());
        values.put("department", complaints.getDepartment());
        values.put("mobNo", complaints.getMobNo());
        values.put("image", complaints.getImage());
        values.put("subject", complaints.getSubject());
        values.put("role", complaints.getRole());
        values.put("council", complaints.getCouncil());
        values.put("distId", complaints.getDistId());
        values.put("officeLevel", complaints.getOfficeLevel());
        values.put("villageId", complaints.getVillageId());
        values.put("complainantName", complaints.getComplainantName());

        values.put("status", complaints.getStatus());
        values.put("serverId", complaints.getServerid());
        values.put("recordType", complaints.getRecordtype());


        return db.update("complaints", values, " image = ? and subject = ? ", new String[]{complaints.getImage(), complaints.getSubject()});

    }

    /**
     * Suggestions are matched by image and subject, and all rows with that pair take the bean's
     * values.
     */
    public int updateSuggesions(SuggestionTable suggestions) {
        try {
            this.open();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        ContentValues values = new ContentValues();

        values.put("suggestion", suggestions.getSuggestion());
        values.put("department", suggestions.getDepartment());
        values.put("mobNo", suggestions.getMobNo());
        values.put("image", suggestions.getImage());
        values.put("subject", suggestions.getSubject());
        values.put("role", suggestions.getRole());
        values.put("council", suggestions.getCouncil());

        values.put("status", suggestions.getStatus());
        values.put("serverId", suggestions.getServerid());
        values.put("recordType", suggestions.getRecordtype());


        return db.update("suggestions", values, " image = ? and subject = ? ", new String[]{suggestions.getImage(), suggestions.getSubject()});

    }

    /**
     * Enquiries are matched by image and subject, the same pair insertEnquiry uses to decide
     * between update and insert.
     */
    public int updateEnquiry(EnquiryTable enquiry) {
        try {
            this.open();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        ContentValues values = new ContentValues();

        values.put("enquiry", enquiry.getEnquiry());
        values.put("department", enquiry.getDepartment());
        values.put("mobNo", enquiry.getMobNo());
        values.put("image", enquiry.getImage());
        values.put("subject", enquiry.getSubject());
        values.put("role", enquiry.getRole());
        values.put("council", enquiry.getCouncil());

        values.put("status", enquiry.getStatus());
        values.put("serverId", enquiry.getServerid());
        values.put("recordType", enquiry.getRecordtype());


        return db.update("enquiry", values, " image = ? and subject = ? ", new String[]{enquiry.getImage(), enquiry.getSubject()});

    }


    /**
     * Member work is matched by heading alone, so entries with the same heading in different
     * places are all overwritten.
     */
    public int updateMemberWork(MemberWorkBean mw) throws SQLException {
        this.open();

        ContentValues values = new ContentValues();
        values.put("mobileNo", mw.getMobNo());
        values.put("firstName", mw.getMemberFName());
        values.put("lastName", mw.getMemberLName());
        values.put("workHeading", mw.getWorkHeading());
        values.put("workDetails", mw.getWorkDetails());
        values.put("workImageString", mw.getWorkImageString());
        values.put("wardNo", mw.getWardNo());
        values.put("councilId", mw.getCouncilId());
        values.put("distId", mw.getDistId());
        values.put("villageId", mw.getVillageId());
        values.put("officeLevel", mw.getOfficeLevel());

        values.put("status", mw.getStatus());
        values.put("serverId", mw.getServerId());
        values.put("recordType", mw.getRecodType());


        return db.update("councilor_work", values, " workHeading = ? ", new String[]{mw.getWorkHeading()});


    }


    /**
     * Deletes every row of the named table and returns how many were removed; the name is placed
     * into SQL directly, so it must be an existing table.
     */
    public int deleteTable(String TableName) throws SQLException {
        this.open();
        int deleteVal = db.delete(TableName, null, null);

        Log.i("Value Deleted In Search Table " + deleteVal, " Value");
        return deleteVal;
    }

    /**
     * Always inserts a role row; ParentId and RoleName are not written. Returns the row id or -1.
     */
    public long insertRoleDetails(RoleTableBeans role) {
        try {
            this.open();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put("OfficelevelId", role.getOfficelevelId());
        values.put("OfficelevelName", role.getOfficelevelName());
        values.put("UserTypeId", role.getUserTypeId());
        values.put("UserTypeName", role.getUserTypeName());
        values.put("deptId", role.getDeptId());
        values.put("deptName", role.getDeptName());
        values.put("desigId", role.getDesigId());
        values.put("desigName", role.getDesigName());
        values.put("serverId", role.getServerId());
        values.put("status", role.getStatus());
        values.put("recordType", role.getRecordType());


        return db.insert("Role_Table", null, values);

    }



    //------------------OTP Table Function-------------------
    public long insertOTPdetails(OtpTable otpTable) {
        // The table is treated as holding one row: isMobNoAlreadyPresent is true when any row
        // exists, and then the row whose appMobNo equals the bean's is updated and 0 returned;
        // with an empty table a row is inserted and its id returned.
        long result = 0;
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put("appMobNo", otpTable.getAppMobNo());
        values.put("imeiNo", otpTable.getImeiNo());
        values.put("isVerified", otpTable.getIsVerified());
        values.put("otp", otpTable.getOtp());
        values.put("referenceMobNo", otpTable.getReferenceMobNo());
        if (isMobNoAlreadyPresent()) {
            db.update("otp_verification", values, "appMobNo = ?", new String[]{otpTable.getAppMobNo()});
        } else {
            result = db.insert("otp_verification", null, values);
        }
        return result;
    }

    /**
     * Reads isVerified from the first row of otp_verification and returns 1 when it is the text
     * "1", otherwise 0; an empty table also gives 0. The helper is closed before returning.
     */
    public int isOTPverified() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String qry = " select isVerified from otp_verification";
        Cursor cursor = db.rawQuery(qry, null);
        int status_otp = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getString(cursor.getColumnIndex("isVerified")).equals("1")) {
                status_otp = 1;
            } else {
                status_otp = 0;
            }
        }
        cursor.close();
        close();
        return status_otp;
    }

    /**
     * True when otp_verification holds any row at all, whatever its mobile number.
     */
    public boolean isMobNoAlreadyPresent() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String qry = " select appMobNo from  otp_verification";
        Cursor cursor = db.rawQuery(qry, null);
        boolean IsMobilePresent = false;
        if (cursor.getCount() > 0) {
            IsMobilePresent = true;
        }
        cursor.close();
        return IsMobilePresent;
    }

    //-------------------------Add Junior Functions------------------------
    public boolean isMobileNoAvailable(String MobileNo, String RoleId, String Type) {
        // Three lookup rules: for type "Member" with role id "1" or "3", any row with that role id
        // and type counts, whatever its number; for other Member roles the number and type must
        // match; for any other type the number alone decides. So Member, role "3", number X finds
        // a stored Member row of role "3" with number Y. A null Type throws inside the try and
        // yields false.
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        boolean status = false;
        try {
            String query = null;
            String[] args;
            if (Type.equals("Member")) {
                if (RoleId.equals("1") || RoleId.equals("3")) {
                    query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.ROLESID + " = ? and " + BaseColumn.AddJunior.TYPE + " = ?";
                    args = new String[]{RoleId, Type};
                } else {
                    query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.USERMOBILENO + " = ? and " + BaseColumn.AddJunior.TYPE + " = ?";
                    args = new String[]{MobileNo, Type};
                }
            } else {
                query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.USERMOBILENO + " = ?";
                args = new String[]{MobileNo};
            }

            Cursor cursor = db.rawQuery(query, args);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    status = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return status;
    }

    /**
     * Resets a junior row to Active with status 0 and recordType 0, so it is picked up again as
     * pending. Member rows are matched by role id and type, others by mobile number; returns the
     * changed-row count.
     */
    public long updateNumber(AddJuniorBeans addNumberBeens) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put(BaseColumn.AddJunior.USERMOBILENO, addNumberBeens.getUserMobile());
        values.put(BaseColumn.AddJunior.USERNAME, addNumberBeens.getUserName());
        values.put(BaseColumn.AddJunior.WARDNO, addNumberBeens.getWardNo());
        values.put(BaseColumn.AddJunior.TYPE, addNumberBeens.getTYPE());
        values.put(BaseColumn.AddJunior.ACTIVE, "Active");
        values.put(BaseColumn.AddJunior.STATUS, 0);
        values.put(BaseColumn.AddJunior.RECORDTYPE, 0);
        long result = 0;
        if (addNumberBeens.getTYPE().equals("Member")) {
            result = db.update(TABLE_NAME_ADDJUNIOR, values, BaseColumn.AddJunior.ROLESID + "=? and " + BaseColumn.AddJunior.TYPE + "=?", new String[]{addNumberBeens.getROLESID(), addNumberBeens.getTYPE()});
        } else {
            result = db.update(TABLE_NAME_ADDJUNIOR, values, BaseColumn.AddJunior.USERMOBILENO + "=?", new String[]{addNumberBeens.getUserMobile()});
        }
        return result;
    }

    /**
     * Counts junior rows waiting for upload, those with status 0 and recordType 0.
     */
    public int getAllNotuploadedAddNumberBeenRecordCount() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int rows = 0;
        String query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.STATUS + " = 0 and " + BaseColumn.AddJunior.RECORDTYPE + " = 0";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            rows = cursor.getCount();
            cursor.close();
        }
        return rows;
    }

    /**
     * Returns the active junior rows of one type, with id, numbers, name, IMEI and sync fields; an
     * empty result gives an empty list.
     */
    public ArrayList<AddJuniorBeans> getAllAddNumberBeens(String key) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor;
        ArrayList<AddJuniorBeans> response = new ArrayList();
        String select_query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.TYPE + " = ? and " + AddJunior.ACTIVE + "='Active'";
        cursor = db.rawQuery(select_query, new String[]{String.valueOf(key)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AddJuniorBeans addNumberBeens = new AddJuniorBeans();
                addNumberBeens.setId(cursor.getString(cursor.getColumnIndex(AddJunior.ID)));
                addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                addNumberBeens.setUserName(cursor.getString(cursor.getColumnIndex(AddJunior.USERNAME)));
                addNumberBeens.setTYPE(cursor.getString(cursor.getColumnIndex(AddJunior.TYPE)));
                addNumberBeens.setIMEI(cursor.getString(cursor.getColumnIndex(AddJunior.IMEI)));
                addNumberBeens.setAppMobileNo(cursor.getString(cursor.getColumnIndex(AddJunior.APPMOBNO)));
                addNumberBeens.setSTATUS(cursor.getString(cursor.getColumnIndex(AddJunior.STATUS)));
                addNumberBeens.setRECORDTYPE(cursor.getString(cursor.getColumnIndex(AddJunior.RECORDTYPE)));
                addNumberBeens.setSERVERID(cursor.getString(cursor.getColumnIndex(AddJunior.SERVERID)));
                addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                response.add(addNumberBeens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return response;
    }

    /**
     * Every column is filled from the bean, then isMobileNoAvailable decides under its three rules
     * whether the row may be added. For a Member of role "1" or "3", a second number for the same
     * role is refused.
     */
    public long insertJuniorNumber(AddJuniorBeans addNumberBeens) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        long x = 0;
        cv.put(AddJunior.USERMOBILENO, addNumberBeens.getUserMobile());
        cv.put(AddJunior.USERNAME, addNumberBeens.getUserName());
        cv.put(AddJunior.WARDNO, addNumberBeens.getWardNo());
        cv.put(AddJunior.TYPE, addNumberBeens.getTYPE());
        cv.put(AddJunior.APPMOBNO, addNumberBeens.getAppMobileNo());
        cv.put(AddJunior.ACTIVE, addNumberBeens.getACTIVE());
        cv.put(AddJunior.IMEI, addNumberBeens.getIMEI());
        cv.put(AddJunior.STATUS, addNumberBeens.getSTATUS());
        cv.put(AddJunior.RECORDTYPE, addNumberBeens.getRECORDTYPE());
        cv.put(AddJunior.SERVERID, addNumberBeens.getSERVERID());
        cv.put(AddJunior.ROLE, addNumberBeens.getROLES());
        cv.put(AddJunior.ROLESID, addNumberBeens.getROLESID());
        cv.put(AddJunior.TLKID, addNumberBeens.getTlkID());
        cv.put(AddJunior.VILLAGEID, addNumberBeens.getVillageId());
        cv.put(AddJunior.DISTID, addNumberBeens.getDISTID());
        cv.put(AddJunior.DISTNAME, addNumberBeens.getDISTNAME());
        cv.put(AddJunior.LBNAME, addNumberBeens.getLocalBodyName());
        cv.put(AddJunior.LBTYPE, addNumberBeens.getLocalBodyId());
        cv.put(AddJunior.PROJECTNAME, addNumberBeens.getPROJECTNAME());
        // an already present number is not inserted again and yields 0
        if (!isMobileNoAvailable(addNumberBeens.getUserMobile(), addNumberBeens.getROLESID(), addNumberBeens.getTYPE())) {
            x = db.insert(TABLE_NAME_ADDJUNIOR, null, cv);
        }
        return x;
    }

    /**
     * Returns the names of every junior row of type "Member", in scan order; an empty table gives
     * an empty list.
     */
    public ArrayList<String> listmember() {
        ArrayList<String> names = new ArrayList<String>();
        names.clear();
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            if (db.isOpen()) {
                String str = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.TYPE + "='Member'";
                Cursor mCursor = db.rawQuery(str, null);
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();
                    do {
                        String name = mCursor.getString(mCursor.getColumnIndex(AddJunior.USERNAME));
                        names.add(name);
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Reads pending (status 0, recordType 0) junior rows of one type with numbers, type, IMEI,
     * name and active flag.
     */
    public ArrayList<AddJuniorBeans> getAllNotuploadedAddNumberBeens(String key) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor;
        ArrayList<AddJuniorBeans> response = new ArrayList();
        try {
            String select_queryyy = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.STATUS + " = 0 and " + AddJunior.RECORDTYPE + " = 0 and " + AddJunior.TYPE + " = ?";
            cursor = db.rawQuery(select_queryyy, new String[]{key});
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    AddJuniorBeans addNumberBeens = new AddJuniorBeans();
                    addNumberBeens.setId(cursor.getString(cursor.getColumnIndex(AddJunior.ID)));
                    addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                    addNumberBeens.setAppMobileNo(cursor.getString(cursor.getColumnIndex(AddJunior.APPMOBNO)));
                    addNumberBeens.setTYPE(cursor.getString(cursor.getColumnIndex(AddJunior.TYPE)));
                    addNumberBeens.setIMEI(cursor.getString(cursor.getColumnIndex(AddJunior.IMEI)));
                    addNumberBeens.setUserName(cursor.getString(cursor.getColumnIndex(AddJunior.USERNAME)));
                    addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                    response.add(addNumberBeens);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Reads every pending junior row, of any type, including location fields and ward number; the
     * project name is set to a fixed string on each bean.
     */
    public ArrayList<AddJuniorBeans> getAllNotuploadedAddNumberBeens() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor;
        ArrayList<AddJuniorBeans> response = new ArrayList();
        try {
            String select_queryyy = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.STATUS + " = 0 and " + AddJunior.RECORDTYPE + " = 0 ";
            cursor = db.rawQuery(select_queryyy, null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    AddJuniorBeans addNumberBeens = new AddJuniorBeans();
                    addNumberBeens.setId(cursor.getString(cursor.getColumnIndex(AddJunior.ID)));
                    addNumberBeens.setSERVERID(cursor.getString(cursor.getColumnIndex(AddJunior.SERVERID)));
                    addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                    addNumberBeens.setAppMobileNo(cursor.getString(cursor.getColumnIndex(AddJunior.APPMOBNO)));
                    addNumberBeens.setTYPE(cursor.getString(cursor.getColumnIndex(AddJunior.TYPE)));
                    addNumberBeens.setIMEI(cursor.getString(cursor.getColumnIndex(AddJunior.IMEI)));
                    addNumberBeens.setUserName(cursor.getString(cursor.getColumnIndex(AddJunior.USERNAME)));

                    addNumberBeens.setDISTID(cursor.getString(cursor.getColumnIndex(AddJunior.DISTID)));
                    addNumberBeens.setTlkID(cursor.getString(cursor.getColumnIndex(AddJunior.TLKID)));
                    addNumberBeens.setVillageId(cursor.getString(cursor.getColumnIndex(AddJunior.VILLAGEID)));
                    addNumberBeens.setWardNo(cursor.getString(cursor.getColumnIndex(AddJunior.WARDNO)));

                    addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                    addNumberBeens.setPROJECTNAME("MyPanchayat");
                    response.add(addNumberBeens);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * The second argument is compared with the ID column, so it must carry the local row id. The
     * row gets the server's id and status "1"; the changed-row count is returned.
     */
    public long updateJuniorAfterServerResponse(String SerialID, String MobileNO) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        long x = 0;
        ContentValues cv = new ContentValues();
        cv.put(AddJunior.SERVERID, SerialID);
        cv.put(AddJunior.STATUS, "1");
        x = db.update(TABLE_NAME_ADDJUNIOR, cv, AddJunior.ID + " = ? ", new String[]{MobileNO});
        return x;
    }

    /**
     * Merges downloaded junior rows keyed by serverId and type: a known pair is updated, a new
     * pair inserted, with recordType forced to 1. Only the last row's result is returned, a count
     * or a row id. There is no open() before the loop, but isAddMobileAvailable opens on the first
     * pass.
     */
    @SuppressLint("LongLogTag")
    public long insertAddDownloadedData(List<AddJuniorBeans> juniorBeans) {
        long x = 0;
        ContentValues cv = new ContentValues();
        for (AddJuniorBeans data : juniorBeans) {
            cv.put(AddJunior.USERMOBILENO, data.getUserMobile());
            cv.put(AddJunior.APPMOBNO, data.getAppMobileNo());
            cv.put(AddJunior.USERNAME, data.getUserName());
            cv.put(AddJunior.TYPE, data.getTYPE());
            cv.put(AddJunior.RECORDTYPE, 1);
            cv.put(AddJunior.SERVERID, data.getSERVERID());
            cv.put(AddJunior.ACTIVE, data.getACTIVE());

            if (isAddMobileAvailable(data.getSERVERID(), data.getTYPE())) {
                x = db.update(TABLE_NAME_ADDJUNIOR, cv, AddJunior.SERVERID + " = ? and " + AddJunior.TYPE + "=?", new String[]{data.getSERVERID(), data.getTYPE()});
                Log.i("Value Updated In Addnumber Table", "Yes " + x + " Value");
            } else {
                x = db.insert(TABLE_NAME_ADDJUNIOR, null, cv);
                Log.i("Value Inserted In addnumber Table", "Yes " + x + " Value");
            }
        }
        return x;
    }

    /**
     * True when a junior row with this serverId and type exists.
     */
    public boolean isAddMobileAvailable(String serverId, String type) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.SERVERID + " =?" + " and " + AddJunior.TYPE + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(serverId), String.valueOf(type)});
        boolean mobAvailable = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            mobAvailable = true;
        }
        cursor.close();
        return mobAvailable;
    }

    /**
     * Returns junior rows matching type, recordType and active text exactly, each holding only
     * mobile number, name and active flag.
     */
    public ArrayList<AddJuniorBeans> getAllAddJuniorNumberBeens(String key, String recordType, String activeStatus) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Cursor cursor;
        ArrayList<AddJuniorBeans> response = new ArrayList();
        String select_query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.TYPE + " =? and " + AddJunior.RECORDTYPE + " = ? and " + AddJunior.ACTIVE + " = ?";
        cursor = db.rawQuery(select_query, new String[]{String.valueOf(key), String.valueOf(recordType), String.valueOf(activeStatus)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AddJuniorBeans addNumberBeens = new AddJuniorBeans();
                addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                addNumberBeens.setUserName(cursor.getString(cursor.getColumnIndex(AddJunior.USERNAME)));
                addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                response.add(addNumberBeens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return response;
    }

    /**
     * Collects junior rows of one type whose status is '3'. Each bean's id field holds the row's
     * server id, not the local id, and only number and active flag are also copied.
     */
    public ArrayList<AddJuniorBeans> getAllNotuploadedDeactivePersons(String key) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Cursor cursor;
        ArrayList<AddJuniorBeans> response = new ArrayList();
        String select_queryyy = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + AddJunior.STATUS + " = '3'  and " + AddJunior.TYPE + " = ?";
        cursor = db.rawQuery(select_queryyy, new String[]{String.valueOf(key)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AddJuniorBeans addNumberBeens = new AddJuniorBeans();
                addNumberBeens.setId(cursor.getString(cursor.getColumnIndex(AddJunior.SERVERID)));
                addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                response.add(addNumberBeens);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return response;
    }


    /**
     * Marks junior rows matching mobile number and name as "Deactive" with status 3, which puts
     * them in the status '3' queue read by getAllNotuploadedDeactivePersons. The where clause
     * spells UserMobileNo and UserName directly, relying on the AddJunior constants naming the
     * same columns, case aside.
     */
    public boolean setDeactiveClass(String mobNo, String refname) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        boolean updated = false;
        ContentValues initialValues = new ContentValues();

        try {
            initialValues.put(BaseColumn.AddJunior.ACTIVE, "Deactive");
            initialValues.put(BaseColumn.AddJunior.STATUS, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int rows = this.db.update(TABLE_NAME_ADDJUNIOR, initialValues, "UserMobileNo = ? and UserName = ?", new String[]{mobNo, refname});
        if (rows > 0) {
            updated = true;
        }

        return updated;
    }

    /**
     * Sets the matching junior rows back to "Active", also with status "3", so reactivations join
     * the same status '3' queue as deactivations. Returns true when at least one row changed.
     */
    public boolean setActiveClass(String mobNo, String refname) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        boolean updated = false;
        ContentValues initialValues = new ContentValues();

        try {
            initialValues.put(BaseColumn.AddJunior.ACTIVE, "Active");
            initialValues.put(BaseColumn.AddJunior.STATUS, "3");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int rows = this.db.update(TABLE_NAME_ADDJUNIOR, initialValues, "UserMobileNo = ? and UserName = ?", new String[]{mobNo, refname});
        if (rows > 0) {
            updated = true;
        }

        return updated;
    }

    /**
     * Counts junior rows with status '3', the activation changes not yet sent.
     */
    public int getAllActiveFieldUnUploadedRecordCount() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        int count = 0;
        String query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.STATUS + " =  '3'  ";
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Marks a junior row synced by serverId: status "1" and the server id. When the serverId is
     * unknown a new row is inserted holding only those two columns. Returns a count or a row id.
     */
    @SuppressLint({"LongLogTag"})
    public long updateActiveRecordstoLocalTable(AddJuniorBeans addNumberBeens) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        long insert = 0L;
        ContentValues content = new ContentValues();
        content.put(BaseColumn.AddJunior.STATUS, "1");
        content.put(BaseColumn.AddJunior.SERVERID, addNumberBeens.getSERVERID());
        boolean serverver = this.isServerIdAvailableforupadate(addNumberBeens.getSERVERID());
        if (serverver) {
            insert = (long) this.db.update(TABLE_NAME_ADDJUNIOR, content, BaseColumn.AddJunior.SERVERID + " = ? ", new String[]{addNumberBeens.getSERVERID()});
            Log.i("Value Updated In Addnumber Table", "Yes " + insert + " Value");
        } else {
            insert = this.db.insert(TABLE_NAME_ADDJUNIOR, null, content);
            Log.i("Value Inserted In addnumber Table", "Yes " + insert + " Value");
        }

        return insert;
    }

    /**
     * True when any junior row has this serverId; a failure in the query is printed and reported
     * as false.
     */
    public boolean isServerIdAvailableforupadate(String serverId) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        boolean ServerIdAvailable = false;

        try {
            String query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.SERVERID + " = ? ";
            Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor.getCount() > 0) {
                ServerIdAvailable = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ServerIdAvailable;
    }

    /**
     * Returns the stored profile mobile number, or null when no profile row exists.
     */
    public String getUserRegNo() {
        String mobNo = null;

        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = " select mobileno from profile";
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // the last row's mobile number wins
            do {
                mobNo = cursor.getString(cursor.getColumnIndex("mobileno"));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return mobNo;
    }

    /**
     * Returns the changed-row count when the number was already stored, else the new row id; an
     * exception in either write is printed and leaves 0.
     */
    public long insertSamitiMember(AddSamitiMemberBeans addSamitiMemberBeans) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        long insert = 0L;
        ContentValues content = new ContentValues();
        content.put(BaseColumn.AddSamiti.OFFICELEVEL, addSamitiMemberBeans.getOfficeLevel());
        content.put(BaseColumn.AddSamiti.SAMITI, addSamitiMemberBeans.getSamiti());
        content.put(BaseColumn.AddSamiti.NAME, addSamitiMemberBeans.getName());
        content.put(BaseColumn.AddSamiti.MOBILENO, addSamitiMemberBeans.getMobileNo());
        content.put(BaseColumn.AddSamiti.DESIGNATION, addSamitiMemberBeans.getDesignation());
        content.put(BaseColumn.AddSamiti.ACTIVE, addSamitiMemberBeans.getIsActive());
        content.put(BaseColumn.AddSamiti.STATUS, addSamitiMemberBeans.getStatus());
        content.put(BaseColumn.AddSamiti.SERVERID, addSamitiMemberBeans.getServerId());
        content.put(BaseColumn.AddSamiti.RECORDTYPE, addSamitiMemberBeans.getRecordType());
        // update the member if the mobile number is already stored, otherwise insert it
        if (this.updatersamitimember(addSamitiMemberBeans.getMobileNo()) > 0) {
            try {
                insert = (long) this.db.update(TABLE_NAME_ADDSAMITIMEMBER, content, BaseColumn.AddSamiti.MOBILENO + "= ?", new String[]{String.valueOf(addSamitiMemberBeans.getMobileNo())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                insert = this.db.insert(TABLE_NAME_ADDSAMITIMEMBER, null, content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return insert;
    }

    /**
     * No open() here; it runs after insertSamitiMember opened the database. Returns how many
     * samiti rows hold this mobile number.
     */
    public int updatersamitimember(String number) {
        String query = "Select " + BaseColumn.AddSamiti.MOBILENO + " from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.MOBILENO + " = ?";
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(number)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Reads samiti member rows with status 0 and recordType 0 into beans carrying all stored
     * fields except the local id.
     */
    public ArrayList<AddSamitiMemberBeans> getAllNotuploadedAddSamitiMemberBeens() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<AddSamitiMemberBeans> samitiBeensArrayList = new ArrayList<>();

        try {
            String query = "select * from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.STATUS + " = 0 and " + BaseColumn.AddSamiti.RECORDTYPE + " = 0 ";
            Cursor cursor = this.db.rawQuery(query, null);
            if (cursor != null) {
                cursor.moveToFirst();

                do {
                    AddSamitiMemberBeans addSamitiMemberBeans = new AddSamitiMemberBeans();
                    addSamitiMemberBeans.setOfficeLevel(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.OFFICELEVEL)));
                    addSamitiMemberBeans.setSamiti(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SAMITI)));
                    addSamitiMemberBeans.setName(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.NAME)));
                    addSamitiMemberBeans.setMobileNo(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.MOBILENO)));
                    addSamitiMemberBeans.setDesignation(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.DESIGNATION)));
                    addSamitiMemberBeans.setIsActive(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.ACTIVE)));
                    addSamitiMemberBeans.setStatus(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.STATUS)));
                    addSamitiMemberBeans.setServerId(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SERVERID)));
                    addSamitiMemberBeans.setRecordType(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.RECORDTYPE)));
                    samitiBeensArrayList.add(addSamitiMemberBeans);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return samitiBeensArrayList;
    }

    /**
     * Deletes every samiti member row whose mobile number equals the argument; a failure is
     * printed and nothing is returned.
     */
    public void deleteCandidate(String NominationRegiNO) {
        try {
            this.open();
            this.db.delete(TABLE_NAME_ADDSAMITIMEMBER, BaseColumn.AddSamiti.MOBILENO + "=?", new String[]{String.valueOf(NominationRegiNO)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a cursor over samiti rows with this mobile number; the caller must close it.
     */
    public Cursor getCandidateDetailsValue(String NominationRegiNO) {
        try {
            this.open();
        } catch (Exception e) {
            ;
        }

        String sqlQuery = "select * from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.MOBILENO + " = ?";
        Cursor cursor = this.db.rawQuery(sqlQuery, new String[]{String.valueOf(NominationRegiNO)});
        return cursor;
    }

    /**
     * Returns samiti rows with status '0', each with its local id, which updateSamitiserverid
     * later matches when storing the server id.
     */
    public ArrayList<AddSamitiMemberBeans> datauploadSamiti() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<AddSamitiMemberBeans> allList = new ArrayList<>();
        String query = "select * from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.STATUS + " = '0' ";
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                AddSamitiMemberBeans beans = new AddSamitiMemberBeans();
                beans.setId(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.ID)));
                beans.setOfficeLevel(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.OFFICELEVEL)));
                beans.setSamiti(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SAMITI)));
                beans.setName(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.NAME)));
                beans.setMobileNo(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.MOBILENO)));
                beans.setDesignation(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.DESIGNATION)));
                beans.setServerId(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.SERVERID)));
                beans.setIsActive(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.ACTIVE)));
                beans.setStatus(cursor.getString(cursor.getColumnIndex(BaseColumn.AddSamiti.STATUS)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return allList;
    }

    /**
     * Stores the server's id on the samiti row with this local id and sets status "1", taking it
     * out of datauploadSamiti's results.
     */
    public long updateSamitiserverid(String id, String serverid) {
        try {
            this.open();
        } catch (Exception e) {
            ;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseColumn.AddSamiti.SERVERID, serverid);
        contentValues.put(BaseColumn.AddSamiti.STATUS, "1");
        return (long) this.db.update(TABLE_NAME_ADDSAMITIMEMBER, contentValues, BaseColumn.AddSamiti.ID + " = ? ", new String[]{id});
    }

    /**
     * Returns a cursor over all profile rows, or null if the query throws java.sql.SQLException,
     * which rawQuery does not declare; the caller must close it.
     */
    public Cursor getProfileRecords() {
        Cursor cursor = null;

        try {
            this.open();
            String query = " select * from profile";
            cursor = this.db.rawQuery(query, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * True when the officer tree report table holds at least one row.
     */
    public boolean isOfficerTreeReportDataAvailable() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = "select * from " + TABLE_NAME_OFFICERTREEREPORT;
        boolean status = false;
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            status = true;
        }

        cursor.close();
        return status;
    }

    /**
     * Returns the child entries stored under one parent mobile number; no match gives an empty
     * list.
     */
    public ArrayList<TreeReportBeans> getOfficerDataReport(String mobileNo) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<TreeReportBeans> officerTreeReportBeensArrayList = new ArrayList<>();
        String query = "select *from " + TABLE_NAME_OFFICERTREEREPORT + " where " + BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER + " = ?";
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(mobileNo)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                TreeReportBeans officerTreeReportBeens = new TreeReportBeans();
                officerTreeReportBeens.setId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ID)));
                officerTreeReportBeens.setChildMobileNumber(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.CHIELDMOBILENUMBER)));
                officerTreeReportBeens.setChildName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.CHIELDNAME)));
                officerTreeReportBeens.setParentMobileNumber(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER)));
                officerTreeReportBeens.setParentName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.PARENTNAME)));
                officerTreeReportBeens.setRoleId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ROLEID)));
                officerTreeReportBeens.setRoleName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ROLENAME)));
                officerTreeReportBeens.setPost(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.POST)));
                officerTreeReportBeens.setDistrictId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.DISTRICTID)));
                officerTreeReportBeens.setDistrictName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.DISTRICTNAME)));
                officerTreeReportBeens.setLocalBodyId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOCALBODYID)));
                officerTreeReportBeens.setLocalBodyName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOCALBODYNAME)));
                officerTreeReportBeens.setLookingAfterId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERID)));
                officerTreeReportBeens.setLookingAfterName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERNAME)));
                officerTreeReportBeens.setIsActive(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ISACTIVE)));
                officerTreeReportBeens.setStatus(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.STATUS)));
                officerTreeReportBeens.setRecordtype(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.RECORDTYPE)));
                officerTreeReportBeensArrayList.add(officerTreeReportBeens);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return officerTreeReportBeensArrayList;
    }

    /**
     * Returns the single entry for a parent and child pair, or null when it is not stored, unlike
     * the single-row getters above that return an empty bean.
     */
    public TreeReportBeans getOfficerDataReport(String parentmobileNo, String chieldmobilenumber) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        TreeReportBeans treeReportBeans = null;
        String query = "select *from " + TABLE_NAME_OFFICERTREEREPORT + " where " + BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER + " = ? " + "and " + BaseColumn.OfficerTreeReportTable.CHIELDMOBILENUMBER + " = ?";
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(parentmobileNo), String.valueOf(chieldmobilenumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            treeReportBeans = new TreeReportBeans();
            treeReportBeans.setId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ID)));
            treeReportBeans.setChildMobileNumber(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.CHIELDMOBILENUMBER)));
            treeReportBeans.setChildName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.CHIELDNAME)));
            treeReportBeans.setParentMobileNumber(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER)));
            treeReportBeans.setParentName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.PARENTNAME)));
            treeReportBeans.setRoleId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ROLEID)));
            treeReportBeans.setRoleName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ROLENAME)));
            treeReportBeans.setPost(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.POST)));
            treeReportBeans.setDistrictId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.DISTRICTID)));
            treeReportBeans.setDistrictName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.DISTRICTNAME)));
            treeReportBeans.setLocalBodyId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOCALBODYID)));
            treeReportBeans.setLocalBodyName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOCALBODYNAME)));
            treeReportBeans.setLookingAfterId(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERID)));
            treeReportBeans.setLookingAfterName(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERNAME)));
            treeReportBeans.setIsActive(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.ISACTIVE)));
            treeReportBeans.setStatus(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.STATUS)));
            treeReportBeans.setRecordtype(cursor.getString(cursor.getColumnIndex(BaseColumn.OfficerTreeReportTable.RECORDTYPE)));
        }

        cursor.close();
        return treeReportBeans;
    }

    /**
     * Deletes all officer tree rows and returns how many were removed.
     */
    public int ClearOfficerTreeReport() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return this.db.delete(TABLE_NAME_OFFICERTREEREPORT, null, null);
    }

    /**
     * Stores the downloaded tree rows; a row already held for the same parent and child is
     * replaced.
     */
    public void insertOfficerTreeReport(List<TreeReportBeans> treeList) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Delete then insert for each bean, keyed on parent and child mobile numbers; STATUS and
        // RECORDTYPE are not written and stay NULL.
        for (TreeReportBeans tree : treeList) {
            ContentValues content = new ContentValues();
            content.put(BaseColumn.OfficerTreeReportTable.CHIELDMOBILENUMBER, tree.getChildMobileNumber());
            content.put(BaseColumn.OfficerTreeReportTable.CHIELDNAME, tree.getChildName());
            content.put(BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER, tree.getParentMobileNumber());
            content.put(BaseColumn.OfficerTreeReportTable.PARENTNAME, tree.getParentName());
            content.put(BaseColumn.OfficerTreeReportTable.ROLEID, tree.getRoleId());
            content.put(BaseColumn.OfficerTreeReportTable.ROLENAME, tree.getRoleName());
            content.put(BaseColumn.OfficerTreeReportTable.POST, tree.getPost());
            content.put(BaseColumn.OfficerTreeReportTable.DISTRICTID, tree.getDistrictId());
            content.put(BaseColumn.OfficerTreeReportTable.DISTRICTNAME, tree.getDistrictName());
            content.put(BaseColumn.OfficerTreeReportTable.LOCALBODYID, tree.getLocalBodyId());
            content.put(BaseColumn.OfficerTreeReportTable.LOCALBODYNAME, tree.getLocalBodyName());
            content.put(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERID, tree.getLookingAfterId());
            content.put(BaseColumn.OfficerTreeReportTable.LOOKINGAFTERNAME, tree.getLookingAfterName());
            content.put(BaseColumn.OfficerTreeReportTable.ISACTIVE, tree.getIsActive());
            this.db.delete(TABLE_NAME_OFFICERTREEREPORT, BaseColumn.OfficerTreeReportTable.PARENTMOBILENUMBER + " = ? and "
                    + BaseColumn.OfficerTreeReportTable.CHIELDMOBILENUMBER + " = ?", new String[]{tree.getParentMobileNumber(), tree.getChildMobileNumber()});
            this.db.insert(TABLE_NAME_OFFICERTREEREPORT, null, content);
        }
    }

    /**
     * No open() here. Flips isOTPSent from "0" to "1" on every profile row that has "0", returning
     * how many changed; rows with another value are left alone.
     */
    public int updateProfileForOTPSent() {
        int count = 0;
        String profile = "profile";
        ContentValues contentValues = new ContentValues();
        contentValues.put("isOTPSent", "1");

        try {
            count = this.db.update(profile, contentValues, "isOTPSent = ?", new String[]{"0"});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Same as getTablesData but without a throws clause; the cursor covers every row of the named
     * table and the caller closes it.
     */
    public Cursor getTablesData2(String tableName) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = "select * from " + tableName;
        return this.db.rawQuery(query, null);
    }


    /**
     * Returns complaints of one department and place, newest first by com_id. Placeholders take
     * department, officeLevel, council and villageId, so dept is bound first and lbTypeId second.
     */
    public ArrayList<ComplaintsTable> getAllComplaints(String lbTypeId, String dept, String talId, String villageId) {
        ArrayList<ComplaintsTable> complaintsTableArrayList = new ArrayList<>();
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        String sql = " select * from complaints where department = ? and officeLevel = ? " +
                "and council = ? and villageId = ? ORDER BY com_id DESC ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(dept), String.valueOf(lbTypeId),
                String.valueOf(talId), String.valueOf(villageId)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ComplaintsTable complaintsTable = new ComplaintsTable();
                complaintsTable.setId(cursor.getString(cursor.getColumnIndex("com_id")));
                complaintsTable.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
                complaintsTable.setComplaint(cursor.getString(cursor.getColumnIndex("complaint")));
                complaintsTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                complaintsTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
                complaintsTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
                complaintsTableArrayList.add(complaintsTable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return complaintsTableArrayList;
    }

    /**
     * Returns 1 when any profile row has isOTPSent equal to 1, otherwise 0; the helper is closed
     * before returning.
     */
    public int getStatusOfOTP() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int count = 0;
        String sql = " select isOTPSent from profile Where isOTPSent = 1 ";
        Cursor cr = db.rawQuery(sql, null);
        if (cr.getCount() > 0) {
            count = 1;
        } else {
            count = 0;
        }
        cr.close();
        close();
        return count;
    }

    /**
     * No open() here, so db must already be open. Returns the highest numeric serverId of
     * recordType 1 member work in one place, or null; with ids '8' and '11' it returns '11'.
     */
    public String getLastServerIdOfMemberWork(String councilId, String distId, String villageId, String lbTypeId) {
        String lastServerId = null;
        String sql = "select MAX(CAST(serverId AS INTEGER)) AS \"MAX(serverId)\" from councilor_work where councilId = ? and distId = ? and villageId = ? and officeLevel = ? and recordType = 1 ";
        Cursor cr = db.rawQuery(sql, new String[]{String.valueOf(councilId), String.valueOf(distId),
                String.valueOf(villageId), String.valueOf(lbTypeId)});
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            // The column is looked up by its alias "MAX(serverId)", so changing the select list
            // means changing this name too.
            lastServerId = cr.getString(cr.getColumnIndex("MAX(serverId)"));
        }
        cr.close();
        return lastServerId;
    }

    /**
     * Deletes rows whose id column equals the argument and returns the count. It suits tables
     * keyed by id, such as notifications or council_info; complaints, enquiry, suggestions and
     * Departments use other key names.
     */
    public int deleteRow(String tableName, String id) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return db.delete(tableName, " id = ? ",
                new String[]{
                        String.valueOf(id),
                });
    }

    /** Deletes the MLA entries stored under this server id and returns how many went. */
    public int deleteMlaDetails(String serverId) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return db.delete(TABLE_NAME_MLATABLE, " serverId = ? ", new String[]{String.valueOf(serverId)});
    }

    /**
     * Joins the mobile numbers of the members of one place, each followed by '*': for numbers 111
     * and 222 the result is "111*222*". No member gives an empty string. Placeholders take distId,
     * villageId, then council, so talukaId is bound last.
     */
    public String getListOfMember(String districtId, String talukaId, String vllgId) {
        ArrayList<String> mobileNo = null;
        try {
            open();
            mobileNo = new ArrayList<>();
            String phnNo = " select mobileNo from memberOfCouncil where  distId = ? and villageId = ? and council = ? ";
            Cursor cursor = db.rawQuery(phnNo, new String[]{String.valueOf(districtId), String.valueOf(vllgId),
                    String.valueOf(talukaId)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    mobileNo.add(cursor.getString(cursor.getColumnIndex("mobileNo")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder();
        for (String s : mobileNo) {
            builder.append(s + "*");
        }
        return builder.toString();
    }

    /**
     * Counts feedback rows not yet uploaded, those with status 0 and recordType 0.
     */
    public int getNotuploadededfeedbackCount() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String query = "select * from " + TABLE_NAME_APPFEEDBACK
                + " where " + BaseColumn.FEEDBACKTABLE.STATUS + " = 0" + " and " + BaseColumn.FEEDBACKTABLE.RECORDTYPE + " = 0";
        Cursor cursor = db.rawQuery(query, null);
        int count = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }
            cursor.close();
        }
        return count;

    }

    /**
     * Inserts feedback with status and recordType "0", so it is counted by
     * getNotuploadededfeedbackCount until updateMyFeedbackRecords marks it.
     */
    public long insertAppFeedback(AppFeedbackBeen been) {
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseColumn.FEEDBACKTABLE.USERMOBILE, been.getUsermobile());
        contentValues.put(BaseColumn.FEEDBACKTABLE.IMEI, been.getImei());
        contentValues.put(BaseColumn.FEEDBACKTABLE.FEEDBACKTITLE, been.getFeedbacktitle());
        contentValues.put(BaseColumn.FEEDBACKTABLE.TYPEOFFEEDBACK, been.getFeedbacktype());
        contentValues.put(BaseColumn.FEEDBACKTABLE.FEEDBACKCONTENT, been.getFeedbackcontent());
        contentValues.put(BaseColumn.FEEDBACKTABLE.STATUS, "0");
        contentValues.put(BaseColumn.FEEDBACKTABLE.RECORDTYPE, "0");
        return db.insert(TABLE_NAME_APPFEEDBACK, null, contentValues);
    }

    /**
     * Returns pending feedback rows; the integer id is read with getInt and turned into text, and
     * a fixed project name is set on each bean.
     */
    public ArrayList<AppFeedbackBeen> getAllNotuploadedFeedback() {
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        ArrayList<AppFeedbackBeen> appFeedbackBeenArrayList = new ArrayList<>();
        String query = "select * from " + TABLE_NAME_APPFEEDBACK
                + " where " + BaseColumn.FEEDBACKTABLE.STATUS + " = 0" + " and " + BaseColumn.FEEDBACKTABLE.RECORDTYPE + " = 0";
        Cursor cursor = db.rawQuery(query, null);
        AppFeedbackBeen been = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    been = new AppFeedbackBeen();
                    been.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.ID))));
                    been.setUsermobile(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.USERMOBILE)));
                    been.setImei(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.IMEI)));
                    been.setFeedbacktype(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.TYPEOFFEEDBACK)));
                    been.setFeedbacktitle(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.FEEDBACKTITLE)));
                    been.setFeedbackcontent(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.FEEDBACKCONTENT)));
                    been.setProjectName("MyPanchayat");
                    appFeedbackBeenArrayList.add(been);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return appFeedbackBeenArrayList;

    }

    /**
     * Marks one feedback row uploaded with the server's id; only rows with recordType "0" match,
     * so a row with another recordType is left unchanged.
     */
    public long updateMyFeedbackRecords(String id, String serverid) {
        try {
            open();
        } catch (SQLException sqE) {
            sqE.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseColumn.FEEDBACKTABLE.STATUS, "1");
        contentValues.put(BaseColumn.FEEDBACKTABLE.SERVERID, serverid);
        return db.update(TABLE_NAME_APPFEEDBACK, contentValues, BaseColumn.FEEDBACKTABLE.ID + " = ?" + " and " + BaseColumn.FEEDBACKTABLE.RECORDTYPE + " = ?",
                new String[]{
                        id,
                        "0"
                });
    }

    /**
     * Handles memberOfCouncil only: the highest numeric serverId across all member rows, of any
     * recordType, or null for any other table name.
     */
    public String getListserverId(String tableName) {
        String serverId = null;
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (tableName.equals("memberOfCouncil")) {
            String query = " select MAX(CAST(serverId AS INTEGER)) as lastServerId from memberOfCouncil";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                serverId = cursor.getString(cursor.getColumnIndex("lastServerId"));
            }
            cursor.close();

        }
        return serverId;
    }

    /**
     * Upserts MLA details by serverId; status is not written, so it stays as stored or NULL on
     * insert. Returns a count or a row id.
     */
    public long InsertMlaDetails(MlaBeans mlaBeans) {
        long result = 0l;
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        cv.put("heading", mlaBeans.getHeading());
        cv.put("details", mlaBeans.getDetails());
        cv.put("imgString", mlaBeans.getImgString());
        cv.put("mlaType", mlaBeans.getMlaType());
        cv.put("mobNo", mlaBeans.getMobNo());
        cv.put("serverId", mlaBeans.getServerId());
        cv.put("recordType", mlaBeans.getRecordType());
        // update the existing row for this server id, otherwise insert a new one
        if (serverIdPresent(mlaBeans.getServerId())) {
            result = db.update(TABLE_NAME_MLATABLE, cv, " serverId = ?", new String[]{
                    mlaBeans.getServerId()
            });
        } else {
            result = db.insert(TABLE_NAME_MLATABLE, null, cv);
        }
        return result;
    }

    /**
     * True only when a row with this serverId exists and its stored serverId is not the empty
     * string, so an empty serverId leads InsertMlaDetails to insert.
     */
    private boolean serverIdPresent(String serverId) {
        boolean safeToUpdate = false;
        String query = " select serverId from " + TABLE_NAME_MLATABLE + " Where serverId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(serverId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (cursor.getString(cursor.getColumnIndex("serverId")).equals("")) {
                    safeToUpdate = false;
                } else {
                    if (serverId.equals(null)) {
                        safeToUpdate = false;
                    } else {
                        safeToUpdate = true;
                    }
                }
            }
            cursor.close();
        }
        return safeToUpdate;
    }

    /**
     * Returns the MLA rows of one type with serverId, heading, details, image, type and mobile
     * number; none gives an empty list.
     */
    public ArrayList<MlaBeans> getMlaDetails(String mlatype) {
        ArrayList<MlaBeans> mlaBeansArrayList = new ArrayList<>();
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        String sql = "select * from " + TABLE_NAME_MLATABLE + " where mlaType = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mlatype)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                MlaBeans mlaBeans = new MlaBeans();
                mlaBeans.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
                mlaBeans.setHeading(cursor.getString(cursor.getColumnIndex("heading")));
                mlaBeans.setDetails(cursor.getString(cursor.getColumnIndex("details")));
                mlaBeans.setImgString(cursor.getString(cursor.getColumnIndex("imgString")));
                mlaBeans.setMlaType(cursor.getString(cursor.getColumnIndex("mlaType")));
                mlaBeans.setMobNo(cursor.getString(cursor.getColumnIndex("mobNo")));

                mlaBeansArrayList.add(mlaBeans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mlaBeansArrayList;
    }

    /**
     * Returns all members with samiti, number, name, designation, image and serverId, then closes
     * the helper.
     */
    public ArrayList<MemberTable> getAllMembers() {
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        ArrayList<MemberTable> memberTables = new ArrayList<>();

        String sql = " select * from  memberOfCouncil";
        Cursor cursor = db.rawQuery(sql, null);
        MemberTable member = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                member = new MemberTable();
                member.setSamiti(cursor.getString(cursor.getColumnIndex("samiti")));
                member.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
                member.setName(cursor.getString(cursor.getColumnIndex("name")));
                member.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                member.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
                member.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
                memberTables.add(member);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return memberTables;
    }

    /**
     * Returns the first member with this mobile number in this samiti, or an empty bean; the
     * helper is closed afterwards.
     */
    public MemberTable getDatabyMobNo(String mobileNumber, String mSamitiText) {
        MemberTable member = new MemberTable();
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        String sql = " select * from  memberOfCouncil where mobileNo = ? and samiti = ? ";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mobileNumber), String.valueOf(mSamitiText)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            member.setSamiti(cursor.getString(cursor.getColumnIndex("samiti")));
            member.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
            member.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileNo")));
            member.setName(cursor.getString(cursor.getColumnIndex("name")));
            member.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
        }
        cursor.close();
        close();
        return member;
    }

    /**
     * Returns the first employee with this mobile number, or an empty bean, and closes the helper.
     */
    public EmployeeTable getDatabyPhnNo(String mobileNumber) {
        EmployeeTable member = new EmployeeTable();
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        String sql = " select * from  employeeofcouncils where mobileno = ? ";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mobileNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            member.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
            member.setWardNo(cursor.getString(cursor.getColumnIndex("wardNo")));
            member.setRefMno(cursor.getString(cursor.getColumnIndex("refmobno")));
            member.setEmpname(cursor.getString(cursor.getColumnIndex("name")));
            member.setDept(cursor.getString(cursor.getColumnIndex("department")));
            member.setDesg(cursor.getString(cursor.getColumnIndex("designation")));
            member.setImageString(cursor.getString(cursor.getColumnIndex("imageString")));
        }
        cursor.close();
        close();
        return member;
    }

    /**
     * Returns the notification with this local id only when its topic also matches; otherwise an
     * empty bean.
     */
    public NotificationTable getDataById(String id, String topic) {
        NotificationTable notificationTable = new NotificationTable();
        try {
            open();
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
        String sql = " select * from  notifications where id = ? and topic = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id), String.valueOf(topic)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            notificationTable.setId(cursor.getString(cursor.getColumnIndex("id")));
            notificationTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
            notificationTable.setDept(cursor.getString(cursor.getColumnIndex("department")));
            notificationTable.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            notificationTable.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
            notificationTable.setRadioBtn(cursor.getString(cursor.getColumnIndex("radioBtn")));
            notificationTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
            notificationTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
        }
        cursor.close();
        close();
        return notificationTable;

    }

    /**
     * Returns department, details, image and serverId of the council_info row with this id, or an
     * empty bean.
     */
    public CouncilInfoTable getDatabyId(String id) {
        CouncilInfoTable table = new CouncilInfoTable();
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        String sql = " select * from  council_info where id = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            table.setId(cursor.getString(cursor.getColumnIndex("id")));
            table.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
            table.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
            table.setImageString(cursor.getString(cursor.getColumnIndex("image")));
            table.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
        }
        cursor.close();
        close();
        return table;
    }

    /**
     * Returns the schedule with this local id, including its serverId, or an empty bean; the
     * helper is closed afterwards.
     */
    public ScheduleTable getDatabyIds(String id) {
        ScheduleTable scheduleTable = new ScheduleTable();
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        String sql = " select * from  schedule_table where id = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            scheduleTable.setId(cursor.getString(cursor.getColumnIndex("id")));
            scheduleTable.setTypeOfSchedule(cursor.getString(cursor.getColumnIndex("typeOfSchedule")));
            scheduleTable.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
            scheduleTable.setDate(cursor.getString(cursor.getColumnIndex("date")));
            scheduleTable.setTime(cursor.getString(cursor.getColumnIndex("time")));
            scheduleTable.setDay(cursor.getString(cursor.getColumnIndex("day")));
            scheduleTable.setArea(cursor.getString(cursor.getColumnIndex("area")));
            scheduleTable.setDetails(cursor.getString(cursor.getColumnIndex("details")));
            scheduleTable.setServerid(cursor.getString(cursor.getColumnIndex("serverId")));
        }
        cursor.close();
        close();
        return scheduleTable;
    }

    /**
     * Same query and fields as getDatabyId, filled in a different order.
     */
    public CouncilInfoTable getDatabyIdNo(String id) {
        CouncilInfoTable table = new CouncilInfoTable();
        try {
            open();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
        }
        String sql = " select * from  council_info where id = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            table.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
            table.setImageString(cursor.getString(cursor.getColumnIndex("image")));
            table.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
            table.setId(cursor.getString(cursor.getColumnIndex("id")));
            table.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));
        }
        cursor.close();
        close();
        return table;
    }

    /**
     * The row is matched on the bean's mobile number and the samiti it is stored under, so the
     * bean's samiti may move the member to another samiti. Returns the number of rows updated.
     */
    public long updateSamiti(MemberTable memberTable, String samiti) {
        // Edits reset status and recordType to "0", so the row is picked up again by the
        // pending-upload queries.
        long i = 0;
        try {
            open();
            ContentValues cv = new ContentValues();
            cv.put("samiti", memberTable.getSamiti());
            cv.put("name", memberTable.getName());
            cv.put("designation", memberTable.getDesignation());
            cv.put("imageString", memberTable.getImageString());
            cv.put("status", "0");
            cv.put("recordType", "0");
            i = db.update("memberOfCouncil", cv, " mobileNo = ? and samiti = ?  ",
                    new String[]{
                            memberTable.getMobileNo(),
                            samiti
                    });
            close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Matched on the mobile number the employee is stored under; the bean's mobile number replaces
     * it. Every row with that number gets the same values.
     */
    public long updateEmp(EmployeeTable employeeTable, String mobileNo) {
        // Resets status and recordType to "0" so the edited employee rows are uploaded again;
        // returns the changed-row count.
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        cv.put("department", employeeTable.getDept());
        cv.put("mobileno", employeeTable.getMobileNo());
        cv.put("name", employeeTable.getEmpname());
        cv.put("wardNo", employeeTable.getWardNo());
        cv.put("refmobno", employeeTable.getRefMno());
        cv.put("designation", employeeTable.getDesg());
        cv.put("imageString", employeeTable.getImageString());
        cv.put("status", "0");
        cv.put("recordType", "0");
        long l = db.update("employeeofcouncils", cv, " mobileno = ? ",
                new String[]{
                        mobileNo
                });
        close();
        return l;
    }





    /**
     * Updates the notification with this local id and resets status and recordType to "0", making
     * it pending again.
     */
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
        contentValues.put("status", "0");
        contentValues.put("recordType", "0");

        long status = db.update("notifications", contentValues, " id = ? "
                , new String[]{ notificationTable.getId() });

        close();

        return status;

    }

    /**
     * Updates details, image and department of one council_info row by local id and makes it
     * pending again with status and recordType "0".
     */
    public long updateCouncilInfo(CouncilInfoTable councilInfoTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ContentValues contentValues = new ContentValues();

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

    /**
     * Returns every employee with department, name, ward, number, image, reference number,
     * designation and serverId, then closes the helper.
     */
    public ArrayList<EmployeeTable> getAllEmp() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        ArrayList<EmployeeTable> empTableArrayList = new ArrayList<>();

        String query = " select * from employeeofcouncils";

        Cursor cursor = db.rawQuery(query,null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                EmployeeTable employeeTable = new EmployeeTable();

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

        cursor.close();
        close();

        return empTableArrayList;

    }

    /**
     * The lower-case topic "facilities" selects rows stored with topic 'Facilities'; any other
     * topic is bound and matched exactly. A null topic throws at equals and is caught, giving an
     * empty list.
     */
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

            cursor.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return notificationTablesList;

    }

    /**
     * Reads every schedule_table row, newest rows in scan order, with id, content fields and
     * serverId; errors are printed and give the rows read so far.
     */
    public ArrayList<ScheduleTable> getAllScheduleList(String typeOfSchedule) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<ScheduleTable> scheduleTableArrayList = new ArrayList<>();

        try {

            String query;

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

            cursor.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return scheduleTableArrayList;

    }

    /**
     * Returns every council_info row with id, department, details, image and serverId, then closes
     * the helper.
     */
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

                councilInfoTable.setId(cursor.getString(cursor.getColumnIndex("id")));
                councilInfoTable.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                councilInfoTable.setDetails(cursor.getString(cursor.getColumnIndex("councilDetails")));
                councilInfoTable.setImageString(cursor.getString(cursor.getColumnIndex("image")));
                councilInfoTable.setServerId(cursor.getString(cursor.getColumnIndex("serverId")));

                councilInfoArrayList.add(councilInfoTable);

            } while (cursor.moveToNext());
        }

        cursor.close();
        close();

        return councilInfoArrayList;

    }

    /**
     * Returns the details text of the first MLA row of this type, or null when none exists.
     */
    public String IsLinkPresent(String mType) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String link = null;

        String query = " select details from " + TABLE_NAME_MLATABLE + " where mlaType = ? ";

        Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(mType) });

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            link = cursor.getString(cursor.getColumnIndex("details"));

        }

        cursor.close();
        close();



        return link;
    }

    /**
     * True when any MLA row has mlaType 1; the TEXT column compares the literal as '1'.
     */
    public boolean isMlaPhotoAvailable() {
        boolean isAvailable = false;

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();

            close();
        }

        String query = " select imgString from " + TABLE_NAME_MLATABLE + " where mlaType = 1";

        Cursor cursor = db.rawQuery(query, null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            isAvailable = true;

        }
        cursor.close();
        close();

        return isAvailable;
    }

    /**
     * Returns the image string of the first MLA row with mlaType 1, or null.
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

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            imgString = cursor.getString(cursor.getColumnIndex("imgString"));

        }

        cursor.close();
        close();

        return imgString;

    }


    /**
     * Creates every table on a new file and reruns the same statements on upgrade. As an inner
     * class, each helper keeps a reference to the adapter that built it.
     */
    public class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Runs inside SQLiteOpenHelper's transaction when the file is new. It creates 22 tables,
         * each with "if not exists", so running it again from onUpgrade only adds tables that are
         * missing.
         */
        @SuppressLint("LongLogTag")
        @Override
        public void onCreate(SQLiteDatabase db) {
            System.out.println("create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );");
            db.execSQL("create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );");
            Log.i("ProfileTable Created : ", "DB Created :" + db.getPath());

            db.execSQL("create table if not exists Council_Table( id integer primary key autoincrement, council_id text, stateId text, districtId text, council_name text,  LbType text,  insertedBy text,  status text,  serverId text,  recordType text );");
            Log.i("Council table created ", "Table Create Success");

            db.execSQL("create table if not exists Departments( department_id integer primary key autoincrement ,  department_name text,  insertedBy text,  status text,  LbType text,  serverId text,  recordType text );");
            Log.i("Department table ", "created Successfully");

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

            db.execSQL("create table if not exists otp_verification(id integer primary key autoincrement,  appMobNo text,  imeiNo integer,  otp text,  userMobNo text,  roleId text,  isVerified text,  serverId text,  referenceMobNo text );");
            Log.i("OTP verify table ", "created Successfully");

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

            db.execSQL(TABLE_CREATE_MLA);
            Log.i("MLA", "created Successfully : " + db.getPath());
        }

        /**
         * No table is dropped and no data migrated; the old and new version numbers are only
         * printed.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("Database upgraded", "");
            System.out.println("in upgrade-->>" + oldVersion + "oooo" + newVersion);
            // Tables are created with "if not exists", so existing ones are kept
            onCreate(db);
        }

    }

}

