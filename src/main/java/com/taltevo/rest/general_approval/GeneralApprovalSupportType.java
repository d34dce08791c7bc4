/*
 * Lists where an approval is supported, each with a byte code, and fromCode turns a nullable Byte
 * back into its constant.
 */
package com.taltevo.rest.general_approval;

public enum GeneralApprovalSupportType {

    APP((byte)0),
    WEB((byte)1),
    APP_AND_WEB((byte)2);

    public byte code;

    GeneralApprovalSupportType(byte code) {
        this.code = code;
    }

    public static GeneralApprovalSupportType fromCode(Byte code){
        // The null check must come first, because the switch unboxes the Byte and would throw
        // NullPointerException on null.
        if(code == null){
            return null;
        }
        // Cases are written out by hand, so a new constant needs its own case here or fromCode
        // returns null for it.
        switch (code) {
            case 0:
                return APP;
            case 1:
                return WEB;
            case 2:
                return APP_AND_WEB;
            default:
                return null;
        }
    }

    public byte getCode() {
        return code;
    }
}
