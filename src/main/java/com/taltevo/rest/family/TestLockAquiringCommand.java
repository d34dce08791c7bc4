/*
 * Holds a lock code, a lock timeout and a number as nullable boxed fields with plain getters and
 * setters, and toString delegates to StringHelper.toJsonString for a JSON rendering.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class TestLockAquiringCommand extends BaseCommand {

	public String lockCode;
	public Long lockTimeout;
	public Integer number;
	
	public String getLockCode() {
		return lockCode;
	}
	public Long getLockTimeout() {
		return lockTimeout;
	}
	public Integer getNumber() {
		return number;
	}
	public void setLockCode(String lockCode) {
		this.lockCode = lockCode;
	}
	public void setLockTimeout(Long lockTimeout) {
		this.lockTimeout = lockTimeout;
	}
	public void setNumber(Integer number) {
		this.number = number;
	}
	
	@Override
    public String toString() {
		return StringHelper.toJsonString(this);
	}
}
