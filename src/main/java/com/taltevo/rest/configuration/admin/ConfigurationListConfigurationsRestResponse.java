/*
 * Wraps a ListConfigurationsAdminCommandResponse payload in the response field, adding it to what
 * RestResponseBase holds; the getter and setter touch only that field.
 */
package com.taltevo.rest.configuration.admin;

import com.taltevo.rest.RestResponseBase;

public class ConfigurationListConfigurationsRestResponse extends RestResponseBase {
    public ListConfigurationsAdminCommandResponse response;

    public ListConfigurationsAdminCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListConfigurationsAdminCommandResponse response) {
        this.response = response;
    }
}
