/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Vacation number as carried in REST payloads.
 */
public class VacationNumberDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
