/*
 * Maps the byte codes 0 and 1 to EXECUTE_TASK and REVIEW_TYPE, with a reverse lookup that accepts
 * null.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>EXECUTE_TASK(0) : 执行工单</li>
 * <li>REVIEW_TYPE(1): 审核工单</li>
 * </ul>
 */
public enum TaskType {
	EXECUTE_TASK((byte) 0), REVIEW_TYPE((byte) 1);

	public byte code;

	private TaskType(byte code) {
		this.code = code;
	}

	public static TaskType fromStatus(Byte status) {
		// Guards the unboxing below, which would throw NullPointerException on null; a null or an
		// unknown code such as 5 returns null.
		if (status != null) {
			for (TaskType value : TaskType.values()) {
				if (value.getCode() == status.byteValue()) {
					return value;
				}
			}
		}
		return null;
	}

	public byte getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
