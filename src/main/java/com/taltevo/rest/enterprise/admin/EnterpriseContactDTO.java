/*
 * Declares no fields of its own. toString only delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.util.StringHelper;

/**
 * Enterprise contact as carried in REST payloads.
 */
public class EnterpriseContactDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
