/*
 * Builds the request that submits a rating for a hotline service, using a typed
 * UpdateEvaluationCommand; no response class is set.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

/**
 * 热线服务评价
 */
public class UpdateEvaluationRequest extends RestRequestBase {

    public UpdateEvaluationRequest(Context context, UpdateEvaluationCommand command) {
        super(context, command);
        setApi("/servicehotline/updateEvaluation");
    }
}
