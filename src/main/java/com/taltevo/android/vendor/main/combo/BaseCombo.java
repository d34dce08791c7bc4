/*
 * Abstract menu entry that holds an id, an origin id, a display name, the raw data string, a
 * visibility flag and a selector resource id. Subclasses supply the fragment, its arguments and
 * its class name, usually derived from the data. They override setData to parse the string after
 * storing it.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 菜单项
 */
public abstract class BaseCombo {

    public long id;
    public long originId;
    /**
     * -1 is returned as is by getDefaultSelectorResId unless something sets it or a subclass
     * overrides it.
     */
    public int defaultSelectorResId = -1;

    public String name;
    public String data;
    public boolean visible = true;

    public abstract Bundle getArguments();
    public abstract Fragment getFragment();
    public abstract String getFragmentClassName();

    public String getData() {
        return data;
    }

    public int getDefaultSelectorResId() {
        return defaultSelectorResId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOriginId() {
        return originId;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Subclasses call this first, so data is stored even when parsing fails.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setDefaultSelectorResId(int defaultSelectorResId) {
        this.defaultSelectorResId = defaultSelectorResId;
    }

    /**
     * A null Long is ignored and the previous id is kept, which starts at 0.
     */
    public void setId(Long id) {
        if (null != id) {
            this.id = id;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * As with setId, null keeps the current value.
     */
    public void setOriginId(Long originId) {
        if (null != originId) {
            this.originId = originId;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
