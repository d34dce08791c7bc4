/*
 * Renders the signatory reply as JSON through StringHelper in toString.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

public class GetSignatoryResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
