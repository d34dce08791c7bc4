/*
 * Sends a ListPayslipsDetailCommand to the payslip detail path and has the answer parsed as
 * ListPayslipsDetailRestResponse, which is why SalaryDetailActivity can cast the response in
 * onRestComplete.
 */
package com.taltevo.android.oa.salary.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.salary.ListPayslipsDetailCommand;
import com.taltevo.rest.salary.ListPayslipsDetailRestResponse;

/**
 * Lists the items of one payslip.
 */
public class ListPayslipsDetailRequest extends RestRequestBase {

    public ListPayslipsDetailRequest(Context context, ListPayslipsDetailCommand cmd) {
        super(context, cmd);
        setApi("/salary/listPayslipsDetail");
        setResponseClazz(ListPayslipsDetailRestResponse.class);
    }
}
