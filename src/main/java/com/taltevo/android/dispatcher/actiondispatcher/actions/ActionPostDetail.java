/*
 * Opens a forum post. The action data gives a forum id and a topic id, a topic request is sent,
 * and a successful reply that holds a post is passed to ForumHelper.gotoDetail. One progress
 * dialog, created on first use and kept in a field, is shown while the request runs and dismissed
 * when it finishes or quits.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.app.ProgressDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;

public class ActionPostDetail extends ActionBase {
    public ActionPostDetail(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    /**
     * Created lazily by showProgress and reused for every later show. hideProgress only dismisses
     * it and never clears the field.
     */
    public ProgressDialog mProgressDialog;

    @Override
    public void action() {
        PostDetailActionData postDetailActionData = GsonHelper.fromJson(actionData, PostDetailActionData.class);
        if (postDetailActionData == null) {
            return;
        }
        loadPost(postDetailActionData.getForumId(), postDetailActionData.getTopicId());
    }

    private void loadPost(Long forumId, Long topicId) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        RestRequestBase request = new GetTopicRequest(context, cmd);
        // The callback is an anonymous inner class, so it reads this action's context and calls
        // its dialog helpers directly.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                GetTopicRestResponse restResponse = (GetTopicRestResponse) response;
                PostDTO dto = restResponse.getResponse();
                // A reply without a post ends without navigating anywhere.
                if (dto == null) {
                    return true;
                }
                ForumHelper.gotoDetail(context, dto);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // RUNNING shows the waiting message. DONE and QUIT both hide it, so either
                    // ending state closes the dialog.
                    case RUNNING:
                        showProgress(context.getString(R.string.waiting));
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        break;
                    default:
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), "");
    }

    public void hideProgress() {
        // Does nothing if showProgress never created a dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void showProgress(final String message) {
        // A finishing activity gets no dialog, because a dialog shown on a finishing activity can
        // fail with a bad window token.
        if (context.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }
}
