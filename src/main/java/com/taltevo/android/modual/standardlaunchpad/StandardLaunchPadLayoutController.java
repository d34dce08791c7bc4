/*
 * Builds and refreshes a vertical LinearLayout of launch-pad widget views from a list of item
 * groups. The list is read from a local cache on a background thread and, when asked, also from a
 * REST request. update posts onto mHandler and cancels pending work before starting a
 * LoadCacheRunnable and, optionally, the remote request. Both results are posted back to mHandler,
 * where mLocalDataLoadFinished, mRemoteDataLoadFinished and mRemoteLayoutLoadFailed let whichever
 * finishes second decide whether to render, report empty, report failed or report a change.
 * refreshUI compares the new list with the shown one as JSON and either rebuilds views through
 * addViews or only asks the existing views to reload their data.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadFooterView;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the RestCallback for its own layout request and as the data-load listener for every
 * child view it attaches.
 */
public class StandardLaunchPadLayoutController implements RestCallback, LaunchPadBaseView.OnDataLoadListener {
    /**
     * Request ids set on mRequest; onRestComplete switches on them to pick the response class to
     * cast to.
     */
    public final int                            REST_ID_GET_BY_VERSION  = 1;
    public final int                            REST_ID_GET_BY_LAYOUT_ID = 2;
    public RestRequestBase                      mRequest;
    public RequestHandler                  mRequestHandler;
    /**
     * Only the value 0 changes behaviour here: it filters workflow cards in configByLaunchpadType
     * and adds an organization id to the layout-by-id command.
     */
    public int                                  mLaunchPadType          = 1;
    public Context                              mContext;
    public FragmentActivity                     mActivity;
    public OnDataListener                       mOnDataListener;
    public OnLayoutListener                     mOnLayoutListener;
    public LoadCacheRunnable                    mLoadCacheRunnable;
    /**
     * Set by the constructors: true for the layout-id constructor, which makes requests and the
     * api key use GetLaunchPadLayoutRequest instead of the version-code request.
     */
    public boolean                              isCustomLayout          = false;
    /**
     * May start null and then be filled from the cache in LoadCacheRunnable or overwritten by the
     * id in a remote response.
     */
    public Long                                 mLayoutId               = null;
    public String                               mLayoutName;
    public String                               mApiKey;
    /**
     * The list currently on screen; isEmpty, refreshUI's comparison and the remote-result branches
     * all read it.
     */
    public List<ItemGroupDTO>                   mItemGroupDTOs          = new ArrayList<>();
    /**
     * Every view attached to the container, including the edit footer; destroyLaunchPadView calls
     * onDestroy on each and clears the list.
     */
    public List<LaunchPadBaseView>              views                   = new ArrayList<>();
    /**
     * Views whose data has not yet been reported; OnDataListener fires when this becomes empty.
     */
    public List<LaunchPadBaseView>              loadingViews            = new ArrayList<>();
    public LaunchPadBaseView                    mEditView;
    public LinearLayout                         mView;

    /**
     * Set on mHandler by the cache path, reset by update, and read by the remote path to know
     * whether cached groups were already handled.
     */
    public boolean                              mLocalDataLoadFinished  = false;
    /**
     * Set by every remote outcome (complete, error, QUIT) so a cache result posted later defers to
     * it.
     */
    public boolean                              mRemoteDataLoadFinished = false;
    /**
     * Records a remote failure that arrived before the cache finished, so LoadCacheRunnable
     * reports it instead.
     */
    public boolean                              mRemoteLayoutLoadFailed = false;

    @ColorInt
    public int                                  mIndicatorBackgroundColor;
    @ColorInt
    public int                                  mLoadingIndicatorColor;
    @ColorInt
    public int                                  mLoadingIndicatorTextColor;

    /**
     * Name-based layout: requests go through the version-code request keyed by mLayoutName, and
     * mLayoutId stays null until the cache or server supplies it.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchPadType, String name ,RequestHandler requestHandler, OnLayoutListener layoutListener) {

        this.mActivity = activity;
        this.mContext = activity;
        this.mLaunchPadType = launchPadType;
        this.mLayoutName = name;
        this.mRequestHandler = requestHandler;
        this.mOnLayoutListener = layoutListener;
        //是否固定次布局
        this.isCustomLayout = false;
    }

    /**
     * Id-based layout: requests fetch the given layout id directly.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchPadType, Long layoutId ,RequestHandler requestHandler, OnLayoutListener layoutListener) {

        this.mActivity = activity;
        this.mContext = activity;
        this.mLaunchPadType = launchPadType;
        this.mLayoutId = layoutId;
        this.mRequestHandler = requestHandler;
        this.mOnLayoutListener = layoutListener;
        //是否固定次布局
        this.isCustomLayout = true;
    }

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * constructs the controller; all cache and REST results are posted through it, and it is also
     * passed to every child view constructor.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Removes the reporting view from loadingViews and drops its listener so it is counted once;
     * when the set reaches zero OnDataListener fires. For example, with three bound views the
     * third report empties the list and triggers the callback.
     */
    public void onDataLoadFinished(LaunchPadBaseView itemView) {
        if (loadingViews == null) {
            return;
        }
        // The removal and the size check run under the same lock so two reports cannot both see a
        // stale size.
        synchronized (loadingViews) {
            if (itemView != null) {
                loadingViews.remove(itemView);
                itemView.setOnDataLoadListener(null);
            }

            if (loadingViews != null && loadingViews.size() == 0 && mOnDataListener != null) {
                mOnDataListener.onDataLoadFinished();
            }
        }
    }

    /**
     * Cancels every request registered under this controller, destroys the child views and drops
     * the container so a later getView builds a new one.
     */
    public void onDestroy() {
        RestRequestManager.cancelAll(this);

        //资源释放，避免内存泄漏
        destroyLaunchPadView();
        mView = null;
    }

    private void configByLaunchpadType(List<ItemGroupDTO> itemGroupDTOs) {
        if (mLaunchPadType == 0) {
            List<ItemGroupDTO> removeList = new ArrayList<>();
            for (ItemGroupDTO dto : itemGroupDTOs) {
                if (dto != null && dto.getWidget() != null) {
                    if (dto.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                        // The instance config is serialized to JSON and parsed back so it can be
                        // read as a typed CardExtension.
                        CardExtension cardExtension = GsonHelper.fromJson(GsonHelper.toJson(dto.getInstanceConfig()), CardExtension.class);
                        if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                            Uri uri = Uri.parse(cardExtension.getRouter());
                            if (uri != null && (uri.getHost() + uri.getPath()).equals("workflow/index")) {
                                removeList.add(dto);
                            }
                        }
                    }
                }
            }
            itemGroupDTOs.removeAll(removeList);
        }
    }

    private void addViews(List<ItemGroupDTO> itemGroupDTOs) {

        // Stored before filtering; since configByLaunchpadType edits this same list,
        // mItemGroupDTOs ends up holding the filtered groups.
        mItemGroupDTOs = itemGroupDTOs;

        // The container and pending set are cleared before old views are destroyed, so an empty
        // list still leaves a blank container before onLayoutEmpty is called.
        getView().removeAllViews();
        loadingViews.clear();

        destroyLaunchPadView();

        if (null == itemGroupDTOs || itemGroupDTOs.size() == 0) {
            if (mOnLayoutListener != null) {
                mOnLayoutListener.onLayoutEmpty();
            }
            return;
        }

        configByLaunchpadType(itemGroupDTOs);

        // LinkedHashMap keeps the groups' order, so views are attached in the order the layout
        // lists them.
        Map<ItemGroupDTO, LaunchPadBaseView> map = new LinkedHashMap<>();
        for (ItemGroupDTO groupDTO : itemGroupDTOs) {
            if (groupDTO == null) {
                continue;
            }
            LaunchPadBaseView itemView = null;
            // Groups whose widget code has no known view class are skipped.
            Class<?> clazz = LaunchPadViewType.fromCode(groupDTO.getWidget());
            if (clazz == null) {
                continue;
            }
            try {
                // Each view class must expose a (FragmentActivity, Handler, RequestHandler)
                // constructor; any reflection failure is printed and that group is skipped.
                itemView = (LaunchPadBaseView) clazz.getConstructor(FragmentActivity.class, Handler.class, RequestHandler.class).newInstance(mContext, mHandler, mRequestHandler);
                map.put(groupDTO, itemView);
                // All views enter loadingViews before any is bound in the next loop, so an early
                // report cannot empty the set while other views are still to be bound.
                loadingViews.add(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (ItemGroupDTO groupDTO : map.keySet()) {
            LaunchPadBaseView itemView = map.get(groupDTO);
            if (itemView == null) {
                continue;
            }
            // Indicator colours are applied before bindData, which is why
            // configLoadingIndicatorStyle has to be called before views are built.
            itemView.configLoadingIndicatorStyle(mIndicatorBackgroundColor
                    , mLoadingIndicatorColor
                    , mLoadingIndicatorTextColor);

            if (itemView.getView() != null) {
                addViewToContainer(getView(), views, groupDTO, itemView);
            }
        }
        // Reports the finished layout once binding has started, not once the views' data has
        // loaded; OnDataListener covers that.
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFinished(this);
        }
    }

    /**
     * 添加到控件树
     */
    private void addViewToContainer(ViewGroup container, List<LaunchPadBaseView> container2, ItemGroupDTO groupDTO, LaunchPadBaseView itemView) {
        // Sets the listener, attaches the view only if it has no parent (ViewGroup.addView rejects
        // a view that already has one), binds the group, then records the view in container2
        // without duplicates.
        if (container == null || groupDTO == null || itemView == null) {
            return;
        }
        itemView.setOnDataLoadListener(this);
        if (null != itemView.getView() && itemView.getView().getParent() == null) {
            container.addView(itemView.getView());
        }
        itemView.bindData(mLaunchPadType, mLayoutId, groupDTO);
        if (!container2.contains(itemView)) {
            container2.add(itemView);
        }
    }

    /**
     * 销毁视图
     */
    private synchronized void destroyLaunchPadView() {
        // Each view gets onDestroy before the list is cleared; this runs on every rebuild and on
        // controller destroy.
        if (views != null) {
            for (LaunchPadBaseView itemView : views) {
                if (itemView != null) {
                    itemView.onDestroy();
                }
            }
            views.clear();
        }
    }

    /**
     * 设置指示条颜色，必须要addViews方法之前进行调用
     */
    public void configLoadingIndicatorStyle(
            @ColorInt int backgroundColor
            , @ColorInt int loadingIndicatorColor
            , @ColorInt int loadingIndicatorTextColor) {
        // These values are only read when addViews builds new views, so changing them later does
        // not restyle views already shown.
        mIndicatorBackgroundColor = backgroundColor;
        mLoadingIndicatorColor = loadingIndicatorColor;
        mLoadingIndicatorTextColor = loadingIndicatorTextColor;
    }

    /**
     * 显示编辑按钮
     */
    public synchronized void addEditView() {

        // Builds a footer view tagged "LaunchpadEditButton", removes any earlier view with that
        // tag so only one edit button is shown, then appends the new one after the current views
        // with an empty ItemGroupDTO.
        if (mActivity == null) {
            return;
        }
        mEditView = new LaunchPadFooterView(mActivity, mHandler, mRequestHandler);
        if (null != mEditView.getView()) {
            mEditView.getView().setTag("LaunchpadEditButton");
        }

        final View tagView = getView().findViewWithTag("LaunchpadEditButton");
        if (tagView != null) {
            getView().removeView(tagView);
        }

        addViewToContainer(getView(), views, new ItemGroupDTO(), mEditView);
    }

    public interface OnDataListener {
        void onDataLoadFinished();
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }

    public interface OnLayoutListener {
        void onLayoutStart();

        void onLayoutFinished(StandardLaunchPadLayoutController controller);

        void onLayoutChanged();

        void onLayoutEmpty();

        void onLayoutFailed();
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        mOnLayoutListener = listener;
    }

    public Long getLayoutId() {

        return mLayoutId;
    }

    public ViewGroup getView() {
        // Lazily creates the container; FOCUS_BLOCK_DESCENDANTS stops child widgets from taking
        // focus.
        if (mView == null) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return mView;
    }

    public List<ItemGroupDTO> getItemGroupDTOs(){
        return mItemGroupDTOs;
    }

    /**
     * 界面刷新
     */
    private void refreshUI(final String layoutBgColor, final List<ItemGroupDTO> itemGroupDTOS) {
        // Locks the controller, the same lock held by LoadCacheRunnable's posted block; a null
        // list leaves the screen unchanged.
        synchronized (this) {
            if (itemGroupDTOS == null) {
                return;
            }
            //先比较两次布局的区别
            final int originHashCode = GsonHelper.toJson(mItemGroupDTOs).hashCode();
            final int currentHashCode = GsonHelper.toJson(itemGroupDTOS).hashCode();
            //如果新布局(itemGroupDTOS) 与当前布局(mItemGroupDTOs) 相同，只更新各个视图的数据
            if (originHashCode == currentHashCode) {
                // The pending set is emptied instead of rebuilt, so each view reporting after
                // updateData fires OnDataListener again.
                loadingViews.clear();
                updateLaunchPadViews(views);
                ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), "layout not change, update launchPadView only!");
                return;
            }
            // The background is applied only when the layout changed and the colour is non-empty
            // and not the literal "null", which String.valueOf gives for a missing colour. A value
            // like "ff0000" gets a leading '#' to become "#ff0000" before Color.parseColor.
            if (mView != null && !TextUtils.isEmpty(layoutBgColor) && !layoutBgColor.equalsIgnoreCase("null")) {
                String bgColor = layoutBgColor;
                if (!bgColor.startsWith("#")) {
                    bgColor = "#" + bgColor;
                }
                mView.setBackgroundColor(Color.parseColor(bgColor));
            }
            addViews(itemGroupDTOS);
            ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), "layout changed, updated the layout!");
        }
    }

    /**
     * Re-attaches the listener because onDataLoadFinished removed it after the previous report.
     */
    private void updateLaunchPadViews(List<LaunchPadBaseView> views) {
        for (LaunchPadBaseView itemView : views) {
            if (itemView != null) {
                itemView.setOnDataLoadListener(this);
                itemView.updateData();
            }
        }
    }

    //更新
    public void update(boolean layout) {
        // A true argument loads from the cache and the server; false loads from the cache only.
        final boolean updateFromRemote = layout;
        // Posted so the whole sequence runs on mHandler's thread, the same thread that handles
        // cache and REST results.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // The old request and view updates are cancelled first so their late results
                // cannot mix with this round.
                cancelUpdateFromRemote();
                cancelLaunchPadViewUpdateData();

                // The api key is recomputed before the cache read and the version lookup, both of
                // which are keyed by it.
                mApiKey = getApiKey();

                mLocalDataLoadFinished = false;
                mRemoteDataLoadFinished = false;

                // The cache runnable is told to ignore the remote path exactly when no remote
                // request is made.
                updateFromCache(!updateFromRemote); // 从缓存更新
                if (updateFromRemote) {
                    updateFromRemote();             //从远程更新
                }
            }
        });
    }

    /**
     * Notifies onLayoutStart, builds the request matching the layout kind, and tags it with this
     * controller in RestRequestManager so onDestroy's cancelAll can cancel it.
     */
    private void updateFromRemote() {
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutStart();
        }
        if (isCustomLayout) {
            mRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
            mRequest.setId(REST_ID_GET_BY_LAYOUT_ID);
        } else {
            mRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, getLaunchPadLayoutBySceneCommand());
            mRequest.setId(REST_ID_GET_BY_VERSION);
        }

        mRequest.setRestCallback(this);
        RestRequestManager.addRequest(mRequest.call(), this);
    }

    /**
     * Marks the previous cache runnable as stopped and starts a new thread for a fresh one; isStop
     * is only checked in the branches that coordinate with the remote request.
     */
    private void updateFromCache(final boolean isNeedOther) {
        if (mLoadCacheRunnable != null) {
            mLoadCacheRunnable.setStop(true);
        }
        mLoadCacheRunnable = new LoadCacheRunnable();
        mLoadCacheRunnable.setIgnoreRemoteRequest(isNeedOther);
        new Thread(mLoadCacheRunnable).start();
    }

    /**
     * The callback is cleared before cancelling so a response already in flight is not delivered
     * to this controller.
     */
    private void cancelUpdateFromRemote() {
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    /**
     * Asks every attached view to drop its own pending data update.
     */
    private void cancelLaunchPadViewUpdateData() {
        if (views != null) {
            for (LaunchPadBaseView itemView : views) {
                if (itemView != null) {
                    itemView.cancelUpdateData();
                }
            }
        }
    }

    /**
     * Reads layout data from the cache off the handler thread, then posts the decision back to
     * mHandler.
     */
    public class LoadCacheRunnable implements Runnable {

        public boolean isStop = false;
        public boolean ignoreRemoteRequest = false;

        private LoadCacheRunnable() {
        }

        public void setIgnoreRemoteRequest(boolean needOtherRequest) {

            this.ignoreRemoteRequest = needOtherRequest;
        }

        public void setStop(boolean requestStop) {

            this.isStop = requestStop;
        }

        public void run() {

            // Fills mLayoutId from the cache only when no id is known yet.
            if (mLayoutId == null) {

                mLayoutId = StandardLaunchPadLayoutCache.getLayoutId(mContext, mApiKey);
            }

            final String layoutBgColor = StandardLaunchPadLayoutCache.getLayoutBackgroundColor(mContext, mApiKey);
            final List<ItemGroupDTO> itemGroupDTOS = StandardLaunchPadLayoutCache.getLayoutGroup(mContext, mApiKey);
            mHandler.post(new Runnable() {

                public void run() {
                    // The decision runs under the controller lock so it cannot interleave with
                    // refreshUI.
                    synchronized (StandardLaunchPadLayoutController.this) {
                        //用来判断本地布局是否加载完成
                        mLocalDataLoadFinished = true;
                        // Cache-only mode renders the cached groups or reports empty.
                        if (ignoreRemoteRequest) {
                            // 只从缓存加载布局
                            if (itemGroupDTOS == null || itemGroupDTOS.size() <= 0) {
                                mOnLayoutListener.onLayoutEmpty();
                            } else {
                                refreshUI(layoutBgColor, itemGroupDTOS);
                            }
                        } else if (mRemoteDataLoadFinished) {
                            // 远程和本地的布局加载状态
                            //requestLayout failed and not cancel current task
                            if (mRemoteLayoutLoadFailed && !isStop) {
                                if (itemGroupDTOS == null || itemGroupDTOS.size() == 0) {
                                    mOnLayoutListener.onLayoutFailed();
                                } else {
                                    refreshUI(layoutBgColor, itemGroupDTOS);
                                }
                            }
                        } else if (!isStop && itemGroupDTOS != null && itemGroupDTOS.size() > 0) {
                            refreshUI(layoutBgColor, itemGroupDTOS);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // An error counts as a finished remote load and is handled by onGetLayoutFailed.
        mRemoteDataLoadFinished = true;
        onGetLayoutFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase arg0, RestRequestBase.RestState state) {

        switch (state) {
            // QUIT is handled the same way as an error.
            case QUIT:
                // 退出布局获取
                mRemoteDataLoadFinished = true;
                onGetLayoutFailed();
                break;
            default:
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {
        // Response handling runs on a new thread because it writes the cache and parses the layout
        // JSON before posting to mHandler.
        new Thread(new Runnable() {
            private String bgColor = null;
            private List<ItemGroupDTO> itemGroupDTOS;

            @Override
            public void run() {

                boolean layoutUpdate = false;
                LaunchPadLayoutDTO dto = null;
                // A null response still updates the cache with a null layout; its result chooses
                // the branch below.
                if (response == null) {
                    layoutUpdate = StandardLaunchPadLayoutCache
                            .update(mContext, getApiKey(), dto);
                } else {

                    // The request id chooses the response class to cast to; an unknown id leaves
                    // dto null.
                    switch (request.getId()) {
                        case REST_ID_GET_BY_VERSION:
                            dto = ((GetLastLaunchPadLayoutByVersionCodeRestResponse)response).getResponse();
                            break;
                        case REST_ID_GET_BY_LAYOUT_ID:
                            dto = ((GetLaunchPadLayoutRestResponse)response).getResponse();
                            break;
                    }

                    layoutUpdate = StandardLaunchPadLayoutCache
                            .update(mContext, getApiKey(), dto);

                    if (dto != null) {
                        // The server's layout id replaces any id taken from the cache.
                        mLayoutId = dto.getId();
                        // A missing colour becomes the string "null", which refreshUI skips.
                        bgColor = String.valueOf(dto.getBgColor());
                        // The groups come from the layoutJson string, parsed into LayoutJsonDTO.
                        LayoutJsonDTO layoutJsonDTO = GsonHelper.fromJson(dto.getLayoutJson(), LayoutJsonDTO.class);
                        if (layoutJsonDTO != null) {
                            itemGroupDTOS = layoutJsonDTO.getGroups();
                        }
                    }
                }

                final boolean finalLayoutUpdate = layoutUpdate;
                mHandler.post(new Runnable() {
                    public void run() {
                        //用来判断远程布局是否加载完成
                        mRemoteDataLoadFinished = true;
                        // When the cache update returns true and nothing is shown, the new groups
                        // are rendered or empty is reported; when something is already shown, only
                        // onLayoutChanged is sent and the screen is left unchanged.
                        if (finalLayoutUpdate) {
                            if (isEmpty()) {
                                if (itemGroupDTOS == null || itemGroupDTOS.size() == 0) {
                                    mOnLayoutListener.onLayoutEmpty();
                                } else {
                                    refreshUI(bgColor, itemGroupDTOS);
                                }
                            } else {
                                if (mOnLayoutListener != null) {
                                    mOnLayoutListener.onLayoutChanged();
                                }
                            }
                        } else {
                            // When the cache update returns false and the cache already loaded,
                            // only an empty screen is reported; otherwise the remote groups are
                            // rendered, and refreshUI ignores a null list.
                            if (mLocalDataLoadFinished) {
                                // 缓存已加载完成
                                if (isEmpty()) {
                                    mOnLayoutListener.onLayoutEmpty();
                                }
                            } else {
                                // 缓存尚未加载完成
                                refreshUI(bgColor, itemGroupDTOS);
                            }
                        }
                    }
                });
            }
        }).start();

        return true;
    }

    /**
     * Builds a request of the same kind as the real one, with versionCode null, only to read its
     * api key; the request is never sent.
     */
    private String getApiKey() {
        RestRequestBase request;
        if (isCustomLayout) {
            request = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
        } else {
            GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
            command.setVersionCode(null);
            command.setName(mLayoutName);
            command.setSceneToken(SceneHelper.getToken());
            request = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, command);
        }
        return request.getApiKey();
    }

    /**
     * 通过版本号拿到最新布局的command
     */
    private GetLaunchPadLayoutBySceneCommand getLaunchPadLayoutBySceneCommand() {
        // The version sent is the one cached under mApiKey, which update sets before calling
        // updateFromRemote.
        GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();

        command.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(mContext, mApiKey));
        command.setName(mLayoutName);
        command.setSceneToken(SceneHelper.getToken());
        return command;
    }

    private GetLaunchPadLayoutCommand getLaunchPadLayoutCommand() {
        // The organization id is added only for type 0 and only when ContextHelper returns an app
        // context.
        GetLaunchPadLayoutCommand command = new GetLaunchPadLayoutCommand();

        command.setId(mLayoutId);
        if (mLaunchPadType == 0) {
            AppContext context = ContextHelper.getAppContext(mLaunchPadType);
            if (null != context) {
                command.setOrganizationId(context.getOrganizationId());
            }
        }
        return command;
    }

    private void onGetLayoutFailed() {
        // If the cache already loaded, an empty screen reports failure and a non-empty one reports
        // the old layout as finished; otherwise the failure is recorded for LoadCacheRunnable to
        // report.
        if (mLocalDataLoadFinished) {
            // 如果本地数据加载成功
            if (isEmpty()) {
                //如果是空的
                mOnLayoutListener.onLayoutFailed();
            } else {
                //展示旧数据
                mOnLayoutListener.onLayoutFinished(this);
            }
        } else {
            //marked error
            mRemoteLayoutLoadFailed = true;
        }
    }

    public boolean isEmpty() {
        // A null or empty current list counts as empty.
        return mItemGroupDTOs == null || mItemGroupDTOs.size() == 0;
    }

    /**
     * 将企业公告卡片排到前面
     */
    @Deprecated
    private void sortLayoutItemGroups(List<ItemGroupDTO> groups) {
        // For type 0, moves the card whose router resolves to "enterprise-bulletin/index" ahead of
        // the other groups. The comparator returns -1 when o1 is that card, 1 when o2 is, and 0
        // otherwise or on any exception. Because Collections.sort is stable, [A, bulletin, B]
        // becomes [bulletin, A, B] with the other groups in their original order.
        if (mLaunchPadType != 0) {
            return;
        }

        Collections.sort(groups,  (o1, o2) -> {
            try {
               if (o1 != null && o1.getWidget() != null) {
                   if (o1.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                       CardExtension cardExtension = GsonHelper.fromJson(GsonHelper.toJson(o1.getInstanceConfig()), CardExtension.class);
                       if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                           Uri uri = Uri.parse(cardExtension.getRouter());
                           if (uri != null && (uri.getHost()+uri.getPath()).equals("enterprise-bulletin/index")) {
                               return -1;
                           }
                       }
                   }
               }
                if (o2 != null && o2.getWidget() != null) {
                    if (o2.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                        CardExtension cardExtension = GsonHelper.fromJson(GsonHelper.toJson(o2.getInstanceConfig()), CardExtension.class);
                        if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                            Uri uri = Uri.parse(cardExtension.getRouter());
                            if (uri != null && (uri.getHost()+uri.getPath()).equals("enterprise-bulletin/index")) {
                                return 1;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        });
    }
}
