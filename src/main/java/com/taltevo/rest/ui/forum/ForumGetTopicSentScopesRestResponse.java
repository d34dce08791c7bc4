/*
 * Adds one public list field to RestResponseBase; the getter returns that list by reference.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * REST envelope carrying the scopes a topic can be sent to.
 */
public class ForumGetTopicSentScopesRestResponse extends RestResponseBase {

    @ItemType(TopicScopeDTO.class)
    public List<TopicScopeDTO> response;

    public List<TopicScopeDTO> getResponse() {
        return response;
    }
}
