/*
 * Adds a BadgeCounterResponse to RestResponseBase, so the counts sit two levels down, at
 * response.dto.badgeList.
 */
package com.taltevo.rest.messaging;

import com.taltevo.rest.RestResponseBase;

public class GetUserBadgeCounterRestResponse extends RestResponseBase {

    public BadgeCounterResponse response;

    public BadgeCounterResponse getResponse() {
        return response;
    }

    public void setResponse(BadgeCounterResponse response) {
        this.response = response;
    }

}
