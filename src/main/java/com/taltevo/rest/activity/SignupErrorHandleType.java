/*
 * Maps byte codes 0 and 1 to SKIP and UPDATE, and fromCode turns a code back into its constant.
 */
package com.taltevo.rest.activity;

public enum SignupErrorHandleType {

    SKIP((byte)0), //跳过报名成功的人
    UPDATE((byte)1); //更新报名成功的人
    
    public byte code;
    private SignupErrorHandleType(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns null for a null code or for a code with no constant; for example, fromCode((byte)1)
     * gives UPDATE but fromCode((byte)5) gives null.
     */
    public static SignupErrorHandleType fromCode(Byte code) {
        if(code != null) {
            for(SignupErrorHandleType val : SignupErrorHandleType.values()) {
                if(val.getCode() == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
