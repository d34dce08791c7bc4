/*
 * Renders the client app payload as JSON through StringHelper in toString.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.util.StringHelper;

public class ClientAppDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
