/*
 * Extends RestResponseBase with a single MomentDTO response and, unlike ListMomentsRestResponse,
 * does not override toString.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

public class PublishMomentRestResponse extends RestResponseBase {
    public MomentDTO response;

    public MomentDTO getResponse() {
        return response;
    }
}
