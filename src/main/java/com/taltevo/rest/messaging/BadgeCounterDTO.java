/*
 * Holds the list of ModuleBadge entries, one per module app, and prints through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>Unread badge counts of the module apps</p>
 */
public class BadgeCounterDTO {
    @ItemType(ModuleBadge.class)
    public List<ModuleBadge> badgeList;

    public List<ModuleBadge> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
