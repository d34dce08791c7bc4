/*
 * Enterprise contact row with an id, an avatar, a name, a group name and a phone number, exposed
 * read-only through getters.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Enterprise contact as carried in REST payloads.
 */
public class EnterpriseContactDTO {

    public Long id;
    public String avatar;
    public String name;
    public String groupName;
    public String phone;

    /**
     * There are no setters. Code that fills this object assigns the public fields directly.
     */
    public Long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
