/*
 * Shows one key/value row of a payslip. getView inflates the layout once and looks up the key and
 * value text views, so it has to run before bindData, which writes into them. When the trimmed
 * value looks like a phone number, the value is recolored and tapping it dials that number.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;

public class PaySlipKeyValueView extends BaseItemView {

    public static final String TAG = "KeyValueView";
    public TextView mTvKey;
    public TextView mTvValue;

    public PaySlipKeyValueView(Context context) {
        super(context);
    }

    @Override
    public void bindData(KeyValue keyValue) {

        if (keyValue == null) {
            return;
        }

        final String key = keyValue.getKey();
        final String value = keyValue.getValue();

        this.mTvKey.setText(key);
        // A null or empty value is shown as the placeholder "无".
        this.mTvValue.setText(TextUtils.isEmpty(value) ? "无" : value);
        // A null value is checked as an empty string, so the phone check never gets null.
        if(ValidatorUtil.isPhoneNumber(value == null ? "" : value.trim())){
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
            mTvValue.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The number is trimmed again before dialing, so it matches the string that
                    // passed the check.
                    DeviceUtils.call(mContext, value.trim());
                }
            });
        }
    }

    @Override
    public View getView() {
        // Inflates on the first call only; later calls return the same view and keep the same text
        // view references.
        if (this.mView == null) {
            this.mView = LayoutInflater.from(mContext).inflate(R.layout.pay_slip_item_key_value, null);
            this.mTvKey = (TextView) this.mView.findViewById(R.id.tv_keyname);
            this.mTvValue = (TextView) this.mView.findViewById(R.id.tv_value);
        }
        return this.mView;
    }

}
