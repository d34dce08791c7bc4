/*
 * An empty response class; toString returns StringHelper.toJsonString applied to this.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class ListServiceModuleAppsByOrganizationIdResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
