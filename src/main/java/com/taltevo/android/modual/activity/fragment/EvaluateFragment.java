/*
 * Shows the comment list for a post passed in as JSON and lets the user write comments through an
 * input dialog. onCreate parses the arguments into mPostDTO, then onCreateView builds the list
 * around a CommentPresent presenter, requests the first page and registers on the default
 * EventBus, which onDestroyView undoes. The presenter drives the screen back through the
 * ICommentView callbacks: loading state, paging, counts, progress and replies. The input dialog is
 * created on first use and hands sent text or recordings to the presenter. EventBus events hide
 * and reshow the floating action button, report the comment count, and open the input when an
 * ActivityDetailInputEvent carries this fragment's id.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.activity.event.ActivityDetailInputEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 活动详情-评价
 */
public class EvaluateFragment extends BaseFragment implements ICommentView {
    /**
     * Bundle key under which newInstance stores the JSON and parseArguments reads it back.
     */
    public static final String KEY_EXTRA_DATA = "json";

    public static final String TAG = EvaluateFragment.class.getSimpleName();

    public LayoutInflater mInflater;
    public LinearLayout mLayoutComments;
    public CommentRecycleViewHolder mCommentViewHolder;

    public ICommentPresent mCommentPresent;
    public ForumInputDialog mForumInputDialog;
    public InputMethodManager mInputMethodManager;
    public PostDTO mPostDTO;
    /**
     * Copied from the parsed post in parseArguments and not read elsewhere in this class.
     */
    public Long mForumId;

    /**
     * Needs mPostDTO to be set already, because the presenter is given the post owner's token. The
     * holder is bound to the presenter's own list, so the presenter's changes appear once
     * notifyDataSetChanged is called. Paging comes from the holder's load-more callback or from
     * onLoadMore below, and both call loadCommentList.
     */
    private void initView(View view) {
        mLayoutComments = (LinearLayout) view.findViewById(R.id.layout_comments);

        // The host activity must be a BaseFragmentActivity, otherwise this cast throws
        // ClassCastException.
        mCommentPresent = new CommentPresent((BaseFragmentActivity) getActivity(), this);
        mCommentPresent.setOwnToken(mPostDTO.getOwnerToken());
        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), mLayoutComments);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setNestedScrollingEnabled(false);
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
    }


    /**
     * Passing the JSON through the arguments bundle keeps it available when the system recreates
     * the fragment.
     */
    public static EvaluateFragment newInstance(String json) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXTRA_DATA, json);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment must be built through newInstance, because the JSON is read only from the
     * arguments bundle.
     */
    private void parseArguments() {
        Bundle arguments = getArguments();
        String json = arguments.getString(KEY_EXTRA_DATA);
        mPostDTO = GsonHelper.fromJson(json, PostDTO.class);
        mForumId = mPostDTO.getForumId();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView because initView reads mPostDTO.
        parseArguments();
        mInputMethodManager = (InputMethodManager)
                ModuleApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        initView(view);
        // The first page is requested as soon as the list holder exists.
        mCommentPresent.loadCommentList();
        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // pairs with the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching the fragment once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showPreviewImg(List<Image> imageList) {
        // Nothing happens until the dialog has been created. Focus is restored 80 ms later, after
        // the dialog's hide and revert changes have been posted.
        if(null != mForumInputDialog){
            mForumInputDialog.showPreviewImg(imageList);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();

            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    @Override
    public void showProgressMsg(String msg) {
        ((BaseFragmentActivity)getActivity()).showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        ((BaseFragmentActivity)getActivity()).hideProgress();
    }

    /**
     * Pages manually when the list cannot detect its own end. It reads the screen position of the
     * last visible item. If that item's top is within the display height, it asks the holder to
     * load more. For example, with a display 1920 px tall, a top at 1800 loads more and a top at
     * 2000 does nothing.
     */
    public void onLoadMore() {

        if (this.mCommentViewHolder == null  || this.mCommentViewHolder.getLastVisibleItemView() == null) {
            return;
        }

        int[] locations = new int[2];

        this.mCommentViewHolder.getLastVisibleItemView().getLocationOnScreen(locations);
        //可见区域中包含最后一个item，则需要调用onLoadMore
        if (locations[1] <= DensityUtils.displayHeight(getActivity())) {
            this.mCommentViewHolder.onLoadMore();
        }
    }

    /**
     * Left empty because there is no pull-to-refresh here.
     */
    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setLoading(boolean loading) {
        // This and the following holder calls assume onCreateView has already run.
        this.mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean more) {
        this.mCommentViewHolder.setHasMore(more);
    }

    @Override
    public void notifyDataSetChanged() {
        this.mCommentViewHolder.notifyDataSetChanged();
    }


    @Override
    public String getCameraPicturePath() {
        // Requires the input dialog to exist, which happens only after showCommentInput has run
        // once.
        return this.mForumInputDialog.getCameraPicturePath();
    }

    @Override
    public void focusReplyComment(CharSequence content) {
        // This creates the dialog if needed, puts the given text in via clearInput, drops any
        // preview images and toggles the soft keyboard.
        showCommentInput();
        this.mForumInputDialog.clearInput(content.toString());
        this.mForumInputDialog.clearPreviewImg();

        this.mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 展示评论输入框
     */
    private void showCommentInput() {

        // The button is hidden while the input is open; the dismiss listener shows it again.
        EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(false));

        // The dialog is created once and reused, so its listeners are attached only here.
        if (null == mForumInputDialog) {
            mForumInputDialog = new ForumInputDialog(this, mLayoutComments);
            mForumInputDialog.setOnForumInputListener(new ForumInputDialog.OnForumInputListener() {

                @Override
                public void sendText(String content) {

                    // The text is sent together with any images currently attached in the dialog.
                    mCommentPresent.sendText(content, mForumInputDialog.getImages());
                }

                @Override
                public void sendRecord(String content, int duration) {
                    // For a recording, the dialog closes first and then the recorded path is
                    // uploaded as an AUDIO-type item at index 0.
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(content), 0);
                }
            });

            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Typed text is kept as a draft. Only empty input resets the hint, the
                    // previews and the parent comment being replied to.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                    //显示评论按钮
                    EventBus.getDefault().post(new UpdateActivityDetailFloatingActionButtonEvent(true));
                }
            });

        }

        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    public boolean isShowInputDialog() {
        // True only when the dialog exists and is currently showing.
        return null != this.mForumInputDialog && this.mForumInputDialog.isShowing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the result first and can handle picker or camera returns.
        this.mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void inputReset() {
        // Requires the dialog to exist. It closes the input and resets it to the hint, so the next
        // comment is top-level.
        this.mForumInputDialog.dismiss();
        this.mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        this.mCommentPresent.clearParentComment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityDetailInputEvent(ActivityDetailInputEvent event) {
        if (null == event) {
            return;
        }

        // Each event carries a fragment id, so with several instances only the one whose id
        // matches opens its input.
        if (getId() != event.getId()) {
            return;
        }

        if (null != this.mForumInputDialog) {
            this.mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        }

        // Clearing the parent comment makes the new input a top-level comment rather than a reply.
        this.mCommentPresent.clearParentComment();

        this.showCommentInput();
    }

    @Override
    public void updateCommentCount(long count) {
        // A count of zero or less shows the empty view. The count is also broadcast so other parts
        // of the screen can display it.
        showEmptyView(count <= 0);
        // 更新评论数目
        EventBus.getDefault().post(new UpdateCommentCountEvent(count));
    }

    @Override
    public void showEmptyView(boolean enabled) {
        this.mCommentViewHolder.showEmptyView(enabled);
    }
}
