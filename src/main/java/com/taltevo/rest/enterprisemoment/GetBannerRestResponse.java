/*
 * Wraps a GetBannerResponse in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class GetBannerRestResponse extends RestResponseBase {
    /**
     * This has no setter and is assigned directly through the public field.
     */
    public GetBannerResponse response;

    public GetBannerResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
