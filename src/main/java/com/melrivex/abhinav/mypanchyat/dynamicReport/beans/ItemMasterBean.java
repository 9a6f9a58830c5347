/*
 * Holds one record of eleven values behind plain getters and setters with no checks or conversion.
 * ImId, ImServerId and Role are ints that start at 0, so a zero cannot be told apart from a value
 * never set; the other eight are Strings that start as null.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class ItemMasterBean {
    String AppMobileNo;
    String BlockId;
    String Department;
    String DistId;
    String ImField;
    int ImId;
    String ImReport;
    /**
     * ImId and ImServerId are separate ints; setting one never changes the other.
     */
    int ImServerId;
    String ImValue;
    /**
     * IsUpdate is a String, not a boolean, so any test of it must compare text with equals, and it
     * is null when never set.
     */
    String IsUpdate;
    int Role;

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public int getImId() {
        return ImId;
    }

    public void setImId(int imId) {
        ImId = imId;
    }

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String appMobileNo) {
        AppMobileNo = appMobileNo;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }

    public String getImReport() {
        return ImReport;
    }

    public void setImReport(String imReport) {
        ImReport = imReport;
    }

    public String getImField() {
        return ImField;
    }

    public void setImField(String imField) {
        ImField = imField;
    }

    public String getImValue() {
        return ImValue;
    }

    public void setImValue(String imValue) {
        ImValue = imValue;
    }

    public String getDistId() {
        return DistId;
    }

    public void setDistId(String distId) {
        DistId = distId;
    }

    public int getImServerId() {
        return ImServerId;
    }

    public void setImServerId(int imServerId) {
        ImServerId = imServerId;
    }

    public String getBlockId() {
        return BlockId;
    }

    public void setBlockId(String blockId) {
        BlockId = blockId;
    }

    public String getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        IsUpdate = isUpdate;
    }
}
