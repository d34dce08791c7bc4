/*
 * Sends a ListUserPayslipsCommand to the payslip list path and has the answer parsed as
 * ListUserPayslipsRestResponse; it only configures the request, which runs once the caller
 * executes it.
 */
package com.taltevo.android.oa.salary.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.salary.ListUserPayslipsCommand;
import com.taltevo.rest.salary.ListUserPayslipsRestResponse;

/**
 * Lists the user's payslips of a year.
 */
public class ListUserPayslipsRequest extends RestRequestBase {

    public ListUserPayslipsRequest(Context context, ListUserPayslipsCommand cmd) {
        super(context, cmd);
        setApi("/salary/listUserPayslips");
        setResponseClazz(ListUserPayslipsRestResponse.class);
    }
}
