/*
 * Builds an activity's options menu from lists of MenuConfig and turns item clicks into local
 * broadcasts. configMenus or replaceMenus stores one list, empties the other and invalidates the
 * options menu, and createOptionsMenu then adds the items either as toolbar actions or as overflow
 * entries. Icons come from a built-in drawable when config.image matches a code in MenuDefaultIcon
 * or OverflowMenuDefaultIcon; otherwise Glide fetches the image string. Bitmaps made for fetched
 * icons are kept so that onDestroy can recycle them.
 */
package com.taltevo.android.browser.navigator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MenuController {

    public Activity mActivity;

    /**
     * Toolbar actions; when this list is non-empty, createOptionsMenu shows only these and ignores
     * mOverflowMenuConfigs.
     */
    public List<MenuConfig> mMenuConfigs;
    public List<MenuConfig> mOverflowMenuConfigs;

    public boolean mIsToolbarTransparent;

    /**
     * The click listener shows a toast for mDefaultGroupId and broadcasts for any other group;
     * createOptionsMenu adds every item with mCustomGroupId.
     */
    public int mDefaultGroupId = 0;
    public int mCustomGroupId = 1;

    /**
     * Edge length in pixels for downloaded icons: 32 dp converted by DensityUtils once, when the
     * controller is constructed.
     */
    public int drawableSize = DensityUtils.dp2px(ModuleApplication.getContext(), 32);
    /**
     * Scaled icon drawables handed to menu items, held until onDestroy recycles their bitmaps.
     */
    public ArrayList<BitmapDrawable> mBitmapDrawables;

    public MenuController(Activity activity) {
        mMenuConfigs = new ArrayList<>();
        mOverflowMenuConfigs = new ArrayList<>();
        mIsToolbarTransparent = false;
        mBitmapDrawables = new ArrayList<>();
        this.mActivity = activity;
    }

    public void configMenus(List<MenuConfig> menuConfigs){
        if (menuConfigs == null){
            return;
        }
        mMenuConfigs.clear();
        // The caller's list object itself is stored, so later changes to it appear on the next
        // menu rebuild.
        mOverflowMenuConfigs = menuConfigs;
        // Forces the menu to be rebuilt from the new lists.
        mActivity.invalidateOptionsMenu();
    }

    public void replaceMenus(List<MenuConfig> menuConfigs){
        if (menuConfigs == null){
            return;
        }
        // Emptying the overflow list means createOptionsMenu will show only mMenuConfigs.
        mOverflowMenuConfigs.clear();
        mMenuConfigs = menuConfigs;
        mActivity.invalidateOptionsMenu();
    }

    /**
     * Only read while items are built, so a change shows up at the next rebuild, e.g. after
     * configMenus or replaceMenus.
     */
    public void setToolbarTransparent(boolean isTransparent) {
        mIsToolbarTransparent = isTransparent;
    }

    /**
     * Returns true when items were added and false when both lists are null or empty.
     */
    public boolean createOptionsMenu(Menu menu) {
        if (mMenuConfigs != null && mMenuConfigs.size() > 0){
            int i = 0;
            for (MenuConfig config : mMenuConfigs){
                // The item id is the config's position in its list, e.g. the third config gets id
                // 2; the click broadcast sends this id as index.
                MenuItem menuItem = menu.add(mCustomGroupId, i++, 0, config.title).setOnMenuItemClickListener(mMenuItemClickListener);
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuDefaultIcon icon = MenuDefaultIcon.fromMenuCode(config.image);
                if (null != icon){
                    int id;
                    // A zero alternate id means there is no transparent-toolbar variant, so the
                    // normal drawable is used either way. Example: code ehNavShare on a
                    // transparent toolbar picks uikit_navigator_share_black_btn_normal.
                    if (icon.getResIdForAlphaToolbar() == 0){
                        id = icon.getResId();
                    }else{
                        id = mIsToolbarTransparent ? icon.getResIdForAlphaToolbar() : icon.getResId();
                    }
                    menuItem.setIcon(ContextCompat.getDrawable(mActivity, id));
                }else{
                    // No built-in match: alphaImage (on a transparent toolbar) or image is handed
                    // to Glide as the icon source and loaded in the background.
                    loadMenuIcon(menuItem, mIsToolbarTransparent ? config.alphaImage : config.image);
                }
            }
            return true;
        }

        // Reached only when there are no toolbar actions; these items get no setShowAsAction call,
        // so they stay in the overflow menu.
        if (mOverflowMenuConfigs !=null && mOverflowMenuConfigs.size() > 0){
            int i = 0;
            for (MenuConfig config : mOverflowMenuConfigs){
                MenuItem item = menu.add(mCustomGroupId, i++, 0, config.title).setOnMenuItemClickListener(mMenuItemClickListener);
                OverflowMenuDefaultIcon overflowMenuDefaultIcon = OverflowMenuDefaultIcon.fromOverflowMenuCode(config.image);
                // A resId of 0 or less counts as no match, and config.image is loaded instead.
                if (overflowMenuDefaultIcon != null && overflowMenuDefaultIcon.getResId() > 0) {
                    item.setIcon(ContextCompat.getDrawable(mActivity, overflowMenuDefaultIcon.getResId()));
                } else {
                    loadMenuIcon(item, config.image);
                }
            }
            addDefaultMenu(menu);
            return true;
        }
        return false;
    }

    private void addDefaultMenu(Menu menu){
        // No default menu items are added.
    }

    public void onMenuOpened(Menu menu) {
        ToolBarUtils.setOptionalIconsVisible(menu);
    }

    public void onDestroy() {
        // Removing each entry as it is recycled leaves the list empty, so a second call does
        // nothing.
        while (!mBitmapDrawables.isEmpty()) {
            mBitmapDrawables.remove(0).getBitmap().recycle();
        }
    }
    private void loadMenuIcon(final MenuItem menu, String url) {
        // A source that Utils.isNullString rejects is skipped, leaving the item without an icon.
        if (Utils.isNullString(url)) {
            return;
        }

        // The request uses the application context. SIZE_ORIGINAL decodes the image at full size,
        // and scaling happens later in onResourceReady.
        Glide.with(ModuleApplication.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(new Target<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource == null
                                || resource.isRecycled()) {
                            return;
                        }
                        // Scales to a drawableSize square regardless of the source's aspect ratio,
                        // with filtering on.
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, drawableSize, drawableSize, true);
                        if (bitmap != null
                                && !bitmap.isRecycled()) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(ModuleApplication.getContext().getResources(), bitmap);
                            menu.setIcon(bitmapDrawable);
                            // Kept so that onDestroy can recycle the bitmap.
                            mBitmapDrawables.add(bitmapDrawable);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable Request request) {

                    }

                    @Nullable
                    @Override
                    public Request getRequest() {
                        return null;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }
                });
    }

    //监听 菜单item 点击事件,向WebView发广播
    public MenuItem.OnMenuItemClickListener mMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Items from createOptionsMenu carry mCustomGroupId, so they take the broadcast branch
            // unless the two group fields are set equal.
            if (item.getGroupId() == mDefaultGroupId){
                ToastManager.show(mActivity,"默认菜单点击事件回调...");
            }else{
                Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK);
                intent.putExtra("index", item.getItemId());
                // Besides index (the item's position in whichever list built the menu), the
                // activity's identity hash lets receivers tell which activity's menu was clicked.
                intent.putExtra("activity", System.identityHashCode(mActivity));
                LocalBroadcastManager.getInstance(ModuleApplication.getContext()).sendBroadcast(intent);
            }
            return true;
        }
    };


}
