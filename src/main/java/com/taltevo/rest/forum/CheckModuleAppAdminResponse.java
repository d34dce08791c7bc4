/*
 * Payload carrying one Byte flag. It has a getter but no setter, and the flag stays null until the
 * field is written.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Whether the user administers the forum module: a TrueOrFalseFlag code.
 */
public class CheckModuleAppAdminResponse {

    public Byte flag;

    public Byte getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
