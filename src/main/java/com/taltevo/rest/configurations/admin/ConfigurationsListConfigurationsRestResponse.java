/*
 * Wraps a single ConfigurationsAdminDTO object, not a collection, in the response field, extending
 * RestResponseBase with only this field and its accessors.
 */
package com.taltevo.rest.configurations.admin;

import com.taltevo.rest.RestResponseBase;

public class ConfigurationsListConfigurationsRestResponse extends RestResponseBase {
    public ConfigurationsAdminDTO response;

    public ConfigurationsListConfigurationsRestResponse() {
    }

    public ConfigurationsAdminDTO getResponse() {
        return response;
    }

    public void setResponse(ConfigurationsAdminDTO response) {
        this.response = response;
    }
}
