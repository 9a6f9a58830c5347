/*
 * Pairs a department name with its server id; both are strings, stored as given with no checks.
 */
package com.melrivex.abhinav.mypanchyat.beans;

/**
 * Holds one department name and its server id.
 */
public class DepartmentsTable {

    private String DepartmentName;
    private String ServerId;

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String ServerId) {
        this.ServerId = ServerId;
    }
}
