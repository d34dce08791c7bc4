/*
 * Lists the people-count filter's size bands, each a display name with an inclusive least and most
 * count. The bands follow on without gaps: 1–10, 11–30, 31–100, then 101 and up. A count such as
 * 25 falls in MEDIUM because 11 ≤ 25 ≤ 30.
 */
package com.taltevo.android.vendor.modual.resourcereservation.model;

/**
 * Size classes of the people-count filter: each tag name with the least and most people it
 * stands for.
 */
public enum PeopleSpec {
    SMALL("10人以下", 1, 10),
    MEDIUM("11-30人", 11, 30),
    LARGE("31-100人", 31, 100),
    /**
     * Integer.MAX_VALUE serves as an open top, so any count of at least 101 falls in this band.
     */
    HUGE("100人以上", 101, Integer.MAX_VALUE);

    private String name;
    private int least;
    private int most;

    PeopleSpec(String name, int least, int most) {
        this.name = name;
        this.least = least;
        this.most = most;
    }

    public String getName() {
        return name;
    }

    public int getLeast() {
        return least;
    }

    public int getMost() {
        return most;
    }
}
