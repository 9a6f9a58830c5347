/*
 * Holds the state of one selectable item: a selected flag, three int ids and eight String values,
 * all behind plain getters and setters with no checks. selected starts false and the ints start at
 * 0, so a stored 0 cannot be told apart from an id never set. The String serverid and the ints
 * fmServerId and mServerId are separate fields, and setting one changes none of the others.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class Computerhardwarecheckboxset  {

    /**
     * The explicit null here is the same value Java already gives a String field, and selected
     * likewise starts false.
     */
    String code=null;
    String name=null;
    boolean selected=false;
    int id;
    int fmServerId;
    int mServerId;
    String itemvalue;
    String totalmarkscount;
    String marksset;
    String udistaset;
    String sadhya;
    String serverid;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getSadhya() {
        return sadhya;
    }

    public void setSadhya(String sadhya) {
        this.sadhya = sadhya;
    }

    public String getUdistaset() {
        return udistaset;
    }

    public void setUdistaset(String udistaset) {
        this.udistaset = udistaset;
    }

    public String getMarksset() {
        return marksset;
    }

    public void setMarksset(String marksset) {
        this.marksset = marksset;
    }

    public String getItemvalue() {
        return itemvalue;
    }

    public void setItemvalue(String itemvalue) {
        this.itemvalue = itemvalue;
    }

    public String getTotalmarkscount() {
        return totalmarkscount;
    }

    public void setTotalmarkscount(String totalmarkscount) {
        this.totalmarkscount = totalmarkscount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFmServerId() {
        return fmServerId;
    }

    public void setFmServerId(int fmServerId) {
        this.fmServerId = fmServerId;
    }

    /**
     * The accessor is spelled getmServerId, with a lower-case m after get; code that looks for
     * getMServerId by name will not find it.
     */
    public int getmServerId() {
        return mServerId;
    }

    public void setmServerId(int mServerId) {
        this.mServerId = mServerId;
    }
}
