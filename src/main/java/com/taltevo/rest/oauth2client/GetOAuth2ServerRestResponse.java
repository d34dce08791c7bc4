/*
 * Carries an OAuth2ServerDTO as the payload of a RestResponseBase response, readable via the
 * public field or getResponse.
 */
package com.taltevo.rest.oauth2client;

import com.taltevo.rest.RestResponseBase;

public class GetOAuth2ServerRestResponse extends RestResponseBase {
    public OAuth2ServerDTO response;

    /**
     * Empty constructor; response remains null until assigned.
     */
    public GetOAuth2ServerRestResponse() {
    }

    public OAuth2ServerDTO getResponse() {
        return response;
    }

    public void setResponse(OAuth2ServerDTO response) {
        this.response = response;
    }
}
