/*
 * Holds the options of a rental action: a community filter flag, page type, pay mode and resource
 * type id, each a boxed value that stays null until set. It is Serializable with a fixed version
 * id, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class RentalActionData implements Serializable {
    public static final long serialVersionUID = -5152885247968357254L;

    /**
     * Boxed Byte rather than byte, so an absent flag is null and callers that unbox it must check
     * for null first.
     */
    public Byte communityFilterFlag;

    // 页面类型  0:没有tab 1:tab
    public Byte pageType;

    public Byte payMode;

    public Long resourceTypeId;

    public Byte getCommunityFilterFlag() {
        return communityFilterFlag;
    }

    public Byte getPageType() {
        return pageType;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setCommunityFilterFlag(Byte communityFilterFlag) {
        this.communityFilterFlag = communityFilterFlag;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
