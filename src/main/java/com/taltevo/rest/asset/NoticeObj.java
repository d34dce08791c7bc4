/*
 * Fieldless; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Notice obj as carried in REST payloads.
 */
public class NoticeObj {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
