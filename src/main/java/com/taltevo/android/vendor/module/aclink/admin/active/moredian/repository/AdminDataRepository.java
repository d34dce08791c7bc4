/*
 * A singleton repository that turns each of four REST calls into an observable result. Each method
 * creates a fresh MutableLiveData and builds its request object. It then attaches a callback that
 * maps completion, error and the QUIT state to Resource values tagged SUCCESS, ERROR or QUIT. It
 * queues the request through RestRequestManager and returns the LiveData at once. The caller must
 * observe the returned LiveData, because the value arrives later, when the callback fires. The
 * four methods share no state apart from INSTANCE, which they pass as the tag when queuing.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.GetDynamicPwdRequest;
import com.taltevo.aclink.rest.aclink.GetMoredianActiveIntroUrlRequest;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingRequest;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

import org.jetbrains.annotations.NotNull;

public final class AdminDataRepository {

    /**
     * Shared instance; every method passes it to RestRequestManager.addRequest, so all requests
     * made here are registered under this one object.
     */
    public static final AdminDataRepository INSTANCE = new AdminDataRepository();

    @NotNull
    public final MutableLiveData<Resource<RestResponseBase>> selectProject(@NotNull Context context, @NotNull ListUserRelatedProjectByModuleCommand cmd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");

        // A new holder per call, so observers of one call only see that request's outcome; it
        // holds no value until one of the callback paths below runs.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<Resource<RestResponseBase>>();
        RestRequestBase request = new ListUserRelatedCategoryProjectByModuleIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Any completion is reported as SUCCESS, even a null response; the message is the
                // response's own error description, or null when there is no response.
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errDesc, "errDesc");
                // A synthetic response is built so observers can read the error code from the
                // Resource data the same way as on success; for example errorCode 500 with errDesc
                // "timeout" yields an ERROR Resource whose response carries code 500 and whose
                // message is "timeout".
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(state, "state");
                // Only QUIT is acted on; every other state is ignored, so a request that never
                // completes, errors or quits leaves the LiveData without a value.
                switch (state) {
                    case QUIT: {
                        // QUIT carries no response data; the message is taken from the request's
                        // own error description.
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                    }
                }
            }
        });
        // call() produces what the manager queues. The request runs asynchronously, so the
        // LiveData is returned before any result exists.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    @NotNull
    public final MutableLiveData<Resource<RestResponseBase>> getMoredianActiveIntroUrl(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Same pattern as selectProject: one fresh holder per call, filled later by the callback.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<Resource<RestResponseBase>>();
        // This request takes only the context and has no command object.
        RestRequestBase request = new GetMoredianActiveIntroUrlRequest(context);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // As in selectProject, completion maps to SUCCESS regardless of content, with the
                // response's error description as message.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errDesc, "errDesc");
                // Errors are wrapped into a fresh RestResponseBase carrying errorCode and errDesc,
                // so ERROR observers still get a non-null response.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(state, "state");
                switch (state) {
                    case QUIT: {
                        // QUIT again takes its message from request.getErrDesc().
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                    }
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    @NotNull
    public final MutableLiveData<Resource<RestResponseBase>> thirdPartActiving(@NotNull Context context, @NotNull ThirdPartActivingCommand cmd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");

        // Separate holder for this activation request; observers attach to the returned object.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<Resource<RestResponseBase>>();
        // The command is handed to the request unchanged; this method adds nothing to it.
        RestRequestBase request = new ThirdPartActivingRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // ERROR result mirrors the other methods: the code and description go into the
                // synthetic response, and the description becomes the message too.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(state, "state");
                switch (state) {
                    case QUIT: {
                        // Unlike the first two methods, QUIT here reports a fixed literal message
                        // rather than request.getErrDesc(), so observers see the same text
                        // whatever caused the quit.
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, "网络连接失败，请重试。"));
                        break;
                    }
                }
            }
        });
        // Queued under the same INSTANCE tag as every other request from this repository.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    @NotNull
    public final MutableLiveData<Resource<RestResponseBase>> getDynamicPwd(@NotNull Context context, @NotNull ThirdPartCustomConfigCommand cmd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");

        // Fresh holder per call, as in the other methods.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<Resource<RestResponseBase>>();
        // Built from a ThirdPartCustomConfigCommand; the request and callback are otherwise
        // handled exactly like the others.
        RestRequestBase request = new GetDynamicPwdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null response still yields SUCCESS, with a null message, so observers must
                // check the data before use.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // On error the observer gets both the wrapped response and errDesc as the Resource
                // message.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(state, "state");
                switch (state) {
                    case QUIT: {
                        // As in thirdPartActiving, QUIT uses the fixed literal message instead of
                        // the request's error description.
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, "网络连接失败，请重试。"));
                        break;
                    }
                }
            }
        });
        // Queued last, after the callback is attached, so no result can arrive before the callback
        // exists.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}
