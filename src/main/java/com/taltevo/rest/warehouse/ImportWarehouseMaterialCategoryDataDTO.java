/*
 * Describes one imported material category as strings: its number and name, plus its parent's
 * number and name. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class ImportWarehouseMaterialCategoryDataDTO {
	public String categoryNumber;
	public String name;
	/**
	 * The parent is referred to by both number and name. The class does not check that they match
	 * or that either is present.
	 */
	public String parentCategoryNumber;
	public String parentCategoryName;
	
	
	public String getCategoryNumber() {
		return categoryNumber;
	}
	public String getName() {
		return name;
	}
	public String getParentCategoryNumber() {
		return parentCategoryNumber;
	}
	public String getParentCategoryName() {
		return parentCategoryName;
	}
	public void setCategoryNumber(String categoryNumber) {
		this.categoryNumber = categoryNumber;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParentCategoryNumber(String parentCategoryNumber) {
		this.parentCategoryNumber = parentCategoryNumber;
	}
	public void setParentCategoryName(String parentCategoryName) {
		this.parentCategoryName = parentCategoryName;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
