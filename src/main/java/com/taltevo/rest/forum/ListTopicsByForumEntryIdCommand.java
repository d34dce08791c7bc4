/*
 * Holds the query parameters for listing the topics under one forum entry, optionally filtered by
 * tag and scoped by a namespace ID. Paging can be given two ways: the pageSize field directly, or
 * the JSON instanceConfig string, which may carry its own pageSize and an offset cursor. This
 * class only stores both and does not reconcile them. toString serializes the object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * <ul> 
 * <li>forumEntryId: 对应入口id</li>
 * <li>tag:标签</li>
 * <li>instanceConfig: 实例化配置，json格式，通用格式为 {"pageSize": 20, "offset": "1501573676279_428140"}，pageSize代表每页的大小，offset代表分页计算的索引</li>
 * <li>namespaceId:公司id</li>
 * <li>pageSize:每页的大小</li>
 * </ul>
 */
public class ListTopicsByForumEntryIdCommand {
    public Long forumEntryId;

    /**
     * Kept as a raw JSON string and not parsed here; the offset inside it is a string cursor, not
     * a numeric index.
     */
    public String instanceConfig;

    public Integer namespaceId;

    /**
     * Unlike the other command classes in this package, pageSize here is a Long rather than an
     * Integer.
     */
    public Long pageSize;

    public String tag;

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public String getTag() {
        return tag;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
