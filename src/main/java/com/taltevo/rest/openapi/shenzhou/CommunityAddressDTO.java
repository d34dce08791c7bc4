/*
 * No fields present; toString sends this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.openapi.shenzhou;

import com.taltevo.util.StringHelper;

public class CommunityAddressDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
