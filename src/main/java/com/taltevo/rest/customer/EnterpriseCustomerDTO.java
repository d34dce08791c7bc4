/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Enterprise customer as carried in REST payloads.
 */
public class EnterpriseCustomerDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
