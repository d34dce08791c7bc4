/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.configuration.admin;

import com.taltevo.util.StringHelper;

/**
 * Configuration as carried in REST payloads.
 */
public class ConfigurationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
