/*
 * Wraps a single MomentDTO in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class GetMomentDetailRestResponse extends RestResponseBase {
    /**
     * The response is the moment itself rather than a separate response class.
     */
    public MomentDTO response;

    public MomentDTO getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
