/*
 * Renders the account payload as JSON through StringHelper in toString.
 */
package com.taltevo.pay.account;

import com.taltevo.util.StringHelper;

public class AccountDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
