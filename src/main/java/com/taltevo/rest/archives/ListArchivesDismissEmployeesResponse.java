/*
 * No fields or setters exist here, so toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list archives dismiss employees call.
 */
public class ListArchivesDismissEmployeesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
