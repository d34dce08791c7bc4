/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * object.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Service module assignment relation as carried in REST payloads.
 */
public class ServiceModuleAssignmentRelationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
