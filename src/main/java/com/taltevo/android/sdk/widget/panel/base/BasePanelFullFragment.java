/*
 * Holds the builder for pages of a full-screen panel; the page adds no arguments of its own.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * A page of a full-screen panel.
 */
public abstract class BasePanelFullFragment extends BasePanelFragment {

    public static class Builder extends BasePanelFragment.Builder<Builder> {
    }
}
