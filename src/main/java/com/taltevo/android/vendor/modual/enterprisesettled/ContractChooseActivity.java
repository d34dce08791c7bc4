/*
 * Decides which of the current organization's contracts to renew, and skips the choice when there
 * is nothing to choose. goToApply and updateData apply the same rule to a contract list. With no
 * contracts, SettleApplyActivity opens a RENEW application without a contract; with exactly one,
 * it opens with that contract's JSON; only two or more show this screen's list. The list either
 * comes pre-loaded as JSON under CONTRACT_DATA or is fetched with
 * ListContractsByOraganizationIdRequest, which also runs on pull-to-refresh and on UiProgress
 * retry. selected then returns the chosen contract as a result, opens the router URL with it
 * appended, or starts the renewal, and finishes in every case.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ContractAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListContractsByOraganizationIdRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDTO;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.contract.ListContractsResponse;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractChooseActivity extends BaseFragmentActivity implements RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback{

    /**
     * Bundle keys shared by the launchers and parseArgument; a positive REQUEST_CODE switches
     * selected into result mode.
     */
    public static final String REQUEST_CODE = "requestCode";
    public static final String ROUTER_URL = "routerUrl";
    public static final String CONTRACT = "contract";
    public static final String CONTRACT_DATA = "contractData";
    public static final String TAG = "ContractChooseActivity";

    public Activity mActivity;
    public int mRequestCode;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mContainerLayout;
    public RecyclerView mRecyclerView;
    public List<ContractDTO> mContractDTOList = new ArrayList<>();
    public ContractAdapter mContractAdapter;
    public ListContractsByOraganizationIdRestResponse mResponse;
    /**
     * Read from the "categoryId" extra, which none of the static launchers add, so it is set only
     * when the caller's own bundle carries it; it is passed on to SettleApplyActivity.
     */
    public Long mCategoryId;
    public UiProgress mProgress;
    public String mRouterUrl;

    public static void actionActivity(Context context) {
        actionActivity(context, "");
    }

    public static void actionActivity(Context context, String routerUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTER_URL, routerUrl);
        actionActivity(context, bundle);
    }

    /**
     * goToApply runs first; when it returns true, a renewal screen has already been opened (or
     * nothing applies), so this activity is not started.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        if (goToApply(context, bundle)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ContractChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivityForResult(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE, requestCode);
        actionActivityForResult(activity, bundle);
    }

    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        if (goToApply(activity, bundle)) {
            return;
        }

        // Defaults to 0 when missing; with 0, needResult is false, so selected acts as in plain
        // launch mode even though the screen was started for a result.
        int requestCode = bundle.getInt(REQUEST_CODE, 0);
        Intent intent = new Intent();
        intent.setClass(activity, ContractChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_choose);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        // Every launcher above copies its bundle into the extras, so getExtras is expected to be
        // present here.
        mRouterUrl = bundle.getString(ROUTER_URL, "");
        mRequestCode = bundle.getInt(REQUEST_CODE, 0);
        mCategoryId = (Long) bundle.getSerializable("categoryId");
        // A pre-loaded response here lets initData skip the network fetch.
        mResponse = GsonHelper.fromJson(bundle.getString(CONTRACT_DATA), ListContractsByOraganizationIdRestResponse.class);
    }


    private void initViews() {
        mContainerLayout = (FrameLayout) findViewById(R.id.container_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mProgress = new UiProgress(this, this);
        // UiProgress overlays the container and drives the loading, success, error and
        // network-blocked states; its retry callbacks come back to this activity.
        mProgress.attach(mContainerLayout, mSwipeRefreshLayout);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mContractAdapter = new ContractAdapter(mActivity, mContractDTOList);
        // The divider is transparent and margin_small high, so it only adds spacing between
        // contract cards.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, 1, new ColorDrawable(Color.TRANSPARENT));
        itemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.margin_small));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mContractAdapter);

        // With no pre-loaded data, fetch; otherwise apply the passed list through the same
        // updateData rules.
        if (null == mResponse) {
            listContractsByOraganizationId();
        } else {
            updateData(mResponse);
        }

    }

    /**
     * Shows the loading state first; results arrive through onRestComplete, onRestError or
     * onRestStateChanged because this activity is the callback.
     */
    private void listContractsByOraganizationId() {
        mProgress.loading();
        ListContractsByOraganizationIdCommand command = new ListContractsByOraganizationIdCommand();
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        ListContractsByOraganizationIdRequest request = new ListContractsByOraganizationIdRequest(mActivity, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Returns true when it has handled routing itself, or when there is nothing to show, and false
     * when this screen must open. Example: no CONTRACT_DATA gives false, so the list is fetched;
     * three contracts give false, so the list is shown; one contract opens SettleApplyActivity and
     * gives true.
     */
    public static boolean goToApply(Context context, Bundle bundle) {
        String data = bundle.getString(CONTRACT_DATA);
        if (null == data) {
            return false;
        }
        ListContractsByOraganizationIdRestResponse response = GsonHelper.fromJson(data, ListContractsByOraganizationIdRestResponse.class);
        // If parsing yields null, the method falls through to return true without opening
        // anything, so the caller does nothing.
        if (null != response) {
            ListContractsResponse res = response.getResponse();
            if (null == res) {
                return true;
            }
            List<ContractDTO> list = res.getContracts();
            if (null == list || list.size() <= 0) {//合同列表为空
                SettleApplyActivity.actionActivity(context, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, (Long) bundle.getSerializable("categoryId"));
            } else if (list.size() == 1) {//合同列表只有一个
                String contractDatasString = GsonHelper.toJson(list.get(0));
                SettleApplyActivity.actionActivity(context, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, (Long) bundle.getSerializable("categoryId"), contractDatasString);
            } else {//合同列表有多个，需要用户选择

                // Only the case with several contracts lets the launcher go on to open this
                // screen.
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        listContractsByOraganizationId();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The result is applied through updateData, which fills the list or routes onward.
        ListContractsByOraganizationIdRestResponse listContractsByOraganizationIdRestResponse = (ListContractsByOraganizationIdRestResponse) response;
        updateData(listContractsByOraganizationIdRestResponse);
        return false;
    }

    public void updateData(ListContractsByOraganizationIdRestResponse listContractsByOraganizationIdRestResponse) {
        ListContractsResponse response = listContractsByOraganizationIdRestResponse.getResponse();
        if (null != response) {
            List<ContractDTO> contractDTOList = response.getContracts();
            // contractNum counts a null list as 0. CollectionUtils.isEmpty catches both null and
            // empty, so the last branch sees exactly one contract. Example: 3 contracts are shown
            // in the list; 1 contract opens the renewal and finishes.
            int contractNum = contractDTOList == null ? 0 : contractDTOList.size();
            if (CollectionUtils.isEmpty(contractDTOList)) {//合同列表为空
                SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId);
                finish();
            } else if (contractNum > 1) {
                // The list is replaced, not appended, so a pull-to-refresh does not duplicate
                // entries.
                mContractDTOList.clear();
                mContractDTOList.addAll(contractDTOList);
                mContractAdapter.notifyDataSetChanged();
                mProgress.loadingSuccess();
            } else {//合同列表只有一个，跳转到续租页面
                //跳转到续租申请页面
                String contractDatasString = GsonHelper.toJson(contractDTOList.get(0));
                SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId, contractDatasString);
                finish();
            }
        }
        // Reached on every path, including a null inner response, so the refresh spinner always
        // stops.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.apiError();
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    public boolean validUrl() {
        return !Utils.isNullString(mRouterUrl);
    }

    public boolean needResult() {
        // Only a positive request code counts, so the launchers' default of 0 means no result is
        // returned.
        return mRequestCode > 0;
    }

    public void selected(ContractDTO contractDTO) {
        if (needResult()) {
            // With a null contract no result is set, yet finish still runs, so the caller receives
            // Android's default RESULT_CANCELED.
            if (null != contractDTO) {
                Intent data = new Intent();
                data.putExtra(CONTRACT, GsonHelper.toJson(contractDTO));
                setResult(Activity.RESULT_OK, data);
            }
        } else {
            if (validUrl() && null != contractDTO) {
                // Example: a router URL of "route?x=1" becomes "route?x=1&contract=" followed by
                // the contract's JSON, appended as is.
                mRouterUrl = mRouterUrl + "&" + CONTRACT + "=" + GsonHelper.toJson(contractDTO);
                Router.open(mActivity, mRouterUrl);
            }else{//路由为空时跳转到合同续租申请页面
                // Also reached when the URL is valid but contractDTO is null, in which case the
                // JSON of null is passed on.
                SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId, GsonHelper.toJson(contractDTO));
            }
        }
        // Runs in every branch, so selecting always closes this screen.
        finish();
    }

}
