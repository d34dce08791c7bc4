/*
 * With no fields of its own, its only behaviour is toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Unsettled bill exemption item as carried in REST payloads.
 */
public class UnsettledBillExemptionItem {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
