/*
 * Adds a list of GroupMembersAndFamilyInfoDTO to RestResponseBase. Unlike the moment payloads, the
 * list carries no ItemType annotation, and the class does not override toString.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Envelope whose response is List<GroupMembersAndFamilyInfoDTO>; null until set.
 */
public class ListActiveFamilyMebersByCommunityIdAndUidRestResponse extends RestResponseBase {
    public List<GroupMembersAndFamilyInfoDTO> response;

    public List<GroupMembersAndFamilyInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GroupMembersAndFamilyInfoDTO> response) {
        this.response = response;
    }
}
