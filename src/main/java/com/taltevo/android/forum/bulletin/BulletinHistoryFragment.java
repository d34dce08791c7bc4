/*
 * Shows a paged list of expired announcements for one community, with pull-to-refresh and
 * load-more on scroll. The rows come from a CursorLoader over the bulletin cache, filtered by the
 * request's api key, and the loader restarts whenever ChangeNotifier reports that cache URI dirty.
 * The REST callbacks update only the paging anchor, hasNext, the loading footer, the refresh
 * spinner and the empty or error state. onCreateView parses communityId and sets up the progress
 * view before onViewCreated builds the adapter, footer, loader and observers and requests the
 * first page. Later loads come from pull-to-refresh, NewPostEvent and scrolling to the end.
 */
package com.taltevo.android.forum.bulletin;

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
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinHistoryFragment extends BaseFragment
        implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    public final static String TAG = BulletinHistoryFragment.class.getName();

    /**
     * Reads the key from a request built with the current communityId and pageAnchor;
     * onCreateLoader puts it into the cursor filter.
     */
    private String generateApiKey() {
        return getRequest().getApiKey();
    }

    public UiProgress progress;
    /**
     * Null asks for the first page; after each response it holds the anchor the server returned
     * for the next one.
     */
    public Long pageAnchor = null;
    public boolean hasNext = true;
    public LoadingFooter loadingFooter;
    public FrameLayout layoutContainer;
    public ListView listView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public BulletinHistoryAdapter adapter;
    public ChangeNotifier observer;

    public BulletinHistoryFragment() {
    }

    /**
     * Skipped while a request is running, so the empty state is not shown before data can arrive;
     * otherwise it picks between the empty message and the loaded state by the adapter's row
     * count.
     */
    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (adapter.getCount() == 0) {
            progress.loadingSuccessButEmpty(-1, "暂无历史公告", null);
        } else {
            progress.loadingSuccess();
        }
    }

    public long communityId;
    /**
     * True only between a touch scroll and the next idle state, so onScroll ignores scrolls the
     * user did not start, such as the smooth scroll to the top before a reload.
     */
    public boolean isUserOperation;

    /**
     * Extras go to the launched fragment unchanged; parseArgument reads only communityId from
     * them.
     */
    @Router(value = {"bulletin/history"}, longParams = {
            "communityId", "appId"
    }, stringParams = "displayName")
    public static void actionActivity(Context context, Bundle extras){
        FragmentLaunch.launch(context, BulletinHistoryFragment.class.getName(), extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (!isAdded()) {
            return;
        }

        // Loader id 0 matches initLoader in onViewCreated; restarting calls onCreateLoader again,
        // which rebuilds the filter.
        if (uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String where = "api_key = '" + generateApiKey() + "'";
        ELog.d(TAG, "onCreateLoader, where = " + where);
        CursorLoader loader = new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.PROJECTION, where, null, null);
        return loader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onViewCreated, because getRequest needs communityId for the first load.
        parseArgument();
        View view = inflater.inflate(R.layout.fragment_bulletin, container, false);
        listView = (ListView) view.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);

        layoutContainer = (FrameLayout) view.findViewById(R.id.layout_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);


        // The callbacks are empty, so the empty, error and blocked states add no action of their
        // own here.
        progress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        // Stays in the loading state until emptyCheck or onRestError changes it.
        progress.loading();
        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onViewCreated: the cache observer, the data set
        // observer and EventBus.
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

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Rows reach the list through the loader, not through this response; here only the paging
        // state is stored, so the next loadData asks for the following page.
        mSwipeRefreshLayout.setRefreshing(false);

        ListAnnouncementRequest listAnnouncement = (ListAnnouncementRequest) request;
        this.hasNext = listAnnouncement.hasNext();
        this.pageAnchor = listAnnouncement.getNextAnchor();
        // An empty page clears the list and lets emptyCheck show the empty state.
        if (listAnnouncement.isEmpty()) {
            adapter.changeCursor(null);
            emptyCheck();
        }
        // TheEnd blocks onScroll from loading more until loadFirstPageAndScrollToTop resets the
        // footer to Idle.
        if (hasNext) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMsg) {
        // Error is not Idle, so loadData refuses to load more on scroll until something sets the
        // footer back to Idle, for example a refresh.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING marks the footer Loading, which blocks duplicate loads from onScroll; QUIT and
        // DONE return it to Idle; other states change nothing.
        switch (state){
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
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

        // With 10 rows plus the footer, totalItemCount is 11; with the first visible item at 5 and
        // 6 visible, 5 + 6 = 11 ≥ 11, so the next page loads. The other checks skip a list that
        // holds only header and footer views or no adapter rows.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != (listView.getHeaderViewsCount() + listView.getFooterViewsCount())
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer is added before setAdapter, as ListView on older platform versions requires.
        adapter = new BulletinHistoryAdapter(getActivity(), listView);
        adapter.registerDataSetObserver(dataSetObserver);
        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint("已经到底了");
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The loader and observer are set up before the first request, so cache changes from that
        // request reach the list.
        getLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(getActivity(), new Uri[] {CacheProvider.CacheUri.BULLETIN_CACHE}, this).register();
        EventBus.getDefault().register(this);
        loadFirstPageAndScrollToTop();
    }

    /****************************************以下为私有方法******************************************/

    private void loadData() {
        // Only an Idle footer allows a request, which rules out a second request while one is
        // Loading and any further request after TheEnd or Error.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        RestRequestBase request = getRequest();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseArgument() {
        // Falls back to a fixed title when no action bar title was passed.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle("历史公告");
        } else {
            setTitle(mActionBarTitle);
        }

        Bundle bundle = getArguments();
        // Bundle.getLong gives 0 when the key is absent.
        communityId = bundle.getLong("communityId");
    }

    /**
     * Resets the paging state (footer Idle, anchor null, hasNext true) so that loadData's Idle
     * check passes and the request asks for the first page.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    /**
     * Requests 10 announcements per page, filtered to the EXPIRED publish status.
     */
    private ListAnnouncementRequest getRequest(){
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(10);
        cmd.setPublishStatus(AnnouncementPublishStatus.EXPIRED.getCode());
        ListAnnouncementRequest listAnnouncementRequest = new ListAnnouncementRequest(getActivity(), cmd);
        return listAnnouncementRequest;
    }

    /************************************以下为参数定义********************************************/

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bulletin item = (Bulletin)listView.getItemAtPosition(position);
            // Opens the detail screen and uses the current community when the announcement carries
            // no community id.
            BulletinDetailActivity.actionActivity(getActivity(), item.getAnnouncementDTO().getId(), item.getAnnouncementDTO().getCommunityId() == null ? CommunityHelper.getCommunityId() : item.getAnnouncementDTO().getCommunityId());
        }
    };

    /**
     * Each data change reruns emptyCheck, so swapping the cursor updates the empty or loaded
     * state.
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
}
