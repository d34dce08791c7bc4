/*
 * Maps short type codes such as "int" or "decimal" to enum constants: fromCode scans values() in
 * declaration order and returns the first constant whose code matches, and toString hands the
 * constant to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum FieldType {
    STRING("string"),
    DATETIME("datetime"),
    DECIMAL("decimal"),
    INTEGER("int"),
    LONG("long");

    public String code;

    FieldType(String code) {
        this.code = code;
    }

    public static FieldType fromCode (String code) {
        for (FieldType element : FieldType.values()) {
            if (StringUtils.equals(element.getCode(), code)) {
                return element;
            }
        }
        // Both an unknown code and null end here, because StringUtils.equals is null-safe, so
        // callers get null rather than an exception.
        return null;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Since toString is overridden, use name() or getCode() when the bare constant name or code
     * string is needed.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
