/*
 * Declares no state, and toString hands itself to StringHelper.toJsonString unchanged.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class ListServiceModuleAppsForBannerResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
