/*
 * Read-only view of a group card holding its id, name, description, avatar URL and private flag.
 * The fields are public and have getters but no setters, so writes go to the fields themselves.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Embedded JSON of a shared group card.
 */
public class GroupCardDTO {

    public Long id;
    public String name;
    public String description;
    public String avatarUrl;
    public Byte privateFlag;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
