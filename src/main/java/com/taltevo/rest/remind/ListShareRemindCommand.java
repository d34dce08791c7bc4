/*
 * Collects filters for listing reminds that shareUserId shares with ownerId: keyword, status byte,
 * offset and size, all nullable; unlike the self listing it has no category filter, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request for the reminds a colleague shares with the caller, of one status, by keyword.
 */
public class ListShareRemindCommand {

    public Long ownerId;

    public String keyWord;

    /**
     * shareUserId is separate from ownerId; nothing here requires them to differ.
     */
    public Long shareUserId;

    /**
     * A boxed Byte like ListSelfRemindCommand.status, so unset means null.
     */
    public Byte status;

    /**
     * Paging values are boxed and unchecked; zero, negative or null pass through as given.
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

    public Long getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(Long shareUserId) {
        this.shareUserId = shareUserId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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
