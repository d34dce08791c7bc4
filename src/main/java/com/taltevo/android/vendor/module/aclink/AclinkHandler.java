/*
 * Issues the face-photo list and delete requests, tags each with a fixed id and registers itself
 * as their callback. The RestCallback methods forward to RequestHandler's onError and onComplete
 * and to the abstract onStateChanged. A subclass therefore tells the two calls apart by comparing
 * request.getId() with the constants.
 */
package com.taltevo.android.vendor.module.aclink;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * The face-photo REST calls of the access-control screens; results come back through the
 * RequestHandler callbacks with the request ids below.
 */
public abstract class AclinkHandler extends RequestHandler implements RestCallback {
    /**
     * Ids set on outgoing requests so callbacks can tell which call a reply belongs to.
     */
    public static final int REQUEST_LIST_PHOTO = 1000;
    public static final int REQUEST_DELETE_PHOTO = 1001;

    public AclinkHandler(Activity context) {
        super(context);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    public void listFacialRecognitionPhotoByUser() {
        RestRequestBase request = new ListFacialRecognitionPhotoByUserRequest(context);
        request.setId(REQUEST_LIST_PHOTO);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The id is passed on as given, null included; the command carries nothing else.
     */
    public void deletePhotoById(Long id) {
        DeletePhotoByIdCommand cmd = new DeletePhotoByIdCommand();
        cmd.setId(id);
        RestRequestBase request = new DeletePhotoByIdRequest(context, cmd);
        request.setId(REQUEST_DELETE_PHOTO);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Returns onError's result unchanged as the callback's return value.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        return onError(request, errorCode, desc);
    }

    /**
     * Always returns true after passing the reply on, whatever onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }
}
