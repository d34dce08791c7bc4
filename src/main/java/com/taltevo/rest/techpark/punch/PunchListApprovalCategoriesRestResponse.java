/*
 * Exposes the approval categories from the admin package as a public field with only a getter.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

/**
 * REST envelope of the list approval categories call.
 */
public class PunchListApprovalCategoriesRestResponse extends RestResponseBase {

    public ListApprovalCategoriesResponse response;

    public ListApprovalCategoriesResponse getResponse() {
        return response;
    }
}
