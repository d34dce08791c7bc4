/*
 * Row data for the region list: type, desc and region are fixed at construction, while
 * sectionPosition and listPosition stay 0 until set.
 */
package com.taltevo.android.modual.region.adapter;

import com.taltevo.rest.region.RegionDTO;

/**
 * A row of the region list: a region (type 0) or a section header (type 1) whose desc is its
 * letter; the adapter fills in the positions.
 */
public class RegionItem {

    public final int type;
    public final String desc;
    public final RegionDTO region;

    public int sectionPosition;
    public int listPosition;

    public RegionItem(int type, String desc, RegionDTO region) {
        this.type = type;
        this.desc = desc;
        this.region = region;
    }
}
