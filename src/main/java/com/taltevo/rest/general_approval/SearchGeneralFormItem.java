/*
 * Carries one form field: its internal name, label, value, extra data, attribute text and a typed
 * GeneralFormFieldType. Each field is public and also has a plain getter and setter, so code may
 * use either style on the same values. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class SearchGeneralFormItem {

    public String displayName;

    /**
     * 名称
     */
    public String fieldName;

    /**
     * 值
     */
    public String fieldValue;

    /**
     * 额外属性
     */
    public String fieldExtra;

    /**
     * 字段描述
     */
    public String fieldAttribute;

    /**
     * 字段的数据类型
     */
    public GeneralFormFieldType fieldType;

    public String getDisplayName() {
        return displayName;
    }

    public String getFieldAttribute() {
        return fieldAttribute;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public String getFieldName() {
        return fieldName;
    }

    public GeneralFormFieldType getFieldType() {
        return fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFieldAttribute(String fieldAttribute) {
        this.fieldAttribute = fieldAttribute;
    }

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * fieldType is a GeneralFormFieldType here, while SubGeneralFormFieldDTO stores its field type
     * as a plain String, so moving a value between the two needs a conversion.
     */
    public void setFieldType(GeneralFormFieldType fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
