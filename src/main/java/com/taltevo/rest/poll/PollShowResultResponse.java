/*
 * Response body for showing a poll's result, which pairs the poll's details with its items;
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.poll;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PollShowResultResponse {
	/**
	 * Names PollItemDTO as the element class, because the list's generic type is erased at
	 * runtime.
	 */
	@ItemType(PollItemDTO.class)
	public List<PollItemDTO> items;
	public PollDTO poll;
	
	public PollShowResultResponse() {
	}

	/**
     * <b>items</b>：取出当前的选项
     */
	public List<PollItemDTO> getItems() {
		return items;
	}

    /**
     * <b>poll</b>： 投票信息，和VoteResponse一样的结构
     */
	public PollDTO getPoll() {
		return poll;
	}

	public void setItems(List<PollItemDTO> items) {
		this.items = items;
	}

	public void setPoll(PollDTO poll) {
		this.poll = poll;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
