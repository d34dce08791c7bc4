/*
 * Sends like and cancel-like requests for a single announcement, and only when the user passes the
 * AUTH access check. Each request carries a fixed id, and the shared callbacks use it to pick the
 * confirmation toast. Completion, errors and progress are forwarded to the RequestHandler's
 * onComplete, onError, progressShow and progressHide. Subclasses decide how those react.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.forum.bulletin.request.CancelLikeAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.LikeAnnouncementRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.CancelLikeAnnouncementCommand;
import com.taltevo.rest.announcement.LikeAnnouncementCommand;

public abstract class BulletinHandler extends RequestHandler implements RestCallback {
    /**
     * Request ids checked in onRestComplete to choose the toast.
     */
    public static final int REST_LIKE = 1;
    public static final int REST_CANCEL_LIKE = 2;
    
    public final Activity context;
    /**
     * Audio player taken from the application when the handler is built; exposed through
     * getPlayVoice.
     */
    public PlayVoice playVoice;

    public BulletinHandler(final Activity context) {
        super(context);
        this.context = context;
        playVoice = TaltevoApp.getPlayVoice();
    }

    /**
     * True when AccessController rejects AUTH; like and cancelLike then return without sending
     * anything.
     */
    private boolean invalid() {
        if (!AccessController.verify(context, new Access[]{Access.AUTH})) {
            return true;
        }
        return false;
    }

    /**
     * The Bulletin is passed into the request along with the announcement id, so the request
     * itself can act on that item.
     */
    public void cancelLike(final Bulletin bulletin) {
        if (invalid()) return;
        CancelLikeAnnouncementCommand command = new CancelLikeAnnouncementCommand();
        command.setAnnouncementId(bulletin.getAnnouncementDTO().getId());
        RestRequestBase request = new CancelLikeAnnouncementRequest(context, command, bulletin);
        request.setId(REST_CANCEL_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public PlayVoice getPlayVoice() {
        return playVoice;
    }

    public void like(final Bulletin bulletin) {
        if (invalid()) return;
        LikeAnnouncementCommand command = new LikeAnnouncementCommand();
        command.setAnnouncementId(bulletin.getAnnouncementDTO().getId());
        RestRequestBase request = new LikeAnnouncementRequest(context, command, bulletin);
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    // rest
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The base handler's completion hook runs before the toast, whichever request finished.
        onComplete(request, response);
        switch (request.getId()) {
            case REST_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_done));
                break;
            case REST_CANCEL_LIKE:
                ToastManager.showToastShort(context, context.getString(R.string.like_cancel));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The return value decides whether the error counts as handled.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and QUIT or DONE hide it, so progress is hidden whether the
        // request ends normally or quits.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case QUIT:
            case DONE:
                progressHide();
                break;
            default:
                break;
        }
    }
}
