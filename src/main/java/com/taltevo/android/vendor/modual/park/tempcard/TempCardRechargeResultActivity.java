/*
 * Fetches the outcome of a parking recharge order and swaps in the success or failure fragment to
 * show it. The lot and order ids arrive as intent extras, as set by actionActivity. onCreate shows
 * a loading state in the content container, then asks the ParkHandler for the order result. The
 * handler runs requests through executeRequest, reports errors to the UiProgress and passes
 * completions to onRequestComplete, which reads the order status and picks the fragment. The
 * network-blocked callback repeats the same request with the stored ids.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

@Router(value = {"parking/tempFeeStatus"}, longParams = {"orderId"})
public class TempCardRechargeResultActivity extends BaseFragmentActivity implements UiProgress.Callback {
    public static final String TAG = TempCardRechargeResultActivity.class.getSimpleName();

    public FrameLayout mFrameRoot;
    public FrameLayout mContentContainer;

    public UiProgress mProgress;

    public Long mOrderId;
    public long mParkingLotId;

    // Puts both ids into the extras under the keys loadData reads; FLAG_ACTIVITY_SINGLE_TOP stops
    // a second instance from being created when this activity is already on top of its task.
    public static void actionActivity(Context context, long parkingLotId, long orderId) {
        Intent intent = new Intent(context, TempCardRechargeResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        initView();
        initListener();
        loadData();
        // Registers this activity with AppManager, whose finishAllActivity is what the success
        // screen's back button calls.
        AppManager.addActivity(this);
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        //初始化mProgress
        mProgress = new UiProgress(this, this);
        // Attaches the progress view to the content container and shows loading until
        // onRequestComplete or onError changes its state.
        mProgress.attach(mContentContainer, null);
        mProgress.loading();
    }

    private void initListener() {

    }

    private void loadData() {
        Intent intent = getIntent();
        mParkingLotId = intent.getLongExtra("parkingLotId", 0);
        mOrderId = intent.getLongExtra("orderId", 0);
        mHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            TempCardRechargeResultActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Switches the progress view to its network-blocked state for the given error code.
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            TempCardRechargeResultActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };


    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Repeats the order lookup with the ids that loadData stored.
        mHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        mProgress.loadingSuccess();
        // The cast holds because getRechargeOrderResult is the only request this activity issues.
        ParkingRechargeOrderDTO responseDto = ((GetRechargeOrderResultRestResponse) response).getResponse();
        // The whole order is serialized once here and handed to whichever fragment is shown; that
        // fragment parses it back from its arguments.
        String data = GsonHelper.toJson(responseDto);
        // If the response or its status is null, no fragment is added, and only the progress
        // view's success state remains.
        if (responseDto != null) {
            if (responseDto.getStatus() != null) {
                Byte status = responseDto.getStatus();
                if (status != null) {
                    // Only PAID and RECHARGED show the success screen. Every other status, failed,
                    // unpaid or refunded, shows the failure screen with the server's reason, else
                    // the status's own text.
                    switch (ParkingRechargeOrderStatus.fromCode(status)) {
                        case PAID:
                        case RECHARGED:
                            // The fragment replaces android.R.id.content, the window's content
                            // root, so it covers the loading container. commitAllowingStateLoss
                            // lets the swap go through even if the response arrives after the
                            // activity has saved its state.
                            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                    TempCardRechargeSuccessFragment.newInstance(data)).commitAllowingStateLoss();
                            break;
                        default:
                            //失败
                            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                    TempCardRechargeFailFragment.newInstance(responseDto.getErrorDescription() != null ? responseDto.getErrorDescription()
                                            : ParkingRechargeOrderStatus.fromCode(status).getDescription(), data)).commitAllowingStateLoss();
                            break;
                    }
                }
            }
        }
    }
}
