/*
 * Holds one record's values as plain String properties, each read and written only through its own
 * getter and setter pair. No method checks, trims or converts a value, so anything stored,
 * including null or an empty string, comes back unchanged. Every property reads as null until its
 * setter is called. Each method touches exactly one field, so setters can be called in any order.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class AddJuniorBeans {

    /**
     * Every field is a String, so values that look numeric are kept as text and any parsing is
     * left to the caller.
     */
    private String UserMobile, UserName, ROLES, ROLESID, ACTIVE, LocalBodyName, LocalBodyId, PROJECTNAME;

    /**
     * The accessors for modfiydate keep that spelling, so callers must use getModfiydate and
     * setModfiydate.
     */
    private String id, noData, AppMobileNo, updatedBy, modfiydate, STATUS, SERVERID, RECORDTYPE, TYPE, IMEI;

    /**
     * Field names mix upper and lower case, and each accessor copies its field's case after the
     * get or set prefix, as in getDISTID and getTlkID.
     */
    private String error, DISTID, DISTNAME, wardNo, villageId, tlkID;

    public String getROLESID() {
        return ROLESID;
    }

    public void setROLESID(String ROLESID) {
        this.ROLESID = ROLESID;
    }

    public String getROLES() {
        return ROLES;
    }

    public void setROLES(String ROLES) {
        this.ROLES = ROLES;
    }

    public String getDISTID() {
        return DISTID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public String getDISTNAME() {
        return DISTNAME;
    }

    public void setDISTNAME(String DISTNAME) {
        this.DISTNAME = DISTNAME;
    }

    public String getLocalBodyId() {
        return LocalBodyId;
    }

    public void setLocalBodyId(String localBodyId) {
        // Assigns without this. because the parameter localBodyId differs from the field
        // LocalBodyId only in its first letter. If the parameter were renamed LocalBodyId, this
        // line would assign the parameter to itself and the field would stay null.
        LocalBodyId = localBodyId;
    }

    public String getLocalBodyName() {
        return LocalBodyName;
    }

    public void setLocalBodyName(String localBodyName) {
        LocalBodyName = localBodyName;
    }

    public String getPROJECTNAME() {
        return PROJECTNAME;
    }

    public void setPROJECTNAME(String PROJECTNAME) {
        this.PROJECTNAME = PROJECTNAME;
    }
    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        // Same pattern as setLocalBodyId: userMobile and UserMobile differ only in case, which is
        // what lets this bare assignment reach the field.
        UserMobile = userMobile;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String appMobileNo) {
        // Same case-only difference between appMobileNo and AppMobileNo; setUserName relies on it
        // in the same way.
        AppMobileNo = appMobileNo;
    }

    public String getModfiydate() {
        return modfiydate;
    }

    public void setModfiydate(String modfiydate) {
        this.modfiydate = modfiydate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getRECORDTYPE() {
        return RECORDTYPE;
    }

    public void setRECORDTYPE(String RECORDTYPE) {
        this.RECORDTYPE = RECORDTYPE;
    }

    public String getSERVERID() {
        return SERVERID;
    }

    public void setSERVERID(String SERVERID) {
        this.SERVERID = SERVERID;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getWardNo() {
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

    public String getTlkID() {
        return tlkID;
    }

    public void setTlkID(String tlkID) {
        this.tlkID = tlkID;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
    }
