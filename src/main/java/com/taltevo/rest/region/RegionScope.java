/*
 * Pairs region levels with byte codes: CITY is 2 and AREA 3, not their ordinals 0 and 1.
 */
package com.taltevo.rest.region;

/**
 * Level of a region in the region tree, sent as the scope of region queries.
 */
public enum RegionScope {
	CITY((byte)2), AREA((byte)3);

	RegionScope(byte code) {
		this.code = code;
	}

	public byte code;

	public byte getCode() {
		return code;
	}
}
