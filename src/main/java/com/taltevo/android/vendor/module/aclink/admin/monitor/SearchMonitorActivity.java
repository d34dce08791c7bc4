/*
 * Runs a keyword search over camera videos and shows the matches in a list. A search-key press or
 * a retry from the progress view reads the trimmed text into mKeyword. loadData then checks
 * connectivity and asks mHandler for current videos matching it. mHandler passes request state,
 * results and errors back to the three onRequest methods. Those methods switch the UiProgress
 * overlay and refill mDTOs, which backs the list adapter. Tapping a row whose DTO has a URL opens
 * that URL through UrlHandler.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoResponse;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchMonitorActivity  extends BaseFragmentActivity implements UiProgress.Callback{

    public static final String TAG = SearchMonitorActivity.class.getSimpleName();

    /**
     * Changed only in place (clear then addAll) and never reassigned, so the list given to the
     * adapter constructor is the one that gets refreshed.
     */
    public ArrayList<AclinkCameraVideoDTO> mDTOs =new ArrayList<>();
    public String mKeyword;

    public UiProgress mProgress;
    public SearchMonitorAdapter mAdapter;
    public ListView mListView;
    public NavigatorSearchView searchView;
    /**
     * Starts the search screen with no extras, so it always opens with an empty query.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SearchMonitorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends request callbacks back to this activity and runs requests through executeRequest;
     * cancel, progress and result hooks do nothing here.
     */
    public MonitorHandler mHandler = new MonitorHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            onRequestStateChanged(request, state);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return onRequestError(request, errorCode, errorMessage);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {}

        @Override
        public void progressHide() {}

        @Override
        public void progressShow() {}

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {}

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_monitor);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        initView();
    }


    /**
     * Builds the search view and puts it in the base action bar as a custom view, so the query box
     * replaces the normal title.
     */
    private void initSearchBar(){
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, android.graphics.PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("请输入关键字");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Prefills the box only when mKeyword already holds text, and puts the cursor after its
        // last character.
        if (!Utils.isNullString(mKeyword)){
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }
        // Handles only the IME search action; for any other action it returns false, so the
        // editor's default handling still runs.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            boolean handler = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchMonitorActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Trimming means input such as "  gate " is sent as "gate", and input that is only
                // spaces counts as empty.
                mKeyword = searchView.getInputText().toString().trim();
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(SearchMonitorActivity.this, "请输入关键字");
                    // An empty keyword shows the prompt toast and sends no request.
                    return false;
                }
                loadData(mKeyword);
                handler = true;
            }
            return handler;
        });
        // The search view's button closes the screen rather than clearing the query.
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        // When the activity has no base action bar, the search view is created but never shown.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        mKeyword = searchView.getInputText().toString().trim();
        if (Utils.isNullString(mKeyword)) {
            ToastManager.showToastShort(SearchMonitorActivity.this, "请输入关键字");
            return;
        }
        loadData(mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mKeyword = searchView.getInputText().toString().trim();
        if (Utils.isNullString(mKeyword)) {
            ToastManager.showToastShort(SearchMonitorActivity.this, "请输入关键字");
            return;
        }
        loadData(mKeyword);
    }

    /**
     * UiProgress reports its retry actions back through this activity's Callback methods.
     */
    private void initTipView() {
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.root_container), mListView);
    }

    private void initView(){
        initSearchBar();
        initTipView();
        mListView = findViewById(R.id.lv_result);
        mAdapter = new SearchMonitorAdapter(mDTOs);
        mListView.setAdapter(mAdapter);
        // The mild listener wraps item clicks; each row is cast back to the DTO the adapter holds
        // at that position.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

                AclinkCameraVideoDTO dto = (AclinkCameraVideoDTO)parent.getItemAtPosition(position);
                // Rows with a null or empty URL ignore taps.
                if (!TextUtils.isEmpty(dto.getUrl())) {
                    UrlHandler.redirect(SearchMonitorActivity.this, dto.getUrl());
                }
            }
        });

        // 触摸列表时隐藏软键盘
        mListView.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false lets the list still scroll and get item clicks after the keyboard is
            // hidden.
            return false;
        });
    }


    /**
     * With no connection it shows the no-network state and sends nothing, so earlier results stay
     * in mDTOs.
     */
    private void loadData(String keyword){
        if (TaltevoApp.getNetHelper().isConnected()) {
            // No second filter is given, and the status code for ALL is passed, so the keyword is
            // the only narrowing applied.
            mHandler.listCurrentVideo(keyword,null,StatusType.ALL.getCode());
        } else {
            mProgress.networkNo();
        }
    }

    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {


        // States other than these three leave the progress view as it is.
        switch (state) {
            case RUNNING:
                mProgress.loading();
                break;
            case QUIT:
                // A quit request is shown as no network when the device is offline, and as blocked
                // when it is online.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    mProgress.networkNo();
                } else {
                    mProgress.networkblocked();
                }
                break;
            case DONE:
                mProgress.loadingSuccess();
                break;
        }
    }


    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Only request id 0 is handled, and its response is cast to ListCurrentVideoRestResponse.
        switch (request.getId()) {

            case 0:
                ListCurrentVideoResponse response1= ((ListCurrentVideoRestResponse)response).getResponse();
                if (response1 != null){
                    List<AclinkCameraVideoDTO> dtos = response1.getVideos();
                    if (CollectionUtils.isNotEmpty(dtos)){
                        // A non-empty result replaces the previous rows fully instead of being
                        // appended to them.
                        mDTOs.clear();
                        mDTOs.addAll(dtos);
                    }else {
                        // An empty video list clears the old rows before the empty message is
                        // shown, so no stale results stay visible.
                        mDTOs.clear();
                        mProgress.loadingSuccessButEmpty("没有找到相关结果");
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    // A null response body shows the empty message without touching mDTOs or the
                    // adapter.
                    mProgress.loadingSuccessButEmpty("没有找到相关结果");
                }


                break;

        }
    }

    /**
     * Returns true for id 0 after showing the load error, which marks the error as handled here;
     * any other id returns false.
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        boolean handler = true;
        switch (request.getId()) {
            case 0:
                mProgress.error(getString(R.string.load_data_error_2));
                break;
            default:
                handler = false;
                break;
        }
        return handler;
    }
}
