/*
 * Dashboard data: a list of avatar URLs, a content string, a badge type and a count. Each has a
 * getter and a setter, and toString renders them as JSON.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * What the enterprise moments card shows: latest posters, a line of text and the unread badge.
 */
public class DashboardResponse {

    /**
     * The list is stored by reference. Changing it after the call to setAvatarUrls changes this
     * response.
     */
    public List<String> avatarUrls;

    public String content;

    /**
     * The badge type is a raw Integer code with no enum mapping here.
     */
    public Integer badgeType;

    /**
     * The count is a boxed Integer, so it is null when unset rather than 0.
     */
    public Integer countNum;

    public List<String> getAvatarUrls() {
        return avatarUrls;
    }

    public void setAvatarUrls(List<String> avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(Integer badgeType) {
        this.badgeType = badgeType;
    }

    public Integer getCountNum() {
        return countNum;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
