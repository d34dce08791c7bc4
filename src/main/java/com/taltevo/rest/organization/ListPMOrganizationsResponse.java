/*
 * No declared data; toString returns StringHelper.toJsonString for this object.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class ListPMOrganizationsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
