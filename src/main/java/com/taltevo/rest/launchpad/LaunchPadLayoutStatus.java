/*
 * Names three layout states by the byte codes 0 to 2.
 */
package com.taltevo.rest.launchpad;

public enum LaunchPadLayoutStatus {
    INACTIVE((byte)0),
    WAITING_FOR_CONFIRMATION((byte)1),
    ACTIVE((byte)2);

    
    private LaunchPadLayoutStatus(byte code) {
        this.code = code;
    }
    
    public byte code;

    public byte getCode() {
        return code;
    }
    
    /**
     * Null, or any code outside 0 to 2, gives null; for example fromCode((byte) 1) returns
     * WAITING_FOR_CONFIRMATION. The cases are written by hand, so a new constant needs its own
     * case here.
     */
    public static LaunchPadLayoutStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 0:
            return LaunchPadLayoutStatus.INACTIVE;
        case 1:
            return LaunchPadLayoutStatus.WAITING_FOR_CONFIRMATION;
        case 2:
            return LaunchPadLayoutStatus.ACTIVE;
        }

        return null;
    }
}
