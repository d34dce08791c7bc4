/*
 * Shows the outcome of one paid monthly card order. actionActivity packs the type, lot id and
 * order id into the intent. onCreate binds the views, reads those extras back and asks mHandler
 * for the order. The handler routes the response to onRequestComplete, which fills the status,
 * plate, amount and validity rows, and it also drives the progress indicator from the request
 * state. The complete button calls AppManager.finishAllActivity and then finishes this page.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Outcome of a paid monthly card order (type 1: a recharge, type 2: opening a card): asks the
 * server for the order and shows whether it went through, with plate, amount and new validity.
 */
public class CardRechargeResultActivity extends BaseFragmentActivity {

    /**
     * Types 1 and 2 differ only in the success text; any value other than 2 gets the recharge
     * text.
     */
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_OPEN_CARD = 2;
    /**
     * One shared formatter for both ends of the validity period, giving day-level text with no
     * time of day.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public TextView mTvStatus, mTvPlateNumber, mTvAmount, mTvValidity;
    public int mType;

    public static void actionActivity(Context context, int type, Long parkingLotId, Long orderId) {
        Intent intent = new Intent(context, CardRechargeResultActivity.class);
        intent.putExtra("type", type);
        // The ternary unboxes into putExtra(String, long), so without the null check a null id
        // would throw; null is sent as 0, the same default onCreate reads back.
        intent.putExtra("parkingLotId", parkingLotId == null ? 0L : parkingLotId);
        intent.putExtra("orderId", orderId == null ? 0L : orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_card_recharge_result);
        // Registers this page with AppManager, whose finishAllActivity the complete button calls.
        AppManager.addActivity(this);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mTvValidity = (TextView) findViewById(R.id.tv_validity_period);
        findViewById(R.id.btn_complete).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AppManager.finishAllActivity();
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing type falls back to a recharge.
        mType = intent.getIntExtra("type", TYPE_RECHARGE);
        // mHandler can be used here though it is declared further down, because field initializers
        // run when the object is constructed, before onCreate.
        mHandler.getRechargeOrderResult(intent.getLongExtra("parkingLotId", 0L), intent.getLongExtra("orderId", 0L));
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because the order-result lookup is the only request this page sends.
        ParkingRechargeOrderDTO dto = ((GetRechargeOrderResultRestResponse) response).getResponse();
        // Without an order body, only the status row changes; the other rows keep their layout
        // text.
        if (dto == null) {
            mTvStatus.setText(R.string.park_recharge_result_unknown);
            return;
        }
        // A null status is handled in the last branch, which shows the unknown text.
        ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
        if (status == ParkingRechargeOrderStatus.FAILED) {
            // A failure shows the server's own error text when there is one, else the status
            // description.
            mTvStatus.setText(dto.getErrorDescription() != null ? dto.getErrorDescription() : status.getDescription());
        } else if (status == ParkingRechargeOrderStatus.PAID || status == ParkingRechargeOrderStatus.RECHARGED) {
            // Both paid and recharged count as success; the text then depends on mType, so type 2
            // shows the open-card message.
            mTvStatus.setText(mType == TYPE_OPEN_CARD ? R.string.park_open_card_succeed : R.string.park_recharge_succeed);
        } else {
            mTvStatus.setText(status != null ? status.getDescription() : getString(R.string.park_recharge_result_unknown));
        }
        mTvPlateNumber.setText(dto.getPlateNumber());
        if (dto.getPrice() != null) {
            // Two fixed decimals plus 元; for example, a price of 12.5 shows as 12.50元, and a null
            // price leaves the row as laid out.
            mTvAmount.setText(new DecimalFormat("0.00").format(dto.getPrice()) + "元");
        }
        // Validity is shown only when both ends exist, as start 至 end, each a millisecond time
        // formatted by DATE_FORMAT.
        if (dto.getStartPeriod() != null && dto.getEndPeriod() != null) {
            mTvValidity.setText(DATE_FORMAT.format(new Date(dto.getStartPeriod())) + "至" + DATE_FORMAT.format(new Date(dto.getEndPeriod())));
        }
    }

    /**
     * Adapts the park request callbacks to this activity: requests run through executeRequest, and
     * both the progress callbacks and the state changes show or hide the progress indicator.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Progress shows while a request is RUNNING and hides on every other state.
            if (state == RestRequestBase.RestState.RUNNING) {
                showProgress();
            } else {
                hideProgress();
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {
        }
    };
}
