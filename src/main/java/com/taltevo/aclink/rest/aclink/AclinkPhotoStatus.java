/*
 * Maps a photo status byte from 0 to 5 to its constant; fromCode is the only route from a server
 * value back to a constant.
 */
package com.taltevo.aclink.rest.aclink;

/** Audit and sync state of an uploaded face photo. */
public enum AclinkPhotoStatus {
    INVALID((byte) 0), AUDITING((byte) 1), AUDITSUCCEESSED((byte) 2), AUDITFAILED((byte) 3), DELETING((byte) 4), DELETFAILED((byte) 5);

    private byte code;

    AclinkPhotoStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or a code outside 0 to 5 gives null; for example, fromCode((byte) 2) returns
     * AUDITSUCCEESSED, spelled as the constant is.
     */
    public static AclinkPhotoStatus fromCode(Byte code) {
        if (code != null) {
            for (AclinkPhotoStatus val : AclinkPhotoStatus.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
