/*
 * Holds no fields, and toString returns the result of StringHelper.toJsonString on this instance.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get personel info by token call.
 */
public class GetPersonelInfoByTokenResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
