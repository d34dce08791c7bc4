/*
 * Keeps one organization in a static volatile field, set by setCurrent and read by the getters.
 * Each getter copies the field to a local once, so a setCurrent running at the same time cannot
 * swap the object between the null check and the read.
 */
package com.taltevo.android.vendor.modual.park.util;

import com.taltevo.rest.organization.OrganizationDTO;

/**
 * Holds the organization the user acts for on the parking (and reservation) screens. Null means
 * the user acts for himself; the getters then answer 0 or null.
 */
public class OrganizationHelper {

    private static volatile OrganizationDTO sCurrent;

    public static void setCurrent(OrganizationDTO organization) {
        sCurrent = organization;
    }

    /**
     * Id of the current organization, 0 when none is chosen.
     */
    public static Long getOrganizationId() {
        OrganizationDTO current = sCurrent;
        // A chosen organization whose id is null also answers 0L, so callers cannot tell it apart
        // from having no organization.
        return current == null || current.getId() == null ? 0L : current.getId();
    }

    public static String getName() {
        OrganizationDTO current = sCurrent;
        return current == null ? null : current.getName();
    }

    /**
     * The name the user is shown under in the current organization.
     */
    public static String getContactName() {
        OrganizationDTO current = sCurrent;
        return current == null ? null : current.getDisplayName();
    }

    public static Byte getMemberStatus() {
        OrganizationDTO current = sCurrent;
        return current == null ? null : current.getMemberStatus();
    }
}
