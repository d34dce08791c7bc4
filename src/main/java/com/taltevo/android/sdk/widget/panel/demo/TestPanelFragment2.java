/*
 * Demo page of a half panel, showing a title over a fixed layout; its init, show and hide steps do
 * nothing.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * Second page of the demo half panel, opened from TestPanelFragment1; its title goes back.
 */
public class TestPanelFragment2 extends BasePanelHalfFragment {

    /**
     * No minimum or fixed height is set, so PanelHalfActivity wraps the panel to this page's
     * content, up to 85% of the screen.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle args) {
        return new Builder()
                .setPanelArguments(args)
                .setPanelClassName(TestPanelFragment2.class.getName());
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_panel2;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.panel_demo_page2))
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
