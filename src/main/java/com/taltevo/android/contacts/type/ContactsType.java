/*
 * Maps each contacts-screen kind to the ContactsView class that NewContactsFragment builds by
 * reflection, and to the ContactViewType whose code identifies the kind in bundles.
 */
package com.taltevo.android.contacts.type;

import com.taltevo.android.contacts.widget.ContactViewType;

/**
 * Kinds of contacts screen (NewContactsFragment), each with the ContactsView that runs it and the
 * kind of list it shows.
 */
public enum ContactsType {
    ENTERPRISECONTACT(EnterpriseContactsView.class, ContactViewType.ENTERPRISECONTACT),
    SUPER_ADMIN_ADD(SuperAdminAddView.class, ContactViewType.SUPER_ADMIN_ADD),
    TRANSFER_SUPER_ADMIN(TransferSuperAdminView.class, ContactViewType.TRANSFER_SUPER_ADMIN);

    private final Class<? extends ContactsView> clazz;
    private final ContactViewType viewType;

    ContactsType(Class<? extends ContactsView> clazz, ContactViewType viewType) {
        this.clazz = clazz;
        this.viewType = viewType;
    }

    /**
     * Codes are borrowed from ContactViewType, so ENTERPRISECONTACT, SUPER_ADMIN_ADD and
     * TRANSFER_SUPER_ADMIN are 1, 2 and 3.
     */
    public int getCode() {
        return viewType.getCode();
    }

    public Class<? extends ContactsView> getClazz() {
        return clazz;
    }

    /** ENTERPRISECONTACT for a code that names no kind. */
    public static ContactsType fromCode(int code) {
        // Linear scan over the kinds. Code 4, MULTI_CHOOSE's list code, matches no screen kind and
        // so yields ENTERPRISECONTACT.
        for (ContactsType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return ENTERPRISECONTACT;
    }
}
