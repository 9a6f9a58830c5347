/*
 * Holds one record as eighteen String fields, each read and written through a plain getter and
 * setter with no checks, conversion or defaults. Numeric-looking values such as the marks, the
 * percentage and the counts stay text here, so any arithmetic needs the caller to parse them, and
 * a field that was never set reads as null. The fields are package-private, so classes in the same
 * package can also reach them without the accessors.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class BeenDownloadPrashaskiySpardhaDetailsResult {
    String CreatedBy;
    String CreatedDate;
    String DistrictId;
    String Id;
    /**
     * Marks, MarksObtained and Percentage are three independent strings; nothing here derives one
     * from another, so setting one leaves the others unchanged.
     */
    String Marks;
    String MarksObtained;
    String MasterFieldId;
    String ModifiedDate;
    /**
     * The lower-case b carries into the accessors, getModifiedby and setModifiedby, unlike
     * getCreatedBy, so code that builds accessor names from a pattern must match this spelling.
     */
    String Modifiedby;
    String Month;
    /**
     * Kept as a String here, while BeenVaiktikswachatalist holds its percentage and obtained marks
     * as Double, so copying a value between the two needs a parse or format step.
     */
    String Percentage;
    String SadhyaCount;
    String ServerId;
    String Status;
    String SubFieldId;
    String TalukaID;
    String UhishtaCount;
    String VillageId;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public String getMasterFieldId() {
        return MasterFieldId;
    }

    public void setMasterFieldId(String masterFieldId) {
        MasterFieldId = masterFieldId;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedby() {
        return Modifiedby;
    }

    public void setModifiedby(String modifiedby) {
        Modifiedby = modifiedby;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getSadhyaCount() {
        return SadhyaCount;
    }

    public void setSadhyaCount(String sadhyaCount) {
        SadhyaCount = sadhyaCount;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSubFieldId() {
        return SubFieldId;
    }

    public void setSubFieldId(String subFieldId) {
        SubFieldId = subFieldId;
    }

    public String getTalukaID() {
        return TalukaID;
    }

    public void setTalukaID(String talukaID) {
        TalukaID = talukaID;
    }

    public String getUhishtaCount() {
        return UhishtaCount;
    }

    public void setUhishtaCount(String uhishtaCount) {
        UhishtaCount = uhishtaCount;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String villageId) {
        VillageId = villageId;
    }
}
