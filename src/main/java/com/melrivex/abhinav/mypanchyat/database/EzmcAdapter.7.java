package com.melrivex.abhinav.mypanchyat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.melrivex.abhinav.mypanchyat.beans.AddJuniorBeans;
import com.melrivex.abhinav.mypanchyat.beans.OtpTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local store for the OTP verification row and the AddJunior contact rows. STATUS 0 with
 * RECORDTYPE 0 marks a row still waiting for upload, STATUS 1 marks an uploaded row and RECORDTYPE
 * 1 marks a row that came from the server.
 */
public class EzmcAdapter extends BaseColumn {

    public static String TABLE_NAME_ADDJUNIOR = "AddJunior";
    private SQLiteDatabase db;

    //------------------OTP Table Function-------------------
    public long insertOTPdetails(OtpTable otpTable) {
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
        // This check is true when any row exists, whatever its number. The update then touches
        // only rows whose appMobNo equals the new one.
        if (isMobNoAlreadyPresent()) {
            db.update("otp_verification", values, "appMobNo = ?", new String[]{otpTable.getAppMobNo()});
        } else {
            result = db.insert("otp_verification", null, values);
        }
        return result;
    }

    /**
     * Reads only the first row. Returns 1 only when its isVerified text is exactly "1", and 0 when
     * the table is empty.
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
        // This is the only method here that closes the database; all the others leave it open.
        close();
        return status_otp;
    }

    /**
     * True when the table holds any row at all; the number itself is not compared.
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
        return IsMobilePresent;
    }

    //-------------------------Add Junior Functions------------------------
    public boolean isMobileNoAvailable(String MobileNo, String RoleId, String Type) {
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
        } catch (Exception e) {
            e.printStackTrace();

        }
        return status;
    }

    /**
     * Returns the number of rows changed. Members are matched by role and type. Other types are
     * matched by the new mobile number, so a non-member row whose number changes is not found.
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
        // Editing reactivates the row and puts it back into the pending-upload set (STATUS 0,
        // RECORDTYPE 0).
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
     * Counts pending-upload rows of every type, using the same filter as the no-argument
     * getAllNotuploadedAddNumberBeens.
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
        }
        return rows;
    }

    /**
     * Only rows whose ACTIVE text is exactly 'Active' are returned. No match gives an empty list.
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
        return response;
    }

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
     * Returns the names of all rows of type 'Member', whatever their active or upload state. An
     * error gives whatever was collected before it.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Pending-upload rows of one type. Only id, mobiles, type, IMEI, name and ACTIVE are filled
     * in.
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
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Pending-upload rows of all types, with the location fields the upload needs.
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
                    // The project name is set to a fixed value, not read from the row.
                    addNumberBeens.setPROJECTNAME("MyPanchayat");
                    response.add(addNumberBeens);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Stores the server's id and sets STATUS to 1, which takes the row out of the pending-upload
     * queries. The second argument is matched against the ID column. Returns the number of rows
     * changed.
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
     * Upserts server rows keyed by SERVERID and TYPE. Returns only the result of the last row, and
     * 0 for an empty list.
     */
    @SuppressLint("LongLogTag")
    public long insertAddDownloadedData(List<AddJuniorBeans> juniorBeans) {
        long x = 0;
        // One ContentValues is reused. Every iteration sets the same keys again, so nothing
        // carries over from the previous row.
        ContentValues cv = new ContentValues();
        for (AddJuniorBeans data : juniorBeans) {
            cv.put(AddJunior.USERMOBILENO, data.getUserMobile());
            cv.put(AddJunior.APPMOBNO, data.getAppMobileNo());
            cv.put(AddJunior.USERNAME, data.getUserName());
            cv.put(AddJunior.TYPE, data.getTYPE());
            // RECORDTYPE 1 keeps downloaded rows out of the pending-upload filter, which needs
            // RECORDTYPE 0. STATUS is not set, so an update keeps the row's existing STATUS.
            cv.put(AddJunior.RECORDTYPE, 1);
            cv.put(AddJunior.SERVERID, data.getSERVERID());
            cv.put(AddJunior.ACTIVE, data.getACTIVE());

            // This call also opens the database, which this method does not do itself before using
            // db.
            if (isAddMobileAvailable(data.getSERVERID(), data.getTYPE())) {
                x = db.update(TABLE_NAME_ADDJUNIOR, cv, AddJunior.SERVERID + " = ? and " + AddJunior.TYPE + "=?", new String[]{data.getSERVERID(), data.getTYPE()});
                // Update returns a row count here, while insert below returns a row id, or -1 on
                // failure.
                Log.i("Value Updated In Addnumber Table", "Yes " + x + " Value");
            } else {
                x = db.insert(TABLE_NAME_ADDJUNIOR, null, cv);
                Log.i("Value Inserted In addnumber Table", "Yes " + x + " Value");
            }
        }
        return x;
    }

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
        return mobAvailable;
    }

    /**
     * Filters on type, record type and active text as given. Only mobile, name and ACTIVE are
     * filled in.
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
        return response;
    }

    /**
     * Returns rows whose STATUS is '3' for the given type.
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
                // The bean's id is filled from SERVERID, not from the local ID column.
                addNumberBeens.setId(cursor.getString(cursor.getColumnIndex(AddJunior.SERVERID)));
                addNumberBeens.setUserMobile(cursor.getString(cursor.getColumnIndex(AddJunior.USERMOBILENO)));
                addNumberBeens.setACTIVE(cursor.getString(cursor.getColumnIndex(AddJunior.ACTIVE)));
                response.add(addNumberBeens);
            } while (cursor.moveToNext());
        }
        return response;
    }
}
