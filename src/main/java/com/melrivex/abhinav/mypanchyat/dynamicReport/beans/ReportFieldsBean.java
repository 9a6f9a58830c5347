/*
 * Holds fifteen values behind plain getters and setters with no checks. FieldServerId, ROLE and
 * ReportField_Id are ints starting at 0, and the other twelve are Strings starting as null.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class ReportFieldsBean {
    String AppMobileNo;
    String Department;
    String FGroup;
    int FieldServerId;
    String Field_Name;
    String Field_Type;
    String Hint;
    String ISUPDATE;
    String Image;
    /**
     * Latlong is a single String; nothing here splits it or checks its format.
     */
    String Latlong;

    public String getLatlong() {
        return Latlong;
    }

    public void setLatlong(String latlong) {
        Latlong = latlong;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getHint() {
        return Hint;
    }

    public void setHint(String hint) {
        Hint = hint;
    }

    /**
     * Fields are declared in three places in this class, but Java lets every method use every
     * field wherever it is declared, so the accessors above and below work the same.
     */
    int ROLE;
    int ReportField_Id;
    String Report_Name;

    /**
     * The only constructor takes no arguments and sets nothing, so each instance keeps null
     * Strings and zero ints until its setters run.
     */
    public ReportFieldsBean() {
    }

    public String getReport_Name() {
        return Report_Name;
    }

    public void setReport_Name(String report_Name) {
        Report_Name = report_Name;
    }

    public String getField_Name() {
        return Field_Name;
    }

    public void setField_Name(String field_Name) {
        Field_Name = field_Name;
    }

    public String getField_Type() {
        return Field_Type;
    }

    public void setField_Type(String field_Type) {
        Field_Type = field_Type;
    }

    public int getROLE() {
        return ROLE;
    }

    public void setROLE(int ROLE) {
        this.ROLE = ROLE;
    }

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String appMobileNo) {
        AppMobileNo = appMobileNo;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getISUPDATE() {
        return ISUPDATE;
    }

    public void setISUPDATE(String ISUPDATE) {
        this.ISUPDATE = ISUPDATE;
    }

    /**
     * blockId and distId are lower case here, while ReportFormatValueBean and ItemMasterBean use
     * BlockId and DistId; the accessor names match, but code reaching the fields directly must use
     * this spelling.
     */
    String blockId;
    String distId;

    public int getReportField_Id() {
        return ReportField_Id;
    }

    public void setReportField_Id(int reportField_Id) {
        ReportField_Id = reportField_Id;
    }

    public int getFieldServerId() {
        return FieldServerId;
    }

    public void setFieldServerId(int fieldServerId) {
        FieldServerId = fieldServerId;
    }

    public String getFGroup() {
        return FGroup;
    }

    public void setFGroup(String FGroup) {
        this.FGroup = FGroup;
    }
}
