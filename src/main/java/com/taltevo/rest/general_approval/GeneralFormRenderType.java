/*
 * Names how a form is rendered, and DEFAULT is the only constant.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormRenderType {

    DEFAULT("DEFAULT");

    public String code;

    GeneralFormRenderType(String code) {
        this.code = code;
    }

    /**
     * Compares codes with StringUtils.equals, which accepts null and is case-sensitive. So
     * "DEFAULT" returns DEFAULT, while "default" or null returns null.
     */
    public static GeneralFormRenderType fromCode(String code) {
        for (GeneralFormRenderType type : GeneralFormRenderType.values()) {
            if (StringUtils.equals(type.getCode(), code))
                return type;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
