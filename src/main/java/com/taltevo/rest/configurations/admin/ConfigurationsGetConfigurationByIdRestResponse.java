/*
 * Wraps a ConfigurationsIdAdminDTO in the response field on top of RestResponseBase; the explicit
 * no-argument constructor does nothing beyond the default one.
 */
package com.taltevo.rest.configurations.admin;

import com.taltevo.rest.RestResponseBase;

public class ConfigurationsGetConfigurationByIdRestResponse extends RestResponseBase {
    public ConfigurationsIdAdminDTO response;

    public ConfigurationsGetConfigurationByIdRestResponse() {
    }

    public ConfigurationsIdAdminDTO getResponse() {
        return response;
    }

    public void setResponse(ConfigurationsIdAdminDTO response) {
        this.response = response;
    }
}
