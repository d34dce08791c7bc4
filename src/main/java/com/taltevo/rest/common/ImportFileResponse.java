/*
 * Declares no fields. toString passes the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Payload of the import file call.
 */
public class ImportFileResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
