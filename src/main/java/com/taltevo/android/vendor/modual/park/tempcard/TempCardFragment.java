/*
 * Lets the user look up the temporary parking fee for the entered plate and hands any fee found to
 * TempCardRechargeActivity. A click on the submit view must pass the superclass's lot and plate
 * checks. The plate is then stored in local preferences and sent out as a ChangePlateNumberEvent,
 * and the ParkHandler is asked for the fee. The handler is built in onActivityCreated and runs
 * requests through this fragment. It drives the submit button's state for request id 1006 and
 * passes each completed response to onRequestComplete, which opens the recharge screen or shows a
 * not-found dialog.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import org.greenrobot.eventbus.EventBus;

public class TempCardFragment extends ParkFragment {
    /**
     * Assigned only in onActivityCreated, so it is null before that runs; tempRecharge depends on
     * it being set.
     */
    public ParkHandler mHandler;
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the submit view reacts, and the click is logged before the lookup starts.
            if(v.getId() == R.id.tv_submit) {
                ParkStatistics.track(getContext(), ParkStatistics.B0007_0002);
                tempRecharge();
            }
        }
    };
    /**
     * Copied from mCarNo only after checkLicensePlate accepts it, and later passed to the recharge
     * screen.
     */
    public String mPlateNumber;//临时缴费的车牌号

    /**
     * Arguments go through setArguments so the framework restores them when it re-creates the
     * fragment.
     */
    public static TempCardFragment newInstance(Bundle args) {
        TempCardFragment fragment = new TempCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // Every completed request is cast to GetParkingTempFeeRestResponse without looking at its
        // id.
        ParkingTempFeeDTO tempFeeDTO = ((GetParkingTempFeeRestResponse) response).getResponse();
        // A fee is usable only with a price, so a missing body or a null price both count as no
        // record. The DTO travels to the next screen as JSON, and the plate goes in the parameter
        // named parkingLotName.
        if (tempFeeDTO != null && tempFeeDTO.getPrice() != null) {
            String param = GsonHelper.toJson(tempFeeDTO);
            TempCardRechargeActivity.actionActivity(getContext(), param, mParkingLotDTO.getId(), mPlateNumber, mParkingLotDTO.getTempFeeDiscount(), mParkingLotDTO.getTempFeeDiscountFlag());
        } else {
            // The dialog needs an attached activity; when the fragment is detached the result is
            // dropped.
            if(getActivity() != null) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage("查询无此车辆停车记录，请确认车牌号是否有误。")
                        .setPositiveButton("好的", null).create().show();
            }
        }
    }

    private void tempRecharge() {
        // Both superclass checks must pass and then checkLicensePlate on mCarNo; any failure stops
        // before anything is saved or requested.
        if(checkParkingLotChoose() && checkPlateNumberValid()) {
            if(!checkLicensePlate(mCarNo)) {
                return;
            }
            // The plate is saved and posted before the request is made, so it is kept even if the
            // lookup then fails.
            mPlateNumber = mCarNo;
            //保存车牌号
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", mPlateNumber);
            EventBus.getDefault().post(new ChangePlateNumberEvent(mPlateNumber));
            mHandler.getParkingTempFee(mParkingLotDTO.getId(), mPlateNumber);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests run through the fragment's executeRequest, while the progress hooks and
        // requestForResult are left empty.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                TempCardFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                // Cancels the request itself rather than re-entering this handler method.
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                TempCardFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returns true only for id 1006, after resetting the submit button to state 1;
                // other ids return false.
                switch (request.getId()) {
                    case 1006:
                        mSubmit.updateState(1);
                        return true;
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // For id 1006 the button goes to state 2 while the request is RUNNING and back to
                // 1 on QUIT or DONE; other states and ids leave it as it is.
                switch (state) {
                    case QUIT:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(1);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(1);
                                break;
                            default:
                                break;
                        }
                        break;

                    case RUNNING:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(2);
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mSubmit comes from the superclass and is wired here, once the view exists.
        mSubmit.setOnClickListener(mMildClickListener);
    }

}
