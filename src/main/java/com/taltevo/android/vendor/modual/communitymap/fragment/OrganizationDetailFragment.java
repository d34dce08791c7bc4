/*
 * Shows an organization's detail page: photo banner, address, phone, website, an HTML description
 * and one apartment address. onCreate reads the arguments. onCreateView finds the views and builds
 * the WebView. onViewCreated creates the request handler, and onActivityCreated uses it to send
 * the single detail request, so that lifecycle order is required. The response reaches
 * onRequestComplete, which stores it in dto and shows or hides each section. A MainHandler message
 * loop moves the banner forward every three seconds, and indicator scroll events and onDestroyView
 * pause or cancel that loop.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;
import com.taltevo.rest.organization.OrganizationBriefDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 公司
 * */
public class OrganizationDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    /**
     * Organization key read from the arguments; it is the only parameter of the detail request.
     */
    public Long id;
    /**
     * When set, and no addressId or address text is available, this picks the apartment line by
     * matching each returned address's building id.
     */
    public Long buildingId;
    /**
     * Checked first when choosing which returned address fills the apartment line; an entry whose
     * id equals it wins.
     */
    public Long addressId;
    /**
     * Address text from the arguments; when addressId is null, the first returned address that
     * contains this text is shown.
     */
    public String address;
    /**
     * The one message code for banner auto-advance, used when posting, removing and dispatching
     * it.
     */
    public static final int MSG_CODE_AUTO_SCROLL = 10;

    /**
     * Stores the values under the keys onCreate reads back; a null id or buildingId is stored as
     * null and read back as null.
     */
    public static OrganizationDetailFragment newInstance(Long id, Long buildingId, String address){
        OrganizationDetailFragment fragment = new OrganizationDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        args.putSerializable("buildingId", buildingId);
        args.putSerializable("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onViewCreated, which runs before onActivityCreated, so it already exists when the
     * detail request is sent.
     */
    public ParkMapHandler mParkMapHandler;
    /**
     * Drives the banner auto-scroll; every message it carries uses MSG_CODE_AUTO_SCROLL.
     */
    public Handler mHandler = new MainHandler();
    public ChildViewPager mBannerPager;
    public CyclicCirclePageIndicator mIndicator;
    public BannerAdapter mBannerAdapter;
    public RelativeLayout mBanner;
    public View mListDivider;
    public TextView mTvAddress;
    public TextView mTvApartment;
    public LinearLayout mTelContainer;
    public LinearLayout mWebsiteContainer;
    public LinearLayout mWebContainer;
    public View mDivider;
    public WebView mWebView;
    /**
     * Latest organization response, or null until one arrives; the phone row's click listener
     * reads it.
     */
    public OrganizationBriefDTO dto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Read with getSerializable because newInstance stored boxed values that may be null.
        id = (Long)args.getSerializable("id");
        buildingId = (Long)args.getSerializable("buildingId");
        address = args.getString("address");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the only network request of this screen; the response reaches onRequestComplete
        // through the handler's onComplete.
        mParkMapHandler.getOrganizationDetailById(id);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending advance so that no message moves the pager after its view is torn
        // down.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_organization_detail, container, false);
        mBanner = (RelativeLayout)root.findViewById(R.id.banner);
        // Binds the pager and indicator before the other views and posts the first auto-scroll
        // message.
        initBanner(root);
        mListDivider = root.findViewById(R.id.list_divider);
        mTvAddress = (TextView)root.findViewById(R.id.tv_address);
        mTvApartment = (TextView)root.findViewById(R.id.tv_apartment);
        mTelContainer = (LinearLayout)root.findViewById(R.id.tel_container);
        mWebsiteContainer = (LinearLayout)root.findViewById(R.id.website_container);
        // The listener is attached before any response arrives; it only dials when the stored
        // contact string is non-empty.
        mTelContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!Utils.isNullString(dto.getContact())) {
                    DeviceUtils.call(getContext(), dto.getContact());
                }
            }
        });

        mWebContainer = (LinearLayout)root.findViewById(R.id.web_container);
        // Full width and wrap-content height, so the WebView grows to fit the description it
        // renders.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, layoutParams);

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);//设置自适应
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false); //不显示缩放按钮
        // JavaScript is required for the image-resizing script appended to the description HTML.
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        mWebView.setWebChromeClient(new WebChromeClient());
        // Links tapped inside the description load in this same WebView; returning true tells the
        // WebView the app handled the URL itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mDivider = root.findViewById(R.id.divider);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests run through the fragment's executeRequest and executeCancel. Only onComplete
        // does real work here; state changes, progress and errors change nothing on screen.
        mParkMapHandler = new ParkMapHandler(getActivity()) {
            @Override
            public void call(com.taltevo.android.volley.framwork.Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:

                        break;
                    case DONE:

                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }
        };
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes every completed request is the organization detail request sent in
        // onActivityCreated.
        dto = ((GetOrganizationBriefByIdRestResponse)response).getResponse();
        if (dto != null) {
            // The banner is filled only when attachments exist; otherwise the whole banner area is
            // hidden.
            if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
                refreshBanner(dto.getAttachments());
            } else {
                mBanner.setVisibility(View.GONE);
            }

            if (!Utils.isNullString((dto.getAddress()))) {
                mTvAddress.setText(dto.getAddress());
            }

            // The shared list divider is hidden whenever either the phone row or the website row
            // is missing.
            if (!Utils.isNullString(dto.getContact())) {
                mTelContainer.setVisibility(View.VISIBLE);
            } else {
                mTelContainer.setVisibility(View.GONE);
                mListDivider.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getWebsite())) {
                // The website click listener is attached only when a website exists; without one,
                // the row is hidden.
                mWebsiteContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        UrlHandler.open(getActivity(), dto.getWebsite());
                    }
                });
            } else {
                mWebsiteContainer.setVisibility(View.GONE);
                mListDivider.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                // Wraps the server's description in a full page with a device-width viewport, then
                // runs a script that sets every img to 100% width and auto height. For example, a
                // wide photo in the description is scaled to the screen width.
                StringBuilder html = new StringBuilder();
                html.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                html.append("<!DOCTYPE html>");
                html.append("<html>");
                html.append("<head>");
                html.append("<meta charset=\"utf-8\">");
                html.append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />");
                html.append("</head>");
                html.append("<body>");
                html.append(dto.getDescription());
                html.append("<script>");
                html.append("(function(){");
                html.append("var allImage = document.getElementsByTagName('img');");
                html.append("var length = allImage.length;");
                html.append("for(var i=0;i<length;i++){");
                html.append("var img = allImage[i];");
                html.append("img.style.width = '100%';");
                html.append("img.style.height = 'auto';");
                html.append("}})()");
                html.append("</script>");
                html.append("</body>");
                html.append("</html>");
                if (mWebView != null) {
                    mWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
                }
            } else {
                // With no description, both the WebView and the divider above it are hidden.
                mWebView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }

            // 都不存在的情况下，显示服务器返回的第一个公寓地址
            if (CollectionUtils.isNotEmpty(dto.getAddresses())) {
                List<AddressDTO> addresses = dto.getAddresses();
                if (addressId != null) {
                    for (AddressDTO add : addresses) {
                        if (add.getId().equals(addressId)) {
                            mTvApartment.setText(add.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(address)) {
                    for (AddressDTO add : addresses) {
                        if (!Utils.isNullString(add.getAddress()) && add.getAddress().contains(address)) {
                            mTvApartment.setText(add.getAddress());
                        }
                    }
                } else if (buildingId != null) {
                    for (AddressDTO add : addresses) {
                        if (add.getBuildingId().equals(buildingId)) {
                            mTvApartment.setText(add.getAddress());
                        }
                    }
                } else if (!Utils.isNullString(addresses.get(0).getAddress())){
                    mTvApartment.setText(addresses.get(0).getAddress());
                }
            }

        } else {
            // A null response hides every optional section; the address and apartment text keep
            // their layout values.
            mBanner.setVisibility(View.GONE);
            mTelContainer.setVisibility(View.GONE);
            mListDivider.setVisibility(View.GONE);
            mWebsiteContainer.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The indicator starts at zero pages and the pager has no adapter. The posted message does
     * nothing while mBannerAdapter is null and is not reposted, so real scrolling starts in
     * refreshBanner.
     */
    private void initBanner(View rootView) {
        mBannerPager = (ChildViewPager)rootView.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator)rootView.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);
        autoRefreshBanner(true);
    }

    @Override
    public void onScrollStateChanged(boolean isMoved) {
        isBannerMoved = isMoved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    public boolean isBannerMoved = false;

    /**
     * Removes any pending message before posting, so repeated calls reset the countdown instead of
     * queueing extra advances.
     */
    private void startRefreshBanner(Handler handler, int what, int scrollTime) {
        if (isBannerMoved) {
            handler.removeMessages(what);
        } else {
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, scrollTime);
        }
    }

    /**
     * Always clears pending advances first; with autoRefresh false it only stops scrolling.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    private void refreshBanner(List<AttachmentDescriptor> datas) {
        // A null or empty list clears the indicator and adapter and stops scrolling. Otherwise a
        // new adapter is bound, the indicator is reset to page 0 and the three-second timer
        // starts.
        if (datas == null || datas.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if (mBannerPager != null && mIndicator != null) {
                mIndicator.setCount(0);
                if (mBannerPager != null) {
                    mBannerPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
        } else {
            mBannerAdapter = new BannerAdapter(datas);
            if (mBannerPager != null) {
                mBannerPager.setAdapter(mBannerAdapter);
            }
            if (mIndicator != null) {
                mIndicator.setCount(datas.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    /**
     * Runs the auto-advance loop: each message moves the pager one page and, for banners with more
     * than one page, posts the next message.
     */
    public class MainHandler extends Handler {
        private MainHandler() {}

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:

                    if (mBannerPager != null && mBannerAdapter != null) {
                        // Moves to the next page and wraps to the first page. For example, with 3
                        // pages and current item 2, index 3 is at least 3, so it becomes 0. The
                        // jump is not animated.
                        int index = mBannerPager.getCurrentItem() + 1;
                        if (index >= mBannerAdapter.getCount()) {
                            index = 0;
                        }
                        mBannerPager.setCurrentItem(index, false);
                        if (mHandler != null) {
                            // A single-page banner does not repost, so the loop stops after one
                            // tick until startRefreshBanner posts again.
                            if (mBannerAdapter.getCount() > 1) {
                                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
