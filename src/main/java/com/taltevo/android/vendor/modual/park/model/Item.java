/*
 * Plain row model. BrandActivity sets id only on ITEM rows and reads type to ignore taps on
 * SECTION headers.
 */
package com.taltevo.android.vendor.modual.park.model;

/**
 * One row of a pinned-section list: a section header (type 0) or an entry (type 1). Entries may
 * carry an id, an avatar and an address.
 */
public class Item {

    public static final int SECTION = 0;
    public static final int ITEM = 1;

    public int type;
    /**
     * The header letter for a SECTION row, the display name for an ITEM row.
     */
    public String text;
    public Long id;
    public String avatarUrl;
    public String address;

    public Item(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
