/*
 * One hotline entry as listed in GetHotlineListResponse: the user id behind it, a display name,
 * avatar, contact and description, all public with paired getters and setters.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

/**
 * A service hotline.
 */
public class HotlineDTO {

    /**
     * A boxed Long that may be null; nothing here validates it.
     */
    public Long userId;

    public String name;

    public String avatar;

    /**
     * Contact is free text; no format is enforced here.
     */
    public String contact;

    public String description;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
