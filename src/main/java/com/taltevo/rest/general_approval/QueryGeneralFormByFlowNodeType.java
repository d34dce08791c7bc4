/*
 * Two modes of picking form data by flow node, each bound to a byte code that fromCode maps back
 * to its constant.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public enum QueryGeneralFormByFlowNodeType {

    CURRENT_NODE((byte) 1),

    BEFORE_AND_CURRENT_NODE((byte) 2);

    public byte code;

    QueryGeneralFormByFlowNodeType(byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order; a null argument or an unknown byte such as 3 yields null.
     */
    public static QueryGeneralFormByFlowNodeType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (QueryGeneralFormByFlowNodeType value : QueryGeneralFormByFlowNodeType.values()) {
            if (value.code == code.byteValue()) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
