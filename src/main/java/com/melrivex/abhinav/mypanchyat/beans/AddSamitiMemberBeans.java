/*
 * Carries one committee member's details as strings, with a plain getter and setter per field and
 * no checks, so null or empty values pass straight through.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one samiti (committee) member as strings, each null until set.
 */
public class AddSamitiMemberBeans {

    /**
     * Id and ServerId are separate fields; setting one leaves the other unchanged, so a copy must
     * set both.
     */
    private String Id;
    private String OfficeLevel;
    private String Samiti;
    private String Name;
    private String MobileNo;
    private String Designation;
    /**
     * IsActive and Status are both strings, and a value that was never set reads as null, not
     * false.
     */
    private String IsActive;
    private String Status;
    private String ServerId;
    /**
     * RecordType is free text here; nothing in the class restricts its value.
     */
    private String RecordType;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getOfficeLevel() {
        return OfficeLevel;
    }

    public void setOfficeLevel(String OfficeLevel) {
        this.OfficeLevel = OfficeLevel;
    }

    public String getSamiti() {
        return Samiti;
    }

    public void setSamiti(String Samiti) {
        this.Samiti = Samiti;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String ServerId) {
        this.ServerId = ServerId;
    }

    public String getRecordType() {
        return RecordType;
    }

    public void setRecordType(String RecordType) {
        this.RecordType = RecordType;
    }
}
