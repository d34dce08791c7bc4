/*
 * Returns a public list of CommunityDTO entries, readable through getDtos.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesBySceneResponse {
    @ItemType(CommunityDTO.class)
    public List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
