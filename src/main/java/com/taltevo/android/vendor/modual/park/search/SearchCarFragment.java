/*
 * Adds a car lookup to ParkFragment. The submit button checks the chosen parking lot and the typed
 * plate, remembers the plate, then asks a ParkHandler where the car stands. A found location goes
 * as JSON to SearchCarActivity, while no location brings up a dialog. The handler is built in
 * onActivityCreated and drives the state of the submit button instead of a progress view.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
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
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * Car finder tab: takes the plate typed in the parent ParkFragment, asks where the car stands and
 * opens SearchCarActivity with the answer.
 */
public class SearchCarFragment extends ParkFragment {

    /**
     * Null until onActivityCreated, because the handler needs the host activity.
     */
    public ParkHandler mHandler;

    public static SearchCarFragment newInstance(Bundle args) {
        SearchCarFragment fragment = new SearchCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MildClickListener mSearchClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_submit) {
                searchCar();
            }
        }
    };

    private void searchCar() {
        // The parking lot is checked before the plate, and either failed check stops the search.
        if (!checkParkingLotChoose() || !checkPlateNumberValid()) {
            return;
        }
        // The plate is copied to a final local, so the saved value, the event and the request all
        // use the same string.
        final String plateNumber = mCarNo;
        // Saving the plate and posting ChangePlateNumberEvent happen before the request, so both
        // take effect even if the lookup fails or finds nothing.
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        mHandler.getCarLocation(mParkingLotDTO.getId(), plateNumber);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Every completion is cast to GetCarLocationRestResponse, which holds because
        // getCarLocation is the only call this handler makes here.
        ParkingCarLocationDTO dto = ((GetCarLocationRestResponse) response).getResponse();
        if (dto != null) {
            SearchCarActivity.actionActivity(getContext(), GsonHelper.toJson(dto));
        } else if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.park_search_car_no_record)
                    .setPositiveButton(R.string.dialog_ok_button_text, null)
                    .create().show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                SearchCarFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            // Left empty because progress is shown through the state of mSubmit in onStateChanged.
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                SearchCarFragment.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // On error the button goes back to state 1, as it does after any state other than
                // running.
                mSubmit.updateState(1);
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // State 2 while the request runs, and 1 for every other state.
                mSubmit.updateState(state == RestRequestBase.RestState.RUNNING ? 2 : 1);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button comes from ParkFragment; this tab only gives it its own label and click
        // listener.
        mSubmit.setText(R.string.park_search_car);
        mSubmit.setOnClickListener(mSearchClickListener);
    }
}
