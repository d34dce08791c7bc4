/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Community map init data as carried in REST payloads.
 */
public class CommunityMapInitDataDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
