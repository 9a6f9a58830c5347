package com.melrivex.abhinav.mypanchyat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrivex.abhinav.mypanchyat.activities.UserProfile;
import com.melrivex.abhinav.mypanchyat.beans.CouncilInfoTable;
import com.melrivex.abhinav.mypanchyat.beans.EmployeeTable;
import com.melrivex.abhinav.mypanchyat.beans.FacilitiesTable;
import com.melrivex.abhinav.mypanchyat.beans.NotificationTable;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads and writes the app's local SQLite tables. Every public method calls open() before it
 * touches db, and list readers return an empty list, never null, when no row matches.
 */
public class EzmcAdapter extends BaseColumn {

    private SQLiteDatabase db;

    public ArrayList<NotificationTable> getNotifications(String topic, String dept,
                                                  String officeLevel, String tlkId, String dist,
                                                  String villageId) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<NotificationTable> notifications = new ArrayList<>();
        // ORDER BY ID DESC puts the highest id first. SQLite treats ID and id as the same column.
        String query = "select * from notifications Where department = ? and topic = ? and officeLevel = ? and council = ? and distId = ? and villageId = ? ORDER BY ID DESC ";
        // The bind array follows the placeholder order (department, topic, officeLevel, council,
        // distId, villageId), not the parameter order, so tlkId binds to council and dist binds to
        // distId. String.valueOf turns a null argument into the text "null", so a null filter
        // matches only rows holding that literal text, never SQL NULL.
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
        }
        return  notifications;
    }

    public ArrayList<NotificationTable> getFacilitiesNotifications(String topic, String deptName, String tlkId,
                                                                   String dist, String villageId, String officeLevel) {
        try {
            open();
        }catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs the same query as getNotifications(String, ...) with the parameters in a different
        // order. The binding below maps them by name, so swapping two arguments at a call site
        // changes the filter without any error.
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
        }
        return notifications;
    }

    /**
     * Returns the largest serverId among recordType '1' rows of the named table. It returns null
     * when the table has no such row, and also for any table name other than the four handled
     * here.
     */
    public String getLastRecord(String tableName) throws SQLException {
        open();
        String lastServerId = null;
        Cursor cursor = null;
        if("notifications".equals(tableName)) {
            try {
                // An aggregate without GROUP BY always yields exactly one row. With no matching
                // rows that row holds NULL, so lastServerId stays null rather than the loop being
                // skipped.
                String query = "select MAX(serverId) from notifications where recordType = '1'";
                cursor = db.rawQuery(query, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {

                        // The column is looked up by its literal expression text because the query
                        // gives MAX(serverId) no alias. Adding an alias or reformatting the
                        // expression means changing this lookup string to match.
                        lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if("memberOfCouncil".equals(tableName)){
            String query = "select MAX(serverId) from memberOfCouncil where recordType = '1'";
            cursor = db.rawQuery(query, null);
            // getCount() is always 1 for this aggregate, so the check holds even when nothing
            // matched. moveToLast then lands on the single row, and a null serverId comes back as
            // null.
            if(cursor.getCount() > 0) {
                cursor.moveToLast();
                lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }

        }else if("councilor_work".equals(tableName)){
            String query = "select MAX(serverId) from councilor_work where recordType = '1'";
            cursor = db.rawQuery(query, null);
            if(cursor.getCount() > 0) {
                cursor.moveToLast();
                lastServerId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }
        }else if("council_info".equals(tableName)){
            String query = "select MAX(serverId) from council_info where recordType = '1'";
            cursor = db.rawQuery(query, null);
            if(cursor.getCount() > 0){
                cursor.moveToLast();
                lastServerId  = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
            }
        }
        return lastServerId;
    }


    /**
     * Returns the highest serverId of recordType 1 members in one samiti, or null if that samiti
     * has none.
     */
    public String getLastServeridofSamiti(String samiti){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(serverId) from memberOfCouncil Where samiti = ? and recordType = 1 ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(samiti)});
        if(cursor.getCount() > 0) {
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        return  lastserverId;
    }

    /**
     * Returns the highest serverId of recordType 1 rows for one schedule type, or null if there
     * are none.
     */
    public String getLastServerIdOfSchedule(String scheduleName){
        try {
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(serverId) from schedule_table Where typeOfSchedule = ? and recordType = 1 ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(scheduleName)});
        if(cursor.getCount() >0) {
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        return  lastserverId;
    }

    /**
     * Returns the highest serverId of recordType 1 employees in one department, or null if there
     * are none.
     */
    public String getLastServerIdOfEmployee(String deptName){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(serverId) from employeeofcouncils Where department = ? and recordType = 1";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(deptName)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        return lastserverId;
    }

    /**
     * Returns the highest serverId of recordType 1 notifications matching both department and
     * topic, or null if there are none.
     */
    public String getLastServerIdofFacilitiNotificatiion(String departName,String topic){
        try{
            open();
        }catch(SQLException e){
            e.printStackTrace();
        }
        String lastserverId = null;
        String query = "select MAX(serverId) from notifications Where department = ? and topic = ? and recordType = 1";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(departName), String.valueOf(topic)});
        if(cursor.getCount() > 0){
            cursor.moveToLast();
            lastserverId = cursor.getString(cursor.getColumnIndex("MAX(serverId)"));
        }
        return lastserverId;
    }

    /**
     * Returns the serverId of a recordType 0 row for the samiti, or null when none exists. Without
     * ORDER BY, "last" means the last row SQLite happens to return. If several rows match, which
     * serverId comes back is not fixed.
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
        return lastServerId;
    }

    /**
     * Reads the whole facilities table. It fills only the listed fields of each bean.
     */
    public ArrayList<FacilitiesTable> getFacilities() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<FacilitiesTable> facilities = new ArrayList<>();
        String query = "select * from facilities";
        Cursor facCursor = db.rawQuery(query, null);
        if (facCursor != null)  {
            if (facCursor.moveToFirst()) {
                facCursor.moveToFirst();
                do {
                    FacilitiesTable facilitiesTable = new FacilitiesTable();

                    facilitiesTable.setFaclitiesId(facCursor.getString(facCursor.getColumnIndex("facilityId")));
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
        }
        return facilities;
    }

    /**
     * Reads from notifications, not facilities, matching on topic. When several rows match, the
     * loop overwrites the same bean, so the last row returned wins. When none match, a bean with
     * no fields set is returned instead of null.
     */
    public FacilitiesTable getFacility(String topic) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String query = " Select * from notifications Where topic = ?";
        FacilitiesTable facilitiesTable = new FacilitiesTable();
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
        return facilitiesTable;
    }

    /**
     * Returns one bean for the title. If titles repeat, the last matching row's values win. If
     * nothing matches, the bean comes back with all fields unset.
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
        }
        return notificationTable;
    }

    /**
     * Unlike the filtered getNotifications, this fills only a subset of the fields. Id, newsId,
     * radioBtn, mobileNo, state, district and currentDate stay unset on each bean.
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
        }
       return newsList;
    }

    /**
     * Matches by exact name. With duplicate names the last row's values win, and with no match an
     * empty bean is returned.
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
        }
        return empTable;
    }

    /**
     * Matches by exact council_name. The last matching row wins, and an empty bean is returned
     * when nothing matches.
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
        return counInfoTable;
    }

    /**
     * Reads every employee row with no filter or ordering.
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
        }
        return employees;
    }

    /**
     * Saves the profile keyed by mobile number. The return value means different things on each
     * path: rows updated on the update path, and the new row id (or -1 on failure) on the insert
     * path.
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
        // These three are written on every save, including the update path, so saving an existing
        // profile resets any serverid, recordtype or status stored earlier back to "0".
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
     * Reports whether a profile row with this mobile number exists. It does not open the database
     * itself and relies on the caller having already called open(), as insertProfile does. A null
     * mobileNo is searched as the text "null".
     */
    private boolean updateByMobNo(String mobileNo) {
        boolean b= false;
        String query = " select mobileno From profile Where mobileno = ? ";
        Cursor cur = db.rawQuery(query,new String[]{String.valueOf(mobileNo)});
        if(cur.getCount() > 0){
            b = true;
        }
        return b;
    }

}
