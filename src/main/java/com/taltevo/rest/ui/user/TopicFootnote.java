/*
 * Holds a topic's creation time and creator nickname as strings. Both start as empty strings, so
 * neither is null until a setter stores null, and toString emits JSON through StringHelper.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class TopicFootnote {

	public String createTime = "";

	public String creatorNickName = "";

	public TopicFootnote() {
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreatorNickName() {
		return creatorNickName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreatorNickName(String creatorNickName) {
		this.creatorNickName = creatorNickName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
