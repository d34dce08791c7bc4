/*
 * Returns one page of ChatRecordDTO entries together with a Long nextPageAnchor. Both fields are
 * nullable and have plain accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetChatRecordListResponse {

	public Long nextPageAnchor;
	/**
	 * The annotation names ChatRecordDTO as the element class, since the list's generic type is
	 * erased at runtime.
	 */
	@ItemType(ChatRecordDTO.class)
	public List<ChatRecordDTO> chatRecordList;

	public List<ChatRecordDTO> getChatRecordList() {
		return this.chatRecordList;
	}

		public Long getNextPageAnchor() {
			return this.nextPageAnchor;
		}

	public void setChatRecordList(List<ChatRecordDTO> chatRecordList) {
		this.chatRecordList = chatRecordList;
	}

		public void setNextPageAnchor(Long nextPageAnchor) {
			this.nextPageAnchor = nextPageAnchor;
		}
}
