/*
 * Response that carries the waiting-days value as a String, so it may hold non-numeric text or
 * null.
 */
package com.taltevo.rest.techpark.park;

public class WaitingDaysResponse {
	public String waitingDays;

	public String getWaitingDays() {
		return waitingDays;
	}

	public void setWaitingDays(String waitingDays) {
		this.waitingDays = waitingDays;
	}
	
	
}
