/*
 * Holds no state; its single method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Archives form as carried in REST payloads.
 */
public class ArchivesFormDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
