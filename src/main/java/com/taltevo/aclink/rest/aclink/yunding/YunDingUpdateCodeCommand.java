/*
 * Holds only the authorisation id; once it is set, toString yields the JSON form
 * StringHelper.toJsonString builds from this object.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

/**
 * Asks for a new password of the Yunding lock a door authorisation is for.
 */
public class YunDingUpdateCodeCommand {
    private Long authId;

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
