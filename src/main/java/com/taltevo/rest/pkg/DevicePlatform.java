/*
 * Maps the two device platforms to one-byte codes, 1 and 2, and decodes a code back to its
 * constant.
 */
package com.taltevo.rest.pkg;

/**
 * <p>设备平台类型</p>
 */
public enum DevicePlatform {

    ANDRIOD((byte)1), IOS((byte)2);

    public byte code;

    private DevicePlatform(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null argument and for any code other than 1 or 2; for example,
     * fromCode((byte)2) yields IOS and fromCode((byte)3) yields null.
     */
    public static DevicePlatform fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        switch(code.byteValue()) {
            case 1:
            return DevicePlatform.ANDRIOD;

            case 2:
            return DevicePlatform.IOS;

            default:
            return null;
        }
    }
}
