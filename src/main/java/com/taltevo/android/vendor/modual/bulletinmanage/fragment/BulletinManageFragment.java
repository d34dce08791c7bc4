/*
 * Shows a pull-to-refresh, paged list of bulletin posts for the current organization, with a
 * community filter as the list header and a menu item for creating a bulletin that appears only
 * for permitted users. When the view is created it shows cached filter items, registers for
 * changes to the post cache and starts a cursor loader, then requests the community list and the
 * user's privileges. The post response handler mostly updates paging state and the footer. Rows
 * reach the adapter through the loader, which restarts whenever the post cache is reported dirty
 * and selects rows by an api key built from the same command fields as the request. A filter
 * change, a pull-to-refresh or a successful return from the editor resets paging and reloads from
 * the first page, while scrolling to the bottom fetches the next page.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.BulletinFilterCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.acl.ListUserRelatedPrivilegeByModuleIdRequest;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.rest.org.QueryOrgTopicByCategoryRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedPrivilegeByModuleIdCommand;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as the callback for list scrolling, post-cache change notices, the cursor
 * loader, pull-to-refresh, the REST requests it builds itself and the UiProgress retry actions,
 * and it tells them apart by request id or state.
 */
@Deprecated
public class BulletinManageFragment extends BaseFragment implements
        AbsListView.OnScrollListener,
        ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener,
        RestCallback,
        UiProgress.Callback {

    /**
     * Request ids that onRestComplete, onRestError and onRestStateChanged switch on to tell the
     * three request kinds apart.
     */
    public static final int REST_ID_GET_FILTERS                     = 1;
    public static final int REST_ID_LIST_POSTS                      = 2;
    public static final int REST_ID_LIST_USER_RELATED_PRIVILEGE     = 3;

    /**
     * LOADER_ID_ALL names the only cursor loader; REQUEST_CODE_CREATE_BULLETIN is matched in
     * onActivityResult so the list reloads after the editor returns RESULT_OK.
     */
    public static final int LOADER_ID_ALL = 1;
    public static final int REQUEST_CODE_CREATE_BULLETIN = 1;

    /**
     * Shared 'All' entry with id 0 and null data; selecting it leaves mCommunityId null, so the
     * post command carries no community id. It is built once, at class load, from the module
     * application context.
     */
    public static final FilterView.FilterItem mFilterAll = new FilterView.FilterItem(ModuleApplication.getContext().getString(R.string.all), 0L, null);

    public FrameLayout mRoot;
    public FilterView mFilterView;
    public LoadingFooter mLoadingFooter;
    public ListView mListView;
    public PostAdapter mAdapter;
    public PostHandler mPostHandler;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public PlayVoice mPlayVoice;                                   // For voice playing

    public ChangeNotifier mNotifier;
    /**
     * Community id sent with each post query and used in the loader's api key; null when the
     * current filter item has no CommunityDTO.
     */
    public Long mCommunityId;
    /**
     * Paging anchor returned by the last post response; null makes the next request fetch the
     * first page.
     */
    public Long mPageAnchor = null;

    /**
     * Copied from the last post response and used there to choose between the Idle and TheEnd
     * footer states.
     */
    public boolean mHasNext = true;
    /**
     * Set by a touch scroll and cleared when the list goes idle; onScroll ignores callbacks while
     * it is false, such as those caused by adapter or layout changes.
     */
    public boolean isUserOperation;
    /**
     * Set only by the privilege response; onPrepareOptionsMenu inflates the create item only while
     * it is true.
     */
    public boolean mBulletinCreateEnable = false;

    public UiProgress mUiProgress;
    public View mLayoutAuthorityLimit;

    /**
     * Router entry that opens this fragment in a host activity and passes the bundle on; the route
     * also declares a displayName string parameter.
     */
    @Router(value = "bulletin/own-by-org", stringParams = "displayName")
    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, BulletinManageFragment.class.getName(), params);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets paging so the request fetches the first page: scrolls to the top, clears any end or
     * error state on the footer, drops the anchor and requests again.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the bulletin editor reloads from page one; a cancelled
        // edit leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CREATE_BULLETIN:
                    loadFirstPageAndScrollToTop();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Restarts the loader instead of reusing it, so onCreateLoader rebuilds the selection from
        // the current mCommunityId and mPageAnchor; the isAdded check keeps a detached fragment
        // away from the loader manager.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && isAdded()) {
            getLoaderManager().restartLoader(LOADER_ID_ALL, null, this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = (FrameLayout) inflater.inflate(R.layout.fragment_bulletin_manage, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: initViews creates the filter view, list and UiProgress that everything
        // after it uses, and initData shows cached filters, which already requests the first post
        // page, before fresh filters and privileges are requested.
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initData();
        loadCommunityFilters();
        listUserRelatedPrivilege();
    }

    @Override
    public void onDestroyView() {
        // Releases the voice player and stops cache notifications, so no loader restart is
        // attempted for a destroyed view; nulling both makes a repeat call skip them.
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rebuilds the menu on every prepare; the privilege response calls invalidateOptionsMenu
        // to trigger this again once creation is allowed.
        menu.clear();
        if (mBulletinCreateEnable) {
            getActivity().getMenuInflater().inflate(R.menu.menu_new_with_icon, menu);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_new) {
            // Opens the editor for a new bulletin with both ids zero; its result comes back to
            // onActivityResult under REQUEST_CODE_CREATE_BULLETIN.
            Intent intent = PostEditorActivity.buildIntent(getActivity(), PostCategory.BULLETIN,
                    0L, 0L, ForumModuleType.ANNOUNCEMENT.getCode());
            startActivityForResult(intent, REQUEST_CODE_CREATE_BULLETIN);
            return true;
        }

        return super.onOptionsItemMildSelected(item);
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
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation)
            return;

        // No new page is requested while one is loading or after the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Pages once the last row is visible: for example, firstVisibleItem 5 with 6 visible items
        // reaches a totalItemCount of 11. A total of zero means nothing has been laid out yet.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0) {
            // A total equal to the filter header plus the loading footer, 2 rows, means there are
            // no posts, so there is nothing to page from.
            if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                return;
            }

            if (mAdapter.getCount() > 0) {
                loadData();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_FILTERS:
                // The cast expects the filter request's response type. Each non-null community
                // becomes an item keyed by its id (0 when the id is null) that carries the DTO.
                // The list is shown and cached under this request's api key for the next start,
                // and a null list hides the filter.
                ListCommunitiesBySceneResponse listResponse = ((CommunityListCommunitiesBySceneRestResponse) response).getResponse();
                List<CommunityDTO> list = listResponse == null ? null : listResponse.getDtos();
                if (list != null) {
                    List<FilterView.FilterItem> filters = new ArrayList<>();
                    for (CommunityDTO communityDTO: list) {
                        if (communityDTO != null) {
                            filters.add(new FilterView.FilterItem(communityDTO.getName(), communityDTO.getId() == null ? 0L : communityDTO.getId(), communityDTO));
                        }
                    }
                    updateFilter(filters);
                    BulletinFilterCache.updateAll(getActivity(), request.getApiKey(), filters);
                } else {
                    mFilterView.hide();
                }

                return true;
            case REST_ID_LIST_POSTS:
                // The rows come through the loader, so here only the spinners and paging state are
                // updated. An empty result clears the adapter so no rows from the previous cursor
                // stay on screen.
                mSwipeRefreshLayout.setRefreshing(false);
                mUiProgress.loadingSuccess();

                QueryOrgTopicByCategoryRequest queryTopicsRequest = (QueryOrgTopicByCategoryRequest)request;
                mHasNext = queryTopicsRequest.isHasNext();
                mPageAnchor = queryTopicsRequest.getNextAnchor();
                if (queryTopicsRequest.isEmpty()) {
                    mAdapter.changeCursor(null);
                }

                if (mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                break;
            case REST_ID_LIST_USER_RELATED_PRIVILEGE:
                LongListRestResponse longListRestResponse = (LongListRestResponse) response;
                if (longListRestResponse != null && longListRestResponse.getResponse() != null) {
                    for (Long privilegeId : longListRestResponse.getResponse()) {
                        // Enables creation when the list holds this id; each match sets the flag
                        // and, while the activity is alive, asks for the menu to be prepared
                        // again.
                        if (privilegeId != null && privilegeId == 10155L) {
                            mBulletinCreateEnable = true;
                            if (isAdded() && !isFinishing()) {
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                    }
                }
                break;
        }
        // Every response, including one with an unknown id, is reported as consumed.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_ID_GET_FILTERS:
                mUiProgress.apiError();
                return true;
            case REST_ID_LIST_POSTS:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Error);
                if (errorCode == 100001) {
                    authorityLimit();
                }

                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // The privilege request must not move the footer, the refresh spinner or the progress
        // state.
        if (request.getId() == REST_ID_LIST_USER_RELATED_PRIVILEGE) {
            return;
        }

        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
                mUiProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects cached posts by the api key that generateOrgTopicApiKey builds from the same
        // fields as loadData, so the two must change together.
        String selection = "api_key = '" +
                generateOrgTopicApiKey() + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mAdapter != null) {
            mAdapter.changeCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor when the loader resets, so the adapter stops reading it.
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }


    private void initViews() {
        // Uses the title passed in mActionBarTitle, or the bulletin management string when that is
        // empty.
        setTitle(Utils.isNullString(mActionBarTitle) ? getActivity().getString(R.string.bulletin_manage) : mActionBarTitle);
        initPostHandler();
        mFilterView = new FilterView(getActivity(), mOnFilterChangedListener);
        mFilterView.setAvatarVisible(false);
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView = (ListView) findViewById(R.id.listview);
        // The filter view and loading footer become the list's header and footer, which is why
        // onScroll compares against their counts.
        mListView.addHeaderView(mFilterView.getView());
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(true);
        mListView.setAdapter(mAdapter);
        mListView.setHeaderDividersEnabled(false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mLayoutAuthorityLimit = findViewById(R.id.layout_authority_limit);

        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach(mRoot, mListView);
        mUiProgress.loading();

        initListener();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // Reads filters cached by an earlier filter response, using the key that request produces,
        // so the list can appear before the network answers; with none cached, the loading state
        // stays.
        List<FilterView.FilterItem> list = BulletinFilterCache.get(getActivity(), generateCommunityFiltersApiKey(), CommunityDTO.class);
        updateFilter(list);
        if (list != null && list.size() != 0) {
            mUiProgress.loadingSuccess();
        } else {
            mUiProgress.loading();
        }

        // Registers for post-cache changes, which onContentDirty turns into loader restarts, then
        // starts the loader once.
        mNotifier = new ChangeNotifier(getActivity(),
                CacheProvider.CacheUri.CONTENT_POST, this).register();
        getLoaderManager().initLoader(LOADER_ID_ALL, null, this);
    }

    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        // Post actions from the adapter run through this handler. Progress maps to the fragment's
        // own dialog, requests go through executeRequest, and screens that return a result start
        // from this fragment, so their results reach onActivityResult. The cancel and completion
        // hooks do nothing, and onError returns false.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void progressShow() {
                BulletinManageFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                BulletinManageFragment.this.hideProgress();
            }

            @Override
            public void call(Request request) {
                BulletinManageFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                BulletinManageFragment.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {

                return false;
            }
        };
    }

    private void loadCommunityFilters() {
        // Lists communities for the current scene token; the response becomes the filter items.
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_GET_FILTERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadData() {
        // Builds the post query from the organization, selected community, current anchor and
        // default forum; keep these fields in step with generateOrgTopicApiKey, which the loader
        // selects on.
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());

        QueryOrgTopicByCategoryRequest request = new QueryOrgTopicByCategoryRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_POSTS);
        executeRequest(request.call());
    }

    private void updateFilter(List<FilterView.FilterItem> communities) {
        // Copies the input, so the caller's list does not get the 'All' entry.
        List<FilterView.FilterItem> filters = new ArrayList<>();

        if (communities != null) {
            filters.addAll(communities);
        }

        // 如果列表为空，或者列表中有多个元素，都在前面添加“全部”栏
        if (filters.size() == 0 || filters.size() > 1) {
            // For example, zero communities give just 'All', one community gives a single item
            // with no 'All', and three give four items with 'All' first.
            filters.add(0, mFilterAll);
        }

        mFilterView.reset(filters);

        // Syncs mCommunityId with the item that reset left selected; a selected 'All' has null
        // data, so the id is cleared.
        if (mFilterView.getCurrentItem() == null || mFilterView.getCurrentItem().data == null) {
            mCommunityId = null;
        } else {
            CommunityDTO dto = (CommunityDTO) mFilterView.getCurrentItem().data;
            mCommunityId = dto.getId();
        }

        // Loads from the first page, since the filters may have been rebuilt after paging began.
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }


    /**
     * Opens the detail screen of the tapped post. The header and footer were added without data,
     * so getItemAtPosition returns null for them and those taps do nothing.
     */
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object object = mListView == null ? null : mListView.getItemAtPosition(position);
            if (object != null) {
                ForumHelper.gotoDetail(getActivity(), ((Post) object).getPostDTO());
            }
        }
    };

    /**
     * Switching community reloads from page one with the new id; a null item or 'All' removes the
     * community from the query.
     */
    public FilterView.OnFilterChanged mOnFilterChangedListener = new FilterView.OnFilterChanged() {

        @Override
        public void onFilterChanged(FilterView.FilterItem item) {
            if (item == null || item.data == null) {
                mCommunityId = null;
            } else {
                CommunityDTO dto = (CommunityDTO) item.data;
                mCommunityId = dto.getId();
            }
            loadFirstPageAndScrollToTop();
        }
    };

    /**
     * Builds a request only to read its api key; it uses the same command as loadCommunityFilters,
     * so the key matches the one the filter response caches under while the scene token is
     * unchanged.
     */
    private String generateCommunityFiltersApiKey() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * Mirrors loadData's command to get the key the loader selects on; it reads mCommunityId and
     * mPageAnchor when called.
     */
    private String generateOrgTopicApiKey() {
        QueryOrganizationTopicCommand cmd = new QueryOrganizationTopicCommand();
        cmd.setContentCategory(1003L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setForumId(ForumHelper.getDefaultForumId());
        return new QueryOrgTopicByCategoryRequest(getActivity(), cmd).getApiKey();
    }

    private void listUserRelatedPrivilege() {
        ListUserRelatedPrivilegeByModuleIdCommand cmd = new ListUserRelatedPrivilegeByModuleIdCommand();
        // Asks which privileges the user holds in this module for the organization; onRestComplete
        // looks for one specific id in the result.
        cmd.setModuleId(10100L);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());

        ListUserRelatedPrivilegeByModuleIdRequest request = new ListUserRelatedPrivilegeByModuleIdRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_USER_RELATED_PRIVILEGE);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    private void authorityLimit() {
        // Shows the authority-limit layout and ends the loading state so the layout stays in view;
        // setOnClickListener(null) still marks a View clickable, so taps stop at this layout.
        mLayoutAuthorityLimit.setVisibility(View.VISIBLE);
        mLayoutAuthorityLimit.setOnClickListener(null);

        mUiProgress.loadingSuccess();
    }

    @Override
    public void todoAfterError() {
        loadCommunityFilters();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadCommunityFilters();
    }
}
