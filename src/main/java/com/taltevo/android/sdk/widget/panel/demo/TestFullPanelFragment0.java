/*
 * Demo first page of a full panel: it shows a titled layout, and its button opens
 * TestFullPanelFragment1 as the next page.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

/**
 * First page of the draggable demo full panel; its button opens TestFullPanelFragment1.
 */
public class TestFullPanelFragment0 extends BasePanelFullFragment {

    /**
     * The class name lets PanelBaseActivity create this page by name; args may be null.
     */
    public static BasePanelFullFragment.Builder newBuilder(Bundle args) {
        return new Builder()
                .setPanelArguments(args)
                .setPanelClassName(TestFullPanelFragment0.class.getName());
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_full_panel0;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.panel_demo_full))
                .createTitleView();
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_next).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The next page gets no arguments of its own.
                actionNextPanel(TestFullPanelFragment1.newBuilder(null));
            }
        });
    }

    /**
     * show and hide are left empty because this page has nothing to start or stop when it is
     * uncovered or covered.
     */
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
