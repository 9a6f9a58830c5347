package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds a district (its numeric id and name) or a state (its id and name) from the election
 * master database.
 */
public class DistrictBeens {

    private int Id;
    private String Name_E;
    private String StateId;
    private String StateName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName_E() {
        return Name_E;
    }

    public void setName_E(String Name_E) {
        this.Name_E = Name_E;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String StateId) {
        this.StateId = StateId;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }
}
