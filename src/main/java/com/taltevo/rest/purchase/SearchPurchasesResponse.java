/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.purchase;

import com.taltevo.util.StringHelper;

public class SearchPurchasesResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
