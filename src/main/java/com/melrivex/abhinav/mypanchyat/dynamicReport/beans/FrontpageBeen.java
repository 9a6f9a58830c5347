package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

/**
 * One row of the competition front page: its title, a second line and the marks shown beside it.
 */
public class FrontpageBeen {
    private String title, genre, year;

    public FrontpageBeen(String title, String genre, String year) {
        this.title = title;
        this.genre = genre;
        this.year = year;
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
}
