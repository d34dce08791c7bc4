/*
 * Gathers export filters: a category, a start and end time, and a namespace. All of them are boxed
 * and may be null. Nothing here checks that startTime comes before endTime or sets a unit for
 * them.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ExportActivityCommand {
    public Long categoryId;
    
    /**
     * Kept as a raw Long; how it is read is left to whoever consumes the command.
     */
    public Long startTime;
    
    public Long endTime;
    
    public Integer namespaceId;

    
    /**
     * Leaves every field null; callers fill them through the setters or the public fields.
     */
    public ExportActivityCommand() {
    }
    
    public Long getCategoryId() {
        return categoryId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
