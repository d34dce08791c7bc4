/*
 * One page of favourites: the total count, the favourite entries and the next page anchor.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMomentFavouritesResponse {
    /**
     * totalCount is separate from the size of the favourites list, so the two may differ.
     */
    public Integer totalCount;

    @ItemType(FavouriteDTO.class)
    public List<FavouriteDTO> favourites;

    /**
     * This is a boxed Long and can be null.
     */
    public Long nextPageAnchor;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<FavouriteDTO> getFavourites() {
        return favourites;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
