/*
 * Reply for shop creation, carrying the created shop's CommunityMapShopDetailDTO in response on
 * top of the base reply fields.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 *
 * <ul>
 * <li>response: 成功后返回的模型 {@link com.taltevo.rest.community_map.CommunityMapShopDetailDTO}</li>
 * </ul>
 */
public class CreateCommunityMapShopRestResponse extends RestResponseBase {

    public CommunityMapShopDetailDTO response;

    public CommunityMapShopDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapShopDetailDTO response) {
        this.response = response;
    }
}
