/*
 * Returns a single GoodScopeDTO as the service goods result, held in a public field with
 * accessors, and prints itself as JSON.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

public class GetServiceGoodResponse {

    public GoodScopeDTO goodScopeDTO;

    public GetServiceGoodResponse() {
    }

    public GoodScopeDTO getGoodScopeDTO() {
        return goodScopeDTO;
    }

    public void setGoodScopeDTO(GoodScopeDTO goodScopeDTO) {
        this.goodScopeDTO = goodScopeDTO;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
