/*
 * Shows a community's published announcements in a pull-to-refresh list whose rows come from a
 * local cache, not straight from the network response. Requests of 8 items page forward with
 * pageAnchor and hasNext. A CursorLoader selects cached rows by the request's api key, and a
 * ChangeNotifier restarts that loader whenever the bulletin cache URI is marked dirty. The loading
 * footer's state doubles as the paging gate: only Idle lets a request start. Pull-to-refresh, a
 * NewPostEvent and view creation all reset paging and reload the first page.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.taltevo.android.router.Route;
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

/**
 * 社区公告列表
 */
public class BulletinFragment extends BaseFragment implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the launch arguments in parseArgument; used for every request and passed to the
     * history route.
     */
    public long communityId;

    /**
     * Null asks for the first page; after each response it holds the anchor the server returned
     * for the next page.
     */
    public Long pageAnchor = null;
    /**
     * Decides whether the footer goes back to Idle (more pages can load) or to TheEnd after a
     * response.
     */
    public boolean hasNext = true;

    public ListView listView;
    public BulletinAdapter adapter;
    public ChangeNotifier observer;
    public LoadingFooter loadingFooter;
    public UiProgress progress;

    public FrameLayout layoutContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;//下拉布局

    public static final String TAG = BulletinFragment.class.getName();

    /**
     * Registers the "bulletin/index" route with its long and string parameters; the route's bundle
     * is handed to FragmentLaunch unchanged.
     */
    @Router(longParams = {"communityId", "appId"}, stringParams = "displayName", value = "bulletin/index")
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BulletinFragment.class.getName(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here because listView is only assigned in onCreateView. The data-set observer
        // lets every cursor swap re-run the empty-state check.
        adapter = new BulletinAdapter(getActivity(), listView);
        adapter.registerDataSetObserver(dataSetObserver);

        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.setTheEndHint("已经到底了");
        loadingFooter.setLayoutMsgBackgroundColor(R.color.activity_bg);
        loadingFooter.showMsgLine(true);

        // The footer is added before setAdapter, which older ListView implementations require for
        // footers to appear.
        listView.addFooterView(loadingFooter.getView());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(mOnMildItemClickListener);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loader id 0 must match the id that onContentDirty restarts.
        getLoaderManager().initLoader(0, null, this);
        // Watches the bulletin cache URI so new rows written there reach the list; unregistered in
        // onDestroy.
        observer = new ChangeNotifier(getActivity(), new Uri[] {
                CacheProvider.CacheUri.BULLETIN_CACHE,
        }, this).register();

        // 关注刷新事件
        EventBus.getDefault().register(this);


        // Starts the first network load; the loader started above shows any cached rows meanwhile.
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // getLoaderManager needs the fragment attached, and change notifications can arrive after
        // it has detached.
        if (!isAdded())
            return;

        // Identity comparison against the constant URI; a match re-queries the cache so the
        // adapter gets a fresh cursor.
        if (uri == CacheProvider.CacheUri.BULLETIN_CACHE) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first so communityId is set before onViewCreated builds any request.
        parseArgument();

        View view = inflater.inflate(R.layout.fragment_bulletin, container, false);

        listView = (ListView) view.findViewById(R.id.list_shots);
        listView.setOnScrollListener(this);

        layoutContainer = (FrameLayout) view.findViewById(R.id.layout_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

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
        // The progress view covers the swipe layout and shows loading until emptyCheck or
        // onRestError replaces that state.
        progress.attach(layoutContainer, mSwipeRefreshLayout);
        progress.loading();
        return view;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects only rows cached under the api key of a request built from the current
        // communityId, pageAnchor and fixed filters, so other communities' cached announcements
        // are excluded.
        String where = "api_key = '" + generateApiKey() + "'";

        ELog.d(TAG, "onCreateLoader, where = " + where);
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.BULLETIN_CACHE, BulletinCache.PROJECTION,
                where, null, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears inherited items so only the history entry from this menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_bulletin_history, menu);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the old cursor so the adapter holds no reference to data the loader is
        // discarding.
        adapter.changeCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Guards against a load finishing while no adapter exists.
        if (adapter != null) {
            adapter.changeCursor(cursor);
        }
    }

    //修改数据库影响ListView的条目数
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        // Fires after changeCursor installs a new cursor, so the empty or loaded state follows the
        // cached row count.
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.history_btn:
                // Opens the history screen for the same community.
                Route route = new Route.Builder(getContext())
                        .path("zl://bulletin/history")
                        .withParam("communityId", communityId)
                        .build();
                com.taltevo.android.router.Router.open(route);
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }
    /**
     * Builds a full request only to read its api key, so the loader selection and the network
     * request describe the same query.
     */
    private String generateApiKey() {
        return getRequest().getApiKey();
    }

    private ListAnnouncementRequest getRequest() {
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageAnchor(pageAnchor);
        // Fixed page size of 8, and only announcements with the PUBLISHED status are requested.
        cmd.setPageSize(8);

        cmd.setPublishStatus(AnnouncementPublishStatus.PUBLISHED.getCode());

        ListAnnouncementRequest request = new ListAnnouncementRequest(getActivity(), cmd);
        return request;
    }

    private void loadData() {
        // Only Idle lets a request start, so Loading, TheEnd and Error all block it; this keeps
        // scrolling from launching overlapping or extra requests.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        RestRequestBase request = getRequest();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response rows are not read here; they reach the list through the cache URI and the
        // loader.
        mSwipeRefreshLayout.setRefreshing(false);
        ListAnnouncementRequest restRequest = ((ListAnnouncementRequest) request);
        // The next-page flag and anchor come from the request object, which parsed the response.
        hasNext = restRequest.hasNext();
        pageAnchor = restRequest.getNextAnchor();
        // An empty result clears the list and shows the "no announcements" state right away, since
        // no cursor change would trigger emptyCheck otherwise.
        if (restRequest.isEmpty()) {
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

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Error blocks further paging until loadFirstPageAndScrollToTop resets the footer to Idle;
        // returning false leaves error handling to the caller.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        progress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Mirrors request progress on the footer: RUNNING shows Loading, while QUIT or DONE
        // returns it to Idle and stops the refresh spinner.
        switch (state) {
            case RUNNING:
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * True only between a touch scroll starting and scrolling going idle, so only scrolling the
     * user starts can trigger paging.
     */
    public boolean isUserOperation;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips scroll callbacks caused by layout or by the programmatic scroll to top.
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Loads when the last visible position reaches the end and the list holds real rows, not
        // just header and footer. Example: 8 rows plus 1 footer gives a total of 9, so first
        // visible 3 with 6 visible reaches 9 and loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Fling states leave the flag unchanged, so a fling that follows a touch scroll
                // still counts as user scrolling.
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the registrations made in onViewCreated: the cache observer, the data-set
        // observer and the EventBus subscription.
        if (observer != null) {
            observer.unregister();
            observer = null;
        }

        if(adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition goes through the list, which adjusts for header views. If the
            // announcement has no community id, the helper's current community is used.
            Bulletin bulletin = (Bulletin) listView.getItemAtPosition(position);
            BulletinDetailActivity.actionActivity(getActivity(), bulletin.getAnnouncementDTO().getId(),
                    bulletin .getAnnouncementDTO().getCommunityId() == null ?
                            CommunityHelper.getCommunityId() : bulletin .getAnnouncementDTO().getCommunityId());
        }
    };

    private void parseArgument() {
        // An explicit action bar title wins; otherwise the default community bulletin title is
        // used.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.community_bulletin);
        } else {
            setTitle(mActionBarTitle);
        }
        // getLong gives 0 when the argument is missing.
        communityId = getArguments().getLong("communityId");
    }

    private void emptyCheck() {
        // Skipped while a request is loading, so an empty cache mid-request does not flash the
        // empty state.
        if (!isFinishing() && loadingFooter.getState() != LoadingFooter.State.Loading) {
            if (adapter.getCount() == 0) {
                progress.loadingSuccessButEmpty(-1, "暂无公告", null);
            } else {
                progress.loadingSuccess();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);

        // Resetting to Idle before loadData lets a refresh pass the gate even after TheEnd or
        // Error.
        loadingFooter.setState(LoadingFooter.State.Idle);

        // Clearing the anchor makes both the request and the loader's api key target the first
        // page.
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    /**
     * Delivered on the main thread because it touches views and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }
}
