/*
 * Bundles the inputs of an SMS template listing request: the entity the templates belong to, an
 * optional search keyword, anchor-based paging and a namespace. Values are stored exactly as given
 * with no defaults, so a missing pageSize or anchor stays null for the receiver to handle.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class ListSMSTemplateCommand {
    public String entityType;//实体类型
    public Long entityId;//实体ID
    public String keyword;//搜索关键字
    public Long anchor;//锚点用于分页
    public Integer pageSize;//每页大小
    /**
     * Typed as Integer, unlike the Long entity ID and anchor, so a namespace value must fit in an
     * int.
     */
    public Integer namespaceId;

    public Long getAnchor() {
        return anchor;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Renders the command as JSON through StringHelper, covering every public field.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
