/*
 * Command giving the owner's user id and a page anchor, both public nullable Longs with getters
 * and setters; it shares the pageAnchor field with ListSignupActivitiesCommand and
 * ListUserFavoriteActivityCommand.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class ListPostedActivityByOwnerIdCommand {

    public Long ownerUid;

    public Long pageAnchor;

    public Long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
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
