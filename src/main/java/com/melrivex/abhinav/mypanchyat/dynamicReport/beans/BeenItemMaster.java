/*
 * Holds three String values, FieldName, FserverId and Marks, each behind a plain getter and
 * setter; nothing is validated or converted, so unset values read as null and Marks stays text.
 */
package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

public class BeenItemMaster {
    String FieldName;
    String FserverId;
    String Marks;

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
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
}
