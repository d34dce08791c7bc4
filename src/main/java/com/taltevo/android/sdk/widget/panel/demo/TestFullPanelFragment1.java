/*
 * Demo second page of a full panel, reached from TestFullPanelFragment0. It shows a title over a
 * fixed layout, and its init, show and hide steps do nothing.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Demo full panel page: a title over plain content.
 */
public class TestFullPanelFragment1 extends BasePanelFullFragment {

    /**
     * Sets the class name that PanelBaseActivity needs to create this page by name.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle args) {
        return new Builder()
                .setPanelArguments(args)
                .setPanelClassName(TestFullPanelFragment1.class.getName());
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel1;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.panel_demo_full))
                .createTitleView();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
