/*
 * Gives each receiver scope a byte code from 0 to 4, and fromCode looks up the matching constant.
 */
package com.taltevo.rest.pushmessagelog;

public enum ReceiverTypeCode {
	ALL((byte)0),COMMUNITY((byte)1),PHONE((byte)2),ENTERPRISE((byte)3),BUILDING((byte)4);
	
	public byte code;  
	private ReceiverTypeCode(byte code) {  
        this.code = code;
    }
	
	public static ReceiverTypeCode fromCode(Byte code) {
		if(code != null) {
			for(ReceiverTypeCode c : ReceiverTypeCode.values()) {
				// Codes outside 0 to 4, or null, fall through the loop and return null.
				if(code == c.code) {
					return c;
				}
			}
		}
		return null;
	}
	public byte getCode() {
		return code;
	}
	
}
