/*
 * Shows one bulletin (announcement) fetched by id, with its comment thread, like button, share
 * sheet and comment input. onCreate reads the ids, builds the views, then loads the bulletin; the
 * result arrives through the RestCallback methods, which bind the header and use the bulletin's
 * interact flag to decide whether comments and input are shown. Comment loading and sending are
 * delegated to CommentPresent, which drives the screen back through the ICommentView methods. Like
 * and cancel-like requests go through BulletinHandler, whose onComplete redraws the like count. A
 * layout listener on the input view toggles an overlay that collapses the input when touched.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.bulletin.request.CancelLikeAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.GetAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.LikeAnnouncementRequest;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.skeleton.SkeletonLoadingView;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AttachmentDTO;
import com.taltevo.rest.announcement.GetAnnouncementCommand;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RestCallback for the bulletin load, listens for bulletin cache changes, handles
 * pull-to-refresh, and serves as the ICommentView that CommentPresent updates.
 */
public class BulletinDetailActivity extends BaseFragmentActivity implements RestCallback, ChangeNotifier.ContentListener, SwipeRefreshLayout.OnRefreshListener, ICommentView {
    /**
     * Intent extra keys, also declared as long parameters of the router entry.
     */
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_BULLETIN_ID = "bulletinId";

    /**
     * Request id that lets the shared RestCallback methods pick out the bulletin load from other
     * requests.
     */
    public static final int REST_LOAD_BULLETIN = 1;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public SkeletonLoadingView skeletonLoadingView;

    /**
     * Created in prepare; sends like and cancel-like requests and relays their results.
     */
    public BulletinHandler handler;
    public BulletinViewController controller;

    /**
     * Registered on the bulletin cache uri in initData and unregistered in onDestroy.
     */
    public com.taltevo.android.cache.observer.ChangeNotifier observer;

    public long communityId;
    /**
     * Filled by parseArguments; 0 when the extra is missing.
     */
    public long bulletinId;
    /**
     * Null until the first successful load; replaced on every load and on every like or
     * cancel-like response.
     */
    public Bulletin bulletin;

    public FrameLayout layoutContent;

    public RelativeLayout layoutComments;
    public ICommentPresent mCommentPresent;
    public CommentRecycleViewHolder mCommentViewHolder;

    /**
     * Floating copy of the inline comment title, shown only while the inline title has scrolled
     * under the action bar.
     */
    public GroupTitleView mSuspendCommentCountView;
    public GroupTitleView mCommentCountView;

    /**
     * Set by the handler's requestForResult and consumed once in onActivityResult.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    public FrameLayout layoutContainer;

    /**
     * Overlay made visible while the input is expanded; touching it collapses the input.
     */
    public View topView;
    public FrameLayout layoutInput;
    public ZLInputView inputView;

    public PlayVoice playVoice;

    /**
     * Stays false until a load completes, then follows the bulletin's interact flag; it gates
     * comment loading, the floating title, and input visibility.
     */
    public boolean isSupportInteract;
    /**
     * Cleared on error code 10007, so the error page's retry stops reloading.
     */
    public boolean mRetryEnable = true;

    /**
     * Tracked by the input layout runnable so each expand or close transition is applied once, not
     * on every layout pass.
     */
    public enum State {
        DEFAULT,
        EXPAND,
        CLOSE
    }

    /**
     * Header views for the bulletin itself, inflated in initViews and added above the comment list
     * in initData.
     */
    public View postView;
    public ViewGroup contentView;
    public ViewGroup embedView;
    public CircleImageView imgAvatar;
    public RelativeLayout layoutDisplayName;
    public TextView tvTitle;
    public TextView tvDisplayName;
    public TextView tvCreateTime;
    public TextView tvLike;

    /**
     * Router entry; the bundle is expected to carry the two ids as long extras.
     */
    @Router(value = "bulletin/detail", longParams = {KEY_BULLETIN_ID, KEY_COMMUNITY_ID})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, long bulletinId, long communityId) {
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        intent.putExtra(KEY_BULLETIN_ID, bulletinId);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        context.startActivity(intent);
    }

    /**
     * Reads the ids from the intent; the community id falls back to the current community, or 0
     * when there is none.
     */
    private void parseArguments() {
        // Falls back to the current community when none is passed in
        Long currentCommunityId = CommunityHelper.getCommunityId();
        // Example: with no community extra and a current community of 5, communityId becomes 5; if
        // CommunityHelper returns null, it becomes 0.
        communityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, currentCommunityId == null ? 0L : currentCommunityId.longValue());
        bulletinId = getIntent().getLongExtra(KEY_BULLETIN_ID, 0L);
    }

    /**
     * Looks up and wires all views. It must run before initData, because prepare uses
     * layoutContent and layoutInput and initData adds postView as a header.
     */
    private void initViews() {
        layoutComments = (RelativeLayout) findViewById(R.id.layout_comments);
        // The skeleton covers the comment area and shows loading until onRestComplete or an error
        // callback replaces it.
        skeletonLoadingView = SkeletonLoadingView.getBuilder(layoutComments)
                .contentSkeletonRes(SkeletonLoadingView.LOADING_LONG_TXT_TYPE)
                .fade(false)
                .fadeDuration(1500)
                .builder();
        skeletonLoadingView.setCallback(new SkeletonLoadingView.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {
                // Retry reloads only when the last error allowed it and the user passes the auth
                // check; the skeleton is put back into loading first.
                if (mRetryEnable && AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                    skeletonLoadingView.loading();
                    loadBulletin();
                }
            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        skeletonLoadingView.loading();

        mSwipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // Inflated without a parent because the comment list attaches it later as a header view.
        postView = LayoutInflater.from(BulletinDetailActivity.this).inflate(R.layout.layout_detail_bulletin, null, false);
        contentView = postView.findViewById(R.id.layout_content);
        embedView = postView.findViewById(R.id.layout_embed);
        imgAvatar = postView.findViewById(R.id.img_avatar);
        layoutDisplayName = postView.findViewById(R.id.layout_display_name);
        tvTitle = postView.findViewById(R.id.tv_title);
        tvDisplayName = postView.findViewById(R.id.tv_name);
        tvCreateTime = postView.findViewById(R.id.tv_time);
        tvLike = postView.findViewById(R.id.tv_like_count);

        layoutDisplayName.setOnClickListener(mOnMildClickListener);
        tvLike.setOnClickListener(mOnMildClickListener);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        layoutContent = (FrameLayout) this.findViewById(R.id.content_layout);
        mSuspendCommentCountView = findViewById(R.id.suspend_comment_title);
        mCommentCountView = postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        // Both comment titles stay hidden until the load result shows whether the bulletin accepts
        // interaction.
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);

        // The presenter receives this activity as its view, and the view holder renders the
        // presenter's own list.
        mCommentPresent = new CommentPresent(this, BulletinDetailActivity.this);
        // isSupportInteract is still false at this point; onRestComplete later calls
        // setCommentEnable with the loaded value.
        mCommentViewHolder = new CommentRecycleViewHolder(this, layoutContent, isSupportInteract);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Paging is ignored for bulletins that do not accept interaction.
                if (isSupportInteract) mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isSupportInteract) return;
                // getLocationOnScreen fills x at index 0 and y at index 1; only y is used.
                int[] originY = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(originY);
                // Example: with a 168 px action bar and a 72 px status bar, a title top at y 200
                // is at or above 240, so the floating title is shown.
                boolean isBelowActionBar = originY[1] <= DensityUtils.getActionBarHeight(BulletinDetailActivity.this) + DensityUtils.getStatusBarHeight(BulletinDetailActivity.this);

                mSuspendCommentCountView.setVisibility(isBelowActionBar ? View.VISIBLE : View.GONE);
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout) this.findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) this.findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // While the overlay is visible it consumes touches. Collapsing is posted so it runs after
        // the current touch event has finished dispatching.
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
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Order matters: prepare builds the controller and input view, then the header is attached,
     * then the cache observer is registered, and only then is the first load sent.
     */
    private void initData() {
        prepare();
        mCommentViewHolder.addHeaderView(postView);
        observer = new ChangeNotifier(BulletinDetailActivity.this, new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE}, BulletinDetailActivity.this).register();
        loadBulletin();
    }

    /**
     * Builds a sheet with a single column of share items. Each tap re-checks auth; action -100 is
     * ignored and every other action is passed to share as the target.
     */
    private void initBottomGridDialog() {
        ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> columns = new ArrayList<>();

        Column item = new Column();
        item.setItems(shareHelper.shareItems(false, false));
        columns.add(item);

        BottomGridDialog bottomGridDialog = new BottomGridDialog(this, columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int action) {
                if (!AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) return;

                switch (action) {
                    case -100:
                        break;
                    default:
                        // share
                        share(shareHelper, action);
                        break;
                }
            }
        });
        bottomGridDialog.show();
    }

    @SuppressWarnings(value = "unchecked")
    private void bindView(Bulletin bulletin) {
        if (null == bulletin) {
            return ;
        }

        setTitle("详情");
        controller.bindData(bulletin);

        AnnouncementDTO item = bulletin.getAnnouncementDTO();

        if (null != item) {
            tvTitle.setText(item.getSubject());
            tvDisplayName.setText(item.getCreatorNickName());
            tvCreateTime.setText(DateUtils.formatTimeForComment(item.getCreateTime().getTime(), BulletinDetailActivity.this));
            RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, item.getCreatorAvatarUrl());
            // parseCount shows null as "0" and caps large counts at "1000+".
            tvLike.setText(parseCount(item.getLikeCount()));
            // The like view is selected only when a flag is present and differs from NONE.
            if (item.getLikeFlag() != null && item.getLikeFlag() != PostLikeFlag.NONE.getCode()) {
                tvLike.setSelected(true);
            } else {
                tvLike.setSelected(false);
            }
        }

        if (null != controller.getContentView()) {
            // Old children are removed first, so a refresh replaces the body instead of stacking a
            // second copy.
            contentView.removeAllViews();
            contentView.addView(controller.getContentView());
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (null != controller.getEmbedView()) {
            embedView.removeAllViews();
            embedView.addView(controller.getEmbedView());
            embedView.setVisibility(View.VISIBLE);
        } else {
            embedView.setVisibility(View.GONE);
        }

        imgAvatar.setOnClickListener(mOnMildClickListener);
    }

    /**
     * Sends the load for the current ids; the outcome comes back through onRestComplete,
     * onRestError and onRestStateChanged under REST_LOAD_BULLETIN.
     */
    private void loadBulletin() {
        GetAnnouncementCommand cmd = new GetAnnouncementCommand();
        cmd.setAnnouncementId(bulletinId);
        cmd.setCommunityId(communityId);

        GetAnnouncementRequest request = new GetAnnouncementRequest(BulletinDetailActivity.this, cmd);
        request.setId(REST_LOAD_BULLETIN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initInputView() {
        // Anonymous subclass that routes typed text with its images, and recorded voice, to the
        // presenter; a voice file is wrapped as an Image and sent with the audio content type.
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImages());
            }

            @Override
            public void sendRecord(String voiceFilePath, int voiceLength) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(voiceFilePath), 0);
            }
        };
        // playVoice must already be set, which prepare does before calling this method.
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, false, true);
        // The same listener instance is removed in onDestroy, which is why it is kept in a field.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    /**
     * Runs parseArguments, initViews and initData in that order; see initViews and initData for
     * why the order matters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_detail);
        setTitle("");

        parseArguments();
        initViews();
        initData();
    }

    /**
     * Creates the voice player, request handler, view controller and input view; playVoice must
     * come first because initInputView passes it on.
     */
    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();

        // Bridges the handler to the activity's progress dialog, request queue and activity
        // results.
        handler = new BulletinHandler(this) {
            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Only one pending listener is kept, so a second call before a result arrives
                // replaces the first.
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase result) {
                switch (request.getId()) {
                    case 1: {
                        bulletin = Bulletin.wrap(((LikeAnnouncementRequest) request).getBulletin().getAnnouncementDTO());
                        updateLikes();
                    }
                    break;
                    case 2: {
                        bulletin = Bulletin.wrap(((CancelLikeAnnouncementRequest) request).getBulletin().getAnnouncementDTO());
                        updateLikes();
                    }
                    break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }
        };

        // The controller is built on layoutContent, so initViews must have run.
        controller = new BulletinViewController(this, layoutContent, true);
        initInputView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * All three targets require auth. The avatar and the name open the user's own profile editor
     * or the creator's profile; the like view toggles the like based on the current flag.
     */
    public MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_like_count:
                case R.id.img_post_avatar:
                case R.id.layout_display_name: {
                    if (!AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                        return;
                    }

                    if (v.getId() == R.id.img_post_avatar || v.getId() == R.id.layout_display_name) {
                        // Example: when the stored uid equals the creator uid, the viewer is the
                        // author and the profile editor opens instead of the user info page.
                        if (LocalPreferences.getUid(BulletinDetailActivity.this) == bulletin.getAnnouncementDTO().getCreatorUid()) {
                            MyProfileEditorActivity.actionActivity(BulletinDetailActivity.this);
                        } else {
                            UserInfoActivity.actionActivity(BulletinDetailActivity.this, bulletin.getAnnouncementDTO().getCreatorUid());
                        }
                    } else {
                        // A flag of NONE means not yet liked, so a like is sent; any other flag
                        // sends a cancel. The request gets a fresh Bulletin wrapping the same DTO.
                        if (bulletin.getAnnouncementDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                            handler.like(Bulletin.wrap(bulletin.getAnnouncementDTO()));
                        } else {
                            handler.cancelLike(Bulletin.wrap(bulletin.getAnnouncementDTO()));
                        }
                    }

                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(android.view.MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.menu_more: {
                if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                    initBottomGridDialog();
                }
            }
            break;
            default:
                handle = false;
                break;
        }

        if (handle) {
            return true;
        } else {
            return super.onOptionsItemMildSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the screen leaves the foreground.
        if (playVoice != null) {
            playVoice.stopPlay();
        }
    }

    /**
     * Releases the voice player, unregisters the cache observer, and removes the input layout
     * listener before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * Handles errors only for the bulletin load and returns true for it; other ids return false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restResponseErrorMessage) {
        switch (request.getId()) {
            case REST_LOAD_BULLETIN: {
                // Code 10007 shows the server's own message with no retry button and also disables
                // retry.
                if (errorCode == 10007) {
                    mRetryEnable = false;
                    this.skeletonLoadingView.error(restResponseErrorMessage, null, R.drawable.uikit_blankpage_error_interface_icon);
                    break;
                }
                if (errorCode == 10004) { // 该内容已被多人举报
                    // An icon value of -1 is passed here, where the other error pages pass a
                    // drawable.
                    this.skeletonLoadingView.error("该内容已被多人举报", null, -1);
                    break;
                }
                this.skeletonLoadingView.error("加载失败", "重试", R.drawable.uikit_blankpage_empty_icon);
            }
            break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()) {
            case REST_LOAD_BULLETIN:
                GetAnnouncementRestResponse res = (GetAnnouncementRestResponse) result;

                bulletin = Bulletin.wrap(res.getResponse());
                this.skeletonLoadingView.loadingSuccess();

                // This must be set before inputEnable and before the comment branch below, because
                // both read it.
                isSupportInteract = (InteractFlag.fromCode(bulletin.getAnnouncementDTO().getInteractFlag()) == InteractFlag.SUPPORT);
                inputEnable(LocalPreferences.isLoggedIn(this));
                bindView(bulletin);
                // Triggers onPrepareOptionsMenu, which shows the more item only now that the load
                // has succeeded.
                invalidateOptionsMenu();
                inputEnable(LocalPreferences.isLoggedIn(this));

                // Passes the owner token from the response to the comment presenter.
                mCommentPresent.setOwnToken(res.getResponse().getOwnerToken());

                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                    mCommentCountView.setVisibility(View.VISIBLE);
                } else {
                    mCommentCountView.setVisibility(View.GONE);
                    mSuspendCommentCountView.setVisibility(View.GONE);
                }
                mCommentViewHolder.setCommentEnable(isSupportInteract);

                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (skeletonLoadingView.getCurState() == SkeletonLoadingView.State.LOADING_SUCCESS && !isFinishing()) {
            inputEnable(true);
        }
    }

    /**
     * The input shows only when both the argument and isSupportInteract are true. The container's
     * bottom margin reserves room for the input bar so it does not cover the content.
     */
    private void inputEnable(boolean enable) {
        if (inputView == null) {
            return;
        }

        boolean visible = enable && isSupportInteract;
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        // Example: on a 3x density screen the visible input gives a bottom margin of dp2px(56) =
        // 168 px; when the input is hidden, the margin is 0.
        params.setMargins(params.leftMargin, params.topMargin, params.topMargin, (visible ? DensityUtils.dp2px(this, 56) : 0));
        layoutContainer.setLayoutParams(params);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,
                                   RestRequestBase.RestState restState) {
        // Every state change stops the pull-to-refresh spinner. A QUIT state for the bulletin load
        // shows the retry page.
        setRefreshing(false);
        switch (restState) {
            case QUIT: {
                if (request.getId() == REST_LOAD_BULLETIN) {
                    this.skeletonLoadingView.error("加载失败", "重试", R.drawable.uikit_blankpage_empty_icon);
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        this.loadBulletin();
    }

    @Override
    public String getCameraPicturePath() {
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void inputReset() {
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void focusReplyComment(CharSequence replyCommentName) {
        // The reply target's name goes in where other callers pass the hint string, then previews
        // are cleared and focus is requested.
        inputView.clearTextContent(replyCommentName.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void showEmptyView(boolean visible) {
        mCommentViewHolder.showEmptyView(visible);
    }

    /**
     * Ignored until a bulletin is loaded. Otherwise it toggles the empty view, writes the count
     * into the DTO, and pushes the DTO to BulletinCache.
     */
    @Override
    public void updateCommentCount(long commentCount) {
        if (bulletin != null && bulletin.getAnnouncementDTO() != null) {
            mCommentViewHolder.showEmptyView(commentCount <= 0);
            bulletin.getAnnouncementDTO().setChildCount(commentCount);
            BulletinCache.updateItem(this, bulletin.getAnnouncementDTO());

            // Example: a count of 0 gives a plain title; a count of 12 adds "(12)" to both the
            // inline and floating titles.
            if (commentCount <= 0) {
                mCommentCountView.setTitle("评论");
                mSuspendCommentCountView.setTitle("评论");
            } else {
                mCommentCountView.setTitle("评论(" + commentCount + ")");
                mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
            }
        }
    }


    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void showPreviewImg(List<Image> image) {
        if (inputView != null) {
            inputView.showPreviewImg(image);
            inputView.hideAll();
            inputView.inputRevert();
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Each layout pass cancels the pending check and schedules a new one 300 ms later, so only the
     * last pass of a burst evaluates the keyboard state.
     */
    public ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }

        private Runnable runnable = new Runnable() {

            // Lives inside the runnable, so it survives between checks and starts at DEFAULT.
            private State curState = State.DEFAULT;

            @Override
            public void run() {
                // Neither the keyboard nor an expanded bottom panel is showing, so the input is
                // treated as closed.
                if (!SmileyUtils.isKeyBoardShow(BulletinDetailActivity.this) && !inputView.isExpandBottom()) {
                    if (curState != State.CLOSE) {
                        curState = State.CLOSE;
                        topView.setVisibility(View.GONE);
                        inputView.hidePreviewImg();
                        inputView.getEditText().setMaxLines(1);
                        // The reply target and images are dropped only when no text was typed, so
                        // a draft keeps its context.
                        if (TextUtils.isEmpty(inputView.getTextContent())) {
                            inputView.clearTextContent(getString(R.string.write_comment_hint));
                            inputView.clearPreviewImg();
                            mCommentPresent.clearParentComment();
                        }
                    }
                } else if (curState != State.EXPAND) {
                    // The keyboard or a bottom panel is open: the overlay is shown to catch
                    // outside taps, and the edit box grows to 4 lines.
                    curState = State.EXPAND;
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                }
            }
        };
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler's one-shot listener takes precedence. It is cleared before being invoked, so
        // a new listener registered during the callback is not wiped.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            // Without a pending listener, results go to the comment presenter (for example camera
            // or gallery picks) and then to the base class.
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (isShowInput()) {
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch; the more item is inflated only after a successful load
        // with a DTO present.
        menu.clear();

        if (skeletonLoadingView.getCurState() == SkeletonLoadingView.State.LOADING_SUCCESS) {
            if (bulletin != null && bulletin.getAnnouncementDTO() != null) {
                MenuInflater menuInflater = getMenuInflater();
                menuInflater.inflate(R.menu.menu_more, menu);
                MenuItem item = menu.findItem(R.id.menu_more);
                item.setVisible(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * True when the extra panel, the expression panel or the soft keyboard is showing.
     */
    public boolean isShowInput() {
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    /**
     * Opening just shows the keyboard on the edit box. Closing hides the panels, and hides the
     * keyboard only if it is currently shown.
     */
    public void showInput(boolean isOpen) {
        if (isOpen) {
            SmileyUtils.showKeyBoard(BulletinDetailActivity.this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            if (SmileyUtils.isKeyBoardShow(BulletinDetailActivity.this)) {
                SmileyUtils.hideSoftInput(BulletinDetailActivity.this, inputView.mEtContent);
            }
        }
    }

    /**
     * Example: null gives "0", 999 gives "999", 1000 gives "1000", and 1001 gives "1000+".
     */
    private String parseCount(Long number) {
        if (number == null) {
            return "0";
        }
        if (number > 1000) {
            return "1000+";
        }
        return String.valueOf(number);
    }

    /**
     * Redraws the like count and selection from the current bulletin after a like or cancel-like
     * response.
     */
    private void updateLikes() {
        AnnouncementDTO item = bulletin.getAnnouncementDTO();

        if (item.getLikeCount() == 0) {
            tvLike.setText("0");
        } else {
            tvLike.setText(parseCount(item.getLikeCount()));

        }

        if (item.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
        } else {
            tvLike.setSelected(true);
        }
    }

    /**
     * Does nothing before a bulletin has loaded. The cover image is taken from the poster
     * attachment when one exists.
     */
    private void share(ShareHelper shareHelper, int action) {
        if (bulletin == null) {
            return;
        }

        String title = bulletin.getAnnouncementDTO().getSubject();
        String content = bulletin.getAnnouncementDTO().getContent();
        String shareUrl = bulletin.getAnnouncementDTO().getShareUrl();
        String coverUri = null;
        AttachmentDTO attachmentDTO = Bulletin.getPoster(this.bulletin.getAnnouncementDTO());
        if (attachmentDTO != null) {
            coverUri = attachmentDTO.getContentUrl();
        }

        // For plain and link bulletins with no text, the content falls back to the creator and
        // creation time. Link bulletins without a poster take their cover from the embedded link
        // JSON.
        BulletinEmbedViewType viewType = BulletinEmbedViewType.fromCode(bulletin.getEmbedViewType());
        switch (viewType) {
            case NONE: {
                if (TextUtils.isEmpty(content)) {
                    content = "发布人：" + bulletin.getAnnouncementDTO().getCreatorNickName()
                            + "，发布时间：" + DateUtils.formatTimeForComment(bulletin.getAnnouncementDTO().getCreateTime().getTime(), this);
                }
                break;
            }
            case LINK: {
                if (TextUtils.isEmpty(content)) {
                    content = "发布人：" + bulletin.getAnnouncementDTO().getCreatorNickName()
                            + "，发布时间：" + DateUtils.formatTimeForComment(bulletin.getAnnouncementDTO().getCreateTime().getTime(), this);
                }
                if (TextUtils.isEmpty(coverUri)) {
                    // fromJson may yield null, which is why linkDTO is checked before its cover is
                    // read.
                    LinkDTO linkDTO = GsonHelper.fromJson(bulletin.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
                    if (linkDTO != null) {
                        coverUri = linkDTO.getCoverUri();
                    }
                }
                break;
            }
            default:
                break;
        }
        // Hands the gathered title, content, url and cover to the share helper with the chosen
        // action.
        shareHelper.share(this, action, 0, null, title, content, shareUrl, coverUri, true);
    }
}
