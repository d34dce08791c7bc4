/*
 * REST request preset with the enterprise moment dashboard API path and DashboardRestResponse as
 * its response type; the caller supplies the context and the command.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;

/**
 * 企业圈卡片
 */
public class DashboardRequest extends RestRequestBase {

    public DashboardRequest(Context context, Object command) {
        super(context, command);
        setApi("/enterpriseMoment/dashboard");
        setResponseClazz(DashboardRestResponse.class);
    }
}
