/*
 * Identifies one favorite request by a user id and a target id, both @NotNull, with an optional
 * namespace id; toString delegates to StringHelper.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UserFavoriteCommand {
    @NotNull
    public Long userId;
    @NotNull
    public String id;  //targetId
    public Integer namespaceId;
    
    public UserFavoriteCommand() {
        super();
    }

    public String getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
