/*
 * No fields are declared; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * General form field as carried in REST payloads.
 */
public class GeneralFormFieldDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
