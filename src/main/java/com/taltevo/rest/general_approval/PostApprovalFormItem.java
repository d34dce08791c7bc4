/*
 * One field entry of a submitted approval form: the field name, its type and its value, each as a
 * single string. fieldType has a setter only and is read through the public field.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Post approval form item as carried in REST payloads.
 */
public class PostApprovalFormItem {

    public String fieldName;
    public String fieldValue;
    /**
     * String code that GeneralFormFieldType.fromCode can map, giving null for unknown text.
     */
    public String fieldType;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
