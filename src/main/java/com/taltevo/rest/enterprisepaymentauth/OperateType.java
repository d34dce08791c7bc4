/*
 * Encodes add, change and delete operations as byte codes 1, 0 and -1.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum OperateType {

    ADD((byte) 1), CHANGE((byte) 0), DELETE((byte) -1);

    public byte code;

    private OperateType(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    public static OperateType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OperateType o : OperateType.values()) {
            // For example, fromCode((byte) -1) returns DELETE, and a null code or any byte outside
            // these three returns null.
            if (o.getCode() == code.byteValue()) {
                return o;
            }
        }
        return null;
    }
}
