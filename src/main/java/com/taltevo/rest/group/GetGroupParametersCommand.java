/*
 * Query asking for group parameters in one namespace and club kind; clubType holds a ClubType
 * code, 1 for NORMAL or 2 for GUILD, and either field may be null.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetGroupParametersCommand {

    private Integer namespaceId;
    private Byte clubType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
