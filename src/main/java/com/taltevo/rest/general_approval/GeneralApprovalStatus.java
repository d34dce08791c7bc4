/*
 * Lists approval states, each with a byte code, and fromCode maps a code back to its constant by
 * scanning values() in declaration order.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public enum GeneralApprovalStatus {

    DELETED((byte)0),
    INVALID((byte)1),
    RUNNING((byte)2);

    public byte code;

    GeneralApprovalStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns null for a code with no constant, such as 3, so callers must check before use.
     */
    public static GeneralApprovalStatus fromCode(byte code){
        for(GeneralApprovalStatus ras: GeneralApprovalStatus.values() ){
            if(ras.getCode() == code){
                return ras;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
