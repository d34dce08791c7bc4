/*
 * Maps stored byte codes to message URL kinds, with a single kind whose code is 0.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum MessageUrlType {

    PAYMENT_AUTH_LIMIT((byte) 0);

    public byte code;

    /**
     * Takes a boxed Byte that is unboxed into the byte field, so each constant's cast value is
     * autoboxed on the way in.
     */
    private MessageUrlType(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    public static MessageUrlType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MessageUrlType o : MessageUrlType.values()) {
            if (o.getCode() == code.byteValue()) {
                return o;
            }
        }
        return null;
    }
}
