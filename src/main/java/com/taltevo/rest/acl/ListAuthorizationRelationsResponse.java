/*
 * Holds one page of authorization relations together with a total count and the anchor for the
 * following page.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAuthorizationRelationsResponse {
    public Long nextPageAnchor;
    public Long totalNum;
    /**
     * ItemType repeats the list's element class, AuthorizationRelationDTO, because Java's type
     * erasure removes that class from the List at runtime.
     */
    @ItemType(AuthorizationRelationDTO.class)
    public List<AuthorizationRelationDTO> dtos;

    public List<AuthorizationRelationDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getDtos.
     */
    public void setDtos(List<AuthorizationRelationDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Delegates rendering to StringHelper.toJsonString instead of Object's default form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
