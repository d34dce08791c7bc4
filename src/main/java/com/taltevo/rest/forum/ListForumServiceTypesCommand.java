/*
 * Request body for listing forum service types by namespace, module type and category. Unlike most
 * commands here, its fields are private, so every read and write goes through the accessors. All
 * three fields are nullable wrappers that stay null when unset.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class ListForumServiceTypesCommand {

    private Integer namespaceId;
    private Byte moduleType;
    private Long categoryId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
