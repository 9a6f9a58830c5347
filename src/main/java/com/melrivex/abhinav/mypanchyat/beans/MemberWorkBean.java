/*
 * Holds one member work entry as String properties, each with a setter and getter that store and
 * return the value unchanged. All fields have package access, so classes in this package can also
 * use them directly. Each field is null until set.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class MemberWorkBean {

    /**
     * These two declarations create twelve package-access String fields, all defaulting to null.
     */
    String id, status, serverId, recodType,workHeading, workDetails,
            workImageString,nagarParishadName,wardNo;

   String officeLevel,villageId, distId;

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

    public String getOfficeLevel() {
        return officeLevel;
    }

    public void setOfficeLevel(String officeLevel) {
        this.officeLevel = officeLevel;
    }

    public String getNagarParishadName() {
        return nagarParishadName;
    }

    public void setNagarParishadName(String nagarParishadName) {
        this.nagarParishadName = nagarParishadName;
    }

    public String getWardNo() {
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * recodType keeps that spelling in its field and accessors, so callers use getRecodType and
     * setRecodType. Other beans in this package spell the property recordType or RECORDTYPE.
     */
    public String getRecodType() {
        return recodType;
    }

    public void setRecodType(String recodType) {
        this.recodType = recodType;
    }

    public void setWorkHeading(String workHeading){

        this.workHeading=workHeading;}

    public String getWorkHeading(){
        return workHeading;
    }

public void setWorkDetails(String workDetails){
        this.workDetails=workDetails;
}

public String getWorkDetails(){
        return workDetails;
}

public void setWorkImageString(String workImageString){
        this.workImageString=workImageString;
}

public String getWorkImageString(){
        return workImageString;
}

    /**
     * memberFName and memberLName are stored separately and nothing here joins them, so a full
     * name must be built by the caller.
     */
    String memberFName;

    public void setMemberFName(String memberFName){
        this.memberFName=memberFName;}

    public String getMemberFName(){
        return memberFName;
    }

    String memberLName;

    public void setMemberLName(String memberLName){
        this.memberLName=memberLName;}

    public String getMemberLName(){
        return memberLName;
    }


    String mobNo;

    public void setMobNo(String mobNo){
        this.mobNo=mobNo;}

    public String getMobNo(){
        return mobNo;
    }


    /**
     * councilId has package access here, whereas CouncilInfoTable declares its councilId public.
     */
    String councilId;

    public void setCouncilId(String councilId) {
        this.councilId = councilId;
    }

    public String getCouncilId() {
        return councilId;
    }

}
