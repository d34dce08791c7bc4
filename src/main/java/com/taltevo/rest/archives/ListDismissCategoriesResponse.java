/*
 * Holds one public list of reason strings with a getter only. ItemType names String as the element
 * class, which erasure hides at runtime.
 */
package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list dismiss categories call.
 */
public class ListDismissCategoriesResponse {

    @ItemType(String.class)
    public List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
