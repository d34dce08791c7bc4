/*
 * Request body for creating a broadcast. The owner is identified by a type string plus an id, and
 * the body also carries a title, content type, content, abstract and community id. All fields are
 * nullable and unvalidated in this bean, and toString renders it as JSON via StringHelper.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class CreateBroadcastCommand {

    /**
     * Raw string with no check here; BroadcastOwnerType.fromCode can turn it into an enum, and
     * gives null for unknown text.
     */
    private String ownerType;
    /**
     * Id of the owner whose kind ownerType names.
     */
    private Long ownerId;
    private String title;
    private String contentType;
    private String content;
    private String contentAbstract;
    private Long communityId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
