/*
 * Enumerates flow node parameters keyed by string, with APPROVED coded as the identical uppercase
 * text. fromCode returns null for null, for "approved" or for any other code that does not match
 * exactly.
 */
package com.taltevo.rest.relocation;

/**
 * 流程节点参数(通用)
 *
 */
public enum RelocationFlowNodeParam {

	APPROVED("APPROVED");
	
	public String code;

    RelocationFlowNodeParam(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static RelocationFlowNodeParam fromCode(String code) {
    	if(null != code) {
    		for(RelocationFlowNodeParam val : RelocationFlowNodeParam.values()) {
    			if(val.getCode().equals(code)) {
    				return val;
    			}
    		}
    	}
    	
        return null;
    }
}
