/*
 * Shows the success screen for a temporary-card recharge and lets the user open an invoice for the
 * order. The order arrives as JSON in the arguments from newInstance. onCreateView finds the
 * views, wires one shared click listener to both buttons, and then fills the tip text, plate
 * number, amount and invoice button from the parsed order. The ParkHandler is created later, in
 * onActivityCreated, and is used only after the invoice button is clicked. Its completion callback
 * decodes the returned invoice URL and opens it.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetInvoiceUrlResponse;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.rentalv2.InvoiceFlag;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;

public class TempCardRechargeSuccessFragment extends BaseFragment {
    public static final String TAG = TempCardRechargeSuccessFragment.class.getSimpleName();
    public ParkingRechargeOrderDTO mParkingRechargeOrderDTO;
    public TextView mTvTips;
    public TextView mTvPlateNumber;
    public TextView mTvPayAmount;
    public SubmitMaterialButton mSmbApplyInvoice;
    public TextView mBtnBack;
    /**
     * Prints at most two decimal places and drops trailing zeros: 12 gives "12", 12.5 gives
     * "12.5", and 3.456 rounds to "3.46".
     */
    public static DecimalFormat format = new DecimalFormat("#.##");

    /**
     * One listener serves both buttons and branches on the id of the clicked view.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.smb_apply_invoice:
                    // An order number must be present before the invoice URL is requested; the
                    // request is sent with the order id, and the reply goes to onRequestComplete.
                    if (mParkingRechargeOrderDTO.getOrderNo() != null) {
                        mHandler.getInvoiceUrl(mParkingRechargeOrderDTO.getId());
                    }
                    break;
                case R.id.btn_back:
                    // Finishes the host activity, then calls AppManager.finishAllActivity, with
                    // which the result activity registered itself in its onCreate.
                    getActivity().finish();
                    AppManager.finishAllActivity();
                    break;
            }
        }
    };


    private void initData() {
        // Expects the arguments bundle from newInstance, holding the order JSON.
        Bundle arguments = getArguments();
        String data = arguments.getString(KEY_DATA);
        mParkingRechargeOrderDTO = GsonHelper.fromJson(data, ParkingRechargeOrderDTO.class);
        // The delay time is inserted into the string resource and the result is parsed as HTML, so
        // any markup in the resource is rendered rather than shown as text.
        mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_success_hint,
                mParkingRechargeOrderDTO.getDelayTime())));
        // The plate number and the amount keep the layout's text when the order lacks them.
        if (!Utils.isNullString(mParkingRechargeOrderDTO.getPlateNumber())) {
            mTvPlateNumber.setText(mParkingRechargeOrderDTO.getPlateNumber());
        }
        if (mParkingRechargeOrderDTO.getPrice() != null) {
            // The formatted price is followed by the yuan character; for example, a price of 5
            // shows as "5元".
            mTvPayAmount.setText(format.format(mParkingRechargeOrderDTO.getPrice()) + "元");
        }
        // The invoice button is shown only when the flag is present and equals InvoiceFlag.NEED;
        // otherwise it stays hidden, as the layout has it.
        if (mParkingRechargeOrderDTO.getInvoiceFlag() != null &&
                mParkingRechargeOrderDTO.getInvoiceFlag().byteValue() == InvoiceFlag.NEED.getCode()) {
            mSmbApplyInvoice.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        mSmbApplyInvoice.setOnClickListener(mMildClickListener);
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void initView(View view) {
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mTvPlateNumber = (TextView) view.findViewById(R.id.tv_plate_number);
        mTvPayAmount = (TextView) view.findViewById(R.id.tv_pay_amount);
        mSmbApplyInvoice = (SubmitMaterialButton) view.findViewById(R.id.smb_apply_invoice);
        mBtnBack = (TextView) view.findViewById(R.id.btn_back);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_temp_card_recharge_success, container, false);
        initView(view);
        initListener();
        // initData runs last because it writes into the views that initView found.
        initData();
        return view;
    }

    private static final String KEY_DATA = "data";

    public static TempCardRechargeSuccessFragment newInstance(String params) {
        TempCardRechargeSuccessFragment fragment = new TempCardRechargeSuccessFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA, params);
        fragment.setArguments(args);
        return fragment;
    }


    public ParkHandler mHandler;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is built here with the host activity as its context. onCreateView has
        // already run by this point, and that is fine because the handler is used only on an
        // invoice click.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                TempCardRechargeSuccessFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                TempCardRechargeSuccessFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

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
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because getInvoiceUrl is the only request this fragment sends.
        GetInvoiceUrlResponse responseDto = ((GetInvoiceUrlRestResponse) response).getResponse();
        if (responseDto != null && !Utils.isNullString(responseDto.getInvoiceUrl())) {
            try {
                // The URL is percent-decoded as UTF-8 before UrlHandler opens it; for example,
                // "%3A%2F%2F" becomes "://" and "+" becomes a space.
                UrlHandler.redirect(getContext(), URLDecoder.decode(responseDto.getInvoiceUrl(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
