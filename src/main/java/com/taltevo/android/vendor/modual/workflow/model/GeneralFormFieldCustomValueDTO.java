/*
 * A data holder with getters only. Its two public string fields have no setters, so they are
 * assigned directly.
 */
package com.taltevo.android.vendor.modual.workflow.model;

/**
 * Value of a custom form field: the displayed value and the JSON of the object behind it.
 */
public class GeneralFormFieldCustomValueDTO {

    public String fieldValue;
    public String customObject;

    public String getFieldValue() {
        return fieldValue;
    }

    public String getCustomObject() {
        return customObject;
    }
}
