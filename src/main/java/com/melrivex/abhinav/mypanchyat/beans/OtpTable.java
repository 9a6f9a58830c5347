/*
 * Holds one OTP record's values as package-access Strings, each with a setter and getter that
 * store and return it unchanged, null until set.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class OtpTable {

    /**
     * isVerified is a String rather than a boolean, so a check must compare its text and handle
     * null before it is set.
     */
    String roleId, isVerified;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }


    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    String appMobNo;

    public void setAppMobNo(String appMobNo) {
        this.appMobNo = appMobNo;
    }

    public String getAppMobNo() {
        return appMobNo;
    }

    String imeiNo;

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    String referenceMobNo;

    public void setReferenceMobNo(String referenceMobNo) {
        this.referenceMobNo = referenceMobNo;
    }

    public String getReferenceMobNo() {
        return referenceMobNo;
    }

}
