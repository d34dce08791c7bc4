/*
 * Request sending a ListGeneralApprovalCommand to the enterprise approval path that lists the
 * approvals a user can start, with ListEnterpriseApprovalsRestResponse as its response class. The
 * constructor sets both.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;

/**
 * Lists the approvals the user may start, in groups.
 */
public class ListAvailableEnterpriseApprovals extends RestRequestBase {

    public ListAvailableEnterpriseApprovals(Context context, ListGeneralApprovalCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseApproval/listAvailableEnterpriseApprovals");
        setResponseClazz(ListEnterpriseApprovalsRestResponse.class);
    }
}
