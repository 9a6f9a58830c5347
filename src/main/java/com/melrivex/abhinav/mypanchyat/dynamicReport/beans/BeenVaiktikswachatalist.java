/*
 * Holds one record of sixteen fields behind plain getters and setters with no checks. Fourteen are
 * Strings that start as null. MarksObtained and Percentage are boxed Double, so they also start as
 * null and can be set back to null.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class BeenVaiktikswachatalist {
    String CreatedBy;
    String CreatedDate;
    String DistrictId;
    String Id;
    /**
     * Marks stays a String while MarksObtained beside it is a Double, so comparing or dividing
     * them needs Marks parsed first; nothing here keeps Percentage consistent with either.
     */
    String Marks;
    Double MarksObtained;
    String MasterFieldId;
    String Month;
    Double Percentage;
    String SadhyaCount;
    String ServerId;
    String SubFieldId;
    String TalukaID;
    String UhishtaCount;
    String VillageId;
    /**
     * The only field named in lower case, so its setter must assign through this.type because the
     * parameter shares the name.
     */
    String type;

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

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

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }

    public String getMasterFieldId() {
        return MasterFieldId;
    }

    public void setMasterFieldId(String masterFieldId) {
        MasterFieldId = masterFieldId;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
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

    public String getSadhyaCount() {
        return SadhyaCount;
    }

    public void setSadhyaCount(String sadhyaCount) {
        SadhyaCount = sadhyaCount;
    }


    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String villageId) {
        VillageId = villageId;
    }

    /**
     * Returns the boxed value as stored; unboxing it, as in double p = getPercentage(), throws
     * NullPointerException if setPercentage was never called or was given null.
     */
    public Double getPercentage() {
        return Percentage;
    }

    public void setPercentage(Double percentage) {
        Percentage = percentage;
    }

    public Double getMarksObtained() {
        return MarksObtained;
    }

    /**
     * Accepts null and any double, including negative values or NaN; no range is enforced.
     */
    public void setMarksObtained(Double marksObtained) {
        MarksObtained = marksObtained;
    }


}
