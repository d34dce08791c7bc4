/*
 * Names the two logic operators that join flow conditions, keyed by their symbol strings.
 */
package com.taltevo.rest.flow;

public enum FlowConditionLogicOperatorType {
    OR("||"),
    AND("&&");

    public String code;
    private FlowConditionLogicOperatorType(String code) {
        this.code = code;
    }

    /**
     * Case-insensitive matching changes nothing for these symbol-only codes; null or any other
     * string, such as "and", yields null.
     */
    public static FlowConditionLogicOperatorType fromCode(String code) {
        if(null == code) return null;
        for(FlowConditionLogicOperatorType c: FlowConditionLogicOperatorType.values()) {
            if(code.equalsIgnoreCase(c.getCode())) {
                return c;
            }
        }

        return null;
    }
    public String getCode() {
        return this.code;
    }
}
