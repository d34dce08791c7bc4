/*
 * Shows a paged comment list for the owner token passed in the launch intent, with an input bar
 * for posting text, images and voice. onCreate reads the token, builds the views and a
 * CommentPresent, then starts the first load. The presenter owns the list data and drives this
 * screen back through the ICommentView callbacks for refreshing, paging, counts, reply focus and
 * image previews. A scroll listener shows a fixed copy of the header's count title once the
 * original reaches the action bar. A debounced global layout listener on the input view switches
 * between collapsed and expanded input states; it is registered in initInputView and removed in
 * onDestroy.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.comment.ContentType;

import java.util.List;

@Router(value = "service-alliance/comment", stringParams = {CommentActivity.KEY_COMMENT_TOKEN})
public class CommentActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {

    public static final String TAG = CommentActivity.class.getSimpleName();

    // Extra key read by parseArguments and also named in the @Router stringParams, so the static
    // launcher and the route use the same key.
    public static final String KEY_COMMENT_TOKEN = "ownerToken";

    public String commentToken;

    public View mCommentHeaderView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mContentLayout;
    public GroupTitleView mCommentCountView;
    public PlayVoice playVoice;
    public GroupTitleView mSuspendCommentCountView;
    public CommentRecycleViewHolder mCommentViewHolder;
    public ICommentPresent mCommentPresent;

    public ZLInputView inputView;
    public FrameLayout layoutContainer;
    public FrameLayout layoutInput;
    public View topView;


    public static void actionActivity(Context context, String commentToken) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(KEY_COMMENT_TOKEN, commentToken);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // Order matters: loadData passes commentToken to the presenter, and initView creates the
        // presenter and view holder that loadData uses.
        parseArguments();
        initView();
        loadData();
    }

    @Override
    public void onPause() {
        // playVoice comes from TaltevoApp.getPlayVoice, so playback is stopped whenever the screen
        // leaves the foreground.
        if (null != playVoice) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The field is nulled after quit so the null checks here and in onPause skip it
        // afterwards.
        if (null != playVoice) {
            playVoice.quit();
            playVoice = null;
        }

        // removeOnGlobalLayoutListener exists from API 16; older devices only have the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter before the base class sees it.
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in stages: first close open panels or the keyboard, then cancel a
        // pending reply and restore the default hint, and only then leave the screen.
        if (isShowInput()){
            showInput(false);
        } else if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
        } else {
            super.onBackPressed();
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        commentToken = intent.getStringExtra(KEY_COMMENT_TOKEN);
    }

    // Steps are ordered: the presenter must exist before the holder takes its list, and
    // initInputView runs last because it needs the holder's RecyclerView and layoutInput.
    private void initView() {

        playVoice = TaltevoApp.getPlayVoice();

        mCommentHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_comment_header, null, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);

        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);

        mCommentCountView = (GroupTitleView) mCommentHeaderView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);

        mCommentPresent = new CommentPresent(this, this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_SERVICEALLIANCE_COMMENT);

        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout, false);
        // The holder is given the presenter's list; later changes reach the screen when the
        // presenter calls notifyDataSetChanged.
        mCommentViewHolder.setData(mCommentPresent.getList());

        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });

        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Compares the header title's on-screen Y with the bottom of the action bar plus
                // status bar. For example, with a 144 px bar and a 72 px status bar the limit is
                // 216, so a title at 200 shows the fixed copy and one at 300 hides it.
                int[] location = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(location);

                boolean isSuspend = location[1] <= DensityUtils.getActionBarHeight(CommentActivity.this)
                        + DensityUtils.getStatusBarHeight(CommentActivity.this);
                mSuspendCommentCountView.setVisibility(isSuspend ? View.VISIBLE : View.GONE);
            }
        });

        mCommentViewHolder.addHeaderView(mCommentHeaderView);
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = findViewById(R.id.layout_container);
        layoutInput = findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // topView covers the list while input is active; a touch on it is consumed and collapses
        // the input, posted so the work runs after the touch dispatch. When hidden it returns
        // false so touches pass through.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (topView.getVisibility() == View.VISIBLE) {
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            showInput(false);
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        initInputView();
    }

    private void initInputView() {
        // Routes the input view's send actions to the presenter: a recording goes as an AUDIO
        // upload with its path wrapped in an Image, and text goes with the currently attached
        // images.
        inputView = new ZLInputView(this) {
            @Override
            public void sendRecord(String audioPath, int voiceLength) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(audioPath), 0);
            }

            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), CommentActivity.this.inputView.getImages());
            }
        };

        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, false, true);
        // Registered here and removed in onDestroy.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
        // Login state is read once here; a logged-out user gets no input bar.
        inputEnable(LocalPreferences.isLoggedIn(this));
    }

    // Each layout pass cancels and re-posts the runnable, so it runs once, 200 ms after layout
    // stops changing. With the keyboard hidden and no bottom panel expanded, it hides the overlay,
    // limits the text to one line and hides previews; if no text was typed it also restores the
    // hint, drops previews and cancels any reply target. Otherwise it shows the overlay, allows
    // four lines and shows previews.
    public ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!SmileyUtils.isKeyBoardShow(CommentActivity.this) && !inputView.isExpandBottom()){

                    topView.setVisibility(View.GONE);
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);
                    // 输入框没输入任何辞藻
                    if (TextUtils.isEmpty(inputView.getTextContent())){
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }else{
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            // Removing first keeps at most one pending run.
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 200);
        }
    };

    private void loadData() {
        // The token is set before the first load so the request targets this owner.
        mCommentViewHolder.setCommentEnable(true);
        mCommentPresent.setOwnToken(commentToken);
        mCommentPresent.loadCommentList();
    }

    // Shows or hides the input bar and sets the container's bottom margin to 56 dp when shown, so
    // the bar does not cover the list, or to 0 when hidden.
    private void inputEnable(boolean enable) {

        // Returns quietly if called before initInputView has created the view.
        if(inputView == null){
            return;
        }

        inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.topMargin, enable ? DensityUtils.dp2px(this, 56.0F) : 0);
        layoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        mCommentPresent.loadCommentList();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void setRefreshing(boolean enable) {
        mSwipeRefreshLayout.setRefreshing(enable);
    }

    @Override
    public void showEmptyView(boolean enable) {
        mCommentViewHolder.showEmptyView(enable);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // Zero or a negative count shows the empty view and a plain title; otherwise a count of 12
        // gives "评论(12)". Both titles are set together so the fixed copy matches the header.
        showEmptyView(commentCount <= 0);

        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
        }
    }

    @Override
    public void focusReplyComment(CharSequence target) {
        // The target text goes through clearTextContent, the same call used elsewhere for the
        // default hint; previews are dropped before focusing the input.
        inputView.clearTextContent(target.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public String getCameraPicturePath() {
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    public boolean isShowInput(){
        // Input counts as open if the extra panel, the expression panel or the soft keyboard is
        // visible.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    // true only opens the keyboard; false closes the panels and hides the keyboard only if it is
    // showing.
    public void showInput(boolean isShowing){
        if (isShowing) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            if (SmileyUtils.isKeyBoardShow(this)) {
                SmileyUtils.hideSoftInput(this, inputView.mEtContent);
            }
        }
    }

    @Override
    public void showPreviewImg(List<Image> images) {
        if(inputView != null){
            inputView.showPreviewImg(images);
            inputView.hideAll();
            inputView.inputRevert();
            // Focus is posted 80 ms later so it runs after the hideAll and inputRevert calls above
            // have been processed.
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    // Restores the default hint, cancels the reply target and closes all input panels and the
    // keyboard.
    @Override
    public void inputReset() {
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }
}
