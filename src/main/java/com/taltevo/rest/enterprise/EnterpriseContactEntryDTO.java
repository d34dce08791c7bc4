/*
 * Declares no fields of its own. toString only delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Enterprise contact entry as carried in REST payloads.
 */
public class EnterpriseContactEntryDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
