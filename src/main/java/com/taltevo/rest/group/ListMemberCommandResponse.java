/*
 * Holds one page of group members, with nextPageAnchor for fetching the following page. It can be
 * built empty or through the two-argument constructor, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMemberCommandResponse {

    public Long              nextPageAnchor;

    //群组成员集合
    @ItemType(GroupMemberDTO.class)
    public List<GroupMemberDTO>    members;

    
    public ListMemberCommandResponse() {

    }

    public List<GroupMemberDTO> getMembers() {

        return members;
    }

    public Long getNextPageAnchor() {

        return nextPageAnchor;
    }

    public void setMembers(List<GroupMemberDTO> members) {

        this.members = members;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {

        this.nextPageAnchor = nextPageAnchor;
    }

  
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    

    /**
     * The anchor comes first, then the list; the list reference is stored as is, so later changes
     * to that list show up here.
     */
    public ListMemberCommandResponse(Long nextPageAnchor, List<GroupMemberDTO> members) {
      
        this.nextPageAnchor = nextPageAnchor;
        this.members = members;
    }
}
