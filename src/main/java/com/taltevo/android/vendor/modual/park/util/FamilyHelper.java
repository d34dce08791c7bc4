/*
 * Keeps the family set through setCurrent in one static field; volatile makes a write on one
 * thread visible to reads on other threads.
 */
package com.taltevo.android.vendor.modual.park.util;

import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;

/**
 * Holds the family (home address) the user books for; null when none is chosen.
 */
public class FamilyHelper {

    private static volatile GroupMembersAndFamilyInfoDTO sCurrent;

    public static void setCurrent(GroupMembersAndFamilyInfoDTO family) {
        sCurrent = family;
    }
}
