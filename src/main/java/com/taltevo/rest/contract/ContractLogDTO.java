/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Contract log as carried in REST payloads.
 */
public class ContractLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
