/*
 * Holds no state; toString alone is defined and calls StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Import file task as carried in REST payloads.
 */
public class ImportFileTaskDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
