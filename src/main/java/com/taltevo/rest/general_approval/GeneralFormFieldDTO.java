/*
 * Describes one form field: its name, display name, type, visibility, required flag, current
 * value, description and extra settings, all held as plain public fields. The accessors are
 * uneven: some fields have only getters and others only setters, so the rest must be reached
 * through the public fields. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * General form field as carried in REST payloads.
 */
public class GeneralFormFieldDTO {

    public String fieldDesc;
    public String fieldName;
    public String fieldDisplayName;
    public String fieldExtra;
    /**
     * String code; GeneralFormFieldType.fromCode turns a known code into a constant and unknown
     * text into null.
     */
    public String fieldType;
    /**
     * String code; GeneralFormDataVisibleType.fromCode turns "editable", "readonly" or "hidden"
     * into a constant and anything else into null.
     */
    public String visibleType;
    public Byte requiredFlag;
    /**
     * Held as a single string whatever the field type.
     */
    public String fieldValue;

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
