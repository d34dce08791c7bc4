/*
 * Shows one forum topic above its comments. onCreate reads the forum and topic ids, builds a
 * PostHandler and a detail-mode PostViewController, sets up the comment list, and requests the
 * topic. When the topic arrives in onRestComplete, it is wrapped in a Post and bound into a header
 * view that sits inside the comment list. Only then does the comment presenter get the owner token
 * and begin loading. Actions inside the post views go through the PostHandler, which rebinds the
 * post when they complete and routes result-screen requests back through onActivityResult.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情：the post (its content and embedded part, as in the list but in detail mode) above its
 * comments, and a box to write a comment. Opened with the forum id and topic id.
 */
public class PostDetailActivity extends BaseFragmentActivity implements RestCallback, ICommentView {

    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_TOPIC_ID = "topicId";
    /**
     * Id set on the topic request so that onRestComplete reacts only to its response; responses
     * with other ids fall through and still return true.
     */
    public static final int REST_GET_TOPIC = 1;

    public long forumId;
    public long topicId;
    public Post post;
    public PostHandler handler;
    public PostViewController controller;
    public ICommentPresent mCommentPresent;
    public CommentRecycleViewHolder commentHolder;
    /**
     * Set by the handler's requestForResult and consumed once in onActivityResult; while it is
     * set, the next result goes to it and not to the comment presenter.
     */
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;

    public View headerView;
    public TextView tvDisplayName;
    public TextView tvCreateTime;
    public TextView tvSubject;
    public ViewGroup layoutContent;
    public ViewGroup layoutEmbed;
    public TextView tvCommentCount;
    public EditText etComment;

    public static void actionActivity(Context context, Long forumId, Long topicId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        // Null ids become 0, the same value onCreate reads when an extra is missing.
        intent.putExtra(KEY_FORUM_ID, forumId == null ? 0L : forumId);
        intent.putExtra(KEY_TOPIC_ID, topicId == null ? 0L : topicId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        setTitle(getString(R.string.forum_post_detail));
        forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0L);
        topicId = getIntent().getLongExtra(KEY_TOPIC_ID, 0L);
        // prepare must run before initViews, which reads mCommentPresent for the list data and its
        // listeners.
        prepare();
        initViews();
        // The topic is requested last, once the header views it binds into exist.
        loadTopic();
    }

    private void prepare() {
        // Handler handed to the post views: their requests run through this activity, and any
        // completed request rebinds the post so the header reflects the change.
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // bindPost dereferences post, so nothing is bound until the topic has loaded.
                if (post != null) {
                    bindPost();
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Only the latest listener is kept; a second request made before a result arrives
                // replaces the first.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }
        };
        // true selects the detail classes for both views and is passed to every bind.
        controller = new PostViewController(this, handler, true);
        mCommentPresent = new CommentPresent(this, this);
    }

    private void initViews() {
        commentHolder = new CommentRecycleViewHolder(this, (ViewGroup) findViewById(R.id.layout_comments));
        // Inflated with the RecyclerView as parent for its layout params but not attached (false);
        // addHeaderView below adds it to the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.post_detail_header, commentHolder.recyclerView, false);
        tvDisplayName = (TextView) headerView.findViewById(R.id.tv_post_display_name);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_post_creat_time);
        tvSubject = (TextView) headerView.findViewById(R.id.tv_post_subject);
        layoutContent = (ViewGroup) headerView.findViewById(R.id.layout_content);
        layoutEmbed = (ViewGroup) headerView.findViewById(R.id.layout_embed);
        tvCommentCount = (TextView) headerView.findViewById(R.id.tv_comment_count);
        commentHolder.addHeaderView(headerView);
        commentHolder.setData(mCommentPresent.getList());
        // Rows, item clicks and long clicks all come from the presenter; the activity only
        // forwards load-more requests to it.
        commentHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        commentHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        commentHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        etComment = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.btn_send_comment).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Blank or whitespace-only text is not sent; comments from this box always go with
                // an empty image list.
                String text = etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mCommentPresent.sendText(text, new ArrayList<Image>());
                }
            }
        });
    }

    private void loadTopic() {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        GetTopicRequest request = new GetTopicRequest(this, cmd);
        request.setId(REST_GET_TOPIC);
        request.setRestCallback(this);
        // call() produces the Request that executeRequest runs; this activity gets both the result
        // and the progress state changes.
        executeRequest(request.call());
    }

    private void bindPost() {
        PostDTO dto = post.getPostDTO();
        tvDisplayName.setText(dto.getCreatorNickName());
        // A missing create time shows as an empty string instead of being formatted.
        tvCreateTime.setText(dto.getCreateTime() == null ? "" : DateUtils.formatTimeForComment(dto.getCreateTime().getTime(), this));
        tvSubject.setText(dto.getSubject());
        // The subject row is hidden when the subject is empty, so a post without one leaves no
        // blank line.
        tvSubject.setVisibility(TextUtils.isEmpty(dto.getSubject()) ? View.GONE : View.VISIBLE);
        // Views are re-attached only when the controller may have created new ones; otherwise the
        // views already in the header were rebound in place.
        if (controller.bindData(post)) {
            attach(layoutContent, controller.getContentView());
            attach(layoutEmbed, controller.getEmbedView());
        }
    }

    /**
     * Empties the slot, adds the child, and hides the slot when there is no child view.
     */
    private static void attach(ViewGroup parent, View child) {
        parent.removeAllViews();
        if (child != null) {
            // A View can have only one parent and addView fails if it still has one, so it is
            // detached from any earlier parent first.
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            parent.addView(child);
        }
        parent.setVisibility(child == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_GET_TOPIC) {
            PostDTO dto = ((GetTopicRestResponse) response).getResponse();
            // A response without a topic leaves the screen unbound, yet still reports the call as
            // handled.
            if (dto == null) {
                return true;
            }
            // A new Post is made on each load, but the controller keeps its views when the
            // combined type is unchanged.
            post = new Post();
            post.setPostDTO(dto);
            bindPost();
            // A missing child count is shown as 0 comments.
            updateCommentCount(dto.getChildCount() == null ? 0L : dto.getChildCount());
            // Comments load only after the topic, with the owner token set and the page anchor
            // cleared first.
            mCommentPresent.setOwnToken(dto.getOwnerToken());
            mCommentPresent.clearPageAnchor();
            mCommentPresent.loadCommentList();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while running and hides on both DONE and QUIT, so it is dismissed however
        // the request ends.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pending handler request takes the result. It is cleared before the call so that the
        // listener can start a new request, and in that case neither super nor the comment
        // presenter sees the result.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // When no handler request is pending, the result goes to the comment presenter after
        // super.
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
    }

    // ICommentView

    @Override
    public String getCameraPicturePath() {
        return null;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        commentHolder.setHasMore(hasMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void inputReset() {
        // Clears the text and restores the default hint that focusReplyComment may have replaced,
        // then drops the presenter's parent comment.
        etComment.setText("");
        etComment.setHint(R.string.forum_write_comment_hint);
        mCommentPresent.clearParentComment();
    }

    @Override
    public void setLoading(boolean loading) {
        commentHolder.setLoading(loading);
    }

    @Override
    public void focusReplyComment(CharSequence replyCommentName) {
        // The reply name stays as the hint until inputReset restores the default.
        etComment.setHint(replyCommentName);
        etComment.requestFocus();
    }

    @Override
    public void showEmptyView(boolean visible) {
        commentHolder.showEmptyView(visible);
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // The count is passed as the format argument of forum_comment_count.
        tvCommentCount.setText(getString(R.string.forum_comment_count, commentCount));
    }

    @Override
    public void notifyDataSetChanged() {
        commentHolder.notifyDataSetChanged();
    }

    @Override
    public void showPreviewImg(List<Image> image) {
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }
}
