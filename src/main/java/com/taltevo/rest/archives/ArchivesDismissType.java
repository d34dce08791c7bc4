/*
 * Maps each dismissal kind to the fixed byte code held in its code field.
 */
package com.taltevo.rest.archives;

public enum ArchivesDismissType {

    /** 主动离职 */
    QUIT((byte)0),
    /** 劝退 */
    FIRE((byte)1),
    /** 其他 */
    OTHER((byte)2),
    /** 退休 */
    RETIRE((byte)3);

    public Byte code;

    private ArchivesDismissType(Byte code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); null or an unmatched code such as 5 yields null, while 1 yields
     * FIRE.
     */
    public static ArchivesDismissType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        for (ArchivesDismissType type : values()) {
            if(code == type.getCode()) {
                return type;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }

}
