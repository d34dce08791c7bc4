/*
 * Holds the status string of a password payment confirmation and renders itself as JSON in
 * toString.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

public class RequestConfrimPwdPaymentCommandResponse {
    public String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
