/*
 * Maps the one-byte status codes 0 to 4 to named face-photo states; fromCode does the reverse
 * lookup.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * Where the user's face photo stands, as the face tab shows it: none uploaded, accepted, under
 * review, rejected (review failed), or rejected so that a new photo must be taken.
 */
public enum FaceSyncStatus {
    NOT_UPLOADED((byte) 0), UPLOAD_SUCCEED((byte) 1), CHECKING((byte) 2), CHECK_FAILURE((byte) 3), CHECK_FAILURE_RETAKE((byte) 4);

    private final byte code;

    FaceSyncStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Searches the five values one by one. A null code, or one outside 0 to 4 such as 7, gives
     * null, so callers must handle null.
     */
    public static FaceSyncStatus fromCode(Byte code) {
        if (code != null) {
            for (FaceSyncStatus val : FaceSyncStatus.values()) {
                if (val.code == code) {
                    return val;
                }
            }
        }
        return null;
    }
}
