/*
 * Carries only the name of the picked place; this class lets it be read but not set.
 */
package com.taltevo.android.oa.punch.event;

/**
 * The place picked for a going-out punch, handed back as JSON.
 */
public class PunchAddressSelect {
    private String poiName;

    public String getPoiName() {
        return poiName;
    }
}
