/*
 * Carries one suggestion's values as twelve String fields, each read back through its own getter.
 * Nothing is validated or converted. A stored reference is returned exactly as given, null or
 * empty included, so callers must handle missing values themselves.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one suggestion as strings, each null until set.
 */
public class SuggestionTable {

    /**
     * Id and Serverid are independent strings, and nothing here fills one from the other. As text,
     * "10" orders before "9".
     */
    private String Id;
    private String Suggestion;
    private String Department;
    /**
     * Image is held as one String of any length. It stays whole in memory for as long as the
     * object lives.
     */
    private String Image;
    private String Subject;
    private String MobNo;
    /**
     * Role and Department are free text. This class does not check them against any list of roles
     * or departments.
     */
    private String Role;
    private String ComplainantName;
    private String Council;
    private String Status;
    private String Serverid;
    private String Recordtype;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String Suggestion) {
        this.Suggestion = Suggestion;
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

    public String getCouncil() {
        return Council;
    }

    public void setCouncil(String Council) {
        this.Council = Council;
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
}
