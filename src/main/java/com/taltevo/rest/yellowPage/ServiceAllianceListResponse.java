/*
 * One page of services plus the anchor for the page after it; ItemType names ServiceAllianceDTO as
 * the list element type, which erasure would otherwise hide from reflection.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ServiceAllianceListResponse {
    public Long nextPageAnchor;

    @ItemType(ServiceAllianceDTO.class)
    public List<ServiceAllianceDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ServiceAllianceDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
