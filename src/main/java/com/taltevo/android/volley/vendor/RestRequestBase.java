/*
 * Describes one REST call and tracks its lifecycle. Setters fill in the path, method, signing,
 * response class, ignored error codes and a RestCallback; call() then builds a GsonRequest whose
 * listeners store the outcome. State moves IDEL to RUNNING to DONE or QUIT through
 * notityStateChanged, which reports each real change to the callback. Success runs
 * onBackgroundResult and then handleComplete. Any failure goes through handleError: 401 and 100018
 * become AuthChangedEvent posts, and other codes go to the callback and then a toast.
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RestRequestBase implements Cloneable {

    public static final String TAG = RestRequestBase.class.getSimpleName();

    /**
     * 命令
     */
    public final Object command;
    /**
     * 上下文
     */
    public final Context context;
    /**
     * 令牌
     */
    public final String token;

    public int id;
    /**
     * 终端接口位
     */
    public String api;
    /**
     * 参数键名
     */
    public String apiKey;
    /**
     * 响应数据类型
     */
    public Class restResponseClazz;

    /**
     * Set only by call(), so getEntry(), cancel() and the 401 handling in handleError() all expect
     * call() to have run first.
     */
    public GsonRequest request;

    /**
     * 请求方法
     */
    public int method;
    /**
     * 是否签名
     */
    public boolean isSignature;

    /**
     * 是否为无痕模式（完全不打扰用户）。
     */
    public boolean isMute;

    /**
     * 忽略错误码（不走统一错误处理流程）
     */
    public List<Integer> mIgnoreErrorCodes;

    /**
     * Request回调
     */
    public RestCallback restCallback;

    /**
     * 响应
     */
    public RestResponseBase restResponse;

    /**
     * 错误标识位
     */
    public boolean error;
    /**
     * 错误代码
     */
    public int errCode;
    /**
     * 错误描述
     */
    public String errDesc;
    /**
     * 状态
     */
    public RestState restState;

    public boolean tokenBanned = false;

    public enum RestState {
        /**
         * 空闲
         */
        IDEL,
        /**
         * 执行中
         */
        RUNNING,
        /**
         * 完成
         */
        DONE,
        /**
         * 取消
         */
        QUIT;
    }

    /**
     * @param context 上下文
     * @param command 命令
     */
    public RestRequestBase(Context context, Object command) {
        // The token is read once here, so a token saved to Preferences later does not reach this
        // instance.
        super();
        this.restState = RestState.IDEL;
        this.method = 1;
        this.isSignature = true;
        this.tokenBanned = false;
        this.isMute = false;
        this.restResponseClazz = StringRestResponse.class;
        mIgnoreErrorCodes = new ArrayList<>();
        this.context = context;
        this.command = command;

        this.token = Preferences.getToken(context);
    }

    public RestRequestBase(Context context) {
        super();
        this.restState = RestState.IDEL;
        this.method = 1;
        this.isSignature = true;
        this.tokenBanned = false;
        this.isMute = false;
        this.restResponseClazz = StringRestResponse.class;
        mIgnoreErrorCodes = new ArrayList<>();
        this.context = context;
        // Each instance gets its own fresh command object, and setApi/setOriginApi derive apiKey
        // from it.
        this.command = new Object();

        this.token = Preferences.getToken(context);
    }

    /**
     * 执行请求实例通道
     */
    public final GsonRequest call() {

        // Connectivity is refreshed before it is read, so the check reflects the current network
        // rather than a stale value.
        VolleyTrigger.getNetHelper().updateState();
        // 无网络回调状态
        if (!VolleyTrigger.getNetHelper().isConnected()) {
            ToastManager.show(context, "当前网络连接不可用, 请检查您的网络设置");
            // With no network no request is built: state becomes QUIT and null is returned, which
            // the caller must handle.
            notityStateChanged(RestState.QUIT);
            Logger.i(TAG, "call() -> notityStateChanged quit[1] " + getApi());
            return null;
        }

        notityStateChanged(RestState.RUNNING);

        Response.Listener<Object> listener = new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Logger.i(TAG, "onResponse");
                // A null body counts as finished: DONE is reported and neither completion nor
                // error handling runs.
                if (response == null) {
                    notityStateChanged(RestState.DONE);
                    return;
                }
                if (!(response instanceof RestResponseBase)) {
                    // A body of the wrong type is treated as a parse failure with code -100.
                    // handleError runs before DONE, so its QUIT checks see RUNNING unless the call
                    // was cancelled.
                    errCode = -100;
                    errDesc = "数据解析错误";
                    handleError();
                    notityStateChanged(RestState.DONE);
                    return;
                }
                restResponse = (RestResponseBase) response;

                // Both 0 and 200 count as success. Any other code is copied into errCode/errDesc
                // and handled as an error.
                if (restResponse != null && (restResponse.getErrorCode() == 0 || restResponse.getErrorCode() == 200)) {
                    onBackgroundResult();
                    // onBackgroundResult may run while cancel() moves the state to QUIT. In that
                    // case DONE is not reported, and handleComplete then skips onComplete.
                    if (restState != RestState.QUIT) {
                        notityStateChanged(RestState.DONE);
                    }
                    handleComplete();
                } else {
                    errCode = restResponse.getErrorCode();
                    errDesc = restResponse.getErrorDescription();
                    handleError();
                    notityStateChanged(RestState.DONE);
                }

            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "onErrorResponse");
                errCode = error.errorCode;
                // Every transport-level failure gets the same timeout message, whatever the
                // VolleyError was. Here DONE is reported before handleError, the reverse of the
                // response path.
                errDesc = "连接超时,请检查您的网络设置或稍后重试";

                notityStateChanged(RestState.DONE);

                handleError();
            }
        };

        request = new GsonRequest<>(method, this, listener, errorListener, isSignature);
        return request;
    }

    /**
     * Subclass hook. It is reached only through handleComplete, when the callback did not consume
     * the result and the call was not cancelled.
     */
    public void onComplete() {

    }

    public boolean onError() {
        return false;
    }

    /**
     * Subclass hook that runs after a successful response, before DONE is reported and before
     * handleComplete.
     */
    public void onBackgroundResult() {

    }

    public GsonRequest cancel() {
        // Cancelling a finished or already cancelled call does nothing and just returns the
        // request.
        if (restState == RestState.QUIT || restState == RestState.DONE) {
            return request;
        }
        RestRequestManager.cancelRequest(request);

        // QUIT is what later stops onComplete, the callback error path and the default toast from
        // running.
        notityStateChanged(RestState.QUIT);
        Logger.i(TAG, "cancel() -> notityStateChanged quit[2] " + getApi());
        return request;
    }

    public String getApi() {
        return api;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Object getCommand() {
        return command;
    }

    public Context getContext() {
        return context;
    }

    public Cache.Entry getEntry() {
        return request.getCacheEntry();
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public int getId() {
        return id;
    }

    public GsonRequest getRequest() {
        return request;
    }

    public RestResponseBase getRestResponse() {
        return restResponse;
    }

    public Class getRestResponseClazz() {
        return restResponseClazz;
    }

    public RestState getRestState() {
        return restState;
    }

    public String getToken() {
        return token;
    }

    public boolean isError() {
        return error;
    }

    /**
     * 是否签名
     */
    public boolean isSignature() {
        return isSignature;
    }

    /**
     * 是否使用无效令牌
     */
    public boolean isTokenBanned() {
        return tokenBanned;
    }

    /**
     * 通知请求状态改变
     *
     * @param state
     */
    public void notityStateChanged(RestState state) {
        // Repeated states are dropped, so the callback sees each transition only once.
        if (restState == state) {
            return;
        }
        this.restState = state;
        if (restCallback != null) {
            restCallback.onRestStateChanged(this, restState);
        }
    }

    /**
     * 设置API，若需要设置签名的api,建议使用这个方法，自动设置签名的 key
     *
     * @param api
     */
    public void setApi(String api) {
        // The stored prefix is prepended first, and apiKey is computed from the full prefixed path
        // together with the command.
        api = Preferences.getPrefix(context) + api;
        this.apiKey = GsonHelper.apiKey(api, this.getCommand());
        this.api = api;
    }

    /**
     * 设置API键名
     *
     * @param apiKey 格式：
     *               1、无参数,则为apicommand<br/>
     *               2、请求无需签名,则为apikey.subkey<br/>
     *               3、请求需要签名,则为apikey.subkey&timestamp&nonce<br/>
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setErrCode(int code) {
        errCode = code;
    }

    public void setErrDesc(String desc) {
        errDesc = desc;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 忽略错误码（不走统一错误处理流程）
     *
     * @param errorCode
     */
    public void setIgnoreErrorCode(int errorCode) {
        // The list can be null here because setIgnoreErrorCodes accepts null.
        if (mIgnoreErrorCodes == null) {
            mIgnoreErrorCodes = new ArrayList<>();
        }
        mIgnoreErrorCodes.add(errorCode);
    }

    public void setIgnoreErrorCodes(List<Integer> ignoreErrorCodes) {
        mIgnoreErrorCodes = ignoreErrorCodes;
    }

    /**
     * 设置请求方法
     *
     * @param method
     */
    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * 静默式处理（不弹出Toast等）
     *
     * @param isMute
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    /**
     * 设置Api，不追加总根路径，apiKey根据api和命令自动生成
     *
     * @param api
     */
    public void setOriginApi(String api) {
        this.apiKey = GsonHelper.apiKey(api, this.getCommand());
        this.api = api;
    }

    /**
     * 设置响应对象类型
     *
     * @param responseClazz
     */
    public void setResponseClazz(Class responseClazz) {
        this.restResponseClazz = responseClazz;
    }

    public void setRestCallback(RestCallback restCallback) {
        this.restCallback = restCallback;
    }

    public void setSignature(boolean isSignature) {
        this.isSignature = isSignature;
    }

    public void setTokenBanned(boolean tokenBanned) {
        this.tokenBanned = tokenBanned;
    }

    private void handleComplete() {
        if (restCallback != null) {
            // A callback that returns true consumes the result and onComplete is skipped.
            if (restCallback.onRestComplete(this, getRestResponse())) {
                return;
            }
        }

        if (restState == RestState.QUIT) {
            return;
        }

        onComplete();
    }

    /**
     * ************************************ handle error ************************************
     */
    private void handleError() {

        // QUIT状态时直接返回
        if (restState == RestState.QUIT) {
            return;
        }
        if (mIgnoreErrorCodes == null) {
            mIgnoreErrorCodes = new ArrayList<>();
        }
        Map<String, String> params = null;
        // A code listed in mIgnoreErrorCodes skips the auth handling below and falls through to
        // the normal callback-and-toast path.
        if (errCode == 401 && !mIgnoreErrorCodes.contains(errCode)) {
            try {
                params = request.getParams();
            } catch (AuthFailureError authFailureError) {
            }
            Pattern pattern = Pattern.compile("token=([^&]*)&?");
            Matcher m = pattern.matcher(request.getUrl());
            // The token is also looked for in the URL query. For example, "...?token=abc&page=1"
            // gives t = "abc", and a URL without "token=" gives an empty string.
            String  t = m.find() ? m.group(1) : "";
            // If the request carries no token in its params or its URL, the failure is reported as
            // IDLE. If getParams threw, params stays null and this branch is skipped.
            if (params != null && TextUtils.isEmpty(params.get("token")) && TextUtils.isEmpty(t)) {
                EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.IDLE.code,errDesc));
                // The state is set directly rather than through notityStateChanged, so the
                // callback is not told about this QUIT.
                restState = RestState.QUIT;
            } else if (request.getUrl().contains("/user/logonByToken")) {
                //用token登录时出现401错误, 退出到登录页
                EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code,errDesc));
                restState = RestState.QUIT;
            } else {
                //用户标示失效
                EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.INVALID.code,errDesc));//其他情况一律发送401统一处理判定错误
                restState = RestState.QUIT;
            }
            // Returning here means 401 never reaches onRestError or the toast.
            return;
        } else if (errCode == 100018 && !mIgnoreErrorCodes.contains(errCode)) {
            //账号在其他地方登录, 踢出用户
            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.KICK_OFF.code,errDesc));
            // As with 401, this QUIT bypasses the callback and the toast.
            restState = RestState.QUIT;
            return;
        }

        if (restCallback != null) {
            // A callback that returns true has handled the error, and no toast is shown.
            if (restCallback.onRestError(this, errCode, errDesc)) {
                return;
            }
        }

        // The state is checked again because the callback may have cancelled the request.
        if (restState == RestState.QUIT) {
            return;
        }

        handleErrorDefault();
    }

    private void handleErrorDefault() {
        // The toast is shown only when a context exists and the request is not muted.
        if (context != null) {
            if (!isMute) {
                ToastManager.show(context,errDesc);
            }
        }
    }


}
