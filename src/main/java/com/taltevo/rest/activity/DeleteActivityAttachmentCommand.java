/*
 * Holds an activity id and an attachment id as mutable request parameters, and its toString
 * delegates to StringHelper.toJsonString so logs show every field.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * 请求参数对象
 */
public class DeleteActivityAttachmentCommand {
	
	public Long activityId;

    public Long attachmentId;

	public Long getActivityId() {
		return activityId;
	}

	public Long getAttachmentId() {
		return attachmentId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setAttachmentId(Long attachmentId) {
		this.attachmentId = attachmentId;
	}
    
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
