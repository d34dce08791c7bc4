/*
 * Shows one club with a header of its details above a paged list of its forum posts, and offers
 * join, leave, share, report and post-creation actions. onCreate builds the views and requests the
 * group. The group response (request id 102) sets the role, menu, header contents, whether posts
 * load and which floating post buttons appear, then starts the broadcast-count and service-type
 * requests. Posts take two paths: listTopic fetches a page over the network, while a CursorLoader
 * over the post cache, filtered by that request's API key, feeds the adapter whenever the cache
 * reports a change. All REST replies arrive through onRestComplete, onRestError and
 * onRestStateChanged, told apart by the numeric id each request method sets. mGroupDTO, type and
 * mRole are read by nearly every handler and hold real values only after the group response.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListForumServiceTypesRequest;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.group.CancelGroupRequest;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.LeaveRequest;
import com.taltevo.android.rest.group.ListBroadcastsRequest;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionMenu;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.qrcode.QRCodePreviewActivity;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.forum.ForumServiceType;
import com.taltevo.rest.forum.ForumServiceTypeDTO;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListForumServiceTypesResponse;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.group.BroadcastOwnerType;
import com.taltevo.rest.group.CancelGroupRequestCommand;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.LeaveGroupCommand;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsResponse;
import com.taltevo.rest.group.ListBroadcastsRestResponse;
import com.taltevo.rest.group.RequestToJoinGroupCommand;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own REST callback, cache-change listener, cursor loader callback, list click and
 * scroll listener, and retry target for the UiProgress page, so every one of those flows lands on
 * methods of this instance.
 */
public class ClubDetailActivity extends BaseFragmentActivity implements RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        UiProgress.Callback {
    public static final String TAG = ClubDetailActivity.class.getSimpleName();

    /**
     * Extra key under which actionActivity stores the group id as a Serializable Long; onCreate
     * reads it back with getSerializableExtra and casts it to Long.
     */
    private static final String KEY_GROUP_ID = "group_id";

    public ListView mListView;     //帖子列表
    public UiProgress mProgress;

    //入口
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, ClubDetailActivity.class);
        // groupId is boxed, so a null id is stored as-is and reaches getGroup unchanged in
        // onCreate.
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    public PostAdapter mAdapter;
    public LoadingFooter mLoadingFooter;

    public TextView mTvName;
    public TextView mTvDesc;
    public View mTvDescUrl;
    public View mTvCall;
    public TextView mTvJoin;
    public LinearLayout mLayoutMember;
    public LinearLayout mLayoutBroadcast;
    public TextView mTvMember;
    public TextView mTvBroadcast;
    public ImageView mEmptyImg;
    public NetworkImageView mImgLogo;
    public TextView mEmtyTv;
    public LinearLayout mEmptyView;

    public Toolbar mToolbar;
    public Toolbar mSuspendToolbar;
    public View mToolDivider;
    public FrameLayout mContainer;
    public FrameLayout mContent;
    public FloatingActionMenu mFloatingActionsMenu;

    /**
     * Set to true only when a touch scroll begins and cleared on idle or right after a page load
     * is triggered, so onScroll pages only in response to a finger drag, not to layout-driven
     * scroll callbacks.
     */
    public boolean mIsUserOperation;//避免程序自动加载
    public View mHeaderView;
    /**
     * Null means the first page; after each post list response it becomes the next anchor that
     * ListTopicsRequest reports, and listTopic and generateApiKey send it with the next command.
     */
    public Long mPageAnchor = null;
    /**
     * Mirrors the last post list response; when false the footer is put in TheEnd, which makes
     * loadData and onScroll stop requesting pages.
     */
    public boolean mHasNext = true;

    /**
     * Built in prepare and handed to PostAdapter, so post rows run their network calls and
     * progress display through this activity.
     */
    public PostHandler handler;
    /**
     * Holds one pending result listener set by the post handler; onActivityResult clears it before
     * calling it, so each listener fires at most once.
     */
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;
    public PlayVoice mPlayVoice;
    public ChangeNotifier mObserver;
    public GroupDTO mGroupDTO;
    public Long mGroupId;
    /**
     * Set by handlerRole: 3 creator, 2 admin, 1 ordinary member, 0 anything else;
     * onPrepareOptionsMenu and initBottomGridDialog branch on it.
     */
    public int mRole = 0;
    /**
     * Stays NORMAL until the group response supplies the real club type; helper lookups, event
     * matching and the settings screen all use it.
     */
    public ClubType type = ClubType.NORMAL;

    /**
     * Filled by the service types response (id 120); each entry's service type becomes a floating
     * button whose tag is that code.
     */
    public List<ForumServiceTypeDTO> forumServiceTypeDTOs;
    /**
     * Decided by the group and join responses; initFloatingMenu hides the floating menu whenever
     * this is false, whatever service types exist.
     */
    public boolean isShowFloatingMenu;
    public View mLayoutDesc;
    public View mPostLine;
    public TextView mTvPostCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);
        // The views must exist before the id is read and the group requested, because the group
        // response writes straight into the header views and footer.
        initView();
        mGroupId = (Long) getIntent().getSerializableExtra(KEY_GROUP_ID);
        getGroup(mGroupId);
    }

    @Override
    public void onDestroy() {
        // Stops and releases the voice player obtained in prepare so playback does not outlive the
        // screen.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        // Unregisters the post cache observer registered in initData; it stays null when the group
        // never allowed posts to load, hence the check.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        // Detaches the observer that runs emptyCheck, so a late adapter change cannot touch views
        // of a destroyed activity.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result goes to the stored listener, which is cleared first so it can store a
        // new listener of its own; any other result goes to the base class and the listener stays
        // set.
        if (Activity.RESULT_OK == resultCode && null != mRequestForResultListener) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // A new post restarts paging from the top: footer back to Idle so loadData will run,
        // anchor cleared for the first page, and more pages assumed.
        ListViewUtils.smoothScrollListViewToTop(this.mListView);
        if (null != mLoadingFooter) {
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }
        mPageAnchor = null;
        mHasNext = true;
        if (null != mListView && null != mAdapter) {
            // Reattaching the adapter is needed because emptyCheck may have removed it when the
            // list was empty.
            mListView.setAdapter(mAdapter);
        }
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBroadcastEvent(NewBroadcastEvent event) {
        // Asks for a single broadcast with no anchor; only the total count from the reply (id 103)
        // is used, to refresh the header number.
        listBroadcasts(mGroupId, BroadcastOwnerType.GROUP.getCode(), null, 1);
    }

    @SuppressWarnings("deprecation")
    private void initToolbar() {
        // Two toolbars take turns as the action bar: the plain white one at the top of the page
        // and a second bar that onScroll shows once the logo scrolls under the status and action
        // bars.
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setTitle("");
        mSuspendToolbar = (Toolbar) findViewById(R.id.suspend_tool_bar);
        mSuspendToolbar.setTitle("");
        mSuspendToolbar.setVisibility(View.GONE);
        // The white bar is the action bar at start; onScroll later switches setSupportActionBar
        // between the two bars.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.bg_white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    private void initView() {
        initToolbar();

        mToolDivider = findViewById(R.id.tool_divider);

        mContainer = (FrameLayout) findViewById(R.id.container);
        mContent = (FrameLayout) findViewById(R.id.content);
        // Puts the content area under UiProgress control and shows its loading state until the
        // group response calls loadingSuccess or error.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mContainer, mContent);
        mProgress.loading();

        mFloatingActionsMenu = (FloatingActionMenu) findViewById(R.id.floating_actions_menu);
        mFloatingActionsMenu.setClosedOnTouchOutside(true);
        mListView = (ListView) findViewById(R.id.list_shots);
        mEmptyView = (LinearLayout) findViewById(R.id.layout_empty);
        mEmptyImg = findViewById(R.id.img_empty_post);
        mEmtyTv = findViewById(R.id.tv_hint);
        // Inflated with no parent because it is added to the list as a header view further down,
        // not attached to the layout directly.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_club_detail_list_header, null);
        mImgLogo = (NetworkImageView) mHeaderView.findViewById(R.id.img_logo);
        mImgLogo.setConfig(new NetworkImageView.Config(1));
        mTvName = (TextView) mHeaderView.findViewById(R.id.tv_name);
        mTvDesc = (TextView) mHeaderView.findViewById(R.id.tv_desc);
        mTvDescUrl = mHeaderView.findViewById(R.id.tv_desc_url);
        mTvCall = mHeaderView.findViewById(R.id.tv_call);
        mLayoutDesc = mHeaderView.findViewById(R.id.layout_desc);
        mTvJoin = (TextView) mHeaderView.findViewById(R.id.tv_join);
        mLayoutMember = (LinearLayout) mHeaderView.findViewById(R.id.layout_member);
        mTvMember = (TextView) mHeaderView.findViewById(R.id.tv_member);
        mPostLine = mHeaderView.findViewById(R.id.post_line);
        mTvPostCount = (TextView) mHeaderView.findViewById(R.id.tv_post_count);
        mTvBroadcast = (TextView) mHeaderView.findViewById(R.id.tv_broadcast);
        mLayoutBroadcast = (LinearLayout) mHeaderView.findViewById(R.id.layout_broadcast);

        // Must run before the adapter is built, since the PostAdapter constructor receives the
        // handler that prepare creates.
        prepare();
        mAdapter = new PostAdapter(this, handler, mListView);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter, which older platform versions require for header
        // and footer views.
        mListView.addFooterView(mLoadingFooter.getView());

        // Every cursor change on the adapter runs emptyCheck, which swaps between the list and the
        // empty view.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mAdapter.noTargetDisplay(true);
        mAdapter.noDelete(false);
        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // The footer starts in Idle because loadData refuses to request a page in any other state.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        mTvJoin.setOnClickListener(mMildClickListener);
        mTvDescUrl.setOnClickListener(mMildClickListener);
        mTvCall.setOnClickListener(mMildClickListener);
        mListView.addHeaderView(mHeaderView);
        mLayoutMember.setOnClickListener(mMildClickListener);
        mLayoutBroadcast.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every header tap first needs an authenticated user; AccessController.verify
            // returning false ends the tap with no action.
            if (!AccessController.verify(ClubDetailActivity.this, Access.AUTH)) {
                return;
            }
            if (v.getId() == R.id.tv_join) {
                // Clubs that need verification open the join request screen, where a request text
                // can be entered; otherwise the join is sent straight away with an empty text.
                if (ClubHelper.isNeedVerify(mGroupDTO)) {
                    ClubHelper.actionJoinClubRequestActivity(ClubDetailActivity.this, type, mGroupDTO.getId());
                } else {
                    requestToJoin(mGroupId, "");
                }
            } else if (v.getId() == R.id.layout_member) {
                // The member list opens only for members; for non-members the layout is also made
                // unclickable by the group response.
                if (ClubHelper.isJoined(mGroupDTO)) {
                    MemberActivity.actionActivity(ClubDetailActivity.this, mGroupId, mGroupDTO.getMemberRole(),
                            false, type.getCode());
                }
            } else if (v.getId() == R.id.layout_broadcast) {
                // The broadcast screen gets admin rights only when the club type allows admin
                // broadcasts and the user is a joined creator or admin; the group is passed along
                // as JSON.
                BroadcastDetailActivity.actionActivity(ClubDetailActivity.this, mGroupId,
                        ClubHelper.getAdminBroadcastFlag(type) &&
                                ClubHelper.isJoined(mGroupDTO) &&
                                (ClubHelper.isCreator(mGroupDTO) || ClubHelper.isAdmin(mGroupDTO)) ? true : false,
                        GsonHelper.toJson(mGroupDTO));
            } else if (v.getId() == R.id.tv_desc_url) {
                UrlHandler.redirect(ClubDetailActivity.this, mGroupDTO.getDescriptionUrl());
            } else if (v.getId() == R.id.tv_call) {
                DeviceUtils.call(ClubDetailActivity.this, mGroupDTO.getPhoneNumber());
            }
        }
    };

    public MildClickListener mFloatingListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (!AccessController.verify(ClubDetailActivity.this, Access.AUTH)) {
                return;
            }
            // The tag is either "menu", set on the main button when several service types exist,
            // or a service type code from a button, which is also set on the main button when only
            // one type exists.
            String tag = (String) v.getTag(R.id.fab_tag);
            if (("menu").equals(tag)) {
                mFloatingActionsMenu.toggle(true);
            } else {
                // An unknown code maps to null and the tap is ignored.
                ForumServiceType forumServiceType = ForumServiceType.fromCode(tag);
                if (forumServiceType == null) {
                    return;
                }
                // Fallback forum id when the group has no owning forum; the topic, poll and
                // activity editors all receive it, with the club's forum module type.
                long orgId = 0;

                switch (forumServiceType) {
                    case TOPIC:
                        PostEditorActivity.actionActivity(ClubDetailActivity.this, PostCategory.GENERAL,
                                mGroupDTO.getOwningForumId() == null ? orgId : mGroupDTO.getOwningForumId(),
                                0L, ClubHelper.getClubForumModuleType(type).getCode());
                        if (mFloatingActionsMenu.isOpened()) {
                            mFloatingActionsMenu.close(true);
                        }
                        break;
                    case POLL:
                        PostEditorActivity.actionActivity(ClubDetailActivity.this, PostCategory.VOTE,
                                mGroupDTO.getOwningForumId() == null ? orgId : mGroupDTO.getOwningForumId(),
                                0L, ClubHelper.getClubForumModuleType(type).getCode());
                        if (mFloatingActionsMenu.isOpened()) {
                            mFloatingActionsMenu.close(true);
                        }
                        break;
                    case ACTIVITY:
                        AddActivityActivity.actionActivity(ClubDetailActivity.this,
                                mGroupDTO.getOwningForumId() == null ? orgId : mGroupDTO.getOwningForumId(),
                                ClubHelper.getClubForumModuleType(type).getCode());
                        if (mFloatingActionsMenu.isOpened()) {
                            mFloatingActionsMenu.close(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void prepare() {
        // Takes the shared voice player from the app; onPause stops it and onDestroy quits it.
        mPlayVoice = TaltevoApp.getPlayVoice();
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                // Requests from post rows go through the same executeRequest path as this
                // activity's own calls.
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Stores the caller's listener before starting the activity so onActivityResult
                // can route the result back to it.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }
        };
    }

    private void initData() {
        // Loader id 0 is the only loader here; onContentDirty addresses it by that id. This must
        // follow the group response, because onCreateLoader reads mGroupDTO through
        // generateApiKey.
        getLoaderManager().initLoader(0, null, this);
        // Watches the post cache URI so every cache write reaches onContentDirty and reloads the
        // cursor.
        mObserver = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
    }

    public DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Each adapter change rechecks whether the empty view or the list should show.
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    private void emptyCheck() {
        // Skipped while finishing so no layout change is made on a closing screen.
        if (this.isFinishing()) {
            return;
        }
        // While a page is loading an empty adapter may simply mean the data has not arrived yet,
        // so the empty view is not shown.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        // With no posts the adapter is detached and the empty view shown; on the next frame the
        // list is shrunk to the header's height so it does not fill the screen over the empty
        // view.
        if (mAdapter.getCount() == 0) {
            mListView.setAdapter(null);
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @SuppressWarnings("deprecation")
                @Override
                public boolean onPreDraw() {
                    // One-shot listener: it removes itself on the first pre-draw, when the header
                    // has been measured and getHeight holds a real value.
                    mListView.getViewTreeObserver().removeOnPreDrawListener(this);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
                    lp.height = mHeaderView.getHeight();
                    mListView.setLayoutParams(lp);
                    return true;
                }
            });
        } else {
            // With posts present the empty view goes away and the list takes full height again,
            // undoing the shrink above.
            mEmptyView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mListView.setLayoutParams(lp);
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects cached posts whose api_key matches the key that a post list request with the
        // same forum, scope, community and current anchor would carry, so only this club's posts
        // reach the adapter.
        String selection = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mAdapter != null) {
            // Hands the new cursor to the adapter, whose change notice in turn runs emptyCheck.
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows were added without data, so getItemAtPosition yields null for
        // them and those taps are ignored; real rows are Post objects.
        Object item = mListView == null ? null : mListView.getItemAtPosition(position);
        if (item != null) {
            Post post = (Post) item;
            ForumHelper.gotoDetail(this, post.getPostDTO());
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after every invalidateOptionsMenu, so the menu is cleared and inflated anew
        // to reflect the current role.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_club_setting, menu);
        MenuItem itemSetting = menu.findItem(R.id.menu_settings);
        MenuItem itemMore = menu.findItem(R.id.menu_more);
        itemMore.setVisible(true);
        // Only the creator (mRole 3) sees settings, and not while the club waits for approval;
        // members, admins and non-members never do.
        switch (mRole) {
            case 0:
                itemSetting.setVisible(false);
                break;
            case 1:
                itemSetting.setVisible(false);
                break;
            case 2:
                itemSetting.setVisible(false);
                break;
            case 3:
                //若为待审核,隐藏设置按钮
                if (ClubHelper.isWaitForAudit(mGroupDTO)) {
                    itemSetting.setVisible(false);
                } else {
                    itemSetting.setVisible(true);
                }
                break;
            default:
                itemSetting.setVisible(false);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem mi) {
        // Menu actions need an authenticated user; returning true marks the tap handled even when
        // verification fails.
        if (!AccessController.verify(this, Access.AUTH)) {
            return true;
        }
        if (mi.getItemId() == R.id.menu_settings) {
            ClubSettingActivity.actionActivity(this, GsonHelper.toJson(mGroupDTO), type.getCode());
            return true;
        } else if (mi.getItemId() == R.id.menu_more) {
            initBottomGridDialog();
            return true;
        } else {
            return super.onOptionsItemMildSelected(mi);
        }
    }

    @Override
    public void onPause() {
        // Stops any voice playback when the screen leaves the foreground; the player itself is
        // released only in onDestroy.
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only the post list request (id 119) drives the footer: Loading while it runs, Idle when
        // it finishes or quits; the response handler may then switch Idle to TheEnd.
        if (request.getId() == 119) {
            switch (restState) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorI18n) {
        // Join (107) and leave (104) show a progress dialog when sent, so their failures must hide
        // it.
        if (request.getId() == 107 || request.getId() == 104) {
            hideProgress();
        }
        //加载帖子失败
        if (request.getId() == 119) {
            // Error state also blocks loadData and onScroll paging, since both require Idle.
            mLoadingFooter.setState(LoadingFooter.State.Error);
        }
        //获取群组失败
        if (request.getId() == 102) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorI18n, getString(R.string.retry));
        }
        // Returns false on every error, so the error is not marked handled here.
        return false;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // The group response builds the whole screen; every later step reads mGroupDTO, so it
            // is stored first.
            case 102:
                mProgress.loadingSuccess();
                mGroupDTO = ((GetRestResponse) response).getResponse();
                // The club type comes from the response and is used by every helper call, the
                // event filters and the service types request that follows.
                type = ClubType.fromCode(mGroupDTO.getClubType());
                handlerRole(mGroupDTO);
                // Rebuilds the menu now that mRole reflects the loaded group.
                invalidateOptionsMenu();
                // The service types request needs the club type set above to choose its module
                // type.
                listForumServiceTypesReq();
                RequestManager.applyPortrait(mImgLogo, mGroupDTO.getAvatarUrl());
                if (!TextUtils.isEmpty(mGroupDTO.getName())) {
                    mTvName.setText(Html.fromHtml(mGroupDTO.getName()));
                }

                // A rich-text description is opened as a link by the URL view; a plain one shows
                // in the header, and an empty plain one hides the description block.
                if (DescriptionType.fromCode(mGroupDTO.getDescriptionType()) == DescriptionType.RICH_TEXT) {
                    mTvDescUrl.setVisibility(View.VISIBLE);
                    mLayoutDesc.setVisibility(View.GONE);
                } else {
                    mTvDescUrl.setVisibility(View.GONE);
                    mLayoutDesc.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mGroupDTO.getDescription())) {
                        mTvDesc.setText(Html.fromHtml(mGroupDTO.getDescription()));
                    } else {
                        mLayoutDesc.setVisibility(View.GONE);
                    }
                }

                // The call button shows only when the group has a phone number.
                mTvCall.setVisibility(TextUtils.isEmpty(mGroupDTO.getPhoneNumber()) ? View.GONE : View.VISIBLE);

                // A missing member count shows as 0.
                mTvMember.setText(null == mGroupDTO.getMemberCount() ? "0" : "" + mGroupDTO.getMemberCount());
                mTvPostCount.setText(ClubHelper.getPostListTitle(type));

                // Posts load for members and for public visitors, except a creator whose club
                // still waits for approval; that creator falls to the branch that hides the post
                // section.
                if ((ClubHelper.isJoined(mGroupDTO) || ClubHelper.isPublicTourist(mGroupDTO)) &&
                        !(ClubHelper.isCreator(mGroupDTO) && ClubHelper.isWaitForAudit(mGroupDTO))) {        //已加入或公开游客
                    mEmptyImg.setImageResource(R.drawable.uikit_blankpage_empty_icon);
                    mEmtyTv.setText("这里还没有内容");
                    // initData must come before loadData so the cache loader and observer exist
                    // before the first page is written to the cache.
                    initData();
                    loadData();
                } else {                                                //未加入或待审核或拒绝
                    // TheEnd keeps loadData and onScroll from ever requesting posts for a viewer
                    // who may not see them.
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    if (ClubHelper.isWaitForAudit(mGroupDTO)) {
                        findViewById(R.id.tv_waiting_for_approving).setVisibility(View.VISIBLE);
                        mTvJoin.setVisibility(View.GONE);
                        mLayoutMember.setClickable(false);
                        mLayoutBroadcast.setClickable(false);
                        mTvPostCount.setVisibility(View.GONE);
                        mPostLine.setVisibility(View.GONE);
                    } else {
                        mLayoutMember.setClickable(false);
                        mLayoutBroadcast.setClickable(false);
                        mTvPostCount.setVisibility(View.GONE);
                        mPostLine.setVisibility(View.VISIBLE);
                        // Non-members of a private club see the members-only empty view; the list
                        // is shrunk to the header's height once the header has been measured on
                        // the next frame.
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyImg.setImageResource(R.drawable.uikit_blankpage_only_inside_icon);
                        mEmtyTv.setText("内容仅对已加入成员开放");
                        mHeaderView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @SuppressWarnings("deprecation")
                            @Override
                            public boolean onPreDraw() {
                                mHeaderView.getViewTreeObserver().removeOnPreDrawListener(this);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
                                lp.height = mHeaderView.getHeight();
                                mListView.setLayoutParams(lp);
                                return true;
                            }
                        });
                    }
                }

                // The broadcast count is fetched for every viewer, joined or not.
                listBroadcasts(mGroupId, BroadcastOwnerType.GROUP.getCode(), null, 1);

                // A joined user gets a disabled join button styled as already joined.
                if (ClubHelper.isJoined(mGroupDTO)) {
                    mTvJoin.setBackgroundResource(R.drawable.shape_rounded_rectangle_transparent_with_stroke);
                    mTvJoin.setTextColor(getResources().getColor(R.color.sdk_color_007));
                    mTvJoin.setText("√  已加入");
                    mTvJoin.setEnabled(false);
                    ELog.d(TAG, "是否加入为管理员或创建者：" + (ClubHelper.isAdmin(mGroupDTO) || ClubHelper.isCreator(mGroupDTO)));
                    // Creators and admins get the floating post menu unless the club waits for
                    // approval, in which case the menu and the post section are hidden and member
                    // and broadcast taps disabled.
                    if (ClubHelper.isAdmin(mGroupDTO) || ClubHelper.isCreator(mGroupDTO)) {
                        if (!ClubHelper.isWaitForAudit(mGroupDTO)) {
                            isShowFloatingMenu = true;
                            initFloatingMenu();
                            mLayoutMember.setClickable(true);
                            mLayoutBroadcast.setClickable(true);
                            mPostLine.setVisibility(View.VISIBLE);
                            mTvPostCount.setVisibility(View.VISIBLE);
                        } else {
                            isShowFloatingMenu = false;
                            initFloatingMenu();
                            mLayoutMember.setClickable(false);
                            mLayoutBroadcast.setClickable(false);
                            mPostLine.setVisibility(View.GONE);
                            mTvPostCount.setVisibility(View.GONE);
                        }
                    } else {
                        mLayoutMember.setClickable(true);
                        mLayoutBroadcast.setClickable(true);

                        mPostLine.setVisibility(View.VISIBLE);
                        mTvPostCount.setVisibility(View.VISIBLE);
                        ELog.d(TAG,"是否能发帖：" + ClubHelper.getMemberPostFlag(type));
                        // Ordinary members may post only when the club type allows member posts.
                        isShowFloatingMenu = ClubHelper.getMemberPostFlag(type);
                        initFloatingMenu();
                    }
                } else {
                    // Non-members get an enabled join button, no floating menu and no member or
                    // broadcast access.
                    mTvJoin.setBackgroundResource(R.drawable.sdk_selector_circle_theme);
                    mTvJoin.setTextColor(getResources().getColor(R.color.text_color));
                    mTvJoin.setText("+  加入");
                    mTvJoin.setEnabled(true);
                    isShowFloatingMenu = false;
                    initFloatingMenu();
                    mLayoutMember.setClickable(false);
                    mLayoutBroadcast.setClickable(false);
                }
                break;
            case 105:
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            case 103:
                // Broadcast count from the one-item request; a null count shows as 0.
                ListBroadcastsResponse bresponse = ((ListBroadcastsRestResponse) response).getResponse();
                mTvBroadcast.setText(null == bresponse.getCount() ? "0" : bresponse.getCount() + "");
                break;
            // Join succeeded: hide the progress dialog sent with the request.
            case 107:
                hideProgress();
                // The local group is marked active so later checks such as ClubHelper.isJoined see
                // the new membership without reloading.
                mGroupDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
                isShowFloatingMenu = ClubHelper.getMemberPostFlag(type);
                initFloatingMenu();
                ToastManager.show(this, "加入成功");
                mTvJoin.setText(R.string.subscribed);
                mTvJoin.setEnabled(false);
                EventBus.getDefault().post(new RefreshClubEvent(type));
                // The joined count for this club type is raised by one either way; when it was 0
                // or less the screen also closes, for example 0 becomes 1 and the activity
                // finishes, while 2 becomes 3 and it stays open.
                if (ClubHelper.getJoinedCount(type) <= 0) {
                    ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
                    finish();
                } else {
                    ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
                }
                break;
            case 104:
                // Leave succeeded: the two events posted here ask screens of the same club type to
                // close and to refresh, and onEvent(FinishClubEvent) in this class finishes such a
                // screen.
                hideProgress();
                //退出群成功，已加入数量-1
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) - 1);
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            case 119:
                // Paging state comes from the request object itself, not from the response body.
                ListTopicsRequest listTopicsRequest = (ListTopicsRequest) request;
                mHasNext = listTopicsRequest.isHasNext();
                mPageAnchor = listTopicsRequest.getNextAnchor();
                if (!mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                //无数据时刷新adapter，否则不刷
                if (listTopicsRequest.isEmpty()) {
                    // Non-empty pages reach the list through the cache and the loader, so only an
                    // empty page clears the adapter here and runs emptyCheck directly.
                    mAdapter.changeCursor(null);
                    emptyCheck();
                }
                break;
            case 120:
                // With no response the service types stay as they were and the floating menu is
                // not rebuilt.
                if (response == null) {
                    return false;
                }
                ListForumServiceTypesResponse fresponse = ((ListForumServiceTypesRestResponse) response).getResponse();
                if (fresponse != null) {
                    forumServiceTypeDTOs = fresponse.getDtos();
                    // Rebuilds the floating menu with the new service types; it still stays hidden
                    // unless isShowFloatingMenu is true.
                    initFloatingMenu();
                }
                break;
        }

        // Returns false for every response, so none is marked handled here.
        return false;
    }

    private void initFloatingMenu() {
        // The menu needs both permission (isShowFloatingMenu) and at least one service type;
        // either one missing hides it.
        if (!isShowFloatingMenu) {
            mFloatingActionsMenu.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isEmpty(forumServiceTypeDTOs)) {
            mFloatingActionsMenu.setVisibility(View.GONE);
        } else {
            mFloatingActionsMenu.setVisibility(View.VISIBLE);
            // Child buttons are removed first because this runs after both the group and service
            // type responses and would otherwise add duplicates.
            mFloatingActionsMenu.removeAllMenuButtons();
            // With one service type the main button carries that type's code, so a tap opens its
            // editor at once; with several, child buttons are added and the main button is tagged
            // "menu" to toggle them.
            if (forumServiceTypeDTOs.size() == 1) {                 //如果只有一項，則單獨顯示
                mFloatingActionsMenu.setMenuButtonTag(forumServiceTypeDTOs.get(0).getServiceType());
            } else {
                for (ForumServiceTypeDTO dto : forumServiceTypeDTOs) {
                    FloatingActionButton floatingActionBtn = new FloatingActionButton(this);
                    floatingActionBtn.setTag(R.id.fab_tag, dto.getServiceType());
                    initFloatingBtn(floatingActionBtn, dto);
                    mFloatingActionsMenu.addMenuButton(floatingActionBtn);
                    floatingActionBtn.setOnClickListener(mFloatingListener);
                }
                mFloatingActionsMenu.setMenuButtonTag("menu");
            }
            // Main and child buttons share mFloatingListener, which tells them apart by tag.
            mFloatingActionsMenu.setOnMenuButtonClickListener(mFloatingListener);
        }
    }

    private void initFloatingBtn(FloatingActionButton floatingActionBtn, ForumServiceTypeDTO dto) {
        if (dto == null || floatingActionBtn == null) {
            return;
        }
        // Unknown service codes leave the button without icon or colours.
        ForumServiceType forumServiceType = ForumServiceType.fromCode(dto.getServiceType());
        if (forumServiceType == null) {
            return;
        }
        switch (forumServiceType) {
            case TOPIC:
                floatingActionBtn.setImageResource(R.drawable.ic_new_topic);
                floatingActionBtn.setLabelText(getString(R.string.menu_new_topic));
                break;
            case POLL:
                floatingActionBtn.setImageResource(R.drawable.ic_new_vote);
                floatingActionBtn.setLabelText(getString(R.string.menu_new_vote));
                break;
            case ACTIVITY:
                floatingActionBtn.setImageResource(R.drawable.ic_new_activity);
                floatingActionBtn.setLabelText(getString(R.string.menu_new_activity));
                break;
        }
        // Every known type gets the same theme colours; only icon and label differ.
        floatingActionBtn.setColorNormalResId(R.color.sdk_color_theme);
        floatingActionBtn.setColorPressedResId(R.color.sdk_color_theme_pressed);
    }

    private void cancelGroupRequest(Long groupId) {
        CancelGroupRequestCommand cmd = new CancelGroupRequestCommand();
        cmd.setGroupId(groupId);
        CancelGroupRequest request = new CancelGroupRequest(this, cmd);
        request.setId(105);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Compares the bottom of the logo in window coordinates with the combined action and
        // status bar height; for example a logo whose top is at 40 with height 60 ends at 100, and
        // with bars of 56 + 24 = 80 the plain bar stays until the logo ends at 80 or above.
        int[] loc = new int[2];
        mImgLogo.getLocationInWindow(loc);
        if ((loc[1] + mImgLogo.getMeasuredHeight()) <= DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this)) {
            if (mSuspendToolbar.getVisibility() == View.GONE) {
                // Switches the action bar to the second toolbar and shows the group name in it;
                // the visibility check makes this run once per crossing, not on every scroll
                // callback.
                setSupportActionBar(mSuspendToolbar);
                getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.sdk_color_002));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                if (mGroupDTO != null) {
                    getSupportActionBar().setTitle(mGroupDTO.getName());
                }
                invalidateOptionsMenu();
                mSuspendToolbar.setVisibility(View.VISIBLE);
                mSuspendToolbar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.club_title_fade_in));
                mToolDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (mSuspendToolbar.getVisibility() == View.VISIBLE) {
                // Scrolling back restores the white toolbar with an empty title and hides the
                // second bar.
                setSupportActionBar(mToolbar);
                getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.bg_white));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle("");
                invalidateOptionsMenu();
                mSuspendToolbar.setVisibility(View.GONE);
                mSuspendToolbar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
                mToolDivider.setVisibility(View.GONE);
            }
        }

        // Everything below runs only during a finger drag, so layout-driven scroll callbacks
        // neither close the menu nor page.
        if (!mIsUserOperation) {
            return;
        }
        // Any drag closes an open floating menu.
        mFloatingActionsMenu.close(true);

        // No new page while one is loading or after the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;//加载中或加载完毕就没必要了
        }
        // Loads when the last row is visible and the list holds posts, not just header and footer;
        // for example 10 posts plus 1 header and 1 footer give 12 items, so first 5 plus 7 visible
        // reaches 12 and a load starts, while 2 items means nothing but header and footer.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            // Cleared at once so further scroll callbacks in the same drag do not start a second
            // page.
            mIsUserOperation = false;
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // A fling keeps the flag as set by the touch that started it, so a fling after a drag
            // can still trigger paging.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Reacts only to the post cache URI registered in initData, and not while the screen
        // finishes.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!this.isFinishing()) {
                // A started loader reloads in place; otherwise it is restarted, which also
                // rebuilds the selection from the current page anchor.
                if (getLoaderManager().getLoader(0) != null && getLoaderManager().getLoader(0).isStarted()) {
                    getLoaderManager().getLoader(0).forceLoad();
                } else {
                    getLoaderManager().restartLoader(0, null, this);
                }
            }
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Network-blocked and error retries both start over from the group request with the anchor
        // reset to the first page.
        mPageAnchor = null;
        getGroup(mGroupId);
    }

    @Override
    public void todoAfterError() {
        mPageAnchor = null;
        getGroup(mGroupId);
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishClubEvent event) {
        if (event == null) {
            return;
        }
        // Only events for the same club type close this screen, and a screen already finishing is
        // left alone.
        if (event.getType() == type) {
            if (isFinishing()) {
                return;
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == type) {
            if (isFinishing()) {
                return;
            }
            // A refresh clears the page anchor and resets the footer to Idle so the reloaded group
            // can page again from the start.
            mPageAnchor = null;
            mLoadingFooter.setState(LoadingFooter.State.Idle);
            getGroup(mGroupId);
        }
    }

    private void initBottomGridDialog() {

        // Item ids 1, 2 and 3 are matched in the dialog click handler below; any other id goes to
        // the share helper.
        Item itemQrCode = new Item(1, R.drawable.launchpad_ic_qrcode, R.string.others_name_2dimention_code);
        Item itemQuit = new Item(2, R.drawable.selector_logo_quit, "退出");
        Item itemReport = new Item(3, R.drawable.selector_logo_report, "举报");

        final ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> columns = new ArrayList<>();
        Column column1 = new Column();
        // The first column always holds the share targets and the QR code item.
        column1.setItems(shareHelper.shareItems(false, false));
        column1.getItems().add(itemQrCode);
        // Members and admins (1 and 2) also get quit and report, the creator (3) only the first
        // column, and everyone else report but no quit.
        switch (mRole) {
            case 1:
            case 2:
                columns.add(column1);
                Column column3 = new Column();
                ArrayList<Item> items3 = new ArrayList<>();
                items3.add(itemQuit);
                items3.add(itemReport);
                column3.setItems(items3);
                columns.add(column3);
                break;
            case 3:
                columns.add(column1);
                break;
            case 0:
            default:
                columns.add(column1);
                Column column2 = new Column();
                ArrayList<Item> items2 = new ArrayList<>();
                items2.add(itemReport);
                column2.setItems(items2);
                columns.add(column2);
                break;
        }

        new BottomGridDialog(this, columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int id) {
                // -100 means the dialog was closed without a choice
                if (id == -100) {
                    return;
                }

                switch (id) {
                    case 1:
                        if (mGroupDTO != null) {
                            // The QR code carries group id, private flag and current user id as
                            // group-details action data.
                            final GroupDetailActionData groupDetailActionData = new GroupDetailActionData();
                            groupDetailActionData.setGroupId(mGroupDTO.getId());
                            groupDetailActionData.setPrivateFlag(mGroupDTO.getPrivateFlag());
                            groupDetailActionData.setInviterId(LocalPreferences.getUid(ClubDetailActivity.this));
                            QRCodePreviewActivity.action(ClubDetailActivity.this, mGroupDTO.getName(), mGroupDTO.getAvatarUrl(), "", null,
                                    ActionType.GROUP_DETAILS.getCode(), groupDetailActionData.toString());
                        }
                        break;
                    case 2:
                        new AlertDialog.Builder(ClubDetailActivity.this)
                                .setTitle(R.string.dialog_title_hint)
                                .setMessage("确定退出？")
                                .setNegativeButton(R.string.dialog_cancel_button_text, null)
                                .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Leave runs only after the confirm dialog; leave ignores
                                        // a null group.
                                        leave(mGroupDTO);
                                    }
                                }).create().show();
                        break;
                    case 3:
                        if (mGroupDTO == null) {
                            break;
                        }
                        ReportActivity.actionActivity(ClubDetailActivity.this, ReportConstant.FEEDBACK_TYPE_REPORT,
                                ReportConstant.TARGET_TYPE_FORUM, mGroupDTO.getId());
                        break;
                    default:
                        if (mGroupDTO == null) {
                            break;
                        }
                        // Shares the group with the chosen target id; a rich-text description has
                        // its tags stripped first, and the realm from the base config is appended
                        // to the share URL.
                        shareHelper.share(
                                ClubDetailActivity.this,
                                id,
                                mGroupDTO.getId().intValue(),
                                null,
                                mGroupDTO.getName(),
                                DescriptionType.fromCode(mGroupDTO.getDescriptionType()) == DescriptionType.RICH_TEXT ? StringUtils.stripTags(mGroupDTO.getDescription()) : mGroupDTO.getDescription(),
                                mGroupDTO.getShareUrl() + TaltevoApp.getBaseConfig().getRealm(),
                                mGroupDTO.getAvatarUrl(),
                                true
                        );
                        break;
                }
            }
        }).show();
    }

    private void initBottomListDialog() {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(1, "取消申请",1));
        new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item.id == 1) {
                    new AlertDialog.Builder(ClubDetailActivity.this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("确定取消申请？")
                            .setNegativeButton(R.string.dialog_cancel_button_text, null)
                            .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelGroupRequest(mGroupId);
                                }
                            }).create().show();

                }
            }
        }).show();
    }

    /**
     * The parameter shadows the field of the same name; creator is checked before admin, so a
     * creator who is also an admin gets 3.
     */
    private void handlerRole(GroupDTO mGroupDTO) {
        if (mGroupDTO == null) {
            //没有role
            mRole = 0;
        } else {
            if (ClubHelper.isCreator(mGroupDTO)) {
                //我是创建者
                mRole = 3;
            } else if (ClubHelper.isAdmin(mGroupDTO)) {
                //我是管理员
                mRole = 2;
            } else {
                if (ClubHelper.isUser(mGroupDTO)) {
                    //是一个普通用户
                    mRole = 1;
                } else {
                    //没有role
                    mRole = 0;
                }
            }
        }
    }

    /**
     * Builds the same command as listTopic and returns only its API key; mGroupDTO must already be
     * set, since its owning forum id is read without a check.
     */
    private String generateApiKey() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(mGroupDTO.getOwningForumId());
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        return new ListTopicsRequest(this, cmd).getApiKey();
    }

    //===================请求API===================

    /**
     * 获取圈子详情
     */
    private void getGroup(Long groupId) {
        // Id 102 routes the reply to the branch of onRestComplete that builds the screen, and
        // failures to the retry page.
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        GetRequest request = new GetRequest(this, cmd);
        request.setId(102);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 拉取帖子列表
     */
    private void listTopic() {
        // Sends the current anchor, so calls after the first fetch the next page; id 119 ties the
        // reply to footer and paging updates. Needs mGroupDTO set.
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(mGroupDTO.getOwningForumId());
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListTopicsRequest request = new ListTopicsRequest(this, cmd);
        request.setId(119);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 加载数据,判断当前是否是加载，是加载 就不做任何事情，否则就加载数据
     */
    private void loadData() {
        // Only an Idle footer allows a request; Loading, Error and TheEnd all block it, which
        // keeps one page request in flight at most.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        listTopic();
    }

    /***
     * 请求加入群
     */
    private void requestToJoin(Long groupId, String text) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        // An empty text is left off the command; the direct join from the header passes an empty
        // string, so no request text is sent.
        if (!Utils.isNullString(text)) {
            cmd.setRequestText(text);
        }
        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setId(107);
        showProgress();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void leave(GroupDTO groupDTO) {
        if (groupDTO == null) {
            return;
        }
        // The progress shown here is hidden when the leave request (id 104) completes or fails.
        showProgress("操作中...");

        LeaveGroupCommand cmd = new LeaveGroupCommand();
        cmd.setGroupId(groupDTO.getId());
        LeaveRequest request = new LeaveRequest(this, cmd, groupDTO);
        request.setId(104);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The anchor and page size are passed through unchanged; both callers use no anchor and a page
     * size of 1 to read the count.
     */
    private void listBroadcasts(Long groupId, String ownerType, Long pageAnchor, Integer pageSize) {
        ListBroadcastsCommand cmd = new ListBroadcastsCommand();
        cmd.setOwnerId(groupId);
        cmd.setOwnerType(ownerType);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(pageSize);
        ListBroadcastsRequest request = new ListBroadcastsRequest(this, cmd);
        request.setId(103);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Service types are asked for by namespace and by the forum module type derived from the club
     * type, so this must run after type is set from the group response.
     */
    private void listForumServiceTypesReq() {
        ListForumServiceTypesCommand cmd = new ListForumServiceTypesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setModuleType(ClubHelper.getClubForumModuleType(type).getCode());
        cmd.setCategoryId(0L);
        ListForumServiceTypesRequest request = new ListForumServiceTypesRequest(this, cmd);
        request.setId(120);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    //===================请求API===================
}
