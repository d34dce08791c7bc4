/*
 * Returns ActivityAttachmentDTO entries with a nextPageAnchor; both have getters and setters, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListActivityAttachmentsResponse {

    /**
     * ItemType names the element class that erasure drops from List at runtime; it must stay in
     * step with the generic argument if the type changes.
     */
    @ItemType(ActivityAttachmentDTO.class)
    public List<ActivityAttachmentDTO> attachments;

    public Long nextPageAnchor;

    public List<ActivityAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ActivityAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
