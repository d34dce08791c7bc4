/*
 * Response that carries the waiting-people count as a String, left unparsed and possibly null.
 */
package com.taltevo.rest.techpark.park;

public class WaitingLine {

	public String waitingPeople;

	public String getWaitingPeople() {
		return waitingPeople;
	}

	public void setWaitingPeople(String waitingPeople) {
		this.waitingPeople = waitingPeople;
	}
	
	
}
