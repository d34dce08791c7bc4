/*
 * Pairs each notify status with its stored byte code and offers a reverse lookup by code.
 */
package com.taltevo.rest.customer;

// 跟进计划推送给用户状态 0无效 1待推送 2已推送
public enum TrackingPlanNotifyStatus {
	INVAILD((byte)0), WAITING_FOR_SEND_OUT((byte)1), ALREADY_SENDED((byte)2);

	public byte code;

	private TrackingPlanNotifyStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Compares unboxed bytes; a null or unmatched code such as 3 yields null rather than an
	 * exception.
	 */
	public static TrackingPlanNotifyStatus fromCode(Byte status) {
		if (status != null) {
			for (TrackingPlanNotifyStatus val : TrackingPlanNotifyStatus.values()) {
				if (val.code == status.byteValue()) {
					return val;
				}
			}
		}

		return null;
	}
}
