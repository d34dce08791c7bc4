/*
 * Describes one field as three strings: the label to show, its type and its value. Each has a
 * getter but no setter, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * General form field as carried in REST payloads.
 */
public class GeneralFormFieldDTO {

    public String fieldDisplayName;
    public String fieldType;
    /**
     * The value is kept as a String whatever fieldType says, and this class never converts it.
     */
    public String fieldValue;

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
