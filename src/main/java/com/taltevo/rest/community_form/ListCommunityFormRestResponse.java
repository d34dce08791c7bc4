/*
 * Reply wrapper for a community form listing. The ListCommunityFormResponse payload sits in the
 * public response field, read and written through the accessor pair, next to whatever
 * RestResponseBase defines.
 */
package com.taltevo.rest.community_form;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 返回值 {@link com.taltevo.rest.community_form.ListCommunityFormResponse}</li>
 * </ul>
 *
 */
public class ListCommunityFormRestResponse extends RestResponseBase {
    public ListCommunityFormResponse response;

    /**
     * @return 返回值 {@link com.taltevo.rest.community_form.ListCommunityFormResponse}
     */
    public ListCommunityFormResponse getResponse() {
        return response;
    }

    /**
     * @see com.taltevo.rest.community_form.ListCommunityFormResponse
     */
    public void setResponse(ListCommunityFormResponse response) {
        this.response = response;
    }
}
