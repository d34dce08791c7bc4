/*
 * Maps the byte codes 1 to 3 to cash, offline and workflow payment types.
 */
package com.taltevo.rest.express;

public enum ExpressPayType {
    CASH((byte)1), OFFLINE((byte)2), WORKFLOW((byte) 3);
    public byte code;
    
    private ExpressPayType(byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return this.code;
    }
    
    /**
     * For example, 3 returns WORKFLOW. A value of 4, or a null code, returns null.
     */
    public static ExpressPayType fromCode(Byte code) {
        if (code != null) {
            for (ExpressPayType payType : ExpressPayType.values()) {
                if (payType.getCode() == code.byteValue()) {
                    return payType;
                }
            }
        }
        return null;
    }
}
