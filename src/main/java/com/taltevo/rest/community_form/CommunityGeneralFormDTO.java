/*
 * Declares no fields. toString gives the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community_form;

import com.taltevo.util.StringHelper;

/**
 * Community general form as carried in REST payloads.
 */
public class CommunityGeneralFormDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
