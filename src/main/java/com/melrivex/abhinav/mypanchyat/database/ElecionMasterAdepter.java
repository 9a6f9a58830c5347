/*
 * Keeps a local SQLite database of lookup tables and answers the app's selection lists from it:
 * states, districts, sub-districts, villages, departments, samitis, roles and a tree of gram
 * panchayat information. The inner SQLiteOpenHelper creates the tables. Each query method calls
 * open() first, which stores a writable handle in the shared dbElection field, then runs a
 * parameterised rawQuery and copies rows into beans or strings. Name lists pair with name-to-id
 * lookups: a list method returns names for display, and the matching get method turns the chosen
 * name back into its code for the next query.
 */
package com.melrivex.abhinav.mypanchyat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrivex.abhinav.mypanchyat.activities.MainActivity;
import com.melrivex.abhinav.mypanchyat.beans.DistrictBeens;
import com.melrivex.abhinav.mypanchyat.beans.PanchayatBeans;
import com.melrivex.abhinav.mypanchyat.beans.VillagesBeans;

import java.util.ArrayList;

public class ElecionMasterAdepter {


//    Table names
    public static String TABLE_NAME_GRAM_MASTER = "grampanchayatmaster";
    public static String TABLE_NAME_Role = "Role";
    public static String TABLE_NAME_Department = "Department";
    public static String TABLE_NAME_Samiti = "SamitiTable";
    public static String TABLE_NAME_VILLAGE = "Villages";
    public static String TABLE_NAME_GramPanchayatInfo = "GramPanchayatInfo";


    /**
     * Shared handle used by every query method; it is only assigned in open(), so each method must
     * call open() before touching it.
     */
    private SQLiteDatabase dbElection;
    private String DATABSENAME = "ELECTIONMASTER_DTLS.db";
    /**
     * Passed to the helper as the schema version; a database file stored with a lower version
     * makes the helper run onUpgrade on its next open.
     */
    private int DATABSEVERSION = 88;
    public Context mContext;

    public static ElecionMasterAdepter elecionMasterAdepter = null;
    /**
     * Created once per adapter in the constructor; every open() and close() goes through this
     * single helper.
     */
    ElectionMasterclass electionMaster;

    public ElecionMasterAdepter(Context mContext) {
        this.mContext = mContext;
        electionMaster = new ElectionMasterclass(mContext);
    }

    /**
     * Swallows any failure from getWritableDatabase, so dbElection keeps whatever it held before,
     * and still returns this so calls can be chained.
     */
    public ElecionMasterAdepter open() {
        try {
            dbElection = electionMaster.getWritableDatabase();
            Log.i("IN Open DB ::: ", "here is the DB " + dbElection.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Closes the database held by the helper; dbElection still refers to that closed object until
     * the next open() reassigns it.
     */
    public void close(){
        electionMaster.close();
    }


//    Create table for Gram Panchyat Master Details
    private String TABLE_CREATE_GRAM_MASTER = " create table if not exists "+ TABLE_NAME_GRAM_MASTER
            + "("+ BaseColumn.GramPanchayatMaster.ROWId+" integer primary key autoincrement, "
            + BaseColumn.GramPanchayatMaster.StateId+ " text, "
            + BaseColumn.GramPanchayatMaster.stateName+ " text, "
            + BaseColumn.GramPanchayatMaster.districtId+ " text, "
            + BaseColumn.GramPanchayatMaster.distName+ " text, "
            + BaseColumn.GramPanchayatMaster.talID+ " text, "
            + BaseColumn.GramPanchayatMaster.talname+ " text);";

    /**
     * Every column except the autoincrement key is text, so ids such as Role_Id and Parent_RoleId
     * are compared as strings in the queries below.
     */
    private String TABLE__CREATE_Role = "create table if not exists "+ TABLE_NAME_Role
            + "("+ BaseColumn.TABLE_ID+ " integer primary key autoincrement, "
            + BaseColumn.Role.RoleId+ " text, "
            + BaseColumn.Role.RoleName+ " text, "
            + BaseColumn.Role.ParentRoleId+ " text, "
            + BaseColumn.Role.DeprtmentId+ " text, "
            + BaseColumn.Role.LocalBodyTYpe+ " text, "
            + BaseColumn.Role.Grade+ " text);";

    private String TABLE_CREATE_Department = " create table if not exists "+ TABLE_NAME_Department
            + "("+ BaseColumn.TABLE_ID+ " integer primary key autoincrement, "
            + BaseColumn.Department.DepartmentId+ " text, "
            + BaseColumn.Department.DepartmentName+ " text, "
            + BaseColumn.Department.LocalBodyTYpeGrade+ " text, "
            + BaseColumn.Department.LocalBodyTYpe+ " text);";

    private String TABLE_CREATE_Samiti = " create table if not exists "+ TABLE_NAME_Samiti
            + "("+ BaseColumn.TABLE_ID+ " integer primary key autoincrement, "
            + BaseColumn.Samiti.LocalBodyTYpe+ " text, "
            + BaseColumn.Samiti.LocalBodyTYpeGrade+ " text, "
            + BaseColumn.Samiti.Samiti+ " text);";



    /**
     * Has no key column; each row is one leaf of a main level, sub level 1, 2 and 3 path plus its
     * detail text, so the same MainLevel and SubLevel1 values repeat across rows.
     */
    private String TABLE_CREATE_GramPanchayatInfo = " create table if not exists "+ TABLE_NAME_GramPanchayatInfo
            + " (MLID\tTEXT, "
            + "MainLevel\tTEXT,"
            + "SL1ID\tTEXT,"
            + "SubLevel1\tTEXT,"
            + "SL2ID\tTEXT,"
            + "SubLevel2\tTEXT,"
            + "SL3ID\tTEXT,"
            + "SubLevel3\tTEXT,"
            + "DetailInformation\tTEXT);";

    /**
     * Villages are keyed by taluk id, which the methods below receive under the name blockId or
     * talId.
     */
    private String TABLE_CREARE_VILLAGE = " create table if not exists "+TABLE_NAME_VILLAGE
            + "("+ BaseColumn.Villages.ID +" integer primary key autoincrement, "
            + BaseColumn.Villages.tlkId + " text ,"
            + BaseColumn.Villages.tlkName+ " text, "
            + BaseColumn.Villages.villageId+ " text, "
            + BaseColumn.Villages.villageName+ " text);";


    /**
     * A non-static inner class, so it reads the outer instance's name, version and create strings;
     * those fields are initialised before the constructor body builds this helper.
     */
    public class ElectionMasterclass extends SQLiteOpenHelper {
        public ElectionMasterclass(Context context) {
            super(context, DATABSENAME, null, DATABSEVERSION);
        }


                    /**
                     * Called by SQLiteOpenHelper only when the database file does not exist yet;
                     * all six statements share one try, so a failure in one skips every table
                     * after it and is only printed.
                     */
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onCreate(SQLiteDatabase dbElection) {

                        try {
                            Log.i("Table Created ELECTIONMASTER", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE__CREATE_Role);
                            Log.i("Table Created Role", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE_CREATE_Department);
                            Log.i("Table Created Department", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE_CREATE_Samiti);
                            Log.i("Table Created Samiti", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE_CREATE_GRAM_MASTER);
                            Log.i("Table Created Grampanchayat", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE_CREATE_GramPanchayatInfo);
                            Log.i("Table Created GramPanchayatInfo", " " + dbElection.getPath());
                            dbElection.execSQL(TABLE_CREARE_VILLAGE);
                            Log.i("Table Created Villages", " " + dbElection.getPath());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * Runs when the stored version is below DATABSEVERSION; it writes
                     * MainActivity.checkVersion and then reruns onCreate, and because every
                     * statement is create if not exists, existing tables and their rows are kept
                     * while missing tables are added.
                     */
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onUpgrade(SQLiteDatabase dbElection, int oldVersion, int newVersion) {
                        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

        try{
            // Set only on this upgrade path, so the static MainActivity.checkVersion holds 102 for
            // the rest of the process after a version change.
            MainActivity.checkVersion = 102;
        }catch(Exception e){
            e.printStackTrace();
        }
                        onCreate(dbElection);
                    }
                }


//    Get District Master Table Data
    public ArrayList<DistrictBeens> getDistricName(String sid) {

        ArrayList<DistrictBeens> distList =  new ArrayList<DistrictBeens>();
        open();
        try {

            // DISTINCT collapses the many rows per district to one code and name pair, rows with
            // district code 0 are dropped, and the result is sorted by name.
            String query = " select DISTINCT MDDSDTC,DISTRICTNAME from "+TABLE_NAME_GRAM_MASTER+" where MDDSSTC = ? and MDDSDTC <> 0 order by DISTRICTNAME ";

            // String.valueOf turns a null id into the text "null", so a null argument matches no
            // ordinary row instead of throwing; the same holds for every bound argument in this
            // class.
            Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(sid)});
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                do{
                    DistrictBeens districtBeens = new DistrictBeens();
                    districtBeens.setName_E(cursor.getString(cursor.getColumnIndex("DISTRICTNAME")));
                    // The code is parsed to int, so a non-numeric value throws, the catch below
                    // absorbs it, and the list returned holds only the districts added before that
                    // row.
                    districtBeens.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MDDSDTC"))));
                    distList.add(districtBeens);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        close();
        return distList;
    }

//   Get State Name
    public ArrayList<DistrictBeens> getAllState(){

        open();
        ArrayList<DistrictBeens> stateList =  new ArrayList<DistrictBeens>();


        try{
            // No filter: each distinct state code and name pair becomes one DistrictBeens that
            // carries only the state fields.
            String query = " select DISTINCT MDDSSTC,STATENAME from "+TABLE_NAME_GRAM_MASTER+" order by STATENAME ";
            Cursor cursor = dbElection.rawQuery(query,null);
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                do {
                    DistrictBeens districtBeens = new DistrictBeens();
                    districtBeens.setStateId(cursor.getString(cursor.getColumnIndex("MDDSSTC")));
                    districtBeens.setStateName(cursor.getString(cursor.getColumnIndex("STATENAME")));
                    stateList.add(districtBeens);
                }while(cursor.moveToNext());
            }
            cursor.close();

        }catch(Exception e){
            e.printStackTrace();
        }
        close();
        return stateList;
    }

//    Get Villages list Acording taluk ID
    public ArrayList<String> getVilageList(String blockId){

        ArrayList<String> villageList = new ArrayList<String>();
        open();

        // Returns names only, in table order, with no DISTINCT, so a village stored twice for the
        // taluk appears twice.
        String query = " Select villageName From "+ TABLE_NAME_VILLAGE+ " Where "+ BaseColumn.Villages.tlkId +" = ?" ;

        try{
            Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(blockId)});
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                do{
                    String villageName = cursor.getString(cursor.getColumnIndex("villageName"));
                    villageList.add(villageName);
                }while (cursor.moveToNext());

            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        close();
        return villageList;
    }


    public ArrayList<String> listofelectionNameblock(String district_id) {

        ArrayList<String> list = new ArrayList<String>();
        list.clear();

        open();

        // Filters by district code, drops sub-district code 0 and sorts by name; unlike most list
        // methods here there is no try block, so a failing query throws to the caller.
        String query = " select DISTINCT MDDSSub_DT,SUB_DISTRICTNAME from "+TABLE_NAME_GRAM_MASTER+" where MDDSDTC = ? and MDDSSub_DT <> 0 order by SUB_DISTRICTNAME ";
        Cursor mCursor = dbElection.rawQuery(query,new String[]{String.valueOf(district_id)});

        if(mCursor.getCount()>0)
        {
            mCursor.moveToFirst();

            do{
                // each entry is "<sub-district code>-<sub-district name>"
                list.add(mCursor.getString(mCursor.getColumnIndex("MDDSSub_DT"))+"-"+mCursor.getString(mCursor.getColumnIndex("SUB_DISTRICTNAME")));
            }while (mCursor.moveToNext());
        }
        mCursor.close();

        close();
        return list;

    }


    public ArrayList<String> listofDepartment(String lbTypeId,String Gradetype) {

        ArrayList<String> list = new ArrayList<String>();
        list.clear();

        open();
        try {
            if (dbElection.isOpen()) {

                // The where clause names the grade column first, so the arguments below are bound
                // as grade then local body type, the reverse of this method's parameter order.
                String query = "select * from " + TABLE_NAME_Department + " where "
                        + BaseColumn.Department.LocalBodyTYpeGrade + " =? and "
                        + BaseColumn.Department.LocalBodyTYpe + " =?" ;

                Cursor mCursor = dbElection.rawQuery(query, new String[]{String.valueOf(Gradetype), String.valueOf(lbTypeId)});

                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    do {
                        list.add(mCursor.getString(mCursor.getColumnIndex(BaseColumn.Department.DepartmentName)));
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        close();
        return list;
    }


    public ArrayList<String> listofDepartmentSamiti(String lbTypeId,String Gradetype) {

        ArrayList<String> list2 = new ArrayList<String>();
        list2.clear();

        open();
        try {
            if (dbElection.isOpen()) {

                // Here the local body type comes first in the where clause, matching the order of
                // the bound arguments and of the parameters.
                String query2 = "select * from " + TABLE_NAME_Samiti + " where "
                        + BaseColumn.Samiti.LocalBodyTYpe + " =?" + " and "
                        + BaseColumn.Samiti.LocalBodyTYpeGrade + " =?";

                Cursor mCursor = dbElection.rawQuery(query2, new String[]{String.valueOf(lbTypeId), String.valueOf(Gradetype)});

                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    do {
                        list2.add(mCursor.getString(mCursor.getColumnIndex(BaseColumn.Samiti.Samiti)));
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
            return list2;
    }


    /**
     * Returns the district code of the first row whose district name matches, or null when none
     * does; the master table repeats a district on many rows, so only the first is read.
     */
    public String get(String distName) {

        String distId = null;
        open();

        try {

            String query = " select MDDSDTC from " + TABLE_NAME_GRAM_MASTER + " Where DISTRICTNAME" + " = ?";


            Cursor cursor = dbElection.rawQuery(query, new String[]{String.valueOf(distName)});

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                distId = cursor.getString(cursor.getColumnIndex("MDDSDTC"));
            }
            cursor.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return distId;
    }



    public String getDepartmentCode(String deptName,String lbt,String grade){

        String departmentId = null;

        open();
        try{
            // All three of name, local body type and grade must match; the first matching row's id
            // is returned, null if there is none.
            String query = " select "+ BaseColumn.Department.DepartmentId+" from "+TABLE_NAME_Department+" Where "+BaseColumn.Department.DepartmentName+" = ? And " + BaseColumn.Department.LocalBodyTYpe+" =? And " +
                    BaseColumn.Department.LocalBodyTYpeGrade+" =? ";

            Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(deptName), String.valueOf(lbt), String.valueOf(grade)});
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                departmentId = cursor.getString(cursor.getColumnIndex(BaseColumn.Department.DepartmentId));
            }
            cursor.close();


        }catch (Exception e){
            e.printStackTrace();
        }

        return departmentId;
    }


    /**
     * Matches department and local body type across all grades and returns role names; the
     * overload below narrows the same query by grade as well.
     */
    public ArrayList<String> listofDegination(String deptId,String lbtype) {

        ArrayList<String> list2 = new ArrayList<String>();

        list2.clear();

        open();

        try {
            if (dbElection.isOpen()) {

                String query = "select * from " + TABLE_NAME_Role + " where "
                        + BaseColumn.Role.DeprtmentId + " =?"+ " and "
                        + BaseColumn.Role.LocalBodyTYpe+ " =? ";

                Cursor mCursor = dbElection.rawQuery(query, new String[]{String.valueOf(deptId), String.valueOf(lbtype)});
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    do {
                        list2.add(mCursor.getString(mCursor.getColumnIndex(BaseColumn.Role.RoleName)));
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

            return list2;
    }

    /**
     * Same as the two-argument version plus a Grade match, so its result is a subset of that one
     * for the same department and type.
     */
    public ArrayList<String> listofDegination(String deptId,String lbt,String gread) {

        ArrayList<String> list2 = new ArrayList<String>();

        list2.clear();

        open();

        try {
            if (dbElection.isOpen()) {

                String query = "select * from " + TABLE_NAME_Role + " where "
                        + BaseColumn.Role.DeprtmentId + " = ?"+ " And "
                        + BaseColumn.Role.LocalBodyTYpe+ " =?" +" And "+ BaseColumn.Role.Grade+" =?";

                Cursor mCursor = dbElection.rawQuery(query, new String[]{String.valueOf(deptId), String.valueOf(lbt), String.valueOf(gread)});
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();

                    do {
                        list2.add(mCursor.getString(mCursor.getColumnIndex(BaseColumn.Role.RoleName)));
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list2;
    }



    public String getDeginationId(String desigName,String lbtype){

        String DeginationId = null;

        open();
        try{

            // Matches only role name and local body type, not department, so when one role name
            // exists under several departments the first row's id is returned.
            String query = " select "+ BaseColumn.Role.RoleId+" from "+ TABLE_NAME_Role +" Where "+BaseColumn.Role.RoleName+" = ? And "+BaseColumn.Role.LocalBodyTYpe+" = ?  " ;

            Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(desigName), String.valueOf(lbtype)});
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                DeginationId = cursor.getString(cursor.getColumnIndex(BaseColumn.Role.RoleId));
            }
            cursor.close();

        }catch (Exception e){
            e.printStackTrace();
        }
        return DeginationId;
    }


    public String getVilageId(String talId, String villageName){
        String vilagID = null;
        open();

        try{
            // A village is found by taluk id and name together, since village names are only
            // looked up within one taluk.
            String query = " select "+ BaseColumn.Villages.villageId+" from "+TABLE_NAME_VILLAGE+" Where "+BaseColumn.Villages.tlkId+" = ? "+ " AND "+BaseColumn.Villages.villageName+" = ? ";
            Cursor c = dbElection.rawQuery(query,new String[]{String.valueOf(talId), String.valueOf(villageName)});
           if(c.getCount()>0){
               c.moveToFirst();
               vilagID = c.getString(c.getColumnIndex(BaseColumn.Villages.villageId));
           }
           c.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        close();
        return vilagID;
    }



//  Department HEAD ID
    public ArrayList<String> getDepartmentHeadId(){

        // The result always starts with "1", added before the query, followed by every Role_Id
        // whose parent is '1' or '208'; for rows with parent 1 and Role_Id 5 and parent 208 and
        // Role_Id 9, the list is [1, 5, 9].
        ArrayList<String> deptHeadIdList = new ArrayList<String>();

        deptHeadIdList.add("1");

        open();

        // The parent ids are quoted because Parent_RoleId is a text column, so the comparison is
        // between strings.
        String query = " SELECT Role_Id FROM Role Where Parent_RoleId = '1' OR Parent_RoleId ='208' ";

        Cursor cursor = dbElection.rawQuery(query,null);
        if(cursor.getCount()>0){
            cursor.moveToFirst();

            do {
                String headId = cursor.getString(cursor.getColumnIndex("Role_Id"));
                deptHeadIdList.add(headId);
            }while (cursor.moveToNext());

        }
        cursor.close();

        return deptHeadIdList;
    }

    public String getDeptId(String blockId,String selectedDept){
        open();
        String deptId = null;

        // blockId is bound against Localbody_Type here, and the first matching department's id is
        // returned, null when none match.
        String query = " select Department_Id from Department where Localbody_Type = ? and Department_Name = ?";
        Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(blockId), String.valueOf(selectedDept)});
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            deptId = cursor.getString(cursor.getColumnIndex("Department_Id"));
        }
        cursor.close();
        return deptId;
    }




   /* group position for group title Gram Panchayat Homes*/

    public ArrayList<PanchayatBeans> getMainTitleFromGramPancahyatInfo(){
        open();

        ArrayList<PanchayatBeans> beansArrayList = new ArrayList<PanchayatBeans>();

        // DISTINCT gives one entry per main level out of the repeated leaf rows; with no ORDER BY
        // the order is whatever SQLite returns.
        String query = " select DISTINCT MainLevel,MLID from "+TABLE_NAME_GramPanchayatInfo;
        try {
            Cursor cursor = dbElection.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PanchayatBeans panchayatBeans = new PanchayatBeans();
                    panchayatBeans.setMainLevel(cursor.getString(cursor.getColumnIndex("MainLevel")));
                    panchayatBeans.setMLID(cursor.getString(cursor.getColumnIndex("MLID")));
                    beansArrayList.add(panchayatBeans);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        close();
        return beansArrayList;
    }


    public ArrayList<PanchayatBeans> getSubLevelFromGramPancahyatInfo(String position){

        open();
        ArrayList<PanchayatBeans> beansArrayList = new ArrayList<PanchayatBeans>();

        // position is bound as an MLID value; there is no DISTINCT, so a sub level that has
        // several leaf rows is returned once per row.
        String query = " select SL1ID,SubLevel1 from "+TABLE_NAME_GramPanchayatInfo + " where MLID = ?";
        try{
            Cursor cursor = dbElection.rawQuery(query, new String[]{String.valueOf(position)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PanchayatBeans panchayatBeans = new PanchayatBeans();
                    panchayatBeans.setSubLevel1(cursor.getString(cursor.getColumnIndex("SubLevel1")));
                    panchayatBeans.setSL1ID(cursor.getString(cursor.getColumnIndex("SL1ID")));
                    beansArrayList.add(panchayatBeans);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        close();
        return beansArrayList;
    }



    /*******************Grampanchyat Home Detioal page********************/
    /*select information beans for child position*/
    public ArrayList<PanchayatBeans> getSubLevelFromGramPancahyatInfo(String mposition, String sposition){
        open();
        ArrayList<PanchayatBeans> beansArrayList = new ArrayList<PanchayatBeans>();

        // Narrows to one main level and one sub level by their ids and returns one bean per row,
        // each carrying only the detail text.
        String query = " select DetailInformation from "+TABLE_NAME_GramPanchayatInfo + " where MLID = ? and " + "SL1ID = ?";
        try{
            Cursor cursor = dbElection.rawQuery(query, new String[]{String.valueOf(mposition), String.valueOf(sposition)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PanchayatBeans panchayatBeans = new PanchayatBeans();
                    panchayatBeans.setDetailInformation(cursor.getString(cursor.getColumnIndex("DetailInformation")));

                    beansArrayList.add(panchayatBeans);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        close();
        return beansArrayList;
    }



    /*check for villeges*/

    public boolean isVillegePresentInTable(String blockId){
        // True as soon as the taluk has at least one village row; the row itself is never read.
        boolean b = false;

        open();
        try{
            String query = " select villageId from "+TABLE_NAME_VILLAGE + " where "+ BaseColumn.Villages.tlkId +" = ?";
            Cursor cursor = dbElection.rawQuery(query,new String[]{String.valueOf(blockId)});
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                b = true;
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        close();
        return b;
    }


    /**
     * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the autoincrement
     * key is filled in by SQLite, and nothing checks for an existing row, so inserting the same
     * village twice stores two rows.
     */
    public long insertVillages(VillagesBeans villagesBeans){
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put(BaseColumn.Villages.villageId,villagesBeans.getVillageId());
        contentValues.put(BaseColumn.Villages.villageName,villagesBeans.getVillageName());
        contentValues.put(BaseColumn.Villages.tlkId,villagesBeans.getTlkId());
        contentValues.put(BaseColumn.Villages.tlkName,villagesBeans.getTlkName());

        long createSuccess = dbElection.insert(TABLE_NAME_VILLAGE,null,contentValues);

        return createSuccess;
    }
}
