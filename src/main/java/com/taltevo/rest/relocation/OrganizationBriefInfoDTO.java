/*
 * Carries no state; its toString returns StringHelper.toJsonString applied to this.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

public class OrganizationBriefInfoDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
