/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Notice config as carried in REST payloads.
 */
public class NoticeConfig {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
