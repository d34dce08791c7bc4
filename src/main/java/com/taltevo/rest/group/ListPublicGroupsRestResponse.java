/*
 * Reply whose response field holds the list of GroupDTO values.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPublicGroupsRestResponse extends RestResponseBase {

    /**
     * May be null as well as empty, since nothing here gives it a default.
     */
    public List<GroupDTO> response;

    public List<GroupDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GroupDTO> response) {
        this.response = response;
    }
}
