package com.taltevo.rest.poll;

/**
 * Byte-coded flag, with 0 as NO and 1 as YES.
 */
public enum WechatPollFlag {

	NO(((byte)0)), 
	YES((byte)1);
	
	WechatPollFlag(byte code) {
		this.code = code;
	}

	public byte code;

	public static WechatPollFlag fromCode(Byte code) {
		if (code != null) {
			for (WechatPollFlag flag : WechatPollFlag.values()) {
				if (flag.getCode() == code) {
					return flag;
				}
			}
		}
		// Null or unmatched codes, such as 5, fall back to NO instead of null.
		return NO;
	}

	public byte getCode() {
		return code;
	}
}
