/*
 * Maps personal center setting region kinds to byte codes and resolves a byte code back to its
 * kind.
 */
package com.taltevo.rest.personal_center;

public enum PersonalCenterSettingRegionType {
	//基本信息
	BASIC((byte)0x00),
	//区块
	BLOCK((byte)0x01),
	//列表
	LIST((byte)0x02);

	public Byte code;

	PersonalCenterSettingRegionType(Byte code) {
		this.code = code;
	}

	public static PersonalCenterSettingRegionType fromCode(Byte code) {
		if (code == null) {
			return null;
		}
		for (PersonalCenterSettingRegionType personalCenterSettingRegionType : values()) {
			// Compares boxed Byte values with equals. A code of 2 matches LIST, while 3 matches
			// nothing, so the loop ends and null is returned.
			if (code.equals(personalCenterSettingRegionType.code)) {
				return personalCenterSettingRegionType;
			}
		}
		return null;
	}

	public Byte getCode() {
		return code;
	}
}
