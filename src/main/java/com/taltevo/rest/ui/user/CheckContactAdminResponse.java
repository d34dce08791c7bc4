/*
 * Carries one public Byte, isAdmin, whose getter returns null when nothing was stored.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class CheckContactAdminResponse {
    public Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
