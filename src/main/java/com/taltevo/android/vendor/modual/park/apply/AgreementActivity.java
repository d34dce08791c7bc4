/*
 * Shows a parking card agreement page and, once the user agrees, either moves on to licence
 * uploads or requests the parking card directly. The agreement URL and the parking lot JSON arrive
 * as intent extras. The WebView is set up half a second after its fragment is added, and the agree
 * button appears only when the page finishes loading. A successful card request opens
 * UploadSuccessActivity and sends a local upload-finish broadcast, which closes this screen and
 * any other screen listening for it.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 同意协议 并且上传车辆行驶证等
 */

public class AgreementActivity extends BaseFragmentActivity {

    public static final String TAG = AgreementActivity.class.getSimpleName();

    /**
     * The agree button; initView hides it and mWebViewClient shows it.
     */
    public SubmitMaterialButton mAgreeContainer;

    /**
     * The launching intent, saved by loadData; its extras are reused as the bundle for the next
     * screen.
     */
    public Intent intent;


    public WebView mWebView;
    public ParkingLotDTO mParkingLotDTO;



    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_agreement);
        initView();
        initListener();
        initReceiver();
        loadData();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_apply:
                    // The parking lot's data list decides the path. If it has entries, the user
                    // uploads licences starting at index 1: a one-entry list hides the progress
                    // bar, while a three-entry list shows it.
                    ArrayList<String> list = (ArrayList<String>) mParkingLotDTO.getData();
                    // The launching extras are carried forward, so the keys added here travel on
                    // together with the applicant details.
                    Bundle bundle = intent.getExtras();
                    if (CollectionUtils.isNotEmpty(list)) {
                        bundle.putStringArrayList("licenses", list);
                        bundle.putInt("index", 1);
                        bundle.putInt("progress_visible", list.size() == 1 ? View.GONE : View.VISIBLE);
                        UploadLicenseActivity.actionActivity(AgreementActivity.this, bundle, null);
                    }else{
                        // With no licences to upload, the card is requested at once from the
                        // intent's applicant extras, passing null and an empty string as the last
                        // two arguments; the result arrives in mHandler.onComplete.
                        mHandler.requestParkingCard(mParkingLotDTO.getId(),
                                intent.getStringExtra("plateNumber"),
                                intent.getStringExtra("name"),
                                intent.getLongExtra("carSeriesId",0),
                                intent.getStringExtra("carSeriesName"),
                                intent.getStringExtra("carBrand"),
                                intent.getStringExtra("carColor"),
                                intent.getStringExtra("cardTypeId"),
                                (Long)intent.getSerializableExtra("addressId"),
                                (Long)intent.getSerializableExtra("invoiceType"),
                                null,
                                "");

                    }
                    break;
            }
        }
    };

    private void loadData() {
        intent = getIntent();
        // Without an agreement URL no page is loaded, so the agree button stays hidden.
        final String cardAgreement = intent.getStringExtra("cardAgreement");
        String initData = intent.getStringExtra("json");
        // Needed by the click listener for the lot id and the licence list.
        mParkingLotDTO = GsonHelper.fromJson(initData, ParkingLotDTO.class);
        if (!Utils.isNullString(cardAgreement)) {
            final WebViewFragment webViewFragment = WebViewFragment.newInstance(cardAgreement,null,false);
            getSupportFragmentManager().beginTransaction().replace(R.id.web_container,webViewFragment).commitAllowingStateLoss();
            // 等待 Fragment 创建出 WebView 后再配置
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView = webViewFragment.getWebView();
                    if (mWebView != null && mWebView.getSettings() != null) {
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Routes page-finish events to mWebViewClient, which reveals the agree
                        // button.
                        mWebView.setWebViewClient(mWebViewClient);
                        mWebView.loadUrl(cardAgreement);
                    }
                }
            }, 500);

        }

    }


    private void initListener() {
        mMildClickListener.RESPONSE_GAP_TIME = 1000;
        mAgreeContainer.setOnClickListener(mMildClickListener);
    }

    public WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page load, so the button stays visible after the first one.
            mAgreeContainer.setVisibility(View.VISIBLE);
        }
    };

    public ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            // Requests from requestParkingCard are run through the activity's executeRequest.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // Cancels the request itself.
            request.cancel();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING shows the progress view; DONE and QUIT both hide it, so it is hidden whether
            // the request ends or is abandoned.
            switch (state){
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorData) {
            // Hides progress on failure; the screen stays open, so the user can tap agree again.
            hideProgress();
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }
    };

    private void onRequestComplete(RestRequestBase request,RestResponseBase response){
        ((RequestParkingCardRestResponse) response).getResponse();
        // The next screen gets the same applicant extras with the progress bar hidden, since no
        // upload steps remain.
        Bundle bundle = intent.getExtras();
        bundle.putInt("progress_visible", View.GONE);
        UploadSuccessActivity.actionActivity(this, bundle);
        // Closes this activity through its own receiver, and any other screen registered for the
        // same action, such as ApplyCardChooseActivity.
        Intent localBroadcast = new Intent(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcast);
        finish();
    }

    private void initView() {
        mAgreeContainer = (SubmitMaterialButton) findViewById(R.id.btn_apply);
        mAgreeContainer.setVisibility(View.GONE);
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    public BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onStop() {
        if (null != mWebView){
            // Clears navigation history and saved form input whenever the screen leaves view.
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

}
