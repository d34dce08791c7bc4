/*
 * Shows a paged list of moment messages for one organization: ListMomentMessagesRequest fetches
 * each page and OAAssociatesRecordMsgAdapter renders it, while UiProgress covers the list with
 * loading, empty, error and no-network states. onCreate reads the extras, builds the views, wires
 * the listeners and requests the first page, with the new-message flag when the is_new_msg extra
 * is true and the all-message flag otherwise. The pageAnchor field is the shared state: while it
 * is null, failures replace the screen with a retry page, and once it is set they only show a
 * toast and set adapter status 2. Later pages always use the all-message flag and are started
 * either by scrolling to the bottom or by the adapter's load-history footer.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesRecordMsgAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgBottomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgHolder;
import com.taltevo.android.oa.associates.rest.ListMomentMessagesRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesResponse;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesRestResponse;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.util.List;

/**
 * 记录消息列表
 */
public class OAAssociatesRecordMsgActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public UiProgress mProgress;
    public RecyclerView mRvList;
    public LinearLayoutManager linearLayoutManager;
    public OAAssociatesRecordMsgAdapter adapter;
    /**
     * Replaced by nextPageAnchor after each handled response, so it is still null after a first
     * page that reported no further page.
     */
    public Long pageAnchor;  //分页锚点，为null时表示首页
    public static final int PAGE_SIZE = 25;
    public FrameLayout mFlContainer;

    public long mAppId;
    /**
     * Default organization, used only when the launching intent has no organizationId extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public boolean isNewMsg;
    public static final byte NEW_MSG_FLAG = 1;
    public static final byte ALL_MSG_FLAG = 0;

    /**
     * The extra keys must match the ones parseArgument reads, or the defaults are used silently.
     */
    public static void actionActivity(Context context, long organizationId, boolean isNewMsg, long appId) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putBoolean("is_new_msg", isNewMsg);
        bundle.putLong("appId", appId);
        Intent intent = new Intent(context, OAAssociatesRecordMsgActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_record_msg);
        initialize();
    }

    /**
     * Order matters: the adapter is built with mOrganizationId, so parsing must come first,
     * listeners need the adapter and list that initView creates, and the first request runs last.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }


    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无消息", null);
    }


    public void error(String error) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, error, "再试一次");

    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");

    }

    private void initData() {
        listMomentMessagesRequest(isNewMsg ? NEW_MSG_FLAG : ALL_MSG_FLAG);
    }


    private void initListener() {

        adapter.setOnLoadingHistoryListener(new OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener() {
            @Override
            public void onLoading() {
                // Sets status 1 and hides the footer before requesting, then continues with the
                // all-message flag from the current pageAnchor, after the new-message page.
                adapter.updateStatus(1);
                adapter.setBootomViewVisiable(false);
                listMomentMessagesRequest(ALL_MSG_FLAG);
            }
        });

        adapter.setOnItemClickListener(new OAAssociatesRecordMsgHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MomentMessageDTO momentMessageDTO) {
                // A missing moment id is passed on as 0, not unboxed from null.
                long momentId = momentMessageDTO.getEnterpriseMomentId() == null ? 0 : momentMessageDTO.getEnterpriseMomentId();
                OAAssociatesDetailActivity.actionActivity(OAAssociatesRecordMsgActivity.this, momentId, mOrganizationId, false, mAppId, 0);
            }
        });

        /**
         * RecyclerView默认上下滑动时触发调用OnScrolled()，滑动停止时触发OnScrollStateChanged()。
         * 滑动到列表底部时，加载下一页
         */
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll and read only when scrolling stops.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when scrolling has stopped, the last visible position
                // is itemCount minus 2 (for example 25 when the adapter reports 27 items), and the
                // status is 0. Status 0 is set only after a response that carried a next anchor,
                // so a request in flight (status 1) or a finished list (status 3) never triggers
                // another load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == adapter.getItemCount() - 2 && adapter.getStatus() == 0) {
                    listMomentMessagesRequest(ALL_MSG_FLAG);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }


        });
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        adapter = new OAAssociatesRecordMsgAdapter(mOrganizationId);
        mRvList.setAdapter(adapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            isNewMsg = bundle.getBoolean("is_new_msg", false);
            mAppId = bundle.getLong("appId", 0);
        }
    }

    /**
     * Both retries go back through initData and repeat the first-page request, because pageAnchor
     * is still null whenever the retry page is showing.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    private void listMomentMessagesRequest(Byte newMessageFlag) {
        // The full-screen loading state appears only for the new-message flag, so a first load
        // with the all-message flag shows no spinner.
        if (newMessageFlag.equals(NEW_MSG_FLAG)) {
            mProgress.loading();
        }

        // Status 1 blocks the scroll listener from starting a second request until the response
        // resets the status.
        adapter.updateStatus(1);
        ListMomentMessagesCommand command = new ListMomentMessagesCommand();
        command.setNewMessageFlag(newMessageFlag);
        command.setOrganizationId(mOrganizationId);
        // A null anchor asks the server for the first page.
        command.setPageAnchor(pageAnchor);
        command.setPageSize(PAGE_SIZE);
        ListMomentMessagesRequest request = new ListMomentMessagesRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMomentMessagesRestResponse) {
            ListMomentMessagesResponse listMomentMessagesResponse = ((ListMomentMessagesRestResponse) response).getResponse();
            Long nextPageAnchor = listMomentMessagesResponse.getNextPageAnchor();
            List<MomentMessageDTO> momentMessageDTOS = listMomentMessagesResponse.getMomentMessages();
            // Received items are appended to what the adapter already holds; nothing is cleared
            // between pages.
            if (momentMessageDTOS != null && !momentMessageDTOS.isEmpty()) {
                adapter.addData(momentMessageDTOS);
                loadingSuccess();
            } else {
                // An empty result shows the blank page only on the first page; on a later page the
                // list already shown stays.
                if (pageAnchor == null) {
                    loadingSuccessButEmpty();
                } else {
                    loadingSuccess();
                }
            }
            // Only on the first page in new-message mode is the footer shown, and only when more
            // pages exist (status 4), otherwise status 3. In every other case the status becomes 3
            // with no next anchor, or 0 so scrolling can load more.
            if (pageAnchor == null && isNewMsg) {
                adapter.setBootomViewVisiable(nextPageAnchor != null);
                adapter.updateStatus(nextPageAnchor != null ? 4 : 3);
            } else {
                if (nextPageAnchor == null) {
                    adapter.updateStatus(3);
                } else {
                    adapter.updateStatus(0);
                }
            }
            // Must come after the checks above, which test the old anchor to tell whether this
            // response was the first page.
            pageAnchor = nextPageAnchor;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed first page becomes a retry page that calls initData, while a failed later page
        // keeps the list and sets status 2.
        if (pageAnchor == null) {
            error(errorDescription);
        } else {
            ToastManager.showToastShort(this, errorDescription);
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is handled like an error with the same first-page split, but with the
            // no-network page or message.
            case QUIT:
                if (pageAnchor == null) {
                    netwrokBlock();
                } else {
                    ToastManager.showToastShort(this, R.string.net_error_wait_retry);
                    adapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }
}
