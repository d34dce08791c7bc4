/*
 * Deprecated action that returns at once for empty actionData and otherwise parses it into
 * TaskManagerActionData. Neither outcome of the parse leads to any further step.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

import java.util.ArrayList;

@Deprecated
public class ActionTaskManage extends ActionBase {
    public ActionTaskManage(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        if (Utils.isNullString(actionData))
            return;

        // Parsing happens only after the empty check, so an empty string never reaches GsonHelper.
        TaskManagerActionData data = GsonHelper.fromJson(actionData, TaskManagerActionData.class);
        if (data == null) {
            return;
        }
    }
}
