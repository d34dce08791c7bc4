/*
 * Holds one flag; BrandActivity hides its series panel when an event it receives has isEmpty set.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted when the brand list has loaded; isEmpty says whether it holds no brand.
 */
public class CategoryLoadedEvent {

    public boolean isEmpty;

    public CategoryLoadedEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
