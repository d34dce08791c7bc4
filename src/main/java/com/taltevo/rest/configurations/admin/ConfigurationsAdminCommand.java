/*
 * Query parameters for listing configurations: filters by name, namespace id and value, plus
 * paging through pageAnchor and pageSize, with toString emitting JSON via StringHelper.
 */
package com.taltevo.rest.configurations.admin;

import com.taltevo.util.StringHelper;

/**
 * No field carries a validation constraint and every field is a boxed or reference type, so each
 * one may be left null by the caller.
 */
public class ConfigurationsAdminCommand {
    //配置名称
    public String name;

    //app标识
    public Integer namespaceId;

    //页码
    public Long pageAnchor;

    //页大小
    public Integer pageSize;

    //配置值
    public String value;

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * The anchor is held as a Long, wider than the Integer page size.
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
