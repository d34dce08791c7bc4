/*
 * Wraps a ThemeColorDTO payload in the RestResponseBase envelope, exposing it both as a public
 * field and through a getter and setter.
 */
package com.taltevo.rest.theme;

import com.taltevo.rest.RestResponseBase;

public class GetThemeColorRestResponse extends RestResponseBase {

    public ThemeColorDTO response;

    public ThemeColorDTO getResponse() {
        return response;
    }

    public void setResponse(ThemeColorDTO response) {
        this.response = response;
    }
}
