/*
 * Adds a ListServiceModuleAppsForBannerResponse payload to RestResponseBase. The field is public
 * and null until assigned, and the getter hands back the same reference that was stored.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListServiceModuleAppsForBannerResponse;

public class ListServiceModuleAppsForBannerRestResponse extends RestResponseBase {

    public ListServiceModuleAppsForBannerResponse response;


    public ListServiceModuleAppsForBannerResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsForBannerResponse response) {
        this.response = response;
    }
}
