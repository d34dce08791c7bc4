/*
 * Sends a BatchSortRemindCommand to the remind sort path; as with the category sort, no response
 * class is set.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.BatchSortRemindCommand;

/**
 * Stores the new order of the caller's reminds.
 */
public class BatchSortRemindsRequest extends RestRequestBase {

    public BatchSortRemindsRequest(Context context, BatchSortRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/batchSortReminds");
    }
}
