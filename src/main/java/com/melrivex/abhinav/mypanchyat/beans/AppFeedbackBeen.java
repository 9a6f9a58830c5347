/*
 * Carries one feedback entry as String properties behind getters and setters that store and return
 * values unchanged, each null until set.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class AppFeedbackBeen {

    private String Id, CandidateRole,ProjectName;

    private  String UserMobile,IMEI,Subject,FeedbackType,FeedbackContent,status;

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getCandidateRole() {
        return CandidateRole;
    }

    public void setCandidateRole(String candidateRole) {
        CandidateRole = candidateRole;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Accessor names use lower-case forms such as getUsermobile and getImei, while the fields are
     * UserMobile and IMEI, so the names callers use differ from the field names.
     */
    public String getUsermobile() {
        return UserMobile;
    }

    public void setUsermobile(String usermobile) {
        this.UserMobile = usermobile;
    }

    public String getImei() {
        return IMEI;
    }

    public void setImei(String imei) {
        this.IMEI = imei;
    }

    /**
     * The feedback-title accessors read and write the Subject field, so getFeedbacktitle returns
     * whatever setFeedbacktitle last stored. No accessor is named after Subject itself.
     */
    public String getFeedbacktitle() {
        return Subject;
    }

    public void setFeedbacktitle(String feedbacktitle) {
        this.Subject = feedbacktitle;
    }

    public String getFeedbacktype() {
        return FeedbackType;
    }

    public void setFeedbacktype(String feedbacktype) {
        this.FeedbackType = feedbacktype;
    }

    public String getFeedbackcontent() {
        return FeedbackContent;
    }

    public void setFeedbackcontent(String feedbackcontent) {
        this.FeedbackContent = feedbackcontent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
