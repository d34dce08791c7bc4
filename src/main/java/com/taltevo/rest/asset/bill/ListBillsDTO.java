/*
 * Only toString is defined; it delegates to StringHelper.toJsonString without state.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 * List bills as carried in REST payloads.
 */
public class ListBillsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
