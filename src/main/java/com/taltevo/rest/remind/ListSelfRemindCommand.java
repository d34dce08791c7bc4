/*
 * Collects the filters for listing the caller's reminds: owner, keyword, status byte, category,
 * and an offset and size for paging; all are boxed and nullable, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request for the caller's own reminds of one status, by keyword and category.
 */
public class ListSelfRemindCommand {

    public Long ownerId;

    /**
     * keyWord is a plain String; nothing here trims it or treats an empty one differently from
     * null.
     */
    public String keyWord;

    /**
     * A Byte of the same width as RemindStatus codes, boxed so it may be left null.
     */
    public Byte status;

    public Long remindCategoryId;

    /**
     * pageOffset and pageSize are not range-checked here; zero, negative or null values pass
     * through.
     */
    public Integer pageOffset;

    public Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
