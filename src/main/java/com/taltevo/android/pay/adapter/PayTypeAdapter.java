/*
 * Lists a pre-order's PayMethodDTOs and turns each payment-type code into a label through
 * PayConstant.PaymentType. Only the name line of pay_list_item is used.
 */
package com.taltevo.android.pay.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.R;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

/**
 * Rows of the pay methods of a pre-order, named by their payment type; getItem gives the
 * PayMethodDTO.
 */
public class PayTypeAdapter extends BaseAdapter {

    public Activity mContext;
    public List<PayMethodDTO> mPayMethods;

    public PayTypeAdapter(Activity context, List<PayMethodDTO> payMethods) {
        mContext = context;
        mPayMethods = payMethods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mPayMethods == null ? 0 : mPayMethods.size();
    }

    @Override
    public PayMethodDTO getItem(int position) {
        return mPayMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.pay_list_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // The description line is never used here, so it is hidden on every bind, recycled rows
        // included.
        convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);

        PayMethodDTO payMethodDTO = getItem(position);
        // A null item or a null type code skips fromCode and falls to the generic "other" label.
        PayConstant.PaymentType paymentType = payMethodDTO == null || payMethodDTO.getPaymentType() == null
                ? null : PayConstant.PaymentType.fromCode(payMethodDTO.getPaymentType());
        tvName.setText(getNameRes(paymentType));
        return convertView;
    }

    /**
     * Both null and any type not listed in a case give pay_type_other. A newly added PaymentType
     * therefore shows as "other" until a case is written for it.
     */
    private int getNameRes(PayConstant.PaymentType paymentType) {
        if (paymentType == null) {
            return R.string.pay_type_other;
        }
        switch (paymentType) {
            case WECHAT:
                return R.string.pay_type_wechat;
            case ALIPAYQrLink:
                return R.string.pay_type_alipay;
            case PERSON_BALANCE_PAY:
                return R.string.pay_type_person_balance;
            case BUSINESS_BALANCE_PAY:
                return R.string.pay_type_business_balance;
            case BUSINESS_ORDER:
                return R.string.pay_type_business_order;
            case MEAL_CARD:
                return R.string.pay_type_meal_card;
            default:
                return R.string.pay_type_other;
        }
    }
}
