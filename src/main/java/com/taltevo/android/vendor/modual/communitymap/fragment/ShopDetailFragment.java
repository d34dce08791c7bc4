/*
 * Shows one shop's details: logo, name, category, address, business hours, a call action and an
 * HTML description. onCreate reads the shop number from the arguments. onCreateView builds the
 * views and attaches a UiProgress over the scroll content. onActivityCreated creates the request
 * handler, shows loading and sends the detail request with the current namespace, the community
 * owner type and the current community id. onRequestComplete marks loading as finished and fills
 * or hides each row, and the UiProgress retry callbacks send the same request again.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapOwnerType;
import com.taltevo.rest.community_map.CommunityMapShopDetailDTO;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

/**
 * 商铺详情
 * */
public class ShopDetailFragment extends BaseFragment implements UiProgress.Callback {
    /**
     * Shop number from the arguments, or 0 when absent; it identifies the shop in every detail
     * request.
     */
    public long shopNo;
    /**
     * Created in onActivityCreated, after onCreateView has made mProgress, so its callbacks can
     * switch the progress view.
     */
    public ParkMapHandler mHandler;
    public UiProgress mProgress;
    public FrameLayout mFrameRoot;
    public ScrollView mContentContainer;
    public NetworkImageView mLogo;
    public TextView mName;
    public TextView mContact;
    public TextView mCategory;
    public TextView mAddress;
    public TextView mTime;
    public LinearLayout mWebContainer;
    public WebView mWebView;

    /**
     * Opens the screen through FragmentLaunch; newInstance builds the fragment for direct hosting.
     * Both store a boxed long that getLong reads back in onCreate.
     */
    public static void actionActivity(Context context, long shopNo) {
        Bundle args = new Bundle();
        args.putSerializable("shopNo", shopNo);
        FragmentLaunch.launch(context, ShopDetailFragment.class.getName(), args);
    }

    public static Fragment newInstance(long shopNo){
        Fragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("shopNo", shopNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        shopNo = args.getLong("shopNo", 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mHandler = new ParkMapHandler(getActivity()) {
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
                        mProgress.networkblocked();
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
                mProgress.networkblocked();
                return false;
            }
        };

        // Loading state goes up before the request, so the content stays covered until a response
        // or error arrives.
        mProgress.loading();
        mHandler.getCommunityMapShopDetailById(TaltevoApp.getBaseConfig().getNamespace(), CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(), shopNo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_shop_detail, container, false);
        mFrameRoot = (FrameLayout)root.findViewById(R.id.frame_root);
        mContentContainer = (ScrollView)root.findViewById(R.id.content_container);
        // Attached to the root frame and the scroll content, so it can switch between loading,
        // blocked and content views.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameRoot, mContentContainer);

        mLogo = (NetworkImageView)root.findViewById(R.id.img_logo);
        mName = (TextView)root.findViewById(R.id.tv_name);
        mContact = (TextView)root.findViewById(R.id.tv_contact);
        mCategory = (TextView)root.findViewById(R.id.tv_category);
        mAddress = (TextView)root.findViewById(R.id.tv_address);
        mTime = (TextView)root.findViewById(R.id.tv_time);

        mWebContainer = (LinearLayout)root.findViewById(R.id.web_container);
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
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        mWebView.setWebChromeClient(new WebChromeClient());
        // Links tapped in the description load in this same WebView; returning true tells the
        // WebView the app handled the URL.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        return root;
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // loadingSuccess is called before the null check, so a null response still reveals the
        // content with its layout defaults.
        final CommunityMapShopDetailDTO dto = ((GetCommunityMapShopDetailByIdRestResponse)response).getResponse();
        mProgress.loadingSuccess();
        if (dto != null) {
            if (!Utils.isNullString(dto.getShopAvatarUrl())) {
                RequestManager.applyPortrait(mLogo, dto.getShopAvatarUrl());
            }

            if (!Utils.isNullString(dto.getShopName())) {
                mName.setText(dto.getShopName());
            }

            // Attached whenever a response exists; it dials only when the contact phone is
            // non-empty, using the captured final dto.
            mContact.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(dto.getContactPhone())) {
                        DeviceUtils.call(getContext(), dto.getContactPhone());
                    }
                }
            });

            // Building and apartment names are joined with no separator after the "地址：" prefix.
            // For example, building "B2" and apartment "301" give "地址：B2301". The row is hidden
            // only when both names are empty.
            if (!Utils.isNullString(dto.getBuildingName())) {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址：" + dto.getBuildingName() + dto.getApartmentName());
                } else {
                    mAddress.setText("地址：" + dto.getBuildingName());
                }
            } else if (!Utils.isNullString(dto.getApartmentName())) {
                mAddress.setText("地址：" + dto.getApartmentName());
            } else {
                mAddress.setVisibility(View.GONE);
            }

            // The category and hours rows each show their labelled value or are hidden when it is
            // empty.
            if (!Utils.isNullString(dto.getShopType())) {
                mCategory.setText("类型：" + dto.getShopType());
            } else {
                mCategory.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getBusinessHours())) {
                mTime.setText("营业时间：" + dto.getBusinessHours());
            } else {
                mTime.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(dto.getDescription())) {
                // Wraps the description in a page with a device-width viewport and a script that
                // stretches every image to full width with auto height.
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
                // With no description, only the WebView is hidden.
                mWebView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        mProgress.loading();
        mHandler.getCommunityMapShopDetailById(TaltevoApp.getBaseConfig().getNamespace(), CommunityMapOwnerType.COMMUNITY.getCode(),
                CommunityHelper.getCommunityId(), shopNo);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the network-blocked state, which both QUIT and request errors lead to, uses
        // the same path as the empty state.
        todoAfterEmpty();
    }

    @Override
    public void todoAfterError() {

    }
}
