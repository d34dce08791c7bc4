/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.pushmessage;

import com.taltevo.util.StringHelper;

public class ListPushMessageResultResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
