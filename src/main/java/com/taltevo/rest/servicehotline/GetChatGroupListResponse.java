/*
 * Returns one page of ChatGroupDTO entries together with a Long nextPageAnchor. Both fields are
 * nullable and have plain accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetChatGroupListResponse {

	public Long nextPageAnchor;
	/**
	 * The annotation names ChatGroupDTO as the element class, because the list's generic type is
	 * erased at runtime.
	 */
	@ItemType(ChatGroupDTO.class)
	public List<ChatGroupDTO> chatGroupList;

	public List<ChatGroupDTO> getChatGroupList() {
		return this.chatGroupList;
	}

		public Long getNextPageAnchor() {
			return this.nextPageAnchor;
		}

		public void setChatGroupList(List<ChatGroupDTO> chatGroupList) {
		this.chatGroupList = chatGroupList;
	}

		public void setNextPageAnchor(Long nextPageAnchor) {
			this.nextPageAnchor = nextPageAnchor;
		}
}
