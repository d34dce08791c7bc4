/*
 * Request filter for listing public groups by user id and club type; toString renders it as JSON.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListPublicGroupCommand {

    private Long userId;
    /**
     * Raw byte code with no enum bound here; null means no club type was sent.
     */
    private Byte clubType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
