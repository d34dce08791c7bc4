/*
 * Shows the organization's enterprise notices as a paged, pull-to-refresh list, filling it from a
 * local cache keyed by apiKey before the first network page arrives. mPageOffset drives paging: 0
 * fetches the first page, a positive value is the server's next offset, and -1 means the last page
 * was reached and blocks further list requests. Each successful list response first writes the
 * cache (replace on the first page, append otherwise), and only then does parseResponse fill the
 * adapter and advance the offset. The "all read" menu action marks everything read and then
 * reloads the first page, while read-update events decrement unReadCount, which decides whether
 * that action is enabled.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.enterprisenotice.EnterpriseNoticeConstants;
import com.taltevo.android.oa.enterprisenotice.adapter.EnterpriseNoticeListAdapter;
import com.taltevo.android.oa.enterprisenotice.event.EnterpriseNoticeUpateReadEvent;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.oa.enterprisenotice.rest.MarkAsReadRequest;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeMarkAsReadCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EnterpriseNoticeMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback, UiProgress.Callback {
    public static final String TAG = "EnterpriseNoticeMainActivity";

    public LinearLayoutManager mLinearLayoutManager;
    public FrameLayout mFlEnterpriseNoticeOffical;
    public FrameLayout mFlEnterpriseNoticeContainer;
    public SwipeRefreshLayout mSrlEnterpriseNoticeContent;
    public RecyclerView mRvEnterpriseNoticeList;

    public UiProgress mProgress;
    public EnterpriseNoticeListAdapter mEnterpriseNoticeListAdapter;

    public BottomDialog mBottomDialog;

    /**
     * Request ids that let the shared RestCallback methods tell the list request from the
     * mark-as-read request.
     */
    public static final int LIST_ENTERPISE_NOTICE_BY_USER_ID = 1;
    public static final int MARK_AS_READ = 2;
    public long mOrganizationId;
    public int mPageSize;
    /**
     * 0 means request the first page, a positive value is the offset the server returned, and -1
     * means no pages remain; parseResponse updates it after each successful page.
     */
    public int mPageOffset;

    /**
     * Set from each first-page response (a null count becomes 0) and decremented by read-update
     * events.
     */
    public long unReadCount; // 未读公告数
    /**
     * Cache key for this organization; it is computed after any organizationId extra is applied,
     * so cache reads and writes use the final org id.
     */
    public String apiKey;

    /**
     * Defaults: org id from the workbench, 20 notices per page, start at the first page.
     */
    public EnterpriseNoticeMainActivity() {
        this.mOrganizationId = WorkbenchHelper.getOrgId();
        this.mPageSize = 20;
        this.mPageOffset = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_main);
        // Must run before initData, which reads the cache with the apiKey set here.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_action_all_read) {
            markAsReadRequest();
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void parseArgument() {

        Bundle args = getIntent().getExtras();
        if (args != null) {
            String displayName = args.getString("displayName");
            // An organizationId extra overrides the workbench org id; without it the constructor
            // default stays.
            mOrganizationId = args.getLong("organizationId", mOrganizationId);

            if (!Utils.isNullString(displayName)) {
                setTitle(displayName);
            }
        }
        apiKey = EnterpriseNoticeUtil.getEnterpriseNoticeApiKey(this, mOrganizationId);
    }

    private void initViews() {
        mFlEnterpriseNoticeOffical = (FrameLayout) findViewById(R.id.fl_enterprise_notice_official);
        mFlEnterpriseNoticeContainer = (FrameLayout) findViewById(R.id.enterprise_notice_container);
        mSrlEnterpriseNoticeContent = (SwipeRefreshLayout) findViewById(R.id.enterprise_notice_content);
        mSrlEnterpriseNoticeContent.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRvEnterpriseNoticeList = (RecyclerView) findViewById(R.id.rv_enterprise_notice_list);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRvEnterpriseNoticeList.setLayoutManager(mLinearLayoutManager);
        mEnterpriseNoticeListAdapter = new EnterpriseNoticeListAdapter();
        mRvEnterpriseNoticeList.setAdapter(mEnterpriseNoticeListAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlEnterpriseNoticeContainer, mSrlEnterpriseNoticeContent);
    }

    private void initListener() {
        mSrlEnterpriseNoticeContent.setOnRefreshListener(this);
        mEnterpriseNoticeListAdapter.setOnEnterpriseNoticeListItemClickListener((dto) ->{
            Bundle bundle = new Bundle();
            // A null readFlag counts as read; only an explicit 0 marks the notice unread for the
            // detail screen.
            boolean unRead = dto.getReadFlag() != null && dto.getReadFlag() == 0;
            bundle.putLong(EnterpriseNoticeConstants.KEY_ID, dto.getId());
            bundle.putString(EnterpriseNoticeConstants.KEY_BULLETIN_TITLE, dto.getTitle());
            bundle.putBoolean(EnterpriseNoticeConstants.IS_UNREAD, unRead);
            EnterpriseNoticeDetailActivity.actionActivity(this, bundle);
        });

        // Returning true consumes the touch, so the list ignores touches while a refresh is in
        // progress.
        mRvEnterpriseNoticeList.setOnTouchListener((v, event) -> mSrlEnterpriseNoticeContent.isRefreshing());

        mRvEnterpriseNoticeList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every scroll so the idle check below compares against the latest
            // last-visible position.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 状态 0 为空闲：滑到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == mEnterpriseNoticeListAdapter.getItemCount() &&
                        mEnterpriseNoticeListAdapter.getStatus() == 0) {
                    listEnterpriseNoticeByUserId();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        List<MyEnterpriseNoticeDTO> cacheData = OAEnterpriseNoticeCache.queryAll(this, apiKey);
        // With no cached notices the loading state is shown; otherwise cached rows appear at once.
        if (cacheData == null || cacheData.isEmpty()) {
            mProgress.loading();
        } else {
            long unReadCount = OAEnterpriseNoticeCache.queryUnReadCount(this, apiKey);
            mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(cacheData, unReadCount);
            // Shows the refresh spinner over the cached rows and hides the official overlay now,
            // so showContent will not run its delayed fade later.
            mSrlEnterpriseNoticeContent.setRefreshing(true);
            mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
            mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
        }
        // A network fetch always follows, even when cached rows are shown.
        listEnterpriseNoticeByUserId();
    }

    private void showContent() {
        // Runs only while the overlay is still visible: after 1000 ms it hides the overlay and
        // fades the list container in over 500 ms.
        if (mFlEnterpriseNoticeOffical.getVisibility() == View.VISIBLE) {
            mFlEnterpriseNoticeOffical.postDelayed(()->{
                mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
                // 淡入
                AlphaAnimation hiddenAnim = new AlphaAnimation(0f,1.0f);
                hiddenAnim.setDuration(500);
                mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
                mFlEnterpriseNoticeContainer.startAnimation(hiddenAnim);
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests registered under this activity's toString() key so callbacks do
        // not reach a destroyed screen.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts at the first page, even after the last page was
        // reached.
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    private void listEnterpriseNoticeByUserId(){
        // -1 means the last page was loaded, so scroll-triggered loads do nothing until a refresh
        // resets the offset to 0.
        if (mPageOffset < 0) {
            return;
        }

        // Status 1 makes the scroll listener skip further loads until a callback resets the
        // status.
        mEnterpriseNoticeListAdapter.updateStatus(1);

        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setPageOffset(mPageOffset <= 0 ? null : mPageOffset);// 服务器请求 null
        cmd.setPageSize(mPageSize);

        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_ENTERPISE_NOTICE_BY_USER_ID);
        executeRequest(request.call());
    }

    private void markAsReadRequest () {
        EnterpriseNoticeMarkAsReadCommand cmd = new EnterpriseNoticeMarkAsReadCommand();
        cmd.setOrganizationId(mOrganizationId);
        MarkAsReadRequest request = new MarkAsReadRequest(this, cmd);
        request.setId(MARK_AS_READ);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // On QUIT the list request ends its spinner and clears the loading status; with no
                // more pages it shows success, with notices present it shows them, and otherwise
                // it shows the network-blocked view.
                if (request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
                    mSrlEnterpriseNoticeContent.setRefreshing(false);
                    showContent();
                    mEnterpriseNoticeListAdapter.updateStatus(0);
                    if (mPageOffset == -1) {
                        mProgress.loadingSuccess();
                    } else if (mEnterpriseNoticeListAdapter.getItemCount() > 1) {
                        mEnterpriseNoticeListAdapter.updateStatus(0);
                        mProgress.loadingSuccess();
                    } else {
                        mProgress.networkblocked();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListEnterpriseNoticeResponse mEnterpriseNoticeResponse;
        if (request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
            mSrlEnterpriseNoticeContent.setRefreshing(false);
            showContent();
            ListEnterpriseNoticeByUserIdRestResponse mListEnterpriseNoticeByUserIdRestResponse = (ListEnterpriseNoticeByUserIdRestResponse) response;
            mEnterpriseNoticeResponse = mListEnterpriseNoticeByUserIdRestResponse.getResponse();
            if (mEnterpriseNoticeResponse != null) {
                List<MyEnterpriseNoticeDTO> dtos = mEnterpriseNoticeResponse.getDtos();
                // mPageOffset still holds the offset of the request that just completed, because
                // parseResponse advances it only afterwards; so 0 here means a first page that
                // replaces the whole cache.
                if (mPageOffset == 0) {
                    OAEnterpriseNoticeCache.updateAll(this, apiKey, dtos);
                } else {
                    OAEnterpriseNoticeCache.incrementUpdate(this, apiKey, dtos);
                }
                parseResponse(mEnterpriseNoticeResponse);
            } else {
                mProgress.loadingSuccessButEmpty();
            }
        } else if (request.getId() == MARK_AS_READ) {
            // Reloading the first page picks up the new read flags and unread count from the
            // server.
            onRefresh();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
            mSrlEnterpriseNoticeContent.setRefreshing(false);
            showContent();
            mEnterpriseNoticeListAdapter.updateStatus(0);
            // If the last page was already loaded, the existing list stays as it is.
            if (mPageOffset == -1) {
                mProgress.loadingSuccess();
            } else if (mPageOffset == 0) {
                if (mEnterpriseNoticeListAdapter.getItemCount() > 1) {
                    mEnterpriseNoticeListAdapter.updateStatus(0);
                    mProgress.loadingSuccess();
                    ToastManager.show(EnterpriseNoticeMainActivity.this, errorDescription);
                } else {
                    mProgress.error();
                }
            }
        }
        return true;
    }

    private void parseResponse(ListEnterpriseNoticeResponse response) {
        List<MyEnterpriseNoticeDTO> enterpriseNoticeList = response.getDtos();
        // An empty or null page leaves the adapter's current rows unchanged.
        if (enterpriseNoticeList != null && enterpriseNoticeList.size() > 0) {
            if (mPageOffset == 0) {
                this.unReadCount = response.getUnReadCount() == null ? 0 : response.getUnReadCount().intValue();
                // Re-evaluates onPrepareOptionsMenu so the "all read" action follows the new
                // unread count.
                invalidateOptionsMenu();
                mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(enterpriseNoticeList, unReadCount);
            } else {
                mEnterpriseNoticeListAdapter.addEnterpriseNoticeData(enterpriseNoticeList);
            }
        }

        int itemCount = mEnterpriseNoticeListAdapter.getItemCount();
        // Same convention as above: a count of 1 means no notices, so the empty state is shown.
        if (itemCount - 1 == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        Integer nextPageOffset = response.getNextPageOffset();
        // Example: nextPageOffset 20 sets mPageOffset to 20, and the next scroll load sends 20;
        // null sets -1 and status 2, which ends scroll loading.
        if (nextPageOffset == null) {
            mPageOffset = -1;
            mEnterpriseNoticeListAdapter.updateStatus(2);
        } else {
            mPageOffset = nextPageOffset;
            mEnterpriseNoticeListAdapter.updateStatus(0);
        }

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Every UiProgress retry callback restarts from the first page.
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterError() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterEmpty() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_action_all_read);
        // Marking all as read is offered only while there is at least one unread notice.
        menuItem.setEnabled(unReadCount > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enterprise_notice, menu);
        return true;
    }

    /**
     * Only the first notice with a matching id is marked read; its row is redrawn, and the menu is
     * refreshed once the unread count reaches 0 so the action becomes disabled.
     */
    @Subscribe
    public void getUpdateReadEvent(EnterpriseNoticeUpateReadEvent event) {
        long id = event.getId();
        List<MyEnterpriseNoticeDTO> enterpriseNoticeList = mEnterpriseNoticeListAdapter.getEnterpriseNoticeList();
        if (enterpriseNoticeList == null) {
            return;
        }
        for (int i = 0; i < enterpriseNoticeList.size(); i++) {
            MyEnterpriseNoticeDTO mEnterpriseNoticeDTO = enterpriseNoticeList.get(i);
            // getId() is a boxed value, so null ids are skipped before it is unboxed for the
            // comparison.
            if (mEnterpriseNoticeDTO != null && mEnterpriseNoticeDTO.getId() != null && mEnterpriseNoticeDTO.getId() == id) {
                mEnterpriseNoticeDTO.setReadFlag((byte) 1);
                mEnterpriseNoticeListAdapter.notifyItemChanged(i);
                unReadCount--;
                if (unReadCount <= 0) {
                    invalidateOptionsMenu();
                }
                return;
            }
        }
    }

    /**
     * Starts the list for a given organization by putting its id under the "organizationId" key
     * that parseArgument reads.
     */
    public static void actionActivity(Context context, long orgId) {
        Intent intent = new Intent(context, EnterpriseNoticeMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", orgId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Forwards a caller-built bundle unchanged; parseArgument reads "displayName" and
     * "organizationId" from it.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

}
