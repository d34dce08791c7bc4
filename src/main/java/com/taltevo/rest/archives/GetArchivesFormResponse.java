/*
 * Holds a single archive form for returning to a caller. The public field starts null.
 */
package com.taltevo.rest.archives;

/**
 * <ul>
 * <li>form: {@link com.taltevo.rest.archives.ArchivesFormDTO}</li>
 *  </ul>
 */
public class GetArchivesFormResponse {
	
	public ArchivesFormDTO form;

	public ArchivesFormDTO getForm() {
		return form;
	}

	public void setForm(ArchivesFormDTO form) {
		this.form = form;
	}
}
