/*
 * Card content for a colleague-circle dashboard. getView inflates the layout, reads appId from the
 * extras, shows any cached dashboard, then requests a fresh one. Each completed response updates
 * the cache and the UI and tells the listener whether the card should be shown or hidden. The view
 * registers on EventBus, where a badge counter event triggers a refresh, and destroy unregisters
 * it and cancels its pending requests. The listener must be set before getView, because getView
 * and initData call it without a null check.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.cache.OAAssociatesCardCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAAssociatesCaredEvent;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.DashboardRequest;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.base.utils.UnreadMsgUtils;
import com.taltevo.android.oa.base.view.MsgView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardResponse;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.messaging.BadgeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAAssociatesContentView extends BaseContentView implements RestCallback {

    public View mView;
    public TextView mTvTitle, mTvAddAssociates;
    public RelativeLayout mRlAvator1, mRlAvator2, mRlAvator3;
    public CircleImageView mCivAvator1, mCivAvator2, mCivAvator3;
    public String mApiKey;
    public long mAppId;

    public RelativeLayout[] mRlAvators;
    public CircleImageView[] mCivAvators;
    public MsgView mMsgView;

    public OAAssociatesContentView(Context context, Bundle extras) {
        super(context, extras);
        // The card container is given a transparent background.
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    /**
     * Builds the command from the organisation id and mAppId. Passing this as the tag lets
     * cancelAll(this) in destroy drop the request.
     */
    private void dashboardRequest() {
        DashboardCommand cmd = new DashboardCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Builds the same kind of command without sending it, only to obtain the key under which the
     * response is cached.
     */
    private String getApiKey() {
        DashboardCommand cmd = new DashboardCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setAppId(mAppId);
        DashboardRequest request = new DashboardRequest(mContext, cmd);
        return request.getApiKey();
    }

    /**
     * A cache hit fills the card and shows it; a miss keeps it hidden until the network answers.
     */
    private void initData() {
        DashboardResponse cacheResponse = OAAssociatesCardCache.query(mContext, mApiKey);
        if (cacheResponse != null) {
            updateCardUI(cacheResponse);
            mOnContentViewListener.onViewShowed();
        } else {
            mOnContentViewListener.onViewHided();
        }
    }

    private void initListener() {
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssociatesMainActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });
        mTvAddAssociates.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesEditDynamicActivity.actionActivity(mContext, WorkbenchHelper.getOrgId(), mAppId);
            }
        });
    }

    private void parseArgument() {
        mApiKey = getApiKey();
        if (null != mExtras) {
            // When the extras lack appId, the current mAppId is kept.
            mAppId = mExtras.getLong("appId", mAppId);
        }
    }

    private void tintDrawable() {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.colleague_circle_workplatform_write_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
        // Bounds are required because setCompoundDrawables draws with them; the icon is tinted
        // with the theme colour and padded 4dp from the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvAddAssociates.setCompoundDrawables(drawable, null, null, null);
        mTvAddAssociates.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 4));
    }

    private void updateCardUI(DashboardResponse response) {
        if (response == null)
            return;

        // A null URL list becomes an empty one, and a null count becomes 0.
        List<String> avatarUrls = response.getAvatarUrls() == null ? new ArrayList<String>() :  response.getAvatarUrls();
        Integer badgeType = response.getBadgeType();
        String content = response.getContent() == null ? "" : response.getContent();
        Integer countNum = response.getCountNum() == null ? 0 : response.getCountNum().intValue();

        mTvTitle.setText(content);

        // Reverses in place, so the last URL in the response fills the first avatar slot.
        Collections.reverse(avatarUrls);

        // The count is reset first so a spot badge never shows a number left from an earlier
        // update.
        UnreadMsgUtils.show(mMsgView, 0);
        // A null badge type hides the badge, and a spot type shows it without a number. A number
        // type shows the count only when it is above 0, so NUMBER_TYPE with count 0 falls to the
        // last branch and stays invisible.
        if (null == badgeType){
            mMsgView.setVisibility(View.INVISIBLE);
        } else if (BadgeType.SPOT_TYPE.getCode().equals(badgeType)) {
            mMsgView.setVisibility(View.VISIBLE);
        } else if (BadgeType.NUMBER_TYPE.getCode().equals(badgeType) && countNum > 0) {
            UnreadMsgUtils.show(mMsgView, countNum);
            mMsgView.setVisibility(View.VISIBLE);
        } else {
            mMsgView.setVisibility(View.INVISIBLE);
        }

        // There are three slots; for example, 2 URLs show slots 0 and 1 and hide slot 2.
        for (int i = 0; i < mRlAvators.length; i++) {
            RelativeLayout rlAvator = mRlAvators[i];
            CircleImageView civAvator = mCivAvators[i];
            if (avatarUrls.size() <= i) {
                rlAvator.setVisibility(View.GONE);
            } else {
                // A null URL is passed as an empty string, and the user avatar drawable is given
                // to applyPortrait as its fallback.
                String avatarUrl = avatarUrls.get(i) == null ? "" :  avatarUrls.get(i);
                RequestManager.applyPortrait(civAvator, R.drawable.user_avatar_icon, avatarUrl);
                rlAvator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void destroy() {
        // The unregister is guarded because EventBus rejects unregistering an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this);
    }

    /**
     * Any badge counter event triggers a fresh network request for the card.
     */
    @Subscribe
    public void getGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        refresh();
    }

    @Override
    public View getView() {
        // Each call inflates a new view; the avatar arrays below must exist before initData, since
        // updateCardUI reads them.
        mView = mInflater.inflate(R.layout.launchpad_cardextension_oa_assocaites, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvAddAssociates = (TextView) mView.findViewById(R.id.tv_add_associates);
        mRlAvator1 = (RelativeLayout) mView.findViewById(R.id.rl_avator_1);
        mRlAvator2 = (RelativeLayout) mView.findViewById(R.id.rl_avator_2);
        mRlAvator3 = (RelativeLayout) mView.findViewById(R.id.rl_avator_3);
        mCivAvator1 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_1);
        mCivAvator2 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_2);
        mCivAvator3 = (CircleImageView) mView.findViewById(R.id.civ_user_avator_3);
        mMsgView = (MsgView)mView.findViewById(R.id.msg_tip_num);

        tintDrawable();

        mRlAvators = new RelativeLayout[]{mRlAvator1, mRlAvator2, mRlAvator3};
        mCivAvators = new CircleImageView[]{mCivAvator1, mCivAvator2, mCivAvator3};
        // The card starts hidden and is shown only once cached or fetched data arrives.
        mOnContentViewListener.onViewHided();
        parseArgument();
        initListener();
        initData();
        // The cached state is displayed first, then refreshed from the network.
        refresh();

        // The guard stops a second getView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return mView;
    }

    @Subscribe
    public void getOAAssociatesCardEvent(OAAssociatesCaredEvent event) {
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Errors change nothing, so the card keeps whatever the cache or an earlier response showed.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cache is written before the null check, so a null payload is stored too and hides
        // the card.
        if (response instanceof DashboardRestResponse) {
            DashboardRestResponse dashboardRestResponse = (DashboardRestResponse) response;
            DashboardResponse dashboardResponse = dashboardRestResponse.getResponse();
            OAAssociatesCardCache.update(mContext, mApiKey, dashboardResponse);
            if (dashboardResponse != null) {
                updateCardUI(dashboardResponse);
                mOnContentViewListener.onViewShowed();
            } else {
                mOnContentViewListener.onViewHided();
            }
        }
        return true;
    }

    @Override
    public void refresh() {
        dashboardRequest();
    }

    @Override
    public void setItemGroup(ItemGroupDTO itemGroup) {
        super.setItemGroup(itemGroup);
        if(null != itemGroup)
            itemGroup.setTitleFlag(null);
    }
}
