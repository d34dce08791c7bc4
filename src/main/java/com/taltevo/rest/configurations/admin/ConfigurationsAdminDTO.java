/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.configurations.admin;

import com.taltevo.util.StringHelper;

/**
 * Configurations admin as carried in REST payloads.
 */
public class ConfigurationsAdminDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
