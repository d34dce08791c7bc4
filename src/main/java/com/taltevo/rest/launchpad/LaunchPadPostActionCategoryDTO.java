/*
 * Describes one post action category: an id, a label and a name, the module it sits in, and the
 * post category and forum it points at. Besides plain accessors, it renders itself through
 * StringHelper.toJsonString. Equality and hashing are computed by reflection over its fields.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class LaunchPadPostActionCategoryDTO {
	public Long id;
	public String itemLabel;//名称
	public String itemName;//标识
	public Long actionCategory;//所在模块
	
	public Long contentCategory;//帖子的分类
	public Long forumId;//帖子的论坛id
	
	public Long getActionCategory() {
		return actionCategory;
	}
	public Long getContentCategory() {
		return contentCategory;
	}
	public Long getForumId() {
		return forumId;
	}
	public Long getId() {
		return id;
	}
	public String getItemLabel() {
		return itemLabel;
	}
	public String getItemName() {
		return itemName;
	}
	public void setActionCategory(Long actionCategory) {
		this.actionCategory = actionCategory;
	}
	public void setContentCategory(Long contentCategory) {
		this.contentCategory = contentCategory;
	}
	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
   
    /**
     * Built by reflection over the same instance fields that equals compares, so two DTOs that are
     * equal always hash alike.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
    
    /**
     * Two DTOs are equal when every instance field matches; a field added later joins the
     * comparison with no change needed here.
     */
    @Override
    public boolean equals(Object obj) {
    	return EqualsBuilder.reflectionEquals(this, obj);
    }
}
