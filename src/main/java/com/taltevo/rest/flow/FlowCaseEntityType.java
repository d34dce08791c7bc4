/*
 * Maps the three row layouts to lowercase wire codes; fromCode matches a code exactly and
 * case-sensitively.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * How a flow case entity row is laid out.
 */
public enum FlowCaseEntityType {

    LIST("list"), MULTI_LINE("multi_line"), TEXT("text");

    public String code;

    FlowCaseEntityType(String code) {
        this.code = code;
    }

    public static FlowCaseEntityType fromCode(String code) {
        // A null code returns null before the loop; "LIST" in capitals also returns null, because
        // only the lowercase code is compared.
        if (null != code) {
            for (FlowCaseEntityType item : values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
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
