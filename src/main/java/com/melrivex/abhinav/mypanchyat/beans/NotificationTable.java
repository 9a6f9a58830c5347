/*
 * Holds one notification record as package-access String fields, each paired with a setter and
 * getter that store and return the value unchanged. Dates, status, place names and IDs are all
 * kept as text, so any parsing, comparison or validation falls to the caller. Every field reads as
 * null until set.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class NotificationTable {

    /**
     * nID's accessors are setnID and getnID, which keep the field's lowercase n rather than
     * capitalising it.
     */
    String nID;

    public void setnID(String nID) {
        this.nID = nID;
    }

    public String getnID() {
        return nID;
    }


    String topic;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }


    String dept;

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDept() {
        return dept;
    }


    String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    /**
     * lastDate is stored as text, not parsed, so ordering or comparing it as a date depends on the
     * format the caller writes.
     */
    String lastDate;

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastDate() {
        return lastDate;
    }


    String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }


    String details;

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }


    String mobileNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }


    String council;

    public void setCouncil(String council) {
        this.council = council;
    }

    public String getCouncil() {
        return council;
    }


    String state;

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }


    String district;

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }


    /**
     * currentDate is plain text set by the caller. Nothing here fills it from the clock.
     */
    String currentDate;

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * recordType, serverId and insertedBy are grouped here with their accessors after them,
     * matching the same-named properties of CouncilInfoTable.
     */
    String recordType;
    String serverId;
    String insertedBy;

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getInsertedBy() {
        return insertedBy;
    }


    /**
     * These four fields share one declaration, but each has its own setter and getter below.
     */
    String id, radioBtn, lbtype, villageId;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }


    public void setRadioBtn(String radioBtn) {
        this.radioBtn = radioBtn;
    }

    public String getRadioBtn() {
        return radioBtn;
    }


    public void setLbtype(String lbtype) {
        this.lbtype = lbtype;
    }

    public String getLbtype() {
        return lbtype;
    }


    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageId() {
        return villageId;
    }

    String officeLevel;

    public void setOfficeLevel(String officeLevel) {
        this.officeLevel = officeLevel;
    }

    public String getOfficeLevel() {
        return officeLevel;
    }
}
