/*
 * Search result for a scene, split into three lists by kind: content briefs, launch-pad items and
 * shops, each with an @ItemType annotation that matches its type argument, plus one anchor for the
 * next page.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchContentsBySceneReponse {
    @ItemType(ContentBriefDTO.class)
    public List<ContentBriefDTO> dtos;

    @ItemType(LaunchPadItemDTO.class)
    public List<LaunchPadItemDTO> launchPadItemDtos;

    @ItemType(ShopDTO.class)
    public List<ShopDTO> shopDTOs;

    /**
     * Single anchor shared by all three lists; being a Long, it may be null.
     */
    public Long nextPageAnchor;

    public List<ContentBriefDTO> getDtos() {
        return dtos;
    }

    public List<LaunchPadItemDTO> getLaunchPadItemDtos() {
        return launchPadItemDtos;
    }

    public List<ShopDTO> getShopDTOs() {
        return shopDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
