/*
 * Nests a ListUserFamilyByCommunityIdResponse inside RestResponseBase, so the family list sits two
 * levels deep: first response, then its dtos field.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying a ListUserFamilyByCommunityIdResponse.
 */
public class ListUserFamilyByCommunityIdRestResponse extends RestResponseBase {

    public ListUserFamilyByCommunityIdResponse response;

    public ListUserFamilyByCommunityIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserFamilyByCommunityIdResponse response) {
        this.response = response;
    }
}
