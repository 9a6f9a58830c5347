/*
 * Carries one role row as eleven String fields, each with its own getter and setter. The id and
 * the name of each pair are stored independently. Setting an id does not look up or change its
 * name, so a caller that updates one half must also update the other to keep them matching.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one role (a row of Role_Table): office level, user type, department and designation,
 * each as an id and a name.
 */
public class RoleTableBeans {

    /**
     * Ids are held as text, so "02" and "2" compare as unequal and sort as strings. Convert them
     * before any numeric check.
     */
    private String OfficelevelId;
    private String OfficelevelName;
    private String UserTypeId;
    private String UserTypeName;
    private String DeptId;
    private String DeptName;
    private String DesigId;
    private String DesigName;
    /**
     * ServerId, Status and RecordType sit beside the role data. Like every field here, they start
     * as null and accept any string, with no default value and no check.
     */
    private String ServerId;
    private String Status;
    private String RecordType;

    public String getOfficelevelId() {
        return OfficelevelId;
    }

    public void setOfficelevelId(String OfficelevelId) {
        this.OfficelevelId = OfficelevelId;
    }

    public String getOfficelevelName() {
        return OfficelevelName;
    }

    public void setOfficelevelName(String OfficelevelName) {
        this.OfficelevelName = OfficelevelName;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String UserTypeId) {
        this.UserTypeId = UserTypeId;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserTypeName(String UserTypeName) {
        this.UserTypeName = UserTypeName;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getDesigId() {
        return DesigId;
    }

    public void setDesigId(String DesigId) {
        this.DesigId = DesigId;
    }

    public String getDesigName() {
        return DesigName;
    }

    public void setDesigName(String DesigName) {
        this.DesigName = DesigName;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String ServerId) {
        this.ServerId = ServerId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRecordType() {
        return RecordType;
    }

    public void setRecordType(String RecordType) {
        this.RecordType = RecordType;
    }
}
