/*
 * Read-only bean describing one custom request form field: its names, description, type strings
 * and two byte flags, as public fields with getters only; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class FieldDTO {
    /**
     * Strings rather than enums; FieldContentType.fromCode and FieldType.fromCode can map them and
     * return null for unknown text.
     */
    public String fieldContentType;

    public Byte dynamicFlag;

    public String fieldDesc;

    public String fieldName;

    public String fieldDisplayName;

    public Byte requiredFlag;

    public String fieldType;

    public String getFieldContentType() {
        return fieldContentType;
    }

    public Byte getDynamicFlag() {
        return dynamicFlag;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public String getFieldType() {
        return fieldType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
