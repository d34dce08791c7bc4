/*
 * Envelope pairing RestResponseBase with a GroupMemberDTO payload; the response field is public,
 * so the accessors are optional.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetGroupMemberSnapshotRestResponse extends RestResponseBase {

    public GroupMemberDTO response;

    public GroupMemberDTO getResponse() {
        return response;
    }

    public void setResponse(GroupMemberDTO response) {
        this.response = response;
    }
}
