/*
 * Abstract bridge between requests and the Activity they run for: subclasses decide how a Request
 * is started and cancelled, react to a RestRequestBase finishing or failing, launch an Intent for
 * a result through a listener, and show or hide progress UI.
 */
package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

public abstract class RequestHandler {
    public final Activity context;

    public RequestHandler(Activity context) {
        super();
        this.context = context;
    }

    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void onComplete(RestRequestBase restRequest, RestResponseBase response);

    /**
     * Returns a boolean so the implementation can report whether it handled the error itself.
     */
    public abstract boolean onError(RestRequestBase restRequest, int errorCode, String errorDesc);

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    public abstract void progressShow();

    public abstract void progressHide();
}
