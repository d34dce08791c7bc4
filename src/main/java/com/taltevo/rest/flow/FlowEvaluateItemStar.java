/*
 * Holds one rating for an evaluation item: the item id, a star count kept in the field named stat,
 * and optional text for items that take input. It has plain accessors and a toString that
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowEvaluateItemStar {

	
	public Long itemId; //评价项id
	public Byte stat; //1=1颗星，2=2颗星
	public String content; //评价内容，当inputFlag=1时填写
	
	public FlowEvaluateItemStar (){}
	
	public String getContent() {
		return content;
	}
	
	public Long getItemId() {
		return itemId;
	}
	
	public Byte getStat() {
		return stat;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	
	public void setStat(Byte stat) {
		this.stat = stat;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
