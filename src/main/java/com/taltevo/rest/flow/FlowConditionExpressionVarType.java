/*
 * Maps each of the four kinds of operand a flow condition expression can use to a lowercase code,
 * with a case-insensitive lookup from code back to the constant.
 */
package com.taltevo.rest.flow;

public enum FlowConditionExpressionVarType {
    VARIABLE("variable"),
    CONST("const"),
    FORM("form"),
    OPTION("option");

    public String code;
    private FlowConditionExpressionVarType(String code) {
        this.code = code;
    }

    public static FlowConditionExpressionVarType fromCode(String code) {
        // Null input and any unmatched code both return null rather than throwing, so callers must
        // check the result.
        if(null == code) return null;
        for(FlowConditionExpressionVarType c: FlowConditionExpressionVarType.values()) {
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
