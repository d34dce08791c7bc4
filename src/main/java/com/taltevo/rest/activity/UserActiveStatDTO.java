/*
 * Holds one community activity statistic row: active and total user counts for a namespace at a
 * stat date, with its own id.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class UserActiveStatDTO {
    public Long statDate;

    public Integer namespaceId;

    /**
     * 社区活跃用户数
     */
    public Integer activeCount;

    /**
     * 社区用户总数
     */
    public Integer totalCount;

    public Long id;

    public Integer getActiveCount() {
        return activeCount;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getStatDate() {
        return statDate;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * The two counts are independent boxed values; nothing here keeps activeCount at or below
     * totalCount, and either may be null, so a ratio such as 30 of 120 giving 0.25 must guard
     * against a null or zero total.
     */
    public void setActiveCount(Integer activeCount) {
        this.activeCount = activeCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatDate(Long statDate) {
        this.statDate = statDate;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
