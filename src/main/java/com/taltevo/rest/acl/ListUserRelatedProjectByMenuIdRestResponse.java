/*
 * Places a list of ProjectDTO entries as the response payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListUserRelatedProjectByMenuIdRestResponse extends RestResponseBase {

    /**
     * Names ProjectDTO as the element class, because erasure removes List's type argument at
     * runtime.
     */
    @ItemType(ProjectDTO.class)
    public List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ProjectDTO> response) {
        this.response = response;
    }

}
