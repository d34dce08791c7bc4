/*
 * Shows one news item, looked up by the token in the launching intent, together with its comment
 * thread. The detail request goes through NewsHandler. Its response fills a header view with the
 * text fields and loads the content URL into an embedded web view. That header sits at the top of
 * the comment RecyclerView, so article and comments scroll as one list. CommentPresent owns the
 * comments and calls back through the ICommentView methods here. Two pieces of state are shared:
 * mNews, set by bindNews and later read by the like, share, report and count paths, and
 * mCommentFlag, which gates comment loading and the floating title. Pending web jobs from proxyJob
 * are tracked so pause and resume can flip their priority bit and destroy can cancel them.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.news.GetNewsDetailInfoResponse;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;
import com.taltevo.rest.ui.news.SetNewsLikeFlagBySceneCommand;

import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * <p>新闻详情。</p>
 */
@Router(value = {"community-news/d", "news-feed/detail"}, stringParams = {"newsToken"})
public class NewsInDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {

    // Intent extra name for the token. actionActivity writes it, parseArguments reads it, and the
    // Router stringParams uses the same string.
    public static final String KEY_NEWS_TOKEN = "newsToken";
    public static final String TAG = NewsInDetailActivity.class.getSimpleName();

    // Created in initHandler. getDetail and like send through it, so it must exist before the
    // first getDetail call, which initData guarantees.
    public NewsHandler mHandler;
    public ICommentPresent mCommentPresent;
    public String mNewsToken;

    public TextView mTvTitle;
    public TextView mTvTime;
    public TextView mTvDisplayName;
    public TextView mTvSource;
    public TextView mTvLike;
    public TextView mTvComment;
    public TextView mTvBrowse;
    public TextView mTvRedirect;
    public LinearLayout mLayoutWebView;
    public RelativeLayout mLayoutOptions;
    public View mNewsView;
    public GroupTitleView mSuspendCommentCountView;
    public GroupTitleView mCommentCountView;
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public RelativeLayout mCommentsLayout;
    public FrameLayout mContentLayout;
    public CommentRecycleViewHolder mCommentViewHolder;

    // Null until a detail response with a non-null body arrives; each later response replaces it.
    // share and the redirect click check for null, but the like completion and updateCommentCount
    // read it directly.
    public GetNewsDetailInfoResponse mNews;

    public ZLInputView inputView;
    public PlayVoice playVoice;

    public WebPage mWebPage;
    public MyWebView mWebView;
    public RequestProxy.RequestResult mRequestResult;

    // True between onResume and onPause; proxyJob reads it to decide whether a new job gets the
    // 0x40000000 bit.
    public boolean isActive;
    // Futures returned by proxyJob. Weak keys let an entry vanish once nothing else holds the
    // future; the values are always null and unused.
    public WeakHashMap<Future, Void> subThread = new WeakHashMap<>();
    public ThreadPool threadPool;
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;

    // Starts as TRUE so load-more and the floating title work before the detail arrives. bindNews
    // overwrites it only when the response carries a non-null flag.
    public Byte mCommentFlag = TrueOrFalseFlag.TRUE.getCode();

    // With FLAG_ACTIVITY_SINGLE_TOP, if this activity is already on top, the existing instance
    // receives the token through onNewIntent instead of a new instance starting.
    public static void actionActivity(Context context, String newsToken) {
        Intent intent = new Intent(context, NewsInDetailActivity.class);
        intent.putExtra(KEY_NEWS_TOKEN, newsToken);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: parseArguments sets the token that initData's getDetail sends, and
        // initViews creates the views and presenter that initData uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_in_detail);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A news item opened while this screen is on top comes here (SINGLE_TOP): load its token.
        setIntent(intent);
        parseArguments();
        getDetail();
    }

    public void parseArguments() {
        Intent intent = getIntent();
        // May be null if the extra is absent; the null goes unchanged into the detail and like
        // commands.
        mNewsToken = intent.getStringExtra(KEY_NEWS_TOKEN);
    }

    private void initViews() {
        playVoice = TaltevoApp.getPlayVoice();

        mCommentsLayout = (RelativeLayout) findViewById(R.id.layout_comments);

        // Inflated with no parent because initData adds it as the comment list's header rather
        // than to the activity layout.
        mNewsView = LayoutInflater.from(this).inflate(R.layout.list_header_news_details, null, false);
        mTvTitle = (TextView) mNewsView.findViewById(R.id.tv_title);
        mTvTime = (TextView) mNewsView.findViewById(R.id.tv_time);
        mTvDisplayName = (TextView) mNewsView.findViewById(R.id.tv_display_name);
        mTvSource = (TextView) mNewsView.findViewById(R.id.tv_source);
        mTvLike = (TextView) mNewsView.findViewById(R.id.tv_like);
        mTvComment = (TextView) mNewsView.findViewById(R.id.tv_comment);
        mTvBrowse = (TextView) mNewsView.findViewById(R.id.tv_browse);
        mTvRedirect = (TextView) mNewsView.findViewById(R.id.tv_redirect);
        mLayoutWebView = (LinearLayout) mNewsView.findViewById(R.id.layout_webview);
        mLayoutOptions = (RelativeLayout) mNewsView.findViewById(R.id.layout_options);
        // Hidden until bindNews has data to show.
        mLayoutOptions.setVisibility(View.GONE);

        //add webView
        mWebView = new MyWebView(this);
        // Pinch zoom is allowed, but the built-in on-screen zoom buttons are hidden by the
        // setDisplayZoomControls(false) call.
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT height lets the web view grow to its page, so the header and the comments
        // scroll together inside the list.
        mLayoutWebView.addView(mWebView, lp);

        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);

        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        // Two comment titles exist: this one scrolls inside the header, and
        // mSuspendCommentCountView sits outside the list and is shown by the scroll listener
        // below.
        mCommentCountView = (GroupTitleView) mNewsView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);

        mCommentPresent = new CommentPresent(this, this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_NEWS_COMMENT);

        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout, false);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Further comment pages are requested only while comments are allowed for this
                // news item.
                if(mCommentFlag == TrueOrFalseFlag.TRUE.getCode()) {
                    mCommentPresent.loadCommentList();
                }
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(mCommentFlag == TrueOrFalseFlag.TRUE.getCode()){
                    int[] location = new int[2];
                    mCommentCountView.getTvTitle().getLocationOnScreen(location);
                    // The combined height of the action bar and status bar is the screen y at
                    // which the list content disappears under the bars.
                    int activityHeight = DensityUtils.getActionBarHeight(NewsInDetailActivity.this) + DensityUtils.getStatusBarHeight(NewsInDetailActivity.this);

                    // Show the floating comment title once the in-list one scrolls under the bars
                    int titleVisibility = View.GONE;
                    // Example: action bar 168px plus status bar 72px gives 240. An in-list title
                    // at screen y 230 shows the floating title; at y 300 it is hidden.
                    if (location[1] <= activityHeight) {
                        titleVisibility = View.VISIBLE;
                    }
                    mSuspendCommentCountView.setVisibility(titleVisibility == View.VISIBLE ? View.VISIBLE: View.GONE);
                }
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        mCommentViewHolder.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setScrollableChild(mCommentViewHolder.getRecyclerView());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);

        topView = findViewById(R.id.top_view);

        // topView is made visible by the layout runnable while the keyboard or an expanded panel
        // is open. A touch on it is consumed and closes the input on the next frame, so the tap
        // never reaches the list underneath.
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

        // All three views share mMildClickListener, which dispatches on the view id.
        mTvLike.setOnClickListener(mMildClickListener);
        mTvComment.setOnClickListener(mMildClickListener);
        mTvRedirect.setOnClickListener(mMildClickListener);
        // Must run after layoutInput and mCommentViewHolder are assigned above, because the input
        // view is attached to both.
        initInputView();
    }

    private void initData() {
        mCommentViewHolder.addHeaderView(mNewsView);

        mWebPage = Controller.get(this).createPage();
        mWebPage.init(this, mWebView);
        mWebView.setActivityProxy(mActivityProxy);

        initHandler();
        getDetail();
    }

    private void initInputView() {
        // Routes send actions to the presenter. A voice recording is uploaded as AUDIO with its
        // file path wrapped in an Image; text is sent along with any attached images.
        inputView = new ZLInputView(this) {
            @Override
            public void sendRecord(String path, int duration) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(path), 0);
            }

            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImages());
            }
        };
        inputView.init(this, mCommentViewHolder.getRecyclerView(), this.playVoice, false, false, true);
        // Fires on every layout pass of the input view, for example when the keyboard opens or
        // closes; onDestroy removes it.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));

        layoutInput.addView(inputView);
        // Until a user is logged in, the input bar stays hidden.
        inputEnable(LocalPreferences.isLoggedIn(this));
    }

    /**
     * @param enable To show input view.
     */
    private void inputEnable(boolean enable) {
        if (inputView == null) {
            return;
        }

        // When the input is shown, 56dp is reserved under the container so the content is not
        // covered by the input bar; when hidden, the bottom margin is 0. For example, at density
        // 3.0 the reserved space is 168px.
        inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.topMargin, enable ? DensityUtils.dp2px(this, 56) : 0);
        layoutContainer.setLayoutParams(lp);
    }

    public View topView;
    public FrameLayout layoutInput;
    public FrameLayout layoutContainer;
    // Debounces layout passes. Each pass cancels the pending runnable and reschedules it 200ms
    // later, so passes at 0, 50 and 120ms produce a single run at 320ms.
    public ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        public Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // While the keyboard or bottom panel is open, topView acts as a touch shield, the
                // edit field may grow to 4 lines and image previews are shown.
                if (SmileyUtils.isKeyBoardShow(NewsInDetailActivity.this)
                        || inputView.isExpandBottom()) {// keyboard shown!
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                } else {// keyboard hide
                    topView.setVisibility(View.GONE);
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);
                    // When the input collapses with no text, the hint, the previews and the reply
                    // target are all cleared, so an empty reply is dropped once the keyboard
                    // closes.
                    if (TextUtils.isEmpty(inputView.getTextContent())) {
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 200);
        }
    };

    private void initHandler() {
        // Bridges handler callbacks to the activity. A for-result listener is stored until
        // onActivityResult consumes it, requests run through executeRequest, and hide, cancel and
        // error all stop the refresh spinner.
        mHandler = new NewsHandler(this) {
            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
                mSwipeRefreshLayout.setRefreshing(false);
                hideProgress();
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                setRefreshing(false);
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The request whose id is 4 is handled as the detail response. Id 5 is handled as
                // the like toggle, which updates local state only and reads nothing from the
                // response.
                int id = request.getId();
                switch (id) {
                    case 4:
                        bindNews(((GetNewsDetailInfoRestResponse) response).getResponse());
                        break;
                    case 5:
                        // Example: flag 2 with count 5 becomes flag 0 with count 4, and a count of
                        // 0 stays at 0. Any other flag, such as 0 with count 4, becomes 2 with
                        // count 5. If the flag is null, only the display is refreshed.
                        if (mNews.getLikeFlag() != null) {
                            if (mNews.getLikeFlag() == 2) {
                                mNews.setLikeFlag((byte) 0);
                                mNews.setLikeCount(mNews.getLikeCount() - 1L >= 0L ? mNews.getLikeCount() - 1L : 0L) ;
                            } else {
                                mNews.setLikeFlag((byte) 2);
                                mNews.setLikeCount(mNews.getLikeCount() + 1L);
                            }

                            mTvLike.setSelected(mNews.getLikeFlag() == 2);
                        }

                        mTvLike.setSelected(mNews.getLikeFlag() == 2);
                        mTvLike.setText(String.valueOf(mNews.getLikeCount()));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void bindNews(GetNewsDetailInfoResponse news) {
        // A null body leaves the screen and the earlier mNews unchanged.
        if (news == null) {
            return;
        }

        mNews = news;
        mTvTitle.setText(mNews.getTitle());
        mTvTime.setText(TimeUtils.format4Post(mNews.getPublishTime(), this));
        mTvDisplayName.setText(mNews.getAuthor());
        mTvLike.setText(String.valueOf(mNews.getLikeCount()));
        mTvBrowse.setText(String.valueOf(mNews.getViewCount()));
        mTvComment.setText(String.valueOf(mNews.getChildCount()));
        mTvLike.setSelected(mNews.getLikeFlag() ==2);

        // The source line is shown with a label prefix only when a description is present.
        if(!Utils.isNullString(mNews.getSourceDesc())) {
            mTvSource.setText("来源: " + mNews.getSourceDesc());
            mTvSource.setVisibility(View.VISIBLE);
        } else {
            mTvSource.setVisibility(View.GONE);
        }

        // The redirect button appears only when a source URL exists; its click handler opens that
        // same URL.
        if(!Utils.isNullString(mNews.getSourceUrl())) {
            mTvRedirect.setVisibility(View.VISIBLE);
        } else {
            mTvRedirect.setVisibility(View.GONE);
        }
        mLayoutOptions.setVisibility(View.VISIBLE);

        JSONObject object = new JSONObject();
        // The content URL is passed to the web view wrapped in a JSON object under the key "url".
        object.put("url", mNews.getContentUrl());
        mWebView.loadPage(0, object.toString());
        setTitle(getString(R.string.news_detail));

        if(mNews.getCommentFlag() != null) {
            mCommentFlag = mNews.getCommentFlag();
        }
        ELog.d("aaa", mCommentFlag +"");
        // When comments are disabled, the input bar, both comment titles and the comment count are
        // hidden and no comments are loaded. Otherwise the presenter gets the news token and loads
        // the first page.
        if(mCommentFlag == TrueOrFalseFlag.FALSE.getCode()){
            layoutInput.setVisibility(View.GONE);
            mCommentViewHolder.setCommentEnable(false);
            mSuspendCommentCountView.setVisibility(View.GONE);
            mCommentCountView.setVisibility(View.GONE);
            inputEnable(false);
            mTvComment.setVisibility(View.GONE);
        } else {
            layoutInput.setVisibility(View.VISIBLE);
            mCommentViewHolder.setCommentEnable(true);
            mCommentPresent.setOwnToken(mNews.getNewsToken());
            mCommentPresent.loadCommentList();
        }

    }

    // Sends the detail command and resets the comment paging anchor. The comments are reloaded
    // only later, from bindNews, once the detail response arrives.
    private void getDetail() {
        GetNewsDetailInfoCommand command = new GetNewsDetailInfoCommand();
        command.setNewsToken(mNewsToken);
        mHandler.getDetail(command);

        mCommentPresent.clearPageAnchor();
    }

    private void like() {
        // Carries the current scene token. The outcome is applied in onComplete under request id
        // 5.
        SetNewsLikeFlagBySceneCommand command = new SetNewsLikeFlagBySceneCommand();
        command.setNewsToken(mNewsToken);
        command.setSceneToken(SceneHelper.getToken());
        mHandler.like(command);
    }

    private void share() {
        // Share needs the loaded detail. The description falls back to the title when the abstract
        // is empty, and the first argument is a random int derived from a UUID.
        if (mNews == null) {
            return;
        }

        // 调用分享页面进行分享
        ShareBottomDialog.newInstance(
                UUID.randomUUID().hashCode(), "",
                mNews.getTitle(),
                Utils.isNullString(mNews.getContentAbstract())? mNews.getTitle():mNews.getContentAbstract(),
                mNews.getNewsUrl(),
                mNews.getCoverUri()).show(getSupportFragmentManager(), "share");
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every click requires AUTH verification first; if it fails, the click does nothing
            // further here.
            if (!AccessController.verify(NewsInDetailActivity.this, Access.AUTH)) {
                return;
            }

            if (v.getId() == R.id.tv_redirect) {
                if(mNews == null) {
                    return ;
                }

                UrlHandler.redirect(NewsInDetailActivity.this, mNews.getSourceUrl());

            } else if (v.getId() == R.id.tv_like) {
                like();

            } else if (v.getId() == R.id.tv_comment) {
                if (!AccessController.verify(NewsInDetailActivity.this, Access.AUTH)) {
                    return;
                }

                if (inputView == null) {
                    return;
                }

                // Opens the soft keyboard on the edit field; the layout listener then switches the
                // input into its expanded state.
                showInput(true);

            }
        }
    };

    /**
     * 显示或隐藏输入面板
     *
     * @param isShow 是否显示
     */
    public void showInput(boolean isShow) {
        // Showing only opens the keyboard. Hiding always closes the panels, but closes the soft
        // input only when it is actually showing.
        if (isShow) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            if (SmileyUtils.isKeyBoardShow(this)) {
                SmileyUtils.hideSoftInput(this, inputView.mEtContent);
            }
        }
    }

    /**
     * @return 附件面板、表情面板或软键盘是否正在显示
     */
    public boolean isShowInput() {
        // True if the attachment panel, the expression panel or the soft keyboard is visible.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 999 is the one the web page proxy launches with, so its result goes to the stored
        // web request, which is then cleared. Any other code goes to a pending handler listener if
        // there is one, and otherwise to the comment presenter and then super.
        if (999 == requestCode) {
            if (mRequestResult != null) {
                mRequestResult.setResultData(resultCode, data);
                mRequestResult = null;
            }
        } else if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            // Cleared before the call, so the listener can register a new pending request without
            // it being wiped afterwards.
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 返回键监听
    @Override
    public void onBackPressed() {
        // Back is consumed in this order: close the input, then cancel a pending reply, then let
        // the web page intercept, then step back in web history, and finally leave the screen.
        if (isShowInput()) {
            showInput(false);
        } else if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
        } else {
            if (onBackPressedInterceptSupport()) {
                return;
            } else if (canGoBack()) {
                return;
            }
            super.onBackPressed();
        }
    }

    public boolean onBackPressedInterceptSupport() {
        // Interception is announced by local broadcast, and the extra carries this activity's
        // identity hash so a receiver can tell which screen sent it.
        if (mWebView != null && mWebView.isValid() && mWebView.isOnBackPressedInterceptSupport()) {
            /**
             * Intercept.
             * notify mWebView to listener onBackPressed.
             */
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED);
            intent.putExtra("activity", System.identityHashCode(this));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            return true;
        }

        return false;
    }

    public boolean canGoBack() {
        // Besides reporting the result, this also navigates the web view back one step when that
        // is possible.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Report and share both require authentication. Report names the news by its token; the
        // title goes along only once the detail has been loaded.
        if (AccessController.verify(this, Access.AUTH)) {
            // A report passes 0L as the numeric target id along with the news token.
            if (item.getItemId() == R.id.menu_report) {
                if (!AccessController.verify(this, Access.AUTH)) {
                    return true;
                }

                ReportActivity.actionActivity(this, ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_NEWS, 0L, mNewsToken, mNews == null ? null : mNews.getTitle());
                return true;
            } else if (item.getItemId() == R.id.menu_share) {
                if (!AccessController.verify(this, Access.AUTH)) {
                    return true;
                }

                share();
                return true;
            }
        }

        // When verification fails, or for any other menu item, handling falls through to the base
        // class.
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroy() {
        // Cancels every tracked web job that has not already finished or been cancelled.
        for (Future f : subThread.keySet()) {
            if (!f.isCancelled() && !f.isDone()) {
                f.cancel();
            }
        }
        // The web view is detached from its header container before its page is returned to the
        // Controller for recycling.
        ViewParent parent = mWebView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }
        Controller.get(this).recycle(mWebPage);
        mWebPage = null;
        mWebView = null;

        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }

        // removeOnGlobalLayoutListener exists from API 16; older releases only have
        // removeGlobalOnLayoutListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared first so jobs submitted from here on are created without the bit; the bit is
        // then removed from every unfinished tracked job.
        isActive = false;
        for (Future f : subThread.keySet()) {
            if (!f.isCancelled() && !f.isDone()) {
                // 0x40000000: active flag of pending jobs
                f.removeFlag(0x40000000);
            }
        }
        mWebPage.onPause();

        // Stops any comment audio that is still playing when the screen goes to the background.
        if (playVoice != null) {
            playVoice.stopPlay();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // The mirror of onPause: jobs submitted from now on get the bit, and every unfinished
        // tracked job gets it back.
        isActive = true;
        mWebPage.onResume();
        for (Future f : subThread.keySet()) {
            if (!f.isCancelled() && !f.isDone()) {
                f.addFlag(0x40000000);
            }
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Re-arms load-more and resets paging, then reloads the detail; the comments reload from
        // bindNews when the response arrives.
        setHasMore(true);

        mCommentPresent.clearPageAnchor();
        getDetail();
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void focusReplyComment(CharSequence hint) {
        // The given hint becomes the placeholder and any previews are dropped before focusing, so
        // the reply starts empty.
        inputView.clearTextContent(hint.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void inputReset() {
        // Returns the input to its default comment state: default hint, no reply target and all
        // panels closed.
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void updateCommentCount(long count) {
        // Example: a count of 3 gives titles "评论(3)" with the list shown. A count of 0 or less
        // gives "评论" and the empty view. The count is also stored on mNews, so the detail must
        // already be loaded.
        showEmptyView(count > 0 ? false : true);

        mNews.setChildCount(count);
        mTvComment.setText(String.valueOf(count));
        if (count <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");

        } else {
            mCommentCountView.setTitle("评论(" + count + ")");
            mSuspendCommentCountView.setTitle("评论(" + count + ")");
        }
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public String getCameraPicturePath() {
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    @Override
    public void showPreviewImg(List<Image> images) {
        if (inputView != null) {
            inputView.showPreviewImg(images);
            inputView.hideAll();
            inputView.inputRevert();
            // Focus is requested 80ms later, after the panels have been hidden and the input
            // reverted.
            inputView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputView.setFocus();
                        }
                    }, 80L
            );
        }
    }

    // The activity as the embedded web page sees it. Title, menu and waiting-dialog callbacks do
    // nothing here.
    public final ActivityProxy mActivityProxy = new ActivityProxy() {

        @Override
        public void finish() {
            getActivity().finish();
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            // Stored before launching so onActivityResult can hand the result back under code 999.
            NewsInDetailActivity.this.mRequestResult = requestResult;
            if (requestResult != null) {
                try {
                    getActivity().startActivityForResult(requestResult.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the intent, the request is completed at once as
                    // canceled with no data and then cleared.
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    NewsInDetailActivity.this.mRequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    NewsInDetailActivity.this.mRequestResult = null;
                }
            }
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
        }

        @Override
        public void setDataForResult(int resultCode, Intent intent) {
            getActivity().setResult(resultCode, intent);
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void showTitleBar(boolean visible) {
        }

        @Override
        public void showWaitingDialog(String msg) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void onBackPressed() {
            // Steps back in web history when possible; otherwise the whole screen finishes.
            if (canGoBack()) {
            } else {
                getActivity().finish();
            }
        }

        @Override
        public Context getContext() {
            return NewsInDetailActivity.this;
        }

        @Override
        public Activity getActivity() {
            return NewsInDetailActivity.this;
        }

        @Override
        public void startActivity(Intent intent) {
            NewsInDetailActivity.this.startActivity(intent);
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean ui, int priority) {

            // The shared application pool is fetched lazily on the first job.
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // 0x40000000 marks the job as belonging to an active page
            if (isActive) {
                // Example: priority 5 becomes 5 | 0x40000000 while the screen is active, and stays
                // 5 with that bit cleared otherwise.
                priority = priority | 0x40000000;
            } else {
                priority = priority & ~0x40000000;
            }

            Future<T> future = threadPool.submit(job, listener, ui, priority);
            // The job is submitted either way, but it is only tracked, and so later paused,
            // resumed or cancelled, while the activity is not finishing.
            if (!isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }

            return future;
        }

    };
}
