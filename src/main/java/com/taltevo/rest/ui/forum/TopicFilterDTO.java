/*
 * Describes one topic filter: its id, a parent id, display name and description, two avatar
 * strings, an action URL, two flag bytes and a forum id. Fields are public, so they can be read or
 * written without the accessors, and toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class TopicFilterDTO {
    public Long id;

    /**
     * Boxed Long, null when unset; nothing here checks that it refers to an existing filter.
     */
    public Long parentId;

    public String name;

    public String description;

    /**
     * Kept apart from avatarUrl; this class never derives one from the other.
     */
    public String avatar;

    public String avatarUrl;

    public String actionUrl;

    /**
     * Both flag bytes are boxed, so an unset flag is null rather than 0; unbox them only after a
     * null check.
     */
    public Byte defaultFlag;

    public Byte leafFlag;

    public Long forumId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Byte defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * Returns the public forumId field as stored.
     */
    public Long getForumId() {
        return forumId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
