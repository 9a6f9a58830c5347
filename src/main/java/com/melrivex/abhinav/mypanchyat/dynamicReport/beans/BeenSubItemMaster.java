/*
 * Holds four String values behind plain getters and setters with no checks, so unset values read
 * as null. FserverId and MserverId are Strings, not numbers, so any comparison of these ids across
 * objects has to use equals rather than ==.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class BeenSubItemMaster {
    String FieldItemValue;
    String FserverId;
    String Marks;
    String MserverId;

    public String getFieldItemValue() {
        return FieldItemValue;
    }

    public void setFieldItemValue(String fieldItemValue) {
        FieldItemValue = fieldItemValue;
    }

    public String getFserverId() {
        return FserverId;
    }

    public void setFserverId(String fserverId) {
        FserverId = fserverId;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }

    public String getMserverId() {
        return MserverId;
    }

    public void setMserverId(String mserverId) {
        MserverId = mserverId;
    }
}
