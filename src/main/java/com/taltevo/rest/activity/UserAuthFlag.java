/*
 * Maps the byte codes 1, 2 and 3 to user authentication states, each with a display text.
 */
package com.taltevo.rest.activity;

public enum UserAuthFlag {

	AUTH((byte)1,"认证"),NOT_AUTH((byte)2,"非认证"),NOT_REGISTER((byte)3,"非注册");
	
	public byte code; 
	public String text;
	
	private UserAuthFlag(byte code,String text){
		this.code = code;
		this.text = text;
	}
	
	public byte getCode() {
		return code;
	}
	public String getText() {
		return text;
	}
	
	/**
	 * Compares by unboxing code; a null or unmatched code such as 4 returns null, while 2 returns
	 * NOT_AUTH.
	 */
	public static UserAuthFlag fromCode(Byte code) {
		if (code != null) {
			for (UserAuthFlag status : UserAuthFlag.values()) {
				if (status.code == code) {
					return status;
				}
			}
		}
		return null;
	}
}
