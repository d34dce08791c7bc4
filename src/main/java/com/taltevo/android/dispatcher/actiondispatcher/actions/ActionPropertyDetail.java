/*
 * Deprecated action whose only effect is a short toast with fixed text. It reads neither the
 * action data nor the action name.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;

@Deprecated
public class ActionPropertyDetail extends ActionBase {
    public ActionPropertyDetail(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        ToastManager.showToastShort(context, "TODO:物业详情");
    }
}
