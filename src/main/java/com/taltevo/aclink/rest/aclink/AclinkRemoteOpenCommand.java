/*
 * Carries only the authId of the key to open; AclinkRemoteOpenRequest sends it, and toString
 * prints it as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Command of /aclink/remoteOpen: the key whose door is opened from afar.
 */
public class AclinkRemoteOpenCommand {
    /**
     * Null unless setAuthId is called.
     */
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
