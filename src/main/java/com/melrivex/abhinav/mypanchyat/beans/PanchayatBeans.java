/*
 * Holds four ID-and-name pairs, MLID with MainLevel and SL1ID to SL3ID with SubLevel1 to
 * SubLevel3, plus DetailInformation. All are private Strings behind getters and setters that
 * return exactly what was stored, or null if nothing was.
 */
package com.melrivex.abhinav.mypanchyat.beans;

public class PanchayatBeans {
    private String MLID, MainLevel,SL1ID,SubLevel1,SL2ID,SubLevel2,SL3ID,SubLevel3,DetailInformation;

    public String getMLID() {
        return MLID;
    }

    public void setMLID(String MLID) {
        this.MLID = MLID;
    }

    public String getMainLevel() {
        return MainLevel;
    }

    /**
     * The bare assignment reaches MainLevel because the parameter mainLevel differs from the field
     * only in case. The SubLevel setters and setDetailInformation rely on the same difference.
     */
    public void setMainLevel(String mainLevel) {
        MainLevel = mainLevel;
    }

    public String getSL1ID() {
        return SL1ID;
    }

    public void setSL1ID(String SL1ID) {
        this.SL1ID = SL1ID;
    }

    public String getSubLevel1() {
        return SubLevel1;
    }

    public void setSubLevel1(String subLevel1) {
        SubLevel1 = subLevel1;
    }

    public String getSL2ID() {
        return SL2ID;
    }

    public void setSL2ID(String SL2ID) {
        this.SL2ID = SL2ID;
    }

    public String getSubLevel2() {
        return SubLevel2;
    }

    public void setSubLevel2(String subLevel2) {
        SubLevel2 = subLevel2;
    }

    public String getSL3ID() {
        return SL3ID;
    }

    public void setSL3ID(String SL3ID) {
        this.SL3ID = SL3ID;
    }

    public String getSubLevel3() {
        return SubLevel3;
    }

    public void setSubLevel3(String subLevel3) {
        SubLevel3 = subLevel3;
    }

    public String getDetailInformation() {
        return DetailInformation;
    }

    public void setDetailInformation(String detailInformation) {
        DetailInformation = detailInformation;
    }
}
