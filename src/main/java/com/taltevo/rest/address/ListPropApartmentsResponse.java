/*
 * Declares no fields. toString delegates to StringHelper.toJsonString on the instance.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list prop apartments call.
 */
public class ListPropApartmentsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
