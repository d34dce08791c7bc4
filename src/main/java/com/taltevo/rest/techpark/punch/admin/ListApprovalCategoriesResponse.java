/*
 * Holds approval categories and a URL string for a reply payload, filled either by setters or by
 * the two-argument constructor; toString renders it as JSON.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>响应包含如下字段：</p>
 * <ul>
 * <li>categoryList: 审批单种类列表 {@link com.taltevo.rest.approval.ApprovalCategoryDTO}</li>
 * <li>url: url</li>
 * </ul>
 */
public class ListApprovalCategoriesResponse {
	/**
	 * The annotation names the same class as the list's type parameter, so a change to one needs
	 * the same change to the other.
	 */
	@ItemType(ApprovalCategoryDTO.class)
    public List<ApprovalCategoryDTO> categoryList;
	
	public String url;

	public ListApprovalCategoriesResponse() {
	}

	public List<ApprovalCategoryDTO> getCategoryList() {
		return categoryList;
	}

	public String getUrl() {
		return url;
	}

	public void setCategoryList(List<ApprovalCategoryDTO> categoryList) {
		this.categoryList = categoryList;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Stores the given list reference as it is, so later changes to the caller's list show through
	 * here.
	 */
	public ListApprovalCategoriesResponse(List<ApprovalCategoryDTO> categoryList, String url) {
		super();
		this.categoryList = categoryList;
		this.url = url;
	}
	
	

}
