/*
 * Reminder attached to a form, made of a flag byte, a title and content. The one-argument
 * constructor sets only the flag, so title and content stay null until their setters run.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormReminderDTO {

	public Byte flag;
	public String title;
	public String content;
	
	public GeneralFormReminderDTO() {
	}
	
	public GeneralFormReminderDTO(Byte flag) {
		this.flag = flag;
	}

	public String getContent() {
		return content;
	}

	public Byte getFlag() {
		return flag;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlag(Byte flag) {
		this.flag = flag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
