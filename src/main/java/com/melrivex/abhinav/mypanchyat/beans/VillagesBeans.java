/*
 * Carries four Strings, each with a getter and a setter. Ids and names are set independently, so
 * nothing keeps a VillageId matched to its VillageName. Unset fields read as null.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one village with its taluka, ids and names as strings.
 */
public class VillagesBeans {

    /**
     * Ids are text, so "10" sorts before "9".
     */
    private String VillageId;
    private String VillageName;
    private String TlkId;
    private String TlkName;

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String VillageId) {
        this.VillageId = VillageId;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String VillageName) {
        this.VillageName = VillageName;
    }

    public String getTlkId() {
        return TlkId;
    }

    public void setTlkId(String TlkId) {
        this.TlkId = TlkId;
    }

    public String getTlkName() {
        return TlkName;
    }

    public void setTlkName(String TlkName) {
        this.TlkName = TlkName;
    }
}
