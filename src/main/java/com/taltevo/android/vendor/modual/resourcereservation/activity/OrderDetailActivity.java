/*
 * Shows one booking bill. onCreate reads the order id and asks mHandler for the bill. The
 * handler's callbacks split by request id: id 20 is read as the bill lookup and bound into the
 * text rows. Any other request's success or failure goes to onOrderChanged or onOrderChangeFailed,
 * which do nothing here and which subclasses such as the confirm page fill in. The progress
 * callbacks are empty, so no indicator is shown.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalBillsCommandResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Detail of one booking: the resource, its state, the booked time, what was booked and the total.
 * Opened from the records list (for a result) or by route with an order id.
 */
public class OrderDetailActivity extends BaseFragmentActivity {

    public static final String KEY_ORDER_ID = "orderId";
    /**
     * The code the caller's onActivityResult sees when this page was opened by
     * actionActivityForResult.
     */
    public static final int REQUEST_CODE = 10;

    public Long mOrderId;

    public static void actionActivity(Context context, Long rentalBillId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // putExtra with a Long resolves to the Serializable overload, so a null id is stored as
        // null and read back with getSerializableExtra in onCreate.
        intent.putExtra(KEY_ORDER_ID, rentalBillId);
        context.startActivity(intent);
    }

    public static void actionActivityForResult(Activity activity, Long rentalBillId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, rentalBillId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Only id 20 carries a bill list; any other id is treated as an order change without
            // reading the body.
            if (request.getId() != 20) {
                onOrderChanged();
                return;
            }
            FindRentalBillsCommandResponse resp = ((FindUserRentalBillsRestResponse) response).getResponse();
            // Only the first bill is bound; an empty or missing list leaves the layout unchanged.
            if (resp != null && CollectionUtils.isNotEmpty(resp.getRentalBills())) {
                bind(resp.getRentalBills().get(0));
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            // A failed lookup calls no hook; a failed order change calls onOrderChangeFailed, for
            // example so the confirm page can re-enable its button.
            if (request.getId() != 20) {
                onOrderChangeFailed();
            }
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // A non-lookup request that reaches QUIT is reported as failed too.
            if (request.getId() != 20 && state == RestRequestBase.RestState.QUIT) {
                onOrderChangeFailed();
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // This is null when the extra is missing, and the lookup is sent with that value anyway.
        mOrderId = (Long) getIntent().getSerializableExtra(KEY_ORDER_ID);
        mHandler.findRentalBillById(mOrderId);
    }

    /**
     * Called when a request other than the bill lookup succeeds.
     */
    public void onOrderChanged() {
    }

    /**
     * Called when a request other than the bill lookup fails or is not sent (no connection).
     */
    public void onOrderChangeFailed() {
    }

    /**
     * Fills the five rows from one bill; a missing reserve time or total price gives an empty row,
     * and the time is formatted by DateUtils.changeDate2String3.
     */
    private void bind(RentalBillDTO bill) {
        ((TextView) findViewById(R.id.tv_resource_name)).setText(bill.getSiteName());
        // A null status leaves the status row empty.
        SiteBillStatus status = SiteBillStatus.fromCode(bill.getStatus());
        ((TextView) findViewById(R.id.tv_order_status)).setText(status == null ? "" : status.getDescribe());
        ((TextView) findViewById(R.id.tv_reserve_time)).setText(bill.getReserveTime() == null ? ""
                : DateUtils.changeDate2String3(new java.util.Date(bill.getReserveTime())));
        ((TextView) findViewById(R.id.tv_use_info)).setText(bill.getUseDetail());
        ((TextView) findViewById(R.id.tv_order_price)).setText(bill.getTotalPrice() == null ? ""
                : getString(R.string.reserve_total_price, bill.getTotalPrice()));
    }
}
