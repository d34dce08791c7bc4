/*
 * Maps the byte codes 1 and 2 to logistics states, and looks a state up from its code.
 */
package com.taltevo.rest.express;

public enum ExpressLogisticsStatus {
    IN_TRANSIT((byte)1),                //1：运输中
    RECEIVED((byte)2);              //2：已揽件
    public byte code;

    private ExpressLogisticsStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    /**
     * A null code, or any value other than 1 or 2 such as 3, returns null rather than throwing.
     */
    public static ExpressLogisticsStatus fromCode(Byte code) {
        if (code != null) {
            for (ExpressLogisticsStatus status : ExpressLogisticsStatus.values()) {
                if (status.getCode() == code.byteValue()) {
                    return status;
                }
            }
        }
        return null;
    }
}
