/*
 * Empty response payload whose only behavior is rendering JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.forum.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the search topic admin command call.
 */
public class SearchTopicAdminCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
