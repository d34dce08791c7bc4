/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Archives log as carried in REST payloads.
 */
public class ArchivesLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
