/*
 * Wraps a list of MomentTagDTO. The annotation on the list repeats the element class that the
 * erased generic type loses at runtime.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTagsResponse {
    @ItemType(MomentTagDTO.class)
    public List<MomentTagDTO> tags;

    public List<MomentTagDTO> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
