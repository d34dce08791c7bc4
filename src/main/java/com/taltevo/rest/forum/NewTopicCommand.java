/*
 * Request body for creating a topic. It says where the topic goes (forum, forum entry, module
 * type), how it is classified (content and action category, tag), what it says (subject, content),
 * who may see it (visible region type and id), and which attachments it has. Setters exist without
 * getters, so consumers read the public fields, and every value is a nullable wrapper that stays
 * null when unset.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Parameters of the new topic call.
 */
public class NewTopicCommand {

    public Long forumId;
    public Long forumEntryId;
    public Byte moduleType;
    public Long contentCategory;
    public Long actionCategory;
    public String subject;
    public String content;
    public String tag;
    public Byte visibleRegionType;
    public Long visibleRegionId;
    /**
     * embeddedJson is kept as raw text. The embedded shapes in this package, such as
     * ForwardTopicDTO, FreeStuffDTO, LostAndFoundDTO and PMTaskTopicContent, describe its possible
     * content, and nothing here parses or checks it against embeddedAppId.
     */
    public Long embeddedAppId;
    public String embeddedJson;
    /**
     * Uses AttachmentDescriptor, whereas PostDTO lists its attachments as AttachmentDTO.
     */
    public List<AttachmentDescriptor> attachments;

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
