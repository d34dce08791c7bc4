/*
 * Lists two clock results, FAIL as 0 and SUCESS as 1, with fromCode mapping a byte back to its
 * constant.
 */
package com.taltevo.rest.techpark.punch;

public enum ClockCode {
	FAIL((byte)0), SUCESS((byte)1);
	

    public byte code;
    private ClockCode(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    /**
     * Returns null for a null argument or an unmatched code, for example 2.
     */
    public static ClockCode fromCode(Byte code) {
		if(null == code){
			return null;
		}
        for(ClockCode type : ClockCode.values()) {
            if(type.getCode() == code.byteValue()) {
                return type;
            }
        }
        return null;
    }
}
