/*
 * Request that pages through moment messages, with a new-message flag, organization id, page
 * anchor and page size, all set through setters.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class ListMomentMessagesCommand {
    /**
     * The flag is a boxed Byte, so null, 0 and other values are distinct. This class does not
     * restrict them.
     */
    public Byte newMessageFlag;

    public Long organizationId;

    public Long pageAnchor;

    /**
     * The page size is unbounded here. Zero or negative values pass through unchanged.
     */
    public Integer pageSize;

    public void setNewMessageFlag(Byte newMessageFlag) {
        this.newMessageFlag = newMessageFlag;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
