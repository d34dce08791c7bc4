/*
 * No fields here; toString returns the JSON produced by StringHelper.toJsonString.
 */
package com.taltevo.rest.pushmessagelog;

import com.taltevo.util.StringHelper;

public class PushMessageLogReturnDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
