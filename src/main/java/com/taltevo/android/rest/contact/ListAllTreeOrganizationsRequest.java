/*
 * Fetches an organization's department tree and, on the background result, passes the parsed inner
 * response straight to OrganizationCache.update.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;

/**
 * 取机构的部门树，结果写入机构缓存（OrganizationCache）
 */
public class ListAllTreeOrganizationsRequest extends RestRequestBase {

    public ListAllTreeOrganizationsRequest(Context context, Object command) {
        super(context, command);
        setApi("/org/listAllTreeOrganizations");
        setResponseClazz(ListAllTreeOrganizationsRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // The inner response is passed without a null check, so OrganizationCache.update receives
        // whatever getResponse() returns.
        OrganizationCache.update(getContext(), ((ListAllTreeOrganizationsRestResponse) getRestResponse()).getResponse());
    }
}
