package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * General form value as carried in REST payloads.
 */
public class GeneralFormValueDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
