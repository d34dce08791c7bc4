/*
 * Carries a namespace id and a category id together with a days count, an hours count and a time
 * value. It can be built empty and filled through setters, or built in one step with the
 * five-argument constructor. toString renders it as JSON.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityWarningResponse {
    
    public Integer namespaceId;
    public Integer days;
    public Integer hours;
    /**
     * time is a Long, while days and hours are Integers. Nothing in this class computes one from
     * the others, so all three must be set separately.
     */
    public Long time;
    public Long categoryId;
    
    public ActivityWarningResponse(){
        
    }
    
    /**
     * The parameter order (namespace, category, days, hours, time) differs from the field
     * declaration order. Passing category third would silently store it as days when the types
     * allow it.
     */
    public ActivityWarningResponse(Integer namespaceId , Long categoryId, Integer days, Integer hours, Long time){
        this.namespaceId = namespaceId;
        this.days = days;
        this.hours = hours;
        this.time = time;
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getTime() {
        return time;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTime(Long time) {
        this.time = time;
    }
    

    /**
     * Emits the five fields as JSON through StringHelper, which is handy for logging.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
