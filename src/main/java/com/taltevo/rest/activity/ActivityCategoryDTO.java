/*
 * Category with an id, a name and two icon URLs, one for the selected state; only getters exist,
 * so values are written through the public fields.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Activity category as carried in REST payloads.
 */
public class ActivityCategoryDTO {

    public Long id;
    public String name;
    public String iconUrl;
    public String selectedIconUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
