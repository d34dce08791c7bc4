/*
 * Wraps one inflated view whose only text is the address title from
 * AddressSwitchDialog.getAddressTitle. The owner adds getView to its toolbar, calls update
 * whenever the current address or community changes, and calls setStyle when the toolbar
 * background changes.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * The current address shown in a launchpad toolbar; a click asks the owner to switch it.
 * Style 1 is for a transparent toolbar (light text), style 0 for an opaque one (dark text).
 */
public class CurrentAddressInfoView {

    public interface OnClick {
        void onClick();
    }

    public Context mContext;
    public View mView;
    public TextView mTvAddress;
    public int mStyle = 0;

    public CurrentAddressInfoView(Context context, OnClick onClick) {
        mContext = context;
        // Inflated without a parent, so the root's layout_ attributes from the file are dropped
        // and the owner's container decides the size.
        mView = LayoutInflater.from(context).inflate(R.layout.view_current_address_info, null);
        mTvAddress = mView.findViewById(R.id.tv_current_address);
        mView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick();
            }
        });
        update();
    }

    public View getView() {
        return mView;
    }

    public int getStyle() {
        return mStyle;
    }

    public void setStyle(int style) {
        mStyle = style;
        // Any style other than 1 falls back to the dark colour. The value is stored as is for
        // getStyle.
        mTvAddress.setTextColor(ContextCompat.getColor(mContext, style == 1 ? R.color.launchpad_address_text_light : R.color.launchpad_address_text_dark));
    }

    public void update() {
        mTvAddress.setText(AddressSwitchDialog.getAddressTitle(mContext));
    }
}
