/*
 * Wraps a ListTagsResponse, not a type of its own, in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class EditTagsRestResponse extends RestResponseBase {
    /**
     * Edit responses reuse the tag-list payload type.
     */
    public ListTagsResponse response;

    public ListTagsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
