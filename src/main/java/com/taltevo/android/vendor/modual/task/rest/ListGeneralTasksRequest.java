/*
 * Binds the command to the task list path and reads the reply as ListGeneralTasksRestResponse.
 * needGroup lives on the request object, not in the command, so it is false unless setNeedGroup is
 * called. It can then be read back from the request when the reply arrives.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

/**
 * Lists one page of tasks; needGroup tells the caller to show the page grouped by deadline.
 */
public class ListGeneralTasksRequest extends RestRequestBase {
    public boolean needGroup;

    public ListGeneralTasksRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/listGeneralTasks");
        setResponseClazz(ListGeneralTasksRestResponse.class);
    }

    public boolean isNeedGroup() {
        return needGroup;
    }

    public void setNeedGroup(boolean needGroup) {
        this.needGroup = needGroup;
    }
}
