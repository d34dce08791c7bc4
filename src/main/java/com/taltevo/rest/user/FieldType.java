/*
 * Enum of form field value types with lowercase codes, looked up by a linear scan over values().
 */
package com.taltevo.rest.user;

/**
 * Value type of a custom request form field.
 */
public enum FieldType {
    STRING("string"),
    NUMBER("number"),
    DECIMAL("decimal"),
    DATETIME("datetime");

    private String code;

    FieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FieldType fromCode(String code) {
        for (FieldType type : values()) {
            // Exact match, so fromCode("decimal") gives DECIMAL, while a null or unknown code
            // falls through to null.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
