/*
 * Displays one enterprise moment with its like avatars and a paged comment list, and lets the user
 * like, unlike, comment on or delete it. actionActivity packs the ids into extras. onCreate then
 * runs parseArgument, initView, initListener and initData, and initData sends the detail and
 * admin-check requests. Every REST result comes back through onRestComplete, onRestError or
 * onRestStateChanged, routed by request id or response type. parseMomentDto rebuilds the header
 * and restarts comment paging through CommentPresent, which reports back through the ICommentView
 * methods. Like and unlike change the shared dto in place and write it to OAAssociatesCache, and
 * delete posts an event and finishes.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.associates.dialog.OAAssociatesForumInputDialog;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.rest.CheckAdminRequest;
import com.taltevo.android.oa.associates.rest.DeleteMomentRequest;
import com.taltevo.android.oa.associates.rest.GetMomentDetailRequest;
import com.taltevo.android.oa.associates.rest.LikeMomentRequest;
import com.taltevo.android.oa.associates.rest.UnlikeMomentRequest;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.AssociatesOperationView;
import com.taltevo.android.oa.associates.view.OAAssociatesGroup;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;
import com.taltevo.rest.enterprisemoment.GetMomentDetailCommand;
import com.taltevo.rest.enterprisemoment.GetMomentDetailRestResponse;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A single instance acts as the progress retry callback, REST callback, comment view, operation
 * listener and pull-to-refresh listener, so every asynchronous result lands on the fields below.
 */
public class OAAssociatesDetailActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback, ICommentView, AssociatesOperationView.OnOperationListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each request gets one of these ids through setId, and the REST callbacks compare against
     * them to route results, so the values must stay distinct.
     */
    public static final int GET_MOMENT_DETAIL = 1;
    public static final int LIKE_MOMENT = 2;
    public static final int UNLIKE_MOMENT = 3;
    public static final int CHECK_ADMIN_REQUEST = 4;
    public static final int DELETE_MOMENT_REQUEST = 5;

    /**
     * Inflated without a parent and added as the RecyclerView header, so the moment content and
     * the in-list comment bar scroll with the comments.
     */
    public View headView;

    public FrameLayout mFlContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RelativeLayout mRlContainer;

    public FrameLayout mFlCommentContainer;
    public LinearLayout mllContentContainer;
    /**
     * Bar one is looked up in the activity layout and stays pinned over the list, while bar two
     * lives inside headView; both show the same titles, counts and avatars.
     */
    public LinearLayout mllCommentBarOne;
    public LinearLayout mllCommentBarTow;

    public TextView mTvCommentTtitleOne;
    public TextView mTvLikeNumOne;
    public RelativeLayout mRlLikeAvatorOne;
    public CircleImageView mCivLikeAvaotrOne1;
    public CircleImageView mCivLikeAvaotrOne2;
    public CircleImageView mCivLikeAvaotrOne3;
    public RelativeLayout mRlLikeAvatorItem1Tow;
    public RelativeLayout mRlLikeAvatorItem1Three;
    public View mCommentBarOneDivide;


    public TextView mTvCommentTtitleTwo;
    public TextView mTvLikeNumTow;
    public RelativeLayout mRlLikeAvatorTow;
    public CircleImageView mCivLikeAvaotrTow1;
    public CircleImageView mCivLikeAvaotrTow2;
    public CircleImageView mCivLikeAvaotrTow3;
    public RelativeLayout mRlLikeAvatorItem2Tow;
    public RelativeLayout mRlLikeAvatorItem2Three;

    public UiProgress mProgress;
    /**
     * Starts from WorkbenchHelper's org id, and parseArgument also uses this value as the default
     * when the extra is missing.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Boxed id that stays null when the intent carries no extras bundle; it is then passed
     * unchanged into the detail, like, unlike and delete commands.
     */
    public Long mId;
    /**
     * Latest moment from a successful detail response, null until then; like and unlike mutate
     * this same object and then write it to the cache.
     */
    public MomentDTO dto;
    public CommentRecycleViewHolder mCommentViewHolder;
    public CommentPresent mCommentPresent;
    public OAAssociatesForumInputDialog mForumInputDialog;
    public OAAssociatesGroup mOAAssociatesGroup;
    public InputMethodManager mInputMethodManager;

    /**
     * Recomputed from dto's like flag in parseMomentDto and again before every toggle, so it
     * follows the newest local state.
     */
    public boolean isLiked;
    /**
     * Seeded from the launching extra, then overwritten when the admin-check response arrives.
     */
    public boolean isAdmin;
    /**
     * Computed once after the ids are parsed; OAAssociatesCache is updated under this key after
     * each like or unlike.
     */
    public String apiKey;
    public UserInfo userInfo;
    public long mAppId;

    /**
     * Read once per launch. The delayed runnable in parseMomentDto consumes it and resets it to 0,
     * so later refreshes never scroll or open the input again.
     */
    public long mFlag;

    /**
     * @param enterpriseMomentId
     * @param organizationId
     * @param isAdmin
     * @param appId
     * @param flag 0: no action; non-zero: scroll to the comment bar;
     *             2: also open the comment input
     */
    public static void actionActivity(Context context, long enterpriseMomentId, long organizationId, boolean isAdmin, long appId, int flag) {
        // The bundle keys must match the ones parseArgument reads. The int flag is stored with
        // putLong because parseArgument reads it back with getLong.
        Intent intent = new Intent(context, OAAssociatesDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong("enterpriseMomentId", enterpriseMomentId);
        bundle.putLong("organizationId", organizationId);
        bundle.putBoolean("is_admin", isAdmin);
        bundle.putLong("appId", appId);
        bundle.putLong("oa_associates_detail_flag", flag);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_detail);
        initialize();
    }

    private void initialize() {
        // parseArgument must run first because later steps use the ids, initView must create the
        // presenter and holder before initListener wires them, and initData runs last because it
        // shows loading and sends requests.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // The input method service is fetched through the application context; focusReplyComment
        // later uses it to toggle the soft keyboard.
        mInputMethodManager = (InputMethodManager) ModuleApplication.getContext().getSystemService(INPUT_METHOD_SERVICE);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Every key has a fallback: the org id keeps its field default, the ids and flag fall
            // back to 0, and admin falls back to false.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mId = bundle.getLong("enterpriseMomentId", 0);
            isAdmin = bundle.getBoolean("is_admin", false);
            mAppId = bundle.getLong("appId", 0);
            mFlag = bundle.getLong("oa_associates_detail_flag", 0);
        }

        // Must follow the extras parsing, because getApiKey reads mOrganizationId and mAppId.
        apiKey = getApiKey();
        userInfo = UserCacheSupport.get(this);
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mFlCommentContainer = (FrameLayout) findViewById(R.id.fl_comment_container);

        headView = LayoutInflater.from(this).inflate(R.layout.view_oa_associates_detail_head, null, false);
        mllContentContainer = (LinearLayout) headView.findViewById(R.id.ll_content_container);

        // Both bars contain children with identical ids, so each lookup is scoped to its own bar
        // container to get distinct views.
        mCommentBarOneDivide = findViewById(R.id.fl_divide);
        mllCommentBarOne = (LinearLayout) findViewById(R.id.ll_comment_bar_one);
        mTvCommentTtitleOne = (TextView) mllCommentBarOne.findViewById(R.id.tv_comment_title);
        mTvLikeNumOne = (TextView) mllCommentBarOne.findViewById(R.id.tv_like_num);
        mRlLikeAvatorOne = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar);
        mCivLikeAvaotrOne1 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_one);
        mCivLikeAvaotrOne2 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_tow);
        mCivLikeAvaotrOne3 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_three);
        mRlLikeAvatorItem1Tow = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar_item_tow);
        mRlLikeAvatorItem1Three = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar_item_three);

        mllCommentBarTow = (LinearLayout) headView.findViewById(R.id.ll_comment_bar_tow);
        mTvCommentTtitleTwo = (TextView) mllCommentBarTow.findViewById(R.id.tv_comment_title);
        mTvLikeNumTow = (TextView) mllCommentBarTow.findViewById(R.id.tv_like_num);
        mRlLikeAvatorTow = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar);
        mCivLikeAvaotrTow1 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_one);
        mCivLikeAvaotrTow2 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_tow);
        mCivLikeAvaotrTow3 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_three);
        mRlLikeAvatorItem2Tow = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar_item_tow);
        mRlLikeAvatorItem2Three = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar_item_three);

        // The presenter reports to this activity, and the holder is given the presenter's own list
        // instance, so clearing or paging that list shows up after notifyDataSetChanged.
        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mFlCommentContainer);
        mCommentViewHolder.setData(mCommentPresent.getList());

        //设置进度条的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        //设置下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRlContainer);

        mCommentViewHolder.addHeaderView(headView);
    }

    private void initListener() {
        // Load-more asks the presenter for the next page, and the presenter's page anchor is reset
        // by loadComment whenever the moment is reloaded.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());

        // Both avatar rows open the like list with the loaded dto's id rather than mId, so they
        // rely on a detail response having arrived.
        mRlLikeAvatorOne.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesLikeActivity.actionActivity(OAAssociatesDetailActivity.this, dto.getId(), mOrganizationId);
            }
        });

        mRlLikeAvatorTow.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesLikeActivity.actionActivity(OAAssociatesDetailActivity.this, dto.getId(), mOrganizationId);
            }
        });

        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Measures the header bar's on-screen y each scroll. With a 56px action bar and a
                // 24px status bar the threshold is 80: a y of 120 hides the pinned bar, and a y of
                // 80 or less shows it.
                int[] apos = new int[2];
                mllCommentBarTow.getLocationOnScreen(apos);

                // Show the pinned comment bar once the header's bar scrolls under the action bar
                boolean isBarOneVisibility = apos[1] > DensityUtils.getActionBarHeight(OAAssociatesDetailActivity.this) + DensityUtils.getStatusBarHeight(OAAssociatesDetailActivity.this) ? false : true;
                if (isBarOneVisibility) {
                    mllCommentBarOne.setVisibility(View.VISIBLE);
                    mCommentBarOneDivide.setVisibility(View.VISIBLE);
                } else {
                    mllCommentBarOne.setVisibility(View.GONE);
                    mCommentBarOneDivide.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initData() {
        // Both requests go out independently and may complete in either order, which is why the
        // admin result rebinds the header only when it already exists.
        mProgress.loading();

        getMomentDetailRequest();
        checkAdminRequest();
    }

    private void parseMomentDto(MomentDTO dto) {
        // A null detail leaves the previous dto and views untouched, although the caller still
        // switches to the loaded state.
        if (null == dto) {
            return;
        }

        this.dto = dto;
        // Only a non-null flag whose byte value is 1 counts as liked; null or any other value is
        // treated as not liked.
        this.isLiked = dto.getLikeFlag() != null && dto.getLikeFlag().byteValue() == (byte) 1;

        // Each load removes the old view and builds a fresh OAAssociatesGroup, so a refresh never
        // stacks duplicate content.
        mllContentContainer.removeAllViews();
        mOAAssociatesGroup = new OAAssociatesGroup(this);
        mOAAssociatesGroup.setOnOperationListener(this);
        final View view = mOAAssociatesGroup.getView();
        mllContentContainer.addView(view);
        mOAAssociatesGroup.bindData(dto, null, isAdmin, mAppId);

        // Restarts comment paging for this moment's owner token, then refreshes avatars and the
        // like count from the new dto.
        loadComment(dto.getOwnerToken());
        updateFavouriteUI();

        final RecyclerView recyclerView = mCommentViewHolder.getRecyclerView();
        // The 500 ms delay lets the header lay out before it is measured. The scroll distance is
        // the bar's screen y minus the action and status bar heights: a y of 900 with 56 and 24
        // scrolls by 820, leaving the bar just under the action bar.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-zero flag: scroll to the comment bar; 2 also opens the comment input
                if (0L != mFlag) {
                    int[] apos = new int[2];
                    mllCommentBarTow.getLocationOnScreen(apos);
                    int y = apos[1] - DensityUtils.getActionBarHeight(OAAssociatesDetailActivity.this) - DensityUtils.getStatusBarHeight(OAAssociatesDetailActivity.this);
                    recyclerView.smoothScrollBy(0, y);

                    if (2L == mFlag) {
                        showCommentInput();
                    }
                    mFlag = 0L;
                }
            }
        }, 500);
    }

    private void getMomentDetailRequest() {
        // The detail command carries only the app id and moment id; the org id is not sent.
        GetMomentDetailCommand cmd = new GetMomentDetailCommand();
        cmd.setAppId(mAppId);
        cmd.setMomentId(mId);
        GetMomentDetailRequest request = new GetMomentDetailRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(GET_MOMENT_DETAIL);
        executeRequest(request.call());
    }

    private void checkAdminRequest() {
        CheckAdminCommand cmd = new CheckAdminCommand();
        cmd.setAppId(mAppId);
        cmd.setOrganizationId(mOrganizationId);

        CheckAdminRequest request = new CheckAdminRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(CHECK_ADMIN_REQUEST);
        executeRequest(request.call());
    }

    //点赞
    private void likeMomentRequest() {
        // Like and unlike send the org id and moment id; local state changes only when
        // onRestComplete reports success.
        LikeMomentCommand cmd = new LikeMomentCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setEnterpriseMomentId(mId);
        LikeMomentRequest request = new LikeMomentRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(LIKE_MOMENT);
        executeRequest(request.call());
    }

    //取消点赞
    private void unLikeMomentRequest() {
        UnlikeMomentCommand cmd = new UnlikeMomentCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setEnterpriseMomentId(mId);
        UnlikeMomentRequest request = new UnlikeMomentRequest(this, cmd);
        request.setId(UNLIKE_MOMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void deleteMomentRequest() {
        // A blocking progress dialog opens here and is hidden on every delete outcome: QUIT, error
        // or success.
        showProgress("删除中");
        DeleteMomentCommand cmd = new DeleteMomentCommand();
        cmd.setAppId(mAppId);
        cmd.setMomentId(mId);
        cmd.setOrganizationId(mOrganizationId);
        DeleteMomentRequest request = new DeleteMomentRequest(this, cmd);
        request.setId(DELETE_MOMENT_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadComment(String ownerToken) {
        // Clears the presenter's shared list in place and redraws so stale comments disappear,
        // then resets the page anchor so the next load fetches the first page.
        List<CommentDTOWrapper> list = mCommentPresent.getList();
        if (null != list) {
            list.clear();
        }

        notifyDataSetChanged();

        mCommentPresent.clearPageAnchor();
        mCommentPresent.setOwnToken(ownerToken);
        mCommentPresent.loadCommentList();
    }

    private FavouriteDTO createMyFavourites() {
        // Builds a favourite entry for the signed-in user from cached user info; it is appended
        // after a successful like so the user's own avatar appears without a reload.
        FavouriteDTO favouriteDTO = new FavouriteDTO();
        favouriteDTO.setAvatarUrl(userInfo.getAvatarUrl());
        favouriteDTO.setUserId(userInfo.getId());
        return favouriteDTO;
    }

    private void updateFavouriteUI() {
        if (null == dto) {
            return;
        }

        // At most three avatars are shown. With two favourites, slots 0 and 1 load avatars and
        // slot 2 becomes INVISIBLE, which keeps its space; with no favourites, both whole avatar
        // rows are hidden.
        List<FavouriteDTO> favourites = dto.getFavourites();

        // The arrays are index-aligned, so slot i in both bars receives the same user's avatar.
        CircleImageView[] barOneAvators = {mCivLikeAvaotrOne1, mCivLikeAvaotrOne2, mCivLikeAvaotrOne3};
        CircleImageView[] barTwoAvators = {mCivLikeAvaotrTow1, mCivLikeAvaotrTow2, mCivLikeAvaotrTow3};

        View[] barOneItems = {mCivLikeAvaotrOne1, mRlLikeAvatorItem1Tow, mRlLikeAvatorItem1Three};
        View[] barTwoItems = {mCivLikeAvaotrOne2, mRlLikeAvatorItem2Tow, mRlLikeAvatorItem2Three};

        if (null != favourites && !favourites.isEmpty()) {
            for (int i = 0; i < barOneAvators.length; i++) {
                CircleImageView itemIvOne = barOneAvators[i];
                CircleImageView itemIvTow = barTwoAvators[i];
                if (i < favourites.size()) {
                    FavouriteDTO favouriteDTO = favourites.get(i);
                    final String avatarUrl =  favouriteDTO.getAvatarUrl() == null ? "" : favouriteDTO.getAvatarUrl();
                    RequestManager.applyPortrait(itemIvOne, R.drawable.user_avatar_icon, avatarUrl);
                    RequestManager.applyPortrait(itemIvTow, R.drawable.user_avatar_icon, avatarUrl);
                    barOneItems[i].setVisibility(View.VISIBLE);
                    barTwoItems[i].setVisibility(View.VISIBLE);

                } else {
                    barOneItems[i].setVisibility(View.INVISIBLE);
                    barTwoItems[i].setVisibility(View.INVISIBLE);
                }
            }

            mRlLikeAvatorTow.setVisibility(View.VISIBLE);
            mRlLikeAvatorOne.setVisibility(View.VISIBLE);
        } else {
            mRlLikeAvatorTow.setVisibility(View.INVISIBLE);
            mRlLikeAvatorOne.setVisibility(View.INVISIBLE);
        }

        updateLikeTextUI();
    }

    private void updateLikeTextUI() {
        // A null count is treated as 0, and 0 shows blank text instead of a zero count; a count of
        // 5 becomes "5人觉得很赞".
        int likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();

        String likeText = String.format("%1$d人觉得很赞", likeCount);
        likeText = likeCount > 0 ? likeText : "";

        mTvLikeNumOne.setText(likeText);
        mTvLikeNumTow.setText(likeText);
    }

    private void showCommentInput() {
        // The dialog is created once, on first use, and reused, so its listeners are attached only
        // once. A voice record dismisses the dialog and uploads as audio; text is sent together
        // with the dialog's chosen images.
        if (null == mForumInputDialog) {
            mForumInputDialog = new OAAssociatesForumInputDialog(this, mRlContainer, true);
            mForumInputDialog.setOnForumInputListener(new OAAssociatesForumInputDialog.OnForumInputListener() {
                @Override
                public void sendRecord(String resId, int length) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(resId), 0);
                }

                @Override
                public void sendText(String text) {
                    mCommentPresent.sendText(text, mForumInputDialog.getImages());
                }
            });
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only an empty input resets the hint, the preview images and the reply target
                    // on dismiss; typed text survives as a draft along with whichever comment it
                    // replies to.
                    String text = mForumInputDialog.getTextContent();
                    if (TextUtils.isEmpty(text)) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    @Override
    public void updateCommentCount(long count) {
        // A count of 0 or less shows the empty view and a title without a number; a count of 3
        // gives "评论（3）".
        showEmptyView(count <= 0);
        String commentTitle = String.format("评论（%1$d）", count);
        commentTitle = count > 0 ? commentTitle : "评论";
        mTvCommentTtitleOne.setText(commentTitle);
        mTvCommentTtitleTwo.setText(commentTitle);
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
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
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
    public String getCameraPicturePath() {
        return mForumInputDialog.getCameraPicturePath();
    }

    @Override
    public void showPreviewImg(List<Image> urls) {
        // Skipped if the dialog has never been opened. After showing the previews it collapses the
        // input panels and refocuses the edit text 80 ms later, once those layout changes are
        // posted.
        if (null != mForumInputDialog) {
            mForumInputDialog.showPreviewImg(urls);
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
    public void focusReplyComment(CharSequence hint) {
        showCommentInput();
        mForumInputDialog.clearInput(hint.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void inputReset() {
        // Called by the presenter after a send: closes the input, restores the default hint and
        // drops the reply target so the next comment is top-level.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    private void loadSuccessButEmpty(String text) {
        // loadSuccess, netwrokBlock and error follow the same pattern: switch the progress state,
        // re-enable pull-to-refresh and stop its spinner.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, text, null);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Retrying from the empty state does nothing, so a moment shown as deleted or forbidden stays
     * that way until the user pulls to refresh.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the network-blocked and error states reruns initData, which shows loading and
        // re-sends both requests.
        initData();
    }

    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {
        // Only QUIT is handled: a lost detail request shows the network-blocked page, and a lost
        // delete shows a toast and closes the progress dialog; like, unlike and admin QUIT are
        // ignored.
        switch (restState) {
            case QUIT:
                if (GET_MOMENT_DETAIL == requestBase.getId()) {
                    netwrokBlock();
                } else if (requestBase.getId() == DELETE_MOMENT_REQUEST) {
                    ToastManager.showToastShort(this, R.string.net_error_wait_retry);
                    hideProgress();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase requestBase, int errOrientedCode, String message) {
        // Detail code 10002 and code 40001 each show an empty page with a fixed message, and any
        // other code shows the error page with the server message and a retry button. Every error
        // returns true.
        if (GET_MOMENT_DETAIL == requestBase.getId()) {
            if (errOrientedCode == 10002) {
                loadSuccessButEmpty("此动态已被删除");
            } else if (errOrientedCode == 40001) {
                loadSuccessButEmpty("抱歉，你没有足够的权限");
            } else {
                error(message);
            }
        } else if (requestBase.getId() == DELETE_MOMENT_REQUEST) {
            // 10002: the moment no longer exists, treated as deleted
            if (10002 == errOrientedCode) {
                ToastManager.showToastShort(this, "删除成功");
                hideProgress();
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                finish();
            } else {
                ToastManager.showToastShort(this, message);
                hideProgress();
            }
        }

        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase restResponseBase) {
        // Detail and admin results are routed by response type, and like, unlike and delete by
        // request id; each result matches exactly one branch.
        if (restResponseBase instanceof GetMomentDetailRestResponse) {
            parseMomentDto(((GetMomentDetailRestResponse) restResponseBase).getResponse());
            loadSuccess();
        } else if (LIKE_MOMENT == requestBase.getId()) {     //点赞
            // Marks the moment liked and adds one to the count, treating a null count as 0. The
            // user's avatar is appended only while fewer than three entries exist: with 2 it
            // becomes the third, with 3 the list is unchanged.
            dto.setLikeFlag((byte) 1);
            dto.setLikeCount((dto.getLikeCount() == null ? 0 : dto.getLikeCount()) + 1);

            List<FavouriteDTO> favourites = dto.getFavourites();
            if (null == favourites) {
                favourites = new ArrayList<>();
                dto.setFavourites(favourites);
            }

            if (favourites.size() < 3) {
                favourites.add(createMyFavourites());
            }

            updateFavouriteUI();
            // Writes the changed dto under apiKey so the cached moment list shows the new like
            // state.
            OAAssociatesCache.update(this, dto, apiKey);
        } else if (UNLIKE_MOMENT == requestBase.getId()) {      //取消点赞
            // Clears the flag, lowers the count by one and removes the current user's entries,
            // matching on a non-null user id.
            dto.setLikeFlag((byte) 0);
            dto.setLikeCount(dto.getLikeCount() - 1);

            List<FavouriteDTO> favourites = dto.getFavourites();
            if (null != favourites && !favourites.isEmpty()) {
                int size = favourites.size();
                for (int i = 0; i < size; i++) {
                    FavouriteDTO favourite = favourites.get(i);
                    Long userId = favourite.getUserId();
                    Long myselfId = userInfo.getId();
                    if (userId != null && myselfId != null && userId.equals(myselfId)) {
                        favourites.remove(i);
                        size--;
                    }
                }

                dto.setFavourites(favourites);
            }

            updateFavouriteUI();
            OAAssociatesCache.update(this, dto, apiKey);
        } else if (restResponseBase instanceof CheckAdminRestResponse) {
            CheckAdminResponse response = ((CheckAdminRestResponse) restResponseBase).getResponse();
            // Admin is true only when the response flag is non-null and its byte value is 1; the
            // header is rebound so its admin-only options follow the new value.
            isAdmin = ((null != response.getIsAdmin()) && (response.getIsAdmin().byteValue() == 1));

            if (null != mOAAssociatesGroup) {
                mOAAssociatesGroup.bindData(dto, null, isAdmin, mAppId);
            }
        } else if (requestBase.getId() == DELETE_MOMENT_REQUEST) {
            ToastManager.showToastShort(this, "删除成功");
            hideProgress();
            // Posts event code 1 with the current dto before finishing so other screens can react
            // to the deletion.
            EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
            finish();
        }
        return true;
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void error(String msg) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, msg, "再试一次");
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load: loading state, detail request and admin check.
        initData();
    }

    @Override
    public void onOperation(int operation) {
        // 1: like / unlike, 2: comment
        if (operation == 1) {
            // Re-reads the flag from dto instead of trusting the field, so the request sent
            // matches the latest local state after earlier likes or unlikes.
            isLiked = dto.getLikeFlag() != null && dto.getLikeFlag().byteValue() == (byte) 1;
            if (isLiked) {
                unLikeMomentRequest();
            } else {
                likeMomentRequest();
            }
        } else if (operation == 2) {
            showCommentInput();
        }
    }

    @Override
    public void onDeleteMoment(MomentDTO dto) {
        // The moment passed in is ignored; the request always deletes the moment identified by
        // mId.
        deleteMomentRequest();
    }

    public String getApiKey() {
        // The key depends on the org id and app id, so it must be computed only after
        // parseArgument has set both.
        return OAAssociateUtils.getListMomentsApiKey(this, mOrganizationId, mAppId);
    }
}
