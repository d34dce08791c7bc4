/*
 * Requests one day's punch logs for an enterprise, with the date held as an unparsed string; the
 * id field, getter and setter all use the name enterpirseId.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class GetDayPunchLogsCommand {
	public Long enterpirseId;
	public String queryDate;
	public Long getEnterpirseId() {
		return enterpirseId;
	}
	public String getQueryDate() {
		return queryDate;
	}
	public void setEnterpirseId(Long enterpirseId) {
		this.enterpirseId = enterpirseId;
	}
	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
