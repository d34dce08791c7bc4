/*
 * Holds one boxed id, filled by the constructor; nothing here checks it for null.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted when a car brand is picked; id is the brand whose series are to be listed.
 */
public class SelectCategoryEvent {

    public Long id;

    public SelectCategoryEvent(Long id) {
        this.id = id;
    }
}
