/*
 * Bean without fields whose toString delegates wholly to StringHelper.toJsonString here.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class ListServiceModuleAppsForEnterprisePayResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
