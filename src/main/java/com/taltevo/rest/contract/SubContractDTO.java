/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Sub contract as carried in REST payloads.
 */
public class SubContractDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
