/*
 * Shows one club type's screen: a header strip of the clubs the user has joined, and below it a
 * paged list of the latest posts from those clubs. onCreate reads the type and registers with
 * EventBus. onViewCreated then runs initView, initListener and loadData, in that order, because
 * each step uses fields the one before it assigned. The post list comes from a CursorLoader query
 * on the post cache, filtered by an api key. A ChangeNotifier on that cache reloads the query
 * whenever it changes. Request 100 fills the joined-club strip; request 101 only updates paging
 * state, the loading footer and empty handling, and mPageAnchor carries the paging position
 * between calls.
 */
package com.taltevo.android.group;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.group.adapter.ClubImageAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.group.ListUserGroupPostRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;
import com.taltevo.rest.group.ListUserGroupPostCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubFragment extends BaseFragment implements RestCallback, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the handler's requestForResult and used once in onActivityResult; it stays null when
     * no delegated activity result is pending.
     */
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;
    public PlayVoice mPlayVoice;
    public PostHandler mHandler;
    public FrameLayout mLayoutRoot;
    public PostAdapter mAdapter;
    public ListView mListView;
    public LoadingFooter mLoadingFooter;
    public LinearLayout mLayoutEmpty;

    /**
     * null asks for the first page. Response 101 replaces it with the next anchor. It is reset to
     * null on refresh, on a new post and on RefreshClubEvent, and generateApiKey also reads it.
     */
    public Long mPageAnchor = null;
    /**
     * Updated from each response 101. Paging is actually stopped by the footer's TheEnd state,
     * which onScroll checks.
     */
    public boolean mHasNext = true;
    /**
     * True only between a touch-scroll and the next idle state, so layout changes or programmatic
     * scrolls never start a page load. Clearing it when a load starts means one drag requests at
     * most one page.
     */
    public boolean mIsUserOperation;
    public ChangeNotifier mObserver;

    public ClubType type;
    public boolean isIndex;
    public String title;
    public Toolbar mToolbar;

    public TextView mTvMyClub;
    public TextView mTvSearchMore;
    public RecyclerView mMyClubRecyclerView;
    public ClubImageAdapter mMyClubAdapter;
    /**
     * The same list instance is given to ClubImageAdapter and indexed by the strip's item clicks.
     * Response 100 clears and refills it in place, then notifies the adapter instead of building a
     * new one.
     */
    public List<GroupDTO> mGroupDTOs = new ArrayList<>();
    public LinearLayout mEmptyClubContainer;
    public LinearLayout mMyClubContainer;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    public View mHeaderView;

    /**
     * Both the "search more" link and the empty-club container open AllClubFragment with the same
     * bundle; the "my club" link opens MyClubActivity. All three pass the current type code.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_my_club) {
                MyClubActivity.actionActivity(getContext(), type.getCode());
            } else if (v.getId() == R.id.tv_search_more) {
                FragmentLaunch.launch(getContext(), AllClubFragment.class.getName(), AllClubFragment.newBundle(false, type.getCode()));
            } else if (v.getId() == R.id.empty_club_container) {
                FragmentLaunch.launch(getContext(), AllClubFragment.class.getName(), AllClubFragment.newBundle(false, type.getCode()));
            }
        }
    };

    /**
     * The two argument keys written here must match the keys onCreate reads back.
     */
    public static Fragment newInstance(boolean isIndex, byte type) {
        Fragment fragment = new ClubFragment();
        Bundle args = new Bundle();
        args.putByte("key_type", type);
        args.putBoolean("key_index", isIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so registration is skipped if
        // this instance is already registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to NORMAL when no type byte was passed, so type is never left unset for later
        // getCode calls.
        type = ClubType.fromCode(getArguments().getByte("key_type", ClubType.NORMAL.getCode()));
        isIndex = getArguments().getBoolean("key_index", false);
        title = ClubHelper.getTitle(type);
    }

    @Override
    public void onDestroy() {
        // Releases the shared voice player, stops watching the post cache and detaches the
        // empty-check observer before leaving the bus.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is called, so a new request-for-result started inside
        // the callback is not wiped out afterwards.
        if (null != mRequestForResultListener) {
            final RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference, so only the CONTENT_POST constant instance triggers a
        // reload. A started loader is forced to reload; otherwise loader 0 is restarted, which
        // also rebuilds its query through onCreateLoader.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && !isFinishing()) {
            if (getLoaderManager().getLoader(0) != null && getLoaderManager().getLoader(0).isStarted()) {
                getLoaderManager().getLoader(0).forceLoad();
            } else {
                getLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_club, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted before any view or request setup, so subscribers see this type's loading-state
        // update first.
        EventBus.getDefault().post(new UpdateLoadingStateEvent(type));
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // On the index screen the fragment shows its own toolbar. Elsewhere it hides the toolbar
        // and sets the host's title, except inside MainActivity.
        if (isIndex) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        } else {
            mToolbar.setVisibility(View.GONE);
            if (!(getActivity() instanceof MainActivity)) {
                setTitle(title);
            }
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) findViewById(R.id.list_shots);
        // The header is inflated without a parent and added to the list before setAdapter, keeping
        // header views working on older ListView versions.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_header, null);
        mTvMyClub = (TextView) mHeaderView.findViewById(R.id.tv_my_club);
        mMyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.my_club_container);
        mEmptyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.empty_club_container);

        mTvSearchMore = (TextView) mHeaderView.findViewById(R.id.tv_search_more);
        mMyClubRecyclerView = (RecyclerView) mHeaderView.findViewById(R.id.recycler_view_my_club);
        mMyClubRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mMyClubRecyclerView.setHasFixedSize(true);
        mMyClubAdapter = new ClubImageAdapter(mGroupDTOs);
        mMyClubRecyclerView.setAdapter(mMyClubAdapter);

        // The header is added as not selectable, so tapping it never reaches onItemClick.
        mListView.addHeaderView(mHeaderView, null, false);
        mLayoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);

        TextView postTitle = (TextView) mHeaderView.findViewById(R.id.post_list_title);
        postTitle.setText("最新" + ClubHelper.getPostListTitle(type));
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTvMyClub.setOnClickListener(mMildClickListener);
        mTvSearchMore.setOnClickListener(mMildClickListener);
        mEmptyClubContainer.setOnClickListener(mMildClickListener);
        mMyClubRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mMyClubRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position is used directly as an index into mGroupDTOs, which depends
                // on the strip adapter showing that list in the same order.
                GroupDTO groupDTO = mGroupDTOs.get(vh.getAdapterPosition());
                ClubDetailActivity.actionActivity(getContext(), groupDTO.getId());
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
    }

    /**
     * Labels that need the title are filled first. Then the adapter is rebuilt, the loader and
     * cache observer are started, and both network requests are sent.
     */
    private void loadData() {
        mTvSearchMore.setText("搜索更多" + title);
        TextView emptyTipTv = (TextView) findViewById(R.id.tv_empty_club);
        emptyTipTv.setText("您尚未加入" + title + "，去看看");
        // prepare must run before the adapter is built, because the PostAdapter takes mHandler.
        prepare();
        // Detaches the observer from any earlier adapter so emptyCheck is not driven by a stale
        // one.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = new PostAdapter(getActivity(), mHandler, mListView);
        mLoadingFooter = new LoadingFooter(getContext());
        // A footer is added on every call, so loadData must run only once per view.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mAdapter.noTargetDisplay(false);
        mAdapter.noDelete(false);
        mListView.setAdapter(mAdapter);

        // Loader id 0 is the id onContentDirty later looks up or restarts.
        getLoaderManager().initLoader(0, null, this);
        if (mObserver != null) {
            mObserver.unregister();
        }
        // Any earlier observer is unregistered first, so one view never has two observers
        // reloading the same query.
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        // The two requests run independently and their responses may arrive in either order.
        listPublicGroups(UserCacheSupport.get(getContext()).getId());
        listUserGroupPost(mPageAnchor);
    }

    /**
     * Every adapter change, such as a cursor swap from the loader, reruns the empty-state check.
     */
    public DataSetObserver mDataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    private void emptyCheck() {
        // Skipped while the footer shows Loading, so an empty cursor arriving mid-request does not
        // flash the empty layout.
        if (!isFinishing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            if (mAdapter.getCount() == 0) {
                // With no posts, the adapter is detached and the refresh layout is shrunk to the
                // header's height so the empty layout becomes visible. onNewPostEvent reattaches
                // the adapter later.
                mListView.setAdapter(null);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
                params.height = mHeaderView.getHeight();
                mSwipeRefreshLayout.setLayoutParams(params);
            } else {
                mListView.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The handler hands post actions back to this fragment. Requests go through executeRequest,
     * progress goes to the fragment's progress UI, and activity results are routed back through
     * mRequestForResultListener.
     */
    private void prepare() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        mHandler = new PostHandler(getActivity()) {
            @Override
            public void call(com.taltevo.android.volley.framwork.Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(com.taltevo.android.volley.framwork.Request request) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase restResponse) {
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
            public void requestForResult(RequestHandler.OnRequestForResultListener delegateListener, Intent i, int requestCode) {
                mRequestForResultListener = delegateListener;
                startActivityForResult(i, requestCode);
            }
        };
    }

    /**
     * Builds a request only to read its api key. The key uses the current type and mPageAnchor, so
     * it reflects the anchor at the moment the loader is created or restarted.
     */
    private String generateApiKey() {
        ListUserGroupPostCommand cmd = new ListUserGroupPostCommand();
        cmd.setClubType(this.type.getCode());
        cmd.setPageAnchor(mPageAnchor);
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), cmd);
        return request.getApiKey();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The key is inserted into the selection text inside single quotes rather than passed as a
        // selection argument.
        String where = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(getContext(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mAdapter != null) {
            // Null checks guard callbacks that arrive before loadData has built the adapter.
            mAdapter.changeCursor(cursor);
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
        // getItemAtPosition accounts for the header. For example, position 1 is the first post,
        // and the footer's item is null, which the null check skips.
        Object o = mListView == null ? null : mListView.getItemAtPosition(position);
        if (null != o) {
            Post post = (Post) o;
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsUserOperation) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Example: one header, one footer and 10 posts give totalItemCount 12. With
        // firstVisibleItem 5 and visibleItemCount 7, 5 + 7 = 12 >= 12, so the next page loads. A
        // total of 2 (header and footer only) is excluded.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            // end of list
            mIsUserOperation = false;
            listUserGroupPost(mPageAnchor);
        }
    }

    @Override
    public void onRefresh() {
        // The anchor is reset before the post request so refresh always fetches the first page.
        listPublicGroups(UserCacheSupport.get(getContext()).getId());
        mPageAnchor = null;
        listUserGroupPost(mPageAnchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Scrolls to the top and clears a TheEnd or Error footer, so paging can start again from
        // the first page.
        ListViewUtils.smoothScrollListViewToTop(mListView);
        if (mLoadingFooter != null) {
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }
        mPageAnchor = null;
        mHasNext = true;

        if (mListView != null && mAdapter != null) {
            // Reattaches the adapter in case emptyCheck had detached it while the list was empty.
            mListView.setAdapter(mAdapter);
        }
        listUserGroupPost(mPageAnchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        // Only the fragment whose club type matches the event refreshes; other instances ignore
        // it.
        if (event != null && event.getType() == type) {
            if (!isFinishing()) {
                listPublicGroups(UserCacheSupport.get(getContext()).getId());
                mPageAnchor = null;
                listUserGroupPost(mPageAnchor);
            }
        }
    }

    /**
     * 获取用户加入的圈子
     */
    private void listPublicGroups(Long id) {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(id);
        cmd.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(getContext(), cmd);
        // Ids 100 and 101 are how onRestComplete, onRestStateChanged and onRestError tell the two
        // requests apart.
        request.setId(100);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取每个圈子的帖子
     *
     * @param pageAnchor
     */
    private void listUserGroupPost(Long pageAnchor) {
        ListUserGroupPostCommand cmd = new ListUserGroupPostCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setClubType(type.getCode());
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), cmd);
        request.setId(101);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 100:
                // The strip list is cleared on every response 100, so a refresh replaces the
                // joined clubs instead of adding to them.
                mGroupDTOs.clear();
                ListPublicGroupsRestResponse res = (ListPublicGroupsRestResponse) response;
                List<GroupDTO> lists = res.getResponse();
                if (CollectionUtils.isNotEmpty(lists)) {
                    // The joined count is saved through ClubHelper for this type, and it is 0 when
                    // the list is empty.
                    ClubHelper.setJoinedCount(type, lists.size());
                    mTvMyClub.setText("我的" + title + "（" + lists.size() + "）");
                    mGroupDTOs.addAll(lists);
                    mMyClubAdapter.notifyDataSetChanged();
                    mMyClubContainer.setVisibility(View.VISIBLE);
                    mEmptyClubContainer.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    ClubHelper.setJoinedCount(type, 0);
                    if (!Utils.isNullString(title)) {
                        mTvMyClub.setText("我的" + title + "（0）");
                    }
                    mMyClubContainer.setVisibility(View.GONE);
                    mEmptyClubContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 101:
                // Paging data is read from the request object, not from the response.
                ListUserGroupPostRequest res1 = (ListUserGroupPostRequest) request;
                mHasNext = res1.isHasNext();
                mPageAnchor = res1.getNextAnchor();
                // TheEnd blocks further scroll loads until a refresh or a new post resets the
                // footer.
                if (!mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }

                // An empty page clears the cursor and reruns the empty check. The footer state was
                // just set to something other than Loading, so the check's guard passes.
                if (res1.isEmpty()) {
                    mAdapter.changeCursor(null);
                    emptyCheck();
                }
                // Stops the pull-to-refresh spinner for both refresh and paging responses.
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the post request drives the footer: RUNNING shows Loading, and QUIT or DONE returns
        // it to Idle. The club request has no state handling.
        if (request.getId() == 101) {
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
            }
        } else if (request.getId() == 100) {
            switch (state) {
                case RUNNING:
                    break;
                case QUIT:
                case DONE:
                    break;
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case 101:
                // The Error state is neither Loading nor TheEnd, so a later touch scroll can retry
                // the page.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case 100:
                break;
        }
        // The return is false for both ids, including the club request, whose errors change
        // nothing here.
        return false;
    }
}
