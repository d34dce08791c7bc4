/*
 * Maps NORMAL to 0 and EXCEPTION to 1, with EXCEPTION declared first.
 */
package com.taltevo.rest.techpark.punch;

public enum ExceptionStatus {
	EXCEPTION((byte)1), NORMAL((byte)0);
	
    public byte code;
    private ExceptionStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    /**
     * Matches by code, not ordinal, so declaration order is irrelevant; null or unmatched input
     * yields null.
     */
    public static ExceptionStatus fromCode(Byte code) {
		if(null == code){
			return null;
		}
        for(ExceptionStatus type : ExceptionStatus.values()) {
            if(type.getCode() == code.byteValue()) {
                return type;
            }
        }
        return null;
    }

}
