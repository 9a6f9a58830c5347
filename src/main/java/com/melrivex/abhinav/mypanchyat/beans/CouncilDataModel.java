/*
 * Carries one council row as four strings, with plain accessors and no checks.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one council with its id, state and district as strings.
 */
public class CouncilDataModel {

    /**
     * State and District are kept as strings, so any match against them compares text.
     */
    private String CouncilId;
    private String State;
    private String District;
    private String Council;

    public String getCouncilId() {
        return CouncilId;
    }

    public void setCouncilId(String CouncilId) {
        this.CouncilId = CouncilId;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getCouncil() {
        return Council;
    }

    public void setCouncil(String Council) {
        this.Council = Council;
    }
}
