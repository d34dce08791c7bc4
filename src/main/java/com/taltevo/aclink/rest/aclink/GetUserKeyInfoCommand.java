/*
 * Carries the authId of one key to GetUserKeyInfoRequest. authId is a boxed Long, so it can stay
 * null, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Names the key whose details are asked for.
 */
public class GetUserKeyInfoCommand {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
