/*
 * Maps the Byte sync codes 0 to 4 to constants in declaration order. fromCode scans values() and
 * returns the first constant whose code matches.
 */
package com.taltevo.aclink.rest.aclink;

/** Result of syncing a face photo to the devices. */
public enum PhotoSyncOperateCode {
    WAITING((byte) 0), SYNCING((byte) 1), SUCCESS((byte) 2), RESYNC((byte) 3), REPHOTO((byte) 4);

    private byte code;

    PhotoSyncOperateCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null or unknown code gives null, never an exception: fromCode((byte) 3) returns RESYNC,
     * and fromCode((byte) 5) returns null.
     */
    public static PhotoSyncOperateCode fromCode(Byte code) {
        if (code != null) {
            for (PhotoSyncOperateCode val : PhotoSyncOperateCode.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
