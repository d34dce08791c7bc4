/*
 * Renders a post's embedded link on a detail screen, either as a live web page or as a clickable
 * title. bindView parses the embedded JSON into a LinkDTO. For content type "create" it puts a new
 * MyWebView into the web view frame, gives it a WebPage from Controller and the ActivityProxy
 * below, and loads the content URL. Other types show the title and route clicks on the whole view
 * through UrlHandler. The proxy lets the page start activities, set results, finish the activity
 * and submit thread pool jobs, and canGoBack lets the host step back through web history first.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

import java.util.WeakHashMap;

public class LinkInDetail extends PostView {
    public String TAG = LinkInDetail.class.getSimpleName();

    public LinkDTO dto;
    public TextView tvContent;
    public FrameLayout mLayoutWebView;
    public ViewStub mViewStubLink;
    public ViewStub mViewStubRichTxt;

    public MyWebView mWebView;
    public WebPage mWebPage;
    /**
     * This is stored before launching so that a failed launch can report RESULT_CANCELED back
     * through it and then drop it.
     */
    public RequestProxy.RequestResult mRequestResult;

    /**
     * Futures returned by proxyJob are held as weak keys, so an entry disappears once nothing else
     * references its future.
     */
    public WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();
    public ThreadPool threadPool;

    public LinkInDetail(Activity activity, PostHandler phandler, byte flag) {
        super(activity, phandler, flag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_link_in_detail, null);
        mViewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        mViewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
        if(dto == null){
            return;
        }
        if(!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")){
            // A ViewStub inflates only once. On a rebind the second inflate throws, the exception
            // is ignored, and the frame inflated the first time is looked up again.
            try {
                mViewStubRichTxt.inflate();
            }catch (Exception e){
            }

            mLayoutWebView = (FrameLayout)view.findViewById(R.id.layout_webview);
            // The previous web view is removed and its page recycled before new ones are made, so
            // repeated binds do not stack web views in the frame.
            if (mWebView != null) {
                mLayoutWebView.removeView(mWebView);
                Controller.get(context).recycle(mWebPage);
            }
            // Each bind replaces the previous web view with a fresh web view and page, created
            // before the activity proxy is attached and the page loaded.
            mWebView = new MyWebView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            mLayoutWebView.addView(mWebView, layoutParams);
            mWebPage = Controller.get(context).createPage();
            mWebPage.init(context, mWebView);
            mWebView.setActivityProxy(mActivityProxy);

            // The URL reaches loadPage wrapped in a JSON object under the key "url": a content
            // value u becomes the string {"url":u}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url",dto.getContent());
            mWebView.loadPage(0, jsonObject.toString());
        }else{
            try {
                mViewStubLink.inflate();
            }catch (Exception e){
            }

            tvContent = (TextView) view.findViewById(R.id.tv_content);
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(null != dto && null != dto.getContent()) {
                        UrlHandler.redirect(context, dto.getContent());
                    }
                }
            });
            tvContent.setText(dto.getTitle());
        }
    }

    /**
     * When the web view has history, this goes back one page and returns true so the caller treats
     * the back press as handled. With no web view or no history it returns false and does nothing
     * else.
     */
    public boolean canGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public ActivityProxy mActivityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return context;
        }


        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            // The request is kept so its result can be set later. 999 is the request code passed
            // to the activity.
            mRequestResult = requestResult;
            if (requestResult != null) {
                try {
                    getActivity().startActivityForResult(requestResult.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    // When no activity can handle the intent, a short toast is shown, the stored
                    // request is completed as cancelled, and the reference is cleared.
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    mRequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    mRequestResult = null;
                }
            }
        }

        // This, showTitleBar, the waiting-dialog pair and invalidateOptionsMenu are empty, so such
        // requests from the page have no visible effect here.
        @Override
        public void setTitle(String title) {
        };

        @Override
        public void showTitleBar(boolean showTitle) {

        };

        @Override
        public void onBackPressed() {
            // Back first steps through web history and finishes the activity only when there is
            // none.
            if(canGoBack()) {
                return;
            }
            getActivity().finish();
        }


        @Override
        public void finish() {
            getActivity().finish();
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
        }

        @Override
        public void showWaitingDialog(String message) {

        }

        @Override
        public void dismissWaitingDialog() {

        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener,
                                      boolean setMode, int priority) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // The caller's priority gets the 0x40000000 bit set before submission, so priority 3
            // is submitted as 0x40000003.
            priority = priority | 0x40000000;
            Future<T> submit = threadPool.submit(job, listener, setMode, priority);
            // Jobs submitted while the activity is finishing still run but are not recorded in
            // subThread; only a warning is logged.
            if (!context.isFinishing())
                subThread.put(submit, null);
            else
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            return submit;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {

        }
    };
}
