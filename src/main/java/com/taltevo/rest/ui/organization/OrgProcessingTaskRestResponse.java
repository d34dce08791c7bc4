/*
 * Adds a single PostDTO payload, rather than a paged list, to the fields inherited from
 * RestResponseBase; it stays null until set.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;

public class OrgProcessingTaskRestResponse extends RestResponseBase {

    public PostDTO response;

    public PostDTO getResponse() {
        return response;
    }

    public void setResponse(PostDTO response) {
        this.response = response;
    }
}
