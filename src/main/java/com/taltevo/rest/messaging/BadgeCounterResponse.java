/*
 * Wraps one BadgeCounterDTO as dto, which gives GetUserBadgeCounterRestResponse a nested object
 * whose badgeList carries the counts.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class BadgeCounterResponse {
    public BadgeCounterDTO dto;

    public BadgeCounterDTO getDto() {
        return dto;
    }

    public void setDto(BadgeCounterDTO dto) {
        this.dto = dto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
