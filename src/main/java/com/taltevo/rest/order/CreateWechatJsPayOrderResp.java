/*
 * Defines no fields; toString is delegated to StringHelper.toJsonString.
 */
package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

public class CreateWechatJsPayOrderResp {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
