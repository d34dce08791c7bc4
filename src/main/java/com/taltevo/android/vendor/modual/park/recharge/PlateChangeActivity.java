/*
 * Collects a new plate and a verification code, hands both to a ParkHandler, and returns the new
 * plate to the caller through setResult. Callers start it with actionActivityForResult, which
 * packs the extras that onCreate reads back. The two buttons share one click listener, which
 * checks the input before calling the handler. The handler sends its requests through
 * executeRequest and routes every completion to onRequestComplete, which tells the requests apart
 * by id and closes the screen after the plate change.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Changes the plate of a monthly card: the new plate, a code sent to the owner's phone, then the
 * change itself. Returns the new plate as "plateNumber".
 */
public class PlateChangeActivity extends BaseFragmentActivity {

    /**
     * Filled once in onCreate from the launching intent, and reused by both the send-code call and
     * the change call; nothing on this screen edits the old plate or the phone.
     */
    public Long mParkingLotId;
    public String mPlateNumber;
    public String mPhone;
    public EditText mEtNewPlate, mEtCode;

    public static void actionActivityForResult(Activity activity, Long parkingLotId, String parkingLotName, String plateNumber,
                                               String phone, String cardType, int requestCode) {
        Intent intent = new Intent(activity, PlateChangeActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("parkingLotName", parkingLotName);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("phone", phone);
        intent.putExtra("cardType", cardType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_plate_change);
        Intent intent = getIntent();
        // Read back as Serializable because putExtra stored the Long as one; a caller that passes
        // null leaves mParkingLotId null.
        mParkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        mPlateNumber = intent.getStringExtra("plateNumber");
        mPhone = intent.getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_parking_lot)).setText(intent.getStringExtra("parkingLotName"));
        ((TextView) findViewById(R.id.tv_card_type)).setText(intent.getStringExtra("cardType"));
        ((TextView) findViewById(R.id.tv_plate_number)).setText(mPlateNumber);
        ((TextView) findViewById(R.id.tv_mobile)).setText(mPhone);
        mEtNewPlate = (EditText) findViewById(R.id.et_new_plate);
        mEtCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_send_code).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_complete).setOnClickListener(mMildClickListener);
    }

    /**
     * Trims surrounding spaces and upper-cases letters, so " ab123 " gives "AB123"; both requests
     * and the returned result use this form.
     */
    private String newPlate() {
        return mEtNewPlate.getText().toString().trim().toUpperCase();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The new plate is checked before the clicked view is looked at, so even asking for a
            // code needs a plate; an empty or all-blank field only shows a toast.
            String newPlate = newPlate();
            if (Utils.isNullString(newPlate)) {
                ToastManager.showToastShort(PlateChangeActivity.this, R.string.car_no_input_tips);
                return;
            }
            if (v.getId() == R.id.tv_send_code) {
                mHandler.sendCodeForChangePlateRequest(mPlateNumber, newPlate, mPhone, mParkingLotId);
            } else if (v.getId() == R.id.btn_complete) {
                String code = mEtCode.getText().toString().trim();
                if (Utils.isNullString(code)) {
                    ToastManager.showToastShort(PlateChangeActivity.this, R.string.park_input_verification_code);
                    return;
                }
                // The code is checked only on completion, not when sending, so the change request
                // always carries a non-empty code.
                mHandler.changePlateNumber(mParkingLotId, mPlateNumber, newPlate, mPhone, code);
            }
        }
    };

    /**
     * Id 2039 only confirms with a toast and keeps the screen open, while id 2038 ends it; any
     * other id does nothing.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2039:
                ToastManager.showToastShort(this, R.string.park_verification_code_sent);
                break;
            case 2038:
                Intent intent = new Intent();
                // The plate is read from the field again here, so the result is whatever the field
                // holds when the change completes, normalized the same way as when it was sent.
                intent.putExtra("plateNumber", newPlate());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Built as a field initializer with this activity as its context, and it is the only path
     * between the screen and the network; its progress hooks call showProgress and hideProgress.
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
            // Any state other than RUNNING hides the progress.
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
