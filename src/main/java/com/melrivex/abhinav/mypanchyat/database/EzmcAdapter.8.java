package com.melrivex.abhinav.mypanchyat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.beans.AddSamitiMemberBeans;
import com.melrivex.abhinav.mypanchyat.beans.TreeReportBeans;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Local SQLite access for the AddJunior, AddSamitiMember and OfficerTreeReport tables and the
 * profile table. Most methods call open() first; if that throws SQLException, the trace is printed
 * and the method still goes on to use db.
 */
public class EzmcAdapter extends BaseColumn {
    public static String TABLE_NAME_ADDJUNIOR = "AddJunior";
    public static String TABLE_NAME_ADDSAMITIMEMBER = "AddSamitiMember";
    public static String TABLE_NAME_OFFICERTREEREPORT = "OfficerTreeReport";
    private SQLiteDatabase db;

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

        // The row must match both mobile number and user name. The method returns true only if at
        // least one row changed. Status 3 is the value getAllActiveFieldUnUploadedRecordCount
        // counts.
        int rows = this.db.update(TABLE_NAME_ADDJUNIOR, initialValues, "UserMobileNo = ? and UserName = ?", new String[]{mobNo, refname});
        if (rows > 0) {
            updated = true;
        }

        return updated;
    }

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
            // This sets the same status 3 as setDeactiveClass, here put as the text "3", so both
            // switches count as pending changes.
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

    public int getAllActiveFieldUnUploadedRecordCount() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        int count = 0;
        // This counts AddJunior rows whose status is '3', which are the rows touched by
        // setActiveClass or setDeactiveClass. It returns 0 when the cursor is null.
        String query = "select * from " + TABLE_NAME_ADDJUNIOR + " where " + BaseColumn.AddJunior.STATUS + " =  '3'  ";
        Cursor cursor = this.db.rawQuery(query, (String[]) null);
        if (cursor != null) {
            count = cursor.getCount();
        }

        return count;
    }

    @SuppressLint({"LongLogTag"})
    public long updateActiveRecordstoLocalTable(AddJuniorBeans addNumberBeens) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        long insert = 0L;
        ContentValues content = new ContentValues();
        // Status 1 takes the row out of the '3' count. Only status and server id are written, so
        // an inserted row has no other columns set.
        content.put(BaseColumn.AddJunior.STATUS, "1");
        content.put(BaseColumn.AddJunior.SERVERID, addNumberBeens.getSERVERID());
        // If a row already holds this server id it is updated; otherwise a new row is inserted.
        // The return value therefore means rows changed in the first case, and the new row id (or
        // -1) in the second.
        boolean serverver = this.isServerIdAvailableforupadate(addNumberBeens.getSERVERID());
        if (serverver) {
            insert = (long) this.db.update(TABLE_NAME_ADDJUNIOR, content, BaseColumn.AddJunior.SERVERID + " = ? ", new String[]{addNumberBeens.getSERVERID()});
            Log.i("Value Updated In Addnumber Table", "Yes " + insert + " Value");
        } else {
            insert = this.db.insert(TABLE_NAME_ADDJUNIOR, (String) null, content);
            Log.i("Value Inserted In addnumber Table", "Yes " + insert + " Value");
        }

        return insert;
    }

    /**
     * This returns true when any AddJunior row has this server id. Any exception during the query
     * yields false. A null id is bound as the text "null" by String.valueOf.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ServerIdAvailable;
    }

    /**
     * This returns null when the profile table has no rows.
     */
    public String getUserRegNo() {
        String mobNo = null;

        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = " select mobileno from profile";
        Cursor cursor = this.db.rawQuery(query, (String[]) null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // the last row's mobile number wins
            do {
                mobNo = cursor.getString(cursor.getColumnIndex("mobileno"));
            } while (cursor.moveToNext());
        }

        return mobNo;
    }

    /**
     * The mobile number acts as the key. If rows with it exist, every one of them is overwritten
     * with these values. The result is either the number of rows updated or the new row id: -1 on
     * a failed insert, and 0 if an exception was caught.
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
                insert = this.db.insert(TABLE_NAME_ADDSAMITIMEMBER, (String) null, content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return insert;
    }

    /**
     * This method does not call open(). It depends on db having been opened by the caller, as
     * insertSamitiMember does first. It returns how many members have this mobile number.
     */
    public int updatersamitimember(String number) {
        String query = "Select " + BaseColumn.AddSamiti.MOBILENO + " from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.MOBILENO + " = ?";
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(number)});
        return cursor.getCount();
    }

    public ArrayList<AddSamitiMemberBeans> getAllNotuploadedAddSamitiMemberBeens() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<AddSamitiMemberBeans> samitiBeensArrayList = new ArrayList<>();

        try {
            // Only members with status 0 and record type 0 are returned. ID is not read, so these
            // beans cannot be passed to updateSamitiserverid. An exception stops the loop and
            // returns the rows gathered so far.
            String query = "select * from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.STATUS + " = 0 and " + BaseColumn.AddSamiti.RECORDTYPE + " = 0 ";
            Cursor cursor = this.db.rawQuery(query, (String[]) null);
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return samitiBeensArrayList;
    }

    /**
     * Despite the parameter name, the value is matched against the mobile number column. Every
     * member row with that number is deleted. Errors, including those from open(), are only
     * printed.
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
     * The caller owns the returned cursor and must close it. Failures from open() are ignored
     * without a trace.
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

    public ArrayList<AddSamitiMemberBeans> datauploadSamiti() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<AddSamitiMemberBeans> allList = new ArrayList<>();
        // This selects every member with status '0', whatever its record type. It includes ID so
        // each bean can later be marked through updateSamitiserverid.
        String query = "select * from " + TABLE_NAME_ADDSAMITIMEMBER + " where " + BaseColumn.AddSamiti.STATUS + " = '0' ";
        Cursor cursor = this.db.rawQuery(query, (String[]) null);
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

        return allList;
    }

    /**
     * Setting status 1 removes the row from both status-0 upload queries. The row is matched by
     * local ID, and the method returns the number of rows changed.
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
     * This returns null if open() throws SQLException. Otherwise the caller owns the cursor and
     * must close it.
     */
    public Cursor getProfileRecords() {
        Cursor cursor = null;

        try {
            this.open();
            String query = " select * from profile";
            cursor = this.db.rawQuery(query, (String[]) null);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * This returns true when the report table holds at least one row of any kind.
     */
    public boolean isOfficerTreeReportDataAvailable() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = "select * from " + TABLE_NAME_OFFICERTREEREPORT;
        boolean status = false;
        Cursor cursor = this.db.rawQuery(query, (String[]) null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            status = true;
        }

        return status;
    }

    /**
     * This returns every report row whose parent is the given mobile number. The list is empty
     * when there are none.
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

        return officerTreeReportBeensArrayList;
    }

    /**
     * Only the first matching parent/child pair is read. It returns null when no row matches.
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

        return treeReportBeans;
    }

    /**
     * This deletes every report row and returns how many were removed.
     */
    public int ClearOfficerTreeReport() {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return this.db.delete(TABLE_NAME_OFFICERTREEREPORT, (String) null, (String[]) null);
    }

    /**
     * This does not call open(); db must already be open. Every profile row with isOTPSent "0" is
     * set to "1". The method returns the number changed, or 0 if the update threw.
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

    public Cursor getTablesData2(String tableName) {
        try {
            this.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A table name cannot be bound as a "?" argument, so tableName goes into the SQL text as
        // given and must name an existing table. The caller owns the returned cursor.
        String query = "select * from " + tableName;
        return this.db.rawQuery(query, (String[]) null);
    }
}
