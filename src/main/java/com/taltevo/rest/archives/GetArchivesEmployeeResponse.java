/*
 * Carries one employee's archive record back to a caller: an avatar string, an employee case
 * string, a list of archive log entries and an archive form. Every field is public and starts
 * null. The getters and setters only read or store the reference, with no checks.
 */
package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul> 
 * <li>avatar: 头像</li>
 * <li>employeeCase: 人员档案</li>
 * <li>logs: {@link com.taltevo.rest.archives.ArchivesLogDTO}</li>
 * <li>form: {@link com.taltevo.rest.archives.ArchivesFormDTO}</li>
 *  </ul>
 */
public class GetArchivesEmployeeResponse {
	
	public String avatar;
	
	public String employeeCase;

	/**
	 * The annotation names ArchivesLogDTO as the item type of this list, matching its generic
	 * parameter.
	 */
	@ItemType(ArchivesLogDTO.class)
	public List<ArchivesLogDTO> logs;
	
	public ArchivesFormDTO form;

	public String getAvatar() {
		return avatar;
	}

	public String getEmployeeCase() {
		return employeeCase;
	}

	public ArchivesFormDTO getForm() {
		return form;
	}

	public List<ArchivesLogDTO> getLogs() {
		return logs;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setEmployeeCase(String employeeCase) {
		this.employeeCase = employeeCase;
	}

	public void setForm(ArchivesFormDTO form) {
		this.form = form;
	}

	public void setLogs(List<ArchivesLogDTO> logs) {
		this.logs = logs;
	}

	@Override
	public String toString() {
		// Renders the whole object through StringHelper.toJsonString, so the output follows the
		// public fields above.
		return StringHelper.toJsonString(this);
	}
	
	
}
