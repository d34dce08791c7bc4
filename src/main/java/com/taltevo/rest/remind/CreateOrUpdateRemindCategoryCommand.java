/*
 * Carries an owner, an optional id, a name, a colour string and the members to share with; every
 * field is public, the setters only assign, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request to create a remind category, or change it when id is set.
 */
public class CreateOrUpdateRemindCategoryCommand {

    public Long ownerId;

    public Long id;

    public String name;

    /**
     * colour is a free String; nothing here checks its format.
     */
    public String colour;

    @ItemType(ShareMemberDTO.class)
    public List<ShareMemberDTO> shareToMembers;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
