/*
 * Reads and writes string values in one private shared-preferences file named "ezeeTest", under
 * fixed keys for user, location, department and report settings. saveSharedPreference is the only
 * writer and takes any key. Each load method reopens the same file, reads one hard-coded key and
 * returns an empty string when that key was never saved. Keys are case-sensitive, so a loader only
 * sees a value saved under exactly the same key string.
 */
package com.melrivex.abhinav.mypanchyat.simple_java;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedValues {
    public static final String SHARED_TYPE = "sharedType";
    /**
     * Any Context of the application reaches the same file, because getSharedPreferences looks
     * files up by name for the whole app.
     */
    Context mContext;

    public SharedValues(Context mContext) {
        this.mContext = mContext;
    }

    /* This function use for saving the value t sharedPreference*/
    public void saveSharedPreference(String key, String value) {
        Log.i("Save", key + " = " + value);
        // MODE_PRIVATE limits the file to this application. It is a static constant of Context,
        // even though it is read through the instance here.
        SharedPreferences pref = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString(key, value);
        // commit writes synchronously and returns only once the value is stored, so a load called
        // right after this sees the new value.
        ed.commit();
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_postionvalue() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // An empty string comes back both when "positionvalues" was never saved and when an empty
        // string was saved, so callers cannot tell the two apart.
        String name = (mSharedPreference.getString("positionvalues", ""));
        return name;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_ReportLbTypeID() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // Reads "report_LBT_ID", which is a different key from "reportLbTypeId" read by
        // loadSharedPreferences_ReportLocalBodyTypeId, so the two methods return independent
        // values.
        String lastDate = (mSharedPreference.getString("report_LBT_ID", ""));
        return lastDate;
    }

    public String loadSharedPreference_usertypeid() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The user type id and the user type name in the next method are stored under separate
        // keys, and nothing here keeps them in step.
        String lastDate = (mSharedPreference.getString("userTypeId", ""));
        return lastDate;
    }

    public String loadSharedPreference_usertypename() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("userTypeName", ""));
        return lastDate;
    }

    public String getLastDate() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The value comes back as the raw stored string with no date parsing; an unset key gives
        // "".
        String lastDate = (mSharedPreference.getString("lastDate", ""));
        return lastDate;
    }

    public String loadSharedPreferences_ProfileStateId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String stateid = (mSharedPreference.getString("ProfileStateId", ""));
        return stateid;
    }

    public String loadSharedPreference_mobDeviceId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // Returns whatever string was saved under "deviceId"; this class does not obtain a device
        // id itself.
        String deviceId = (mSharedPreference.getString("deviceId", ""));
        return deviceId;
    }

    public String loadSharedPreference_ReferenceMobNo() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // "referenceMobNo" and "mobNo", read by the next method, are separate keys, so saving one
        // never changes the other.
        String mobNo = (mSharedPreference.getString("referenceMobNo", ""));
        return mobNo;
    }

    public String loadSharedPreference_mobNo() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String mobNo = (mSharedPreference.getString("mobNo", ""));
        return mobNo;
    }


    public String loadSharedPreferences_Response() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String response = (mSharedPreference.getString("response", ""));
        return response;
    }

    public String loadSharedPreferences_last_name() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("lastName", ""));
        return name;
    }

    public String loadSharedPreferences_WardNo() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key starts with an upper-case W, so only a value saved as exactly "WardNo" is found.
        String name = (mSharedPreference.getString("WardNo", ""));
        return name;
    }

    public String loadSharedPreferences_talName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key is "tlkName", not the spelling in the method name, so a caller saving this value
        // must use the key string.
        String name = (mSharedPreference.getString("tlkName", ""));
        return name;
    }

    public String loadSharedPreferences_talId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("tlkId", ""));
        return name;
    }

    public String loadSharedPreferences_vilageId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key uses capital V and I; the village name in the next method sits under the
        // separate key "VillageName".
        String name = (mSharedPreference.getString("VillageId", ""));
        return name;
    }

    public String loadSharedPreferences_vilageName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("VillageName", ""));
        return name;
    }

    public String loadSharedPreferences_name() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The first name is stored alone under "firstName" and pairs with "lastName", read by
        // loadSharedPreferences_last_name; no key holds a full name.
        String name = (mSharedPreference.getString("firstName", ""));
        return name;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_DistrictName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String stateid = (mSharedPreference.getString("DistrictName", ""));
        return stateid;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_DistrictId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String stateid = (mSharedPreference.getString("DistrictId", ""));
        return stateid;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_StateName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String stateid = (mSharedPreference.getString("stateName", ""));
        return stateid;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_StateId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String stateid = (mSharedPreference.getString("stateId", ""));
        return stateid;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_DesigName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("desigName", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_DesigId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("desigId", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_DeptName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key "department_Name" has a capital N and is independent of the report department
        // keys read further down.
        String dept_id = (mSharedPreference.getString("department_Name", ""));
        return dept_id;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_DeptId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key is "department_Id" with a capital I; only a value saved under exactly this
        // string is returned.
        String dept_id = (mSharedPreference.getString("department_Id", ""));
        return dept_id;
    }
    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_MlaName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("MLA_Name", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_MlaId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The MLA id and name are kept under separate keys, "MLA_ID" and "MLA_Name", both
        // upper-case at the start.
        String lastDate = (mSharedPreference.getString("MLA_ID", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_LocalBodyTypeName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("lbTypeName", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_ReportLocalBodyTypeId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // Reads "reportLbTypeId", which is separate from both "report_LBT_ID" and "lbTypeId", so
        // each can hold its own value.
        String lastDate = (mSharedPreference.getString("reportLbTypeId", ""));
        return lastDate;
    }

    public String loadSharedPreferences_CheckVersion(){
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The flag comes back as text, not a boolean; an unset flag gives "" rather than "false".
        String lastDate = (mSharedPreference.getString("versionIsChecked", ""));
        return lastDate;
    }


    public String loadSharedPreferences_DbVersion() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The database version is stored as a string, so a caller comparing versions has to parse
        // it and handle the "" returned when it was never saved.
        String lastDate = (mSharedPreference.getString("dbVersion", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_LocalBodyTypeId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String lastDate = (mSharedPreference.getString("lbTypeId", ""));
        return lastDate;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_CouncilName() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String council_Name = (mSharedPreference.getString("councilName", ""));
        return council_Name;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreference_CouncilId() {
        // The council id and name are stored under separate keys, "councilId" and "councilName".
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String council_id = (mSharedPreference.getString("councilId", ""));
        return council_id;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_CategoryId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // "CategoryId" and "Category", read by the next method, are separate keys, so the id and
        // the label are saved one by one.
        String category = (mSharedPreference.getString("CategoryId", ""));
        return category;
    }
    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_Category() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String category = (mSharedPreference.getString("Category", ""));
        return category;
    }

    /* This function use for load the value t sharedPreference*/
    public String loadSharedPreferences_EvalutionMonth() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key is spelled "EvalutionMonth" and must be saved with that exact spelling to be
        // found.
        String name = (mSharedPreference.getString("EvalutionMonth", ""));
        return name;
    }

    public String loadSharedPreferences_role() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("role", ""));
        return name;
    }

    public String loadSharedPreferences_spinner() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("spinner", ""));
        return name;
    }

    public String loadSharedPreferences_cardview() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("cardview", ""));
        return name;
    }

    public String loadSharedPreferences_cardview4() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("cardview4", ""));
        return name;
    }

    public String loadSharedPreferences_createReportDeptId() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // "CreateReportDeptId" is separate from "department_Id", so the department chosen for a
        // report is kept apart from the one read by loadSharedPreferences_DeptId.
        String name = (mSharedPreference.getString("CreateReportDeptId", ""));
        return name;
    }

    public String loadSharedPreferences_createReportDept() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        String name = (mSharedPreference.getString("CreateReportDepartment", ""));
        return name;

    }

    public String loadSharedPreferences_grade() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // The key "Gradetype" has a lower-case t, so a value saved as "GradeType" would not be
        // returned.
        String name = (mSharedPreference.getString("Gradetype", ""));
        return name;

    }
    public String loadSharedPreferences_aboutPanchaytSMS() {
        SharedPreferences mSharedPreference = mContext.getSharedPreferences("ezeeTest", mContext.MODE_PRIVATE);
        // Returns the stored text under "SmsAboutPanchayat", or "" if it has not been saved yet.
        String name = (mSharedPreference.getString("SmsAboutPanchayat", ""));
        return name;

    }

}
