/*
 * Carries the community id of a building lookup; toString returns its JSON form through
 * StringHelper.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.rest;

import com.taltevo.util.StringHelper;

/**
 * Names the community whose buildings are listed.
 */
public class ListBuildingsCommand {
    private Long communityId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
