/*
 * Holds one council information record as String properties with setters and getters that store
 * and return values unchanged. Most fields have package access, but deptId and councilId are
 * public, so a value can arrive either through its setter or by direct assignment. Every field is
 * null until written by either route.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class CouncilInfoTable {

    /**
     * These fields have package access, so other classes in this package can read or assign them
     * directly without going through the setters.
     */
    String id, recordType, status, serverId, insertedBy, villageId, distId;

    /**
     * Unlike the fields above, deptId is public, so code in any package can change it directly.
     * getDeptId returns whatever was last written by either route.
     */
    public String deptId;

    String lbtype, imageString;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public String getLbtype() {
        return lbtype;
    }

    public void setLbtype(String lbtype) {
        this.lbtype = lbtype;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }


    /**
     * Fields declared further down follow the same pattern: a package-access String beside its own
     * setter and getter, null until set.
     */
    String department;

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    String topic;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    String details;

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    String councilName;

    public void setCouncilName(String councilName) {
        this.councilName = councilName;
    }

    public String getCouncilName() {
        return councilName;
    }

    /**
     * Public like deptId, so councilId can be assigned directly from any package as well as
     * through setCouncilId.
     */
    public String councilId;

    public void setCouncilId(String councilId) {
        this.councilId = councilId;
    }

    public String getCouncilId() {
        return councilId;
    }

}
