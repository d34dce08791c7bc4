/*
 * Reply holding a list of TagDTO hot tags in its response field.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListHotTagRestResponse extends RestResponseBase {

    /**
     * Names TagDTO as the list's element class; keep it in step with the generic type.
     */
    @ItemType(TagDTO.class)
    public List<TagDTO> response;

    public List<TagDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TagDTO> response) {
        this.response = response;
    }

}
