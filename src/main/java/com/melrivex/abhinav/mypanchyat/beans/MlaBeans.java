/*
 * Holds the String values of one entry, such as name, type, heading, details and image string,
 * behind getters and setters that return exactly what was stored, or null if nothing was.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class MlaBeans
{
  /**
   * These five numbered constants, 1 to 5, are private, so code outside this class cannot refer to
   * them and must define any matching values itself.
   */
  private static final int PROFILE = 1;
  private static final int ABOUT_MLA = 2;
  private static final int WORK_DONE = 3;
  private static final int COMMING_PROG = 4;
  private static final int MLA_GALLARY = 5;

  /**
   * These fields are private, so values can only be changed through the setters below, each of
   * which stores its argument as given.
   */
  private String nameOfPerson, recordType, serverId, status, mlaType, imgString, details, mobNo,
          heading;

  public String getHeading() {
    return heading;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public String getMobNo() {
    return mobNo;
  }

  public void setMobNo(String mobNo) {
    this.mobNo = mobNo;
  }

  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  public String getImgString() {
    return imgString;
  }

  public void setImgString(String imgString) {
    this.imgString = imgString;
  }

  public String getMlaType() {
    return mlaType;
  }

  public void setMlaType(String mlaType) {
    this.mlaType = mlaType;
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

  public String getRecordType() {
    return recordType;
  }

  public void setRecordType(String recordType) {
    this.recordType = recordType;
  }

  public String getNameOfPerson() {
    return nameOfPerson;
  }

  public void setNameOfPerson(String nameOfPerson) {
    this.nameOfPerson = nameOfPerson;
  }
}
