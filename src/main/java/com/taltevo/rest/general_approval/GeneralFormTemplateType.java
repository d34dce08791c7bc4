/*
 * Names the template format of a form, and DEFAULT_JSON is the only constant.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormTemplateType {

    DEFAULT_JSON("DEFAULT_JSON");

    public String code;

    GeneralFormTemplateType(String code) {
        this.code = code;
    }

    /**
     * Matches the code case-sensitively through StringUtils.equals. "DEFAULT_JSON" maps to
     * DEFAULT_JSON, and any other text, including null, returns null.
     */
    public static GeneralFormTemplateType fromCode(String code) {
        for (GeneralFormTemplateType type : GeneralFormTemplateType.values()) {
            if (StringUtils.equals(type.getCode(), code))
                return type;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * toString goes through StringHelper.toJsonString, so its output is not a value to pass to
     * fromCode; use getCode for lookups.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
