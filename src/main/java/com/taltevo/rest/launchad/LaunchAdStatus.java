/*
 * Maps launch ad status between enum constants and boxed byte codes: 0 for INACTIVE and 1 for
 * ACTIVE.
 */
package com.taltevo.rest.launchad;

public enum LaunchAdStatus {

    INACTIVE((byte)0x00), ACTIVE((byte)0x01);
    public Byte code;

    private LaunchAdStatus(Byte code){
        this.code = code;
    }

    /**
     * Calls equals on each constant's code, so a null or unknown code returns null instead of
     * throwing.
     */
    public static LaunchAdStatus fromCode(Byte code) {
        for(LaunchAdStatus fc : LaunchAdStatus.values()) {
            if(fc.getCode().equals(code)) {
                return fc;
            }
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
