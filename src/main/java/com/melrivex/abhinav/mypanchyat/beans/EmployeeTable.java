/*
 * Carries one employee record as strings, with a plain getter and setter per field and no checks;
 * null or empty values are stored as given.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one council employee (a row of employee) as strings, each null until set.
 */
public class EmployeeTable {

    /**
     * Id, Empid and Serverid are three separate fields. Nothing here derives one from another, so
     * a copy must set each one.
     */
    private String Id;
    private String Empid;
    private String Empname;
    /**
     * Dept and Desg each hold a single string, with no separate name field beside them.
     */
    private String Dept;
    private String Desg;
    /**
     * MobileNo and RefMno are independent; setting one leaves the other as it was.
     */
    private String MobileNo;
    private String RefMno;
    private String WardNo;
    /**
     * The photo is held as a string; the class neither encodes nor checks it.
     */
    private String ImageString;
    /**
     * Council, DistId, VillageId and OfficeLevel are set separately, and the class does not check
     * that they agree.
     */
    private String Council;
    private String DistId;
    private String VillageId;
    private String OfficeLevel;
    /**
     * Status and Recordtype are strings, and one that was never set reads as null.
     */
    private String Status;
    private String Serverid;
    private String Recordtype;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getEmpid() {
        return Empid;
    }

    public void setEmpid(String Empid) {
        this.Empid = Empid;
    }

    public String getEmpname() {
        return Empname;
    }

    public void setEmpname(String Empname) {
        this.Empname = Empname;
    }

    public String getDept() {
        return Dept;
    }

    public void setDept(String Dept) {
        this.Dept = Dept;
    }

    public String getDesg() {
        return Desg;
    }

    public void setDesg(String Desg) {
        this.Desg = Desg;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getRefMno() {
        return RefMno;
    }

    public void setRefMno(String RefMno) {
        this.RefMno = RefMno;
    }

    public String getWardNo() {
        return WardNo;
    }

    public void setWardNo(String WardNo) {
        this.WardNo = WardNo;
    }

    public String getImageString() {
        return ImageString;
    }

    public void setImageString(String ImageString) {
        this.ImageString = ImageString;
    }

    public String getCouncil() {
        return Council;
    }

    public void setCouncil(String Council) {
        this.Council = Council;
    }

    public String getDistId() {
        return DistId;
    }

    public void setDistId(String DistId) {
        this.DistId = DistId;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String VillageId) {
        this.VillageId = VillageId;
    }

    public String getOfficeLevel() {
        return OfficeLevel;
    }

    public void setOfficeLevel(String OfficeLevel) {
        this.OfficeLevel = OfficeLevel;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getServerid() {
        return Serverid;
    }

    public void setServerid(String Serverid) {
        this.Serverid = Serverid;
    }

    public String getRecordtype() {
        return Recordtype;
    }

    public void setRecordtype(String Recordtype) {
        this.Recordtype = Recordtype;
    }
}
