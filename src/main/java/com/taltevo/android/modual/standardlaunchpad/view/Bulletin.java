/*
 * Shows a launch-pad card of announcements as a scrolling marquee beside an icon, filled from both
 * a local cache and a server request. bindView reads the group's instance config to size the icon
 * and build the background, then starts the remote request and a background-thread cache read,
 * which race. Whichever finishes feeds updateUI, which replaces mBulletList and picks a status.
 * The flags mFinishLoadFromRemote, mFinishLoadFromLocal and mRemoteLoadFailure let cached data
 * show only while the server has not answered or after it failed. Tapping an item or the icon
 * forwards to a router, and a network listener reloads when connectivity returns while status 4 is
 * shown.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.rest.launchpadbase.ListBulletinsCardRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Bulletins;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 公告：
 * 显示公告，点击公告跳转到详情，可以查看更多。
 */
public class Bulletin extends LaunchPadBaseView implements RestCallback, NetHelper.NetStateListener {
    public static final String TAG = "Bulletin";

    /**
     * The in-flight request; cancelUpdateData detaches and clears it so a replaced request can no
     * longer call back into this view.
     */
    public ListBulletinsCardRequest mRequest;
    /**
     * Cards currently shown; marquee item positions are indexes into this list, so it must only
     * change together with a rebuild of the marquee.
     */
    public List<BulletinsCard> mBulletList = new ArrayList<BulletinsCard>();
    public LayoutInflater mInflater;
    public View mDivider;
    public MarqueeView mMarqueeView;
    public NetworkImageView mImgBulletin;

    public LaunchPadMoreAction mLaunchPadMoreAction;

    /**
     * Defaults used when the instance config omits a field; setConfig later caps mNoticeCount at
     * mRowCount.
     */
    public int mRowCount = 1;
    public int mNoticeCount = 1;
    public byte mStyle = 1;
    public String mIconUrl;
    public byte mShadow = 0;

    /**
     * 从服务器加载数据完成
     */
    public boolean mFinishLoadFromRemote = false;
    /**
     * 从本地缓存加载数据完成
     */
    public boolean mFinishLoadFromLocal = false;
    /**
     * 远程仓库加载数据失败
     */
    public boolean mRemoteLoadFailure = false;

    /**
     * Last known connectivity, compared in onStateChange against the new value to detect a change
     * from disconnected to connected.
     */
    public boolean mCurrentNetworkConnected = true;

    public Bulletin(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        mHiddenInitial = true;
    }

    /**
     * newView must already have run, because setConfig uses mImgBulletin, mDivider, mMarqueeView
     * and mView; connectivity is sampled first so onStateChange has a baseline.
     */
    @Override
    public void bindView() {
        mCurrentNetworkConnected = NetHelper.isNetworkConnected(mContext);
        setConfig();

        updateData();
        loadFromCache();
    }

    @Override
    public void cancelUpdateData() {
        // The callback is removed before cancelling so neither onRestComplete nor onRestError from
        // the old request reaches this view; nulling makes a repeat call do nothing.
        if (null != mRequest) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public View newView() {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.launchpad_layout_bulletin, null);
        mDivider = mView.findViewById(R.id.divider);
        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);
        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);

        // Status 1 is set as soon as the view exists, before any data arrives; the net listener
        // added below is removed again in onDestroy.
        updateStatus(1);

        // add net state change listener
        TaltevoApp.getNetHelper().addWeakListener(this);

        return mView;
    }

    @Override
    public void onDestroy() {
        mView = null;
        // remove net state change listener
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Marked done first so a cache result posted afterwards fails its check in loadFromCache
        // and cannot overwrite server data.
        mFinishLoadFromRemote = true;
        ListBulletinsCardsResponse bulletins = ((ListBulletinsCardsRestResponse) response).getResponse();
        List<BulletinsCard> bulletinsCards = bulletins.getCards();

        // Created here when the cache has not supplied one; the router set on it is what
        // gotoBulletinList opens.
        if (mLaunchPadMoreAction == null) {
            mLaunchPadMoreAction = new LaunchPadMoreAction();
        }
        mLaunchPadMoreAction.setAppId(bulletins.getAppId());
        mLaunchPadMoreAction.setClientHandlerType(bulletins.getClientHandlerType());
        mLaunchPadMoreAction.setModuleId(bulletins.getModuleId());
        mLaunchPadMoreAction.setRouter(bulletins.getRouter());
        updateUI(bulletinsCards, true);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String strMessage) {
        onRequestBulletinFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState restState) {
        // RUNNING clears both remote flags so a new request supersedes an earlier failure; DONE
        // picks 4 for an empty list and 2 otherwise; QUIT is handled like an error.
        switch (restState) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                if (mBulletList.size() == 0) {
                    updateStatus(4);
                } else {
                    updateStatus(2);
                }
                break;
            case QUIT:
                onRequestBulletinFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateChange(boolean isConnected) {
        // 网络从断开恢复为连接时重新加载
        if (mCurrentStatus == 4 && !mCurrentNetworkConnected && isConnected) {
            updateData();
        }
        mCurrentNetworkConnected = isConnected;
    }

    /**
     * 公告点击事件
     */
    public MildClickListener mOnClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View view) {
            // Only the icon id is handled; other views using this listener do nothing.
            switch (view.getId()) {
                case R.id.img_bulletin:
                    gotoBulletinList();
                    break;
            }
        }
    };

    /**
     * 公告条目点击事件
     */
    public MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(MarqueeView.ItemModule itemModule) {
            // The position is the card's index in mBulletList as assigned in addBulletinItemViews,
            // not the item's order in the marquee.
            if (null != itemModule) {
                BulletinsCard bulletinsCard = mBulletList.get(itemModule.getPosition());
                if (null == bulletinsCard) {
                    return;
                }
                ModuleDispatchingController.forward(mContext, null, bulletinsCard.getRouter());
            }

        }
    };

    /**
     * 重新请求公告数据
     */
    @Override
    public void updateData() {
        // Cancelling first keeps only one request's callback attached at a time.
        cancelUpdateData();

        requestBulletin();
    }

    /**
     * 进入公告列表
     */
    private void gotoBulletinList() {
        // With no cards the tap does nothing; otherwise the router comes from the server response
        // or from LaunchPadMoreActionCache.
        if (CollectionUtils.isEmpty(mBulletList)) {
            return;
        }
        if (mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
        logClickEvent();
    }

    /**
     * 向服务器请求公告内容
     */
    private void requestBulletin() {
        // The command is rebuilt from the current layout and config, and the same command feeds
        // getApiKey, so request and cache key match.
        mRequest = new ListBulletinsCardRequest(mContext, getCommand());
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    /**
     * 加载公告数据
     */
    @SuppressLint("StaticFieldLeak")
    private void loadFromCache() {
        // The cache is read on a new thread and the result posted to mHandler, so the flag checks
        // and UI update below run on the handler's thread.
        Runnable runnable = new Runnable() {
            public void run() {
                final List<BulletinsCard> bulletins = StandardBulletinCache.get(mContext, getApiKey());

                mHandler.post(new Runnable() {
                    public void run() {
                        mFinishLoadFromLocal = true;

                        // Example: the request fails before the cache read ends, so
                        // onRequestBulletinFailed only sets mRemoteLoadFailure; here the condition
                        // is then true, the cached cards are shown, and an empty cache while
                        // online gives status 3.
                        if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
                            updateUI(bulletins, false);
                        }
                    }
                });

            }
        };
        new Thread(runnable).start();
    }

    private void updateUI(List<BulletinsCard> cards, boolean isFromRemote) {
        synchronized (Bulletin.this) {
            // Identical JSON for a non-empty list means nothing changed, so only status 2 is set
            // and the marquee is not stopped and rebuilt.
            if (CollectionUtils.isNotEmpty(cards) && GsonHelper.toJson(cards).equals(GsonHelper.toJson(mBulletList))) {
                updateStatus(2);
                return;
            }
            mBulletList.clear();
            if (null != cards) {
                mBulletList.addAll(cards);
            }
            // With an empty list: offline gives 4, a failed request gives 3, an empty server
            // answer gives 4, and an empty cache while the request is still pending leaves the
            // status unchanged until the server answers.
            if (mBulletList.size() == 0) {
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    updateStatus(4);
                } else if (mRemoteLoadFailure) {
                    updateStatus(3);
                } else if (isFromRemote) {
                    updateStatus(4);
                }
            } else {
                addBulletinItemViews();
                updateStatus(2);
            }
        }
    }

    /**
     * 加载数据不成功
     */
    private void onRequestBulletinFailed() {
        // When the cache read has finished, the status is decided now from the cards it left;
        // otherwise the failure is only recorded and the cache callback decides.
        mFinishLoadFromRemote = true;
        if (mFinishLoadFromLocal) {
            if (mBulletList != null && mBulletList.size() > 0) {
                updateStatus(2);
            } else if (!TaltevoApp.getNetHelper().isConnected()) {
                updateStatus(4);
            } else {
                updateStatus(3);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    /**
     * 在公告面板中添加多条公告显示项
     */
    private synchronized void addBulletinItemViews() {
        // Flipping is stopped and old items removed before the early return, so an empty list
        // leaves the marquee blank.
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();

        if (mBulletList == null || mBulletList.size() == 0) {
            return;
        }
        List<MarqueeView.ItemModule> list = new ArrayList<MarqueeView.ItemModule>();
        // Null cards and blank titles are skipped but each kept item holds its original index;
        // example: cards A, null, C give items (0, A) and (2, C).
        for (int i = 0; i < mBulletList.size(); i++) {
            BulletinsCard bulletinsCard = mBulletList.get(i);
            if (null == bulletinsCard) {
                continue;
            }
            if (Utils.isNullString(bulletinsCard.getTitle())) {
                continue;
            }
            list.add(new MarqueeView.ItemModule(i, bulletinsCard.getTitle()));
        }

        mMarqueeView.startWithList(list);
    }

    private String getApiKey() {
        // A request object is built only to obtain its key, so the cache key follows the current
        // layout id and instance config.
        return new ListBulletinsCardRequest(mContext, getCommand()).getApiKey();
    }

    private ListBulletinsCardsCommand getCommand() {
        ListBulletinsCardsCommand cmd = new ListBulletinsCardsCommand();
        // The instance config is sent as a JSON string, the same form setConfig reads it from.
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setLayoutId(mLayoutId);
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        return cmd;
    }

    private void setConfig() {
        Bulletins bulletins = null;
        try {
            // Converting through JSON maps the generic config onto Bulletins; on failure bulletins
            // stays null and every default is kept.
            bulletins = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Bulletins.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bulletins) {
            if (null != bulletins.getRowCount()) {
                mRowCount = bulletins.getRowCount();
            }
            if (null != bulletins.getNoticeCount()) {
                mNoticeCount = bulletins.getNoticeCount();
            }
            if (null != bulletins.getStyle()) {
                mStyle = bulletins.getStyle();
            }
            if (null != bulletins.getIconUrl()) {
                mIconUrl = bulletins.getIconUrl();
            }
            if (null != bulletins.getShadow()) {
                mShadow = bulletins.getShadow();
            }

            // Example: rowCount 2 and noticeCount 3 give mNoticeCount 2; this runs only when the
            // config parsed.
            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }

        ViewGroup.LayoutParams layoutParams;
        layoutParams = mImgBulletin.getLayoutParams();
        int imageViewSize;
        // Styles other than 2 use a built-in icon, 29dp for one notice or 40dp for more, and show
        // the divider; style 2 loads mIconUrl at 29dp and hides the divider.
        if (mStyle != 2) {

            int defaultIconResId = mNoticeCount <= 1 ? R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon : R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
            imageViewSize = mNoticeCount <= 1 ? StaticUtils.dpToPixel(29) : StaticUtils.dpToPixel(40);

            RequestManager.applyPortrait(mImgBulletin, defaultIconResId, null);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            imageViewSize = StaticUtils.dpToPixel(29);
            RequestManager.applyPortrait(mImgBulletin, R.drawable.component_launchpad_bulletin_announcement_custom_default_icon, mIconUrl);
            mDivider.setVisibility(View.GONE);
        }

        layoutParams.width = imageViewSize;
        layoutParams.height = imageViewSize;
        mImgBulletin.setLayoutParams(layoutParams);

        // The marquee receives the capped counts, and the background below depends on mStyle and
        // mShadow as set above.
        mMarqueeView.setConfig(mRowCount, mNoticeCount);
        mView.setBackgroundDrawable(getBackgroundDrawable());
    }

    private Drawable getBackgroundDrawable() {
        /**
         * lowerlevel
         */
        ShapeDrawable rectDrawable = new ShapeDrawable();
        // Bottom layer: a plain white rectangle filling the whole background.
        RectShape rectSpae = new RectShape();
        rectDrawable.setShape(rectSpae);
        rectDrawable.getPaint().setStyle(Paint.Style.FILL);
        rectDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        /**
         * higherlevel
         */
        float radius = 2000;

        // Eight values, an x and y radius for each of the four corners, all set to the same
        // radius.
        float outerR[] = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        int defaultHorizontal = StaticUtils.dpToPixel(16);
        int defaultVertical = StaticUtils.dpToPixel(12);

        // The rounded white shape's 16dp side padding becomes part of the padding the layered
        // background reports.
        RoundRectShape roundRectDrawable = new RoundRectShape(outerR, null, null);
        ShapeDrawable roundDrawable_child = new ShapeDrawable();
        roundDrawable_child.setPadding(defaultHorizontal, 0, defaultHorizontal, 0);
        roundDrawable_child.setShape(roundRectDrawable);
        roundDrawable_child.getPaint().setStyle(Paint.Style.FILL);
        roundDrawable_child.getPaint().setColor(Color.parseColor("#ffffff"));

        Drawable[] drawable;

        // In a LayerDrawable each layer is inset by the padding of the layers below it, so the
        // rectangle's padding sets how far the rounded shape sits inside the white rectangle.
        if (mStyle != 2) {
            // Styles other than 2 give the rectangle no padding, so the rounded shape fills the
            // full bounds.
            rectDrawable.setPadding(0, 0, 0, 0);
            drawable = new Drawable[]{rectDrawable,
                    roundDrawable_child,
            };
        } else {
            if (mShadow == 0) {
                // Style 2 without shadow insets the rounded shape 16dp at the sides and 12dp at
                // top and bottom.
                rectDrawable.setPadding(defaultHorizontal, defaultVertical, defaultHorizontal, defaultVertical);
                drawable = new Drawable[]{rectDrawable,
                        roundDrawable_child,
                };
            } else {
                // With a shadow the bottom inset shrinks to 2dp and the shadow drawable sits
                // between the two white layers, so it is drawn beneath the rounded shape.
                rectDrawable.setPadding(defaultHorizontal, defaultVertical, defaultHorizontal, StaticUtils.dpToPixel(2));
                drawable = new Drawable[]{rectDrawable,
                        ContextCompat.getDrawable(mContext, R.drawable.bulletin_shadow),
                        roundDrawable_child,
                };
            }


        }

        LayerDrawable layerDrawable = new LayerDrawable(drawable);

        return layerDrawable;
    }

    private void logClickEvent() {
    }
}
