/*
 * Holds one report record as plain strings. It carries the record's identity, location and image,
 * the place and person who filled it, the form it belongs to, and up to fifteen pairs of a field's
 * id (FieldNId) and its value (FieldN). The class does no parsing or validation: each setter
 * stores the reference it receives and each getter returns it, so callers fill it field by field
 * and read it back in any order.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null and a getter
 * returns null until its setter has run.
 */
public class ReportFormatValueBean2 {
    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without the accessors. Latitude and Longitude are kept as text, so any numeric use
     * needs parsing by the caller.
     */
    String Id,Latitude ,Longitude, Image,Village,Name,Report_Name, Role,AppMobileNo,FormId,DistId, BlockId,FGroup;
    /**
     * These are fixed slots for fifteen id/value pairs, matched by number, so Field3Id goes with
     * Field3. A form with more than fifteen entries has no slot for the rest, and unused slots
     * stay null.
     */
    String Field1Id,Field1,Field2Id,Field2,Field3Id,Field3,Field4Id,Field4,Field5Id,Field5,
            Field6Id,Field6,Field7Id,Field7,Field8Id,Field8,Field9Id,Field9,
            Field10Id,Field10,Field11Id,Field11,Field12Id,Field12,Field13Id,Field13,
            Field14Id,Field14,Field15Id,Field15;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getLatitude() {
        return Latitude;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and
     * Latitude would stay unchanged.
     */
    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    /**
     * This has the same shadowing as setLatitude: this. is needed for the value to be stored.
     */
    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getVillage() {
        return Village;
    }

    /**
     * Unlike the setters whose parameter shadows the field, this one takes a differently named
     * parameter, so the plain assignment reaches the field.
     */
    public void setVillage(String village) {
        Village = village;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    /**
     * Each FieldN accessor pair works the same way as this one. Setting FieldNId and FieldN
     * together keeps a value tied to the field it answers.
     */
    public String getField1Id() {
        return Field1Id;
    }

    public void setField1Id(String field1Id) {
        Field1Id = field1Id;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    public String getField2Id() {
        return Field2Id;
    }

    public void setField2Id(String field2Id) {
        Field2Id = field2Id;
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

    public String getField3() {
        return Field3;
    }

    public void setField3(String field3) {
        Field3 = field3;
    }

    public String getField4Id() {
        return Field4Id;
    }

    public void setField4Id(String field4Id) {
        Field4Id = field4Id;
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

    public String getField9() {
        return Field9;
    }

    public void setField9(String field9) {
        Field9 = field9;
    }

    public String getField10Id() {
        return Field10Id;
    }

    public void setField10Id(String field10Id) {
        Field10Id = field10Id;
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
     * Report_Name, Role, AppMobileNo, DistId, BlockId and FGroup sit outside the numbered slots
     * and apply to the whole record rather than to any single field.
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
     * this. is required here because the parameter FGroup shadows the field of the same name.
     */
    public void setFGroup(String FGroup) {
        this.FGroup = FGroup;
    }
}
