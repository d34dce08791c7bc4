/*
 * Describes one scope a topic can be sent to: ids for itself and its parent, display name, avatar
 * strings, description, a scene token, forum id, target tag, a leaf flag and a visible region id
 * and type. All fields are public and start null; accessors read or write them directly, and
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class TopicScopeDTO {
    public Long id;

    public Long parentId;

    public String name;

    public String avatar;

    public String avatarUrl;

    public String description;

    /**
     * Carried as an opaque string; this class neither parses nor validates it.
     */
    public String sceneToken;

    public Long forumId;

    public String targetTag;

    /**
     * Boxed Byte, so an unset flag reads as null, not 0.
     */
    public Byte leafFlag;

    /**
     * Paired with visibleRegionType; the two are stored independently and nothing here ties one to
     * the other.
     */
    public Long visibleRegionId;

    public Byte visibleRegionType;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getTargetTag() {
        return targetTag;
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
