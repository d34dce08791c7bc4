/*
 * Shows a paged list of forum posts that the user can narrow by project scope, post category and
 * hot tag. Setup runs in a fixed order when the view is created: post handler, toolbar, views,
 * listeners, then data. Cached posts are shown at once, and two requests go out, one for the
 * user's projects and one for topic query filters. Only after both replies have arrived does
 * initTopicQuery pick the default scope, choose the admin or non-admin layout and load the first
 * page. Paging is driven by mPageAnchor, where null means the first page. Address, community,
 * network, new-post and cache-change callbacks all reset that anchor and reload, and they share
 * mCurrentItem, mProjectDTO, mCurrentInformationType and mTag with getListFilterTopicsRequest.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.utils.ActionsMenuHelper;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.forum.widget.ForumFilterView;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomTagDialog;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.adapter.InformationAdapter;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.category.CategoryConstants;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信息中心，首页+发现
 */
@Router(value = {"post/index"}, booleanParams = {"key_index"}, longParams = {"appId", "forumEntryId", "moduleId"})
public class InfoFlowFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener,
        AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, SwipeRefreshLayout.OnRefreshListener, InformationAdapter.OnItemClickListener, UiProgress.Callback {
    public static final String TAG = InfoFlowFragment.class.getSimpleName();
    // Read by parseArguments with a default of true, so a fragment built from a bundle without
    // this key still runs in index mode.
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_TAG = "key_tag";
    // Read first for the forum entry id; the router key "forumEntryId" overrides it when present.
    public static final String KEY_FORUM_ENTRY_ID = "key_forum_entry_id";
    // In index mode the fragment shows its own toolbar and hides the activity's support action
    // bar.
    public boolean mIndex = false;


    // Sending this message schedules MSG_NEW_HINT after DELAY_MSG milliseconds and drops any
    // MSG_NEW_HINT still pending, so a burst of changes gives a single menu update.
    public static final int MSG_REFRESH_ADDRESS_HINT = 0;
    public static final int MSG_NEW_HINT = 1;
    public static final int DELAY_MSG = 200;
    // Stays -1 unless the fragment runs in index mode inside MainActivity and the main fragment
    // reports its index.
    public int mIndexTabPosition = -1;

    public Toolbar mToolbar;
    public View mView;
    // One of the two replies initTopicQuery waits for; it is set on reply and never cleared.
    public ForumGetTopicQueryFiltersRestResponse mForumGetTopicQueryFiltersRestResponse;
    public String mDisplayName;
    public String mTag;
    // True when the current community id equals the project id of any project in the project
    // reply. It selects the filter-view layout and keeps the hot-tag row hidden.
    public boolean isAdmin;
    public List<ProjectDTO> mProjectDTOs;
    public ForumFilterView forumFilterView;
    // The selected scope. While it is null, loadData only shows the empty or loaded state and
    // sends no request.
    public TopicFilterDTO mCurrentItem;
    public PostRvAdapter mAdapter;
    public long mAppId;
    public long mForumEntryId;
    public long mModuleId;
    public PostHandler mPostHandler;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    // Clicks on the toolbar itself are ignored. The scope, category and tag areas of the filter
    // view are routed here by initListeners.
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.toolbar) {
                return;
            }
            if (v.getId() == R.id.layout_scope_filter) {
                onClickSocpeFilter();
            } else if (v.getId() == R.id.tv_category) {
                onClickCategoryFilter();
            } else if (v.getId() == R.id.tv_tag) {
                onClickTagFilter();
            }
        }
    };
    // Every menu click is consumed by returning true, including the case where the access check
    // fails and nothing opens.
    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }
            int itemId = item.getItemId();
            if (itemId == R.id.menu_action_search) {
                SearchActivity.actionActivity(getContext());
            }
            return true;
        }
    };

    // Holds one pending listener. onActivityResult hands the next result to it and clears it.
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;

    /**
     * 是否在加载
     */
    public boolean isLoading;

    public ActionsMenuHelper mActionsMenuHelper;

    public ZLTabLayout mTabLayout;
    public RecyclerViewNoBugLinearLayoutManager mLayoutManager;
    public RecyclerView mRvContent;
    // Loads the next page when scrolling stops with the last adapter item on screen. With 20
    // items, a last visible position of 19 gives 19 + 1 == 20 and triggers the load. isLoading
    // blocks a second load until the request reaches DONE or QUIT.
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                if (!isLoading) {
                    // After at least one reply, a null anchor means the server returned no next
                    // anchor, so this case is treated as the last page.
                    if (mPageAnchor == null) {
                        // 已经到了最后一页
                        mAdapter.setStopLoadingMore(true);
                    } else {
                        isLoading = true;
                        loadData();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on every scroll, because onScrollStateChanged receives no position of its
            // own.
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };
    /**
     * 最后露出来的一个item的下标
     */
    public int mLastVisibleItem;
    public UiProgress mProgress;
    public BottomUiDialog mCategoryDialog;
    public BottomTagDialog mBottomTagDialog;
    public InformationType mCurrentInformationType;
    // These ids route replies in onRestComplete and onRestStateChanged; the list request is
    // handled there under the literal id 13.
    public static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    public static final int LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID = 5;
    public static final int LIST_HOT_TAG_REQUEST_ID = 1000;
    /**
     * 下一页的锚点，为null时表示从第一页加载
     */
    public Long mPageAnchor = null;
    // Copied from each list reply; it decides whether the adapter keeps offering more pages.
    public boolean mHasNext = true;
    // The tab order and the category dialog order both follow this list, and both map a chosen
    // entry back to it by index.
    public List<InformationType> informationTypes = new ArrayList<>();
    public List<TagDTO> mTotTags;
    public InformationAdapter mInformationAdapter;
    // Set to null on every project reply so that the next scope click rebuilds it from the new
    // list.
    public BottomUiDialog mSocpeDialog;
    /**
     * 是否在刷新
     */
    public boolean isRequestRunning;

    // Creates the fragment in index mode.
    public static InfoFlowFragment newInstance() {
        return newInstance(true);
    }

    public static InfoFlowFragment newInstance(boolean index) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    // Uses the bundle as given, for example the router's params appId, forumEntryId, moduleId and
    // key_index.
    public static InfoFlowFragment newInstance(Bundle bundle) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Requires the arguments bundle to be set, as the factories above do; any long key that is
    // absent leaves its field at 0.
    private void parseArguments() {

        Bundle bundle = getArguments();

        mIndex = bundle.getBoolean(KEY_INDEX, true);

        mDisplayName = bundle.getString("displayName");
        mTag = bundle.getString(KEY_TAG);

        mForumEntryId = bundle.getLong(KEY_FORUM_ENTRY_ID);

        if (bundle.containsKey("forumEntryId")) {
            mForumEntryId = bundle.getLong("forumEntryId");
        }

        // mAppId stays 0 when this key is absent, and listUserRelatedCategoryProjectByModuleId
        // then leaves appId off the command.
        if (bundle.containsKey("appId")) {
            mAppId = bundle.getLong("appId");
        }

        if (bundle.containsKey("moduleId")) {
            mModuleId = bundle.getLong("moduleId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are parsed before anything else, so that mIndex, mDisplayName and
        // mForumEntryId are ready for the init steps in onViewCreated.
        parseArguments();
        mView = inflater.inflate(R.layout.fragment_info_flow, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while tinting the action bar is only printed, so the rest of setup still
        // runs.
        try {
            if (getBaseActionBar() != null) {
                getBaseActionBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_001));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters. initData passes mPostHandler to the adapter, initViews sets the title
        // on mToolbar, initListeners needs forumFilterView, and initData uses mProgress,
        // mRvContent and mTabLayout, which the earlier steps create.
        initPostHandler();
        initToolbar();
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration from initData and the address and community listeners
        // added in initListeners, so no callbacks arrive after the view is gone.
        EventBus.getDefault().unregister(this);
        AddressHelper.removeAddressListener(this);
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroyView();
    }

    // Debounces menu updates. For example, three address changes within 200 ms remove and re-post
    // MSG_NEW_HINT each time, so updateMenu runs once, 200 ms after the last change.
    public Handler mMainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADDRESS_HINT:
                    // The message is ignored once the fragment is no longer added.
                    if (!isAdded())
                        return;
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                    break;
                case MSG_NEW_HINT:
                    updateMenu();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Called by the swipe gesture; it shows the loading state and reloads from the first page.
        mProgress.loading();
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying from the error page restarts from the first page.
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The chip position indexes mTotTags, the list the tag adapter was built from. Passing a
        // null type keeps the current category.
        onRefreshTag(mTotTags.get(position).getName(), null);
    }

    // The alert item only exists when initToolbar inflated the MainActivity menu, so the action
    // provider is looked up only in index mode under MainActivity. It returns early before the
    // toolbar has been found.
    private void updateMenu() {
        if (mToolbar == null) {
            return;
        }
        if (mIndex && getActivity() instanceof MainActivity) {
            MessageAlterProvider messageAlterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            messageAlterProvider.update();
        }
    }

    private void initPostHandler() {
        // Lets post actions in the list run their requests, progress display and activity results
        // through this fragment. A completed request with id 1 or 2 redraws the list unless the
        // fragment is finishing.
        mPostHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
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
                int id = request.getId();
                if (id == 1 || id == 2) {
                    if (!isFinishing() && mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener,
                                         Intent intent, int code) {
                // Stored so that onActivityResult can pass the result back to the post action that
                // asked for it.
                mRequestForResultListener = onRequestForResultListener;
                startActivityForResult(intent, code);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String msg) {
                return false;
            }
        };
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Adds top padding equal to the status bar height only under MainActivity;
                // elsewhere the padding is 0.
                getView().setPadding(0, (getActivity() instanceof MainActivity) ? DensityUtils.getStatusBarHeight(getActivity()) : 0, 0, 0);
            }
            mToolbar.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                mToolbar.inflateMenu(R.menu.menu_main_information);
            }
            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
            mToolbar.setOnClickListener(mMildClickListener);
            // The activity's action bar is hidden so that this fragment's toolbar takes its place.
            getSupportActionBar().hide();
            // Outside MainActivity the toolbar gets a back arrow that finishes the activity.
            if (!(getActivity() instanceof MainActivity)) {
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext(),
                        R.color.sdk_color_black_light,
                        R.drawable.ic_ab_back_mtrl_am_alpha));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }

        }
    }

    private void initViews() {

        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        }
        forumFilterView = (ForumFilterView) findViewById(R.id.forum_filter_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        mRvContent = (RecyclerView) findViewById(R.id.rv_shots);

        mTabLayout = (ZLTabLayout) findViewById(R.id.tablayout);
        mRvTag = (RecyclerView) findViewById(R.id.rv_info_flow_tag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(layoutManager);

        // Attached over the swipe layout inside root_container, so that the state views replace
        // the list area.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) findViewById(R.id.root_container), findViewById(R.id.swipe_refresh_layout));
        // Needs mForumEntryId, which is why parseArguments runs first in onCreateView.
        mActionsMenuHelper = new ActionsMenuHelper(this, (FrameLayout) findViewById(R.id.flt_root), mForumEntryId);

        // Falls back to the discovery menu title when no displayName argument was given.
        if (Utils.isNullString(mDisplayName)) {
            mDisplayName = getString(R.string.menu_discovery);
        }
        // Index mode titles its own toolbar; otherwise the title goes to the host.
        if (mIndex) {
            mToolbar.setTitle(mDisplayName);
        } else {
            setTitle(mDisplayName);
        }
        updateMenu();

    }

    private void initListeners() {


        // Address and community changes re-run the scope and project requests; these listeners are
        // removed in onDestroyView.
        CommunityHelper.addOnCommunityChangedListener(this);

        AddressHelper.addAddressListener(this);
        forumFilterView.setLayoutScopeFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutCategoryFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutTagFilterClickListener(mMildClickListener);

    }

    public ProjectDTO mProjectDTO;

    private void initData() {
        // Starts from the default scope in the cached filters for the current scene token, so that
        // generateApiKey can find cached posts before any network reply.
        mCurrentItem = ForumUtils.getDefaultScope(TopicQueryFilterCache.get(getActivity(), SceneHelper.getToken()));
        List<Post> posts = PostCache.queryAll(getContext(), generateApiKey());
        // Cached posts are shown at once; with none, the loading state stays until the first
        // reply.
        if (posts.size() > 0) {
            mProgress.loadingSuccess();
        } else {
            mProgress.loading();
        }
        mAdapter = new PostRvAdapter(getActivity(), mPostHandler, posts);
        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.addOnScrollListener(onScrollListener);
        mRvContent.setHasFixedSize(true);


        // Paired with the unregister in onDestroyView; this runs once per created view.
        EventBus.getDefault().register(InfoFlowFragment.this);

        // Both requests must reply before the first page is loaded from the network.
        requestTopicQueryOrAdmin();

        // Cleared first so that a re-created view does not repeat the types.
        informationTypes.clear();
        informationTypes.add(new InformationType(0L, "全部帖子"));
        informationTypes.add(new InformationType(1001L, getString(R.string.menu_new_topic)));
        informationTypes.add(new InformationType(1010L, getString(R.string.menu_new_activity)));
        informationTypes.add(new InformationType(1011L, getString(R.string.menu_new_vote)));
        // The two extra types are added only for the standard namespace. The category dialog reads
        // an icon from ActionsMenuHelper.categoryResourceId at each index of this list.
        if (NamespaceHelper.isStandard()) {
            informationTypes.add(new InformationType(CategoryConstants.CATEGORY_ID_PM_TASK_REPAIR, getString(R.string.menu_new_property_repair)));
            informationTypes.add(new InformationType(CategoryConstants.CATEGORY_ID_PM_TASK_ADVICE, getString(R.string.menu_new_advice)));
        }
        //修改默认项
        mCurrentInformationType = informationTypes.get(0);
        // Each tab's id and position equal its index in informationTypes, so tab.getPosition()
        // maps straight back to the type.
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < informationTypes.size(); i++) {
            InformationType type = informationTypes.get(i);

            TabItem tabItem = new TabItem();
            tabItem.setId(i);
            tabItem.setPosition(i);
            tabItem.setName(type.getTitle());
            tabItems.add(tabItem);
        }
        mTabLayout.setTabItems(tabItems);
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab clears the tag, switches the type and reloads from page one. It
                // then fetches hot tags for the tab's title, and getTagType gives an empty service
                // type for titles it does not match.
                InformationType type = informationTypes.get(tab.getPosition());

                forumFilterView.setCategoryName(type.getTitle());
                onRefreshTag("", type);
                listHotTag(getTagType(type.getTitle()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    // A null type keeps mCurrentInformationType. The tag always replaces mTag, and paging restarts
    // with a null anchor.
    private void onRefreshTag(String tag, InformationType type) {
        mTag = tag;
        if (type != null) {
            mCurrentInformationType = type;
        }

        mProgress.loading();
        mAdapter.setStopLoadingMore(false);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    // Stops when the adapter has been told there is nothing more to load; every page reset clears
    // that flag before calling here.
    private void loadData() {
        if (mAdapter.isStopLoadingMore()) {
            return;
        }

        if (mCurrentItem == null) {
            emptyCheck();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // getListFilterTopicsRequest only returns null when mCurrentItem is null, which the check
        // above already rules out.
        RestRequestManager.addRequest(getListFilterTopicsRequest().call(), this);
    }

    // The workbench org id is used as both owner and organization. The reply arrives in
    // onRestComplete under LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID.
    public void listUserRelatedCategoryProjectByModuleId() {
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOwnerType("EhOrganizations");
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        if(mAppId != 0) {
            cmd.setAppId(mAppId);
        }
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        cmd.setModuleId(mModuleId);
        RestRequestBase request = new ListUserRelatedCategoryProjectByModuleIdRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID);
        RestRequestManager.addRequest(request.call(), this);
    }

    public ListUserRelatedProjectByMenuIdRestResponse mListUserRelatedProjectByMenuIdRestResponse;

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ELog.e(TAG, "onRestComplete");

        // Every reply returns true, including ids this switch does not handle.
        int requestId = request.getId();
        switch (requestId) {
            case REST_GET_TOPIC_QUERY_FILTERS:
                mForumGetTopicQueryFiltersRestResponse = (ForumGetTopicQueryFiltersRestResponse) response;
                // initTopicQuery only proceeds once the project reply has also arrived.
                initTopicQuery();
                break;
            case LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID:
                mListUserRelatedProjectByMenuIdRestResponse = (ListUserRelatedProjectByMenuIdRestResponse) response;
                mProjectDTOs = mListUserRelatedProjectByMenuIdRestResponse.getResponse();
                mSocpeDialog = null;
                isAdmin = false;
                // Admin status requires the current community id to equal one of the returned
                // project ids. For example, with community 42 and projects [7, 42], isAdmin
                // becomes true and the scope switches to the first project, 7.
                if (CollectionUtils.isNotEmpty(mProjectDTOs) && mProjectDTOs.size() > 0) {
                    Long communityId = CommunityHelper.getCommunityId();
                    for (ProjectDTO projectDTO : mProjectDTOs) {
                        if (communityId != null && projectDTO.getProjectId() != null && projectDTO.getProjectId().longValue() == communityId.longValue()) {
                            isAdmin = true;
                            break;
                        }
                    }
                    if (isAdmin) {
                        //切换到mProjectDTOs第一个
                        mProjectDTO = mProjectDTOs.get(0);
                        forumFilterView.updateScopeFilter(mProjectDTO);
                    }
                } else {
                    isAdmin = false;
                }
                initTopicQuery();
                break;
            // The list reply. The request is cast to ListFilterTopicsRequest to read the posts,
            // the next anchor and hasNext.
            case 13:
                mSwipeRefreshLayout.setRefreshing(false);

                ListFilterTopicsRequest topicsRequest = (ListFilterTopicsRequest) request;

                mHasNext = topicsRequest.isHasNext();
                if (!topicsRequest.isEmpty()) {
                    // A null anchor means this reply is page one and replaces the list; later
                    // pages are appended. An empty reply leaves the list unchanged.
                    if (mPageAnchor == null) {
                        mAdapter.setPosts(topicsRequest.getPosts());
                    } else {
                        mAdapter.addPosts(topicsRequest.getPosts());
                    }
                }

                // The anchor used for this request is kept, so an empty first page can be told
                // apart from an empty later page.
                Long previousAnchor = this.mPageAnchor;
                this.mPageAnchor = topicsRequest.getNextAnchor();
                if (this.mHasNext) {
                    mAdapter.setStopLoadingMore(false);
                } else {
                    mAdapter.setStopLoadingMore(true);
                    // The "not yet" empty state is shown only when the first page is empty and
                    // there is no next page.
                    if (previousAnchor == null && topicsRequest.isEmpty()) {
                        mProgress.loadingSuccessButEmpty(getString(R.string.not_yet_moment));
                    }
                }
                emptyCheck();
                break;
            case LIST_HOT_TAG_REQUEST_ID:
                ListHotTagRestResponse restResponse = (ListHotTagRestResponse) response;
                mTotTags = restResponse.getResponse();
                // Hot tags are shown only to non-admins and only when some were returned. The
                // existing adapter is reused when there is one.
                if (!isAdmin && CollectionUtils.isNotEmpty(mTotTags)) {
                    mRvTag.setVisibility(View.VISIBLE);
                    if (mInformationAdapter == null) {
                        mInformationAdapter = new InformationAdapter(getContext(), mTotTags);
                        mRvTag.setAdapter(mInformationAdapter);
                        mInformationAdapter.setOnItemClickListener(this);
                    } else {
                        mInformationAdapter.setHotTags(mTotTags);
                    }
                } else {
                    mRvTag.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // Requires both replies. Neither field is ever cleared, so after the first pair has arrived,
    // each later reply on its own re-picks the scope, the layout and page one.
    private void initTopicQuery() {
        if (mForumGetTopicQueryFiltersRestResponse != null && mListUserRelatedProjectByMenuIdRestResponse != null) {
            mCurrentItem = ForumUtils.getDefaultScope(mForumGetTopicQueryFiltersRestResponse.getResponse());
            initAdminView();
            // Passes false, so no progress dialog is shown for this automatic load.
            this.refresh(mCurrentItem, false);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String msg) {
        // Only the list request is handled. The error page appears only when the failed request
        // was for page one, and returning false leaves further error handling to the caller.
        ELog.e(TAG, "onRestError");

        int requestId = request.getId();
        switch (requestId) {
            case 13:
                mSwipeRefreshLayout.setRefreshing(false);
                if (mPageAnchor == null) {
                    mProgress.error();
                }
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        ELog.e(TAG, "###### onRestStateChanged, state = " + state);

        // Tracks whether the list request is running, so that emptyCheck does not switch state
        // mid-request. It also ends the loading flags when the request finishes or quits.
        int requestId = request.getId();
        switch (requestId) {
            case 13:
                switch (state) {
                    case RUNNING:
                        isRequestRunning = true;
                        break;
                    case QUIT:

                        // On QUIT with nothing shown, the no-network page appears; with posts
                        // shown, paging stops and the list is kept.
                        if (mAdapter.getItemCount() == 0) {
                            mProgress.networkNo();
                        } else {
                            mAdapter.setStopLoadingMore(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        hideProgress();
                        isLoading = false;
                        isRequestRunning = false;
                        break;
                    case DONE:
                        hideProgress();
                        isLoading = false;
                        isRequestRunning = false;
                        break;
                    default:
                        isRequestRunning = false;
                        break;
                }
                break;
            case LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID:
                // When the project request quits with no posts shown, the no-network page appears,
                // because initTopicQuery will not run without this reply.
                if (state == RestRequestBase.RestState.QUIT) {
                    if (mAdapter.getItemCount() == 0) {
                        mProgress.networkNo();
                    }
                    hideProgress();
                    isRequestRunning = false;
                }
                break;
        }
    }

    @Override
    public void onAddressChanged() {
        // Changes are ignored while there is no current address or the fragment is detached or
        // finishing.
        if (AddressHelper.getCurrent() == null) {
            return;
        }

        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the scope stops loadData from querying with the old scope until the
                // filter reply picks a new one.
                mCurrentItem = null;
                requestTopicQueryOrAdmin();
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                mProgress.loading();
            }
        });
    }

    @Override
    public void onCommunityChanged() {
        // Same handling as onAddressChanged, without the null-address check.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentItem = null;
                requestTopicQueryOrAdmin();
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                mProgress.loading();
            }
        });
    }

    // Used by the swipe refresh, the new-post event and the refresh broadcast receiver. It scrolls
    // to the top before resetting paging, so the first page replaces the list in view.
    public void loadFirstPageAndScrollToTop() {
        mRvContent.scrollToPosition(0);
        mAdapter.setStopLoadingMore(false);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    /**
     * 帖子消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent evt) {
        // ThreadMode.MAIN delivers the event on the main thread, where the list calls below must
        // run.
        loadFirstPageAndScrollToTop();
    }


    @Override
    public void onContentDirty(Uri uri) {
        // A group cache change re-runs both scope requests on the UI thread; a message snapshot
        // change goes through the debounced menu update.
        if (uri == CacheProvider.CacheUri.CONTENT_NGROUP) {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        requestTopicQueryOrAdmin();
                    }
                });
            }
        } else if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is held only while the fragment is resumed, so a reconnect reloads page one
        // only while the fragment is on screen.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }


    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    public NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean isNetWorkAvailable) {
            if (isNetWorkAvailable) {
                resetPost();
            }
        }
    };

    public BroadcastReceiver mRefreshPostListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFirstPageAndScrollToTop();
        }
    };

    // Ignored when the fragment is detached. Unlike loadFirstPageAndScrollToTop, it keeps the
    // scroll position.
    private void resetPost() {
        if (!isAdded()) {
            return;
        }
        mPageAnchor = null;
        mHasNext = true;
        mAdapter.setStopLoadingMore(false);
        loadData();
    }


    // Skipped while the list request runs, so that the loading state is not replaced by an empty
    // or loaded state too early.
    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }

        if (isRequestRunning) {
            return;
        }

        if (mAdapter != null) {
            if (mAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty(getString(R.string.not_yet_moment));
            } else {
                mProgress.loadingSuccess();
            }
        }
    }

    // The cache key is the API key of the request the current filters would send, so cached posts
    // match the scope, type, tag and anchor in effect.
    private String generateApiKey() {
        if (mCurrentItem == null) {
            return "";
        }
        ListFilterTopicsRequest request = getListFilterTopicsRequest();
        return request.getApiKey();
    }

    /**
     * 获取topic列表
     */
    private ListFilterTopicsRequest getListFilterTopicsRequest() {
        if (mCurrentItem == null) {
            return null;
        }
        // The project chosen in the scope dialog or set by initAdminView takes priority; the
        // current community id is used only before either has set mProjectDTO.
        Long projectId = null;
        if (mProjectDTO == null) {
            projectId = CommunityHelper.getCommunityId();
        } else {
            projectId = mProjectDTO.getProjectId();
        }

        ListFilterTopicsRequest listFilterTopicRequest = ForumUtils.createRequest(
                getActivity(),
                mCurrentItem.getActionUrl(),
                projectId,
                mCurrentInformationType,
                mForumEntryId,
                mTag,
                mPageAnchor, this);
        return listFilterTopicRequest;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is called, so a new request for a result made from
        // inside it is not lost.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Both requests are always sent together, because initTopicQuery needs both replies.
    private void requestTopicQueryOrAdmin() {
        listUserRelatedCategoryProjectByModuleId();
        getTopicQueryFilters();
    }

    /**
     * 非管理员展示分类标签栏，管理员展示过滤框
     */
    private void initAdminView() {
        // Non-admins get the category tabs, and their scope project is set to the current
        // community. Admins get the filter view, with no tabs and no hot-tag row.
        if (!isAdmin) {
            mTabLayout.setVisibility(View.VISIBLE);
            forumFilterView.setVisibility(View.GONE);
            Long projectId = CommunityHelper.getCommunityId();
            mProjectDTO = new ProjectDTO();
            mProjectDTO.setProjectId(projectId);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mRvTag.setVisibility(View.GONE);
            forumFilterView.setVisibility(View.VISIBLE);
        }
    }

    private void getTopicQueryFilters() {
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(ForumUtils.getSceneToken());
        // The reply arrives in onRestComplete under REST_GET_TOPIC_QUERY_FILTERS.
        cmd.setFilterType("discovery");
        RestRequestBase yellowPageRequest = new GetTopicQueryFiltersRequest(getContext(), cmd);
        yellowPageRequest.setId(REST_GET_TOPIC_QUERY_FILTERS);
        yellowPageRequest.setRestCallback(InfoFlowFragment.this);
        RestRequestManager.addRequest(yellowPageRequest.call(), InfoFlowFragment.this);
    }

    private void onClickCategoryFilter() {
        if (CollectionUtils.isEmpty(informationTypes)) {
            return;
        }
        // Built once. Item ids are 1-based, so the third type gets id 3 and maps back to
        // informationTypes.get(2). The first entry is preselected.
        if (mCategoryDialog == null) {
            List<BottomDialogItem> bottomDialogItems = new ArrayList<>();
            for (int i = 0; i < informationTypes.size(); i++) {
                InformationType informationType = informationTypes.get(i);
                BottomDialogItem item = new BottomDialogItem(i + 1, informationType.getTitle());
                item.setImgResourceId(ActionsMenuHelper.categoryResourceId[i]);
                item.setSelect(i == 0);
                bottomDialogItems.add(item);
            }
            mCategoryDialog = new BottomUiDialog(getContext(), bottomDialogItems);
            mCategoryDialog.setMessage("帖子类型");
            mCategoryDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int actionId = item.getId();
                    InformationType type = informationTypes.get(actionId - 1);
                    forumFilterView.setCategoryName(type.getTitle());

                    // The tag label is reset and the tag dialog dropped, so that the next tag
                    // click rebuilds it from the new type's hot tags.
                    forumFilterView.setTagName("全部标签");
                    mBottomTagDialog = null;

                    onRefreshTag("", type);
                    String tagType = getTagType(type.getTitle());
                    listHotTag(tagType);

                    // The tag button is hidden for types that getTagType does not map to a hot-tag
                    // service type.
                    forumFilterView.getTvTag().setVisibility(Utils.isNullString(tagType) ? View.GONE : View.VISIBLE);

                }

                @Override
                public void onCancel() {

                }
            });
        }
        mCategoryDialog.show();
    }

    // Only the three titles compared here map to a code; any other title, such as the all-posts
    // entry, gives an empty string.
    private String getTagType(String type) {
        String typeId = "";
        if (Utils.isNullString(type)) {
            return "";
        }
        if (type.equals("话题")) {
            typeId = HotTagServiceType.TOPIC.getCode();
        } else if (type.equals("活动")) {
            typeId = HotTagServiceType.ACTIVITY.getCode();
        } else if (type.equals("投票")) {
            typeId = HotTagServiceType.POLL.getCode();
        }
        return typeId;
    }

    public RecyclerView mRvTag;

    // Asks for up to 10 hot tags of the given service type in the app's namespace, with category
    // 0. It is sent through executeRequest, unlike the other requests in this fragment.
    private void listHotTag(String serviceType) {
        ListHotTagCommand cmd = new ListHotTagCommand();
        cmd.setPageSize(10);
        cmd.setServiceType(serviceType);
        cmd.setModuleType(ForumModuleType.FORUM.getCode());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCategoryId(0L);
        ListHotTagRequest request = new ListHotTagRequest(getContext(), cmd);
        request.setId(LIST_HOT_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());

    }


    private void onClickTagFilter() {
        // Does nothing until hot tags have been loaded.
        if (CollectionUtils.isEmpty(mTotTags)) {
            return;
        }
        if (mBottomTagDialog == null) {
            // An "all tags" entry is put first. Choosing it sends an empty tag, and any other
            // entry sends its own name.
            List<TagDTO> bottomDialogItems = new ArrayList<>();
            TagDTO tagDTO = new TagDTO();
            tagDTO.setName("全部标签");
            bottomDialogItems.add(tagDTO);
            bottomDialogItems.addAll(mTotTags);
            mBottomTagDialog = new BottomTagDialog(getContext(), bottomDialogItems, forumFilterView.getWidth());
            mBottomTagDialog.setMessage("全部标签");
            mBottomTagDialog.setOnBottomDialogClickListener(new BottomTagDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(TagDTO item) {
                    String name = item.getName();
                    String tag = item.getName().equals("全部标签") ? "" : name;
                    forumFilterView.setTagName(item.getName());
                    onRefreshTag(tag, null);
                }
            });
        }
        mBottomTagDialog.show();

    }

    private void onClickSocpeFilter() {
        if (CollectionUtils.isEmpty(mProjectDTOs)) {
            return;
        }
        // The project list is read when the dialog is built. Each new project reply drops the
        // dialog so it is rebuilt here.
        if (mSocpeDialog == null) {
            List<BottomDialogItem> bottomDialogItems = new ArrayList<>();
            // Item ids are 1-based, so a chosen item with id 2 selects mProjectDTOs.get(1). The
            // first project is preselected.
            for (int i = 0; i < mProjectDTOs.size(); i++) {
                ProjectDTO projectDTO = mProjectDTOs.get(i);
                BottomDialogItem item = new BottomDialogItem(i + 1, projectDTO.getProjectName());
                item.setSelect(i == 0);
                bottomDialogItems.add(item);
            }
            mSocpeDialog = new BottomUiDialog(getContext(), bottomDialogItems);
            mSocpeDialog.setMessage("切换项目");
            mSocpeDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int actionId = item.getId();
                    mProjectDTO = mProjectDTOs.get(actionId - 1);
                    forumFilterView.setScopeName(mProjectDTO.getProjectName());
                    refresh(mCurrentItem, true);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        mSocpeDialog.show();

    }

    // Does nothing for a null scope or a finishing fragment. Otherwise it stores the scope and
    // reloads from page one, showing the progress dialog only when refresh is true.
    private void refresh(TopicFilterDTO itemDTO, boolean refresh) {

        if (itemDTO == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (refresh) {
            this.showProgress();
        }
        mCurrentItem = itemDTO;
        //从第一页重新加载

        mPageAnchor = null;
        mHasNext = true;
        mAdapter.setStopLoadingMore(false);
        this.loadData();
    }
}
