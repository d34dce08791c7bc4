/*
 * Deprecated door-open action that parses OpenDoorActionData and shows a not-supported toast. The
 * toast uses a literal English text when the vender value is 1 and the R.string.unsupport text
 * otherwise.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OpenDoorActionData;

import java.util.ArrayList;

@Deprecated
public class ActionUnlock extends ActionBase {
    public ActionUnlock(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }
    @Override
    public void action() {
        OpenDoorActionData data = GsonHelper.fromJson(actionData, OpenDoorActionData.class);
        if (data == null) {
            return;
        }
        // The null check comes first because comparing the boxed value with 1 unboxes it, which
        // would throw on null. A null vender falls through to the resource text.
        if(data.getVender() != null && data.getVender() == 1){
            ToastManager.toast(context, "Unsupport at the moment.");
        }else{
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
        }
    }
}
