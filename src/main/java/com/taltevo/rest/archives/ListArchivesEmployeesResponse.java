/*
 * Declares only toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list archives employees call.
 */
public class ListArchivesEmployeesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
