/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Unsettled bill item as carried in REST payloads.
 */
public class UnsettledBillItem {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
