/*
 * Answer to the admin check, held as a boxed Byte flag.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class CheckAdminResponse {
    /**
     * This is a Byte, not a boolean, so null, 0 and other values are all possible.
     */
    public Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
