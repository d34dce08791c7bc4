/*
 * Request for the caller's own service records, filtered by a type code, with optional paging.
 * Each field is a public wrapper with plain accessors, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>搜索个人服务信息</p>
 * <ul>
 *     <li>type：1 待处理，2 未处理，3 完成</li>
 *     <li>pageSize：每页条数</li>
 *     <li>pageAnchor：页码</li>
 * </ul>
 */
public class SearchOneselfRequestInfoCommand {
    @NotNull
    public Long type;

    /**
     * Page size and anchor are optional and stay null if omitted, since no default is set here.
     */
    public Integer pageSize;

    public Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getType() {
        return type;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
