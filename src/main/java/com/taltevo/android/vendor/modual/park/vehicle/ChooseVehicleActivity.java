package com.taltevo.android.vendor.modual.park.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.vehicle.adapter.ChooseVehicleAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseVehicleActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener,UiProgress.Callback {
    public ListView mListView;
    public LoadingFooter mLoadingFooter;
    public UiProgress mProgress;
    public FrameLayout mFrameRoot;
    public LinearLayout mContentContainer;
    public ChooseVehicleAdapter mAdapter;
    public List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    /**
     * Anchor for the next page; it is null before the first response and after any response that
     * carries no further anchor.
     */
    public Long mNextPageAnchor;
    /**
     * True only after the user drags the list, so scroll callbacks that do not come from a user
     * drag do not trigger paging.
     */
    public boolean isUserOperation = false;
    public Long mParkingLotId;
    public boolean mIsLockable;

    public static void actionActivity(Context context, Fragment fragment, Long parkingLotId, boolean isLockable) {
        Intent intent = new Intent(context, ChooseVehicleActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("isLockable", isLockable);
        // Started from the fragment, so the plate result goes to that fragment's onActivityResult
        // with request code 1.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_vehicle);

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, mContentContainer);
        mProgress.loading();

        mListView = (ListView) findViewById(R.id.list);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable, so it never produces a row click.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new ChooseVehicleAdapter(mDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the DTO through the adapter view, so the row position maps straight to
                // mDTOs; only its plate number goes back with RESULT_OK.
                ParkingCarVerificationDTO dto = (ParkingCarVerificationDTO) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("plateNumber", dto.getPlateNumber());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        Intent intent = getIntent();
        mParkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        mIsLockable = intent.getBooleanExtra("isLockable", false);
        // First page request: mNextPageAnchor is still null here, which makes onRequestComplete
        // clear the list.
        mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vehicle_manage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_vehicle_management) {
            // Switches to vehicle management and finishes without calling setResult, so the caller
            // receives RESULT_CANCELED.
            VehicleManagerActivity.actionActivity(ChooseVehicleActivity.this, mParkingLotId, mIsLockable);
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // A null anchor on the request marks a first-page load, so earlier rows are dropped before
        // new ones are appended.
        if(((ListParkingCarVerificationsCommand)request.getCommand()).getPageAnchor() == null) {
            mDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListParkingCarVerificationsRestResponse resp = (ListParkingCarVerificationsRestResponse) response;
        ListParkingCarVerificationsResponse list = resp.getResponse();
        // Non-empty pages are appended. If a next anchor follows, the footer is set to Idle for
        // more loading; if it is null, the footer is set to TheEnd, which stops onScroll from
        // requesting again.
        if(list != null && CollectionUtils.isNotEmpty(list.getRequests())) {
            mDTOs.addAll(list.getRequests());
            mAdapter.notifyDataSetChanged();
            mNextPageAnchor = list.getNextPageAnchor();
            if(mNextPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            }else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mProgress.loadingSuccess();
        }
        // The empty state appears only when the first page leaves the adapter with no rows; an
        // empty later page leaves the list as it is.
        if(((ListParkingCarVerificationsCommand)request.getCommand()).getPageAnchor() == null && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // A fling keeps the earlier flag, so a fling that began with a drag can still trigger
            // paging until the list settles to idle.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        // Skips while a page is already loading or once the last page has been reached, which
        // prevents duplicate requests.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Worked example: 20 rows plus the footer give totalItemCount 21; with firstVisibleItem 12
        // and 9 rows visible, 21 >= 21, so the next page is requested with the stored anchor. A
        // list holding only header and footer views, or an empty adapter, never triggers this.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (totalItemCount == 0 || totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                return;
            }
            if (mAdapter.getCount() <= 0) {
                return;
            }
            mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
        }

    }

    /**
     * Set up when the activity object is constructed, so it already exists when onCreate issues
     * the first request; requests run through the activity's executeRequest.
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
        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Errors switch UiProgress to its network-blocked state with the error code, and
            // returning true reports the error as handled here.
            mProgress.networkblocked(errorCode);
            return true;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Drives the footer: Loading while a request runs and Idle when it is done. QUIT shows
            // the no-network state only if the list reports no rows.
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                case QUIT:
                    if(mListView.getCount() == 0) {
                        mProgress.networkNo();
                    }
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }
}
