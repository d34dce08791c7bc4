/*
 * Maps voter status codes 1 and 2 to NO and YES.
 */
package com.taltevo.rest.poll;

public enum PollVoterStatus {

	NO(1), YES(2);

	PollVoterStatus(int code) {
		this.code = code;
	}

	public int code;
	
	public static PollVoterStatus fromCode(int code) {
		for (PollVoterStatus status : PollVoterStatus.values()) {
			if (status.code == code) {
				return status;
			}
		}
		// Any other code, such as 0, gives null rather than an exception.
		return null;
	}

	public int getCode() {
		return code;
	}
}
