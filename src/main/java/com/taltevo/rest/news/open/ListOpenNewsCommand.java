/*
 * Gathers the optional filters and paging inputs for listing open news: owner, category, tag ids,
 * status, keyword, and a page anchor with a page size. None of the fields is validated or
 * defaulted here, so each may arrive null. toString gives a JSON form for logging.
 */
package com.taltevo.rest.news.open;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOpenNewsCommand {

    public Long        ownerId;

    public Long        categoryId;
    public List<Long>  newsTagIds;
    public Byte        status;
    public String      keyword;
    /**
     * pageAnchor and pageSize are boxed, so an omitted value stays null; no default size or
     * starting anchor is applied in this class.
     */
    public Long        pageAnchor;
    public Integer     pageSize;

    public ListOpenNewsCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<Long> getNewsTagIds() {
        return newsTagIds;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNewsTagIds(List<Long> newsTagIds) {
        this.newsTagIds = newsTagIds;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
    /**
     * JSON rendering through StringHelper, handy for logging the filters a list request used.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
