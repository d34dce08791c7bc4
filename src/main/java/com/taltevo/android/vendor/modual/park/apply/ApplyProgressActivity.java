/*
 * Fetches every page of the user's card requests for one parking lot and shows them in a list.
 * onCreate asks for the first page, each reply is appended to mRequests and shown, and a reply
 * carrying an anchor leads to the request for the page after it. The ParkHandler field routes
 * requests through this activity and shows progress while one runs.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.ScheduleAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's card requests at a parking lot and how far each has got (queue place, review,
 * card opened).
 */
public class ApplyProgressActivity extends BaseFragmentActivity {

    /**
     * Grows across pages and is never cleared, so every page fetched while the activity lives
     * stays listed.
     */
    public List<ParkingCardRequestDTO> mRequests = new ArrayList<>();
    public ScheduleAdapter mAdapter;
    public TextView mTvEmpty;
    public Long mParkingLotId;

    /**
     * Long and Integer bind to putExtra's Serializable overload, so nulls pass through and
     * onCreate reads both with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long parkingLotId, Integer flowMode) {
        Intent intent = new Intent(context, ApplyProgressActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("flowMode", flowMode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_simple_list);
        mParkingLotId = (Long) getIntent().getSerializableExtra("parkingLotId");
        Integer flowMode = (Integer) getIntent().getSerializableExtra("flowMode");
        ListView listView = (ListView) findViewById(R.id.list);
        mTvEmpty = (TextView) findViewById(R.id.empty);
        // The empty view shows while the list has no rows, including before the first page and
        // after a reply without requests.
        listView.setEmptyView(mTvEmpty);
        mAdapter = new ScheduleAdapter(mRequests, flowMode);
        listView.setAdapter(mAdapter);
        // A null anchor asks for the first page; the second argument is left null here and on
        // later pages.
        mHandler.listParkingCardRequests(mParkingLotId, null, null);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes only the card request list goes through this handler.
        ListParkingCardRequestResponse list = ((ListParkingCardRequestsRestResponse) response).getResponse();
        // A null page or request list ends the chain: nothing is added and no next page is asked
        // for.
        if (list != null && list.getRequests() != null) {
            mRequests.addAll(list.getRequests());
            mAdapter.notifyDataSetChanged();
            // Pages follow one another until the server gives no anchor.
            if (list.getNextPageAnchor() != null) {
                mHandler.listParkingCardRequests(mParkingLotId, null, list.getNextPageAnchor());
            }
        }
    }

    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // Cancels the request directly instead of going through the activity.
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
            // Every state but RUNNING hides the progress, so DONE, QUIT and any other state all
            // end it.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                default:
                    hideProgress();
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {
        }
    };
}
