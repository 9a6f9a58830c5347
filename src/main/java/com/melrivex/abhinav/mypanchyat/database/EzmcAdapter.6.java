package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.EnquiryTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;
import com.melrivex.abhinav.mypanchyat.beans.MemberWorkBean;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.RoleTableBeans;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Local store for the app's synced records. Every public method except isAlreadyprofileUploaded
 * opens the database itself through open(). In most tables, status and recordType are read
 * together to decide what still has to be uploaded.
 */
public class EzmcAdapter extends BaseColumn {

    private DBHelper helper;
    private SQLiteDatabase db;

    /**
     * Marks an enquiry as uploaded by setting status to "1" and storing the server's id. enq_id is
     * written back with its own value and is also the match key. A failed update is only printed,
     * and the caller gets no result.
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
     * Same upload marking as updateEnquiryResponse, but for notifications, matched on id.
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
     * Writes one downloaded notification. If a row with the same serverId exists it is updated;
     * otherwise a new row is inserted. The presence check calls open() again before the write.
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
            // Every row with this serverId is overwritten, not just the first.
            long k = db.update("notifications", values, " serverId = ? ", new String[]{notificationTable.getServerId()});
        } else {
            db.insert("notifications", null, values);

        }


    }

    /**
     * Returns 1 when any row has this serverId and 0 otherwise, never the row count. A null id
     * becomes the text "null" through String.valueOf, so it matches only a row whose serverId is
     * literally "null".
     */
    public long isFacilitiServerIdallreadyPresent(String facilitiesId) throws SQLException {
        this.open();

        long k = 0;
        String sql = "select * from notifications Where serverId = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(facilitiesId)});
        if (data.getCount() > 0) {
            k = k + 1;
        }
        return k;
    }

    /**
     * Parameters bind in order to officeLevel, distId, councilId and villageId, so tlkId is
     * compared with councilId. Rows come back highest ID first. The result is empty when nothing
     * matches, and null only if an SQLException escapes before the list is created.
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
        } catch (SQLException e) {

            e.printStackTrace();
        }


        return work;
    }

    /**
     * Exceptions from getWritableDatabase are printed, not thrown, so this returns normally even
     * when opening fails. In that case db keeps whatever value it held before.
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
     * Closes the helper's database. The db field still refers to it afterwards, so every method
     * must call open() again before using db.
     */
    public void close() {
        helper.close();
    }


    /**
     * Counts rows with status 0 and recordType 0 in one of the named tables. A name outside this
     * list is never put into the query and gives 0. Each branch replaces size, so only the
     * matching name matters.
     */
    public  int getAllNotuploadedRecord(String tableName) throws SQLException{

        int size=0;
        this.open();

        if("employeeofcouncils".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }


        }
        if("complaints".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }



        if("suggestions".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }


        if("enquiry".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }



        if("schedule_table".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }


        if("notifications".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }

        if("memberOfCouncil".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }

        if("council_info".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }



        if("councilor_work".equals(tableName)){
            String sql="select * from "+tableName +" where status = 0 and recordType = 0";
            Cursor data=db.rawQuery(sql,null);
            if(data!= null){
                size=data.getCount();
            }
        }
        return size;

    }

    /**
     * This method does not call open(). It works only when an earlier call has left db open.
     */
    public int isAlreadyprofileUploaded(String mobNo) {

        int size = 0;

        String sql = "select * from profile where MOBILENO = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(mobNo)});
        if (data != null) {
            size = data.getCount();
        }

        return size;


    }

    /**
     * The argument is compared with MOBILENO, whatever its name suggests. The result is the number
     * of matching rows, so 0 means not yet inserted.
     */
    public int isEmployeeAlreadyInserted(String empName) throws SQLException {
        this.open();
        int size = 0;

        String sql = "select * from employeeofcouncils where MOBILENO = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(empName)});
        if (data != null) {
            size = data.getCount();
        }

        return size;


    }

    /**
     * A member counts as present only when both mobile number and samiti match.
     */
    public int isMembersAlreadyInserted(String mobileno, String samiti) throws SQLException {
        this.open();
        int size = 0;

        String sql = "select * from memberOfCouncil where mobileNo = ? and samiti = ?";
        Cursor data = db.rawQuery(sql, new String[]{String.valueOf(mobileno), String.valueOf(samiti)});
        if (data != null) {
            size = data.getCount();
        }


        return size;

    }

    /**
     * A schedule is identified by date, topic and time together. Any query error is printed and
     * reported as 0.
     */
    public int isSchedulesAlreadyInserted(String date, String topic, String time) throws SQLException {
        this.open();
        int size = 0;
        try {
            String sql = "select * from schedule_table Where date = ? And topic = ? And time = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(topic), String.valueOf(time)});
            if (data != null) {
                size = data.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }

    /**
     * depa binds to depaId and counculId binds to council_id, the reverse of the parameter order.
     */
    public int isCounculInfoAlreadyInserted(String counculId, String depa) throws SQLException {
        this.open();
        int size = 0;
        try {

            String sql = "select * from council_info Where depaId = ? And council_id = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(depa), String.valueOf(counculId)});
            if (data != null) {
                size = data.getCount();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }

    public int isNewsOrNotificationAlreadyInserted(String title, String topic) throws SQLException {
        this.open();
        int size = 0;
        try {


            String sql = "select * from notifications Where title = ? And topic = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(title), String.valueOf(topic)});
            if (data != null) {
                size = data.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;

    }

    public int isMemberWorkAlreadyInserted(String title) throws SQLException {
        this.open();
        int size = 0;
        try {


            String sql = "select * from councilor_work Where workHeading = ?";
            Cursor data = db.rawQuery(sql, new String[]{String.valueOf(title)});
            if (data != null) {
                size = data.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;

    }


    /**
     * The match is on date and topic only, without time. Every schedule with that date and topic
     * gets these values, even when the time differs.
     */
    public int updateSchedule(ScheduleTable schedule) throws SQLException {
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


        // Returns the number of rows changed, 0 when no schedule matches.
        return db.update("schedule_table", values, " date = ? and topic = ? ", new String[]{schedule.getDate(), schedule.getTopic()});


    }


    /**
     * The match is on mobileNo alone, so rows for the same number under different samiti values
     * are all overwritten. This differs from the key used in isMembersAlreadyInserted.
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
     * Matched on topic and title, the same pair that isNewsOrNotificationAlreadyInserted checks.
     * currentDate and insertedBy are not written here, so they keep their stored values.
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


        // Returns the number of rows changed, 0 when none match.
        return db.update("notifications", values, " topic = ? and title = ? ", new String[]{notification.getTopic(), notification.getTitle()});


    }

    /**
     * Matched on mobileno, the same column isEmployeeAlreadyInserted checks. The returned count is
     * 0 when no employee has that number.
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
     * Failure to open is only printed, and the update then runs on whatever db refers to. Rows are
     * identified by the pair of image and subject.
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
        values.put("villagId", complaints.getVillageId());
        values.put("complainantName", complaints.getComplainantName());

        values.put("status", complaints.getStatus());
        values.put("serverId", complaints.getServerid());
        values.put("recordType", complaints.getRecordtype());


        // Returns the number of rows changed, 0 when none match.
        return db.update("complaints", values, " image = ? and subject = ? ", new String[]{complaints.getImage(), complaints.getSubject()});

    }

    /**
     * Identified by image and subject, like complaints. The location columns are not written, so
     * they keep their stored values.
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
        values.put("complainantName", suggestions.getComplainantName());

        values.put("status", suggestions.getStatus());
        values.put("serverId", suggestions.getServerid());
        values.put("recordType", suggestions.getRecordtype());


        return db.update("suggestions", values, " image = ? and subject = ? ", new String[]{suggestions.getImage(), suggestions.getSubject()});

    }

    /**
     * Identified by image and subject. Only the listed columns change; all others keep their
     * stored values.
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
     * Matched on workHeading alone, the same key isMemberWorkAlreadyInserted checks. Every work
     * item with that heading is overwritten.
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
     * A null where clause removes every row in the named table, but the table itself stays. The
     * name is used as given, so it must be an existing table.
     */
    public int deleteTable(String TableName) throws SQLException {
        this.open();
        // The deleted count is logged and returned.
        int deleteVal = db.delete(TableName, null, null);

        Log.i("Value Deleted In Search Table " + deleteVal, " Value");
        return deleteVal;
    }

    /**
     * Adds a new row each time, with no duplicate check. SQLiteDatabase.insert returns the new row
     * id, or -1 when the insert fails.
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

}
