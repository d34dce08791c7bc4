/*
 * Maps whether a message pops up to a byte flag: 0 for NONE and 1 for POPUP.
 */
package com.taltevo.rest.messaging;

public enum MessagePopupFlag {

    NONE((byte)0), POPUP((byte)1);

    public byte code;

    private MessagePopupFlag(byte code) {
        this.code = code;
    }
    
    /**
     * Null, or any byte other than 0 and 1, gives null.
     */
    public static MessagePopupFlag fromCode(Byte code) {
        if(code != null) {
            for(MessagePopupFlag v : MessagePopupFlag.values()) {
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
