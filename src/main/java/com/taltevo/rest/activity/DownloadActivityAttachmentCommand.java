/*
 * Holds the activity id and attachment id that pick one attachment to fetch. Values can be set
 * through the public fields or the setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * 请求参数对象
 */
public class DownloadActivityAttachmentCommand {
	
	/** 活动id */
	public Long activityId;

	/** 附件id */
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
