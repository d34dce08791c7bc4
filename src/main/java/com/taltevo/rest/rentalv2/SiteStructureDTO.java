/*
 * One structure option of a resource, with its display name and an isSurport byte flag; this class
 * defines no values for the flag.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class SiteStructureDTO {
    public Byte isSurport;

    public String displayName;

    public Byte getIsSurport() {
        return isSurport;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
