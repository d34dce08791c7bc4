/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.util.StringHelper;

public class ReceiverName {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
