/*
 * Page of PostDTO entries with totalCount and nextPageAnchor. Only getters exist, so producers
 * write the public fields, and @ItemType repeats the element class that erasure strips from the
 * List at runtime.
 */
package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list post command call.
 */
public class ListPostCommandResponse {

    public Long nextPageAnchor;
    public Integer totalCount;
    @ItemType(PostDTO.class)
    public List<PostDTO> posts;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<PostDTO> getPosts() {
        return posts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
