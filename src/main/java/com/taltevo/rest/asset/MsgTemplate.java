/*
 * Fieldless; its only method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Msg template as carried in REST payloads.
 */
public class MsgTemplate {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
