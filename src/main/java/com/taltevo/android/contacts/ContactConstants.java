package com.taltevo.android.contacts;

/**
 * Keys and server error codes shared by the contact screens.
 */
public class ContactConstants {

    /** Extra holding the chosen department's id (as DepartmentChooseActivity returns it). */
    public static final String KEY_ORGANIZATION_ID = "organization_id";

    /** Error: an administrator cannot be deleted from the contacts. */
    public static final int IS_ADMIN_CAN_NOT_DELETE = 100018;

    /** Error: the email is already registered. */
    public static final int THE_EMIAL_IS_REGISTER = 100019;
}
