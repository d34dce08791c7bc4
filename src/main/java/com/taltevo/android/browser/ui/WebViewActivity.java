/*
 * Hosts a web page in a fragment under a toolbar whose look is set by query parameters in the
 * launch URL and by later calls such as configToolbar, replaceMenus and updateNavigatorByAlpha.
 * onCreate reads the intent, builds the toolbar, wires the close button, then redirect picks a
 * navigator style, may show a disclaimer, and adds the WebViewFragment. The fields mToolbarAlpha,
 * mIsToolbarTransparent, mShowMenu and mToolbarTextIconTintColor are shared state: each change is
 * followed by invalidateOptionsMenu, and onPrepareOptionsMenu reads them to rebuild icons and
 * items. Activity results and permission outcomes are passed on as EventBus events, and permission
 * requests arrive as PermissionEvent.
 */
package com.taltevo.android.browser.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.browser.navigator.MenuConfig;
import com.taltevo.android.browser.navigator.MenuController;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.nirvana.utils.ActivityUtils;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.WhiteListUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用内WebView容器
 */
public class WebViewActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Read from the "key_url" extra; when it is null or empty, redirect shows a toast and finishes
     * before any fragment is added.
     */
    public String mUrl;
    /**
     * The disclaimer is considered only when this equals the TRUE code; a missing extra falls back
     * to FALSE.
     */
    public byte mDeclareFlag = TrueOrFalseFlag.FALSE.getCode();
    public FrameLayout mLayoutContent;
    public LinearLayout mToolbarContainer;
    public View mToolbarBottomLine;
    /**
     * Created in initViews, released and set to null in onDestroy; onPrepareOptionsMenu creates a
     * new one if it finds null.
     */
    public MenuController mMenuController;

    /**
     * A single animator is reused by every updateNavigatorByAlpha call; a running animation is
     * cancelled before new values are set.
     */
    public ValueAnimator mToolbarAlhpaAnimator = new ValueAnimator();

    public Toolbar mToolbar;
    public WebViewFragment mWebViewFragment;

    /**
     * When false, onPrepareOptionsMenu leaves the menu empty, so no items and no overflow button
     * show.
     */
    public boolean mShowMenu = true;

    /**
     * 0 is the opaque default; 1 and 2 start transparent; only 2 adds the status bar strip and
     * allows alpha animation. Any other number takes the default branch of updateNavigatorByStyle.
     */
    public int mNavigatorStyle = 0;
    public boolean mIsToolbarTransparent = false;

    /**
     * Toolbar background alpha, from 0 to 255. It is the start value of the next alpha animation,
     * and 0 selects the black "more" icon.
     */
    public int mToolbarAlpha = 0;
    public int mDarkColorPrimary;//该颜色值与style中的{@colorPrimaryDark}保持一致

    /**
     * Declared height from the toolbar's layout params, used as content top padding in the default
     * style.
     */
    public int mToolbarHeight = 0;
    public int mLayoutContentPaddingTop = 0;

    /**
     * In style 2, mColor001 is the title color while the toolbar is fully transparent and
     * mColor104 once any opacity appears.
     */
    public int mColor104;
    public int mColor001;

    /**
     * Exists only in style 2 on KitKat and later, so users check it for null first.
     */
    public ImageView mStatusView;
    /**
     * 0 means no tint; configToolbarStyle sets it, and onPrepareOptionsMenu tints the back and
     * more icons with it.
     */
    public int mToolbarTextIconTintColor = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Order matters: redirect uses mToolbar, mLayoutContent and mToolbarHeight, which
        // initViews sets, and the colors read by parseArgument.
        parseArgument();
        initViews();
        initListeners();
        redirect();
        // Style 2 starts at alpha 0, so the title gets the transparent-state color and a hidden
        // status bar strip is added above the toolbar.
        if(mNavigatorStyle == 2){
            initStatusBackground();
            mBaseToolbar.setTitleColor(mColor001);
        }
    }


    private void parseArgument() {
        mUrl = getIntent().getStringExtra("key_url");
        mDeclareFlag = getIntent().getByteExtra("key_declare_flag", TrueOrFalseFlag.FALSE.getCode());

        mColor104 = ContextCompat.getColor(this, R.color.sdk_color_104);
        mColor001 = ContextCompat.getColor(this, R.color.sdk_color_001);

        mDarkColorPrimary = getDarkColorPrimary();
    }

    /**
     * Makes the status bar translucent and, on KitKat and later, inserts a strip the height of the
     * status bar at index 0 of the toolbar container, above the toolbar. It is filled with the
     * dark primary color at alpha 0, so it stays invisible until updateNavigatorByAlpha raises it
     * together with the toolbar.
     */
    private void initStatusBackground() {
        StatusBarCompat.translucentStatusBar(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusbarHeight = DensityUtils.getStatusBarHeight(this);
            mStatusView = new ImageView(this);
            mToolbarContainer.addView(mStatusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight));
            mStatusView.setBackgroundColor(mDarkColorPrimary);
            // mutate() gives this drawable its own state, so changing its alpha does not change
            // other drawables that share the same constant state.
            mStatusView.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    public void onDestroy() {
        // The controller is released once and set to null, so later code that meets null builds a
        // new one.
        if (null != mMenuController) {
            mMenuController.onDestroy();
            mMenuController = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbarContainer = findViewById(R.id.layout_toolbar_container);

        // BaseToolbar builds the Toolbar inside the container, using the close icon as its back
        // arrow and the navigator background color.
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.initToolbar(mToolbarContainer);
        mBaseToolbar.setBackArrow(R.drawable.ic_close);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.sdk_color_bg_navigator));
        mToolbar = mBaseToolbar.getToolbar();
        mToolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.uikit_navigator_more_btn_normal));
        // This is the declared layout height, so it is a pixel size only when the toolbar layout
        // fixes one.
        mToolbarHeight = mToolbar.getLayoutParams().height;
        setSupportActionBar(mToolbar);

        // The toolbar is appended here, so the status strip that initStatusBackground inserts
        // later at index 0 ends up above it.
        mToolbarContainer.addView(mToolbar);

        mToolbarBottomLine = findViewById(R.id.toolbar_bottom_line);

        mLayoutContent = findViewById(R.id.layout_content);
        mMenuController = new MenuController(this);
        setTitle(R.string.loading);
    }

    /**
     * The toolbar's back button closes the whole activity instead of going back in page history;
     * title clicks do nothing.
     */
    private void initListeners() {
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });
    }

    /**
     * With resolveRefs set to true, references are followed, so data holds the color int when
     * colorPrimaryDark is a plain color.
     */
    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    /**
     * web页面跳转和导航栏逻辑
     */
    private void redirect() {
        // Without a URL there is nothing to load: toast, finish, and return, which skips the
        // disclaimer and the fragment.
        if (Utils.isNullString(mUrl)) {
            ToastManager.showToastShort(this, R.string.invalid_url);
            finish();
            return;
        } else {
            Uri uri = Uri.parse(mUrl);
            // A URL with no host skips navigator setup, so padding and toolbar background keep
            // their layout values while mToolbarAlpha stays 0.
            if (uri.getHost() != null) {
                //是否隐藏导航栏
                String hideNavigationBar = uri.getQueryParameter("hideNavigationBar");
                //导航栏样式:0默认,1/2透明
                String navigatorStyle = uri.getQueryParameter("ehnavigatorstyle");
                // ehnavigatorstyle wins over hideNavigationBar, whose value is never read; only
                // its presence counts. For example, "?ehnavigatorstyle=2&hideNavigationBar=1"
                // gives style 2 with the bar shown. A non-numeric style prints the exception,
                // leaves mNavigatorStyle at 0, and applies the default look.
                if (navigatorStyle != null) {
                    try {
                        mNavigatorStyle = Integer.parseInt(navigatorStyle);
                    } catch (NumberFormatException ne) {
                        ne.printStackTrace();
                    }
                    updateNavigatorByStyle();
                } else if (hideNavigationBar != null) {
                    hideNavigationBar();
                } else {
                    mNavigatorStyle = 0;
                    updateNavigatorByStyle();
                }
            }
        }
        // The dialog does not block: the fragment is added right after, and the dialog only
        // records acceptance.
        showDisclaimerDialog(this, mUrl);

        addWebViewFragment();
    }


    public String getUrl() {
        return mUrl;
    }

    /**
     * 免责声明
     *
     * @param url 跳转的url
     * @return 是否弹出对话框
     */
    public boolean showDisclaimerDialog(Context context, final String url) {

        //url为空时不弹出
        if (Utils.isNullString(url)) {
            return false;
        }

        // The dialog appears only when the flag is TRUE, the URL is not on the official whitelist,
        // and it was not accepted before. Tapping the button stores acceptance for this URL.
        // Touching outside does not close it, and any other dismissal stores nothing, so the
        // dialog shows again next time.
        boolean showDisclaimer = (mDeclareFlag == TrueOrFalseFlag.TRUE.getCode());

        if (showDisclaimer && !WhiteListUtils.isOfficial(url) && !WebUtils.isDisclaimerAccepted(url)) {
            AlertDialog alertDialog =
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.browser_disclaimer_title)
                            .setMessage(R.string.browser_disclaimer_dialog_hint)
                            .setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    WebUtils.setDisclaimerAccepted(url);
                                }
                            })
                            .create();

            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return true;
        }

        return false;
    }


    /**
     * The fragment goes into layout_content, whose top padding is set by updateNavigatorByStyle
     * and the hide/show navigation methods.
     */
    private void addWebViewFragment() {
        mWebViewFragment = WebViewFragment.newInstance(mUrl, null, false, mActionBarTitle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mWebViewFragment, R.id.layout_content);
    }

    /**
     * Styles 1 and 2 set the same values here: alpha 0, transparent, and no top padding, so the
     * page draws under the toolbar. Any other style, such as 5, takes the default branch: alpha
     * 255, opaque, with padding equal to the toolbar height.
     */
    private void updateNavigatorByStyle() {
        switch (mNavigatorStyle) {
            case 1: {
                mToolbarAlpha = 0;
                mIsToolbarTransparent = true;
                mLayoutContentPaddingTop = 0;
                break;
            }
            case 2:{
                mToolbarAlpha = 0;
                mIsToolbarTransparent = true;
                mLayoutContentPaddingTop = 0;
                break;
            }
            default: {
                mToolbarAlpha = 255;
                mIsToolbarTransparent = false;
                mLayoutContentPaddingTop = mToolbarHeight;
                break;
            }
        }
        // mLayoutContentPaddingTop is stored so that showNavigationBar can later restore the same
        // padding.
        mLayoutContent.setPadding(0, mLayoutContentPaddingTop, 0, 0);
        mToolbar.getBackground().setAlpha(mToolbarAlpha);
        mToolbarBottomLine.getBackground().mutate().setAlpha(mToolbarAlpha);

        // Re-runs onPrepareOptionsMenu so the back and more icons match the new transparency and
        // alpha.
        invalidateOptionsMenu();
    }

    /**
     * 根据透明度调整导航栏透明度
     * @param alpha 目标透明度
     */
    public void updateNavigatorByAlpha(int alpha) {
        // Only style 2 reacts; for every other style the call does nothing.
        if(mNavigatorStyle != 2){
            return;
        }

        // The tag holds the last requested target. A repeat request, such as two scroll callbacks
        // both asking for 255, returns here without restarting the animation.
        if (mToolbar.getTag() !=null && alpha == (Integer)mToolbar.getTag()) {
            return;
        }

        if(mToolbarAlhpaAnimator.isRunning()){
            mToolbarAlhpaAnimator.cancel();
        }
        // The animation starts from mToolbarAlpha, which the update listener keeps current. An
        // interrupted fade from 0 to 255 that reached 120 therefore continues from 120 toward the
        // new target over 200 ms.
        mToolbarAlhpaAnimator.setIntValues(mToolbarAlpha, alpha);
        mToolbarAlhpaAnimator.setDuration(200);

        mToolbar.setTag(alpha);
        // On each frame, the listener sets the toolbar background alpha, transparency flag, title
        // color, and status strip alpha together, then asks for the menu icons to be rebuilt.
        mToolbarAlhpaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentAlpha = (int)animation.getAnimatedValue();

                mToolbar.getBackground().setAlpha(currentAlpha);
                // Transparent only at exactly 0, so a value of 1 already switches the title to
                // mColor104 and the icons to their opaque variants.
                mIsToolbarTransparent = (currentAlpha == 0)?true:false;

                mToolbarAlpha = currentAlpha;

                invalidateOptionsMenu();

                //标题也要调整
                mBaseToolbar.setTitleColor(mIsToolbarTransparent?mColor001:mColor104);

                if (mStatusView != null && mStatusView.getBackground() != null) {
                    mStatusView.getBackground().mutate().setAlpha(currentAlpha);
                }
            }
        });
        mToolbarAlhpaAnimator.start();
    }

    /**
     * 隐藏toolbar和toolbar line
     */
    public void hideNavigationBar() {
        // Only the visible padding is cleared; mLayoutContentPaddingTop is left untouched for
        // showNavigationBar to use.
        mToolbar.setVisibility(View.GONE);
        mToolbarBottomLine.setVisibility(View.GONE);
        mLayoutContent.setPadding(0, 0, 0, 0);
    }

    /**
     * 显示toolbar和toolbar line
     */
    public void showNavigationBar() {
        mToolbar.setVisibility(View.VISIBLE);
        mToolbarBottomLine.setVisibility(View.VISIBLE);
        // Restores the stored padding: the toolbar height in the default style, and 0 in styles 1
        // and 2 or when no style was ever applied.
        mLayoutContent.setPadding(0, mLayoutContentPaddingTop, 0, 0);
    }


    public void configToolbarBottomLine(boolean isShow) {
        mToolbarBottomLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void configToolbarStyle(String style) {
        // The tint is set to the dark color before the switch, so an unrecognized style returns
        // with that tint already stored. The next menu rebuild uses it, but the title is not
        // recolored and no rebuild is requested.
        mToolbarTextIconTintColor = ContextCompat.getColor(getApplicationContext(), R.color.sdk_color_black_light);
        switch (style) {
            case "light":
                mToolbarTextIconTintColor = ContextCompat.getColor(getApplicationContext(), R.color.bg_white);
                break;
            case "dark":
                mToolbarTextIconTintColor = ContextCompat.getColor(getApplicationContext(), R.color.sdk_color_black_light);
                break;
            default:
                return;
        }

        mBaseToolbar.setTitleColor(mToolbarTextIconTintColor);
        invalidateOptionsMenu();
    }

    public void configToolbar(String color) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name. Other
            // input throws, gets logged, and leaves the toolbar unchanged.
            int toobarColor = Color.parseColor(color);
            mToolbar.setBackgroundColor(toobarColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 隐藏菜单选项
     */
    public void hideMenu() {
        // Only the flag changes; the rebuild that onPrepareOptionsMenu does on invalidation
        // empties the menu.
        mShowMenu = false;
        invalidateOptionsMenu();
    }

    /**
     * 显示菜单选项
     */
    public void showMenu() {
        mShowMenu = true;
        invalidateOptionsMenu();
    }

    /**
     * 替换默认选项
     *
     * @param menus 菜单配置
     */
    public void replaceMenus(List<MenuConfig> menus) {
        // Passing menus also turns display back on, overriding an earlier hideMenu.
        mShowMenu = true;
        mMenuController.replaceMenus(menus);
    }

    /**
     * 增加顶部栏选项
     *
     * @param menus 菜单配置
     */
    public void configMenus(List<MenuConfig> menus) {
        mShowMenu = true;
        mMenuController.configMenus(menus);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (mMenuController != null) {
            mMenuController.onMenuOpened(menu);
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mBaseToolbar != null) {
            // A transparent toolbar gets the white close icon. A nonzero tint from
            // configToolbarStyle then recolors whichever icon was chosen.
            Drawable backArrow = ContextCompat.getDrawable(this, mIsToolbarTransparent ? R.drawable.uikit_navigator_close_white_btn_selector : R.drawable.uikit_navigator_close_btn_selector);
            backArrow = (mToolbarTextIconTintColor != 0 && null != backArrow) ? TintUtils.tintDrawable(backArrow, mToolbarTextIconTintColor) : backArrow;
            mBaseToolbar.setBackArrow(backArrow);
        }

        // The menu is rebuilt from nothing on every invalidation, so clearing it prevents items
        // from doubling.
        menu.clear();

        if (!mShowMenu) {//不显示菜单
            return true;
        }

        // The controller may be null after onDestroy, so a new one is created here.
        if (mMenuController == null) {
            mMenuController = new MenuController(this);
        }
        mMenuController.setToolbarTransparent(mIsToolbarTransparent);
        // True means the controller added its own items, so only the overflow icon needs updating
        // and the default menu is skipped.
        if (mMenuController.createOptionsMenu(menu)) {

            // Alpha 0 selects the black "more" icon, which then gets the same tint rule as the
            // back arrow.
            Drawable moreIcon = ContextCompat.getDrawable(this, (mToolbarAlpha == 0 ? R.drawable.uikit_navigator_more_black_btn_normal : R.drawable.uikit_navigator_more_btn_normal));

            if (moreIcon != null && mToolbarTextIconTintColor != 0)
                moreIcon = TintUtils.tintDrawable(moreIcon, mToolbarTextIconTintColor);

            mToolbar.setOverflowIcon(moreIcon);

            return true;
        }

        //默认配置
        getMenuInflater().inflate(R.menu.menu_more, menu);

        Drawable moreIcon = ContextCompat.getDrawable(this, (mToolbarAlpha == 0 ? R.drawable.uikit_navigator_more_black_btn_normal : R.drawable.uikit_navigator_more_btn_normal));

        if (moreIcon != null && mToolbarTextIconTintColor != 0)
            moreIcon = TintUtils.tintDrawable(moreIcon, mToolbarTextIconTintColor);

        MenuItem menuMore = menu.findItem(R.id.menu_more);
        menuMore.setIcon(moreIcon);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, with nothing else done here, when the fragment is visible and
        // canGoBack returns true; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebViewFragment != null) {
                if (mWebViewFragment.isVisible() && mWebViewFragment.canGoBack()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button closes the activity, matching the toolbar's close button.
        if (android.R.id.home == id) {
            finish();
            return true;
        }

        // menu_more opens the dialog and still falls through to the superclass.
        if (id == R.id.menu_more) {
            showBottomGridDialog();
        }

        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Builds one column with two items. Their ids, 1 and 2, are the values the callback below
     * switches on to copy or reload.
     */
    private void showBottomGridDialog() {

        Item copyUrlItem = new Item(1, R.drawable.selector_logo_copy_url, R.string.copy_url);
        Item refreshItem = new Item(2, R.drawable.selector_logo_refresh, R.string.menu_copy_reload);

        ArrayList<Item> firstColumnItems = new ArrayList<>();
        firstColumnItems.add(copyUrlItem);
        firstColumnItems.add(refreshItem);

        Column column = new Column();
        column.setItems(firstColumnItems);

        ArrayList<Column> columns = new ArrayList<Column>();
        columns.add(column);

        new BottomGridDialog(this, columns, itemId -> {
            switch (itemId) {
                case 1:
                    copyUrl();
                    break;
                case 2:
                    refresh();
                    break;
                default:
                    break;
            }
        }).show();
    }

    private void refresh() {
        // Reloads only while the fragment is visible; otherwise the tap does nothing.
        if (mWebViewFragment != null && mWebViewFragment.isVisible()) {
            mWebViewFragment.reloadCurrentPage();
        }
    }

    private void copyUrl() {
        if (mWebViewFragment != null) {
            ClipboardManager clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the WebView's current URL, which may differ from mUrl after navigation, under
            // the label "site".
            ClipData clipData = ClipData.newPlainText("site", mWebViewFragment.getWebView().getUrl());
            clipboardManager.setPrimaryClip(clipData);
            ToastManager.show(this, R.string.finish_copy_to_clipboard);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 888 carries file chooser results and 999 carries JS callback results; both
        // are reposted on EventBus for their subscribers. All other codes go to the superclass.
        switch (requestCode) {
            case 888: {//文件选择
                EventBus.getDefault().post(new WebViewChooseFileResultEvent(requestCode, resultCode, data));
            }
            break;
            case 999: {//JS回调
                EventBus.getDefault().post(new JsCallbackEvent(requestCode, resultCode, data));
            }
            break;
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment first gets a chance to intercept. If it does not, and canGoBack returns
        // true, the activity stays open; it closes only when neither applies or the fragment is
        // not visible.
        if (mWebViewFragment != null && mWebViewFragment.isVisible()) {

            //拦截返回
            if (mWebViewFragment.onBackPressedInterceptSupport()) {
                return;
            }

            if (mWebViewFragment.canGoBack()) {
                return;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // PermissionUtils reports the outcome through this listener; true means it handled the
        // result, so the superclass is skipped.
        boolean interceptResult = PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this);
        if (interceptResult) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Reposts the grant with the same request code that onPermissionEvent used, so the
        // page-side code can match it.
        EventBus.getDefault().post(new PermissionGrantedEvent(requestCode));
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // On denial, a dialog is shown with the app name and the request code.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        if (null == event) {//防止崩溃
            return;
        }
        if (isFinishing()) {
            return;
        }

        // Codes 1 to 6 map to location, storage, phone state, camera, contacts and audio, and each
        // request reuses its code. For example, event 4 requests the camera with code 4, and
        // granting it posts PermissionGrantedEvent(4). Any other code is ignored.
        switch (event.requestCode) {
            case 1:
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_LOCATION, 1);
                break;
            case 2: {
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
            }
            break;
            case 3: {
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_PHONE_STATE, 3);
            }
            break;
            case 4: {
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
            }
            break;
            case 5: {
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_CONTACTS, 5);
            }
            break;
            case 6: {
                PermissionUtils.requestPermissions(WebViewActivity.this, PermissionUtils.PERMISSION_AUDIO, 6);
            }
            break;
        }
    }



}
