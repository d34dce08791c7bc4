/*
 * Draws the navigator as a drag-and-drop grid and lets logged-in users delete and reorder its
 * items. getView inflates the grid, applies the padding, spacing and background from mConfig, and
 * creates the adapter, so it must run before bindData(). A long press enters edit mode or starts a
 * drag; a delete runs after an explosion animation, and a drop moves the item inside
 * mLaunchPadApps, after which the new order is sent to the server. A successful save reports the
 * list to the OnDataListener, and a failed one asks the listener for cached data. A tap forwards
 * the item's router, and for the -10000L item group parameters are first added to the router.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.DefaultNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.eclipse.jetty.util.UrlEncoded;
import org.greenrobot.eventbus.EventBus;

public class DefaultNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener, AdapterView.OnItemLongClickListener,
        DragAndDropGridView.DragAndDropListener, RestCallback {

    /**
     * Set by the first long press on an editable adapter and cleared by the next tap.
     */
    public boolean mInEditMode = false;
    public DragAndDropGridView mGridView;
    public DefaultNavigatorViewAdapter mAdapter;
    public Vibrator mVibrator;
    public ExplosionField mExplosionField;

    public DefaultNavigatorView(Activity context, int launchpadType, Long layoutId, ItemGroupDTO itemGroup, OnDataListener dataListener) {
        super(context, launchpadType, layoutId, itemGroup, dataListener);
    }
    
    @Override
    public void bindData() {
        // mAdapter is created in getView, so that method must have run before this one.
        mAdapter.setData(mLaunchPadApps);
    }


    @Override
    public View getView(LinearLayout parent, ViewGroup container) {
        // The vibrator and the explosion field are set up here, so long presses and deletes work
        // only after getView.
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mExplosionField = ExplosionField.attach2Window(mContext);

        mGridView = (DragAndDropGridView) mInflater.inflate(R.layout.navigator_grid_default, container, false);
        mGridView.setItemMargin(0);
        // Uses the column count from the base class, which is 4 unless the item group gives a
        // positive value.
        mGridView.setColCount(mColumnCount);
        mAdapter = new DefaultNavigatorViewAdapter(mContext);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        
        // Without a config, the container's padding, the parent's background and the grid spacing
        // are left untouched.
        if (mConfig != null) {
            int paddingLeft = mConfig.getPaddingLeft() == null ? 0 : mConfig.getPaddingLeft();
            int paddingTop = mConfig.getPaddingTop() == null ? 0 : mConfig.getPaddingTop();
            int paddingRight = mConfig.getPaddingRight() == null ? 0 : mConfig.getPaddingRight();
            int paddingBottom = mConfig.getPaddingBottom() == null ? 0 : mConfig.getPaddingBottom();
            // Config values are halved before dp conversion, so a paddingLeft of 30 becomes 15dp
            // on the container.
            container.setPadding(DensityUtils.dp2px(mContext, paddingLeft / 2f),
                    DensityUtils.dp2px(mContext, paddingTop / 2f),
                    DensityUtils.dp2px(mContext, paddingRight / 2f),
                    DensityUtils.dp2px(mContext, paddingBottom / 2f));

            try {
                String backgroundColor = mConfig.getBackgroundColor();
                // The literal text "null" is skipped, and a missing '#' is added, so "FF0000" is
                // parsed as "#FF0000".
                if (backgroundColor != null && !backgroundColor.equalsIgnoreCase("null")) {
                    parent.setBackgroundColor(Color.parseColor(backgroundColor.startsWith("#") ? backgroundColor : "#" + backgroundColor));
                }
            } catch (Exception e) {
                // Any value that Color.parseColor rejects gives a white background instead.
                parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }


            

            int lineSpacing = mConfig.getLineSpacing() == null ? 0 : mConfig.getLineSpacing();
            int columnSpacing = mConfig.getColumnSpacing() == null ? 0 : mConfig.getColumnSpacing();

            // Spacing is also halved, so a lineSpacing of 20 becomes 10dp between rows.
            int vSpacing = DensityUtils.dp2px(mContext, lineSpacing / 2f);
            int hSpacing = DensityUtils.dp2px(mContext, columnSpacing / 2f);
            mGridView.setColumnSpacing(hSpacing);
            mGridView.setLineSpacing(vSpacing);
        }

        initViews();
        return mGridView;
    }

    private void initViews() {
        // Only logged-in users get the long-click and drag listeners, so for others the grid can't
        // be edited or reordered.
        if (LocalPreferences.isLoggedIn(mContext)) {
            mGridView.setOnItemLongClickListener(this);
            mGridView.setDragAndDropListener(this);
        }
    }
    
    @Override
    public boolean isDragAndDropEnabled(int position) {
        if (CollectionUtils.isEmpty(mLaunchPadApps) || position < 0 || position >= mLaunchPadApps.size()) {
            return false;
        }
        LaunchPadApp app = mLaunchPadApps.get(position);
        return app == null || app.getModuleId() == null || app.getModuleId() != -10000L;
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp app) {
        // unused
    }

    @Override
    public void onItemDelete(View view, LaunchPadApp app) {
        comfirmToDeleteApp(view, app);
    }

    /**
     * The item is removed only when the animation ends, and the new list is then saved to the
     * server.
     */
    private void comfirmToDeleteApp(View view, final LaunchPadApp app) {
        if (app == null) {
            return;
        }

        mExplosionField.explode(view, new ExplosionCallback() {
            @Override
            public void onExplosionEnd() {
                mLaunchPadApps.remove(app);
                mAdapter.notifyDataSetChanged();
                updateUserLaunchPadApps();
            }
        });

    }

    /**
     * Launchpad type 2 sends the item ids of every shown item with the group id; other types send
     * app ids without the -10000L item, plus entry ids. The request is tagged with this object so
     * that onDestory can cancel it.
     */
    private void updateUserLaunchPadApps(){
        RestRequestBase request = null;
        if (mLaunchpadType == 2) {
            UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
            cmd.setContext(ContextHelper.getAppContext(mLaunchpadType));
            // With type 2, mItemGroup must be non-null here.
            cmd.setGroupId(mItemGroup.getGroupId());
            cmd.setItemIds(getLatestAppItemIds());
            request = new UpdateUserAppsRequest(mContext, cmd);
        } else {
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand cmd = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            cmd.setAppIds(getLatestAppIds());
            cmd.setContext(ContextHelper.getAppContext(mLaunchpadType));
            cmd.setEntryIds(LaunchPadApp.getAppEntryIds(mLaunchPadApps));
            request = new UpdateUserLaunchPadAppsRequest(mContext, cmd);
        }
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private List<Long> getLatestAppIds() {
        List<Long> appIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (app != null && (app.getModuleId() == null || app.getModuleId() != -10000L)) {
                appIds.add(app.getAppId());
            }
        }
        return appIds;
    }

    /**
     * Unlike getLatestAppIds, the -10000L item is kept; only null entries are skipped.
     */
    private List<Long> getLatestAppItemIds() {
        List<Long> appIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (app == null) {
                continue;
            }
            appIds.add(app.getItemId());
        }
        return appIds;
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp app) {
        //闪烁状态-》正常
        if (mInEditMode) {
            mInEditMode = false;
            mAdapter.setInEditMode(false);
            return;
        }

        onItemClick(app);
    }

    private void onItemClick(LaunchPadApp app) {
        if (app == null) {
            return;
        }

        Long moduleId = app.getModuleId();
        String router = app.getRouter();

        // Only the -10000L item gets extra parameters: a router containing "all" gets layoutId,
        // groupId, widget, instanceConfig, context and itemShowNum, and one containing "more" gets
        // groupId, widget, context and itemShowNum. If both words appear, both sets are joined
        // with '&', and missing values become 0 or an empty string.
        if (moduleId != null && moduleId == -10000L) {
            StringBuilder builder = new StringBuilder();
            if (router != null) {
                if (router.contains("all")) {
                    builder.append("layoutId=").append(mLayoutId);
                    builder.append("&groupId=").append(mItemGroup == null || mItemGroup.getGroupId() == null ? 0 : mItemGroup.getGroupId());
                    builder.append("&widget=").append(encodeUrlParameter(mItemGroup == null ? "" : mItemGroup.getWidget()));
                    builder.append("&instanceConfig=").append(encodeUrlParameter(mItemGroup == null ? "" : GsonHelper.toJson(mItemGroup.getInstanceConfig())));
                    builder.append("&context=").append(encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                    builder.append("&itemShowNum=").append(mConfig == null || mConfig.getItemShowNum() == null ? 0 : mConfig.getItemShowNum());
                }
                if (router.contains("more")) {
                    if (builder.length() > 0) {
                        builder.append("&");
                    }
                    builder.append("groupId=").append(mItemGroup == null || mItemGroup.getGroupId() == null ? 0L : mItemGroup.getGroupId());
                    builder.append("&widget=").append(encodeUrlParameter(mItemGroup == null ? "" : mItemGroup.getWidget()));
                    builder.append("&context=").append(encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                    builder.append("&itemShowNum=").append(mConfig == null || mConfig.getItemShowNum() == null ? 0 : mConfig.getItemShowNum());
                }

                String appendUrl = builder.toString();

                // The parameters go into the first '?', else the first '&', else before the first
                // '#', else at the end. With appendUrl "groupId=5", "a?x=1" becomes
                // "a?groupId=5&x=1", "a&x=1" becomes "a&groupId=5&x=1", "a#f" becomes
                // "a?groupId=5#f", and "a" becomes "a?groupId=5".
                if (!Utils.isNullString(appendUrl)) {
                    if (router.contains("?")) {
                        //如果网页带了查询条件
                        StringBuilder ss = new StringBuilder();
                        ss.append("?")
                                .append(appendUrl)
                                .append("&");

                        router = router.replaceFirst("\\?", ss.toString());
                    } else if (router.contains("&")) {
                        //如果网页没查询条件, 但是带了其他参数
                        StringBuilder ss = new StringBuilder();
                        ss.append("&")
                                .append(appendUrl)
                                .append("&");
                        router = router.replaceFirst("&", ss.toString());
                    } else if (router.contains("#")) {
                        String append = "";
                        if (router.contains("?")) {
                            append = "&";
                        } else {
                            append = "?";
                        }
                        // 如果跳转之前带#
                        StringBuilder ss = new StringBuilder();
                        ss.append(append)
                                .append(appendUrl)
                                .append("#");
                        router = router.replaceFirst("#", ss.toString());
                    } else {
                        StringBuilder ss = new StringBuilder();
                        ss.append("?")
                                .append(appendUrl);
                        router = router + ss.toString();
                    }
                }
            }
            // This happens for any tap on the -10000L item, even when its router is null.
            if (mOnDataListener != null) {
                mOnDataListener.onRequestLoadRemote(1500000L);
            }
        }
        ELog.e(DefaultNavigatorView.class.getSimpleName(), router);
        // Forwards the router, changed or not, and then records the click for tracking.
        ModuleDispatchingController.forward(mContext, app.getAccessControlType(), router);
        ZlGatherUtils.trackLaunchpadAppClicked(mContext, app.getAppDTO());
    }

    /**
     * Turns null into an empty string, then form-encodes the value as UTF-8.
     */
    private String encodeUrlParameter(String str) {
        if (str == null) {
            str = "";
        }
        return UrlEncoded.encodeString(str, StandardCharsets.UTF_8);
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp app) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        if (null != mVibrator) {
            mVibrator.vibrate(5);
        }

        if (mAdapter.isEditable()) {
            if (!mInEditMode) {
                mAdapter.setInEditMode(true);
            } else {
                //进入拖动状态，暂时不需要刷新页面
                EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
                mGridView.startDragAndDrop();
            }
            mInEditMode = true;
        } else {
            EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
            //有的页面不支持删除等编辑操作，只允许拖拽
            mGridView.startDragAndDrop();
        }
        return true;
    }

    @Override
    public void onDestory() {
        RestRequestManager.cancelAll(this);
        super.onDestory();
    }

    @Override
    public void onDragItem(int position) {

    }

    @Override
    public void onDraggingItem(int current, int drop) {

    }

    @Override
    public void onDropItem(int current, int drop) {
        // The refresh event is posted even when the item is dropped back in place.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
        if (current == drop) {
            return;
        }

        // Removes the item and then inserts it at the drop index, so moving index 0 to 2 in
        // [A,B,C] gives [B,C,A].
        mLaunchPadApps.add(drop, mLaunchPadApps.remove(current));
        mAdapter.notifyDataSetChanged();

        updateUserLaunchPadApps();
    }

    @Override
    public void onDragNotTriggered() {
        //拖动页面-》正常
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mOnDataListener != null){
            List<LaunchPadApp> apps = new ArrayList<>();
            for (LaunchPadApp app : mLaunchPadApps){
                
                if (mLaunchpadType == 2) {
                    apps.add(app);
                } else {
                    if (app == null || app.getModuleId() == null || app.getModuleId() != -10000L) {
                        apps.add(app);
                    }
                }
            }
            mOnDataListener.onDataUpdate(apps);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (mOnDataListener != null){
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // No request state is handled.
        switch(state) {
            default:
                return;
        }
    }

}
