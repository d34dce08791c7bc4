/*
 * Shows one building's details from a JSON argument: an auto-advancing image banner, an HTML
 * description in a collapsible WebView, and tabbed pages of organizations and shops whose pager
 * height tracks the pages being swiped. onCreate parses the JSON into mDTO, onCreateView inflates
 * the layout, finds the views and builds the WebView, and onActivityCreated then fills those views
 * from mDTO, so it depends on both earlier steps. Banner auto-scroll runs through mHandler
 * re-posting MSG_CODE_AUTO_SCROLL every 3000 ms. The indicator's scroll callback pauses it while
 * the user drags, and onDestroyView removes any pending message.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.WrapFragmentHeightViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.adapter.BannerAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.TabAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.google.android.material.tabs.TabLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BuildingDetailFragment extends BaseFragment implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    /**
     * Message code for one banner advance; every post, check and removal in this class uses it, so
     * at most one kind of message is queued.
     */
    public static final int MSG_CODE_AUTO_SCROLL = 10;

    /**
     * Parsed in onCreate from the "json" argument; if parsing yields null, onActivityCreated
     * leaves every section as inflated.
     */
    public CommunityMapBuildingDetailDTO mDTO;

//================
//    offices and shops
//================
    public TabLayout mTabs;
    public WrapFragmentHeightViewPager mPager;
    public TabAdapter mAdapter;


//================
//    Banner
//================
    public RelativeLayout mBanner;
    public ChildViewPager mBannerPager;
    public CyclicCirclePageIndicator mIndicator;
    public BannerAdapter mBannerAdapter;

    //================
//   WebView
//================
    public boolean isExpand;
    public ImageView mExpandDrawable;
    public LinearLayout mContainer;
    public LinearLayout mWebContainer;
    public WebView mWebView;

    public View mDivider;

    /**
     * Set by the indicator's callback; while true, startRefreshBanner only cancels the pending
     * advance instead of scheduling one, so the banner does not jump under the user's finger.
     */
    public boolean isBannerMoved;

    /**
     * Created with no explicit looper, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public Handler mHandler = new MainHandler();

    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Forces the wrapping pager to measure again so its height fits the newly selected
            // page.
            mPager.requestLayout();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //这个position代表的是当前的位置,如果是滚动到最后,就不用在往下滚动了
            if(position == mPager.getChildCount()-1){
                return;
            }
            //获取当前页对象
            View mCurrentView = mAdapter.getItem(position).getView();
            if(mCurrentView == null){
                return;
            }
            mCurrentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            //因为左滑的时候,取得是下一页的对象
            View mNextView = mAdapter.getItem(position + 1).getView();
            if(mNextView == null){
                return;
            }
            mNextView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            //当前View高度 添加到 measureHeight
            int measureHeight = mCurrentView.getMeasuredHeight();
            //下一页View高度 减去 当前View高度 得到的差值
            int temp = mNextView.getMeasuredHeight() - mCurrentView.getMeasuredHeight();
            //滑动位置的偏移度 * 高度差值,在加上当前页高度
            measureHeight = (int) (measureHeight + temp * positionOffset);
            //重新设置给ViewPager的高度
            ViewGroup.LayoutParams mParams =  mPager.getLayoutParams();
            mParams.height = measureHeight;
            mPager.setLayoutParams(mParams);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 1 is ViewPager's dragging state; idle and settling both fall into the else branch
            // and turn wrapping back on.
            if(state==1){
                //拖动时停止自适应高度
                mPager.setStopWrap(true);
            }
            else{
                //恢复自适应高度
                mPager.setStopWrap(false);
            }
        }
    };

    /**
     * Always clears any pending advance first; with loop true it schedules one for 3000 ms later
     * without checking isBannerMoved. Called with true from initBanner and with false from
     * onDestroyView.
     */
    private void autoRefreshBanner(boolean loop){
        if(mHandler != null){
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if(loop){
            if(mHandler != null){
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }
    /**
     * Starts the banner empty, with count 0 and no adapter. The advance scheduled here finds no
     * adapter, does nothing and does not re-post, so the loop really starts only when
     * refreshBanner sets an adapter.
     */
    private void initBanner(View view){
        mBannerPager = (ChildViewPager) view.findViewById(R.id.banner_pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        mIndicator.setCount(0);
        mBannerPager.setAdapter(null);

        autoRefreshBanner(true);

        //================
//    offices and shops
//================
        mTabs = (TabLayout) view.findViewById(R.id.tabs);
        mPager = (WrapFragmentHeightViewPager) view.findViewById(R.id.pager);
        // The tab pager gets its height-tracking listener here, before onActivityCreated gives it
        // an adapter.
        mPager.addOnPageChangeListener(mOnPageChangeListener);    }

    /**
     * Puts the JSON and display name into the arguments so they survive fragment recreation;
     * onCreate reads the "json" key back.
     */
    public static BuildingDetailFragment newInstance(String json, String name) {
        BuildingDetailFragment fragment = new BuildingDetailFragment();

        Bundle args = new Bundle();
        args.putString("json", json);
        args.putString("displayName", name);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * For a non-empty list it builds a new adapter, binds the indicator at page 0 and schedules
     * the next advance. For null or empty it cancels the advance, and clears the count and adapter
     * only when both pager and indicator exist.
     */
    private void refreshBanner(List<AttachmentDescriptor> attachmentDescriptors){
        if(attachmentDescriptors != null && attachmentDescriptors.size() != 0) {
            mBannerAdapter = new BannerAdapter(attachmentDescriptors);

            if(mBannerPager != null) {
                mBannerPager.setAdapter(mBannerAdapter);
            }

            if(mIndicator != null) {
                mIndicator.setCount(attachmentDescriptors.size());
                mIndicator.setViewPager(mBannerPager, 0);
            }

            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        }else{
            if(mHandler != null){
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }

            if(mBannerPager != null){
                if(mIndicator != null){
                    mIndicator.setCount(0);

                    if(mBannerPager != null){
                        mBannerPager.setAdapter(null);
                    }

                    mBannerAdapter = null;
                }
            }
        }
    }

    /**
     * Drops any queued advance and, unless the banner is being touched, queues exactly one new
     * one, so repeated calls never stack advances. The handler must be non-null.
     */
    private void startRefreshBanner(Handler handler, int what, int delayMillis){
        if(isBannerMoved){
            handler.removeMessages(what);
        }else{
            if(handler.hasMessages(what)){
                handler.removeMessages(what);
            }

            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or with equivalent arguments.
        mDTO = GsonHelper.fromJson(getArguments().getString("json"), CommunityMapBuildingDetailDTO.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(mDTO != null) {
            // Counts the missing sections (images, description); when both are missing the count
            // reaches 2 and the divider above the tabs is hidden as well.
            int countTemp = 0;//缺少图片、描述的数量
            List<BuildingAttachmentDTO> attachmentDTO = this.mDTO.getAttachments();
            //================
            //    刷新图片
            //================
            if (CollectionUtils.isNotEmpty(attachmentDTO)) {
                // Copies content type, URI and URL of each building attachment into the descriptor
                // type that BannerAdapter takes.
                List<AttachmentDescriptor> attachmentDescriptors = new ArrayList<>();

                for (BuildingAttachmentDTO dto : attachmentDTO) {
                    AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                    attachmentDescriptor.setContentType(dto.getContentType());
                    attachmentDescriptor.setContentUri(dto.getContentUri());
                    attachmentDescriptor.setContentUrl(dto.getContentUrl());
                    attachmentDescriptors.add(attachmentDescriptor);
                }
                refreshBanner(attachmentDescriptors);
            } else {
                // mBanner is set in onCreateView with no null check here, so that method must
                // already have run.
                mBanner.setVisibility(View.GONE);
                countTemp++;
            }

            //================
            //    刷新富文本
            //================
            String description = this.mDTO.getDescription();
            if (!Utils.isNullString(description)) {
                StringBuilder sb = new StringBuilder();
                // Wraps the description fragment in a full page with a device-width viewport. The
                // inline script sets every img to 100% width and auto height, so wide images fit
                // the view; this needs the JavaScript setting enabled in onCreateView.
                sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                        .append("<!DOCTYPE html>")
                        .append("<html>")
                        .append("<head>")
                        .append("<meta charset=\"utf-8\">")
                        .append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />")
                        .append("</head>")
                        .append("<body>")
                        .append(this.mDTO.getDescription())
                        .append("<script>")
                        .append("(function(){")
                        .append("var allImage = document.getElementsByTagName('img');")
                        .append("var length = allImage.length;")
                        .append("for(var i=0;i<length;i++){")
                        .append("var img = allImage[i];")
                        .append("img.style.width = '100%';")
                        .append("img.style.height = 'auto';")
                        .append("}})()")
                        .append("</script>")
                        .append("</body>")
                        .append("</html>");
                if (mWebView != null) {
                    // Loaded as data with no base URL and declared UTF-8, matching the meta
                    // charset in the page.
                    mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                }
            } else {
                // With no description, the whole collapsible block and its divider are hidden.
                mContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                countTemp++;
            }
            if (countTemp >= 2) {
                View view = findViewById(R.id.tab_top_divider);
                view.setVisibility(View.GONE);
            }

            //刷新楼房和企业
            if (CollectionUtils.isEmpty(this.mDTO.getOrganizations()) && CollectionUtils.isEmpty(this.mDTO.getShops())) {
                // With neither organizations nor shops, the tabs are hidden.
                mTabs.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);
                // isExpand is still false here, so the simulated click expands the WebView to full
                // height before its toggle is hidden, leaving the description fully shown.
                mExpandDrawable.performClick();
                mExpandDrawable.setVisibility(View.GONE);

            } else {
                // When exactly one of the two lists has items there is a single tab, so the
                // selected-tab underline is removed by zero height and a transparent color.
                if (CollectionUtils.isEmpty(this.mDTO.getOrganizations()) && CollectionUtils.isNotEmpty(this.mDTO.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    if (getActivity() != null) {
                        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    }

                }
                if (mTabs != null && CollectionUtils.isNotEmpty(this.mDTO.getOrganizations()) && CollectionUtils.isEmpty(this.mDTO.getShops())) {
                    mTabs.setSelectedTabIndicatorHeight(0);
                    if (getActivity() != null) {
                        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    }
                }

                // TabAdapter receives the whole DTO; setupWithViewPager builds the tabs from the
                // adapter's pages.
                mAdapter = new TabAdapter(getChildFragmentManager(), this.mDTO);
                mPager.setAdapter(mAdapter);
                mTabs.setupWithViewPager(mPager);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_building_detail, container, false);

        mBanner = (RelativeLayout) view.findViewById(R.id.banner);
        initBanner(view);

        mContainer = (LinearLayout) view.findViewById(R.id.container);
        mWebContainer = (LinearLayout) view.findViewById(R.id.web_container);
        // The WebView starts collapsed at 50 dp; the expand toggle switches it between this height
        // and wrap content.
        int newHeight = DensityUtils.dp2px(getContext(), 50.0F);
        LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newHeight);
        mWebView = new WebView(getContext());
        mWebContainer.addView(mWebView, newParams);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must stay on for the image-fitting script in the description page to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mDivider = view.findViewById(R.id.divider);

        mExpandDrawable = (ImageView) view.findViewById(R.id.expand_drawable);
        mExpandDrawable.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Expands to wrap content and shows the up arrow; the else branch restores the 50
                // dp height and the down arrow. isExpand records which state is current.
                if (!isExpand) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_up);
                    isExpand = true;
                } else {
                    int height = DensityUtils.dp2px(getContext(), 50.0F);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    mWebView.setLayoutParams(params);
                    mExpandDrawable.setImageResource(R.drawable.ic_expand_down);
                    isExpand = false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Registers Bugly's JavaScript monitor on this WebView at each progress callback,
                // then keeps the default behavior.
                CrashReport.setJavascriptMonitor(webView, true);
                super.onProgressChanged(webView, i);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links tapped inside the description open in this same WebView, and true marks
                // the navigation as handled; a null view returns false and leaves it to the
                // default handling.
                if (webView != null) {
                    webView.loadUrl(url);
                    return true;
                }

                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending advance, so no message touches the banner pager after its view is
        // gone.
        autoRefreshBanner(false);
        super.onDestroyView();
    }

    @Override
    public void onScrollStateChanged(boolean moved) {
        isBannerMoved = moved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    /**
     * Inner class, so it reads the fragment's pager, adapter and handler fields directly; it can
     * only be built inside this fragment.
     */
    public class MainHandler extends Handler {

        private MainHandler() {}

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_CODE_AUTO_SCROLL){
                if(mBannerPager != null && mBannerAdapter != null){
                    // Wraps around: with 3 images on item 2, the next index 3 ≥ 3 becomes 0. The
                    // jump is made without animation.
                    int currentItem = mBannerPager.getCurrentItem() + 1;

                    if(currentItem >= mBannerAdapter.getCount()){
                        currentItem = 0;
                    }

                    mBannerPager.setCurrentItem(currentItem, false);

                    if(mHandler != null){
                        // A single image is never re-posted, so its banner stops after one no-op
                        // advance.
                        if(mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                }
            }
        }

    }
}
