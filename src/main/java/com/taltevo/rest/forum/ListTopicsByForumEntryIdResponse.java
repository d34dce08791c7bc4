/*
 * Field-less payload; toString passes it to StringHelper like every other type here.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list topics by forum entry id call.
 */
public class ListTopicsByForumEntryIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
