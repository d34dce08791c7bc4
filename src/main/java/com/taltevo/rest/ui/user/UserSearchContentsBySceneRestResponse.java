/*
 * Adds a SearchContentsBySceneReponse payload to RestResponseBase, reached through the public
 * field or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserSearchContentsBySceneRestResponse extends RestResponseBase {

    public SearchContentsBySceneReponse response;

    public SearchContentsBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(SearchContentsBySceneReponse response) {
        this.response = response;
    }
}
