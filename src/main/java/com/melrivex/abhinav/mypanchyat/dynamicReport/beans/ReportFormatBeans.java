/*
 * Carries one report format for Gson, which matches JSON keys to these field names exactly,
 * capitals and underscores included. Renaming a field therefore changes the JSON that is read and
 * written.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

/**
 * One report format. The field names are the JSON keys of the format upload and download, so
 * Gson writes and the download reads them as they stand.
 */
public class ReportFormatBeans {

    /**
     * Unset Strings stay null. Under its default settings, Gson leaves null fields out of the JSON
     * it writes, so an unset field is sent as a missing key rather than an empty value.
     */
    private String AppMobileNo, Report_Name, Report_Type, Department, BlockId, DistId, StartDate, LastDate, Status;
    /**
     * These fields are ints, so an absent key or an unset field reads as 0, and a ServerId of 0
     * looks the same as one never assigned. A JSON value that is not numeric makes Gson throw
     * JsonSyntaxException instead of storing anything.
     */
    private int ReportFormat_id, Role, ServerId;
    /**
     * NotFound and Error are filled from keys of the same names whenever the JSON carries them.
     */
    private String NotFound, Error;

    public String getAppMobileNo() {
        return AppMobileNo;
    }

    public void setAppMobileNo(String AppMobileNo) {
        this.AppMobileNo = AppMobileNo;
    }

    public String getReport_Name() {
        return Report_Name;
    }

    public void setReport_Name(String Report_Name) {
        this.Report_Name = Report_Name;
    }

    public String getReport_Type() {
        return Report_Type;
    }

    public void setReport_Type(String Report_Type) {
        this.Report_Type = Report_Type;
    }

    public int getReportFormat_id() {
        return ReportFormat_id;
    }

    public void setReportFormat_id(int ReportFormat_id) {
        this.ReportFormat_id = ReportFormat_id;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int Role) {
        this.Role = Role;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String Department) {
        this.Department = Department;
    }

    public String getBlockId() {
        return BlockId;
    }

    public void setBlockId(String BlockId) {
        this.BlockId = BlockId;
    }

    public String getDistId() {
        return DistId;
    }

    public void setDistId(String DistId) {
        this.DistId = DistId;
    }

    /**
     * StartDate and LastDate are plain text. No date is parsed, and nothing checks that the start
     * comes before the end.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String LastDate) {
        this.LastDate = LastDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public int getServerId() {
        return ServerId;
    }

    public void setServerId(int ServerId) {
        this.ServerId = ServerId;
    }

    public String getNotFound() {
        return NotFound;
    }

    public void setNotFound(String NotFound) {
        this.NotFound = NotFound;
    }

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }
}
