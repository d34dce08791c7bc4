/*
 * Maps byte codes to barcode kinds. BIZ has code 1, and fromCode searches the values for a
 * matching code.
 */
package com.taltevo.rest.barcode;

public enum BarcodeType {
	BIZ((byte)1);
	public byte code;
	private BarcodeType(byte code) {
		this.code = code;
	}
	
    /**
     * Returns null for a null argument or for any code with no match. For example,
     * fromCode((byte)1) gives BIZ, and fromCode((byte)2) gives null.
     */
    public static BarcodeType fromCode(Byte code) {
        if(code != null) {
            for(BarcodeType value : BarcodeType.values()) {
                if(value.getCode() == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
	public byte getCode() {
		return code;
	}

}
