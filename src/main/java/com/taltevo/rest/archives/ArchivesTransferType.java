/*
 * Names three transfer kinds (promotion, reassignment and other), bound to byte codes 0, 1 and 2.
 */
package com.taltevo.rest.archives;

public enum ArchivesTransferType {

    /** 晋升 */
    PROMOTE((byte)0),
    /** 调岗 */
    TRANSFER((byte)1),
    /** 其他 */
    OTHER((byte)2);

    public Byte code;

    private ArchivesTransferType(byte code) {
        this.code = code;
    }

    /**
     * Scans values() for a matching byte: 0 gives PROMOTE, while null or 4 gives null.
     */
    public static ArchivesTransferType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        for(ArchivesTransferType type : values()) {
            if(code.byteValue() == type.code) {
                return type;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
