/*
 * Carries one vote: the poll id, the chosen item ids and an optional uuid; toString renders it as
 * JSON through StringHelper.
 */
package com.taltevo.rest.poll;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class PollVoteCommand {
    /**
     * Only enforced when a Bean Validation validator is run on this object.
     */
    @NotNull
    public Long pollId;
	@ItemType(Long.class)
    public List<Long> itemIds;
    
    public String uuid;

	public PollVoteCommand() {
	}
	
	/** <b>pollId</b>: 相关投票id */
	public Long getPollId() {
		return pollId;
	}
	
	/**
	 * <b>itemIds</b>: 投票的item id 列表
	 */
	public List<Long> getItemIds() {
        // A null list is replaced by a new empty ArrayList and stored, so callers never get null
        // and items added through the getter are kept.
        if (itemIds == null) {
            itemIds = new ArrayList<>();
        }
		return itemIds;
	}

	/**
	 * <b>uuid</b>: 仅微信投票需要传token过来
	 * @return 微信投票token
	 */
	public String getUuid() {
		return uuid;
	}
	
	public void setItemIds(List<Long> itemIds) {
		this.itemIds = itemIds;
	}

	public void setPollId(Long pollId) {
		this.pollId = pollId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
