/*
 * Request parameters holding an activity id and a goods id; both start out null, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetActivityGoodsCommand {
	
	public Long activityId;
	
	public Long goodId;

	public Long getActivityId() {
		return activityId;
	}

	public Long getGoodId() {
		return goodId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setGoodId(Long goodId) {
		this.goodId = goodId;
	}
	
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
