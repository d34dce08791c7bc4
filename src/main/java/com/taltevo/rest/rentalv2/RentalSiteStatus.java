/*
 * Pairs each site state with a signed byte code, and fromCode turns a stored byte back into its
 * constant.
 */
package com.taltevo.rest.rentalv2;

public enum RentalSiteStatus {
    NORMAL((byte)0),
    DELETED((byte)-1),
    DISABLE((byte)-2);
    public byte code;

    RentalSiteStatus(byte code){
        this.code=code;
    }

    public byte getCode() {
        return code;
    }
    public static RentalSiteStatus fromCode(byte code) {
        for(RentalSiteStatus status : values()) {
            if(status.code == code) {
                return status;
            }
        }
        // Any byte other than 0, -1 or -2 reaches this line, so callers must handle a null result.
        return null;
    }
}
