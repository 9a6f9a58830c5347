/*
 * Carries one filled report as plain strings, with the same fifteen numbered id/value pairs and
 * the same record-wide fields as ReportFormatValueBean2, plus NotFound and Error strings that
 * travel alongside the values. The record key is ServerId rather than Id and the place is stored
 * in Villege, so copying between the two beans has to map those names by hand, and NotFound and
 * Error have no counterpart there. There is no logic: setters store the given reference and
 * getters return it.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

/**
 * Only the implicit no-argument constructor exists, so every field, NotFound and Error included,
 * is null until set; any reader that tests those two for null has to allow for that default.
 */
public class ShowfillReportBean {
    /**
     * These fields are package-private, so classes in this package can bypass the accessors and
     * touch them directly. Latitude and Longitude stay as text, so callers parse them if they need
     * numbers.
     */
    String ServerId,Name,Villege, Image,Latitude,Longitude,NotFound,Error;
    /**
     * Numbered pairs match by their digit; for example, Field7Id names the entry whose value sits
     * in Field7. There are fifteen slots, and any a form does not use stay null.
     */
    String FormId,Field1Id,Field1,Field2Id,Field2,Field3Id,Field3,Field4Id,Field4,Field5Id,Field5,
            Field6Id,Field6,Field7Id,Field7,Field8Id,Field8,Field9Id,Field9,
            Field10Id,Field10,Field11Id,Field11,Field12Id,Field12,Field13Id,Field13,
            Field14Id,Field14,Field15Id,Field15, Report_Name, Role,AppMobileNo,DistId,BlockId, FGroup;

    /**
     * The parameter shares the field's name, so this. is what sends the value into the field; a
     * bare Image = Image would leave the field untouched.
     */
    public void setImage(String Image){
        this.Image=Image;
    }

    public String getLatitude() {
        return Latitude;
    }

    /**
     * The lowercase parameter does not shadow the field, so no this. is needed here.
     */
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getImage() {
        return Image;
    }

    /**
     * NotFound and Error are kept apart from the field values, so a record can carry them
     * alongside filled fields. Nothing here clears one when the other is set.
     */
    public String getNotFound() {
        return NotFound;
    }

    public void setNotFound(String notFound) {
        NotFound = notFound;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    /**
     * The getter and setter keep the Villege spelling, so callers must use these names; there is
     * no getVillage in this class.
     */
    public String getVillege() {
        return Villege;
    }

    public void setVillege(String villege) {
        Villege = villege;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    /**
     * Accessors here are grouped out of numeric order; for example, getField2Id comes before
     * getField1. When changing a slot, find its four methods by name rather than by position.
     */
    public String getField1Id() {
        return Field1Id;
    }

    public void setField1Id(String field1Id) {
        Field1Id = field1Id;
    }

    public String getField2Id() {
        return Field2Id;
    }

    public void setField2Id(String field2Id) {
        Field2Id = field2Id;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    public String getField2() {
        return Field2;
    }

    public void setField2(String field2) {
        Field2 = field2;
    }

    public String getField3Id() {
        return Field3Id;
    }

    public void setField3Id(String field3Id) {
        Field3Id = field3Id;
    }

    public String getField4Id() {
        return Field4Id;
    }

    public void setField4Id(String field4Id) {
        Field4Id = field4Id;
    }

    public String getField3() {
        return Field3;
    }

    public void setField3(String field3) {
        Field3 = field3;
    }

    public String getField4() {
        return Field4;
    }

    public void setField4(String field4) {
        Field4 = field4;
    }

    public String getField5Id() {
        return Field5Id;
    }

    public void setField5Id(String field5Id) {
        Field5Id = field5Id;
    }

    public String getField5() {
        return Field5;
    }

    public void setField5(String field5) {
        Field5 = field5;
    }

    public String getField6Id() {
        return Field6Id;
    }

    public void setField6Id(String field6Id) {
        Field6Id = field6Id;
    }

    public String getField6() {
        return Field6;
    }

    public void setField6(String field6) {
        Field6 = field6;
    }

    public String getField7Id() {
        return Field7Id;
    }

    public void setField7Id(String field7Id) {
        Field7Id = field7Id;
    }

    public String getField7() {
        return Field7;
    }

    public void setField7(String field7) {
        Field7 = field7;
    }

    public String getField8Id() {
        return Field8Id;
    }

    public void setField8Id(String field8Id) {
        Field8Id = field8Id;
    }

    public String getField8() {
        return Field8;
    }

    public void setField8(String field8) {
        Field8 = field8;
    }

    public String getField9Id() {
        return Field9Id;
    }

    public void setField9Id(String field9Id) {
        Field9Id = field9Id;
    }

    public String getField10Id() {
        return Field10Id;
    }

    public void setField10Id(String field10Id) {
        Field10Id = field10Id;
    }

    public String getField9() {
        return Field9;
    }

    public void setField9(String field9) {
        Field9 = field9;
    }

    public String getField10() {
        return Field10;
    }

    public void setField10(String field10) {
        Field10 = field10;
    }

    public String getField11Id() {
        return Field11Id;
    }

    public void setField11Id(String field11Id) {
        Field11Id = field11Id;
    }

    public String getField11() {
        return Field11;
    }

    public void setField11(String field11) {
        Field11 = field11;
    }

    public String getField12Id() {
        return Field12Id;
    }

    public void setField12Id(String field12Id) {
        Field12Id = field12Id;
    }

    public String getField12() {
        return Field12;
    }

    public void setField12(String field12) {
        Field12 = field12;
    }

    public String getField13Id() {
        return Field13Id;
    }

    public void setField13Id(String field13Id) {
        Field13Id = field13Id;
    }

    public String getField13() {
        return Field13;
    }

    public void setField13(String field13) {
        Field13 = field13;
    }

    public String getField14Id() {
        return Field14Id;
    }

    public void setField14Id(String field14Id) {
        Field14Id = field14Id;
    }

    public String getField14() {
        return Field14;
    }

    public void setField14(String field14) {
        Field14 = field14;
    }

    public String getField15Id() {
        return Field15Id;
    }

    public void setField15Id(String field15Id) {
        Field15Id = field15Id;
    }

    public String getField15() {
        return Field15;
    }

    public void setField15(String field15) {
        Field15 = field15;
    }

    /**
     * Report_Name, Role, AppMobileNo, DistId, BlockId and FGroup apply to the whole record, not to
     * a numbered slot.
     */
    public String getReport_Name() {
        return Report_Name;
    }

    public void setReport_Name(String report_Name) {
        Report_Name = report_Name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String appMobileNo) {
        AppMobileNo = appMobileNo;
    }

    public String getDistId() {
        return DistId;
    }

    public void setDistId(String distId) {
        DistId = distId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBlockId() {
        return BlockId;
    }

    public void setBlockId(String blockId) {
        BlockId = blockId;
    }
    public String getFGroup() {
        return FGroup;
    }

    /**
     * this. is required because the parameter FGroup shadows the field.
     */
    public void setFGroup(String FGroup) {
        this.FGroup = FGroup;
    }
}
