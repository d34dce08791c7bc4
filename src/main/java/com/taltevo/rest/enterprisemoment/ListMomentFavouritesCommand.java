/*
 * Request that pages through a moment's favourites, with organization id, moment id, a page anchor
 * and a page size.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class ListMomentFavouritesCommand {
    public Long organizationId;

    /**
     * The anchor is a Long of the same type as ListMomentFavouritesResponse.nextPageAnchor. It is
     * null when left unset.
     */
    public Long pageAnchor;

    public Long enterpriseMomentId;

    /**
     * The page size is a boxed Integer. Nothing here bounds it or rejects zero or negative values.
     */
    public Integer pageSize;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setEnterpriseMomentId(Long enterpriseMomentId) {
        this.enterpriseMomentId = enterpriseMomentId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
