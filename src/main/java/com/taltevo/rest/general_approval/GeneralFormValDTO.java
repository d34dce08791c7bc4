/*
 * Form value payload with no fields; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * General form val as carried in REST payloads.
 */
public class GeneralFormValDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
