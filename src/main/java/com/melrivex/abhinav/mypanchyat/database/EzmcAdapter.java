package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.DepartmentsTable;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.TicketLogBean;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Adapter over the app's local SQLite database: table definitions plus query
 * and insert helpers for tickets, complaints, suggestions, enquiries and
 * notifications.
 */
public class EzmcAdapter extends BaseColumn {
    private Context context;
    private static final String DATABASE_NAME = "ezmc.db";
    /**
     * Passed to DBHelper as the schema version of ezmc.db. Every create statement below uses "if
     * not exists", so a new column added here does not reach a table that already exists on a
     * device.
     */
    private int DATABAE_VERSION = 74;
    private SQLiteDatabase db;
    private DBHelper helper;
    /**
     * Each TABLE_NAME_1 to TABLE_NAME_17 must spell the same name as the matching TABLE_CREATE_n,
     * which repeats the name as a literal rather than using the constant.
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
    public static String TABLE_NAME_ADDJUNIOR = "AddJunior";
    public static String TABLE_NAME_ADDSAMITIMEMBER = "AddSamitiMember";
    public static String TABLE_NAME_OFFICERTREEREPORT = "OfficerTreeReport";
    public static String TABLE_NAME_APPFEEDBACK = "APPFEEDBACK";
    public static String TABLE_NAME_MLATABLE = "MlaDetails";

    public EzmcAdapter(Context mContext) {
        Log.i("ezmcAdapter", "Database created");
        helper = new DBHelper(mContext, DATABASE_NAME, null, DATABAE_VERSION);
    }

    /**
     * Inserts one TicketLogDetails row per bean and returns the row id of the last insert. An
     * empty list inserts nothing and returns 0.
     */
    public long insertticketLogs(ArrayList<TicketLogBean> ticketLogBeanArrayList) {

        // Keeps only the id of the last insert. Earlier ids are overwritten on each pass of the
        // loop.
        long i = 0;
        try {
            open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // One ContentValues is reused for every bean. Each pass overwrites the same three keys, so
        // no value carries over from the previous bean.
        ContentValues contentValues = new ContentValues();
        for (TicketLogBean tt : ticketLogBeanArrayList) {
            contentValues.put("TokenId", tt.getTicketId());
            contentValues.put("LogDetails", tt.getRemark());
            contentValues.put("InsertDate", tt.getCreatedDate());
            contentValues.put("TokenId", tt.getTicketId());
            // Logstatuscode is never put, so it stays NULL in every row written here.
            i = db.insert(TABLE_NAME_17, null, contentValues);
        }
        return i;
    }

    /**
     * Writes one TicketRemark row from the ticket. The Status given here is what
     * UploadTicketRemarkList later compares with 0.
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
        // SQLite column names are case-insensitive, so "Status" here and "status" in the queries
        // below refer to the same column.
        contentValues.put("Status", ticketTable.getStatus());
        contentValues.put("InsertByName", ticketTable.getName());
        long i = db.insert(TABLE_NAME_16, null, contentValues);
        return i;
    }

    /**
     * Returns an open cursor over the TicketLogDetails rows for tokenId. The caller owns the
     * cursor.
     */
    public Cursor getTicketLog(String tokenId) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // String.valueOf on a null String gives "null", so a null tokenId matches rows whose
        // TokenId is the text "null", not rows where it is SQL NULL.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME_17 + " where TokenId = ?", new String[]{String.valueOf(tokenId)});
        return cursor;
    }

    /**
     * Collects remarks whose status is 0. Only the ticket id, mobile number and remark are filled
     * on each bean; the other fields keep their defaults.
     */
    public ArrayList<ComplaintsTable> UploadTicketRemarkList() {
        ArrayList<ComplaintsTable> masterlist = new ArrayList<ComplaintsTable>();
        try {
            open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // status is a text column and 0 is a bare literal, so SQLite gives the 0 text affinity and
        // compares it as '0'. Rows stored as the text '0' match, and no rows gives an empty list.
        String query = "select * from " + TABLE_NAME_16 + " where status=0";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ComplaintsTable complaintsTable=new ComplaintsTable();
                    // TId goes into ticketId, which is the field updateTicketRemark matches on. A
                    // bean from this list can therefore be passed straight back to mark its rows.
                    complaintsTable.setTicketId(cursor.getString(cursor.getColumnIndex("TId")));
                    complaintsTable.setMobileNo(cursor.getString(cursor.getColumnIndex("InsertByMobileNumber")));
                    complaintsTable.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
                    masterlist.add(complaintsTable);
                } while (cursor.moveToNext());
            }

        }
        return masterlist;
    }


    /**
     * Sets status to "1" on every TicketRemark row with the bean's ticket id, so those rows drop
     * out of UploadTicketRemarkList. Returns the number of rows changed, 0 if none matched.
     */
    public long updateTicketRemark(ComplaintsTable ticketTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        // Stored as the text "1", in keeping with the text status column and the '0' it is
        // compared with.
        contentValues.put("status", "1");
        // Matches on TId only, so every remark for the same ticket is marked, not just one row.
        long rowCount = db.update(TABLE_NAME_16, contentValues, "TId" + " = ?", new String[]{String.valueOf(ticketTable.getTicketId())});
        return rowCount;
    }

    /**
     * Returns one bean per Departments row. Only the name is read; ids and the other columns are
     * left unset.
     */
    public ArrayList<DepartmentsTable> getDept() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<DepartmentsTable> depts = new ArrayList<>();

        String query = "select * from " + TABLE_NAME_3;
        Cursor mCursor = db.rawQuery(query, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {
                    DepartmentsTable departmentsTable = new DepartmentsTable();
                    // getColumnIndex returns -1 for an unknown name. department_name must keep the
                    // spelling used in TABLE_CREATE_3.
                    departmentsTable.setDepartmentName(mCursor.getString(mCursor.getColumnIndex("department_name")));
                    depts.add(departmentsTable);

                } while (mCursor.moveToNext());

            }
        }
        return depts;
    }

    /**
     * Returns the complaints whose TicketStatus equals the given text. Both sides are text, so "1"
     * and "01" are different statuses. No match gives an empty list.
     */
    public ArrayList<ComplaintsTable> getstatuswiseticketinfo(String Tickestatus) {
        ArrayList<ComplaintsTable> complaintsArrayList = new ArrayList<>();
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The leading space in the query has no effect on SQLite.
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
        return complaintsArrayList;
    }

    /**
     * Returns how many complaints have this image and subject, or 0 when none do. The count can be
     * above 1 because neither column is unique.
     */
    public int isComplaintAlredayAdded(String img, String subject) {
        int i = 0;
        try {
            open();
            String query = " select * from " + TABLE_NAME_4 + " Where image = ? and subject = ? ";
            // As in getTicketLog, a null img or subject becomes the text "null" and only matches
            // that text.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(img), String.valueOf(subject)});
            if (cursor.getCount() > 0) {
                // Only SQLException is caught here. Other runtime exceptions from open() or the
                // query reach the caller.
                i = cursor.getCount();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Same count as isComplaintAlredayAdded, but for suggestions and matched on subject alone.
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
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Same count for enquiry rows, matched on subject alone.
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
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * Reads every notification row into a bean. distId, villageId, officeLevel and insertedBy are
     * present in the table but are not copied.
     */
    public ArrayList<NotificationTable> getNotifications() {

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<NotificationTable> notifications = new ArrayList<>();
        NotificationTable notificationTable;

        String query = "select * from " + TABLE_NAME_7;
        Cursor mCursor = db.rawQuery(query, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {

                    notificationTable = new NotificationTable();
                    // Every column, including the integer id, is read with getString, so SQLite
                    // hands back its text form, for example id 7 as "7".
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
        }
        return notifications;
    }

    /**
     * The column lists below fix the names the query and insert methods look up. Renaming a column
     * here without changing those string keys makes getColumnIndex return -1.
     */
    private static final String TABLE_CREATE_1 = "create table if not exists profile( id integer primary key autoincrement, firstname text, lastname text, imageString text, address text, area text, wardno text, houseno text, mobileno text, emailid text, category text, referralmno text, referencemno text, state text, district text, districtname text, VillegeID text, VillegeName text, UserTypeId text, UserTypeName text, deptId text, deptName text, desigId text, desigName text, ParentId text, RoleName text, LocalbodynamelId text, LocalbodynamelName text, lbType text, deviceid text, simserialno text, isregistered text, isOTPSent text, inserted_by text, serverid text, status text, recordtype text );";
    private static final String TABLE_CREATE_2 = "create table if not exists Council_Table( id integer primary key autoincrement, council_id text, stateId text, districtId text, council_name text,  LbType text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_3 = "create table if not exists Departments( department_id integer primary key autoincrement ,  department_name text,  insertedBy text,  status text,  LbType text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_4 = "create table if not exists complaints(com_id integer primary key autoincrement , track_id integer,  complaint text,  mobNo text,  image text,  subject text,  department text,  likeCount text,  role text,  distId text,  villageId text,  officeLevel text,  council text,  complainantName text,  insertedBy text,  status text,  serverId text, TicketStatus text, TicketRaiseDate text,  recordType text )";
    private static final String TABLE_CREATE_5 = "create table if not exists enquiry(enq_id integer primary key autoincrement , track_id integer,  enquiry text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )";
    private static final String TABLE_CREATE_6 = "create table if not exists suggestions(sugg_id integer primary key autoincrement , track_id integer,  suggestion text,  mobNo text,  department text,  image text,  subject text,  role text,  council text,  insertedBy text,  status text,  serverId text,  recordType text )";
    private static final String TABLE_CREATE_7 = "create table if not exists notifications (id integer primary key autoincrement,  newsId text,  topic text,  department text,  title text,  lastDate text,  details text,  radioBtn text,  mobileNo text,  council text,  state text,  district text,  distId text,  villageId text,  officeLevel text,  currentDate text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_8 = "create table if not exists employeeofcouncils (id integer primary key autoincrement,  empid text,  name text,  department text,  designation text,  mobileno text,  wardNo text,  refmobno text,  imageString text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_9 = "create table if not exists schedule_table ( id integer primary key autoincrement,  typeOfSchedule text,  topic text,  date text,  time text,  day text,  area text,  details text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_10 = "create table if not exists memberOfCouncil( id integer primary key autoincrement,  samiti text,  mobileNo text,  name text,  designation text,  imageString text,  refMobNo text,  council text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_11 = "create table if not exists council_info( id integer primary key autoincrement,  council_id text,  distId text,  villageId text,  officeLevel text,  council_name text,  department text,  depaId text,  councilDetails text,  image text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_12 = "create table if not exists facilities (id integer primary key autoincrement,  facilityId text,  topic text,  department text,  title text,  lastDate text,  status text,  details text,  mobileNo text,  council text,  distId text,  villageId text,  officeLevel text,  state text,  district text,  insertedBy text,  currentDate text,  serverId text,  recordType text );";
    public static final String TABLE_CREATE_13 = "create table if not exists councilor_work (id integer primary key autoincrement,  mobileNo text,  firstName text,  lastName text,  workHeading text,  workDetails text,  workImageString text,  wardNo text,  councilId text,  distId text,  villageId text,  officeLevel text,  insertedBy text,  status text,  serverId text,  recordType text );";
    private static final String TABLE_CREATE_14 = "create table if not exists otp_verification(id integer primary key autoincrement,  appMobNo text,  imeiNo integer,  otp text,  userMobNo text,  roleId text,  isVerified text,  serverId text,  referenceMobNo text );";
    private static final String TABLE_CREATE_15 = "create table if not exists Role_Table(id integer primary key autoincrement,  OfficelevelId text,  OfficelevelName text,  UserTypeId text,  UserTypeName text,  deptId text,  deptName text,  desigId text,  desigName text,  ParentId text,  RoleName text,  insertedBy text,  status text,  serverId text,  recordType text );";
    /**
     * status is last and declared text. The remark upload relies on it holding '0' or '1'.
     */
    private static final String TABLE_CREATE_16 = "create table if not exists TicketRemark( id integer primary key autoincrement,  TId text, Remark text,  RoleName text,  RoleID text,  InsertByMobileNumber text,  InsertByName text,  Date text , status text);";
    /**
     * TokenId is text, so getTicketLog must pass the token in the same text form it was inserted
     * with.
     */
    private static final String TABLE_CREATE_17 = "create table if not exists TicketLogDetails(id integer primary key autoincrement, TokenId text, LogDetails text,  InsertDate text,  Logstatuscode text );";

    /**
     * Column names come from the AddJunior constants in BaseColumn. Renaming one of those
     * constants changes this schema only for databases created after the change.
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
     * Only this table lists status after recordType and serverId. Code that reads it must go by
     * column name, not position.
     */
    private static final String TABLE_CREATE_MLA = "create table if not exists " + TABLE_NAME_MLATABLE
                                                        + "(id integer primary key autoincrement, heading text, details text,  imgString text,  mlaType text,  mobNo text,  serverId text,  recordType text,  status text );";

}
