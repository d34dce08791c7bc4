/*
 * Shows one forum's posts as a paged list whose rows come from the local post cache rather than
 * straight from responses. loadData sends a ListTopicsRequest with the current pageAnchor, and
 * onRestComplete stores the next anchor and hasNext. A CursorLoader over the post cache, filtered
 * by the request's api key, fills the adapter and is restarted whenever ChangeNotifier reports the
 * post cache dirty. The LoadingFooter state is the shared gate: loadData runs only when it is
 * Idle, and emptyCheck is skipped while it is Loading. Setup runs in onViewCreated, where the
 * forum id is read and then initData wires everything and loads the first page; refresh and
 * new-post events restart from the first page.
 */
package com.taltevo.android.forum.fragment;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.optionmenu.OptionMenuView;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostNewActionData;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostEntityTag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;
import com.taltevo.utils.Action2Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumFragment extends BaseFragment implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_FORUM_ID = "key_forum_id";
    public static final int OPTION_MENU_TOPIC = 1;
    public static final int OPTION_MENU_ACTIVITY = 2;
    public static final int OPTION_MENU_VOTE = 3;
    /**
     * Id matched in onRestComplete and onRestStateChanged to pick out the page-load request.
     */
    public static final int REST_LOAD_POSTS = 1;

    /** 加载时的锚点，加载第一页时为null */
    public Long pageAnchor = null;
    /**
     * True from a touch scroll until the list goes idle; a fling after a touch keeps it true
     * because the fling state is not handled. It stays false during the programmatic scroll to
     * top, so that scroll cannot trigger a load.
     */
    public boolean isUserOperation;
    /**
     * Mirrors the server's has-next flag from the last page; loads are gated by the footer state,
     * not by this field.
     */
    public boolean hasNext = true;
    public long forumId;

    public PopupWindow optionPopup;
    public OptionMenuView optionMenuView;

    public View rightAnchorView;
    public View emptyView;

    public ListView listView;
    public LoadingFooter loadingFooter;
    public PostAdapter adapter;
    public PlayVoice playVoice;
    public PostHandler handler;
    /**
     * Held for exactly one onActivityResult after requestForResult starts an activity.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;
    public ChangeNotifier observer;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are passed to the ListView rather than the adapter, so they line up with
            // its header and footer count.
            Post post = (Post) listView.getItemAtPosition(position);
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    };

    /**
     * Every adapter data change re-runs emptyCheck, so the empty view follows cursor swaps from
     * the loader.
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
     * Swaps the list for the empty view when the adapter has no rows. Skipping while Loading keeps
     * the empty view from flashing before the first page's data arrives.
     */
    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        int count = adapter.getCount();
        if (count == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Built from the same fields as loadData, including the current pageAnchor, so the loader
     * filters on the api key that such a ListTopicsRequest reports.
     */
    private String generateApiKey() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        RestRequestBase request = new ListTopicsRequest(getActivity(), cmd);
        String apiKey = request.getApiKey();
        return apiKey;
    }

    /**
     * The old observer is unregistered from any previous adapter before a new one replaces it. The
     * footer is added before setAdapter, which older ListView versions require.
     */
    private void initData() {
        prepare();

        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = new PostAdapter(getActivity(), handler, listView);
        loadingFooter = new LoadingFooter(getActivity());
        listView.addFooterView(loadingFooter.getView());
        adapter.registerDataSetObserver(dataSetObserver);
        adapter.noTargetDisplay(true);// 设置论坛不显示所属论坛
        adapter.noDelete(false);// 论坛详情中显示删除按钮
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);
        // Loader id 0; initLoader reuses an existing loader with that id instead of creating a new
        // one.
        getLoaderManager().initLoader(0, null, this);

        Uri[] observerUris = new Uri[]{CacheProvider.CacheUri.CONTENT_POST};
        if (observer != null) {
            observer.unregister();
        }
        // Any earlier notifier is unregistered first, so repeated setup leaves only one content
        // listener.
        observer = new ChangeNotifier(getActivity(), observerUris, this).register();

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadFirstPageAndScrollToTop();
    }
    
    /**
     * Any footer state other than Idle (Loading, TheEnd or Error) makes this a no-op, which blocks
     * both duplicate requests and loads past the last page.
     */
    private void loadData() {
        if (loadingFooter.getState()!= LoadingFooter.State.Idle) {
            return;
        }

        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        RestRequestBase request = new ListTopicsRequest(getActivity(), cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Expects the arguments set by newInstance; if the key is absent, forumId becomes 0.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        forumId = bundle.getLong(KEY_FORUM_ID, 0);
    }

    public static ForumFragment newInstance(long forumId) {
        ForumFragment fragment = new ForumFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FORUM_ID, forumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();

        // Requests raised by individual post views are sent through this fragment's
        // executeRequest. Progress is shown only when the host activity is a BaseFragmentActivity.
        handler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                ForumFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorId, String errorMessage) {
                return false;
            }

            @Override
            public void progressHide() {
                if (ForumFragment.this.getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity)ForumFragment.this.getActivity()).hideProgress();
                }
            }

            @Override
            public void progressShow() {
                if (ForumFragment.this.getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity)ForumFragment.this.getActivity()).showProgress();
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Remembered so that onActivityResult can hand the result back to the post view
                // that asked for it.
                ForumFragment.this.requestForResultListener = listener;
                ForumFragment.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * The footer is reset to Idle and the anchor to null before loadData, so its guard passes even
     * after TheEnd or Error. For example, a pull-to-refresh after the last page fetches page one
     * again.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState((LoadingFooter.State.Idle));
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before being called, so a nested requestForResult inside it can
        // store a new one without being overwritten.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener forResultListener = this.requestForResultListener;
            requestForResultListener = null;
            forResultListener.onActivityResult(requestCode, resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (isFinishing()) {
                return;
            }
            // Restarting re-runs onCreateLoader, which recomputes the api key filter from the
            // current fields.
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key is placed between single quotes in the selection string, with no selection
        // arguments.
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                PostCache.PROJECTION, "api_key = '"+generateApiKey()+"'", null, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The new-post menu is inflated only when AUTH access is verified.
        if (AccessController.verify(getActivity(), new Access[]{Access.AUTH})) {
            inflater.inflate(R.menu.menu_new_with_icon, menu);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_forum, container, false);

        rightAnchorView = view.findViewById(R.id.helper_right);

        listView = (ListView) view.findViewById(R.id.list_shots);
        emptyView = view.findViewById(R.id.layout_empty);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(R.string.post_empty_hint);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the shared voice player and drops every listener so that this fragment is not
        // called after it is destroyed.
        if (playVoice != null) {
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

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    /**
     * Delivered on the main thread because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent e) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_new:
                // Action data for opening the new-post screen, tied to this forum and the current
                // community; the router opens it from the JSON form.
                PostNewActionData postNewActionData = new PostNewActionData();
                postNewActionData.setForumId(forumId);
                postNewActionData.setCreatorEntityTag(PostEntityTag.USER.getCode());
                postNewActionData.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
                postNewActionData.setVisibleRegionId(CommunityHelper.getCommunityId());
                postNewActionData.setContentCategory(1001L);
                postNewActionData.setEmbedAppId(0L);
                postNewActionData.setDisplayName("新建话题");
                String actionData =  GsonHelper.toJson(postNewActionData);
                Router.open(getActivity(), Action2Router.action(ActionType.POST_NEW.getCode(), actionData, postNewActionData.getDisplayName()));
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                ListTopicsRequest listTopicsRequest = (ListTopicsRequest)request;
                // The next request continues from this anchor; when hasNext is false, the footer
                // moves to TheEnd so that scrolling stops loading.
                hasNext = listTopicsRequest.isHasNext();
                pageAnchor = listTopicsRequest.getNextAnchor();

                mSwipeRefreshLayout.setRefreshing(false);
                if (!hasNext) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // On an empty page the cursor is cleared. emptyCheck runs after the footer has
                // left Loading, so its guard lets it show the empty view.
                if (listTopicsRequest.isEmpty()) {
                    adapter.changeCursor(null);
                    emptyCheck();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Error makes loadData's Idle guard refuse scroll-triggered loads while it lasts, and
        // loadFirstPageAndScrollToTop resets it to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                // RUNNING marks the footer Loading, which blocks loadData and emptyCheck. QUIT or
                // DONE frees it again and stops the refresh spinner.
                switch (state) {
                    case RUNNING:
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        loadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads are triggered only by user scrolling; they are skipped while a load runs or after
        // the last page.
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // load the next page once the user has scrolled to the bottom of a non-empty list
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling is not listed, so the flag keeps its value from the touch scroll until the list
        // goes idle.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The forum id has to be read before initData, because its first load sends that id.
        parseArguments();
        initData();
    }
}
