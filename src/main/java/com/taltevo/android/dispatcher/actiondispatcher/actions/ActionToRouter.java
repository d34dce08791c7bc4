/*
 * Converts the action's type, data and name into a router URL through Action2Router.action, then
 * opens that URL with Router.open on the current activity.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

public class ActionToRouter extends ActionBase {

    public ActionToRouter(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        String openUrl = Action2Router.action(actionType, actionData, actionName);
        Router.open(context, openUrl);
    }
}
