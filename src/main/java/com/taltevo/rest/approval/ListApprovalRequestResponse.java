/*
 * Holds one page of approval requests as a list of RequestDTO items, plus a Long anchor for the
 * page after it.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalRequestResponse {
    public Long nextPageAnchor;

    /**
     * Names RequestDTO, the same class as the list's element type; keep the two matching if the
     * element type changes.
     */
    @ItemType(RequestDTO.class)
    public List<RequestDTO> listJson;

    public ListApprovalRequestResponse() {
    }

    public List<RequestDTO> getListJson() {
        return listJson;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setListJson(List<RequestDTO> listJson) {
        this.listJson = listJson;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets the anchor directly but the list through setListJson; both values may be null.
     */
    public ListApprovalRequestResponse(Long nextPageAnchor,List<RequestDTO> list){
        super();
        this.nextPageAnchor = nextPageAnchor;
        setListJson(list);
    }
}
