/*
 * Decodes the action data as JSON into RouterActionData and opens its url through Router with the
 * calling activity.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.RouterActionData;

import java.util.ArrayList;

/**
 * The ROUTER action: its data names a route URL ({@code {"url":"zl://…"}}), which is opened.
 */
public class ActionRouter extends ActionBase {

    public ActionRouter(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        RouterActionData data = GsonHelper.fromJson(actionData, RouterActionData.class);
        // A null parse result or a missing url opens nothing, so bad data is ignored without an
        // error.
        if (data != null && data.getUrl() != null) {
            Router.open(context, data.getUrl());
        }
    }
}
