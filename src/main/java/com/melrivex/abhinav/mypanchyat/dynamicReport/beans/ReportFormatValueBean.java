/*
 * Holds one value record of twenty fields behind plain getters and setters with no checks. ROLE,
 * VALUE_ServerId and ValueId are ints starting at 0, and every String starts as null except Date.
 * geoLocation, lat and lng are stored independently, as are img and imgStirng.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class ReportFormatValueBean {


    String AppMobileNo;

    String BlockId;
    String DistId;

    /**
     * Each new instance starts with Date holding the literal C_Date rather than null, so getDate
     * returns that text until setDate replaces it; a test for an unset date must check for this
     * string, not null.
     */
    String Date = "C_Date";
    String Field_Name;
    String Field_Type;
    String FGroup;
    /**
     * Report_Id is a String while ValueId and VALUE_ServerId are ints, so comparing ids across
     * these needs a conversion.
     */
    String Report_Id;
    String Report_Name;
    String Value;

    String geoLocation;
    String hint;
    String img;
    String imgStirng;
    /**
     * Setting lat or lng does not update geoLocation, and setting geoLocation does not update
     * them, so callers must set each one they need.
     */
    String lat;
    String lng;
    int ROLE;
    /**
     * VALUE_ISUPDATE is text, not a boolean; compare it with equals, and expect null when it was
     * never set.
     */
    String VALUE_ISUPDATE;
    int VALUE_ServerId;
    int ValueId;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getImgStirng() {
        return imgStirng;
    }

    public void setImgStirng(String imgStirng) {
        this.imgStirng = imgStirng;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public int getValueId() {
        return ValueId;
    }

    public void setValueId(int valueId) {
        ValueId = valueId;
    }

    /**
     * As the only constructor, it leaves every field at its initial value, including the Date
     * literal.
     */
    public ReportFormatValueBean() {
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

    public String getReport_Id() {
        return Report_Id;
    }

    public void setReport_Id(String report_Id) {
        Report_Id = report_Id;
    }

    public String getField_Type() {
        return Field_Type;
    }

    public void setField_Type(String field_Type) {
        Field_Type = field_Type;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getROLE() {
        return ROLE;
    }

    public void setROLE(int ROLE) {
        this.ROLE = ROLE;
    }

    public String getVALUE_ISUPDATE() {
        return VALUE_ISUPDATE;
    }

    public void setVALUE_ISUPDATE(String VALUE_ISUPDATE) {
        this.VALUE_ISUPDATE = VALUE_ISUPDATE;
    }

    public int getVALUE_ServerId() {
        return VALUE_ServerId;
    }

    public void setVALUE_ServerId(int VALUE_ServerId) {
        this.VALUE_ServerId = VALUE_ServerId;
    }

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String appMobileNo) {
        AppMobileNo = appMobileNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFGroup() {
        return FGroup;
    }

    public void setFGroup(String FGroup) {
        this.FGroup = FGroup;
    }

    public String getBlockId() {
        return BlockId;
    }

    public void setBlockId(String blockId) {
        BlockId = blockId;
    }

    public String getDistId() {
        return DistId;
    }

    public void setDistId(String distId) {
        DistId = distId;
    }
}
