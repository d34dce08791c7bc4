/*
 * Request that carries three lists of tags to add, update and delete, plus the app id and
 * organization id, all write-only through setters.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class EditTagsCommand {
    /**
     * All three lists have the same element type. Only the field a tag is placed in tells whether
     * it is added, updated or deleted.
     */
    @ItemType(MomentTagDTO.class)
    public List<MomentTagDTO> addTags;

    /**
     * Any list can be left null independently of the others.
     */
    @ItemType(MomentTagDTO.class)
    public List<MomentTagDTO> updateTags;

    /**
     * A tag placed in both deleteTags and another list is not rejected by this class.
     */
    @ItemType(MomentTagDTO.class)
    public List<MomentTagDTO> deleteTags;

    public Long appId;

    public Long organizationId;

    public void setAddTags(List<MomentTagDTO> addTags) {
        this.addTags = addTags;
    }

    public void setUpdateTags(List<MomentTagDTO> updateTags) {
        this.updateTags = updateTags;
    }

    public void setDeleteTags(List<MomentTagDTO> deleteTags) {
        this.deleteTags = deleteTags;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
