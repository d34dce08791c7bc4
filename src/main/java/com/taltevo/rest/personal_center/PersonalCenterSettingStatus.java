/*
 * Maps personal center setting states to byte codes and resolves a byte code back to its state.
 */
package com.taltevo.rest.personal_center;

public enum PersonalCenterSettingStatus {
	//不活跃
	INACTIVE((byte)0x00),
	//保存中
	SAVING((byte)0x01),
	//活跃中
	ACTIVE((byte)0x02);

	public Byte code;

	PersonalCenterSettingStatus(Byte code) {
		this.code = code;
	}

	public static PersonalCenterSettingStatus fromCode(Byte code) {
		if (code == null) {
			return null;
		}
		for (PersonalCenterSettingStatus personalCenterSettingStatus : values()) {
			// Compares boxed Byte values with equals. A code of 1 yields SAVING, while 5 matches
			// nothing, so the loop ends and null is returned.
			if (code.equals(personalCenterSettingStatus.code)) {
				return personalCenterSettingStatus;
			}
		}
		return null;
	}

	public Byte getCode() {
		return code;
	}
}
