/*
 * Builds the title bar shown at the top of a panel: a navigator button (icon or text), either a
 * default title and subtitle or a caller-supplied custom view, up to three menu entries and an
 * optional divider. Callers fill a Builder and call createTitleView, which inflates the layout and
 * applies every builder setting once in initView. The top-level, full-panel and draggable flags
 * set afterwards are only stored; they change the navigator only when updateNavigatorView is
 * called. Clicks on either navigator view are routed to whichever OnClickNavigatorListener is set
 * at click time.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PanelTitleView {

    /**
     * The cap is enforced twice: addMenuItem refuses a fourth entry, and initView stops after
     * three entries even if the list was filled some other way.
     */
    public static final int MAX_MENU_COUNT = 3;

    /**
     * 返回按键类型
     */
    public static final int NAVIGATOR_ICON = 0;
    public static final int NAVIGATOR_TEXT = 1;
    /**
     * Source-retention lint check only; at runtime any value other than NAVIGATOR_TEXT is treated
     * as the icon style by initView.
     */
    @IntDef({
            NAVIGATOR_ICON,
            NAVIGATOR_TEXT
    })
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorType {}

    public Activity activity;
    public View titleView;

    public View customView;

    public TextView tvTitle;
    public TextView tvSubTitle;
    public LinearLayout layoutMenu;
    public LinearLayout layoutDefaultTitle;
    public LinearLayout layoutCustomView;
    public ImageView icNavigator;
    public TextView tvNavigator;
    public View divider;

    /**
     * These four flags feed updateNavigatorView; setting them does not redraw anything by itself.
     */
    public boolean isTopLevelPanel;
    public boolean isFullPanel;
    public boolean draggable;
    public int navigatorType;

    public OnClickNavigatorListener onClickNavigatorListener;

    private PanelTitleView(Builder builder) {
        activity = builder.activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the root's layout_* attributes are not applied; the caller
        // attaches the result obtained from getView.
        titleView = inflater.inflate(R.layout.layout_panel_title, null, false);
        customView = builder.customView;
        initView(builder);
    }

    private void initView(Builder builder) {
        icNavigator = titleView.findViewById(R.id.ic_navigator);
        tvNavigator = titleView.findViewById(R.id.tv_navigator);
        // Field initializers run before the constructor body, so mildClickListener is already
        // assigned here even though it is declared further down.
        icNavigator.setOnClickListener(mildClickListener);
        tvNavigator.setOnClickListener(mildClickListener);
        navigatorType = builder.navigatorType;
        if (builder.navigatorType == PanelTitleView.NAVIGATOR_TEXT) {
            icNavigator.setVisibility(View.GONE);
            tvNavigator.setVisibility(View.VISIBLE);
        } else {
            icNavigator.setVisibility(View.VISIBLE);
            tvNavigator.setVisibility(View.GONE);
        }
        layoutDefaultTitle = titleView.findViewById(R.id.layout_default_title);
        tvTitle = titleView.findViewById(R.id.tv_title);
        tvSubTitle = titleView.findViewById(R.id.tv_sub_title);
        layoutCustomView = titleView.findViewById(R.id.layout_custom_view);

        // A custom view replaces the default title entirely, so title and subtitle from the
        // builder are ignored in this case. addView throws if customView already has a parent.
        if (customView != null) {
            layoutDefaultTitle.setVisibility(View.GONE);
            layoutCustomView.setVisibility(View.VISIBLE);
            layoutCustomView.addView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutDefaultTitle.setVisibility(View.VISIBLE);
            layoutCustomView.setVisibility(View.GONE);
            tvTitle.setText(builder.title);
            // The subtitle row is hidden rather than left empty when Utils.isNullString accepts
            // the value.
            if (Utils.isNullString(builder.subTitle)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(builder.subTitle);
            }
        }
        layoutMenu = titleView.findViewById(R.id.layout_menu);
        List<Menu> menuList = builder.menus;
        if (CollectionUtils.isNotEmpty(menuList)) {
            layoutMenu.setVisibility(View.VISIBLE);
            // The counter advances before the null check, so null entries still use up one of the
            // three slots; e.g. [null, a, b, c] shows only a and b.
            int i = 0;
            for (Menu menu : menuList) {
                if (i >= MAX_MENU_COUNT) {
                    break;
                } else {
                    i++;
                }
                if (menu == null) {
                    continue;
                }
                // An icon resource wins over a view; a Menu built from a view keeps menuIconRes at
                // its default 0 and so reaches the second branch. An entry with neither adds
                // nothing but still counts.
                if (menu.getMenuIconRes() != 0) {
                    ImageView menuImageView = new ImageView(activity);
                    menuImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    menuImageView.setImageResource(menu.menuIconRes);
                    menuImageView.setOnClickListener(menu.getClickListener());
                    // Icon menus get a fixed 35dp square with center-crop scaling.
                    layoutMenu.addView(menuImageView, new LinearLayout.LayoutParams(StaticUtils.dpToPixel(35), StaticUtils.dpToPixel(35)));
                } else if (menu.menuView != null) {
                    // A null listener leaves any click listener already on the view in place
                    // instead of clearing it.
                    if (menu.getClickListener() != null) {
                        menu.menuView.setOnClickListener(menu.getClickListener());
                    }
                    layoutMenu.addView(menu.menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            layoutMenu.setVisibility(View.GONE);
        }
        divider = titleView.findViewById(R.id.title_divider);
        divider.setVisibility(builder.showDivider ? View.VISIBLE : View.GONE);

    }

    /**
     * Only the activity reference is released; the inflated views and listeners stay reachable
     * from this object.
     */
    public void destroy() {
        activity = null;
    }

    public View getView() {
        return titleView;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setFullPanel(boolean fullPanel) {
        isFullPanel = fullPanel;
    }

    public void setOnClickNavigatorListener(OnClickNavigatorListener onClickNavigatorListener) {
        this.onClickNavigatorListener = onClickNavigatorListener;
    }

    public void setTopLevelPanel(boolean isTopParentFragment) {
        this.isTopLevelPanel = isTopParentFragment;
    }

    /**
     * Top-level panels change the icon only in icon mode: full and draggable gives the down arrow,
     * any other combination gives the close icon; text mode is left untouched. Nested panels
     * always force the icon visible with the back image, overriding a text navigator.
     */
    public void updateNavigatorView() {
        if (isTopLevelPanel) {
            if (navigatorType == NAVIGATOR_ICON) {
                if (isFullPanel) {
                    if (draggable) {
                        icNavigator.setImageResource(R.drawable.sheet_arrow_down);
                    } else {
                        icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                    }
                } else {
                    icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
            }
        } else {
            tvNavigator.setVisibility(View.GONE);
            icNavigator.setVisibility(View.VISIBLE);
            icNavigator.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    /**
     * Reads onClickNavigatorListener on each click, so a listener set after construction still
     * takes effect; with none set the click is ignored.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (onClickNavigatorListener != null) {
                onClickNavigatorListener.onClick();
            }
        }
    };


    /**
     * Defaults: icon navigator, divider shown, empty menu list, no custom view.
     */
    public static class Builder {
        public int navigatorType = NAVIGATOR_ICON;
        public Activity activity;
        public String title;
        public String subTitle;
        public List<Menu> menus;
        public boolean showDivider = true;

        public View customView;

        public Builder(Activity activity) {
            this.activity = activity;
            menus = new ArrayList<>();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setNavigatorType(@NavigatorType int navigatorType) {
            this.navigatorType = navigatorType;
            return this;
        }

        /**
         * Entries beyond MAX_MENU_COUNT are dropped without notice; the builder is still returned
         * for chaining.
         */
        public Builder addMenuItem(@DrawableRes int menuIconRes, MildClickListener listener) {
            Menu menu = new Menu(menuIconRes, listener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder addMenuItem(View menuView, MildClickListener listener) {
            Menu menu = new Menu(menuView, listener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public PanelTitleView createTitleView() {
            return new PanelTitleView(this);
        }
    }


    public static class Menu {

        public MildClickListener getClickListener() {
            return clickListener;
        }

        @DrawableRes
        public int menuIconRes;
        public MildClickListener clickListener;

        public View menuView;

        @DrawableRes
        public int getMenuIconRes() {
            return menuIconRes;
        }

        public View getMenuView() {
            return menuView;
        }

        public Menu(@DrawableRes int menuIconRes, MildClickListener clickListener) {
            this.menuIconRes = menuIconRes;
            this.clickListener = clickListener;
        }

        /**
         * Private, but reachable from Builder because both are nested in the same top-level class.
         */
        private Menu(View menuView, MildClickListener clickListener) {
            this.menuView = menuView;
            this.clickListener = clickListener;
        }
    }

    public interface OnClickNavigatorListener {
        void onClick();
    }
}
