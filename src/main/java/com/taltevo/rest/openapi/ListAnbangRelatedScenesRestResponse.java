/*
 * Wraps a list of SceneDTO items as the response payload of a RestResponseBase subclass. The
 * no-argument constructor only calls super(), so response stays null until it is set.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.List;

public class ListAnbangRelatedScenesRestResponse extends RestResponseBase {
    public List<SceneDTO> response;

    public ListAnbangRelatedScenesRestResponse() {
        super();
    }

    public List<SceneDTO> getResponse() {
        return response;
    }

    public void setResponse(List<SceneDTO> response) {
        this.response = response;
    }
}
