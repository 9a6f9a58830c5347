/*
 * Carries one council member's values as fourteen String fields, each with a getter and a setter.
 * No field is checked, trimmed or converted. Setters keep whatever reference they get, null
 * included, and getters hand it back as is. A record that is only partly filled stays that way,
 * and its unset fields read as null.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one council member (a row of memberOfCouncil) as strings, each null until set.
 */
public class MemberTable {

    /**
     * Id, DistId, VillageId and ServerId are text, not numbers. "07" and "7" are different values
     * here, and string order puts "10" before "9", so parse them before any numeric comparison.
     */
    private String Id;
    private String Samiti;
    private String Name;
    /**
     * MobileNo and RefMoNo are separate fields. Nothing here links one to the other or checks
     * their format, so each one must be set on its own.
     */
    private String MobileNo;
    private String Designation;
    private String ImageString;
    private String RefMoNo;
    private String Council;
    private String DistId;
    private String VillageId;
    /**
     * OfficeLevel has no fixed set of values in this class. Any string, empty included, is stored
     * as given.
     */
    private String OfficeLevel;
    private String Status;
    private String ServerId;
    private String RecordType;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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

    public String getImageString() {
        return ImageString;
    }

    public void setImageString(String ImageString) {
        this.ImageString = ImageString;
    }

    public String getRefMoNo() {
        return RefMoNo;
    }

    public void setRefMoNo(String RefMoNo) {
        this.RefMoNo = RefMoNo;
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
