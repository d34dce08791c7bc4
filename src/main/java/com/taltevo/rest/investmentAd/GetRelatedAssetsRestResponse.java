/*
 * Extends RestResponseBase with a list of RelatedAssetDTO as its payload; the setter keeps the
 * given list reference without copying it.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetRelatedAssetsRestResponse extends RestResponseBase {

    public List<RelatedAssetDTO> response;

    public List<RelatedAssetDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RelatedAssetDTO> response) {
        this.response = response;
    }
}
