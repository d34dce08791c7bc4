/*
 * Maps a one-byte VAT taxpayer code to its enum constant and back, and renders each constant as
 * JSON through StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public enum VatType {
    GENERAL_TAXPAYER((byte)0), //一般纳税人
    NON_GENERAL_TAXPAYER((byte)1);//非一般纳税人

    public byte code;

    VatType(byte code){
        this.code = code;
    }

    /**
     * Scans values() in order and returns null when no constant carries the code, for example 2.
     */
    public static VatType fromType(byte type){
        for (VatType vatType : VatType.values()) {
            if(vatType.getCode() == type){
                return vatType;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
