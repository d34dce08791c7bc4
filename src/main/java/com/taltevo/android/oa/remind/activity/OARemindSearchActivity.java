/*
 * Searches the user's own reminds or shared reminds by keyword and shows the results in one list,
 * which the adapter keeps as undone and done parts. Submitting a keyword in the toolbar search box
 * resets paging. On a first page this sends two requests: one for undone reminds and one for the
 * first page of done reminds. Replies arrive in onRestComplete, which fills the adapter and stores
 * the next page offset. Scrolling near the end while idle fetches the next done page with that
 * offset. The isLocked flag and mPageOffset are shared by the request methods, the callbacks and
 * refresh, and only a new search, a refresh, an error or a done reply with a further page clears
 * the flag.
 */
package com.taltevo.android.oa.remind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.remind.adapter.OARemindSearchListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.ListSelfRemindsRequest;
import com.taltevo.android.oa.remind.rest.ListShareRemindsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.SearchView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindResponse;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;
import com.taltevo.rest.remind.RemindStatus;

import java.util.List;

/**
 * Acts as its own UiProgress callback, so retry taps on the empty or error page rerun the search,
 * and as the RestCallback for every request it sends.
 */
public class OARemindSearchActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Request ids let onRestComplete tell self replies from share replies; the undone and done
     * requests of one kind share an id, and the command's status tells them apart.
     */
    public static final int REQUEST_LIST_SELF_REMINDS = 1;
    public static final int REQUEST_LIST_SHARE_REMINDS = 2;

    //模块相关
    public Byte mListType = (byte) 0;
    /**
     * Null unless the extras carry a positive category id; sent as a filter with self searches
     * only.
     */
    public Long mRemindCategoryId;
    /**
     * Share user filter, sent only with share searches; null when the extras carry no positive id.
     */
    public Long mShareUserId;

    //基础
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Last submitted keyword, reused by scroll paging, retries and onResume; it stays null until
     * the first search, so onResume skips refreshing before that.
     */
    public String mKeyword;
    /**
     * Null means the next batch is a first page: both the undone and done lists are requested, and
     * the done list is cleared when its reply comes. Otherwise it holds the next offset for done
     * reminds, taken from the last done reply.
     */
    public Integer mPageOffset;
    /**
     * Page size for done requests; half of it (25) is also how close to the end the last visible
     * item must be before more is loaded.
     */
    public int mPageSize = 50;
    /**
     * True while a batch is in flight, or after a done reply reported no further page; the list
     * methods send nothing while it is set.
     */
    public Boolean isLocked = false;

    //view相关
    public LinearLayout mllContainer;
    public BaseToolbar mSearchToolbar;
    public SearchView mSearchView;
    public NavigatorSearchView mNsvSearch;

    //填充数据
    public FrameLayout mRlOARemindContainer;
    public RecyclerView mRvOARemindSearchList;
    public OARemindSearchListAdapter mOaRemindSearchListAdapter;
    public UiProgress mOARemindProgress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_search);

        initialize();
    }


    /**
     * Order matters: arguments come first so mListType is known. Views come before listeners
     * because initListenr uses mNsvSearch and the RecyclerView. initListenr comes before initData
     * because it creates the adapter that initData installs.
     */
    private void initialize() {
        parseArgument();
        initViews();
        initListenr();
        initData();

    }

    private void initViews() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mRlOARemindContainer = (FrameLayout) findViewById(R.id.frame_oa_remind_container);
        mRvOARemindSearchList = (RecyclerView) findViewById(R.id.rv_oa_remind_search_list);
        initToolbar();

        mOARemindProgress = new UiProgress(this, this);
        mOARemindProgress.attach(mRlOARemindContainer,mRvOARemindSearchList);
        // Starts in the loaded state, since nothing is fetched until a keyword is submitted.
        mOARemindProgress.loadingSuccess();

    }

    private void initToolbar() {
        mSearchToolbar = new BaseToolbar(this);
        View searchTlbView = mSearchToolbar.initToolbar(mllContainer);
        // Index 0 puts the toolbar above the content already in the container.
        mllContainer.addView(searchTlbView, 0);

        mNsvSearch = new NavigatorSearchView(this);
        mSearchToolbar.setCustomView(mNsvSearch);
        EditText mEtSearch = mNsvSearch.getEditText();
        mEtSearch.setTextSize(16);
        mEtSearch.setTextColor(getResources().getColor(R.color.sdk_color_008));
        mEtSearch.setEnabled(true);
        mEtSearch.setHint("搜索");
        mNsvSearch.showButton(true);
        mSearchToolbar.setShowDivide(true);
        mSearchView = mNsvSearch.getSearchView();
        mNsvSearch.setVisibility(View.VISIBLE);
        mSearchToolbar.setContainerTitleVisiable(false);
        // Expands the search view at once so the field is open for input without a tap.
        mSearchView.onActionViewExpanded();

        mSearchToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onTitleClick(String title) {
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

    }


    private void initData() {
        mOaRemindSearchListAdapter.setListType(mListType);
        mRvOARemindSearchList.setLayoutManager(new LinearLayoutManager(this));
        mRvOARemindSearchList.setAdapter(mOaRemindSearchListAdapter);
    }

    /**
     * Opens a remind of a list: one from another source by its route, the user's own in the
     * editor, anything else in the share detail.
     */
    public static void openRemind(Activity activity, OARemindBean remindBean, byte listType, long organizationId) {

        // A null source type or route becomes an empty string, so a missing source type falls
        // through to the in-app screens.
        String sourceType = remindBean.getSourceType() == null ? "" : remindBean.getSourceType();
        String url = remindBean.getRouteUrl() == null ? "" : remindBean.getRouteUrl();

        Bundle bundle = new Bundle();
        // Only the Intent branches below use this bundle; the Router branch opens the route path
        // alone.
        bundle.putLong("organizationId",organizationId);

        if (!TextUtils.isEmpty(sourceType)) {
            //跳转
            Router.open(new Route.Builder(activity).path(url).build());

        } else {
            // For the user's own list the owner decides the screen: a remind owned by the cached
            // current user opens in the editor, and any other remind opens in the share detail.
            if (listType == 0) {

                //判断用户id是（创建人id，还是分享人id）
                if (remindBean.getOwnerUserId().longValue() == UserCacheSupport.get(ModuleApplication.getContext()).getId().longValue()) {
                    //表明是创建人的id
                    Intent intent = new Intent(activity, OARemindCreateActivity.class);
                    bundle.putLong("remindId", remindBean.getId());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    //表明是分享人的id
                    Intent intent = new Intent(activity, OARemindShareDetailActivity.class);
                    // A remind in the own list that belongs to someone else is opened by its
                    // tracked remind id, not its own id, together with the owner's user id.
                    bundle.putLong("remindId", remindBean.getTrackRemindId());
                    bundle.putLong("remindUserId",remindBean.getOwnerUserId());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

            }else {
                Intent intent = new Intent(activity, OARemindShareDetailActivity.class);
                // Items from a shared list are opened by their own id.
                bundle.putLong("remindId", remindBean.getId());
                bundle.putLong("remindUserId",remindBean.getOwnerUserId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }

    private void initListenr() {

        mOaRemindSearchListAdapter = new OARemindSearchListAdapter(this);
        mOaRemindSearchListAdapter.setOnItemClickListener(new OARemindSearchListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(OARemindBean remindBean, byte listType) {
                // Opens the remind with the organization parsed from the extras, or the workbench
                // default.
                openRemind(OARemindSearchActivity.this, remindBean, listType, mOrganizationId);
            }
        });

        // The button beside the search field closes the screen.
        mNsvSearch.setButtonOnClickListener(v -> {
            finish();
        });

        mNsvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Whitespace-only input is ignored. A real keyword hides the keyboard, then clears
                // the lock and the offset so the search starts from a first page even if a batch
                // was pending.
                String keyword = mNsvSearch.getEditText().getText().toString().trim();

                if (!TextUtils.isEmpty(keyword)) {
                    SoftInputUtils.hideSoftInputFromWindow(OARemindSearchActivity.this);
                    unlock();
                    mPageOffset = null;
                    mKeyword = keyword;

                    if (mListType == 0) {
                        listSelfReminds(keyword);
                    } else {
                        listShareReminds(keyword);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mRvOARemindSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling has stopped and the last visible position is
                // within half a page of the end. With 60 items and a page size of 50, the
                // threshold is 60 - 25 = 35, so a last visible position of 36 or more triggers a
                // fetch with the stored offset.
                boolean isSlidingToLast = false;
                //当底部基本不存在item时,触发分页加载
                boolean isSlidingUpIdle = false;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSlidingToLast = true;
                }

                LinearLayoutManager manager = (LinearLayoutManager) mRvOARemindSearchList.getLayoutManager();
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                if (lastVisiblePosition > mOaRemindSearchListAdapter.getItemCount() - mPageSize / 2)
                    isSlidingUpIdle = true;

                // The lock inside the list methods drops this call while a batch is pending or
                // after the last page.
                if (isSlidingToLast && isSlidingUpIdle) {
                    if (mListType == 0) {
                        listSelfReminds(mKeyword);
                    } else {
                        listShareReminds(mKeyword);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    /**
     * Sets the lock and sends one batch of self-remind queries. On a first page it adds an undone
     * request, sent without page size or offset, ahead of the paged done request. Each request
     * carries the activity's toString() as its tag, which onDestroy uses to cancel them.
     */
    private void listSelfReminds(String keyword) {


        if (!isLocked) {
            synchronized (isLocked) {
                if (!isLocked) {
                    isLocked = true;

                    boolean isRefresh = mPageOffset == null;

                    //首次：表示重新加载数据：更新未完成，已完成
                    //非首次：表示加载更多数据：更新已完成
                    if (isRefresh) {

                        //未完成
                        ListSelfRemindCommand command = new ListSelfRemindCommand();
                        command.setOwnerId(mOrganizationId);
                        command.setKeyWord(keyword);
                        command.setStatus(RemindStatus.UNDO.getCode());
                        command.setRemindCategoryId(mRemindCategoryId);
                        ListSelfRemindsRequest request = new ListSelfRemindsRequest(ModuleApplication.getContext(), command);
                        request.setId(REQUEST_LIST_SELF_REMINDS);
                        request.setRestCallback(this);
                        RestRequestManager.addRequest(request.call(), toString());

                    }

                    //已完成
                    ListSelfRemindCommand command = new ListSelfRemindCommand();
                    command.setOwnerId(mOrganizationId);
                    command.setKeyWord(keyword);
                    command.setStatus(RemindStatus.DONE.getCode());
                    command.setRemindCategoryId(mRemindCategoryId);
                    command.setPageSize(mPageSize);
                    // Null on a first page; on later pages, the offset from the previous done
                    // reply.
                    command.setPageOffset(mPageOffset);
                    ListSelfRemindsRequest request = new ListSelfRemindsRequest(ModuleApplication.getContext(), command);
                    request.setId(REQUEST_LIST_SELF_REMINDS);
                    request.setRestCallback(this);
                    RestRequestManager.addRequest(request.call(), toString());
                }
            }
        }
    }

    /**
     * Mirrors listSelfReminds for shared reminds, filtering by mShareUserId where self searches
     * filter by category.
     */
    private void listShareReminds(String keyword) {

        if (!isLocked) {
            synchronized (isLocked) {
                if (!isLocked) {
                    isLocked = true;

                    boolean isRefresh = mPageOffset == null;

                    //首次：表示重新加载数据：更新未完成，已完成
                    //非首次：表示加载更多数据：更新已完成
                    if (isRefresh) {

                        //未完成
                        ListShareRemindCommand command = new ListShareRemindCommand();
                        command.setOwnerId(mOrganizationId);
                        command.setKeyWord(keyword);
                        command.setShareUserId(mShareUserId);
                        command.setStatus(RemindStatus.UNDO.getCode());
                        ListShareRemindsRequest request = new ListShareRemindsRequest(ModuleApplication.getContext(), command);
                        request.setId(REQUEST_LIST_SHARE_REMINDS);
                        request.setRestCallback(this);
                        RestRequestManager.addRequest(request.call(), toString());

                    }

                    //已完成
                    ListShareRemindCommand command = new ListShareRemindCommand();
                    command.setOwnerId(mOrganizationId);
                    command.setKeyWord(keyword);
                    command.setShareUserId(mShareUserId);
                    command.setStatus(RemindStatus.DONE.getCode());
                    command.setPageSize(mPageSize);
                    command.setPageOffset(mPageOffset);
                    ListShareRemindsRequest request = new ListShareRemindsRequest(ModuleApplication.getContext(), command);
                    request.setId(REQUEST_LIST_SHARE_REMINDS);
                    request.setRestCallback(this);
                    RestRequestManager.addRequest(request.call(), toString());
                }
            }
        }
    }

    /**
     * Clears the guard only; callers reset mPageOffset themselves when they want a fresh first
     * page.
     */
    private void unlock() {
        isLocked = false;
    }

    /**
     * Zero or negative ids from the extras are treated as absent. Category and share user stay
     * null, and the organization keeps its workbench default. Without extras, mListType keeps its
     * default of 0, the user's own reminds.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mListType = bundle.getByte("remindType", (byte) 0);

            long remind_category_id = bundle.getLong("remind_category_id", 0);
            if (remind_category_id > 0) {
                mRemindCategoryId = remind_category_id;
            }

            long shareUserId = bundle.getLong("remindUserId", 0);
            if (shareUserId > 0) {
                mShareUserId = shareUserId;
            }

            long orgid = bundle.getLong("organizationId", 0);
            mOrganizationId = orgid > 0 ? orgid : mOrganizationId;
        }
    }


    @Override
    public void onDestroy() {
        // Cancels every request sent with this activity's toString() tag, the tag used for all
        // requests made here.
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this activity from the finished request.
        request.setRestCallback(null);

        List<OARemindBean> remindList;

        switch (request.getId()) {
            case REQUEST_LIST_SELF_REMINDS:
                ListRemindResponse selfResponse = ((ListSelfRemindsRestResponse) response).getResponse();
                ListSelfRemindCommand cmd = (ListSelfRemindCommand) request.getCommand();
                Long remindCategoryId = cmd.getRemindCategoryId();
                Byte status = cmd.getStatus();
                remindList = OARemindBeanConvertHelper.transRemindDTOList2BeanList(selfResponse.getDtos());
                // An undone reply replaces the undone list and leaves the offset and lock alone;
                // only done replies move paging forward.
                if (status == RemindStatus.UNDO.getCode()) {
                    mOaRemindSearchListAdapter.setSelfRemindUndoList(remindList);
                } else {
                    // Checked before mPageOffset is overwritten below: a null offset marks this
                    // reply as a first page, so earlier done results are dropped before the new
                    // ones are added.
                    if (mPageOffset == null) {
                        mOaRemindSearchListAdapter.clearSelfRemindDoneList();
                    }
                    mOaRemindSearchListAdapter.addSelfRemindDoneList(remindList);
                    //获取这次请求的offest ，能加载下一页数据就解锁接口
                    mPageOffset = selfResponse.getNextPageOffset();
                    if (mPageOffset != null) {
                        unlock();
                    }
                }
                mOaRemindSearchListAdapter.notifyDataSetChanged();
                // The empty state is checked after each reply, so the undone and done replies of
                // one search can each update it.
                if (mOaRemindSearchListAdapter.isSelfEmpty()) {
                    mOARemindProgress.loadingSuccessButEmpty(R.drawable.schedule_blankpage_no_result_icon, "没有相关结果", null);
                } else {
                    mOARemindProgress.loadingSuccess();
                }
                break;

            // Same handling as self replies, applied to the adapter's share lists.
            case REQUEST_LIST_SHARE_REMINDS:
                ListRemindResponse shareResponse = ((ListShareRemindsRestResponse) response).getResponse();
                ListShareRemindCommand command = (ListShareRemindCommand) request.getCommand();
                status = command.getStatus();
                remindList = OARemindBeanConvertHelper.transRemindDTOList2BeanList(shareResponse.getDtos());
                if (status == RemindStatus.UNDO.getCode()) {
                    mOaRemindSearchListAdapter.setShareRemnidUndoList(remindList);
                } else {
                    if (mPageOffset == null) {
                        mOaRemindSearchListAdapter.clearShareRemindDoneList();
                    }
                    mOaRemindSearchListAdapter.addShareRemindDoneList(remindList);
                    //获取这次请求的offest ，能加载下一页数据就解锁接口
                    mPageOffset = shareResponse.getNextPageOffset();
                    if (mPageOffset != null) {
                        unlock();
                    }
                }
                mOaRemindSearchListAdapter.notifyDataSetChanged();
                if (mOaRemindSearchListAdapter.isShareEmpty()) {
                    mOARemindProgress.loadingSuccessButEmpty(R.drawable.schedule_blankpage_no_result_icon, "没有相关结果", null);
                } else {
                    mOARemindProgress.loadingSuccess();
                }
                break;

            default:
                break;

        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        request.setRestCallback(null);
        mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        unlock();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT state is treated like an error: the callback is detached, the retry page shows
        // and the lock is cleared.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                unlock();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reruns the last search from its first page each time the screen returns to the
        // foreground, such as after closing a remind opened from this list.
        if (!Utils.isEmpty(mKeyword)) {
            refresh();
        }
    }

    /**
     * All three retry actions restart the search from its first page.
     */
    @Override
    public void todoAfterEmpty() {
        refresh();
    }

    @Override
    public void todoAfterError() {
        refresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        refresh();
    }

    /**
     * Clears the lock and the offset before sending, so the search restarts from a first page even
     * when a batch was pending or no further page remained.
     */
    public void refresh() {
        unlock();
        mPageOffset = null;
        if (mListType == 0) {
            listSelfReminds(mKeyword);
        } else {
            listShareReminds(mKeyword);
        }
    }


}
