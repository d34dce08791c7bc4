package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms an unpaid booking, opened by route with its order id: it shows the order like the
 * detail page and, on confirm, marks it to be paid offline.
 */
public class OrderConfirmActivity extends OrderDetailActivity {

    public View mSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubmit = findViewById(R.id.tv_submit);
        mSubmit.setVisibility(View.VISIBLE);
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mSubmit.setEnabled(false);
                mHandler.offlinePayOrder(mOrderId);
            }
        });
    }

    @Override
    public void onOrderChanged() {
        EventBus.getDefault().post(new RecordUpdateEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOrderChangeFailed() {
        mSubmit.setEnabled(true);
    }
}
