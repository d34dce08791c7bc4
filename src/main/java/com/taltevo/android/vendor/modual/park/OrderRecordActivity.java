/*
 * Shows a tabbed pager of parking order records for one lot and, when the caller asks for
 * invoices, a bill link whose target URL comes from the server. actionActivity packs the lot,
 * resource type, VIP URL and invoice flag into the intent. onCreate reads these back, builds the
 * tab adapter, and sends an invoice URL request only when the flag was set. The response stores
 * the URL, and updateBillUI shows the bill view only when that URL is non-empty; tapping the view
 * decodes the URL and redirects to it.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.park.adapter.OrderRecordTabAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetInvoiceUrlResponse;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;
import com.taltevo.rest.rentalv2.InvoiceFlag;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OrderRecordActivity extends BaseFragmentActivity {

    public TextView mTvBill;
    /**
     * Set only by the invoice URL response; it stays null when no invoice request is sent, and the
     * bill click then does nothing.
     */
    public String mInvoiceUrl;
    public boolean showInvoiceButton;


    public static void actionActivity(Context context, Long parkingLotId, long resourceTypeId, String vipParkingUrl, Byte invoiceFlag){
        Intent intent = new Intent(context, OrderRecordActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("resourceTypeId", resourceTypeId);
        intent.putExtra("vipParkingUrl", vipParkingUrl);

        // The extra is added only when the flag equals InvoiceFlag.NEED's code; a null or any
        // other flag leaves it absent, which onCreate reads as false.
        if (invoiceFlag != null && InvoiceFlag.NEED.getCode() == invoiceFlag) {
            intent.putExtra("show_invoice_button", true);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);

        ServicePagerHelper helper = (ServicePagerHelper)findViewById(R.id.tabs);
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
        mTvBill = (TextView) findViewById(R.id.tv_bill);
        Intent intent = getIntent();
        // Ids missing from the intent read back as 0.
        Long parkingLotId = intent.getLongExtra("parkingLotId", 0);
        long resourceTypeId = intent.getLongExtra("resourceTypeId", 0);
        String vipParkingUrl = intent.getStringExtra("vipParkingUrl");
        showInvoiceButton = intent.getBooleanExtra("show_invoice_button", false);
        OrderRecordTabAdapter tabAdapter = new OrderRecordTabAdapter(getSupportFragmentManager(), parkingLotId, resourceTypeId, vipParkingUrl);
        pager.setAdapter(tabAdapter);
        helper.setShouldExpand(true);
        helper.setViewPager(pager);
        mTvBill.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!Utils.isNullString(mInvoiceUrl)) {
                    try {
                        // The stored URL is percent-decoded as UTF-8 before the redirect, so "%2F"
                        // becomes "/"; Java guarantees UTF-8 support, so the catch only satisfies
                        // the checked exception.
                        UrlHandler.redirect(OrderRecordActivity.this, URLDecoder.decode(mInvoiceUrl, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ParkHandler handler = new ParkHandler(this) {
            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                OrderRecordActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                OrderRecordActivity.this.executeCancel(request);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Only invoice URL responses are handled; any other response completing on this
                // handler is ignored.
                if(response instanceof GetInvoiceUrlRestResponse) {
                    GetInvoiceUrlResponse rsp = ((GetInvoiceUrlRestResponse)response).getResponse();
                    mInvoiceUrl = rsp.getInvoiceUrl();
                    updateBillUI();
                }
            }
        };
        // The request is sent only when the launch intent asked for the invoice button; otherwise
        // the bill view keeps the visibility it has in the layout.
        if (showInvoiceButton) {
            handler.getInvoiceUrl(null);
        }

    }

    private void updateBillUI() {
        // TextUtils.isEmpty treats null and "" alike, so a response without a URL hides the bill
        // view.
        mTvBill.setVisibility(TextUtils.isEmpty(mInvoiceUrl) ? View.GONE : View.VISIBLE);
    }

}
