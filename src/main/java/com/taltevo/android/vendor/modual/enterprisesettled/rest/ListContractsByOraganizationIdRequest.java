/*
 * Builds a request that posts a ListContractsByOraganizationIdCommand to the contract API rather
 * than the techpark entry API. The reply is parsed as ListContractsByOraganizationIdRestResponse,
 * and nothing is sent until the request is executed.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;

/**
 * Posts the command to "/contract/listContractsByOraganizationId".
 */
public class ListContractsByOraganizationIdRequest extends RestRequestBase {

    public ListContractsByOraganizationIdRequest(Context context, ListContractsByOraganizationIdCommand cmd) {
        super(context, cmd);
        setApi("/contract/listContractsByOraganizationId");
        setResponseClazz(ListContractsByOraganizationIdRestResponse.class);
    }
}
