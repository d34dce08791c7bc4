/*
 * Lists the kinds of contact list, each with a number code used in bundles and in the adapter, and
 * the row view class each kind draws with.
 */
package com.taltevo.android.contacts.widget;

import com.taltevo.android.contacts.widget.view.NeighborView;
import com.taltevo.android.contacts.widget.view.SuperAdminAddView;
import com.taltevo.android.contacts.widget.view.TransferSuperAdminView;

/**
 * Kinds of contact list, each with the row view (BaseView) it draws its contacts with.
 */
public enum ContactViewType {
    /**
     * Codes must stay distinct, because fromCode returns the first kind with a matching code and
     * ContactsType reuses codes 1 to 3.
     */
    ENTERPRISECONTACT(1, NeighborView.class),
    SUPER_ADMIN_ADD(2, SuperAdminAddView.class),
    TRANSFER_SUPER_ADMIN(3, TransferSuperAdminView.class),
    /** Any contacts to check; those attached (by user id) are shown as chosen already. */
    MULTI_CHOOSE(4, SuperAdminAddView.class);

    private final int code;
    private final Class clazz;

    ContactViewType(int code, Class clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    public int getCode() {
        return code;
    }

    public Class getClazz() {
        return clazz;
    }

    /** ENTERPRISECONTACT for a code that names no kind. */
    public static ContactViewType fromCode(int code) {
        // Unknown codes such as 0 or 5 give ENTERPRISECONTACT rather than null, so callers never
        // need a null check.
        for (ContactViewType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return ENTERPRISECONTACT;
    }
}
