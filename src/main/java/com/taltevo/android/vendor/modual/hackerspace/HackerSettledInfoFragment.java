/*
 * Shows one yellow-page topic for the current community: a description, an address, a contact
 * phone and an image banner. onCreateView reads the type argument, binds the views and puts a
 * UiProgress into its loading state. initData then sends a GetYellowPageTopicRequest, and its
 * callbacks either fill the views or switch the progress to empty, network-blocked or error; the
 * empty and network-blocked retries call initData again. The banner advances every 3000 ms through
 * MainHandler messages, and user drags reported by the indicator pause and restart that loop
 * through the shared isBannerMoved flag and mHandler. The options menu opens a settle-apply screen
 * that carries the spaceId from the last response.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.ChildViewPager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communityenterprise.ShowLocationActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.vendor.modual.hackerspace.rest.GetYellowPageTopicRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;
import com.taltevo.rest.yellowPage.YellowPageAattchmentDTO;
import com.taltevo.rest.yellowPage.YellowPageDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HackerSettledInfoFragment extends BaseFragment implements RestCallback
        ,CyclicCirclePageIndicator.OnPageScrollStateChanged, UiProgress.Callback{

    /**
     * Every auto-scroll message uses this what-code, so removing messages with this code cancels
     * the whole loop.
     */
    public static final int MSG_CODE_AUTO_SCROLL = 10;

    public CyclicCirclePageIndicator mIndicator;
    public ChildViewPager mPager;

    public TextView showBuildingInfo;
    public TextView showBuildingAddress;
    public LinearLayout callLinear;
    public TextView showPhoneNum;

    public BannerAdapter mBannerAdapter;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    public Handler mHandler = new MainHandler();
    /**
     * Set by onScrollStateChanged; while it is true, startRefreshBanner only cancels pending
     * scroll messages and schedules no new one.
     */
    public boolean isBannerMoved;
    public UiProgress mProgress;

    public RelativeLayout containerContent;
    public FrameLayout containerRoot;

    /**
     * A value of 0 means the coordinate has not been loaded; a tap on the address does nothing
     * while either coordinate is 0.
     */
    public double longitude;
    public double latitude;

    public String phone;
    /**
     * Id of the loaded topic. It stays 0 until a response with a non-null DTO arrives and is then
     * passed to the settle-apply screen.
     */
    public long spaceId = 0;
    public Byte type;
    public MildClickListener mMildClickListener =new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.showBuildingAddress) {
                // A coordinate of exactly 0 counts as missing, so a point on the equator or on the
                // prime meridian is never opened.
                if(!(0 == latitude || 0 == longitude)){
                    ShowLocationActivity   .actionActivity(getContext(),latitude, longitude);
                }
            } else if(v.getId() == R.id.call_linear) {
                if (!TextUtils.isEmpty(phone)) {
                    DeviceUtils.call(getContext(), phone);
                }
            }

        }
    };

    /**
     * The type is stored as a Serializable so that a null Byte can pass through the Bundle.
     */
    public static Fragment newInstance(Byte type){

        Fragment fragment = new HackerSettledInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void parseArgument(){
        // getArguments() is non-null only when the fragment was created through newInstance or
        // given arguments some other way.
        type = (Byte) getArguments().getSerializable("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hacker_settled, container, false);
        // The order matters: type must be parsed before initData uses it, and initView must find
        // the views before initListener attaches listeners to them.
        parseArgument();
        initView(view);
        initListener();
        initData(type);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if(null != mHandler) {
            // Without this, a pending auto-scroll message could fire after the view is destroyed
            // and move a pager that is no longer shown.
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        super.onDestroyView();
    }

    private void initListener() {
        mIndicator.setScrollStateChangedListener(this);
        showBuildingAddress.setOnClickListener(mMildClickListener);
        callLinear.setOnClickListener(mMildClickListener);
    }

    private void initView(View view) {
        containerRoot = (FrameLayout) view.findViewById(R.id.container_root);
        containerContent = (RelativeLayout) view.findViewById(R.id.container_content);

        mPager = (ChildViewPager) view.findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) view.findViewById(R.id.indicator);

        showBuildingInfo = (TextView) view.findViewById(R.id.showBuildingInfo);
        showBuildingAddress = (TextView) view.findViewById(R.id.showBuildingAddress);
        callLinear = (LinearLayout) view.findViewById(R.id.call_linear);
        showPhoneNum = (TextView) view.findViewById(R.id.showPhoneNum);

        // This UiProgress is the single place where loading, success, empty, network-blocked and
        // error states are shown; this fragment acts as its retry callback.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(containerRoot, containerContent, View.GONE);
        mProgress.loading();
    }

    private void initData(Byte type) {
        // Clears any earlier banner so that a retry starts from an empty pager.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        // Queues a scroll message for 3000 ms later. With no adapter set yet, MainHandler returns
        // early and does not repost, so the loop really starts only when refreshBanner installs an
        // adapter.
        autoRefreshBanner(true);
        getYellowPageTopic(type);
    }

    private void getYellowPageTopic(Byte type) {
        GetYellowPageTopicCommand cmd = new GetYellowPageTopicCommand();
        cmd.setType(type);
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        RestRequestBase request = new GetYellowPageTopicRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.networkblocked();
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        // A null request or result is not handled here and returns false.
        if(null != request && null != result) {
            // The cast holds because this callback is registered only on the
            // GetYellowPageTopicRequest built in getYellowPageTopic.
            GetYellowPageTopicRestResponse response = (GetYellowPageTopicRestResponse) result;
            YellowPageDTO dto = response.getResponse();
            if(null != dto) {
                showBuildingInfo.setText(dto.getDescription());
                showBuildingAddress.setText(dto.getAddress());
                phone = dto.getContact();
                if(!TextUtils.isEmpty(phone)) {
                    showPhoneNum.setText(phone);
                    callLinear.setVisibility(View.VISIBLE);
                } else {
                    callLinear.setVisibility(View.GONE);
                }

                // A null or empty attachment list leaves the banner in the cleared state that
                // initData set.
                if(!CollectionUtils.isEmpty(dto.getAttachments())) {
                    refreshBanner(dto.getAttachments());
                }
                // A null latitude or longitude keeps the previous value, which is 0 on the first
                // load.
                if(null != dto.getLatitude()) {
                    latitude = dto.getLatitude();
                }
                if(null != dto.getLongitude()) {
                    longitude = dto.getLongitude();
                }


                mProgress.loadingSuccess();
                spaceId = dto.getId();
            } else {
                // A null DTO shows the empty state, whose retry calls initData.
                mProgress.loadingSuccessButEmpty();
            }
            return true;
        }

        return false;
    }

    /**
     * A non-empty list installs a new adapter, binds the indicator to page 0 and schedules the
     * first scroll unless the user is dragging. An empty or null list cancels scrolling and clears
     * both the pager and the adapter.
     */
    private void refreshBanner(List<YellowPageAattchmentDTO> banners) {
        if(null != banners && 0 != banners.size()) {
            mBannerAdapter = new BannerAdapter(banners);
            if(null != mPager) {
                mPager.setAdapter(mBannerAdapter);
            }
            if(null != mIndicator) {
                mIndicator.setCount(banners.size());
                mIndicator.setViewPager(mPager, 0);
            }
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        } else {
            if(null != mHandler) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if(null == mPager || null == mIndicator) {
                return;
            }
            mIndicator.setCount(0);
            if(null != mPager) {
                mPager.setAdapter(null);
            }
            mBannerAdapter = null;
        }
    }

    /**
     * 开始自动刷新banner
     */
    private void autoRefreshBanner(boolean autoScroll){
        // Always cancels first, so that at most one scroll message is pending; a new one is queued
        // only when autoScroll is true.
        if(null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if(autoScroll) {
            if(null != mHandler) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
            }
        }
    }

    /**
     * Example: when a drag starts, isBannerMoved becomes true and the pending message is removed.
     * When the drag ends, the flag is false and a single fresh message is queued for delay ms
     * later.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int delay){
        if(isBannerMoved) {
            handler.removeMessages(msgCode);
        } else {
            if(handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delay);
        }
    }

    @Override
    public void onScrollStateChanged(boolean isBannerMoved){
        this.isBannerMoved = isBannerMoved;
        // Each scroll state change restarts the 3000 ms timer or pauses it, depending on the new
        // flag.
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    public void todoAfterEmpty() {
        // Retry from the empty state reloads from scratch.
        initData(type);
    }

    /**
     * No retry is offered from the error state.
     */
    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData(type);
    }
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mProgress.error();
                break;
            default:
                break;
        }
    }

    /**
     * Creates one page per attachment. Each page view is inflated when the pager asks for it and
     * removed on destroy, and the view itself is the key object, which is why isViewFromObject
     * compares by identity.
     */
    public class BannerAdapter extends PagerAdapter {

        public List<YellowPageAattchmentDTO> bannerList;


        public BannerAdapter(List<YellowPageAattchmentDTO> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public int getCount() {
            return null == bannerList ? 0 : bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            NetworkImageView bannerImage = (NetworkImageView)view.findViewById(R.id.banner_page);
            bannerImage.setImageMaxHeight(0);
            bannerImage.setImageMaxWidth(0);
            // Positions come from the pager and stay below getCount(), which equals
            // bannerList.size(), so getBanner returns an element here.
            String uri = getBanner(position).getContentUrl();
            // With a null or empty URL no image is requested, but the page is still added to the
            // pager.
            if (!Utils.isNullString(uri)) {
                RequestManager.applyPortrait(bannerImage, uri);
            }

            view.setTag(uri);
            container.addView(view);
            return view;
        }

        private YellowPageAattchmentDTO getBanner(int position){

            return bannerList != null && position<bannerList.size() ? bannerList.get(position):null;
        }
    }

    /**
     * Each message moves the pager forward one page without animation and wraps to the start.
     * Example: with 3 pages and current item 2, the next item is 3, which is >= 3, so it becomes
     * 0.
     */
    public class MainHandler extends Handler {
        private MainHandler() {}

        @Override
        public void handleMessage(Message msg) {
            final int msgWhat = msg.what;
            switch (msgWhat) {
                case MSG_CODE_AUTO_SCROLL:
                    if(null == mPager) {
                        return;
                    }
                    if(null == mBannerAdapter) {
                        return;
                    }
                    int currentItem = mPager.getCurrentItem();
                    currentItem ++;
                    int itemCount = mBannerAdapter.getCount();
                    if(currentItem >= itemCount) {
                        currentItem = 0;
                    }
                    mPager.setCurrentItem(currentItem, false);
                    // The next message is queued only when there are at least two pages, so a
                    // single-page banner stays on page 0 and stops looping.
                    if(null != mHandler && mBannerAdapter.getCount() > 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settle_apply, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settle_apply: {
                // If the menu item is tapped before a successful load, spaceId is still 0.
                SettleApplyActivity.actionActivity(getActivity(), ApplyEntryApplyType.MAKER_ZONE, ApplyEntrySourceType.MARKET_ZONE, 0l, spaceId);
                return true;
            }
        }
        // Menu items not matched above are handled by the superclass.
        return super.onOptionsItemMildSelected(item);
    }
}
