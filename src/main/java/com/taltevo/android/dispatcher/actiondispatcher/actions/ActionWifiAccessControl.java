/*
 * Sends a remote door-open command for the hardware id in the action data. Empty data or an empty
 * id ends with a short toast. Otherwise openDoor shows a progress dialog, posts the id to the
 * remote-open-by-hardware-id endpoint, then hides the dialog and toasts the outcome on success or
 * error. The hosting activity must be a BaseFragmentActivity, since progress is shown and hidden
 * through a cast to that type.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;
import com.taltevo.rest.common.AccessControlActionData;

import java.util.ArrayList;

public class ActionWifiAccessControl extends ActionBase {

    public ActionWifiAccessControl(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        if (TextUtils.isEmpty(actionData)) {
            ToastManager.showToastShort(context, "数据为空");
            return;
        }
        AccessControlActionData bean = GsonHelper.fromJson(actionData, AccessControlActionData.class);
        // An empty hardware id stops here with a toast, so openDoor is reached only with a
        // non-empty id.
        if (TextUtils.isEmpty(bean.getHardwareId())) {
            ToastManager.showToastShort(context, "门禁为空");
            return;
        }
        openDoor(bean.getHardwareId());
    }

    public void openDoor(String hardwareId) {
        // Repeats the emptiness check so that direct callers of this public method send no request
        // for an empty id.
        if (TextUtils.isEmpty(hardwareId))
            return;

        ((BaseFragmentActivity) context).showProgress("正在开门");

        AclinkRemoteOpenByHardwareIdCommand cmd = new AclinkRemoteOpenByHardwareIdCommand();
        cmd.setHardwareId(hardwareId);
        RestRequestBase request = new AclinkRemoteOpenByHardwareIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null request or response returns false before any toast or hideProgress call.
                if (request == null || response == null) {
                    return false;
                }
                ToastManager.showToastShort(context, "开门指令发送成功");
                ((BaseFragmentActivity) context).hideProgress();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                ((BaseFragmentActivity) context).hideProgress();
                ToastManager.showToastShort(context, "开门请求失败");
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * Inner request type that binds the remote-open API path and reads the reply as a
     * StringRestResponse. Because it is a non-static inner class, each instance also holds a
     * reference to the enclosing action.
     */
    public class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {

        public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
            super(context, cmd);
            setApi("/aclink/remoteOpenByHardwareId");
            setResponseClazz(StringRestResponse.class);
        }

    }
}
