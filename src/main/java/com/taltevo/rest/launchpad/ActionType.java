/*
 * Assigns each action a fixed byte code, running without gaps from 0 for NONE to 58 for NOTICE,
 * and fromCode maps a received code back to its constant by a linear scan of values(). Changing an
 * existing constant's code changes which constant fromCode returns for codes already sent or
 * stored.
 */
package com.taltevo.rest.launchpad;

/**
 * <p>Action a launch pad item, push message or QR code carries; the client dispatches on the code.</p>
 */
public enum ActionType {
	/**
	 * NONE is a real constant with code 0, so fromCode of 0 returns NONE, not null.
	 */
	NONE((byte)0),
	THIRDPART_URL((byte)1),
	OFFICIAL_URL((byte)2),
	NAVIGATION((byte)3),
	DOWNLOAD_APP((byte)4),
	POST_DETAILS((byte)5),
	BIZ_DETAILS((byte)6),
	OPEN_MSG_SESSION((byte)7),
	SEND_MSG((byte)8),
	PHONE_CALL((byte)9),
	QRCODE_SCAN((byte)10),
	POST_BY_CATEGORY((byte)11),
	CHECKIN_ACTIVITY((byte)12),
	POST_NEW((byte)13),
	LAUNCH_APP((byte)14),
	GROUP_DETAILS((byte)15),
	PM_DETAILS((byte)16),
	FAMILY_DETAILS((byte)17),
	MORE_BUTTON((byte)18),
	PAY((byte)19),
	OPEN_DOOR((byte)20),
	PUNCH((byte)21),
	VIDEO_MEETING((byte)22),
	ENTER_PARK((byte)23),
	EXCHANGE_HALL((byte)24),
	PARKING_RECHARGE((byte)25),
	MAKERZONE((byte)26),
	SERVICEALLIANCE((byte)27),
	USER_GROUPS((byte)28),
	PARKENTERPRISE((byte)29),
	LIST_GROUPS((byte)30),
	GUILD((byte)31),
	ORG_TASK_MANAGERMENT((byte)32),
	ACLINK((byte)33),
	ACLINK_REMOTE_OPEN((byte)34),
	NOTICE_MANAGERMENT((byte)35),
	OFFLINE_WEBAPP((byte)36),
	SERVICE_HOT_LINE((byte)37),
	CONTACTS((byte)38),
	WIFI((byte)39),
	NEWS((byte)40),
	RENTAL((byte)41),
	OFFICIAL_ACTIVITY((byte)42),
	NEARBY_ACTIVITIES((byte)43),
	PM_TASK((byte)44),
	AUTH((byte)45),
	ALL_BUTTON((byte)46),
	MY_APPROVAL((byte)47),
	NEWS_FLASH((byte)48),
	FLOW_TASKS((byte)49),
	PARKING_CLEARANCE((byte)50),
	ACTIVITY((byte)51),
	POST_LIST((byte)52),
	ROUTER((byte)53),
	GENERAL_APPROVAL((byte)54),
	COMMUNITY_MAP((byte)55),
	WORK_REPORT((byte)56),
	FILE_MANAGEMENT((byte)57),
	/**
	 * Highest code in use is 58; a byte holds at most 127, and a cast such as (byte)128 would wrap
	 * to -128.
	 */
	NOTICE((byte)58);

	/**
	 * fromCode reads this field directly rather than through getCode.
	 */
	public byte code;

	/**
	 * Codes are kept unique and non-negative, so fromCode maps each one to a single constant.
	 */
	private ActionType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Returns null both for a null code and for a code that no constant carries.
	 */
	public static ActionType fromCode(Byte code) {
		if(code == null) {
			return null;
		}

		for(ActionType value : ActionType.values()) {
			// Unboxes code to byte, which is why the null guard above is needed; a code such as 59
			// matches nothing and falls through to null.
			if(value.code == code) {
				return value;
			}
		}

		return null;
	}
}
