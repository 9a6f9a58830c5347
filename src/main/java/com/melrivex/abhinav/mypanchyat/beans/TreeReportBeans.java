/*
 * Carries one line of the officer tree as seventeen String fields, each written through its own
 * setter. The child and the parent are each stored as a number and a name. The district, the local
 * body and LookingAfter are each stored as an id and a name. The two halves of each pair are
 * independent, so changing one does not touch the other, and nothing is checked or converted.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one line of the officer tree report: a child officer, the parent above and the post held.
 */
public class TreeReportBeans {

    private String Id;
    /**
     * Parent and child are linked only by carrying both numbers on the same line. Matching one
     * line's ParentMobileNumber to another line's ChildMobileNumber is a plain string match, so
     * spaces or prefixes that differ break the link.
     */
    private String ChildMobileNumber;
    private String ChildName;
    private String ParentMobileNumber;
    private String ParentName;
    /**
     * RoleId, RoleName and Post are separate values. Post is its own string and is not derived
     * from the role.
     */
    private String RoleId;
    private String RoleName;
    private String Post;
    /**
     * DistrictId and LocalBodyId are text, so "07" and "7" are different values.
     */
    private String DistrictId;
    private String DistrictName;
    private String LocalBodyId;
    private String LocalBodyName;
    private String LookingAfterId;
    private String LookingAfterName;
    /**
     * IsActive is a String, not a boolean, so whatever text marks an active line must be compared
     * as text. Null here means the value was never set.
     */
    private String IsActive;
    private String Status;
    private String Recordtype;

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getChildMobileNumber() {
        return ChildMobileNumber;
    }

    public void setChildMobileNumber(String ChildMobileNumber) {
        this.ChildMobileNumber = ChildMobileNumber;
    }

    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String ChildName) {
        this.ChildName = ChildName;
    }

    public String getParentMobileNumber() {
        return ParentMobileNumber;
    }

    public void setParentMobileNumber(String ParentMobileNumber) {
        this.ParentMobileNumber = ParentMobileNumber;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String Post) {
        this.Post = Post;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String DistrictId) {
        this.DistrictId = DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getLocalBodyId() {
        return LocalBodyId;
    }

    public void setLocalBodyId(String LocalBodyId) {
        this.LocalBodyId = LocalBodyId;
    }

    public String getLocalBodyName() {
        return LocalBodyName;
    }

    public void setLocalBodyName(String LocalBodyName) {
        this.LocalBodyName = LocalBodyName;
    }

    public String getLookingAfterId() {
        return LookingAfterId;
    }

    public void setLookingAfterId(String LookingAfterId) {
        this.LookingAfterId = LookingAfterId;
    }

    public String getLookingAfterName() {
        return LookingAfterName;
    }

    public void setLookingAfterName(String LookingAfterName) {
        this.LookingAfterName = LookingAfterName;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setRecordtype(String Recordtype) {
        this.Recordtype = Recordtype;
    }
}
