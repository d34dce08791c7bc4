/*
 * Holds one page of CommunityDTO in dtos. The getter returns that same list object, so changes
 * made through it show in this response.
 */
package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Page of communities near a point.
 */
public class ListNearbyMixCommunitiesCommandResponse {

    /**
     * Tags the list with its element class, CommunityDTO.
     */
    @ItemType(CommunityDTO.class)
    public List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
