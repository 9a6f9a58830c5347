package com.melrivex.abhinav.mypanchyat.database;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.melrivex.abhinav.mypanchyat.beans.ComplaintsTable;
import com.melrivex.abhinav.mypanchyat.beans.CouncilDataModel;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;
import com.melrivex.abhinav.mypanchyat.beans.ScheduleTable;
import com.melrivex.abhinav.mypanchyat.beans.SuggestionTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads and writes the local SQLite tables for councils, departments, complaints, suggestions,
 * notifications, employees, schedules and council info. Most methods call open() first, only print
 * a failure from it, and then continue using db.
 */
public class EzmcAdapter extends BaseColumn {

    private SQLiteDatabase db;

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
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
        // LbType is always stored as "2", whatever the model holds.
        initialValues.put("LbType", "2");
        return db.insert("Council_Table", null, initialValues);
    }

    /**
     * Does not call open(), so db must already be usable. Returns an empty list when nothing
     * matches. A null argument passes through String.valueOf as the text "null" and is bound as
     * that text.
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
        return arrayList;
    }

    /**
     * Does not call open(). The cursor is positioned on the first row when non-empty and left
     * before the first row when empty. It is returned open, and the caller is responsible for
     * closing it.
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
     * If several councils share the name, the loop leaves the id of the last row read. Returns
     * null when no council matches.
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

        return result;
    }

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
        // An existing department with the same name is updated in place, and result stays 0. Only
        // a fresh insert returns a row id, or -1 if it fails.
        int hasData = departmentAllreadyPresent(deptName);
        if (hasData > 0) {
            db.update("Departments", initialValues, "department_name = ?", new String[] { deptName });
        } else {
            result = db.insert("Departments", null, initialValues);
        }
        return result;
    }

    /**
     * Returns 1 when at least one department has this exact name and 0 otherwise. A failure from
     * open() is not caught here and reaches the caller.
     */
    public int departmentAllreadyPresent(String deptName) throws SQLException {
        open();
        int result = 0;
        String query = "select * from Departments Where department_name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(deptName)});
        if (cursor.getCount() > 0) {
            result++;
        }
        return result;
    }

    /**
     * Does not call open(). On an empty table moveToFirst leaves the cursor with no current row,
     * so the caller must check its count before reading. The caller receives the open cursor.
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
     * Writes a complaint, keyed on its server id. Returns a row id, -1, or an update count
     * depending on the branch taken.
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
        // A server id of "0" always inserts a new row, so many rows can share "0". Any other id is
        // looked up first, and the row is updated if it exists or inserted if not. Unlike the
        // other writers, this uses getServerid().equals("0"), so a null server id throws
        // NullPointerException here instead of being treated as a non-zero id.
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
                // On a match only the ticket status, raise date, server id, status and record type
                // are rewritten, and the complaint text, image and location columns keep their
                // stored values. The result is then the number of rows updated, not a row id.
                result = db.update("complaints", initialValues1, "serverId = ?", new String[]{complaintsTable.getServerid()});
            } else {
                // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. Callers
                // therefore get either a row id or an update count from this method.
                result = db.insert("complaints", null, initialValues);
            }
        }
        return result;
    }

    /**
     * Only the table names complaints, council_info, employeeofcouncils, schedule_table and
     * notifications are recognised, matched exactly and case-sensitively. Any other name returns
     * false without querying.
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
        }
        if (table.equals("council_info")) {
            String query = " select serverId from council_info where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
        }
        if (table.equals("employeeofcouncils")) {
            String query = " select serverId from employeeofcouncils where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
        }
        if (table.equals("schedule_table")) {
            String query = " select serverId from schedule_table where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
        }
        if (table.equals("notifications")) {
            String query = " select serverId from notifications where serverId = ?";

            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                isServeridPresent = true;
            }
        }
        return isServeridPresent;
    }

    /**
     * Always inserts and never checks the server id, so repeated calls add duplicate rows. Returns
     * the new row id, -1 if the insert fails, or 0 if an exception escapes the insert.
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
     * Despite the throws clause, a failure from open() is caught and printed here.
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
        initialValues.put("distId", notificationTable.getDistrict());
        initialValues.put("VillageId", notificationTable.getVillageId());
        initialValues.put("officeLevel", notificationTable.getLbtype());
        initialValues.put("status", notificationTable.getStatus());
        initialValues.put("serverId", notificationTable.getServerId());
        initialValues.put("recordType", notificationTable.getRecordType());

        long result;
        // "0".equals(...) treats a null server id as non-zero, so null goes through the lookup
        // branch rather than the plain insert.
        if (!"0".equals(notificationTable.getServerId())) {
            if (checkServerIdPresent(notificationTable.getServerId(), "notifications")) {
                ContentValues initialValues1 = new ContentValues();
                initialValues1.put("serverId", notificationTable.getServerId());
                initialValues1.put("status", notificationTable.getStatus());
                initialValues1.put("recordType", notificationTable.getRecordType());
                // On a match every column of the stored row is overwritten with the incoming
                // values. The result is the count of rows changed, not a row id.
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
     * Returns 1 if a row with this server id exists in the named table and 0 otherwise, never more
     * than 1. It recognises a different set of names from checkServerIdPresent: notifications,
     * schedule_table, employeeofcouncils, councilor_work and memberOfCouncil. Any other name
     * returns 0. Unlike most writers here, a failure from open() propagates to the caller.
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
        }

        if ("schedule_table".equals(TABLE_NAME)) {
            String query = "select * from schedule_table Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
        }

        if ("employeeofcouncils".equals(TABLE_NAME)) {
            String query = "select * from employeeofcouncils Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
        }

        if ("councilor_work".equals(TABLE_NAME)) {
            String query = "select * from councilor_work Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
        }

        if ("memberOfCouncil".equals(TABLE_NAME)) {
            String query = "select * from memberOfCouncil Where serverId = ? ";
            Cursor cursor1 = db.rawQuery(query, new String[]{String.valueOf(serverId)});
            if (cursor1.getCount() > 0) {
                result++;
            }
        }
        return result;
    }

    /**
     * Follows the same server-id rule as the other writers: "0" or an unknown id inserts, and a
     * known id updates.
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
                // On a match every column of the stored row is overwritten with the incoming
                // values. The result is the count of rows changed, not a row id.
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
     * Follows the same server-id rule as the other writers: "0" or an unknown id inserts, and a
     * known id updates.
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
                // On a match every column of the stored row is overwritten with the incoming
                // values. The result is the count of rows changed, not a row id.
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
     * Follows the same server-id rule as the other writers: "0" or an unknown id inserts, and a
     * known id updates.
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
                // On a match every column of the stored row is overwritten with the incoming
                // values. The result is the count of rows changed, not a row id.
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
     * Matches all five filters exactly and returns an empty list when none match. A null filter is
     * bound as the text "null".
     */
    public ArrayList<CouncilInfoTable> getCouncilInfo(String department_id, String lbtype, String distId, String council_id, String villageId)
    {
        try {
            open();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        ArrayList<CouncilInfoTable> conInfoList= new ArrayList<CouncilInfoTable>();
        // The bind values must follow the placeholder order: department, officeLevel, council_id,
        // villageId, distId. This differs from the parameter order, so lbtype comes second and
        // distId last in the array. Rows come back newest first by ID.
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

        return conInfoList;
    }

    /**
     * Matches all five filters exactly and returns an empty list when none match. Only identity,
     * contact, ward and image columns are copied into each EmployeeTable.
     */
    public ArrayList<EmployeeTable> getEmployeeOfCouncil(String department_id, String council_id,String distId, String villageId, String lbtype)
    {
        try {
            open();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        ArrayList<EmployeeTable> conInfoList= new ArrayList<EmployeeTable>();
        // The placeholders run department, officeLevel, council, villageId, distId, while the
        // parameters run department, council, distId, villageId, lbtype. The array below is built
        // in placeholder order.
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

        return conInfoList;
    }

    /**
     * Returns the raw cursor of council_info rows whose recordType is 1. The cursor is not moved,
     * so the caller starts before the first row and owns closing it.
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
}
