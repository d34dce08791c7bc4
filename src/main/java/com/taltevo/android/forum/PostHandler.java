/*
 * Turns like, cancel-like and delete actions on a post, and the cancelling of an activity
 * favourite, into REST requests; each is blocked unless the AUTH access check passes. Every
 * request is tagged with one of the REST_ ids and calls back here. onRestComplete switches on that
 * id to update the post's like state, show a toast or post a deletion event, then hands the result
 * to onComplete. Request state changes show or hide the progress display.
 */
package com.taltevo.android.forum;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.rest.forum.CancelLikeTopicRequest;
import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.LikeTopicRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.LikeTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses provide call, progress display and completion handling; this class adds the auth
 * check and the like, cancel-like and delete requests of a post, and cancelling the favourite of an
 * activity.
 */
public abstract class PostHandler extends RequestHandler implements RestCallback {
    /**
     * Request ids. onRestComplete casts the request according to its id, so each id must stay tied
     * to the request class it is set on.
     */
    public static final int REST_LIKE = 1;
    public static final int REST_CANCEL_LIKE = 2;
    public static final int REST_DELETE = 3;
    public static final int REST_CANCEL_FAVORITE = 4;

    public PlayVoice playVoice;

    public PostHandler(final Activity context) {
        super(context);
        // The app-wide voice player is fetched once, at construction.
        playVoice = TaltevoApp.getPlayVoice();
    }

    private boolean invalid() {
        // True when AccessController refuses AUTH; each action then returns before building a
        // request.
        return !AccessController.verify(context, new Access[]{Access.AUTH});
    }

    public PlayVoice getPlayVoice() {
        return playVoice;
    }

    public void like(final Post post) {
        if (invalid()) return;
        LikeTopicCommand command = new LikeTopicCommand();
        command.setForumId(post.getPostDTO().getForumId());
        command.setTopicId(post.getPostDTO().getId());
        // The Post travels with the request so that the completion can update that same PostDTO in
        // place.
        RestRequestBase request = new LikeTopicRequest(context, command, post);
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void cancelLike(final Post post) {
        if (invalid()) return;
        LikeTopicCommand command = new LikeTopicCommand();
        command.setForumId(post.getPostDTO().getForumId());
        command.setTopicId(post.getPostDTO().getId());
        RestRequestBase request = new CancelLikeTopicRequest(context, command, post);
        request.setId(REST_CANCEL_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void delete(final Post post) {
        if (invalid()) return;
        PostDTO dto = post.getPostDTO();
        DeleteTopicCommand command = new DeleteTopicCommand();
        command.setForumId(dto.getForumId());
        command.setTopicId(dto.getId());
        // Only the topic id is handed to the request; the completion reads both ids back from the
        // command.
        RestRequestBase request = new DeleteTopicRequest(context, command, dto.getId());
        request.setId(REST_DELETE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void cancelFavorite(final ActivityDTO activityDTO) {
        if (invalid()) return;
        CancelUserFavoriteCommand command = new CancelUserFavoriteCommand();
        // The favourite is addressed by the activity's post id, with target type ACTIVITY.
        command.setTargetId(activityDTO.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        RestRequestBase request = new CancelFavoriteRequest(context, command, activityDTO);
        request.setId(REST_CANCEL_FAVORITE);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIKE:
                // The cast holds because REST_LIKE is set only on a LikeTopicRequest, in like();
                // REST_CANCEL_LIKE is handled the same way.
                setLiked(((LikeTopicRequest) request).getPost().getPostDTO(), true);
                ToastManager.showToastShort(context, context.getString(R.string.like_done));
                break;
            case REST_CANCEL_LIKE:
                setLiked(((CancelLikeTopicRequest) request).getPost().getPostDTO(), false);
                ToastManager.showToastShort(context, context.getString(R.string.like_cancel));
                break;
            case REST_DELETE:
                {
                    DeleteTopicCommand command = (DeleteTopicCommand) request.getCommand();
                    // Null forum or topic ids become 0 in the event.
                    EventBus.getDefault().post(new DeleteForumTopicEvent(command.getForumId() == null ? 0L : command.getForumId(),
                            command.getTopicId() == null ? 0L : command.getTopicId()));
                }
                break;
            case REST_CANCEL_FAVORITE:
                // The request's own completion then tells the lists showing the activity.
                onComplete(request, response);
                // onComplete has already run for this case, so returning here keeps it from
                // running twice.
                return false;
        }
        // Every other id, including any unlisted one, ends here with onComplete and true.
        onComplete(request, response);
        return true;
    }

    private static void setLiked(PostDTO dto, boolean liked) {
        // For example, a count of 5 becomes 6 on a like. Cancelling at 0 stays at 0 because of the
        // max, and a null count counts as 0.
        long count = dto.getLikeCount() == null ? 0L : dto.getLikeCount();
        dto.setLikeFlag(liked ? PostLikeFlag.LIKE.getCode() : PostLikeFlag.NONE.getCode());
        dto.setLikeCount(Math.max(0L, liked ? count + 1 : count - 1));
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors go straight to RequestHandler's onError, with no handling by id.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress display, while QUIT and DONE hide it; any other state leaves
        // it as it is.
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
