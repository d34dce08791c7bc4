/*
 * Holds no state; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 * Batch delete bill as carried in REST payloads.
 */
public class BatchDeleteBillDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
