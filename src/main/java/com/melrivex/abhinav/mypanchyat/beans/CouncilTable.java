/*
 * Holds four String values for a council entry, each behind a setter and getter that store and
 * return it unchanged. The fields have package access and start as null, so classes in this
 * package can also read or write them directly.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class CouncilTable {

    String councilName;

    public void setCouncilName(String councilName) {
        this.councilName = councilName;
    }

    public String getCouncilName() {
        return councilName;
    }


    String deptOfCouncil;

    public void setDeptOfCouncil(String deptOfCouncil) {
        this.deptOfCouncil = deptOfCouncil;
    }

    public String getDeptOfCouncil() {
        return deptOfCouncil;
    }



    String councilInfo;

    public void setCouncilInfo(String councilInfo) {
        this.councilInfo = councilInfo;
    }

    public String getCouncilInfo() {
        return councilInfo;
    }

    String councilId;

    public void setCouncilId(String councilId) {
        this.councilId = councilId;
    }

    public String getCouncilId() {
        return councilId;
    }

}
