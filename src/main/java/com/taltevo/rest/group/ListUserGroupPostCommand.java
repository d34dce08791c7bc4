/*
 * Request for a page of group posts, narrowed by a club type code and positioned by a page anchor.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListUserGroupPostCommand {

    private Byte clubType;
    /**
     * Nullable Long; the class stores it exactly as given and does no range check.
     */
    private Long pageAnchor;

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
