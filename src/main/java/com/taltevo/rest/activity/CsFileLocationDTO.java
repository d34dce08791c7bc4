/*
 * Empty payload type; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Cs file location as carried in REST payloads.
 */
public class CsFileLocationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
