package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrivex.abhinav.mypanchyat.beans.AppFeedbackBeen;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.beans.MlaBeans;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Read and write helpers for the app's local SQLite tables. Most methods call open() themselves
 * and only print a failed SQLException, then carry on. Some close the database afterwards and
 * others leave it open.
 */
public class EzmcAdapter extends BaseColumn {

    public static String TABLE_NAME_APPFEEDBACK = "APPFEEDBACK";
    private SQLiteDatabase db;
    public static String TABLE_NAME_MLATABLE = "MlaDetails";

    /**
     * Bind order dept, lbTypeId, talId, villageId matches the placeholders department,
     * officeLevel, council, villageId. Results are newest first by com_id. The list is empty,
     * never null, when nothing matches.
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
        return complaintsTableArrayList;
    }

    /**
     * Returns 1 if any profile row has isOTPSent = 1, and 0 otherwise. The database is closed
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
        close();
        return count;
    }

    /**
     * Uses db without calling open(), so the database must already be open from an earlier call on
     * this adapter. An aggregate without GROUP BY always yields one row, so getCount() is never 0
     * here, and the result is null when no councilor_work row matches.
     */
    public String getLastServerIdOfMemberWork(String councilId, String distId, String villageId, String lbTypeId) {
        String lastServerId = null;
        String sql = "select MAX(serverId) from councilor_work where councilId = ? and distId = ? and villageId = ? and officeLevel = ? and recordType = 1 ";
        Cursor cr = db.rawQuery(sql, new String[]{String.valueOf(councilId), String.valueOf(distId),
                String.valueOf(villageId), String.valueOf(lbTypeId)});
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            // The column is looked up by the literal expression text "MAX(serverId)", so changing
            // the select list means changing this name too.
            lastServerId = cr.getString(cr.getColumnIndex("MAX(serverId)"));
        }
        return lastServerId;
    }

    /**
     * The table must have an "id" column. Returns the number of rows deleted, which is 0 when no
     * row matches.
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

    /**
     * Bind order is districtId, vllgId, talukaId, to match the placeholders distId, villageId,
     * council. Reordering either the SQL or the array would bind the wrong values. The taluka id
     * is compared against the council column.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each number is followed by "*", including the last, so rows "a" and "b" give "a*b*". No
        // matching rows give "".
        StringBuilder builder = new StringBuilder();
        for (String s : mobileNo) {
            builder.append(s + "*");
        }
        return builder.toString();
    }

    public int getNotuploadededfeedbackCount() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Uses the same status = 0 and recordType = 0 filter as getAllNotuploadedFeedback, so this
        // count equals the size of that list. Keep the two queries in step.
        String query = "select * from " + TABLE_NAME_APPFEEDBACK
                + " where " + BaseColumn.FEEDBACKTABLE.STATUS + " = 0" + " and " + BaseColumn.FEEDBACKTABLE.RECORDTYPE + " = 0";
        Cursor cursor = db.rawQuery(query, null);
        int count = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        }
        return count;

    }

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
        // Both set to "0", so the new row is counted and returned by the not-uploaded queries
        // until updateMyFeedbackRecords sets status to 1.
        contentValues.put(BaseColumn.FEEDBACKTABLE.STATUS, "0");
        contentValues.put(BaseColumn.FEEDBACKTABLE.RECORDTYPE, "0");
        return db.insert(TABLE_NAME_APPFEEDBACK, null, contentValues);
    }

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
                    // The id is read as an integer and then turned into a string for the bean.
                    been.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.ID))));
                    been.setUsermobile(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.USERMOBILE)));
                    been.setImei(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.IMEI)));
                    been.setFeedbacktype(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.TYPEOFFEEDBACK)));
                    been.setFeedbacktitle(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.FEEDBACKTITLE)));
                    been.setFeedbackcontent(cursor.getString(cursor.getColumnIndex(BaseColumn.FEEDBACKTABLE.FEEDBACKCONTENT)));
                    // The project name is not stored in the table. It is filled in here on every
                    // returned record.
                    been.setProjectName("MyPanchayat");
                    appFeedbackBeenArrayList.add(been);
                } while (cursor.moveToNext());
            }
        }
        return appFeedbackBeenArrayList;

    }

    /**
     * Setting status to 1 removes the row from the not-uploaded set. Only rows with recordType 0
     * are touched. The return value is the number of rows updated.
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
     * Only "memberOfCouncil" is handled, and any other table name returns null. Within that table,
     * the result is also null when it has no rows, since MAX over no rows is NULL.
     */
    public String getListserverId(String tableName) {
        String serverId = null;
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (tableName.equals("memberOfCouncil")) {
            String query = " select MAX(serverId) as lastServerId from memberOfCouncil";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                serverId = cursor.getString(cursor.getColumnIndex("lastServerId"));
            }

        }
        return serverId;
    }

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
     * True only when a row with this serverId exists and its stored serverId is not empty. Only
     * the first matching row is examined.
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
        }
        return safeToUpdate;
    }

    /**
     * Rows are filtered only by mlaType, and recordType is not read back into the bean.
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
        return mlaBeansArrayList;
    }

    /**
     * Returns every memberOfCouncil row with no filter. The list is empty when the table is empty.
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
        close();
        return memberTables;
    }

    /**
     * Returns an empty MemberTable, never null, when no row matches both the mobile number and
     * samiti. Only the first match is read, and serverId is not copied into the bean.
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
        close();
        return member;
    }

    /**
     * In employeeofcouncils the column is "mobileno", while memberOfCouncil uses "mobileNo".
     * Returns an empty EmployeeTable when no row matches.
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
        close();
        return member;
    }

    /**
     * A notification is identified by id and topic together. Returns an empty NotificationTable
     * when no row matches.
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
        close();
        return notificationTable;

    }

    /**
     * Reads the same council_info columns as getDatabyIdNo. Returns an empty table bean when the
     * id is not found.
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
        close();
        return table;
    }

    /**
     * Returns an empty ScheduleTable when the id is not found. Only the first matching row is
     * read.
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
        close();
        return scheduleTable;
    }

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
        close();
        return table;
    }

    /**
     * samiti is both written and used in the WHERE clause, so this call cannot move a member to
     * another samiti. The row is matched on the bean's current mobile number and samiti, and the
     * call returns the number of rows updated.
     */
    public long updateSamiti(MemberTable memberTable) {
        long i = 0;
        try {
            open();
            ContentValues cv = new ContentValues();
            cv.put("samiti", memberTable.getSamiti());
            cv.put("name", memberTable.getName());
            cv.put("designation", memberTable.getDesignation());
            cv.put("imageString", memberTable.getImageString());
            // Resets status and recordType to 0, the same values insertAppFeedback gives new
            // feedback rows.
            cv.put("status", "0");
            cv.put("recordType", "0");
            i = db.update("memberOfCouncil", cv, " mobileNo = ? and samiti = ?  ",
                    new String[]{
                            memberTable.getMobileNo(),
                            memberTable.getSamiti()
                    });
            // Runs only when open() succeeds, because it is inside the try.
            close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Matched on mobileno alone, so the mobile number itself is never changed by this call. Every
     * row with that number gets the same values.
     */
    public long updateEmp(EmployeeTable employeeTable) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues cv = new ContentValues();
        cv.put("department", employeeTable.getDept());
        cv.put("name", employeeTable.getEmpname());
        cv.put("wardNo", employeeTable.getWardNo());
        cv.put("refmobno", employeeTable.getRefMno());
        cv.put("designation", employeeTable.getDesg());
        cv.put("imageString", employeeTable.getImageString());
        cv.put("status", "0");
        cv.put("recordType", "0");
        long l = db.update("employeeofcouncils", cv, " mobileno = ? ",
                new String[]{
                        employeeTable.getMobileNo()
                });
        close();
        return l;
    }
}
