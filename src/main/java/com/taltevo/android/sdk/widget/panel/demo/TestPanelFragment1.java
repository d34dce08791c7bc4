/*
 * Demo half-height panel of 200dp that fills its content from a layout, opens the next demo panel
 * from a button or a title menu entry, and prints the keyboard state whenever the base class
 * reports a height change. Its title bar uses a custom view, so the text title passed to the
 * builder is not shown.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;

public class TestPanelFragment1 extends BasePanelHalfFragment {

    /**
     * Factory that callers hand to a dialog or to actionNextPanel; the builder carries the fixed
     * height, the arguments and this class's name rather than an instance.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle args) {
        return new Builder()
                .setFixedHeight(StaticUtils.dpToPixel(200))
                .setPanelArguments(args)
                .setPanelClassName(TestPanelFragment1.class.getName());
    }

    public TextView tvKeyboard;

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_test_panel1;
    }

    @Override
    public void initViews() {
        Button nextPage = findViewById(R.id.btn_next);
        nextPage.setOnClickListener(mildClickListener);
        tvKeyboard = findViewById(R.id.tv_keyboard);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    /**
     * One listener serves the content button and the title menu entry, so both push
     * TestPanelFragment2 with no arguments.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            actionNextPanel(TestPanelFragment2.newBuilder(null));
        }
    };

    @Override
    public PanelTitleView createPanelTitleView() {
        TextView tvNext = new TextView(getContext());
        tvNext.setText("跳转");
        tvNext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvNext.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
        // PanelTitleView sets the same non-null listener again when it adds this view as a menu
        // entry.
        tvNext.setOnClickListener(mildClickListener);

        View customView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_test_panel1_custom_title, null);

        // Because a custom view is set, the title "hahaha" is ignored by PanelTitleView; the icon
        // navigator and one menu entry are shown.
        return new PanelTitleView.Builder(getActivity())
                .setTitle("hahaha")
                .setCustomView(customView)
                .setNavigatorType(PanelTitleView.NAVIGATOR_ICON)
                .addMenuItem(tvNext, mildClickListener)
                .createTitleView();
    }

    @Override
    public void onKeyboardHeightChanged(boolean isOpen, int keyboardHeight) {
        // The base implementation runs first; the label then shows the new height when the
        // keyboard opens, or a closed message otherwise.
        super.onKeyboardHeightChanged(isOpen, keyboardHeight);
        if (isOpen) {
            tvKeyboard.setText("键盘打开啦！！！ 高度为" + keyboardHeight);
        } else {
            tvKeyboard.setText("键盘关闭啦！！！");
        }
    }
}
