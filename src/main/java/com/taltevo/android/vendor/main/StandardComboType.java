/*
 * Maps an IndexType code to the BaseCombo that builds that kind of tab, with a default selector
 * drawable plus action bar and preload flags. get looks up a type by code and falls back to
 * UNSUPPORT. Each constant creates its combo instance once, during class initialization. The
 * drawables of MESSAGE and ME depend on what ContextHelper.isStandardApp() returns at that moment.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.vendor.main.combo.AccountCombo;
import com.taltevo.android.vendor.main.combo.ApplicationCombo;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.main.combo.MessageCombo;
import com.taltevo.android.vendor.main.combo.UnSupportCombo;
import com.taltevo.rest.launchpadbase.IndexType;

public enum StandardComboType {

    /**
     * The fallback for unknown index types, and the only constant that shows the action bar.
     */
    UNSUPPORT(0, new UnSupportCombo(), R.drawable.selector_combo_custom_launchpad, true),

    CONTAINER(IndexType.CONTAINER.getCode(), new ContainerCombo(), R.drawable.selector_combo_custom_launchpad, false),

    APPLICATION(IndexType.APPLICATION.getCode(), new ApplicationCombo(), R.drawable.selector_combo_custom_launchpad, false),

    /**
     * Uses the five-argument constructor, which turns the action bar off and preload on.
     */
    MESSAGE(IndexType.MESSAGE.getCode(), new MessageCombo(), ContextHelper.isStandardApp() ? R.drawable.selector_combo_message : R.drawable.selector_combo_custom_launchpad, false, true),

    ME(IndexType.ME.getCode(), new AccountCombo(), ContextHelper.isStandardApp() ? R.drawable.selector_combo_account : R.drawable.selector_combo_custom_launchpad, false);

    public int indexType;      // 对应 combo 的类型
    public BaseCombo combo;    // 执行体
    public boolean preload;        // 是否需要立刻创建
    public int defaultSelectorResId; // default Select ResId
    public boolean isShowActionBar;

    /**
     * Scans in declaration order and returns the first constant with a matching indexType;
     * otherwise it returns UNSUPPORT.
     */
    public static synchronized StandardComboType get(int indexType) {
        for (StandardComboType type : values()) {
            if (type.getIndexType() == indexType) {
                return type;
            }
        }
        return UNSUPPORT; // 当作 UNSUPPORT 处理
    }

    /**
     * Leaves preload at its default of false.
     */
    private StandardComboType(int indexType, BaseCombo combo, int defaultSelectorResId, boolean isShowActionBar) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.isShowActionBar = isShowActionBar;
    }

    private StandardComboType(int indexType, BaseCombo combo, int defaultSelectorResId, boolean isShowActionBar, boolean preload) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.preload = preload;
        this.isShowActionBar = isShowActionBar;
    }

    public BaseCombo getCombo() {
        return combo;
    }

    public int getDefaultSelectorResId() {
        return defaultSelectorResId;
    }

    public int getIndexType() {
        return indexType;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }
}
