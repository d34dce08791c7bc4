/*
 * Groups one parent AllianceTagDTO with the list of its child tags, both set through plain setters
 * and printed as JSON by toString.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AllianceTagGroupDTO {

    public AllianceTagDTO parentTag;

    /**
     * Names the element class explicitly, because the List's type argument is erased at runtime.
     */
    @ItemType(value = AllianceTagDTO.class)
    public List<AllianceTagDTO> childTags;

    public List<AllianceTagDTO> getChildTags() {
        return childTags;
    }

    public AllianceTagDTO getParentTag() {
        return parentTag;
    }

    public void setChildTags(List<AllianceTagDTO> childTags) {
        this.childTags = childTags;
    }

    public void setParentTag(AllianceTagDTO parentTag) {
        this.parentTag = parentTag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
