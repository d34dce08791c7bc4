/*
 * Maps the three message persistence modes, discard, database and log, to the byte codes 0, 1 and
 * 2.
 */
package com.taltevo.rest.messaging;

public enum MessagePersistType {
    DISCARD((byte)0), DB((byte)1), LOG((byte)2);

    public Byte code;

    private MessagePersistType(byte code) {
        this.code = code;
    }

    /**
     * Compares unboxed bytes: 2 gives LOG, while 3 or null gives null.
     */
    public static MessagePersistType fromCode(Byte code) {
        if(code != null) {
            for(MessagePersistType v : MessagePersistType.values()) {
                if(code.byteValue() == v.getCode()) {
                    return v;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
