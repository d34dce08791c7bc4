/*
 * Maps string codes to import-file error types; fromCode checks every constant in turn and returns
 * null when none matches, including for a null code.
 */
package com.taltevo.rest.organization;

public enum ImportFileErrorType {
    TITLE_ERROR("title_error"),
    ;

    public String code;

    ImportFileErrorType(String code) {
        this.code = code;
    }

    public static ImportFileErrorType fromCode(String code) {
        for (ImportFileErrorType type : ImportFileErrorType.values()) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
