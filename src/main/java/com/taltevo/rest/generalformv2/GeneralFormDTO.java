/*
 * Declares no fields, so toString hands StringHelper.toJsonString an object with no state of its
 * own.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * General form as carried in REST payloads.
 */
public class GeneralFormDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
