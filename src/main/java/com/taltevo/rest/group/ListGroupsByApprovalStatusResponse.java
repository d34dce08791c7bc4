/*
 * Holds one page of groups together with nextPageAnchor, the anchor for the next request. It can
 * be built empty or in a single call through the two-argument constructor, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListGroupsByApprovalStatusResponse {

    public Long              nextPageAnchor;

    //群组集合
    @ItemType(GroupDTO.class)
    public List<GroupDTO>    groups;

    
    public ListGroupsByApprovalStatusResponse() {

    }

    public List<GroupDTO> getGroups() {

        return groups;
    }

    public Long getNextPageAnchor() {

        return nextPageAnchor;
    }

    public void setGroups(List<GroupDTO> groups) {

        this.groups = groups;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {

        this.nextPageAnchor = nextPageAnchor;
    }

  
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    

    /**
     * Stores both arguments as given; the list is kept by reference, not copied.
     */
    public ListGroupsByApprovalStatusResponse(Long nextPageAnchor, List<GroupDTO> groups) {
      
        this.nextPageAnchor = nextPageAnchor;
        this.groups = groups;
    }




}
