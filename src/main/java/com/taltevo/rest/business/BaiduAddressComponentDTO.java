/*
 * With no fields of its own, its only behaviour is toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Baidu address component as carried in REST payloads.
 */
public class BaiduAddressComponentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
