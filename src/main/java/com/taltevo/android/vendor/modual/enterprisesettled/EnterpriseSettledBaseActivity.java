/*
 * Hosts the enterprise settlement screens. On creation it reads the route extras, then asks
 * EnterpriseSettledHandler for the lease promotion config (request id 1) and for the lease issuer
 * check (id 3). onRequestComplete then chooses, from the responses, which fragment fills
 * android.R.id.content. The public m-fields are shared state: responses fill them in, and the
 * fragment factories and the options menu read them. Completing the issuer check requests the
 * config again, so the fragment is rebuilt with the issuer flag set, and progress events addressed
 * to this activity's hashCode cause the same reload.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ApplySettledFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledProgressFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ListForRentsFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;
import com.taltevo.rest.techpark.expansion.EntryCheckIsLeaseIssuerRestResponse;
import com.taltevo.rest.techpark.expansion.EntryGetLeasePromotionConfigRestResponse;
import com.taltevo.rest.techpark.expansion.LeasePromotionConfigDTO;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route extras: limitCommunityFlag as a byte, categoryId as a long, rentType and displayName as
 * strings; onCreate reads the first three of these by name.
 */
@Router(value = {"park-service/settle", "park-settle/index"},byteParams = {"limitCommunityFlag"},longParams = {"categoryId"},stringParams = {"rentType","displayName"})
public class EnterpriseSettledBaseActivity extends BaseFragmentActivity {

    public Long mCategoryId;
    public String rentAmountUnit;
    // These flags hold TrueOrFalseFlag codes and keep their FALSE default until a config or
    // issuer-check response overrides them; a null field in the config leaves the current value in
    // place.
    public Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mIsLeaseIssuerFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mRenewFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mAreaSearchFlag = TrueOrFalseFlag.FALSE.getCode();
    // Starts as TRUE here, but onCreate overwrites it with the limitCommunityFlag extra, which
    // falls back to FALSE when the extra is missing.
    public Byte mLimitCommunityFlag = TrueOrFalseFlag.TRUE.getCode();
    // Passed to both list fragments; onCreate replaces it with the rentType extra, which is null
    // when the route supplied none.
    public String mActionType = "1";
    // Names and orders are handled as a pair: the config replaces both only when both are
    // non-empty, and their sizes decide which fragment onRequestComplete shows.
    public ArrayList<String> mDisplayNames = new ArrayList<>(2);
    public ArrayList<Integer> mDisplayOrders = new ArrayList<>(2);
    // Routes handler callbacks into this activity: requests go through executeRequest, completions
    // go to onRequestComplete, and errors return false. The progress and request-for-result hooks
    // do nothing.
    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {

        @Override
        public void call(Request request) {
            EnterpriseSettledBaseActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            EnterpriseSettledBaseActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                // When the issuer check (id 3) reaches QUIT, a progress fragment keyed by this
                // activity's hashCode takes over the content area, so its ProgressCallBackEvents
                // can be matched back here.
                case QUIT:
                    // 3: check lease issuer request
                    if(request.getId() == 3) {
                        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                EnterpriseSettledProgressFragment.newInstance(EnterpriseSettledBaseActivity.this.hashCode())).commitAllowingStateLoss();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    // Dispatches on the ids set in EnterpriseSettledHandler; any id without a case here is
    // ignored.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // lease promotion config
            case 1:
                EntryGetLeasePromotionConfigRestResponse restResponse = (EntryGetLeasePromotionConfigRestResponse) response;
                LeasePromotionConfigDTO config = restResponse.getResponse();
                if(config.getRentAmountFlag() != null) {
                    mRentAmountFlag = config.getRentAmountFlag();
                }
                if(config.getRenewFlag() != null) {
                    mRenewFlag = config.getRenewFlag();
                }
                if(config.getAreaSearchFlag() != null) {
                    mAreaSearchFlag = config.getAreaSearchFlag();
                }
                if(config.getHideAddressFlag() != null) {
                    mHideAddressFlag = config.getHideAddressFlag();
                }
                // The unit is taken only when Utils.isNullString returns false for it; otherwise
                // rentAmountUnit keeps its earlier value, which is null on the first load.
                if (!Utils.isNullString(config.getRentAmountUnit())) {
                    rentAmountUnit = config.getRentAmountUnit();
                }
                if (CollectionUtils.isNotEmpty(config.getDisplayNames()) && CollectionUtils.isNotEmpty(config.getDisplayOrders())){
                    mDisplayNames = (ArrayList<String>)config.getDisplayNames();
                    mDisplayOrders = (ArrayList<Integer>)config.getDisplayOrders();
                }

                // When both lists have two or more entries, EnterpriseSettledFragment receives
                // both lists. When both have exactly one entry, a single page is chosen from that
                // order code. Any other mix, such as the empty defaults, or two names with one
                // order, replaces nothing.
                if (CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() > 1 &&
                        CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() > 1) {
                    getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                            EnterpriseSettledFragment.newInstance(mActionType, mRentAmountFlag, mIsLeaseIssuerFlag,
                                    mAreaSearchFlag, mHideAddressFlag, mDisplayNames, mDisplayOrders, rentAmountUnit, mCategoryId,mLimitCommunityFlag)).commitAllowingStateLoss();
                }else if (CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() == 1 &&
                        CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() == 1) {
                    // The single Integer order is narrowed to a byte for
                    // LeasePromotionOrder.fromType. A null result, or an order other than
                    // PARK_INTRODUCE or LEASE_PROMOTION, leaves the content unchanged.
                    LeasePromotionOrder order = LeasePromotionOrder.fromType((byte)mDisplayOrders.get(0).intValue());
                    if (null != order) {
                        switch (order) {
                            case PARK_INTRODUCE:
                                getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                        ApplySettledFragment.newInstance(mCategoryId)).commitAllowingStateLoss();
                                break;
                            case LEASE_PROMOTION:
                                getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                        ListForRentsFragment.newInstance(mActionType, mRentAmountFlag, mIsLeaseIssuerFlag,
                                                mAreaSearchFlag, mHideAddressFlag, rentAmountUnit, mCategoryId,mLimitCommunityFlag)).commitAllowingStateLoss();
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            // check lease issuer
            case 3:
                EntryCheckIsLeaseIssuerRestResponse checkLeaseIssuerRestResponse = (EntryCheckIsLeaseIssuerRestResponse) response;
                // Stores the issuer flag, then requests the config again so that case 1 rebuilds
                // the fragment with the updated flag.
                mIsLeaseIssuerFlag = checkLeaseIssuerRestResponse.getResponse().getFlag();
                mHandler.getLeasePromotionConfig(mCategoryId);
                break;
            // contracts by organization id
            case 2:
                ListContractsByOraganizationIdRestResponse contractsByOraganizationIdRestResponse = (ListContractsByOraganizationIdRestResponse) response;
                // The contract list is passed to ContractChooseActivity as JSON under
                // contractData, together with the category id.
                if (contractsByOraganizationIdRestResponse != null) {
                    Bundle data = new Bundle();
                    data.putString("contractData", GsonHelper.toJson(contractsByOraganizationIdRestResponse));
                    data.putSerializable("categoryId", mCategoryId);
                    ContractChooseActivity.actionActivity(this, data);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        Intent intent = getIntent();
        mActionType = intent.getStringExtra("rentType");
        mCategoryId = (Long)intent.getSerializableExtra("categoryId");
        // A missing categoryId becomes 0, which the handler treats as "no category" and does not
        // send; the handler's comparisons with 0L also need this value to be non-null.
        if (mCategoryId == null){
            mCategoryId = 0l;
        }
        mLimitCommunityFlag = intent.getByteExtra("limitCommunityFlag",TrueOrFalseFlag.FALSE.getCode());
        // The issuer flag stays FALSE until the check (id 3) completes.
        mHandler.getLeasePromotionConfig(mCategoryId);
        // Completing this check triggers a second config request from onRequestComplete.
        mHandler.checkIsLeaseIssuer(mCategoryId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item visibility uses the flags as they stand when the menu is built.
        getMenuInflater().inflate(R.menu.menu_settle_relet, menu);
        menu.findItem(R.id.action_record)
                .setVisible(mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode());

        menu.findItem(R.id.action_settle_relet)
                .setVisible(mRenewFlag == TrueOrFalseFlag.TRUE.getCode());
        // Example: with renew TRUE and issuer TRUE, the relet item moves to the overflow beside
        // the visible record item; with renew TRUE and issuer FALSE, it always shows on the bar.
        menu.findItem(R.id.action_settle_relet)
                .setShowAsAction(mRenewFlag == TrueOrFalseFlag.TRUE.getCode() && mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode() ?
                        MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Relet starts the contracts request (id 2), whose result opens ContractChooseActivity;
        // record opens ShowingsRecordActivity with the current display lists and category.
        if (item.getItemId() == R.id.action_settle_relet) {
            mHandler.listContractsByOrganizationId();
            return true;
        } else if (item.getItemId() == R.id.action_record){
            //展示记录页面
            ShowingsRecordActivity.actionActivity(this, mDisplayNames, mDisplayOrders, mCategoryId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressCallBackEvent(ProgressCallBackEvent event) {
        // Events are ignored once the activity is finishing, and whenever pageId differs from this
        // activity's hashCode, the id handed to EnterpriseSettledProgressFragment.
        if (isFinishing()) {
            return;
        }
        if (hashCode() != event.pageId) {
            return;
        }

        // Progress status 4 or 5 reloads the config, which rebuilds the content fragment; any
        // other status does nothing.
        switch (event.progressStatus) {
            case 4:
            case 5:
                mHandler.getLeasePromotionConfig(mCategoryId);
                break;
        }
    }
}
