/*
 * No fields; the toString override delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the check payee is useful call.
 */
public class CheckPayeeIsUsefulResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
