/*
 * Wraps a ListMomentFavouritesResponse in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListMomentFavouritesRestResponse extends RestResponseBase {
    /**
     * This is read through the getter and assigned only through the public field.
     */
    public ListMomentFavouritesResponse response;

    public ListMomentFavouritesResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
