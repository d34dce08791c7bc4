/*
 * Payload holding the list of ForumServiceTypeDTO in a private field. The setter stores the given
 * reference, so null and an empty list stay distinct.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListForumServiceTypesResponse {

    private List<ForumServiceTypeDTO> dtos;

    public List<ForumServiceTypeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ForumServiceTypeDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
