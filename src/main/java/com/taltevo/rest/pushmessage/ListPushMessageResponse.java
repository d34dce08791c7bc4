/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.pushmessage;

import com.taltevo.util.StringHelper;

public class ListPushMessageResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
