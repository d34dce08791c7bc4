/*
 * Deprecated action that passes the current activity and the action's name to
 * PropertyBillFragment.actionActivity. The action data is never read.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.modual.bill.PropertyBillFragment;

import java.util.ArrayList;

@Deprecated
public class ActionPay extends ActionBase {
    public ActionPay(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        PropertyBillFragment.actionActivity(context, actionName);
    }
}
