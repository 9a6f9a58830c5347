/*
 * Carries a complaint or a ticket update as strings, with plain accessors and no checks. One class
 * serves several shapes, so each caller fills only the fields its use needs, and the rest stay
 * null.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one complaint, and also a ticket's remark or status change, as strings, each null until
 * set. Gson turns it into the JSON of the remark and status uploads, so the field names are the
 * JSON keys.
 */
public class ComplaintsTable {

    /**
     * Id, Serverid and TicketId are three distinct fields; nothing here copies one into another.
     */
    private String Id;
    private String Complaint;
    private String Department;
    /**
     * The image is held as a string; the class neither encodes nor checks it.
     */
    private String Image;
    private String Subject;
    /**
     * MobNo and MobileNo are separate fields with separate JSON keys; setting one leaves the other
     * null.
     */
    private String MobNo;
    private String Role;
    private String ComplainantName;
    private String Council;
    private String DistId;
    private String VillageId;
    private String OfficeLevel;
    /**
     * Status, Ticketstatus and Status1 are independent, so a status change must set the one its
     * consumer reads.
     */
    private String Status;
    private String Serverid;
    private String Recordtype;
    private String Ticketstatus;
    /**
     * Dates are kept as strings with no parsing, so their format is whatever the caller passes in.
     */
    private String Ticketraiseddate;
    private String TicketId;
    /**
     * MobileNo, Remark and Status1 have setters but no getters. Gson reads fields directly, so
     * once set they still reach the JSON, but Java code cannot read them back through this class.
     */
    private String MobileNo;
    /**
     * Remark and Remarks are distinct keys; filling one does not fill the other.
     */
    private String Remark;
    private String Remarks;
    /**
     * Role and Roleid are separate; setting one does not set the other.
     */
    private String Roleid;
    private String Sysdate;
    private String Name;
    private String Status1;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getComplaint() {
        return Complaint;
    }

    public void setComplaint(String Complaint) {
        this.Complaint = Complaint;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String Department) {
        this.Department = Department;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public String getMobNo() {
        return MobNo;
    }

    public void setMobNo(String MobNo) {
        this.MobNo = MobNo;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    public String getComplainantName() {
        return ComplainantName;
    }

    public void setComplainantName(String ComplainantName) {
        this.ComplainantName = ComplainantName;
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

    public String getServerid() {
        return Serverid;
    }

    public void setServerid(String Serverid) {
        this.Serverid = Serverid;
    }

    public String getRecordtype() {
        return Recordtype;
    }

    public void setRecordtype(String Recordtype) {
        this.Recordtype = Recordtype;
    }

    public String getTicketstatus() {
        return Ticketstatus;
    }

    public void setTicketstatus(String Ticketstatus) {
        this.Ticketstatus = Ticketstatus;
    }

    public String getTicketraiseddate() {
        return Ticketraiseddate;
    }

    public void setTicketraiseddate(String Ticketraiseddate) {
        this.Ticketraiseddate = Ticketraiseddate;
    }

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String TicketId) {
        this.TicketId = TicketId;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getRoleid() {
        return Roleid;
    }

    public void setRoleid(String Roleid) {
        this.Roleid = Roleid;
    }

    public String getSysdate() {
        return Sysdate;
    }

    public void setSysdate(String Sysdate) {
        this.Sysdate = Sysdate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setStatus1(String Status1) {
        this.Status1 = Status1;
    }
}
