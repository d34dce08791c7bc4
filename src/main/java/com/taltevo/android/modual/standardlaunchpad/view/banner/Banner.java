/*
 * Shows one launchpad banner block: it inflates a frame, builds a style-specific banner view by
 * reflection, and paints the content background from the item group's instance config. It then
 * fills the view from a local cache and a REST request that run side by side. bindView calls
 * initViews before either load, because refreshBanner does nothing while mBannerView is null. The
 * flags mFinishLoadFromLocal, mFinishLoadFromRemote and mRemoteLoadFailure decide which result
 * wins. Cached data is shown only while the remote call is unfinished or has failed. A remote
 * failure picks its final status only once the cache has answered.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersResponse;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Banner extends LaunchPadBaseView implements RestCallback, LaunchPadTitleViewController.OnClickListener {

    public FrameLayout view;

    public BaseBannerView mBannerView;

    public List<BannerDTO> mBannerDTOS;

    public GsonRequest mRequest;

    public String mMoreRouter;

    /**
     * Holds the text of the latest command; onRestComplete drops any response whose command text
     * differs, so only the newest request's result reaches the view.
     */
    public String restTag = "";

    public boolean mFinishLoadFromRemote = false;

    public boolean mFinishLoadFromLocal = false;

    public boolean mRemoteLoadFailure = false;

    public Banner(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    /**
     * Builds the same command as loadFromRemote and takes its api key, which keys both caches so
     * cached entries line up with this item group's remote request.
     */
    private String generateApiKey() {
        ListBannersCommand request = new ListBannersCommand();
        request.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        request.setContext(ContextHelper.getAppContext(mLaunchPadType));

        ListBannersRequest originRequest = new ListBannersRequest(mContext, request);
        return originRequest.getApiKey();
    }

    private void initViews() {
        // Only styles other than "Default" get the title bar, with this object as its click
        // listener.
        if (mItemGroup != null && mItemGroup.getStyle() != null && !mItemGroup.getStyle().equals("Default")) {
            configAndShowTitleView(this);
        }
        ViewStyleMapping mapping = new ViewStyleMapping();
        // A null group or style resolves to the Default view class.
        Class<? extends BaseBannerView> clazz = mapping.getViewClassByStyle(mItemGroup == null ? null : mItemGroup.getStyle());

        Banners banners = null;
        try {
            // Round-trips the instance config through JSON to read it as Banners; if that throws,
            // banners stays null and the view is still built.
            banners = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Banners.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Every banner view class must declare a constructor taking (Activity, Banners,
            // LaunchPadTitleViewController); any reflection or construction failure goes to
            // onException.
            Constructor constructor = clazz.getDeclaredConstructor(Activity.class, Banners.class, LaunchPadTitleViewController.class);
            mBannerView = (BaseBannerView) constructor.newInstance(mContext, banners, mLaunchPadTitleViewController);

            if (view != null) {
                view.addView(mBannerView.getView());
            }

            if (mLaunchPadTitleViewController != null) {
                // The title gets a transparent background and white text so it sits on whatever
                // background the config sets below.
                mLaunchPadTitleViewController.setTitleBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                mLaunchPadTitleViewController.setTitleTextColor(mContext.getResources().getColor(R.color.text_white));
                mLaunchPadTitleViewController.setFooterTextColor(mContext.getResources().getColor(R.color.text_white));
            }

            if (banners == null) {
                return;
            }

            // A missing background type counts as 0, which matches neither case and leaves the
            // background unchanged.
            Byte backgroundType = banners.getBackgroundType() == null ? 0 : banners.getBackgroundType();
            switch (backgroundType) {
                case 1:
                    String color = banners.getColor();
                    // Only strings shaped like #RRGGBB or #AARRGGBB, e.g. "#FF0000" with length 7,
                    // are parsed; a parse error is caught and the background stays as it was.
                    if (color != null && color.startsWith("#") && (color.length() == 7 || color.length() == 9)) {
                        try {
                            mContentLayout.setBackgroundColor(Color.parseColor(color));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    String topColor = banners.getTopColor();
                    String bottomColor = banners.getBottomColor();
                    if (topColor != null && topColor.startsWith("#") && (topColor.length() == 7 || topColor.length() == 9) && bottomColor != null && bottomColor.startsWith("#") && (bottomColor.length() == 7 || bottomColor.length() == 9)) {
                        try {
                            int top = Color.parseColor(topColor);
                            int bottom = Color.parseColor(bottomColor);
                            // Both colors must pass the same shape check; the gradient runs from
                            // the top color to the bottom color.
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
                            mContentLayout.setBackgroundDrawable(gd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;

            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            onException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            onException();
        } catch (InstantiationException e) {
            e.printStackTrace();
            onException();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            onException();
        } catch (Exception e) {
            e.printStackTrace();
            onException();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadFromCache() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LaunchPadMoreAction cachedAction = LaunchPadMoreActionCache.get(mContext, generateApiKey());
                if (cachedAction != null) {
                    mMoreRouter = cachedAction.getRouter();
                }

                final List<BannerDTO> bannerDTOs = StandardBannerCache.get(mContext, generateApiKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mFinishLoadFromLocal = true;
                        // Cached banners are applied only if the remote response has not arrived
                        // or the remote call failed, so a late cache read does not overwrite
                        // remote data.
                        if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                            refreshBanner(bannerDTOs);
                        }
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    private void loadFromRemote() {
        ListBannersCommand request = new ListBannersCommand();
        request.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        request.setContext(ContextHelper.getAppContext(mLaunchPadType));

        // Records the new command text in restTag before calling cancelUpdateData and issuing the
        // request; mRequest keeps the handle that onDestroy cancels.
        synchronized (restTag) {
            restTag = request.toString();
            cancelUpdateData();

            ListBannersRequest originRequest = new ListBannersRequest(mContext, request);
            originRequest.setRestCallback(this);
            mRequest = originRequest.call();
            mRequestHandler.call(mRequest);
        }
    }

    private void onException() {
        updateStatus(3);
    }

    /**
     * If the cache has answered, the status becomes 3 when no banners are held and 2 otherwise. If
     * not, the flag set here lets the cache callback show cached data, and an empty cache then
     * gets status 3 in refreshBanner.
     */
    private void onGetBannerFailed() {
        mFinishLoadFromRemote = true;
        if (mFinishLoadFromLocal) {
            if (CollectionUtils.isEmpty(mBannerDTOS)) {
                updateStatus(3);
            } else {
                updateStatus(2);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    private void refreshBanner(List<BannerDTO> bannerDTOS) {
        if (mBannerView == null) {
            return;
        }
        // A non-empty list whose JSON equals the current list skips rebinding and only sets status
        // 2, e.g. a remote response identical to the cached one.
        if (CollectionUtils.isNotEmpty(bannerDTOS) && GsonHelper.toJson(bannerDTOS).equals(GsonHelper.toJson(mBannerDTOS))) {
            updateStatus(2);
            return;
        }

        // A null list becomes an empty one, so the view is still bound and cleared.
        mBannerDTOS = bannerDTOS == null ? new ArrayList<BannerDTO>() : bannerDTOS;
        mBannerView.bindData(mBannerDTOS);

        // An empty result leaves the status alone unless the remote call failed, so onRestComplete
        // or onGetBannerFailed chooses the final status.
        if (bannerDTOS == null || bannerDTOS.size() == 0) {
            if (mRemoteLoadFailure) {
                updateStatus(3);
            }
            return;
        }

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        updateStatus(2);
    }

    @Override
    public void bindView() {
        updateStatus(1);
        initViews();
        loadFromCache();
        loadFromRemote();
    }

    @Override
    public View newView() {
        // mHiddenInEmpty is set here; the frame is inflated without a parent and kept in view so
        // initViews and refreshBanner can use it.
        mHiddenInEmpty = true;

        view = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_banner, null);
        return view;
    }

    @Override
    public void onDestroy() {
        mRequestHandler.cancel(mRequest);
        view = null;
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(final RestRequestBase request, RestResponseBase response) {
        // A stale response is ignored but still reported as handled by returning true.
        if (request.getCommand() != null && restTag != null) {
            if (!request.getCommand().toString().equals(restTag)) {
                return true;
            }
        }
        mFinishLoadFromRemote = true;
        // A null inner response yields an empty more-router and a null list.
        ListBannersResponse impl = ((ListBannersRestResponse)response).getResponse();
        mMoreRouter = impl == null ? "" : impl.getMoreRouter();
        List<BannerDTO> dtos = impl == null ? null : impl.getDtos();
        refreshBanner(dtos);
        // Since && binds tighter than ||, a null list always sets status 4, while an empty list
        // sets it only when the status is not already 3.
        if (dtos == null || dtos.size() == 0 && mCurrentStatus != 3) {
            updateStatus(4);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        onGetBannerFailed();
        ELog.logForIconLoad(Banner.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\n" + "errDesc:" + errorDescription, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING resets both remote flags for the new request, and QUIT is handled the same way
        // as an error.
        switch (state) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                break;
            case QUIT:
                onGetBannerFailed();
                ELog.logForIconLoad(Banner.class.getSimpleName(), request.getApi() + " request quit!!!",null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewMoreClicked() {
        // Uses the router from the cache or the latest response; it is an empty string after a
        // response with no body.
        ModuleDispatchingController.forward(mContext, null, mMoreRouter);
    }

    @Override
    public void updateData() {
        super.updateData();
        // Refetches from the server after the base class update; the cache is not reread.
        loadFromRemote();
    }
}
