/*
 * Encodes a yes or no signup flag as byte 0 or 1.
 */
package com.taltevo.rest.activity;

public enum WechatSignupFlag {
	NO((byte)0),YES((byte)1);
	
	public byte code; 
	
	private WechatSignupFlag(byte code){
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}
	
    /**
     * Falls back to NO for a null or unmatched code, so fromCode(5) gives NO rather than null.
     */
    public static WechatSignupFlag fromCode(Byte code) {
        if(code != null) {
            for(WechatSignupFlag r : WechatSignupFlag.values()) {
                if(r.getCode() == code) {
                    return r;
                }
            }
        }
        return WechatSignupFlag.NO;
    }

}
