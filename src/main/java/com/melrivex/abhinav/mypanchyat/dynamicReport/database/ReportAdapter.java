/*
 * Keeps the app's local SQLite store for dynamic reports: report formats, their fields, the values
 * entered for them, item-master choices, downloaded filled reports, per-report graph counts, raw
 * row values, images, and a separate group of four marks tables. One DBHelper2 creates every table
 * on a new file and, on a version upgrade, drops and recreates the report tables. All public
 * methods share the single db handle, which many of them refresh by calling open() first. Most
 * writers upsert by counting matching rows first and then choosing update or insert. Rows written
 * locally carry a flag meaning "waiting for upload" that the upload readers select on, and the
 * SidX updaters flip it once the server returns an id, while downloaded rows are stored with the
 * flag already flipped or left NULL.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenDownloadPrashaskiySpardhaDetailsResult;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenItemMaster;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenSubItemMaster;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.BeenVaiktikswachatalist;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ItemMasterBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFieldsBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatBeans;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ReportFormatValueBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.beans.ShowfillReportBean;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ImageBaseTable;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ItemMaster;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFields;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFieldsGraph;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFormat;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ReportFormatValue;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.RowValueBase;
import com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.ShowfillReport;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_1;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_2;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_3;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_4;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_5;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_6;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_7;
import static com.melrivex.abhinav.mypanchyat.dynamicReport.database.BaseColoumn.FIELD_8;

/**
 * Wraps one DBHelper2 and the writable handle it hands out. The constructor opens that handle
 * immediately, so when opening succeeds an instance can be used at once, even by the methods that
 * touch db without calling open() themselves. Every method runs on the calling thread against the
 * same shared handle.
 */
public class ReportAdapter {

    /**
     * Table names are public so callers can pass them to getTablesData, getTablesData2,
     * getTablesDataform and deleteTable, which paste the name directly into SQL text.
     */
    public static String TABLE_NAME_ReportFormat = "ReportFormat";
    /**
     * The report field definitions live in a table named FormatType. Anything that reads that
     * table must use this constant rather than a name built from the field's own name.
     */
    public static String TABLE_NAME_ReportFields = "FormatType";
    public static String TABLE_NAME_ReportFormatValue = "ReportFormatValue";
    public static String TABLE_NAME_ItemMaster = "ItemMaster";
    /**
     * Raw row values queued by insertRowValue and counted by getNotuploadedRecord.
     */
    public static String TABLE_NAME_RowValue = "RowValue";
    public static String TABLE_NAME_IMAAGE = "ImageTable";
    /**
     * Filled reports downloaded from the server, stored by insertFillReportdwonload and read back
     * by datafillcardview.
     */
    public static String TABLE_NAME_Showfill_Report = "ShowfillReport";
    /**
     * Per-report counts written by updateReportFromatSidGraph, with one row per report name.
     */
    public static String TABLE_NAME_Showfill_Graph = "ShowfillGraph";
    /**
     * File name of the database that holds every table here. A different name would open a
     * separate, empty file on the device and leave the existing data unreachable.
     */
    private static final String DATABASE_NAME = "mypanchayat.db";
    /**
     * Database version *
     */
    private static final int DATABAE_VERSION = 96;
    private Context context;
    /**
     * Shared handle used by every query. open() reassigns it from helper2; if that call fails, the
     * previous value stays, because the error is only printed.
     */
    SQLiteDatabase db;
    /**
     * Creates, upgrades and opens the database. Its close() ends the connection that db points to.
     */
    private DBHelper2 helper2;
    /**
     * One row per report format. ReportFormat_id is the local key and SERVERID holds the server's
     * id once it is known. ISUPDATE is "0" while the row waits for upload and "1" after upload or
     * for downloaded rows. Report_Type and ROLE are integer columns; every other column is text.
     */
    private static final String TABLE_CREATE_ReportFormat = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ReportFormat + "( "
            + ReportFormat.ReportFormat_id
            + " integer primary key autoincrement," + ReportFormat.AppMobileNo + " TEXT ," + ReportFormat.Report_Name + " TEXT,"
            + ReportFormat.Report_Type + " Integer," + ReportFormat.ROLE + " Integer," + ReportFormat.blockId + " TEXT," + ReportFormat.tlkID + " TEXT," + ReportFormat.distId + " TEXT," + ReportFormat.Date + " TEXT," + ReportFormat.Dept + " TEXT," + ReportFormat.DeptId + " TEXT," + ReportFormat.RowValueFlage + " TEXT," + ReportFormat.ISUPDATE + " TEXT," + ReportFormat.StartDate + " TEXT," + ReportFormat.LastDate + " TEXT," + ReportFormat.Status + " TEXT,"
            + ReportFormat.SERVERID + " integer," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," +
            FIELD_7 + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Graph counts, one row per report name, kept by the upsert in updateReportFromatSidGraph. The
     * key column takes its name from ReportFields.ReportField_Id, while the other columns take
     * theirs from ReportFieldsGraph.
     */
    private static final String TABLE_CREATE_Showfill_Graph = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_Showfill_Graph + "( "
            + ReportFields.ReportField_Id
            + " integer primary key autoincrement," + ReportFieldsGraph.AppMobileNoG + " TEXT ," + ReportFieldsGraph.Field_TypeG + " Integer," + ReportFieldsGraph.Report_NameG + " TEXT," + ReportFieldsGraph.Report_CountG + " TEXT," + ReportFieldsGraph.ROLEG + " Integer," +
            ReportFieldsGraph.distIdG + " TEXT," + ReportFieldsGraph.blockIdG + " TEXT," + ReportFieldsGraph.tlkID + " TEXT," + ReportFieldsGraph.FGroupG + " TEXT," + ReportFieldsGraph.ISUPDATEG + " TEXT," + ReportFieldsGraph.FieldServerIdG + " Integer," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," +
            FIELD_7 + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Downloaded filled reports, matched on Server_Id by insertFillReportdwonload. The key column
     * takes its name from ReportFormatValue.VALUEID. Twenty id/value column pairs are created, but
     * the insert and read paths in this class handle only pairs 1 to 15, so pairs 16 to 20 stay
     * NULL here.
     */
    private static final String TABLE_CREATE_Showfill_Report = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_Showfill_Report + "( "
            + ReportFormatValue.VALUEID
            + " integer primary key autoincrement," + ShowfillReport.AppMobileNo + " TEXT ," + ShowfillReport.blockId + " TEXT," + ShowfillReport.tlkID + " TEXT," + ShowfillReport.distId + " TEXT,"
            + ShowfillReport.Name + " TEXT," + ShowfillReport.Villege + " TEXT," + ShowfillReport.Field_Type + " text," + ShowfillReport.hint + " TEXT," + ShowfillReport.Report_Name + " TEXT," + ShowfillReport.Report_Id + " TEXT," +
            ShowfillReport.Field_Name + " TEXT," + ShowfillReport.VALUE + " TEXT," + ShowfillReport.ROLE + " Integer," + ShowfillReport.FGroup + " TEXT," + ShowfillReport.Image + " TEXT," + ShowfillReport.Latitude + " TEXT," + ShowfillReport.Longitude + " TEXT," + ShowfillReport.VALUE_ISUPDATE + " TEXT,"
            + ShowfillReport.Server_Id + " integer," + ShowfillReport.FormId + " TEXT," +

            ShowfillReport.Field1Id + " TEXT," + ShowfillReport.Field1 + " TEXT," + ShowfillReport.Field2Id + " TEXT," + ShowfillReport.Field2 + " TEXT," + ShowfillReport.Field3Id + " TEXT," + ShowfillReport.Field3 + " TEXT," + ShowfillReport.Field4Id + " TEXT," + ShowfillReport.Field4 + " TEXT," +
            ShowfillReport.Field5Id + " TEXT," + ShowfillReport.Field5 + " TEXT," + ShowfillReport.Field6Id + " TEXT," + ShowfillReport.Field6 + " TEXT," + ShowfillReport.Field7Id + " TEXT," + ShowfillReport.Field7 + " TEXT," + ShowfillReport.Field8Id + " TEXT," + ShowfillReport.Field8 + " TEXT," +
            ShowfillReport.Field9Id + " TEXT," + ShowfillReport.Field9 + " TEXT," + ShowfillReport.Field10Id + " TEXT," + ShowfillReport.Field10 + " TEXT," + ShowfillReport.Field11Id + " TEXT," + ShowfillReport.Field11 + " TEXT," + ShowfillReport.Field12Id + " TEXT," + ShowfillReport.Field12 + " TEXT," +
            ShowfillReport.Field13Id + " TEXT," + ShowfillReport.Field13 + " TEXT," + ShowfillReport.Field14Id + " TEXT," + ShowfillReport.Field14 + " TEXT," + ShowfillReport.Field15Id + " TEXT," + ShowfillReport.Field15 + " TEXT," + ShowfillReport.Field16Id + " TEXT," + ShowfillReport.Field16 + " TEXT," +
            ShowfillReport.Field17Id + " TEXT," + ShowfillReport.Field17 + " TEXT," + ShowfillReport.Field18Id + " TEXT," + ShowfillReport.Field18 + " TEXT," + ShowfillReport.Field19Id + " TEXT," + ShowfillReport.Field19 + " TEXT," + ShowfillReport.Field20Id + " TEXT," + ShowfillReport.Field20 + " TEXT," +


            FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," +
            FIELD_7 + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Choice values for list fields. IMReport and IMField name the report and field an item
     * belongs to, IMValue is the text shown, and IMSERVERID is the server's id. Local items wait
     * for upload while ISUPDATE is "0".
     */
    private static final String TABLE_CREATE_ItemMaster = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ItemMaster + "( " + ItemMaster.IMID
            + " integer primary key autoincrement," + ItemMaster.IMReport + " TEXT ," + ItemMaster.IMField + " TEXT," + ItemMaster.IMValue + " TEXT," + ItemMaster.IMSERVERID + " integer,"
            + ItemMaster.ISUPDATE + " TEXT," + ItemMaster.AppMobileNo + " TEXT ," + ItemMaster.Dept + " TEXT ,"
            + ItemMaster.ROLE + " Integer," + ItemMaster.blockId + " TEXT,"
            + ItemMaster.tlkID + " TEXT," + ItemMaster.distId + " TEXT," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," + FIELD_7
            + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Report Field Table Creation String
     */
    private static final String TABLE_CREATE_ReportFields = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ReportFields + "( "
            + ReportFields.ReportField_Id
            + " integer primary key autoincrement," + ReportFields.AppMobileNo + " TEXT ," + ReportFields.Field_Type + " Integer," +
            ReportFields.hint + " TEXT," + ReportFields.Field_Name + " TEXT,"
            + ReportFields.Report_Name + " TEXT," + ReportFields.ReportServerId + " TEXT," + ReportFields.ROLE + " Integer," + ReportFields.Dept + " TEXT," + ReportFields.DeptId + " TEXT,"
            + ReportFields.distId + " TEXT," +
            ReportFields.ChkBox + " TEXT," + ReportFields.ImgChkBox + " TEXT," + ReportFields.blockId + " TEXT,"
            + ReportFields.tlkID + " TEXT," + ReportFields.FGroup + " TEXT,"
            + ReportFields.ISUPDATE + " TEXT," + ReportFields.FieldServerId + " Integer," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3
            + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," + FIELD_7 + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Raw uploads queued by insertRowValue. Every column is text, including Status, which
     * insertRowValue sets to "0" and getNotuploadedRecord counts.
     */
    private static final String TABLE_CREATE_ROW_VALUE = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_RowValue + "( "
            + RowValueBase.RowValueId
            + " integer primary key autoincrement," + RowValueBase.RowValue + " TEXT ," + RowValueBase.ReportFormateServerId + " TEXT,"
            + RowValueBase.AppUserMobNo + " TEXT," + RowValueBase.Imei + " TEXT," + RowValueBase.RowValueServerId + " TEXT," +
            RowValueBase.Status + " TEXT ," + RowValueBase.RecordType + " TEXT )";
    /**
     * String for table creation
     */
    private static final String TABLE_CREATE_ReportFormat_Value = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ReportFormatValue + "( "
            + ReportFormatValue.VALUEID
            + " integer primary key autoincrement," + ReportFormatValue.AppMobileNo + " TEXT ," + ItemMaster.blockId + " TEXT,"
            + ItemMaster.tlkID + " TEXT," + ItemMaster.distId + " TEXT," + ReportFormatValue.Field_Type + " text," + ReportFormatValue.hint + " TEXT," + ReportFormatValue.Report_Name + " TEXT," + ReportFormatValue.Report_Id + " TEXT," +
            ReportFormatValue.Field_Name + " TEXT," + ReportFormatValue.VALUE + " TEXT," + ReportFormatValue.ROLE + " Integer," + ReportFormatValue.LAT + " TEXT," + ReportFormatValue.LONG + " TEXT," + ReportFormatValue.REPORTIMAGE + " TEXT," + ReportFormatValue.FGroup + " TEXT," + ReportFormatValue.VALUE_ISUPDATE + " TEXT,"
            + ReportFormatValue.VALUE_SERVERID + " integer," +

            ReportFormatValue.Field1Id + " TEXT," + ReportFormatValue.Field1 + " TEXT," + ReportFormatValue.Field2Id + " TEXT," + ReportFormatValue.Field2 + " TEXT," + ReportFormatValue.Field3Id + " TEXT," + ReportFormatValue.Field3 + " TEXT," + ReportFormatValue.Field4Id + " TEXT," + ReportFormatValue.Field4 + " TEXT," +
            ReportFormatValue.Field5Id + " TEXT," + ReportFormatValue.Field5 + " TEXT," + ReportFormatValue.Field6Id + " TEXT," + ReportFormatValue.Field6 + " TEXT," + ReportFormatValue.Field7Id + " TEXT," + ReportFormatValue.Field7 + " TEXT," + ReportFormatValue.Field8Id + " TEXT," + ReportFormatValue.Field8 + " TEXT," +
            ReportFormatValue.Field9Id + " TEXT," + ReportFormatValue.Field9 + " TEXT," + ReportFormatValue.Field10Id + " TEXT," + ReportFormatValue.Field10 + " TEXT," + ReportFormatValue.Field11Id + " TEXT," + ReportFormatValue.Field11 + " TEXT," + ReportFormatValue.Field12Id + " TEXT," + ReportFormatValue.Field12 + " TEXT," +
            ReportFormatValue.Field13Id + " TEXT," + ReportFormatValue.Field13 + " TEXT," + ReportFormatValue.Field14Id + " TEXT," + ReportFormatValue.Field14 + " TEXT," + ReportFormatValue.Field15Id + " TEXT," + ReportFormatValue.Field15 + " TEXT," + ReportFormatValue.Field16Id + " TEXT," + ReportFormatValue.Field16 + " TEXT," +
            ReportFormatValue.Field17Id + " TEXT," + ReportFormatValue.Field17 + " TEXT," + ReportFormatValue.Field18Id + " TEXT," + ReportFormatValue.Field18 + " TEXT," + ReportFormatValue.Field19Id + " TEXT," + ReportFormatValue.Field19 + " TEXT," + ReportFormatValue.Field20Id + " TEXT," + ReportFormatValue.Field20 + " TEXT," +


            FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT," + FIELD_6 + " TEXT," +
            FIELD_7 + " TEXT," + FIELD_8 + " TEXT )";
    /**
     * Stored images. ImgId is an integer primary key and therefore also the SQLite rowid, which
     * saveImageIntoTable uses to find the new row. Status stays "0" until
     * updateReportFromatValueSid1 sets it to "1" and fills ValueServerId.
     */
    private static final String TABLE_CREATE_IMAGE = " CREATE TABLE IF NOT EXISTS " + TABLE_NAME_IMAAGE + "( "
            + ImageBaseTable.ImgId
            + " integer primary key autoincrement," + ImageBaseTable.Image + " TEXT ," + ImageBaseTable.ValueServerId + " TEXT,"
            + ImageBaseTable.ImageServerId + " TEXT," + ImageBaseTable.Status + " TEXT )";
    /**
     * Names of the four marks tables. onCreate creates them, but onUpgrade does not drop them, so
     * their rows survive a version change.
     */
    private static final String DATABASE_TABLE_1 = "tblFieldItem1";
    private static final String DATABASE_TABLE_2 = "tblFieldItemMaster2";
    private static final String DATABASE_TABLE_3 = "tblDownloadPrashaskiySpardhaDetails";
    private static final String DATABASE_TABLE_4 = "tblinsertmastervalue";
    /**
     * Group totals. FserverId is the group number that gettotalmarksvalue filters on, and Marks is
     * read back as text. id is an integer primary key that SQLite fills on insert.
     */
    private static final String TABLE_CREATE_1 = "create table if not exists " + DATABASE_TABLE_1 + "( id integer primary key , "
            + " FserverId integer, "
            + " Marks text, "
            + " FieldName text);";
    /**
     * Sub items. getFieldItem joins MServerId to SubFieldId of the downloaded details and filters
     * the result on FMServerId.
     */
    private static final String TABLE_CREATE_2 = "create table if not exists " + DATABASE_TABLE_2 + "( id integer primary key , "
            + " MServerId integer, "
            + " FieldItemValue text, "
            + " Marks text, "
            + " FMServerId integer );";
    /**
     * Downloaded detail rows. The sid column receives the bean's getId value, and id is the local
     * key. insertDownloadPrashaskiySpardhaDetailsResult never writes status, so downloaded rows
     * hold NULL there.
     */
    private static final String TABLE_CREATE_3 = "create table if not exists " + DATABASE_TABLE_3 + "( id integer primary key , "
            + " SubFieldId text, "
            + " DistrictId text, "
            + " sid text, "
            + " Marks text, "
            + " MarksObtained text, "
            + " MasterFieldId integer, "
            + " ModifiedDate text, "
            + " Modifiedby text, "
            + " Month text, "
            + " Percentage text, "
            + " SadhyaCount text, "
            + " ServerId integer, "
            + " CreatedBy text, "
            + " VillageId integer, "
            + " CreatedDate text, "
            + " Talukaid text, "
            + " UhishtaCount text, "
            + " status text );";
    /**
     * Locally entered detail rows, with the download table's columns plus type. Here status "1"
     * means waiting for upload and "0" means uploaded, which is the reverse of the ISUPDATE flags
     * in the report tables.
     */
    private static final String TABLE_CREATE_4 = "create table if not exists " + DATABASE_TABLE_4 + "( id integer primary key , "
            + " SubFieldId text, "
            + " DistrictId text, "
            + " sid text, "
            + " Marks text, "
            + " MarksObtained text, "
            + " MasterFieldId integer, "
            + " ModifiedDate text, "
            + " Modifiedby text, "
            + " Month text, "
            + " Percentage text, "
            + " SadhyaCount text, "
            + " ServerId integer, "
            + " CreatedBy text, "
            + " VillageId integer, "
            + " CreatedDate text, "
            + " Talukaid text, "
            + " UhishtaCount text, "
            + " type text, "
            + " status text );";

    /**
     * Constructor : takes the context to allow the database to be
     * opened/created
     *
     * @param ctx the Context within which to work
     */
    public ReportAdapter(Context ctx) {
        Log.i("mypanchayat database ", "created");
        // Building the helper does not touch the file. The first getWritableDatabase call in
        // open() creates the file, or runs onUpgrade when the stored version is lower than
        // DATABAE_VERSION.
        helper2 = new DBHelper2(ctx, DATABASE_NAME, null, DATABAE_VERSION);
        context = ctx;
        try {
            // open() catches every Exception in its own body, so this handler exists only for the
            // java.sql.SQLException that open() declares.
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method is used for opening the database connection
     *
     * @return this
     * @throws SQLException when open a database
     */
    public ReportAdapter open() throws SQLException {
        try {
            // While the helper is open, getWritableDatabase returns the database that is already
            // open, and after close() it reopens it. That is why many methods call open() first
            // instead of relying on the constructor.
            db = helper2.getWritableDatabase();
            Log.i("In open DB", "Here is th DB" + db.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning this lets a call to open() be chained with another call.
        return this;
    }

    /**
     * This method is used for closing the database connection
     */
    public void close() {
        // After this call, methods that use db without calling open() first, such as
        // insertReportFormat, insertReportFields or deleteItemmaster, need open() to be called
        // again.
        helper2.close();
    }

    /**
     * Inserts a report format, or updates the existing one with the same report name.
     *
     * @param reportName  the Report Name
     * @param reportType  the Report Type
     * @param dept        the department Name of the User
     * @param role        the User role
     * @param appMobileNo the Mobile Number OF App User
     * @param blockId     the Block Id of the User
     * @param distId      the District ID of the user
     * @param startDate   the start date
     * @param lastDate    the end date
     * @param deptId      the Departmenet Id
     * @param extraValue  the this is a extra Value
     * @return the inserted row id, or the number of updated rows
     */
    public long insertReportFormat(String reportName, int reportType, String dept, int role, String appMobileNo, String blockId, String distId, String startDate, String lastDate, String deptId, String extraValue) {
        // Stays 0, and is returned as 0, only if the chosen statement throws.
        long reportFormateRowId = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportFormat.AppMobileNo, appMobileNo);
        initialValues.put(ReportFormat.Report_Name, reportName);
        initialValues.put(ReportFormat.Report_Type, reportType);
        initialValues.put(ReportFormat.ROLE, role);
        initialValues.put(ReportFormat.Dept, dept);
        initialValues.put(ReportFormat.DeptId, deptId);
        initialValues.put(ReportFormat.blockId, blockId);
        initialValues.put(ReportFormat.distId, distId);
        initialValues.put(ReportFormat.RowValueFlage, extraValue);
        initialValues.put(ReportFormat.StartDate, startDate);
        initialValues.put(ReportFormat.LastDate, lastDate);
        // ISUPDATE "0" is written on both paths. This puts the format back in the queue read by
        // datauploadReportFormat, even when an already uploaded row is overwritten.
        initialValues.put(ReportFormat.ISUPDATE, "0");
        // updateReportFormat counts rows with this report name, so the report name acts as the
        // key. If two rows share the name, the update changes both and returns 2.
        if (updateReportFormat(reportName) > 0) {
            try {
                // update returns the number of rows changed, while insert returns the new rowid.
                // The result alone therefore does not show which path ran; for example, replacing
                // one row returns 1, and the first insert in a new file also returns 1.
                reportFormateRowId = db
                        .update(TABLE_NAME_ReportFormat, initialValues, ReportFormat.Report_Name + "= ?",
                                new String[]{String.valueOf(reportName)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // SERVERID and Status are set only when inserting, so an update keeps the server
                // id and status the row already had.
                initialValues.put(ReportFormat.SERVERID, 0);
                initialValues.put(ReportFormat.Status, "0");
                // SQLiteDatabase.insert returns -1 instead of throwing on SQL errors such as a
                // constraint conflict, so a failed insert usually shows up as -1 rather than
                // reaching the catch.
                reportFormateRowId = db.insert(TABLE_NAME_ReportFormat, null, initialValues);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reportFormateRowId;
    }

    /**
     * Counts ReportFormat rows whose Report_Name equals the argument. insertReportFormat treats
     * any count above zero as "already stored".
     */
    public int updateReportFormat(String number) {
        String countQuery = "Select " + ReportFormat.Report_Name + " from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.Report_Name + " = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(number)});

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The same kind of count, keyed on SERVERID, with the int written into the SQL text instead of
     * bound.
     */
    public int updateReportFormat2(int number) {
        String countQuery = "Select " + ReportFormat.Report_Name + " from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.SERVERID + " = " + number;
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        return count;
    }

    /**
     * The row to update is chosen by updateserverid. "0" means the format has no server id yet, so
     * local_primary_key identifies it; any other value is matched against SERVERID. Example:
     * updateserverid "0" and local_primary_key 7 with no row 7 leads to an insert, and SQLite
     * assigns the next id rather than 7, because ReportFormat_id is not put.
     */
    public long insertReportFormat2(String reportName, int reportType, int role, String appMobileNo, String blockId, String distId, String startDate, String lastDate, String updateserverid, int local_primary_key) {
        long reportFormateRowId = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportFormat.AppMobileNo, appMobileNo);
        initialValues.put(ReportFormat.Report_Name, reportName);
        initialValues.put(ReportFormat.Report_Type, reportType);
        initialValues.put(ReportFormat.ROLE, role);
        initialValues.put(ReportFormat.blockId, blockId);
        initialValues.put(ReportFormat.distId, distId);
        initialValues.put(ReportFormat.StartDate, startDate);
        initialValues.put(ReportFormat.LastDate, lastDate);
        // ISUPDATE and Status both start at "0", so every path through this method queues the
        // format for upload again. SERVERID is not written, so a row inserted here has no server
        // id until updateReportFromatSid sets one.
        initialValues.put(ReportFormat.ISUPDATE, "0");
        initialValues.put(ReportFormat.Status, "0");
        // updateserverid must not be null, since equals is called on it.
        if (updateserverid.equals("0")) {
            if (updateReportFormat3(local_primary_key) > 0) {
                try {
                    reportFormateRowId = db
                            .update(TABLE_NAME_ReportFormat, initialValues, ReportFormat.ReportFormat_id + "= ?",
                                    new String[]{String.valueOf(local_primary_key)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    reportFormateRowId = db.insert(TABLE_NAME_ReportFormat, null, initialValues);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Calls the String overload, which binds the server id as a parameter.
            if (updateReportFormat2(updateserverid) > 0) {
                try {
                    reportFormateRowId = db
                            .update(TABLE_NAME_ReportFormat, initialValues, ReportFormat.SERVERID + "= ?",
                                    new String[]{String.valueOf(updateserverid)});

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {

                    reportFormateRowId = db.insert(TABLE_NAME_ReportFormat, null, initialValues);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return reportFormateRowId;
    }

    /**
     * Binds the server id as a parameter. SERVERID has integer affinity, so a text such as "12" is
     * compared as the number 12 and matches a row stored with 12.
     */
    public int updateReportFormat2(String number) {
        String countQuery = "Select " + ReportFormat.Report_Name + " from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.SERVERID + " = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(number)});

        int count = cursor.getCount();
        return count;
    }

    /**
     * Counts rows with this local id. ReportFormat_id is the primary key, so the result is 0 or 1.
     */
    public int updateReportFormat3(int number) {
        String countQuery = "Select " + ReportFormat.Report_Name + " from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.ReportFormat_id + " = '" + number + "'";
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        return count;
    }

    /**
     * Returns the highest SERVERID in ReportFormat as text, reading it through the shared handle.
     */
    public String lastServerId() {
        try {
            // Any open() failure is ignored here, and the query runs on whatever handle db already
            // holds.
            open();
        } catch (Exception e) {
        }
        // An aggregate without GROUP BY always yields exactly one row, so getCount is 1 even for
        // an empty table. In that case MAX is NULL and the method returns null, not the "0"
        // default; the default survives only when an exception is caught.
        String countQuery = "Select MAX(" + ReportFormat.SERVERID + ") from " + TABLE_NAME_ReportFormat;
        Cursor cursor = db.rawQuery(countQuery, null);
        String serverid = "0";
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                serverid = cursor.getString(
                        cursor.getColumnIndex("MAX(" + ReportFormat.SERVERID + ")"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverid;
    }

    /**
     * This method stores the report formats downloaded from the server
     *
     * @param List1 the List that contains the reportFormat
     * @return the last inserted row id, or the number of rows updated last
     */
    public long insertReportdwonload(List<ReportFormatBeans> List1) {
        long reportFormateRowId = 0;
        try {
            for (ReportFormatBeans Been : List1) {
                // A new ContentValues for each bean keeps one bean's values from leaking into the
                // next row.
                ContentValues initialValues = new ContentValues();
                initialValues.put(ReportFormat.AppMobileNo, Been.getAppMobileNo());
                initialValues.put(ReportFormat.Report_Name, Been.getReport_Name());
                initialValues.put(ReportFormat.Report_Type, Been.getReport_Type());
                initialValues.put(ReportFormat.ROLE, Been.getRole());
                initialValues.put(ReportFormat.blockId, Been.getBlockId());
                initialValues.put(ReportFormat.Dept, Been.getDepartment());
                initialValues.put(ReportFormat.distId, Been.getDistId());
                initialValues.put(ReportFormat.StartDate, Been.getStartDate());
                initialValues.put(ReportFormat.LastDate, Been.getLastDate());
                initialValues.put(ReportFormat.SERVERID, Been.getServerId());
                // Downloaded formats are stored with ISUPDATE "1", so datauploadReportFormat never
                // sends them back. datauploadReportFormat2 and the department and mobile readers
                // do return them.
                initialValues.put(ReportFormat.ISUPDATE, "1");
                initialValues.put(ReportFormat.Status, Been.getStatus());

                // Upsert keyed on the server id. A matching local row is overwritten completely,
                // including its ISUPDATE flag and Status.
                if (updateReportFormat2(Been.getServerId()) > 0) {
                    try {
                        reportFormateRowId = db
                                .update(TABLE_NAME_ReportFormat, initialValues, ReportFormat.SERVERID + "= ?",
                                        new String[]{String.valueOf(Been.getServerId())});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // No local id is put, so SQLite assigns one; the server id is kept only in
                        // SERVERID.
                        reportFormateRowId = db.insert(TABLE_NAME_ReportFormat, null, initialValues);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the last bean's result is returned, such as the count 1 from an update or a new
        // rowid. A null list throws inside the outer try and leaves 0.
        return reportFormateRowId;
    }

    public long insertFillReportdwonload(List<ShowfillReportBean> List1) {
        long reportFormateRowId = 0;
        try {
            for (ShowfillReportBean Been : List1) {
                ContentValues initialValues = new ContentValues();
                // Copies the form id, field pairs 1 to 15, and the report, user, village, name,
                // group, image and location values from each bean. No upload flag is written for
                // this table.
                initialValues.put(ShowfillReport.FormId, Been.getFormId());
                initialValues.put(ShowfillReport.Field1Id, Been.getField1Id());
                initialValues.put(ShowfillReport.Field1, Been.getField1());
                initialValues.put(ShowfillReport.Field2Id, Been.getField2Id());
                initialValues.put(ShowfillReport.Field2, Been.getField2());
                initialValues.put(ShowfillReport.Field3Id, Been.getField3Id());
                initialValues.put(ShowfillReport.Field3, Been.getField3());
                initialValues.put(ShowfillReport.Field4Id, Been.getField4Id());
                initialValues.put(ShowfillReport.Field4, Been.getField4());
                initialValues.put(ShowfillReport.Field5Id, Been.getField5Id());
                initialValues.put(ShowfillReport.Field5, Been.getField5());
                initialValues.put(ShowfillReport.Field6Id, Been.getField6Id());
                initialValues.put(ShowfillReport.Field6, Been.getField6());
                initialValues.put(ShowfillReport.Field7Id, Been.getField7Id());
                initialValues.put(ShowfillReport.Field7, Been.getField7());
                initialValues.put(ShowfillReport.Field8Id, Been.getField8Id());
                initialValues.put(ShowfillReport.Field8, Been.getField8());
                initialValues.put(ShowfillReport.Field9Id, Been.getField9Id());
                initialValues.put(ShowfillReport.Field9, Been.getField9());
                initialValues.put(ShowfillReport.Field10Id, Been.getField10Id());
                initialValues.put(ShowfillReport.Field10, Been.getField10());
                initialValues.put(ShowfillReport.Field11Id, Been.getField11Id());
                initialValues.put(ShowfillReport.Field11, Been.getField11());
                initialValues.put(ShowfillReport.Field12Id, Been.getField12Id());
                initialValues.put(ShowfillReport.Field12, Been.getField12());
                initialValues.put(ShowfillReport.Field13Id, Been.getField13Id());
                initialValues.put(ShowfillReport.Field13, Been.getField13());
                initialValues.put(ShowfillReport.Field14Id, Been.getField14Id());
                initialValues.put(ShowfillReport.Field14, Been.getField14());
                initialValues.put(ShowfillReport.Field15Id, Been.getField15Id());
                initialValues.put(ShowfillReport.Field15, Been.getField15());
                initialValues.put(ShowfillReport.Report_Name, Been.getReport_Name());
                initialValues.put(ShowfillReport.ROLE, Been.getRole());
                initialValues.put(ShowfillReport.AppMobileNo, Been.getAppMobileNo());
                initialValues.put(ShowfillReport.distId, Been.getDistId());
                initialValues.put(ShowfillReport.blockId, Been.getBlockId());
                initialValues.put(ShowfillReport.Villege, Been.getVillege());
                initialValues.put(ShowfillReport.Name, Been.getName());
                initialValues.put(ShowfillReport.FGroup, Been.getFGroup());
                initialValues.put(ShowfillReport.Image, Been.getImage());
                initialValues.put(ShowfillReport.Latitude, Been.getLatitude());
                initialValues.put(ShowfillReport.Longitude, Been.getLongitude());
                initialValues.put(ShowfillReport.Server_Id, Been.getServerId());

                // Upsert keyed on Server_Id, so each downloaded filled report keeps one local row
                // and a repeated download replaces its values.
                if (updateReportFillReport(Been.getServerId()) > 0) {
                    try {
                        reportFormateRowId = db
                                .update(TABLE_NAME_Showfill_Report, initialValues, ShowfillReport.Server_Id + "= ?",
                                        new String[]{String.valueOf(Been.getServerId())});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        reportFormateRowId = db.insert(TABLE_NAME_Showfill_Report, null, initialValues);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the result for the last bean only, as insertReportdwonload does.
        return reportFormateRowId;
    }

    /**
     * Counts Showfill_Report rows with this Server_Id, bound as text.
     */
    public int updateReportFillReport(String number) {
        String countQuery = "Select " + ShowfillReport.Server_Id + " from " + TABLE_NAME_Showfill_Report + " where " + ShowfillReport.Server_Id + " = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(number)});
        int count = cursor.getCount();
        return count;
    }

    /**
     * Reads every format still waiting for upload (ISUPDATE "0") into beans, including the local
     * id and SERVERID.
     */
    public ArrayList<ReportFormatBeans> datauploadReportFormat() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFormatBeans> allList = new ArrayList<ReportFormatBeans>();
        String selectQuery = "select * from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.ISUPDATE + " = '0' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The count check stops the do-while from reading a row of an empty cursor. With no
        // pending rows, an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFormatBeans beans = new ReportFormatBeans();

                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.AppMobileNo)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Name)));
                // Report_Type is an integer column read as text, so 3 arrives as "3".
                beans.setReport_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Type)));
                // The local id read here is what updateReportFromatSid later matches to mark the
                // row uploaded.
                beans.setReportFormat_id(cursor.getInt(cursor
                        .getColumnIndex(ReportFormat.ReportFormat_id)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ReportFormat.ROLE)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Dept)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.distId)));
                beans.setStartDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.StartDate)));
                beans.setLastDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.LastDate)));
                beans.setStatus(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Status)));
                beans.setServerId(cursor.getInt(cursor
                        .getColumnIndex(ReportFormat.SERVERID)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;
    }

    /**
     * Reads formats with ISUPDATE "1", which covers uploaded and downloaded ones. Unlike
     * datauploadReportFormat, it leaves the bean's server id unset.
     */
    public ArrayList<ReportFormatBeans> datauploadReportFormat2() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFormatBeans> allList = new ArrayList<ReportFormatBeans>();
        String selectQuery = "select * from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.ISUPDATE + " = '1' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFormatBeans beans = new ReportFormatBeans();

                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.AppMobileNo)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Name)));
                beans.setReport_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Type)));
                beans.setReportFormat_id(cursor.getInt(cursor
                        .getColumnIndex(ReportFormat.ReportFormat_id)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ReportFormat.ROLE)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Dept)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.distId)));
                beans.setStartDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.StartDate)));
                beans.setLastDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.LastDate)));
                beans.setStatus(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Status)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        return allList;
    }

    /**
     * This method is used for reading the ReportFormat based On departmentwise
     *
     * @param dept the Department Name of the User
     * @param dist the District Id of the User
     * @param lbt  the LBody Id of the use
     * @return the ReportFormat list based on department wise
     */
    public ArrayList<ReportFormatBeans> datauploadReportFormatByDeptWise(String dept, String dist, String lbt) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFormatBeans> allList = new ArrayList<ReportFormatBeans>();
        // All three values must match exactly. String.valueOf turns a null argument into the text
        // "null", so a null argument matches rows holding that text, never NULL columns.
        String selectQuery = "select * from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.ISUPDATE + " = '1' and "
                + ReportFormat.Dept + " = ? and " + ReportFormat.distId + " = ? and " + ReportFormat.blockId + "= ?";
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(dept), String.valueOf(dist), String.valueOf(lbt)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFormatBeans beans = new ReportFormatBeans();

                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.AppMobileNo)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Name)));
                beans.setReport_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Type)));
                beans.setReportFormat_id(cursor.getInt(cursor
                        .getColumnIndex(ReportFormat.ReportFormat_id)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ReportFormat.ROLE)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Dept)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.distId)));
                beans.setStartDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.StartDate)));
                beans.setLastDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.LastDate)));
                beans.setStatus(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Status)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        return allList;
    }

    /**
     * This Method is used for getting the report formats for creating the
     * Reports
     *
     * @param mobno the user Mobile Number
     * @return report format List
     */
    public ArrayList<ReportFormatBeans> datauploadReportFormatForCreateReportModule(String mobno) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFormatBeans> allList = new ArrayList<ReportFormatBeans>();
        // Only formats with ISUPDATE "1" that belong to this mobile number are returned for the
        // report-creation screen.
        String selectQuery = "select * from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.ISUPDATE + " = '1' and "
                + ReportFormat.AppMobileNo + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mobno)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFormatBeans beans = new ReportFormatBeans();

                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.AppMobileNo)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Name)));
                beans.setReport_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Report_Type)));
                beans.setReportFormat_id(cursor.getInt(cursor
                        .getColumnIndex(ReportFormat.ReportFormat_id)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ReportFormat.ROLE)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Dept)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFormat.distId)));
                beans.setStartDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.StartDate)));
                beans.setLastDate(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.LastDate)));
                beans.setStatus(cursor.getString(cursor
                        .getColumnIndex(ReportFormat.Status)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        return allList;
    }

    /**
     * Method is used for fill Report in cardview
     *
     * @param number the serverId of the fillReport
     * @return the List of the ShowFill Report
     */
    public ArrayList<ShowfillReportBean> datafillcardview(String number) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ShowfillReportBean> allList = new ArrayList<ShowfillReportBean>();
        // Selects by Server_Id, which insertFillReportdwonload keeps unique, so the list normally
        // holds at most one report.
        String selectQuery = "select * from " + TABLE_NAME_Showfill_Report + " where " + ShowfillReport.Server_Id + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ShowfillReportBean beans = new ShowfillReportBean();

                beans.setFormId(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.FormId)));

                beans.setField1Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field1Id)));
                beans.setField1(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field1)));
                beans.setField2Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field2Id)));
                beans.setField2(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field2)));

                beans.setField3Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field3Id)));
                beans.setField3(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field3)));
                beans.setField4Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field4Id)));
                beans.setField4(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field4)));

                beans.setField5Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field5Id)));
                beans.setField5(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field5)));
                beans.setField6Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field6Id)));
                beans.setField6(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field6)));

                beans.setField7Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field7Id)));
                beans.setField7(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field7)));
                beans.setField8Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field8Id)));
                beans.setField8(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field8)));

                beans.setField9Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field9Id)));
                beans.setField9(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field9)));

                beans.setField10Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field10Id)));
                beans.setField10(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field10)));

                beans.setField11Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field11Id)));
                beans.setField11(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field11)));

                beans.setField12Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field12Id)));
                beans.setField12(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field12)));

                beans.setField13Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field13Id)));
                beans.setField13(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field13)));

                beans.setField14Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field14Id)));
                beans.setField14(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field14)));

                beans.setField15Id(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field15Id)));
                beans.setField15(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Field15)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Report_Name)));
                // ROLE is an integer column read as text here, so a role of 2 arrives as "2".
                beans.setRole(cursor.getString(cursor.getColumnIndex(ShowfillReport.ROLE)));
                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.AppMobileNo)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ShowfillReport.distId)));
                beans.setBlockId(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.blockId)));
                beans.setVillege(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Villege)));
                beans.setName(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Name)));
                beans.setFGroup(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.FGroup)));
                beans.setImage(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Image)));
                beans.setLatitude(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Latitude)));
                beans.setLongitude(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Longitude)));
                beans.setServerId(cursor.getString(cursor
                        .getColumnIndex(ShowfillReport.Server_Id)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        return allList;
    }

    /**
     * Marks all pending report format values and images as uploaded and
     * stores the given server id on them
     *
     * @param serverId the serverId of the report Format Value
     * @return the number of updated image rows
     */
    public long updateReportFromatValueSid1(String serverId) {
        try {
            open();
        } catch (Exception e) {
        }
        ContentValues updateValues = new ContentValues();
        ContentValues updateimg_Values = new ContentValues();

        updateimg_Values.put(ImageBaseTable.Status, "1");
        updateimg_Values.put(ImageBaseTable.ValueServerId, serverId);

        // Value rows get ISUPDATE "1" and the given server id. Images get Status "1" and the same
        // id in ValueServerId.
        updateValues.put(ReportFormatValue.VALUE_ISUPDATE, "1");

        updateValues.put(ReportFormatValue.VALUE_SERVERID, serverId);

        // Every pending value row, whatever its report, receives the same server id in one
        // statement. Values saved after the upload read its rows but before this call are
        // therefore marked as uploaded too.
        long update = db.update(TABLE_NAME_ReportFormatValue, updateValues, ReportFormatValue.VALUE_ISUPDATE + " = ? ",
                new String[]{"0"});
        // Images are marked the same way in one statement. The method returns this image count,
        // not the count of value rows.
        long updat = db.update(TABLE_NAME_IMAAGE, updateimg_Values, ImageBaseTable.Status + " = ? ",
                new String[]{"0"});
        return updat;
    }

    /**
     * This method is used for update the ReportFormat sid Value
     *
     * @param id       the local id of the Report Format
     * @param serverid the server id of the Report Format
     * @return the number of updated rows
     */
    public long updateReportFromatSid(String id, String serverid) {
        try {
            open();
        } catch (Exception e) {
        }
        ContentValues updateValues = new ContentValues();
        updateValues.put(ReportFormat.SERVERID, serverid);
        updateValues.put(ReportFormat.ISUPDATE, "1");

        // Matches the local id that datauploadReportFormat put in the bean; an unknown id changes
        // nothing and returns 0. Setting ISUPDATE to "1" removes the format from the upload queue.
        long update = db.update(TABLE_NAME_ReportFormat, updateValues, ReportFormat.ReportFormat_id + " = ? ",
                new String[]{id});
        return update;
    }

    /**
     * @param name the Report Name String
     * @param no   the report count
     * @return the inserted row id, or the number of updated rows
     */
    public long updateReportFromatSidGraph(String name, String no) {

        try {
            open();
        } catch (Exception e) {
        }

        long reportFormateRowId = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(ReportFieldsGraph.Report_NameG, name);
            initialValues.put(ReportFieldsGraph.Report_CountG, no);

            // Upsert keyed on report name, so each report has one graph row whose count is
            // replaced on every call. Only the name and count are written, and other columns keep
            // their values or stay NULL.
            if (updateReportFillReportGraph(name) > 0) {
                try {
                    reportFormateRowId = db
                            .update(TABLE_NAME_Showfill_Graph, initialValues, ReportFieldsGraph.Report_NameG + "= ?",
                                    new String[]{String.valueOf(name)});
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    reportFormateRowId = db.insert(TABLE_NAME_Showfill_Graph, null, initialValues);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reportFormateRowId;
    }

    /**
     * Counts graph rows with this report name, bound as a parameter.
     */
    public int updateReportFillReportGraph(String number) {
        String countQuery = "Select " + ReportFieldsGraph.Report_NameG + " from " + TABLE_NAME_Showfill_Graph + " where " + ReportFieldsGraph.Report_NameG + " = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(number)});
        int count = cursor.getCount();
        return count;
    }

    /**
     * Updates the status of the report format with the given server id
     *
     * @param id       the id of the report Format (not used)
     * @param serverid the serverId Of th report Format
     * @param status   the status Of the Report Format
     * @return the number of updated rows
     */
    public long updateReportFromatstatus(String id, String serverid, String status) {
        try {
            open();
        } catch (Exception e) {
        }
        ContentValues updateValues = new ContentValues();
        updateValues.put(ReportFormat.SERVERID, serverid);
        updateValues.put(ReportFormat.ISUPDATE, "1");
        updateValues.put(ReportFormat.Status, status);

        // The row is found by SERVERID and SERVERID is written back with the same value, so in
        // effect only ISUPDATE and Status change.
        long update = db.update(TABLE_NAME_ReportFormat, updateValues, ReportFormat.SERVERID + " = ? ",
                new String[]{serverid});
        return update;
    }

    /**
     * This Method is used for Get the data Based on table name
     *
     * @param tableName the table name
     * @return Cursor Of the table name
     */
    public Cursor getTablesData(String tableName) {
        try {
            open();
        } catch (Exception e) {
        }
        // The table name goes straight into the SQL, so it must be one of the table name
        // constants. The caller owns the returned cursor and must close it.
        String selectQuery = "select * from " + tableName;
        return db.rawQuery(selectQuery, null);
    }

    /**
     * This Method is used for Get the data Based on table name and mobile
     *
     * @param tableName the table name
     * @param mobno     the App User Mob No
     * @return Cursor Of the table name
     */
    public Cursor getTablesData(String tableName, String mobno) {
        try {
            open();
        } catch (Exception e) {
        }
        // Filters on the column named by ReportFormat.AppMobileNo, so the given table must have a
        // column with that name.
        String selectQuery = "select * from " + tableName + " where " + ReportFormat.AppMobileNo + " = ?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(mobno)});
    }

    /**
     * This method is used for get the ItemMaster rows of a field
     *
     * @param tableName the item master field name
     * @return Item Master Table Cursor
     */
    public Cursor getTablesDataim(String tableName) {
        try {
            open();
        } catch (Exception e) {
        }
        // The argument is matched against IMField and is not used as a table name. The cursor
        // holds every item stored for that field, pending or downloaded.
        String selectQuery = "select * from " + TABLE_NAME_ItemMaster + " where " + ItemMaster.IMField + "=?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(tableName)});
    }

    public Cursor getTablesData2(String tableName, String spinnervalueReport) {
        try {
            open();
        } catch (Exception e) {
        }
        // Filters on the column named by ShowfillReport.Report_Name, so the given table must have
        // that column.
        String selectQuery = "select * from " + tableName + " where " + ShowfillReport.Report_Name + "=?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(spinnervalueReport)});
    }

    public Cursor getTablevalue(String report) {
        try {
            open();
        } catch (Exception e) {
        }
        // Returns every ReportFormat row with this report name; the caller closes the cursor.
        String selectQuery = "select * from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.Report_Name + " = ?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(report)});
    }

    public Cursor getTablesDataform(String tableName, String report) {
        try {
            open();
        } catch (Exception e) {
        }
        // Filters on the column named by ReportFields.Report_Name, so the given table must have
        // that column.
        String selectQuery = "select * from " + tableName + " where " + ReportFields.Report_Name + " = ?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(report)});
    }

    public ArrayList<ReportFormatValueBean> Datafromvalue2() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFormatValueBean> allList = new ArrayList<ReportFormatValueBean>();
        // Collects values still waiting for upload (VALUE_ISUPDATE "0"), with the local id, report
        // and field names, value, group, image, location and role. The Field1 to Field20 columns
        // are not read.
        String selectQuery = "select * from " + TABLE_NAME_ReportFormatValue + " where " + ReportFormatValue.VALUE_ISUPDATE + " = '0' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFormatValueBean beans = new ReportFormatValueBean();
                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.AppMobileNo)));
                beans.setValueId(cursor.getInt(cursor
                        .getColumnIndex(ReportFormatValue.VALUEID)));
                // VALUE_SERVERID is 0 for values saved by insertReportFieldsValue, until
                // updateReportFromatValueSid1 sets it.
                beans.setVALUE_ServerId(cursor.getInt(cursor
                        .getColumnIndex(ReportFormatValue.VALUE_SERVERID)));
                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.Report_Name)));
                beans.setField_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.Field_Name)));
                beans.setValue(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.VALUE)));
                beans.setFGroup(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.FGroup)));
                beans.setImg(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.REPORTIMAGE)));
                beans.setLat(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.LAT)));
                beans.setLng(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.LONG)));
                beans.setROLE(cursor.getInt(cursor.getColumnIndex(ReportFormatValue.ROLE)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFormatValue.distId)));
                beans.setBlockId(cursor.getString(cursor
                        .getColumnIndex(ReportFormatValue.blockId)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;
    }

    /**
     * Inserts a field of the Report Format, or updates it if the report already
     * has a field with this name and type
     *
     * @param value1         the report Name of the Report Format
     * @param fieldName      the Field Name of the Report Format
     * @param fieldType      the Field Type of the Report Format
     * @param hint           the Hint Vale of the Report Format
     * @param role           the role of the User
     * @param appMobileNo    the mobile number of the app user
     * @param blockId        the Lbody Id of the User
     * @param distId         the User's District Id
     * @param subhaed        the Assign Group In the viewPager
     * @param chkbox         the latlng Flag Is Used Or not this
     * @param imgchkbox      the image(Camera) flag is Used Or Not
     * @param dept           the User Department Name
     * @param reportServerId the server id of the report
     * @param deptId         the User department Id
     * @return the inserted row id, or the number of updated rows
     */
    public long insertReportFields(String value1, String fieldName, int fieldType, String hint, int role, String appMobileNo, String blockId, String distId, String subhaed, String chkbox, String imgchkbox, String dept, String reportServerId, String deptId) {

        // Stays 0, and is returned as 0, only if the statement throws.
        long rowId = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportFields.AppMobileNo, appMobileNo);
        initialValues.put(ReportFields.Report_Name, value1);
        initialValues.put(ReportFields.Field_Name, fieldName);
        initialValues.put(ReportFields.Field_Type, fieldType);
        initialValues.put(ReportFields.hint, hint);
        initialValues.put(ReportFields.ROLE, role);
        initialValues.put(ReportFields.Dept, dept);
        initialValues.put(ReportFields.DeptId, deptId);
        initialValues.put(ReportFields.ReportServerId, reportServerId);
        initialValues.put(ReportFields.ChkBox, chkbox);
        initialValues.put(ReportFields.ImgChkBox, imgchkbox);
        initialValues.put(ReportFields.blockId, blockId);
        initialValues.put(ReportFields.distId, distId);
        initialValues.put(ReportFields.FGroup, subhaed);
        // ISUPDATE "0" queues the field for datauploadReportField and datauploadReportFields.
        initialValues.put(ReportFields.ISUPDATE, "0");
        // FieldServerId is written as 1 here. updateReportFieldSid later replaces it with the
        // server's id and sets ISUPDATE "1" at the same time.
        initialValues.put(ReportFields.FieldServerId, 1);
        try {
            // The key is report name, field name and type together, so the same name with a
            // different type becomes a separate row. On the update path the result is the number
            // of rows changed, not a row id.
            if (reportFiledTypeAndFieldNameIsPresent(value1, fieldName, fieldType))
                rowId = db.update(TABLE_NAME_ReportFields, initialValues, ReportFields.Report_Name + " = ? and " + ReportFields.Field_Name + " = ? and " + ReportFields.Field_Type + " = ? ",
                        new String[]{String.valueOf(value1), fieldName, String.valueOf(fieldType)});
            else
                rowId = db.insert(TABLE_NAME_ReportFields, null, initialValues);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * This API is used for check Table if Field is Present Or Not
     *
     * @param reportName the Report Name
     * @param fieldName  the Field Name
     * @param fieldType  the Field Type
     * @return boolean type of the true If Report Type and FieldName is present in table report Report Field Contain
     */
    public boolean reportFiledTypeAndFieldNameIsPresent(String reportName, String fieldName, int fieldType) {
        boolean flage = false;
        // Field_Type is an integer column and the type is bound as text; integer affinity turns
        // "2" into 2 before comparing.
        String selectQuery = " select * from " + TABLE_NAME_ReportFields + " Where " + ReportFields.Report_Name + "=? And "
                + ReportFields.Field_Name + "=? And " + ReportFields.Field_Type + "=?";
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(reportName), String.valueOf(fieldName), String.valueOf(fieldType)});
        // Any match gives true, even when several rows match.
        if (cursor.getCount() > 0)
            flage = true;
        else
            flage = false;

        cursor.close();
        return flage;
    }

    /**
     * Upsert keyed on FieldServerId among rows not waiting for upload. The server id is also
     * written into the local primary key ReportField_Id, so a downloaded field's local id normally
     * equals its server id. An insert whose id is already taken by a local row returns -1 and is
     * repeated without the id, so SQLite assigns a free one.
     */
    public long insertDwonloadReportFields(List<ReportFieldsBean> List1) {
        long reportFeild = 0;
        try {
            for (ReportFieldsBean Been : List1) {
                // A new ContentValues for each bean keeps the previous bean's values, including a
                // removed key, from carrying over.
                ContentValues initialValues = new ContentValues();
                initialValues.put(ReportFields.AppMobileNo, Been.getAppMobileNo());
                initialValues.put(ReportFields.Report_Name, Been.getReport_Name());
                // The server id is also put into the local key, so lookups by ReportField_Id, such
                // as deletefield, usually work with the server id.
                initialValues.put(ReportFields.ReportField_Id, Been.getFieldServerId());
                initialValues.put(ReportFields.Field_Name, Been.getField_Name());
                initialValues.put(ReportFields.Field_Type, Been.getField_Type());
                initialValues.put(ReportFields.hint, Been.getHint());
                initialValues.put(ReportFields.ImgChkBox, Been.getImage());
                initialValues.put(ReportFields.ChkBox, Been.getLatlong());
                initialValues.put(ReportFields.ROLE, Been.getROLE());
                initialValues.put(ReportFields.blockId, Been.getBlockId());
                initialValues.put(ReportFields.distId, Been.getDistId());
                initialValues.put(ReportFields.FGroup, Been.getFGroup());
                initialValues.put(ReportFields.ISUPDATE, "1");
                initialValues.put(ReportFields.FieldServerId, Been.getFieldServerId());
                // IS NOT treats NULL as different from '0', so rows whose flag is NULL count as
                // downloaded and are updated here.
                if (updateReportFeild(Been.getFieldServerId()) > 0) {
                    try {
                        reportFeild = db
                                .update(TABLE_NAME_ReportFields, initialValues, ReportFields.FieldServerId + "= ? and " + ReportFields.ISUPDATE + " IS NOT '0'",
                                        new String[]{String.valueOf(Been.getFieldServerId())});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        reportFeild = db.insert(TABLE_NAME_ReportFields, null, initialValues);
                        // Example: a field created locally got ReportField_Id 12 and FieldServerId
                        // 1. A download with server id 12 finds no downloaded row with that id, so
                        // the insert collides on key 12 and returns -1, and the retry stores the
                        // field under a new id.
                        if (reportFeild == -1) {
                            initialValues.remove(ReportFields.ReportField_Id);
                            reportFeild = db.insert(TABLE_NAME_ReportFields, null, initialValues);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the last bean's result. After a retry, that is the new row id chosen by SQLite.
        return reportFeild;
    }

    /**
     * Counts ReportFields rows by FieldServerId among rows not waiting for upload, with the int
     * written into the SQL text.
     */
    public int updateReportFeild(int number) {
        // A pending local row with this FieldServerId is not counted. A download with the same id
        // therefore inserts a second row instead of overwriting the pending one.
        String countQuery = "Select " + ReportFields.FieldServerId + " from " + TABLE_NAME_ReportFields + " where " + ReportFields.FieldServerId + " = " + number + " and " + ReportFields.ISUPDATE + " IS NOT '0'";
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Upsert keyed on IMSERVERID among rows not waiting for upload, with the server's ImId stored
     * as the local IMID when that id is free. ISUPDATE is not
     * written, so inserted rows hold NULL and never match the ISUPDATE = '0' upload queries;
     * updated rows keep their flag. Dept and tlkID are not written either.
     */
    public long insertDwonloadReportItemMaster(List<ItemMasterBean> List1) {
        long reportFeild = 0;
        try {
            for (ItemMasterBean Been : List1) {
                // A new ContentValues for each bean, so removing IMID for a retry affects only
                // that bean.
                ContentValues initialValues = new ContentValues();
                initialValues.put(ItemMaster.IMID, Been.getImId());
                initialValues.put(ItemMaster.IMValue, Been.getImValue());
                initialValues.put(ItemMaster.IMReport, Been.getImReport());
                initialValues.put(ItemMaster.IMField, Been.getImField());
                initialValues.put(ItemMaster.IMSERVERID, Been.getImServerId());
                initialValues.put(ItemMaster.AppMobileNo, Been.getAppMobileNo());
                initialValues.put(ItemMaster.ROLE, Been.getRole());
                initialValues.put(ItemMaster.blockId, Been.getBlockId());
                initialValues.put(ItemMaster.distId, Been.getDistId());

                // Inserted rows hold a NULL flag, which IS NOT '0' matches, so a later download of
                // the same IMSERVERID updates that row instead of adding another.
                if (updateReportFeildItemmaster(Been.getImServerId()) > 0) {
                    try {
                        reportFeild = db
                                .update(TABLE_NAME_ItemMaster, initialValues, ItemMaster.IMSERVERID + "= ? and " + ItemMaster.ISUPDATE + " IS NOT '0'",
                                        new String[]{String.valueOf(Been.getImServerId())});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        reportFeild = db.insert(TABLE_NAME_ItemMaster, null, initialValues);
                        // -1 means the insert failed, for example because a local item already
                        // uses this IMID. The retry lets SQLite choose a free id.
                        if (reportFeild == -1) {
                            initialValues.remove(ItemMaster.IMID);
                            reportFeild = db.insert(TABLE_NAME_ItemMaster, null, initialValues);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reportFeild;
    }

    /**
     * Counts ItemMaster rows by IMSERVERID among rows not waiting for upload, with the int written
     * into the SQL text.
     */
    public int updateReportFeildItemmaster(int number) {
        // Pending items are skipped. Locally created items all carry IMSERVERID 1 from
        // insertItemmaster, so while pending they never match a download with server id 1.
        String countQuery = "Select " + ItemMaster.IMSERVERID + " from " + TABLE_NAME_ItemMaster + " where " + ItemMaster.IMSERVERID + " = " + number + " and " + ItemMaster.ISUPDATE + " IS NOT '0'";
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public ArrayList<ReportFieldsBean> datauploadReportField() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFieldsBean> allList = new ArrayList<ReportFieldsBean>();
        // Pending fields (ISUPDATE "0") with the values the upload sends, including department,
        // location flag and image flag. datauploadReportFields reads the same rows without those
        // three.
        String selectQuery = "select * from " + TABLE_NAME_ReportFields + " where " + ReportFields.ISUPDATE + " = '0' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFieldsBean beans = new ReportFieldsBean();

                beans.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Report_Name)));
                beans.setField_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Name)));
                // Field_Type is stored as an integer and read as text.
                beans.setField_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Type)));
                beans.setHint(cursor
                        .getString(cursor.getColumnIndex(ReportFields.hint)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Dept)));
                beans.setROLE(cursor.getInt(cursor.getColumnIndex(ReportFields.ROLE)));
                beans.setLatlong(cursor.getString(cursor
                        .getColumnIndex(ReportFields.ChkBox)));
                beans.setImage(cursor.getString(cursor
                        .getColumnIndex(ReportFields.ImgChkBox)));
                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFields.AppMobileNo)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.distId)));
                // The local id is carried along so updateReportFieldSid can mark this row after
                // upload.
                beans.setReportField_Id(cursor.getInt(cursor
                        .getColumnIndex(ReportFields.ReportField_Id)));
                beans.setFGroup(cursor.getString(cursor
                        .getColumnIndex(ReportFields.FGroup)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;
    }

    public long updateReportFieldSid(String id, String serverid) {
        try {
            open();
        } catch (Exception e) {
        }
        ContentValues updateValues = new ContentValues();
        updateValues.put(ReportFields.FieldServerId, serverid);
        updateValues.put(ReportFields.ISUPDATE, "1");

        // Matches on the local ReportField_Id; an unknown id returns 0. The new server id replaces
        // the 1 written by insertReportFields.
        long update = db.update(TABLE_NAME_ReportFields, updateValues, ReportFields.ReportField_Id + " = ? ",
                new String[]{id});
        return update;
    }

    public ArrayList<ReportFieldsBean> datauploadReportFields() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFieldsBean> allList = new ArrayList<ReportFieldsBean>();
        // Selects the same rows as datauploadReportField, but Dept, ChkBox and ImgChkBox are left
        // out of the beans.
        String selectQuery = "select * from " + TABLE_NAME_ReportFields + " where " + ReportFields.ISUPDATE + " = '0' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFieldsBean beansfield = new ReportFieldsBean();

                beansfield.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Report_Name)));
                beansfield.setField_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Name)));
                beansfield.setField_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Type)));
                beansfield.setHint(cursor
                        .getString(cursor.getColumnIndex(ReportFields.hint)));
                beansfield.setROLE(cursor.getInt(cursor.getColumnIndex(ReportFields.ROLE)));
                beansfield.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFields.AppMobileNo)));
                beansfield.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.blockId)));
                beansfield.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.distId)));
                beansfield.setReportField_Id(cursor.getInt(cursor
                        .getColumnIndex(ReportFields.ReportField_Id)));
                beansfield.setFGroup(cursor.getString(cursor
                        .getColumnIndex(ReportFields.FGroup)));
                allList.add(beansfield);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;
    }

    public ArrayList<ReportFieldsBean> datauploadReportFieldslimit(String report) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ReportFieldsBean> allList = new ArrayList<ReportFieldsBean>();
        // Returns every field of the named report, pending or downloaded, in the order SQLite
        // yields them. An unknown report gives an empty list.
        String selectQuery = "select * from " + TABLE_NAME_ReportFields + " where " + ReportFields.Report_Name + " =?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(report)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ReportFieldsBean beansfield = new ReportFieldsBean();

                beansfield.setReport_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Report_Name)));
                beansfield.setField_Name(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Name)));
                beansfield.setField_Type(cursor.getString(cursor
                        .getColumnIndex(ReportFields.Field_Type)));
                beansfield.setHint(cursor
                        .getString(cursor.getColumnIndex(ReportFields.hint)));
                beansfield.setROLE(cursor.getInt(cursor.getColumnIndex(ReportFields.ROLE)));
                beansfield.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ReportFields.AppMobileNo)));
                beansfield.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.blockId)));
                beansfield.setDistId(cursor
                        .getString(cursor.getColumnIndex(ReportFields.distId)));
                beansfield.setReportField_Id(cursor.getInt(cursor
                        .getColumnIndex(ReportFields.ReportField_Id)));
                beansfield.setFGroup(cursor.getString(cursor
                        .getColumnIndex(ReportFields.FGroup)));
                allList.add(beansfield);

            } while (cursor.moveToNext());
        }
        return allList;
    }

    public long insertReportFieldsValue(String reportName, String fieldName, String value1, String appMobileNo,
                                        int role, String image, String lat, String longit) {
        // Each call adds a new row and nothing is matched first, so saving the same field twice
        // stores two values.
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportFormatValue.AppMobileNo, appMobileNo);
        initialValues.put(ReportFormatValue.Report_Name, reportName);
        initialValues.put(ReportFormatValue.Field_Name, fieldName);
        initialValues.put(ReportFormatValue.VALUE, value1);
        initialValues.put(ReportFormatValue.ROLE, role);
        initialValues.put(ReportFormatValue.LAT, lat);
        initialValues.put(ReportFormatValue.LONG, longit);
        initialValues.put(ReportFormatValue.REPORTIMAGE, image);
        // VALUE_ISUPDATE "0" and server id 0 keep the value in Datafromvalue2's queue until
        // updateReportFromatValueSid1 marks it.
        initialValues.put(ReportFormatValue.VALUE_ISUPDATE, "0");
        initialValues.put(ReportFormatValue.VALUE_SERVERID, 0);
        long rowId = 0;
        try {
            rowId = db.insert(TABLE_NAME_ReportFormatValue, null, initialValues);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // rowId is the new VALUEID, -1 when the insert fails, or 0 only if an exception is caught.
        System.out.println("No Of Values Inserted  " + rowId);
        return rowId;
    }

    public long insertItemmaster(String value1, String report, String field, String appMobileNo, String blockId, String distId,
                                 int role, String dept) {
        // Adds one local choice value with IMSERVERID 1 and ISUPDATE "0", queuing it for
        // datauploadcombo and datauploadItemmaster. updateItemmaster later stores the server id.
        // db is used without calling open().
        ContentValues initialValues1 = new ContentValues();
        initialValues1.put(ItemMaster.IMValue, value1);
        initialValues1.put(ItemMaster.IMReport, report);
        initialValues1.put(ItemMaster.IMField, field);
        initialValues1.put(ItemMaster.IMSERVERID, 1);
        initialValues1.put(ItemMaster.ISUPDATE, "0");
        initialValues1.put(ItemMaster.AppMobileNo, appMobileNo);
        initialValues1.put(ItemMaster.ROLE, role);
        initialValues1.put(ItemMaster.Dept, dept);
        initialValues1.put(ItemMaster.blockId, blockId);
        initialValues1.put(ItemMaster.distId, distId);
        // Returns the new IMID, or -1 when the insert fails.
        long rowId = db.insert(TABLE_NAME_ItemMaster, null, initialValues1);
        System.out.println("No Of Values Inserted  " + rowId);
        return rowId;
    }

    public ArrayList<ItemMasterBean> datauploadcombo() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ItemMasterBean> ItemList = new ArrayList<ItemMasterBean>();
        // The concatenated pieces give the same pending-item condition as datauploadItemmaster;
        // this method also reads the department.
        String selectQuery = "select * from " + TABLE_NAME_ItemMaster + " where" + " " + ItemMaster.ISUPDATE + " " + "="
                + " " + "'0' ";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ItemMasterBean beans = new ItemMasterBean();

                beans.setImId(cursor.getInt(cursor
                        .getColumnIndex(ItemMaster.IMID)));
                beans.setImValue(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMValue)));
                beans.setImReport(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMReport)));
                beans.setImField(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMField)));
                beans.setDepartment(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.Dept)));
                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.AppMobileNo)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ItemMaster.ROLE)));
                beans.setBlockId(cursor
                        .getString(cursor.getColumnIndex(ItemMaster.blockId)));
                beans.setDistId(cursor
                        .getString(cursor.getColumnIndex(ItemMaster.distId)));
                ItemList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ItemList;
    }

    public long updateItemmaster(String id, String serverid) {
        try {
            open();
        } catch (Exception e) {
        }
        ContentValues updateValues = new ContentValues();
        updateValues.put(ItemMaster.IMSERVERID, serverid);
        updateValues.put(ItemMaster.ISUPDATE, "1");
        // Marks the item with this local IMID as uploaded and stores its server id. An unknown id
        // returns 0.
        long update = db.update(TABLE_NAME_ItemMaster, updateValues, ItemMaster.IMID + " = ? ", new String[]{id});
        return update;
    }

    public void deleteItemmaster(int Id) {
        try {
            // Removes one item by local IMID using the current handle, without calling open();
            // failures are only printed.
            db.delete(TABLE_NAME_ItemMaster, ItemMaster.IMID + "=?",
                    new String[]{String.valueOf(Id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletefield(int Id) {
        try {
            // Removes one field by local ReportField_Id, which for downloaded fields is usually
            // the server id. The current handle is used without open().
            db.delete(TABLE_NAME_ReportFields, ReportFields.ReportField_Id + "=?",
                    new String[]{String.valueOf(Id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletereport(int Id) {
        try {
            open();
            // Removes one format by local id. Its fields and values are linked only by report name
            // and are not removed.
            db.delete(TABLE_NAME_ReportFormat, ReportFormat.ReportFormat_id + "=?",
                    new String[]{String.valueOf(Id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ItemMasterBean> datauploadItemmaster() {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<ItemMasterBean> allList = new ArrayList<ItemMasterBean>();
        String selectQuery = "select * from " + TABLE_NAME_ItemMaster + " where " + ItemMaster.ISUPDATE + " = '0' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ItemMasterBean beans = new ItemMasterBean();
                beans.setAppMobileNo(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.AppMobileNo)));
                beans.setImId(cursor
                        .getInt(cursor.getColumnIndex(ItemMaster.IMID)));
                beans.setImValue(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMValue)));
                beans.setImReport(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMReport)));
                beans.setImField(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.IMField)));
                beans.setBlockId(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.blockId)));
                beans.setDistId(cursor.getString(cursor
                        .getColumnIndex(ItemMaster.distId)));
                beans.setRole(cursor.getInt(cursor.getColumnIndex(ItemMaster.ROLE)));
                allList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;
    }

    public void deleteTable(String tableName) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Empties the table but keeps it. In the tables declared with autoincrement, new ids keep
        // counting above the highest id ever used rather than starting again at 1.
        db.delete(tableName, null, null);
    }

    public String getDeptName(String spinnervalue) {
        String deptName = null;
        try {
            open();
            String query = " select " + ReportFormat.Dept + " from " + TABLE_NAME_ReportFormat + " Where "
                    + ReportFormat.Report_Name + " = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(spinnervalue)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Returns the Dept of the first format with this name, or null when no such format
                // exists.
                deptName = cursor.getString(cursor.getColumnIndex(ReportFormat.Dept));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deptName;
    }

    public String getDeptIDReportWise(String spinnervalue) {
        String deptId = null;
        try {
            open();
            String query = " select " + ReportFormat.DeptId + " from " + TABLE_NAME_ReportFormat + " Where "
                    + ReportFormat.Report_Name + " = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(spinnervalue)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // DeptId is written only by insertReportFormat; formats stored by the download
                // paths or insertReportFormat2 leave it NULL, which returns null.
                deptId = cursor.getString(cursor.getColumnIndex(ReportFormat.DeptId));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deptId;
    }

    public int getAllActiveFieldUnUploadedRecordCount(String s) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int count = 0;
        // status is a text column, so SQLite turns the literal 1 into '1' and matches the "1"
        // written by inserttblmastervalue. The count covers pending rows of one master field.
        String selectQuery = "select * from tblinsertmastervalue where status =1 and MasterFieldId = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(s)});
        if (cursor.getCount() > 0) {
            count = cursor.getCount();
        } else {
            System.out.print("no daTA");
        }
        cursor.close();
        return count;
    }

    public long updateprashykiydetailsuploadrecord(BeenVaiktikswachatalist beenVaiktikswachatalist) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        // Status "0" takes the row out of the pending queries, and ServerId stores the server's
        // id. The row is found by the local id that uploadprashaykiydetails put into the bean.
        contentValues.put("status", "0");
        contentValues.put("ServerId", beenVaiktikswachatalist.getServerId());
        long i = db.update(DATABASE_TABLE_4, contentValues, "id = ?",
                new String[]{String.valueOf(beenVaiktikswachatalist.getId())});
        return i;
    }

    /**
     * Inner helper that holds the schema. onCreate runs every create statement on a new file, and
     * onUpgrade rebuilds the report tables.
     */
    public class DBHelper2 extends SQLiteOpenHelper {
        public DBHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
            super(context, name, factory, version);
            Log.i("mypanchayat database ", "created successfully");
        }

        @Override
        public void onCreate(SQLiteDatabase dataBase) {
            // No statement refers to another table, so the order of these create calls does not
            // affect SQLite.
            dataBase.execSQL(TABLE_CREATE_ReportFormat);
            Log.i("ReportFormat ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_ReportFields);
            Log.i("ReportFormatField ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_ReportFormat_Value);
            Log.i("ReportFormatValue ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_ItemMaster);
            Log.i("Item Master  ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_Showfill_Report);
            Log.i("Item Master  ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_Showfill_Graph);
            Log.i("Item Master  ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_ROW_VALUE);
            Log.i("RowValue ", "table created Successfully");
            dataBase.execSQL(TABLE_CREATE_IMAGE);
            Log.i("ImageTable ", "table created Successfully");
            // The four marks tables are created here as well, both on a new file and when
            // onUpgrade calls onCreate.
            dataBase.execSQL(TABLE_CREATE_1);
            dataBase.execSQL(TABLE_CREATE_2);
            dataBase.execSQL(TABLE_CREATE_3);
            dataBase.execSQL(TABLE_CREATE_4);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the eight report tables with all their rows, including anything still waiting
            // for upload, and then recreates them. The four marks tables are not dropped; their
            // create statements use IF NOT EXISTS, so onCreate leaves them and their rows
            // untouched.
            db.execSQL("drop table if exists " + TABLE_NAME_ReportFields);
            db.execSQL("drop table if exists " + TABLE_NAME_ReportFormat);
            db.execSQL("drop table if exists " + TABLE_NAME_ReportFormatValue);
            db.execSQL("drop table if exists " + TABLE_NAME_Showfill_Report);
            db.execSQL("drop table if exists " + TABLE_NAME_Showfill_Graph);
            db.execSQL("drop table if exists " + TABLE_NAME_ItemMaster);
            db.execSQL("drop table if exists " + TABLE_NAME_RowValue);
            db.execSQL("drop table if exists " + TABLE_NAME_IMAAGE);
            Log.i("All tables ", "recreated Successfully");
            onCreate(db);

        }
    }


    public void deleteitemmaster(BeenItemMaster itemMaster) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Clears every row of tblFieldItem1, whatever argument is passed.
        db.delete("tblFieldItem1", null, null);
    }

    public void deletesubitemmaster(BeenSubItemMaster itemMaster) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Clears every row of tblFieldItemMaster2, whatever argument is passed.
        db.delete("tblFieldItemMaster2", null, null);
    }

    public void deletetblDownloadPrashaskiySpardhaDetails(BeenDownloadPrashaskiySpardhaDetailsResult spardhaDetailsResult) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Clears every downloaded detail row, whatever argument is passed, so a new download
        // starts from an empty table.
        db.delete("tblDownloadPrashaskiySpardhaDetails", null, null);
    }

    public void insertDownloadPrashaskiySpardhaDetailsResult(List<BeenDownloadPrashaskiySpardhaDetailsResult> udhistalist) {


        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One ContentValues is reused, and each bean puts the same seventeen keys, so every insert
        // carries only the current bean's values. Nothing is checked for duplicates, so repeated
        // calls add copies unless the table is cleared first.
        ContentValues contentValues = new ContentValues();

        // An exception thrown while reading a bean stops the loop, and the rows inserted before it
        // stay.
        try {
            for (BeenDownloadPrashaskiySpardhaDetailsResult been : udhistalist) {

                contentValues.put("SubFieldId", been.getSubFieldId());
                contentValues.put("DistrictId", been.getDistrictId());
                contentValues.put("sid", been.getId());
                contentValues.put("Marks", been.getMarks());
                contentValues.put("MarksObtained", been.getMarksObtained());
                contentValues.put("MasterFieldId", been.getMasterFieldId());
                contentValues.put("ModifiedDate", been.getModifiedDate());
                contentValues.put("Modifiedby", been.getModifiedby());
                contentValues.put("Month", been.getMonth());
                contentValues.put("Percentage", been.getPercentage());
                contentValues.put("SadhyaCount", been.getSadhyaCount());
                contentValues.put("ServerId", been.getServerId());
                contentValues.put("CreatedBy", been.getCreatedBy());
                contentValues.put("VillageId", been.getVillageId());
                contentValues.put("CreatedDate", been.getCreatedDate());
                contentValues.put("Talukaid", been.getTalukaID());
                contentValues.put("UhishtaCount", been.getUhishtaCount());

                db.insert("tblDownloadPrashaskiySpardhaDetails", null, contentValues);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public void insertFielditemsubmaster(List<BeenSubItemMaster> pojoHelpers) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The try sits inside the loop, so a failing bean is skipped and the rest are still
        // inserted. The four keys are set on every pass, so reusing one ContentValues carries no
        // old values over.
        ContentValues contentValues = new ContentValues();
        for (BeenSubItemMaster pojoHelper : pojoHelpers) {
            try {
                contentValues.put("MServerId", pojoHelper.getMserverId());
                contentValues.put("FieldItemValue", pojoHelper.getFieldItemValue());
                contentValues.put("Marks", pojoHelper.getMarks());
                contentValues.put("FMServerId", pojoHelper.getFserverId());

                // insert returns the new id or -1, which is printed for each row.
                long l = db.insert("tblFieldItemMaster2", null, contentValues);

                System.out.println("INSERT 0000000000" + String.valueOf(l));

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public void insertFielditemmaster(List<BeenItemMaster> pojoHelpers) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Appends group rows to tblFieldItem1 in the same way, with three keys per bean and a try
        // around each insert.
        ContentValues contentValues = new ContentValues();
        for (BeenItemMaster pojoHelper : pojoHelpers) {
            try {
                contentValues.put("FserverId", pojoHelper.getFserverId());
                contentValues.put("FieldName", pojoHelper.getFieldName());
                contentValues.put("Marks", pojoHelper.getMarks());

                long l = db.insert(DATABASE_TABLE_1, null, contentValues);

                System.out.println("INSERT 0000000000" + String.valueOf(l));

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public long inserttblmastervalue(BeenVaiktikswachatalist beenVaiktikswachatalist) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("CreatedBy", beenVaiktikswachatalist.getCreatedBy());
        contentValues.put("CreatedDate", beenVaiktikswachatalist.getCreatedDate());
        contentValues.put("DistrictId", beenVaiktikswachatalist.getDistrictId());
        contentValues.put("Marks", beenVaiktikswachatalist.getMarks());
        contentValues.put("Month", beenVaiktikswachatalist.getMonth());
        contentValues.put("SubFieldId", beenVaiktikswachatalist.getSubFieldId());
        contentValues.put("Talukaid", beenVaiktikswachatalist.getTalukaID());
        contentValues.put("MasterFieldId", beenVaiktikswachatalist.getMasterFieldId());
        contentValues.put("UhishtaCount", beenVaiktikswachatalist.getUhishtaCount());
        contentValues.put("SadhyaCount", beenVaiktikswachatalist.getSadhyaCount());
        contentValues.put("Percentage", beenVaiktikswachatalist.getPercentage());
        contentValues.put("MarksObtained", beenVaiktikswachatalist.getMarksObtained());
        contentValues.put("VillageId", beenVaiktikswachatalist.getVillageId());
        // type "2" and status "1" mark the row as entered on the device and waiting for upload.
        contentValues.put("type", "2");
        contentValues.put("ServerId", beenVaiktikswachatalist.getServerId());
        contentValues.put("status", "1");
        // A row of the same item and month that is still waiting for upload is saved over, so
        // saving again stores no second copy.
        long updated = db.update(DATABASE_TABLE_4, contentValues, "status = 1 and MasterFieldId = ? and SubFieldId = ? and Month = ?",
                new String[]{beenVaiktikswachatalist.getMasterFieldId(), beenVaiktikswachatalist.getSubFieldId(), beenVaiktikswachatalist.getMonth()});
        // Returns the number of rows replaced, or, when none matched, the new row id from the
        // insert below. Example: saving the same item for the same month twice returns a row id
        // the first time and 1 the second time.
        if (updated > 0) {
            return updated;
        }
        long i = db.insert(DATABASE_TABLE_4, null, contentValues);
        return i;
    }

    public ArrayList<BeenVaiktikswachatalist> uploadprashaykiydetails(String s) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayList<BeenVaiktikswachatalist> allList = new ArrayList<BeenVaiktikswachatalist>();
        // Collects pending rows (status 1) of one master field for upload, including the local id
        // that updateprashykiydetailsuploadrecord needs afterwards.
        String selectQuery = "select * from tblinsertmastervalue where status =1 and MasterFieldId = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(s)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BeenVaiktikswachatalist beans = new BeenVaiktikswachatalist();
                beans.setCreatedBy(cursor.getString(cursor.getColumnIndex("CreatedBy")));
                beans.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                beans.setDistrictId(cursor.getString(cursor.getColumnIndex("DistrictId")));
                beans.setMarks(cursor.getString(cursor.getColumnIndex("Marks")));
                beans.setMasterFieldId(cursor.getString(cursor.getColumnIndex("MasterFieldId")));
                beans.setMonth(cursor.getString(cursor.getColumnIndex("Month")));
                beans.setSubFieldId(cursor.getString(cursor.getColumnIndex("SubFieldId")));
                beans.setTalukaID(cursor.getString(cursor.getColumnIndex("Talukaid")));
                beans.setUhishtaCount(cursor.getString(cursor.getColumnIndex("UhishtaCount")));
                beans.setSadhyaCount(cursor.getString(cursor.getColumnIndex("SadhyaCount")));
                // Percentage and MarksObtained are stored as text and read with getDouble, which
                // leaves the conversion to a number to SQLite.
                beans.setPercentage(cursor.getDouble(cursor.getColumnIndex("Percentage")));
                beans.setMarksObtained(cursor.getDouble(cursor.getColumnIndex("MarksObtained")));
                beans.setVillageId(cursor.getString(cursor.getColumnIndex("VillageId")));
                beans.setId(cursor.getString(cursor.getColumnIndex("id")));
                beans.setServerId(cursor.getString(cursor.getColumnIndex("ServerId")));
                beans.setType(cursor.getString(cursor.getColumnIndex("type")));
                    allList.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allList;

    }

    public Cursor getFieldItem(String s) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Joins sub items to downloaded details on MServerId = SubFieldId for the group number s,
        // from "1" to "6"; DISTINCT drops repeated joined rows. The result holds two columns named
        // Marks, first A's and then B's.
        String query = "";
       // The six branches differ only in the FMServerId value in the WHERE clause.
       if (s.equals("1")){
          query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                  "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                  "on A.MServerId=B.SubFieldId where FMServerId =1";
      }  else if (s.equals("2")){
           query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                   "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                   "on A.MServerId=B.SubFieldId where FMServerId =2";
       }  else if (s.equals("3")){
           query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                   "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                   "on A.MServerId=B.SubFieldId where FMServerId =3";
       }  else if (s.equals("4")){
           query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                  "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                  "on A.MServerId=B.SubFieldId where FMServerId =4";
      }  else if (s.equals("5")){
           query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                   "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                   "on A.MServerId=B.SubFieldId where FMServerId =5";
       } else if (s.equals("6")){
           query = "select distinct A.MServerId,A.FieldItemValue,A.Marks,A.FMServerId,B.SubFieldId,B.Marks,B.UhishtaCount,B.ServerId,B.SadhyaCount  \n" +
                   "from tblFieldItemMaster2 as A inner join tblDownloadPrashaskiySpardhaDetails as B \n" +
                   "on A.MServerId=B.SubFieldId where FMServerId =6";
       }
        Cursor cursor = db.rawQuery(query, null);
        // The caller owns the returned cursor and must close it.
        return cursor;
    }

    public ArrayList<String> gettotalmarksvalue(String s)  {

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ArrayList<String> role_list = new ArrayList<String>();
        String selectQuery =null;
        // Returns the Marks text of every tblFieldItem1 row in group s, for s from "1" to "6", in
        // cursor order; with no matching rows the list is empty.
        if (s.equals("1")){
            selectQuery = "select * from tblFieldItem1 where FserverId = 1";
        }  else if (s.equals("2")){
                selectQuery = "select * from tblFieldItem1 where FserverId = 2";
            }  else if (s.equals("3")){
                selectQuery = "select * from tblFieldItem1 where FserverId = 3";
            }  else if (s.equals("4")){
                selectQuery = "select * from tblFieldItem1 where FserverId = 4";
            }  else if (s.equals("5")){
                selectQuery = "select * from tblFieldItem1 where FserverId = 5";
            } else if (s.equals("6")){
                selectQuery = "select * from tblFieldItem1 where FserverId = 6";
            }

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                role_list.add(cursor.getString(cursor.getColumnIndex("Marks")));
            } while (cursor.moveToNext());
        }
        return role_list;
    }


    public boolean issadhyacountndserverid() {
        String a = "";
        boolean b;
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reports whether any downloaded detail row has a SadhyaCount equal to the local a, judged
        // only by whether the query returns rows.
        String selectQuery = "select SadhyaCount from tblDownloadPrashaskiySpardhaDetails where " + "SadhyaCount" + " ='" + a + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public String getReportServerId(String reportName) {
        String serverId = null;

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String query = " select " + ReportFormat.SERVERID + " from " + TABLE_NAME_ReportFormat + " where " + ReportFormat.Report_Name + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(reportName)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Returns SERVERID of the first format with this name as text, or null when there is
            // no such row or the column is NULL.
            serverId = cursor.getString(cursor.getColumnIndex(ReportFormat.SERVERID));
        }
        return serverId;
    }

    public long insertRowValue(String rowValue, String appMobileNo, String imei) throws SQLException {
        // Queues a raw row value with every id and flag set to "0", so getNotuploadedRecord counts
        // it. open() sits outside any try, so its declared exception reaches the caller.
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put(RowValueBase.RowValue, rowValue);
        contentValues.put(RowValueBase.AppUserMobNo, appMobileNo);
        contentValues.put(RowValueBase.Imei, imei);
        contentValues.put(RowValueBase.ReportFormateServerId, "0");
        contentValues.put(RowValueBase.RowValueServerId, "0");
        contentValues.put(RowValueBase.Status, "0");
        contentValues.put(RowValueBase.RecordType, "0");

        long insertedFlage = db.insert(TABLE_NAME_RowValue, null, contentValues);
        return insertedFlage;
    }

    /**
     * Counts the records of the Row Value table that are not uploaded yet.
     *
     * @param tablename the table name; only the Row Value table is counted
     * @return the number of not uploaded records, or 0 for any other table
     * @throws SQLException
     */
    public int getNotuploadedRecord(String tablename) throws SQLException {
        open();
        int count = 0;
        if (TABLE_NAME_RowValue.equals(tablename)) {

            // status is a text column, so the literal 0 is compared as '0' and matches the "0"
            // written by insertRowValue.
            String selectQuery = "select * from " + tablename + " where status " + " = 0 ";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    public String saveImageIntoTable(String workImgString) {

        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        String imgId = null;
        ContentValues values = new ContentValues();
        // Stores one image string with ValueServerId and Status at "0", so
        // updateReportFromatValueSid1 picks it up with the next value upload.
        values.put(ImageBaseTable.Image, workImgString);
        values.put(ImageBaseTable.ValueServerId, "0");
        values.put(ImageBaseTable.Status, "0");
        long rowId = db.insert(TABLE_NAME_IMAAGE, null, values);
        // ImgId is the integer primary key and therefore equals the rowid, so this lookup returns
        // it as text. Example: an insert returning rowId 5 yields "5". A failed insert returns -1,
        // no row is found, and null is returned.
        String query = " select " + ImageBaseTable.ImgId + " from " + TABLE_NAME_IMAAGE + " where ROWID = '" + rowId + "'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            imgId = cursor.getString(cursor.getColumnIndex(ImageBaseTable.ImgId));
        }
        cursor.close();
        return imgId;
    }

    public String getImage(String imgID) {
        try {
            open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String image = null;
        // Returns the image string stored under this ImgId, or null when there is none.
        String query = " Select Image from " + TABLE_NAME_IMAAGE + " where ImgId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(imgID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            image = cursor.getString(cursor.getColumnIndex("Image"));
        }
        return image;
    }
}
