/*
 * Lists audit authority levels, each with a boxed Byte code from 1 to 3.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public enum AuditAuth {
    ALL((byte)1),
    BOTH((byte)2),
    ONLY_COMPANY((byte)3);

    public Byte code;
    AuditAuth(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans every constant for a matching code, e.g. 2 gives BOTH. A null argument or an unmatched
     * code such as 4 returns null.
     */
    public static AuditAuth fromCode(Byte code) {
        if(code != null) {
            for (AuditAuth value : AuditAuth.values()) {
                if (value.getCode().byteValue() == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Overrides the enum's default text with JSON, so name() is the call that still yields the
     * plain constant name.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
