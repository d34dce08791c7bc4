/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class CardTransactionDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
