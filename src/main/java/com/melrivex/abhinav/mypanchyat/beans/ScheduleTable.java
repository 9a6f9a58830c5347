/*
 * Carries one schedule's values as sixteen String fields, each written through its own setter. No
 * field is parsed or checked, so the date, time and day are free text that can disagree with one
 * another. Every unset field reads as null.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one council schedule (a meeting or event) as strings, each null until set.
 */
public class ScheduleTable {

    private String Id;
    private String TypeOfSchedule;
    private String Topic;
    /**
     * Date, Time and Day are three separate strings, and nothing derives Day from Date, so a
     * caller that changes the date must set the day too. Sorting by Date as text follows calendar
     * order only when the format puts the year first, then the month, then the day, each padded
     * with zeros.
     */
    private String Date;
    private String Time;
    private String Day;
    private String Area;
    private String Details;
    /**
     * CouncilId, DistId and VillageId are ids held as text, so "10" sorts before "9" unless they
     * are parsed first.
     */
    private String CouncilId;
    private String DistId;
    private String VillageId;
    /**
     * OfficeLevel accepts any string, and this class keeps no list of allowed values.
     */
    private String OfficeLevel;
    private String MobNo;
    private String Status;
    private String Serverid;
    private String Recordtype;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTypeOfSchedule() {
        return TypeOfSchedule;
    }

    public void setTypeOfSchedule(String TypeOfSchedule) {
        this.TypeOfSchedule = TypeOfSchedule;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }

    public String getCouncilId() {
        return CouncilId;
    }

    public void setCouncilId(String CouncilId) {
        this.CouncilId = CouncilId;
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

    public void setMobNo(String MobNo) {
        this.MobNo = MobNo;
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
