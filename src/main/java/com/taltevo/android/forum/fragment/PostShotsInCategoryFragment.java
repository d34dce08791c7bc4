/*
 * Shows a paged list of forum posts for one category, read through a CursorLoader from the local
 * post cache and fetched page by page from the server. Arguments set the category, forum and
 * entity tag, and getRequest turns them and the current page anchor into a query command. The same
 * request's API key filters the cached rows, so the list is filled by the loader, while
 * onRestComplete only updates paging state, the footer and the empty view. A change notifier on
 * the post cache URI restarts the loader. Pull-to-refresh, new-post events and view creation
 * reload from page one, and scrolling to the bottom asks for the next page. The loading footer's
 * state is the guard that loadData and onScroll check before fetching.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.QueryTopicsByCategoryRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostEntityTag;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;
import com.taltevo.rest.forum.TopicPublishStatus;
import com.taltevo.rest.visibility.VisibleRegionType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostShotsInCategoryFragment extends BaseFragment implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback, ListView.OnScrollListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = PostShotsInCategoryFragment.class.getName();
    public static final String KEY_ENTITY_TAG = "key_entity_tag";
    public static final String KEY_FORUM_ID = "key_forum_id";
    public static final String KEY_REGION_TYPE = "key_region_type";
    public static final String KEY_REGION_ID = "key_region_id";
    public static final String KEY_CONTENT_CATEGORY = "key_content_category";
    public static final String KEY_ACTION_CATEGORY = "key_action_category";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    public static final String KEY_EMPTY_HINT = "key_empty_hint";
    /**
     * These defaults hold only until parseArgument overwrites them in onCreateView.
     */
    public String entityTag = PostEntityTag.USER.getCode();
    public long forumId = ForumHelper.getDefaultForumId();
    public byte regionType;
    public long regionId;
    /**
     * Declared Long, but parseArgument fills both with getLong, so they are never null afterwards.
     * A missing extra gives 0, which getRequest treats as no filter.
     */
    public Long contentCategory;
    public Long actionCategory;
    public String displayName;
    public String emptyHint;
    /**
     * Set by the handler's requestForResult and consumed once in onActivityResult.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView listView;
    public LoadingFooter loadingFooter;
    public View emptyView;

    public ChangeNotifier observer;
    public PostAdapter adapter;
    public PlayVoice playVoice;
    public PostHandler handler;
    /**
     * True only from a touch scroll until the list next goes idle. onScroll ignores calls
     * otherwise, so scroll events caused by layout or programmatic scrolling do not load pages.
     */
    public boolean isUserOperation;

    /**
     * Anchor of the next page from the last response; null asks for the first page.
     */
    public Long pageAnchor = null;
    public boolean hasNext = true;

    /**
     * Opens FragmentLaunch with this class name under "fragmentName" and each argument as an extra
     * under the keys parseArgument reads. A null category is read back as 0.
     */
    public static void actionActivity(Context context, String entityTag, long forumId, byte regionType, long regionId, Long contentCategory,
                                      Long actionCategory, String displayName, String emptyHint) {
        Intent i = new Intent(context, FragmentLaunch.class);
        i.putExtra("fragmentName", PostShotsInCategoryFragment.class.getName());
        i.putExtra(KEY_ENTITY_TAG, entityTag);
        i.putExtra(KEY_FORUM_ID, forumId);
        i.putExtra(KEY_REGION_TYPE, regionType);
        i.putExtra(KEY_REGION_ID, regionId);
        i.putExtra(KEY_CONTENT_CATEGORY, contentCategory);
        i.putExtra(KEY_ACTION_CATEGORY, actionCategory);
        i.putExtra(KEY_CATEGORY_NAME, displayName);
        i.putExtra(KEY_EMPTY_HINT, emptyHint);
        context.startActivity(i);
    }

    public static PostShotsInCategoryFragment newInstance(Bundle args) {
        PostShotsInCategoryFragment fragment = new PostShotsInCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before getRequest, since the command is built from these fields. The title prefers
     * a non-empty mActionBarTitle, otherwise the KEY_CATEGORY_NAME extra.
     */
    private void parseArgument() {
        entityTag = getArguments().getString(KEY_ENTITY_TAG);
        forumId = getArguments().getLong(KEY_FORUM_ID, ForumHelper.getDefaultForumId());
        // Falls back to the community region type when the extra is absent.
        regionType = getArguments().getByte(KEY_REGION_TYPE, VisibleRegionType.COMMUNITY.getCode());
        regionId = getArguments().getLong(KEY_REGION_ID);
        contentCategory = getArguments().getLong(KEY_CONTENT_CATEGORY);
        actionCategory = getArguments().getLong(KEY_ACTION_CATEGORY);
        displayName = getArguments().getString(KEY_CATEGORY_NAME);
        emptyHint = getArguments().getString(KEY_EMPTY_HINT);

        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(displayName);
        } else {
            setTitle(mActionBarTitle);
        }
    }

    /**
     * The adapter uses this handler for post actions. Its overrides route progress display,
     * request execution and activity-for-result calls through this fragment.
     */
    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        handler = new PostHandler(getActivity()) {

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Kept so onActivityResult can hand the result back to this listener.
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int error, String description) {

                return false;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsed here, before onViewCreated builds any request, so all later code sees the
        // caller's arguments.
        parseArgument();

        View view = inflater.inflate(R.layout.fragment_in_category, container, false);
        listView = view.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);
        emptyView = view.findViewById(R.id.layout_empty);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        // A hint passed by the caller wins. Otherwise the default string resource is used,
        // replaced by a fixed text for category 1003, the announcement category.
        if (Utils.isNullString(emptyHint)) {
            emptyHint = getString(R.string.empty_hint_text);
            if (contentCategory == 1003L) {
                emptyHint = "暂无公告";
            }
        }

        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(emptyHint);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != requestForResultListener) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The handler must exist before the adapter that receives it. The footer is added before
     * setAdapter, as older ListView versions require. The loader, notifier and EventBus are set up
     * before the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prepare();
        // If the view is recreated on the same instance, the old adapter's observer is removed so
        // emptyCheck is not triggered twice.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = new PostAdapter(getActivity(), handler, listView);
        adapter.noTargetDisplay(true);
        adapter.registerDataSetObserver(dataSetObserver);
        loadingFooter = new LoadingFooter(getActivity());
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loader id 0 is the same id that onContentDirty restarts.
        getLoaderManager().initLoader(0, null, this);
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();

        // onViewCreated can run again while this instance is still subscribed, and EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onDestroy() {
        if (playVoice != null){
            playVoice.quit();
            playVoice = null;
        }

        if (observer != null) {
            observer.unregister();
            observer = null;
        }

        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ListView.getItemAtPosition maps the clicked row to its Post, allowing for header offsets,
     * and the post's DTO opens the detail screen.
     */
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Post post = (Post) listView.getItemAtPosition(position);

            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    };

    /**
     * Called when the post cache URI changes. It returns early when the fragment is detached,
     * since the loader manager needs a host. Restarting requeries with the current API key filter.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (!isAdded()) {
            return;
        }

        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Selects cached rows whose api_key column equals the key of the request getRequest would
     * build now, so it follows the current category fields and anchor. The key is inlined in
     * quotes rather than passed as a selection argument.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        StringBuilder where = new StringBuilder();
        where.append("api_key = '").append(generateApiKey()).append("'");

        ELog.d(TAG, "onCreateLoader, where = " + where.toString());
        CursorLoader loader = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                PostCache.PROJECTION, where.toString(), null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (null != adapter) {
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    /**
     * Delivered on the main thread because the reload touches the list view and footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onPause() {
        if (playVoice != null){
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    /**
     * The response rows are not read here; they reach the list through the loader. An empty result
     * clears the cursor so old cached rows disappear and the empty view can show. The footer
     * becomes Idle when more pages exist, otherwise TheEnd, which blocks further scroll loads.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);
        QueryTopicsByCategoryRequest queryTopicsByCategoryRequest = (QueryTopicsByCategoryRequest) request;
        hasNext = queryTopicsByCategoryRequest.isHasNext();
        pageAnchor = queryTopicsByCategoryRequest.getNextAnchor();

        if (queryTopicsByCategoryRequest.isEmpty()) {
            adapter.changeCursor(null);
            emptyCheck();
        }

        if (hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }

        return true;
    }

    /**
     * Error is not Idle, so loadData refuses to fetch until loadFirstPageAndScrollToTop resets the
     * footer, for example on pull-to-refresh.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    /**
     * RUNNING sets Loading, which makes loadData, onScroll and emptyCheck skip their work. DONE
     * and QUIT return the footer to Idle and stop the refresh spinner.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
            case QUIT:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        boolean loadNext = firstVisibleItem + visibleItemCount >= totalItemCount;
        boolean canLoader = totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() +
                listView.getFooterViewsCount() && adapter.getCount() > 0;
        if (loadNext && canLoader) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling keeps the current flag, so a fling that follows a touch still counts as user
        // scrolling.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    /**
     * Every adapter data change re-evaluates the empty view.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    /**
     * Skipped while the footer shows Loading, so the empty view does not flash during a fetch, and
     * skipped when isFinishing is true. Otherwise the list and the empty view swap visibility
     * based on the adapter count.
     */
    private void emptyCheck() {
        if (!isFinishing()) {
            if (!(loadingFooter.getState() == LoadingFooter.State.Loading)) {
                if (adapter.getCount() == 0) {
                    // empty
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a full request only to read its key; the request is never executed.
     */
    private String generateApiKey() {
        QueryTopicsByCategoryRequest request = getRequest();
        return request.getApiKey();
    }

    /**
     * A category of 0 leaves that filter unset. Pages hold 8 posts. The community comes from
     * CommunityHelper, not from regionId. Only category 1003 also restricts the query to published
     * topics.
     */
    private QueryTopicsByCategoryRequest getRequest() {

        QueryTopicByCategoryCommand cmd = new QueryTopicByCategoryCommand();
        if (0 != contentCategory) {
            cmd.setContentCategory(contentCategory);
        }
        if (0 != actionCategory) {
            cmd.setActionCategory(actionCategory);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setPageAnchor(pageAnchor);
        cmd.setEntityTag(entityTag);
        cmd.setForumId(forumId);
        int pageSize = 8;
        cmd.setPageSize(pageSize);

        // 1003 is the announcement category
        if (contentCategory == 1003L) {
            cmd.setPublishStatus(TopicPublishStatus.PUBLISHED.getCode());
        }
        return new QueryTopicsByCategoryRequest(getActivity(), cmd);
    }

    /**
     * Resetting the footer to Idle lets loadData's guard pass even after TheEnd or Error. A null
     * anchor and hasNext true restart paging from the first page.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);

        pageAnchor = null;
        hasNext = true;

        loadData();
    }

    private void loadData() {
        // Any state other than Idle (Loading, TheEnd or Error) blocks the fetch.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        RestRequestBase request = getRequest();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A single-post query for category 1003 under the default forum and the user entity tag. It
     * reads no fragment state.
     */
    public static QueryTopicByCategoryCommand bulletinCmd() {
        QueryTopicByCategoryCommand cmd = new QueryTopicByCategoryCommand();
        cmd.setPageSize(1);
        cmd.setEntityTag(PostEntityTag.USER.getCode());
        cmd.setForumId(ForumHelper.getDefaultForumId());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setContentCategory(1003L);
        return cmd;
    }

    /**
     * categoryName travels under KEY_CATEGORY_NAME, which parseArgument uses for the title. No
     * empty hint is passed, so onCreateView uses its fallback text.
     */
    public static void actionActivity(Context context, String displayName, String entityTag, long forumId, byte regionType, long regionId, Long contentCategory,
                                      Long actionCategory, String categoryName) {
        Intent i = new Intent(context, FragmentLaunch.class);
        i.putExtra("fragmentName", PostShotsInCategoryFragment.class.getName());
        i.putExtra("displayName", displayName);
        i.putExtra(KEY_ENTITY_TAG, entityTag);
        i.putExtra(KEY_FORUM_ID, forumId);
        i.putExtra(KEY_REGION_TYPE, regionType);
        i.putExtra(KEY_REGION_ID, regionId);
        i.putExtra(KEY_CONTENT_CATEGORY, contentCategory);
        i.putExtra(KEY_ACTION_CATEGORY, actionCategory);
        i.putExtra(KEY_CATEGORY_NAME, categoryName);
        context.startActivity(i);
    }
}
