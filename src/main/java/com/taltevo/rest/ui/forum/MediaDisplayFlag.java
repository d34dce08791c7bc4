/*
 * Maps a stored byte to a display flag, with NO as 0 and YES as 1.
 */
package com.taltevo.rest.ui.forum;

/**
 * <p>
 * 视频展示标识
 * </p>
 */
public enum MediaDisplayFlag {
	NO((byte)0), YES((byte)1);
	
	public byte code;
	
	private MediaDisplayFlag(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Scans both constants in turn; a null argument or an unmatched byte such as 2 yields null
	 * rather than an exception.
	 */
	public static MediaDisplayFlag fromCode(Byte code) {
		if (code != null) {
			for (MediaDisplayFlag r : MediaDisplayFlag.values()) {
				if (r.getCode() == code.byteValue()) {
					return r;
				}
			}
		}

		return null;
	}
}
