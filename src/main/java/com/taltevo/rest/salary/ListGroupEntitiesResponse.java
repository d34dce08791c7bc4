/*
 * Reply listing a salary group's categories, together with an operator name and an update time.
 * The object only holds what callers set and derives nothing. toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li>updateTime: 企业更新时间</li>
 * <li>operatorName: 操作人姓名</li>
 * <li>categories: {@link com.taltevo.rest.salary.CategoryDTO}}</li>
 * </ul>
 *
 */
public class ListGroupEntitiesResponse {

	/**
	 * Held as a Long rather than a date type, so the unit and the epoch are fixed by whoever sets
	 * it. Null means it was never set.
	 */
	public Long updateTime;

	public String operatorName;

	@ItemType(CategoryDTO.class)
	public List<CategoryDTO> categories;

	public ListGroupEntitiesResponse() {
		super();
	}

	public List<CategoryDTO> getCategories() {
		return categories;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setCategories(List<CategoryDTO> categories) {
		this.categories = categories;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
