/*
 * Ties each push status to a byte code and a human-readable label, and fromCode turns a code back
 * into a status.
 */
package com.taltevo.rest.pushmessagelog;

public enum PushStatusCode{
	WAITING((byte)1,"等待推送"),
	PUSHING((byte)2,"推送中"),
	FINISH((byte)3,"推送完成");
	public byte code;
	public String name;
	
	private PushStatusCode(byte code, String name) {  
        this.code = code;
        this.name = name;
    }
	
	public static PushStatusCode fromCode(Byte code) {
		if(code != null) {
			for(PushStatusCode c : PushStatusCode.values()) {
				// The Byte unboxes for the comparison, so the null check above is needed, and an
				// unknown code such as 4 returns null.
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

	public String getName() {
		return name;
	}
	
}
