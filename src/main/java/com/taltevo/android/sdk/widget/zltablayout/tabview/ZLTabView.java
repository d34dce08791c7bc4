/*
 * Builds a vertical, centred stack of an icon over a label from one TabItem, then draws it in the
 * normal or selected look through update. Which parts show is fixed at construction, from the
 * style and from whether the item has a normal icon url. update only recolours the label, redraws
 * the board frame and reloads the icon.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;

/**
 * The tab view of a {@link ZLTabLayout}: the label, framed for the board style, with the icon
 * above it for the icon style, or the icon alone for the image style.
 */
public class ZLTabView extends BaseTabView {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#2F80ED");

    private final TabItem mItem;
    private final int mStyle;
    private final ImageView mIcon;
    private final TextView mLabel;

    public ZLTabView(Context context, TabItem item, int style) {
        super(context);
        mItem = item;
        mStyle = style;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        mIcon = new ImageView(context);
        // The image style uses a 40 dp icon and the others 24 dp; at density 2 that is 80 or 48
        // px.
        int iconSize = (int) ((style == ZLTabLayout.STYLE_IMAGE ? 40 : 24) * density);
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        mLabel = new TextView(context);
        mLabel.setText(item.getName());
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLabel.setSingleLine();
        int padH = (int) (10 * density);
        int padV = (int) (3 * density);
        mLabel.setPadding(padH, padV, padH, padV);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        boolean withIcon = style == ZLTabLayout.STYLE_ICON || style == ZLTabLayout.STYLE_IMAGE;
        // The icon shows only in the icon and image styles, and only when a normal icon url
        // exists.
        mIcon.setVisibility(withIcon && !TextUtils.isEmpty(item.getNormalIconUrl()) ? VISIBLE : GONE);
        // The label hides only when the image style has an icon to show in its place, so an
        // image-style tab without an icon url still shows its name.
        mLabel.setVisibility(style == ZLTabLayout.STYLE_IMAGE && !TextUtils.isEmpty(item.getNormalIconUrl()) ? GONE : VISIBLE);
        // Sets the starting colour and icon, since a new view has not yet been drawn in either
        // state.
        onUnselected();
    }

    @Override
    public void onSelected() {
        update(true);
    }

    @Override
    public void onUnselected() {
        update(false);
    }

    private void update(boolean selected) {
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        mLabel.setTextColor(color);
        if (mStyle == ZLTabLayout.STYLE_BOARD) {
            // A new frame is made on each call, with 12 dp corners and a 1 dp stroke in the label
            // colour, which is 24 px and 2 px at density 2.
            GradientDrawable board = new GradientDrawable();
            board.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            board.setStroke((int) getResources().getDisplayMetrics().density, color);
            mLabel.setBackground(board);
        }
        // Hidden icons are never loaded.
        if (mIcon.getVisibility() == VISIBLE) {
            // The selected icon url is used only when selected and non-empty; otherwise the normal
            // one is loaded.
            String url = selected && !TextUtils.isEmpty(mItem.getSelectedIconUrl()) ? mItem.getSelectedIconUrl() : mItem.getNormalIconUrl();
            Glide.with(mIcon).load(url).into(mIcon);
        }
    }
}
