/*
 * Mutable bean with the settings an activity-list entry needs: a category, a scope, a list style
 * and two privilege values. Each field is boxed, so a value that is absent stays null. toString
 * renders the whole set through StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data of a launchpad item that opens an activity list.
 */
public class ActivityActionData {

    public Long categoryId;

    /**
     * scope is an Integer, while the style and privilege values below are single Bytes.
     */
    public Integer scope;

    /**
     * These Byte codes are stored exactly as given, and nothing here limits them to any range.
     */
    public Byte listStyle;

    public Byte publishPrivilege;

    public Byte livePrivilege;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public Byte getListStyle() {
        return listStyle;
    }

    public void setListStyle(Byte listStyle) {
        this.listStyle = listStyle;
    }

    public Byte getPublishPrivilege() {
        return publishPrivilege;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public Byte getLivePrivilege() {
        return livePrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
