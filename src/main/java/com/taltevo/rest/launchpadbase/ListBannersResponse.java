/*
 * Holds the banners returned for a launchpad request together with a moreRouter string. Public
 * fields and getters/setters reach the same state, and toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListBannersResponse {

    /**
     * The element class is named in the annotation because Java erases the List type argument at
     * runtime. A null list and an empty list are both kept as given.
     */
    @ItemType(BannerDTO.class)
    public List<BannerDTO> dtos;

    public String moreRouter;

    public List<BannerDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BannerDTO> dtos) {
        this.dtos = dtos;
    }

    public String getMoreRouter() {
        return moreRouter;
    }

    public void setMoreRouter(String moreRouter) {
        this.moreRouter = moreRouter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
