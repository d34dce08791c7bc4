/*
 * Assigns the byte codes 0 to 3 to the draft, sending, sent and failed states of a welfare.
 */
package com.taltevo.rest.welfare;

public enum WelfareStatus {

    DRAFT((byte)0),
    SENDING((byte)1),
    SENDED((byte)2),
    FAILED((byte)3);


    public byte code;

    private WelfareStatus(byte code) {this.code = code;}

    /**
     * Returns null for a null code or one outside 0 to 3; fromCode((byte)2) yields SENDED.
     */
    public static WelfareStatus fromCode(Byte code) {
        WelfareStatus[] values = values();
        if(code == null) {
            return null;
        }
        for (WelfareStatus value : values) {
            if (code.equals(value.code)) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

}
