/*
 * Shows a notice's HTML body in an X5 web view under a progress overlay, with an optional
 * tap-to-call contact row. Callers start it with actionActivity, which packs content, contact and
 * title into extras that onCreate reads back. The content is wrapped in a minimal HTML page whose
 * script stretches every image to full width. The overlay switches to success when the page
 * finishes loading, or to an empty state when no content is given.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.oa.filemanager.widget.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 停车公告页面
 */
public class UserNoticeActivity extends BaseFragmentActivity implements UiProgress.Callback {

    public String noticeContact;
    public X5WebView mWebView;
    public UiProgress mProgress;
    public TextView mTvContact;

    /**
     * The extra keys must match those read back in onCreate.
     */
    public static void actionActivity(Context context, String content, String contact, String title){
        Intent intent = new Intent(context, UserNoticeActivity.class);
        intent.putExtra("summary", content);
        intent.putExtra("noticeContact", contact);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware acceleration is requested on the window before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_user_notice);

        FrameLayout rootLayout = (FrameLayout) findViewById(R.id.root_container);
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.content_container);

        // The overlay is attached over the content container and starts in the loading state until
        // a page callback or the empty branch changes it.
        mProgress = new UiProgress(this, this);
        mProgress.attach(rootLayout, contentLayout);
        mProgress.loading();
        Intent intent = getIntent();
        String content = intent.getStringExtra("summary");
        noticeContact = intent.getStringExtra("noticeContact");
        String title = intent.getStringExtra("title");

        if (!Utils.isNullString(title)) {
            setTitle(title);
        }

        mWebView = (X5WebView) findViewById(R.id.web_view);

        if (!Utils.isNullString(content)) {
            // The script sits after the body so every img element already exists when it runs;
            // width 100% with height auto keeps each image's aspect ratio, and the viewport
            // disables user zoom.
            String noHeaderContent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                    "</head>"+
                    "<body>"+
                    content+
                    "</body>" +
                    "<script>"+
                    "(function(){" +
                        "var allImage = document.getElementsByTagName('img');" +
                        "var length = allImage.length;"+
                        "for(var i=0;i<length;i++){" +
                            "var img = allImage[i];" +
                            "img.style.width = '100%';" +
                            "img.style.height = 'auto';" +
                        "}" +
                    "})()"+
                    "</script>"+
                    "</html>";

            // A null base URL and history URL load the string directly as the page.
            mWebView.loadDataWithBaseURL(null, noHeaderContent, "text/html", "utf-8", null);
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Success is reported only when a non-empty URL is passed to the callback.
                    if(!Utils.isNullString(url)){
                        mProgress.loadingSuccess();
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);

                    // An empty URL at page start switches the overlay to its empty state.
                    if(Utils.isNullString(s)){
                        mProgress.loadingSuccessButEmpty(-1, getResources().getString(R.string.load_data_empty_default_content), null);
                    }
                }
            });

            mTvContact = (TextView)findViewById(R.id.tv_contact);
            // The contact row is clickable only when a contact exists; otherwise it is hidden and
            // the web view's margins are reset so it fills the frame.
            if(!Utils.isNullString(noticeContact)) {
                mTvContact.setOnClickListener(mMildClickListener);
            }else{
                findViewById(R.id.contact_container).setVisibility(View.GONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                mWebView.setLayoutParams(params);
            }
        }else{
            // Without content the web view is never loaded and the contact row stays as the layout
            // defines it.
            mProgress.loadingSuccessButEmpty(-1, getResources().getString(R.string.load_data_empty_default_content), null);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if(view.getId() == R.id.tv_contact){
                // Passes the stored contact string to DeviceUtils.call.
                DeviceUtils.call(UserNoticeActivity.this, noticeContact);
            }
        }
    };
}
