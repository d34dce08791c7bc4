/*
 * Two-valued byte flag: NEED stores 1 and NONEED stores 0.
 */
package com.taltevo.rest.officecubicle;

public enum NormalFlag {

    NEED((byte)1),NONEED((byte)0);

    public byte code;

    NormalFlag(byte code){
        this.code = code;
    }

    /**
     * Linear scan of values(); any other byte, for example 2, falls through and yields null.
     */
    public static NormalFlag fromCode(byte code){
        for(NormalFlag normalFlag: NormalFlag.values()){
            if(normalFlag.getCode() == code){
                return normalFlag;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

}
