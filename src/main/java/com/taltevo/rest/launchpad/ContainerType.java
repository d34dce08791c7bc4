/*
 * Container kinds with boxed Byte codes: 0 for NAVIGATOR and 1 for TAB.
 */
package com.taltevo.rest.launchpad;

public enum ContainerType {
    NAVIGATOR((byte) 0), TAB((byte) 1);

    private ContainerType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * The boxed equals comparison lets a null argument return null instead of throwing.
     */
    public static ContainerType fromCode(Byte code) {
        for (ContainerType pro : ContainerType.values()) {
            if (pro.code.equals(code)) {
                return pro;
            }
        }
        return null;
    }
    
    public Byte code;
}
