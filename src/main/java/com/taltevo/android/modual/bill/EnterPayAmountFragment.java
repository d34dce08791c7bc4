/*
 * Screen where the user types an amount to pay a bill, creates a bill order on the server, and
 * hands the returned order to the payment manager. A caller starts it through
 * actionActivityForResult, which packs the bill data into the launching intent. onCreateView reads
 * that intent back in parseArguments before initViews prefills the amount field. Tapping apply
 * validates the text and sends the order request; the REST callbacks drive the button's state and,
 * on success, store the order number and start payment. A later PaymentNotifyEvent is matched
 * against that number, and a success ends the host activity with RESULT_OK.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.rest.pm.CreatePmBillOrderRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderCommand;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;
import com.taltevo.rest.organization.pm.OrganizationOrderDTO;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入缴费金额
 */
public class EnterPayAmountFragment extends BaseFragment implements RestCallback {

    /**
     * Intent extra keys shared by actionActivityForResult, which writes them, and parseArguments,
     * which reads them back from the host activity's intent.
     */
    public final static String KEY_TOTAL_FEE = "total_fee";
    public final static String KEY_BILL_ID = "bill_id";
    public final static String KEY_ORDER_TYPE = "order_type";
    public final static String KEY_SUBJECT = "subject";
    public final static String KEY_BODY = "body";


    /**
     * Bill id from the launching intent; 0 when the extra is missing, because parseArguments reads
     * it with that default.
     */
    public Long mBillId;
    public String mOrderType;
    public String mSubject;
    public String mTotalFee;
    public EditText mEtAmount;
    public SubmitButton mBtnApply;
    /**
     * Order number returned by the server; it stays null until an order is created, so payment
     * events arriving earlier are ignored.
     */
    public String mOrderNo;

    public View mView;

    public EnterPayAmountFragment() {
    }

    /**
     * Opens FragmentLaunch hosting this fragment by class name; after a successful payment the
     * dialog sets RESULT_OK and finishes, so the caller's onActivityResult gets requestCode with
     * that result.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode , String orderType, String subject, String body, String totalFee, Long billId) {
        Intent intent = new Intent(fragment.getContext(), FragmentLaunch.class);
        intent.putExtra("fragmentName", EnterPayAmountFragment.class.getName());
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        intent.putExtra(KEY_SUBJECT, subject);
        intent.putExtra(KEY_BODY, body);

        intent.putExtra(KEY_TOTAL_FEE, totalFee);
        intent.putExtra(KEY_BILL_ID, billId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_enter_pay_amount, null);
        setTitle(R.string.title_pay);

        // parseArguments must run before initViews, which prefills the amount from mTotalFee.
        parseArguments();
        initViews();
        return mView;
    }

    /**
     * The typed text goes through double before BigDecimal.valueOf, so "12.5" is sent as 12.5; the
     * reply arrives in onRestComplete or onRestError because this fragment is the callback.
     */
    private void CreatePmBillOrder() {
        CreatePmBillOrderCommand command = new CreatePmBillOrderCommand();
        command.setAmount(BigDecimal.valueOf(getAmount()));
        command.setBillId(mBillId);
        command.setDescription(mSubject);

        RestRequestBase request = new CreatePmBillOrderRequest(getActivity(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Rejects empty text and more than two digits after the first point: "12.345" has length 6, so
     * minIndex is 3 and the point at 2 fails; "12.34" gives minIndex 2 and passes.
     */
    private boolean checkInput(){
        String amountStr = mEtAmount.getText().toString();
        if(Utils.isNullString(amountStr)){
            ToastManager.showToastShort(getActivity(), R.string.toast_pay_amount_empty);
            return false;
        }
        if(amountStr.contains(".")){
            int index = amountStr.indexOf(".");
            int minIndex = amountStr.length() - 1 - 2;
            if(index < minIndex){
                ToastManager.showToastShort(getActivity(), R.string.toast_pay_two_decimal_places);
                return false;
            }
        }


        return true;
    }

    /**
     * Falls back to 0 when the text does not parse, for example a lone ".".
     */
    private double getAmount() {
        String amountStr = mEtAmount.getText().toString();
        double amount = 0;

        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return amount;
    }

    /**
     * Stores the order number before paying so onPaymentNotifyEvent can match the result; a null
     * response starts no payment and leaves mOrderNo as it was. The order type comes from the
     * intent, every other field from the server's order.
     */
    private void gotoPayModeChoosen(OrganizationOrderDTO dto) {
        if (dto != null) {
            mOrderNo = dto.getOrderNo();
            ZlPayOrderInfoDTO order = new ZlPayOrderInfoDTO();
            order.orderType = mOrderType;
            order.subject = dto.getName();
            order.body = dto.getDescription();
            order.totalFee = String.valueOf(dto.getAmount());
            order.orderNo = dto.getOrderNo();
            order.signature = dto.getSignature();
            order.appKey = dto.getAppKey();
            order.timestamp = dto.getTimestamp();
            order.randomNum = dto.getRandomNum();

            ZlPayManager.getInstance()
                    .pay(getActivity(), order);
        }
    }

    private void initViews() {
        if(mView == null) {
            return;
        }

        // The watcher is attached before the prefill below, so a prefilled amount is trimmed of
        // leading zeros too.
        mEtAmount = (EditText) mView.findViewById(R.id.et_amount);
        /** 去除多余的前导零 */
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here fires onTextChanged again; the rewriting stops because the
                // new text no longer has a removable leading zero, e.g. "007" becomes "7", which
                // the next pass leaves unchanged.
                String tmp;
                if (s != null && !Utils.isNullString(s.toString())) {
                    tmp = s.toString();
                } else {
                    return;
                }


                // A trailing point with leading zeros, e.g. "00.", is rewritten via parseInt of
                // the text before the point, so "00." becomes "0.".
                if (tmp.endsWith(".")) {
                    if (tmp.startsWith("0")) {
                        // A bare "0." has length 2 and is left alone.
                        if (tmp.length() > 2) {
                            int sub = Integer.parseInt(tmp.substring(0, tmp.length() - 1));
                            mEtAmount.setText(sub + ".");
                            mEtAmount.setSelection(mEtAmount.getText().length());
                        }
                    }
                    return;
                }

                // Text like "0.5" is kept, since a zero before the point is needed.
                if (tmp.startsWith("0") && !tmp.startsWith("0.")) {
                    if (tmp.length() > 1) {
                        // Each pass strips one leading zero; "000" empties to "", which is then
                        // reset to "0".
                        while (tmp.startsWith("0")) {
                            tmp = tmp.replaceAll("^0", "");
                        }

                        if(Utils.isNullString(tmp)) {
                            tmp = "0";
                        }

                        mEtAmount.setText(tmp);
                        mEtAmount.setSelection(mEtAmount.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Currency signs are stripped before prefilling, so "￥12.50" shows as "12.50"; the
        // selection moves the cursor to the end.
        if(!Utils.isNullString(mTotalFee)) {
            mEtAmount.setText(mTotalFee.replaceAll("\\$", "").replaceAll("￥", ""));
            mEtAmount.setSelection(mEtAmount.getText().length());
        }

        mBtnApply = (SubmitButton) mView.findViewById(R.id.btn_apply);
        mBtnApply.setOnClickListener(mMildClickListener);
    }

    private void parseArguments() {
        // Reads from the host activity's intent rather than fragment arguments, matching where
        // actionActivityForResult puts the extras.
        mTotalFee = getActivity().getIntent().getStringExtra(KEY_TOTAL_FEE);
        mBillId = getActivity().getIntent().getLongExtra(KEY_BILL_ID, 0);
        mOrderType = getActivity().getIntent().getStringExtra(KEY_ORDER_TYPE);
        mSubject = getActivity().getIntent().getStringExtra(KEY_SUBJECT);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the apply button starts an order, and only after checkInput passes.
            int i = v.getId();
            if (i == R.id.btn_apply) {
                if (!checkInput()) {
                    return;
                }

                CreatePmBillOrder();

            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {

        // Events are dropped until an order exists and when they carry another order's number.
        if (TextUtils.isEmpty(mOrderNo)) {
            return;
        }

        if (!mOrderNo.equals(event.getOrderNo())) {
            return;
        }

        // Status 0 shows a dialog that cannot be dismissed except by its button, which returns
        // RESULT_OK and closes the screen; -2 is ignored; -1 shows a failure message and keeps the
        // screen open for another try; any other status does nothing.
        if (event.getStatus() == 0) {
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage("你已支付成功")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

        } else if (event.getStatus() == -2) {
            return;

        } else if (event.getStatus() == -1) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("支付失败，请重新再试")
                    .setPositiveButton("我知道了", null)
                    .create()
                    .show();

        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Resets the button to the same state DONE and QUIT set, then hands a
        // CreatePmBillOrderRestResponse to gotoPayModeChoosen; other response types only reset the
        // button.
        mBtnApply.updateState(1);

        if (response instanceof CreatePmBillOrderRestResponse) {
            CreatePmBillOrderRestResponse res = (CreatePmBillOrderRestResponse) response;
            gotoPayModeChoosen(res.getResponse());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Puts the button back in the state used after DONE and QUIT.
        mBtnApply.updateState(1);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING puts the button in state 2 and DONE or QUIT in state 1; other states leave it
        // unchanged.
        switch (state) {
            case RUNNING:
                mBtnApply.updateState(2);
                break;
            case DONE:
            case QUIT:
                mBtnApply.updateState(1);
                break;
        }
    }
}
