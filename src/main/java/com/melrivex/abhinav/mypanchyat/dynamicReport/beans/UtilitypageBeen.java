package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

/**
 * One row of the service list: the certificate, the office and fee, the issuing officer and the
 * arrow shown at the row's end.
 */
public class UtilitypageBeen {
    private String title, genre, year, name;

    public UtilitypageBeen(String title, String genre, String year, String name) {
        this.title = title;
        this.genre = genre;
        this.year = year;
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }

    public String getName() {
        return name;
    }
}
