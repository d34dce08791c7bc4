/*
 * Declares nothing but toString, which hands this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Invoice order info as carried in REST payloads.
 */
public class InvoiceOrderInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
