/*
 * Keeps one user's registration details as plain strings, with accessors and no logic. Setters
 * store what they get, null or empty included, with no check or trimming. The class has no equals
 * or hashCode, so two profiles compare by identity.
 */
package com.melrivex.abhinav.mypanchyat.activities;

/**
 * Holds the registering user's profile (a row of profile) as strings, each null until set.
 */
public class UserProfile {

    /**
     * MobileNo, ReferenceMNO and ReferralMNO are three separate numbers; nothing here links them
     * or copies one into another.
     */
    private String MobileNo;
    private String ReferenceMNO;
    private String ReferralMNO;
    /**
     * The device id and SIM serial are kept as strings, so a fallback text such as "0" fits the
     * same field as a real id.
     */
    private String StrDevId;
    private String SimSerialNo;
    /**
     * The picture is held as a string; the class neither encodes nor checks it.
     */
    private String ImageString;
    private String FirstName;
    private String LastName;
    private String Address;
    private String AreaName;
    private String WardNo;
    private String HouseNo;
    private String EmailId;
    /**
     * Category is free text here, and its values are not checked.
     */
    private String Category;
    /**
     * Ids are held as strings next to their display names: UserTypeId and UserTypeName, DeptId and
     * DeptName, DesigId and DesigName, Councilid and CouncilName, VillageId and VillageName. Each
     * pair is set separately, so a caller that changes an id must also set the matching name.
     */
    private String UserTypeId;
    private String UserTypeName;
    private String DeptId;
    private String DeptName;
    private String DesigId;
    private String DesigName;
    /**
     * State holds a single value, while District has a separate DistrictName beside it.
     */
    private String State;
    private String District;
    private String DistrictName;
    private String Councilid;
    private String CouncilName;
    private String VillageId;
    private String VillageName;
    /**
     * LocalBodyId is separate from Councilid and VillageId; setting one leaves the others
     * unchanged.
     */
    private String LocalBodyId;
    /**
     * These flags are strings, not booleans, so tests on them compare text, and a flag that was
     * never set reads as null.
     */
    private String IsRegisterd;
    private String IsOTPSent;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getReferenceMNO() {
        return ReferenceMNO;
    }

    public void setReferenceMNO(String ReferenceMNO) {
        this.ReferenceMNO = ReferenceMNO;
    }

    public String getReferralMNO() {
        return ReferralMNO;
    }

    public void setReferralMNO(String ReferralMNO) {
        this.ReferralMNO = ReferralMNO;
    }

    public String getStrDevId() {
        return StrDevId;
    }

    public void setStrDevId(String StrDevId) {
        this.StrDevId = StrDevId;
    }

    public String getSimSerialNo() {
        return SimSerialNo;
    }

    public void setSimSerialNo(String SimSerialNo) {
        this.SimSerialNo = SimSerialNo;
    }

    public String getImageString() {
        return ImageString;
    }

    public void setImageString(String ImageString) {
        this.ImageString = ImageString;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getWardNo() {
        return WardNo;
    }

    public void setWardNo(String WardNo) {
        this.WardNo = WardNo;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String HouseNo) {
        this.HouseNo = HouseNo;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String UserTypeId) {
        this.UserTypeId = UserTypeId;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getDesigId() {
        return DesigId;
    }

    public void setDesigId(String DesigId) {
        this.DesigId = DesigId;
    }

    public String getDesigName() {
        return DesigName;
    }

    public void setDesigName(String DesigName) {
        this.DesigName = DesigName;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    /**
     * Accessor names follow the field spelling, as in getCouncilid and getIsRegisterd, so callers
     * must use those names exactly.
     */
    public String getCouncilid() {
        return Councilid;
    }

    public void setCouncilid(String Councilid) {
        this.Councilid = Councilid;
    }

    public String getCouncilName() {
        return CouncilName;
    }

    public void setCouncilName(String CouncilName) {
        this.CouncilName = CouncilName;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String VillageId) {
        this.VillageId = VillageId;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String VillageName) {
        this.VillageName = VillageName;
    }

    public String getLocalBodyId() {
        return LocalBodyId;
    }

    public void setLocalBodyId(String LocalBodyId) {
        this.LocalBodyId = LocalBodyId;
    }

    public String getIsRegisterd() {
        return IsRegisterd;
    }

    public void setIsRegisterd(String IsRegisterd) {
        this.IsRegisterd = IsRegisterd;
    }

    public String getIsOTPSent() {
        return IsOTPSent;
    }

    public void setIsOTPSent(String IsOTPSent) {
        this.IsOTPSent = IsOTPSent;
    }
}
