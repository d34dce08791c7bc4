/*
 * Opens the router's fixed un-support address and ignores the action's data and name.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;

import java.util.ArrayList;

public class ActionUnsupport extends ActionBase {

    public ActionUnsupport(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        // The same constant address is used whatever actionType this instance was built with.
        Router.open(context, "zl://action/un-support");
    }
}
