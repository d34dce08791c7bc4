/*
 * Carries an OAuth2ServerDTO as the payload of a RestResponseBase response, exposed through a
 * public field and accessors.
 */
package com.taltevo.rest.oauth2client;

import com.taltevo.rest.RestResponseBase;

public class CreateOAuth2ServerRestResponse  extends RestResponseBase {

    public OAuth2ServerDTO response;


    /**
     * The no-argument constructor leaves response null until it is set.
     */
    public CreateOAuth2ServerRestResponse() {
    }

    public OAuth2ServerDTO getResponse() {
        return response;
    }

    public void setResponse(OAuth2ServerDTO response) {
        this.response = response;
    }
}
