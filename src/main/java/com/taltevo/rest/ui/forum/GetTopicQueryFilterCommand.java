/*
 * Holds a scene token and a filter type as public strings with matching accessors, printed through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicQueryFilterCommand {

    public String sceneToken;

    /**
     * Free-form string; nothing here limits which values are accepted.
     */
    public String filterType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
