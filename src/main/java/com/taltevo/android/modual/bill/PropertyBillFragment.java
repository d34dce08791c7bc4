/*
 * Shows the newest property bill for the address id from AddressHelper and hands it to the
 * pay-amount page. onViewCreated sets the title and views, attaches UiProgress and calls loadData.
 * The REST reply arrives in onRestComplete, which feeds updateUI. An error or a quit request
 * switches UiProgress to its error or network-blocked state, and the retry callbacks of those
 * states call loadData again. mBill holds the bill last shown and is what the pay button reads; a
 * RESULT_OK for REQUEST_PAY triggers one more load.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.rest.pm.FindNewestBillByAddressIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.pm.FindBillByAddressIdAndTimeCommand;
import com.taltevo.rest.organization.pm.FindNewestBillByAddressIdRestResponse;
import com.taltevo.rest.organization.pm.PmBillsDTO;

/**
 * 物业缴费: the newest property bill of the current address, with a button that pays it (the
 * amount is entered on the next page). Once paid, the bill is read again.
 */
public class PropertyBillFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    public static final String KEY_DISPLAY_NAME = "displayName";
    /**
     * Request code for the pay page, matched in onActivityResult to decide whether to reload.
     */
    public static final int REQUEST_PAY = 1;

    public UiProgress mProgress;
    public View mContent;
    public TextView mTvName;
    public TextView mTvDate;
    public TextView mTvAmount;
    public Button mBtnPay;

    /**
     * Bill from the last reply, null before the first reply or when the address has none; the pay
     * button ignores clicks while it is null.
     */
    public PmBillsDTO mBill;

    /**
     * Opens this fragment in its own page through FragmentLaunch; a null or empty displayName
     * makes the page fall back to the default property bill title.
     */
    public static void actionActivity(Context context, String displayName) {
        Bundle args = new Bundle();
        args.putString(KEY_DISPLAY_NAME, displayName);
        FragmentLaunch.launch(context, PropertyBillFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_property_bill, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments can be null when the fragment is created without a bundle, hence the guard;
        // either way an empty name leads to the string resource title.
        String displayName = getArguments() == null ? null : getArguments().getString(KEY_DISPLAY_NAME);
        if (TextUtils.isEmpty(displayName)) {
            setTitle(R.string.property_bill_title);
        } else {
            setTitle(displayName);
        }
        mContent = view.findViewById(R.id.layout_content);
        mTvName = (TextView) view.findViewById(R.id.tv_bill_name);
        mTvDate = (TextView) view.findViewById(R.id.tv_bill_date);
        mTvAmount = (TextView) view.findViewById(R.id.tv_bill_amount);
        mBtnPay = (Button) view.findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Before the first successful reply, or when the address has no bill, there is
                // nothing to pay.
                if (mBill == null) {
                    return;
                }
                // Passes the order type code, bill name, description, suggested amount as plain
                // decimal text (empty when the bill has none, so the next page starts blank) and
                // the bill id; the result comes back under REQUEST_PAY.
                EnterPayAmountFragment.actionActivityForResult(PropertyBillFragment.this, REQUEST_PAY,
                        PayConstant.OrderType.WUYE.getCode(), mBill.getName(), mBill.getDescription(),
                        mBill.getPayAmount() == null ? "" : mBill.getPayAmount().toPlainString(), mBill.getId());
            }
        });
        // UiProgress must be created and attached before loadData, which calls loading() on it
        // first thing.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) view.findViewById(R.id.root), mContent);
        loadData();
    }

    /**
     * Puts UiProgress in its loading state and asks for the newest bill of the current address id;
     * the answer returns through this fragment's RestCallback methods.
     */
    private void loadData() {
        mProgress.loading();
        FindBillByAddressIdAndTimeCommand cmd = new FindBillByAddressIdAndTimeCommand();
        cmd.setAddressId(AddressHelper.getAddressId());
        FindNewestBillByAddressIdRequest request = new FindNewestBillByAddressIdRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI(PmBillsDTO bill) {
        // Stored even when null, so a stale bill cannot be paid after a reload finds none.
        mBill = bill;
        if (bill == null) {
            mProgress.loadingSuccessButEmpty(getString(R.string.property_bill_empty));
            return;
        }
        mTvName.setText(bill.getName());
        mTvDate.setText(bill.getDateStr());
        // A bill without an amount shows 0; toPlainString keeps the amount out of exponent
        // notation, so 1E+2 shows as 100.
        mTvAmount.setText(getString(R.string.property_bill_amount, bill.getPayAmount() == null ? "0" : bill.getPayAmount().toPlainString()));
        mProgress.loadingSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment reloads; a cancelled pay page leaves the shown bill as it is.
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Cast to the response type of FindNewestBillByAddressIdRequest, the only request this
        // fragment sends.
        updateUI(((FindNewestBillByAddressIdRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT is the one state handled here, and it is shown as the network-blocked page.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    /**
     * Nothing is retried from the empty state, so an address without a bill stays empty until the
     * page is opened again.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry from the error page and from the network-blocked page both start loadData afresh.
     */
    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
