/*
 * Holds one page of attachments plus the anchor for the next page, read through getters only; the
 * ItemType annotation names AttachmentDTO as the element type, which generic erasure hides at
 * runtime.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAttachmentsResponse {

    @ItemType(AttachmentDTO.class)
    public List<AttachmentDTO> attachments;
    public Long nextPageAnchor;

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
