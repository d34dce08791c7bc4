/*
 * Holds a family's id, name and address text, each public and also reachable through a getter and
 * setter. ListActiveFamilyMebersByCommunityIdAndUidRestResponse carries a list of these.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * A family (home address) of the user in a community.
 */
public class GroupMembersAndFamilyInfoDTO {
    public Long familyId;
    public String familyName;
    /**
     * A single String rather than a structured address; nothing here parses or checks it.
     */
    public String address;

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
