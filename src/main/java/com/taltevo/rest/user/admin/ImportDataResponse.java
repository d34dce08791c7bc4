/*
 * Holds no fields; toString passes this empty instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.admin;

import com.taltevo.util.StringHelper;

public class ImportDataResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
