/*
 * Hosts the enterprise-settled screen. It reads the category, action type and community flag from
 * its arguments. It then asks the server, through an EnterpriseSettledHandler, for the lease
 * promotion config and whether the user is a lease issuer. Responses come back to
 * onRequestComplete by request id, which stores the flags and swaps a child fragment into the
 * activity's container: a tabbed EnterpriseSettledFragment when several display sections are
 * configured, or a single list or introduction fragment when there is one. The stored flags also
 * decide which options menu items show, and those items start the contract list request or open
 * the showings record screen.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.ContractChooseActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity;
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

public class EnterpriseSettledBaseFragment extends BaseFragment {
    /**
     * True when this screen is the main tab. It is read from KEY_INDEX and defaults to true when
     * the argument is absent, which makes onCreateView add top padding for the bars.
     */
    public boolean mIndex;
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_PARAM = "param";
    public EnterpriseSettledHandler mHandler;
    public View mView;
    /**
     * Passed to every child fragment. Whenever arguments exist, onCreateView replaces it with the
     * "rentType" argument.
     */
    public String mActionType = "1";
    /**
     * The Byte flags hold TrueOrFalseFlag codes and keep these defaults until a config response
     * supplies a non-null value.
     */
    public Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mIsLeaseIssuerFlag = TrueOrFalseFlag.FALSE.getCode();
    public String rentAmountUnit;//租金单位
    public Byte mRenewFlag = TrueOrFalseFlag.FALSE.getCode();
    /**
     * Section titles and their order codes, kept as parallel lists. They start empty and are
     * replaced only when the config returns both lists non-empty.
     */
    public ArrayList<String> mDisplayNames = new ArrayList<>(2);
    public ArrayList<Integer> mDisplayOrders = new ArrayList<>(2);
    public Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mLimitCommunityFlag = TrueOrFalseFlag.TRUE.getCode();//是否限制在当前小区展示
    /**
     * Stores only KEY_INDEX and KEY_PARAM, so the category read in onCreateView falls back to 0
     * for fragments built here.
     */
    public static Fragment newInstance(boolean isOrdered, String param) {
        EnterpriseSettledBaseFragment fragment = new EnterpriseSettledBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, isOrdered);
        bundle.putString(KEY_PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the main-tab flag and the action bar title. The title falls back to the combo contacts
     * string when "displayName" is absent. It runs in onCreateView before the title is applied.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIndex = bundle.getBoolean(KEY_INDEX, true);
            mActionBarTitle = bundle.getString("displayName", getResources().getString(R.string.combo_contacts));
        }

    }

    public Byte mAreaSearchFlag = TrueOrFalseFlag.FALSE.getCode();

    /**
     * Receives every completed request from mHandler and branches on the request id. Ids without a
     * case are ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1: // lease promotion config
                LeasePromotionConfigDTO dto = ((EntryGetLeasePromotionConfigRestResponse) response).getResponse();
                // Each flag is overwritten only by a non-null value, so a partial config keeps the
                // earlier values or the defaults.
                if (dto.getRentAmountFlag() != null) {
                    mRentAmountFlag = dto.getRentAmountFlag();
                }
                if (dto.getRenewFlag() != null) {
                    mRenewFlag = dto.getRenewFlag();
                }
                if (dto.getAreaSearchFlag() != null) {
                    mAreaSearchFlag = dto.getAreaSearchFlag();
                }
                if (dto.getHideAddressFlag() != null) {
                    mHideAddressFlag = dto.getHideAddressFlag();
                }
                if (!Utils.isNullString(dto.getRentAmountUnit())) {
                    rentAmountUnit = dto.getRentAmountUnit();
                }

                // Both lists must be non-empty to be taken. Otherwise the previous lists stay,
                // even if the server sent one of them.
                if (CollectionUtils.isNotEmpty(dto.getDisplayNames()) && CollectionUtils.isNotEmpty(dto.getDisplayOrders())) {
                    mDisplayNames = (ArrayList<String>) dto.getDisplayNames();
                    mDisplayOrders = (ArrayList<Integer>) dto.getDisplayOrders();
                }
                // Skipped when the fragment is detached, since the container belongs to the
                // hosting activity. commitAllowingStateLoss lets the swap run even if the response
                // arrives after the activity has saved its state.
                if (getActivity() != null) {
                    // Two or more names and two or more orders give the tabbed fragment, e.g.
                    // names [A, B] with orders [1, 2]. Sizes that disagree, such as two names and
                    // one order, match neither branch and leave the container as it is.
                    if (CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() > 1
                            && CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() > 1) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                EnterpriseSettledFragment.newInstance(mActionType, mRentAmountFlag, mIsLeaseIssuerFlag, mAreaSearchFlag, mHideAddressFlag, mDisplayNames, mDisplayOrders,rentAmountUnit,mCategoryId,mLimitCommunityFlag)).commitAllowingStateLoss();
                    }else if(CollectionUtils.isNotEmpty(mDisplayNames) && mDisplayNames.size() == 1
                            && CollectionUtils.isNotEmpty(mDisplayOrders) && mDisplayOrders.size() == 1){
                        // With one section, its order code picks the fragment. When fromType
                        // returns null, no fragment is placed.
                        LeasePromotionOrder order = LeasePromotionOrder.fromType(mDisplayOrders.get(0).byteValue());
                        if(order != null){
                            switch (order) {
                                case LEASE_PROMOTION:
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                            ListForRentsFragment.newInstance(mActionType, mRentAmountFlag,mIsLeaseIssuerFlag,mAreaSearchFlag,mHideAddressFlag,rentAmountUnit,mCategoryId,mLimitCommunityFlag)).commitAllowingStateLoss();
                                    break;
                                case PARK_INTRODUCE:
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.linear_enterprise_settled_container,
                                            ApplySettledFragment.newInstance(mCategoryId)).commitAllowingStateLoss();
                                    break;
                            }
                        }

                    }
                }
                break;
            case 3: // lease issuer check
                // The config is fetched again with the issuer flag known, because the flag is passed
                // on to the child fragments.
                mIsLeaseIssuerFlag = ((EntryCheckIsLeaseIssuerRestResponse) response).getResponse().getFlag();
                mHandler.getLeasePromotionConfig(mCategoryId);
                break;
            case 2: // contract list
                // The whole response is serialised to JSON under "contractData" and handed, with
                // the category, to the contract chooser.
                ListContractsByOraganizationIdRestResponse listContractResponse = (ListContractsByOraganizationIdRestResponse) response;
                if (listContractResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("contractData", GsonHelper.toJson(listContractResponse));
                    bundle.putSerializable("categoryId",mCategoryId);
                    ContractChooseActivity.actionActivity(getActivity(), bundle);
                }
                break;
        }
    }

    public Long mCategoryId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Routes requests through this fragment's executeRequest and executeCancel, and
        // completions into onRequestComplete. The progress, state and result callbacks do nothing,
        // and onError returns false.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void call(Request request) {
                EnterpriseSettledBaseFragment.this.executeRequest(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                EnterpriseSettledBaseFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener requestForResult, Intent intent, int requestCode) {

            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

        };
        // Runs after onCreateView, so mCategoryId has already been read from the arguments, and is
        // 0 when missing. The config is fetched again once the issuer check (id 3) completes.
        mHandler.getLeasePromotionConfig(mCategoryId);
        mHandler.checkIsLeaseIssuer(mCategoryId);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_settle_relet, menu);
        // Visibility follows the flags as they stand when the menu is built: the record item needs
        // the lease issuer flag, and the relet item needs the renew flag.
        menu.findItem(R.id.action_record).setVisible(mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode());
        menu.findItem(R.id.action_settle_relet).setVisible(mRenewFlag == TrueOrFalseFlag.TRUE.getCode());
        // When both items are visible, the relet item moves to the overflow menu. Otherwise it is
        // always shown on the bar, e.g. renew TRUE with issuer FALSE keeps relet on the bar.
        int show = mRenewFlag == TrueOrFalseFlag.TRUE.getCode() && mIsLeaseIssuerFlag == TrueOrFalseFlag.TRUE.getCode() ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS;
        menu.findItem(R.id.action_settle_relet).setShowAsAction(show);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_enterprise_settled_base, container, false);

        parseArguments();
        // 如果是主 tab
        if (mIndex) {
            int top;
            // From KitKat on, the padding adds the status bar height to the action bar height,
            // e.g. 24 + 56 gives a top of 80. Older versions pad by the action bar alone, and only
            // when it exists.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                top = DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight();
                mView.setPadding(0, top, 0, 0);
            } else {
                if (getSupportActionBar() != null) {
                    top = getSupportActionBar().getHeight();
                    mView.setPadding(0, top, 0, 0);
                }
            }
        }

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // A missing or null category becomes 0, so the requests always receive a number. The
        // community flag defaults to TRUE.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActionType = bundle.getString("rentType");
            mCategoryId = (Long)bundle.getSerializable("categoryId");
            if(mCategoryId == null) {
            	mCategoryId = 0L;
            }
            mLimitCommunityFlag = bundle.getByte("limitCommunityFlag",TrueOrFalseFlag.TRUE.getCode());
        }
        return mView;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_settle_relet) {
            // The contract list result returns to onRequestComplete as id 2, which opens the
            // contract chooser.
            mHandler.listContractsByOrganizationId();
            return true;
        }else if(item.getItemId() == R.id.action_record) {
            // Passes the current display sections: the config's lists once they have arrived, or
            // the empty defaults before that.
            ShowingsRecordActivity.actionActivity(getActivity(),mDisplayNames,mDisplayOrders,mCategoryId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
