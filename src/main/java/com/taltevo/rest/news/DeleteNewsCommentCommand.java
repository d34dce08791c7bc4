/*
 * Holds the input for deleting one comment, identified by its id together with the news token and
 * the owner scope type and id. All four fields carry @NotNull, which a Bean Validation validator
 * must run to enforce, and toString gives JSON.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteNewsCommentCommand {
    @NotNull
    public String newsToken;
    
    /**
     * The id is checked only for presence; any Long value, including zero or a negative number,
     * passes the annotation.
     */
    @NotNull
    public Long id;
    
    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;
    
    public DeleteNewsCommentCommand() {
    }

    public Long getId() {
        return id;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
