/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Sync data error as carried in REST payloads.
 */
public class SyncDataErrorDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
