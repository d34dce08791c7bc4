/*
 * Declares no fields. toString only delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the import data call.
 */
public class ImportDataResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
