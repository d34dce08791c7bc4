/*
 * Declares no fields, yet toString still goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class MsgContext {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
