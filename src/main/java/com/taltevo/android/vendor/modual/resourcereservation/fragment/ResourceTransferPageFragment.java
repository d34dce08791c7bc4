/*
 * Router entry page for resource reservation. It reads routed arguments, optionally overridden by
 * a JSON RentalInstanceConfig passed as action data, and packs them into a RentalInstanceConfig.
 * It then hosts one of two child pages, chosen by pageType. Parsing happens in onCreate, so the
 * values are ready when onViewCreated builds the child and clears the stored reservation time
 * model through CustomReserveUtils.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.utils.CustomReserveUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.NormalFlag;

/**
 * The routes accept the typed parameters listed here, and parseArguments reads them back from the
 * arguments Bundle under the same names.
 */
@Router(
        value = {"resource-reservation/list","resource-reservation/index"},
        stringParams = {"displayName","identify"},
        byteParams = {"pageType","communityFilterFlag","payMode","limitCommunityFlag","invoiceEntryFlag"},
        longParams = {"appId","resourceTypeId","communityId"}
)
public class ResourceTransferPageFragment extends BaseFragment {

    public Long mResourceTypeId;
    public Byte mCommunityFilterFlag;
    public Byte mPayMode;
    public Byte mLimitCommunityFlag;
    public Byte mPageType;
    public Byte mInvoiceEntryFlag;
    public String mIdentify;
    public long appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_transfer_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only when the inherited mActionBarTitle is non-empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        initView();

        // 清空历史记录
        CustomReserveUtils.cleanTimeModel(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(){
        RentalInstanceConfig config = new RentalInstanceConfig();
        config.setResourceTypeId(mResourceTypeId);
        config.setPageType(mPageType);
        config.setPayMode(mPayMode);
        config.setLimitCommunityFlag(mLimitCommunityFlag);
        config.setInvoiceEntryFlag(mInvoiceEntryFlag);
        config.setIdentify(mIdentify);
        BaseFragment fragment;
        // Page type 0 picks the default page and any other value picks the timeline page. A route
        // without pageType reads as 0 and gets the default page.
        if (mPageType.byteValue() == (byte)0) {
            fragment = ResourceDefaultPageFragment.newInstance(config,appId);
        }else{
            fragment = ResourceTimelinePageFragment.newInstance(config,appId);
        }

        // The child fragment manager ties the child's lifecycle to this fragment.
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of that transaction not being kept in the saved state.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_resource_transfer_content,fragment);
        transaction.commitAllowingStateLoss();

    }

    // Missing numeric keys read as 0 and a missing identify as an empty string. The invoice entry
    // flag is also cached as decimal text, for example "1", under "invoiceEntryFlag".
    private void parseArguments() {
        mResourceTypeId = getArguments().getLong("resourceTypeId");
        mCommunityFilterFlag = getArguments().getByte("communityFilterFlag");
        mPayMode = getArguments().getByte("payMode");
        mLimitCommunityFlag = getArguments().getByte("limitCommunityFlag");
        appId = getArguments().getLong("appId");
        mPageType = getArguments().getByte("pageType");
        mIdentify = getArguments().getString("identify","");
        mInvoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
        ACache.get(getContext()).put("invoiceEntryFlag",mInvoiceEntryFlag+"");
        // When action data is present, appId comes from key_app_id, and the parsed config replaces
        // the resource type, pay mode and limit-community flag, while community filtering is
        // forced to NONEED. The page type, identify and invoice flag keep their routed values.
        if (!Utils.isNullString(getArguments().getString("key_rental_action_data"))) {
            appId = getArguments().getLong("key_app_id");
            String actionData = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(actionData)) {
                RentalInstanceConfig config = GsonHelper.fromJson(actionData, RentalInstanceConfig.class);
                mResourceTypeId = config.getResourceTypeId();
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = config.getPayMode();
                mLimitCommunityFlag = config.getLimitCommunityFlag();
            }
        }
    }
}
