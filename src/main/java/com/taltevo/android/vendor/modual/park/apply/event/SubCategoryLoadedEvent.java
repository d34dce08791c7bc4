/*
 * Holds one flag set by the constructor; receivers read isEmpty directly, as the field is public.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted when the series list of a brand has loaded; isEmpty says whether it holds no series.
 */
public class SubCategoryLoadedEvent {

    public boolean isEmpty;

    public SubCategoryLoadedEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
