/*
 * Lists the structure filter's room layouts, each with the display name shown as a tag and an
 * index from 1 to 5 that is unique to that layout.
 */
package com.taltevo.android.vendor.modual.resourcereservation.model;

/**
 * Room layouts of the structure filter: each tag name with the index the server filters by.
 */
public enum Structure {
    THEATER("剧院式", 1),
    CLASSROOM("课桌式", 2),
    U_SHAPE("U型", 3),
    ROUND_TABLE("圆桌式", 4),
    BOARDROOM("会议式", 5);

    private String name;
    private int index;

    Structure(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        // The index is sent to filter by, so changing a value changes which layout the results
        // match.
        return index;
    }
}
