/*
 * Maps the closed and open states of a lost-and-found item to byte codes, and fromCode turns a
 * stored code back into its constant.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 *     <li>CLOSE: 关闭</li>
 *     <li>OPEN: 打开中</li>
 * </ul>
 */
public enum LostAndFoundStatus {
    CLOSE((byte)0),
    OPEN((byte)1)
    ;

    public byte code;

    private LostAndFoundStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Scans values() in order; a null code, or an unmatched byte such as 2, yields null rather
     * than an exception.
     */
    public static LostAndFoundStatus fromCode(Byte code) {
        if(null != code) {
            for(LostAndFoundStatus r : LostAndFoundStatus.values()) {
                if(r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
