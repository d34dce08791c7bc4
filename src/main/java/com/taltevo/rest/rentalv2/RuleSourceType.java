/*
 * Tells whether a rule comes from the defaults or from the resource itself, using string codes
 * that fromCode maps back to a constant.
 */
package com.taltevo.rest.rentalv2;

//规则来源
public enum RuleSourceType {
    DEFAULT("default_rule"),   //默认规则
    RESOURCE("resource_rule");  //场所的规则

    public String code;

    RuleSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static RuleSourceType fromCode(String code) {
        // Null and empty input return null at once, and any other unmatched string falls through
        // the loop to the same null.
        if(code == null || code.isEmpty()){
            return null;
        }
        for(RuleSourceType type : RuleSourceType.values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
