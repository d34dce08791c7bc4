/*
 * Holds one page of MyEnterpriseNoticeDTO entries together with the offset to request the next
 * page and an unread count. Every field is public with plain accessors, and toString renders the
 * whole object as JSON through StringHelper.
 */
package com.taltevo.rest.notice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnterpriseNoticeResponse {

    @ItemType(MyEnterpriseNoticeDTO.class)
    public List<MyEnterpriseNoticeDTO> dtos;

    /**
     * A boxed Integer, so it can be null as well as a number.
     */
    public Integer nextPageOffset;

    //未读数
    public Integer unReadCount;

    public List<MyEnterpriseNoticeDTO> getDtos() {
        return dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public void setDtos(List<MyEnterpriseNoticeDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Delegates to StringHelper so that logging shows the fields as JSON rather than the default
     * identity string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
