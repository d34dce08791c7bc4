/*
 * Builds two child TextViews in code, the content above and the toggle below, in a vertical
 * layout. Every change goes through update. It sets the content's line limit from mExpanded, then
 * decides from the laid-out text whether the toggle shows, and which text and end drawable it
 * carries. setText measures only after a post, because the line count is known only once layout
 * has run.
 */
package com.taltevo.android.sdk.widget.expand;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A long text shown in its first lines with a toggle under it to show it all and fold it again;
 * the toggle only appears when the text is longer than the folded lines.
 */
public class ExpandableTextView2 extends LinearLayout {

    /**
     * Lines shown while folded, and also the threshold for offering the toggle.
     */
    private static final int COLLAPSED_LINES = 4;

    private final TextView mTvContent;
    private final TextView mTvToggle;
    private boolean mExpanded;
    private String mExpandText = "";
    private String mCollapseText = "";
    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new TextView(context);
        mTvContent.setMaxLines(COLLAPSED_LINES);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvToggle = new TextView(context);
        mTvToggle.setGravity(Gravity.CENTER_VERTICAL);
        mTvToggle.setVisibility(GONE);
        mTvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                update();
            }
        });
        addView(mTvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mTvContent.setText(text);
        // New text always starts folded.
        mExpanded = false;
        // Deferred until after the next layout pass; right after setText, getLayout may be null or
        // may not yet reflect the new text.
        mTvContent.post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    public void setExpandText(String expandText) {
        mExpandText = expandText;
        update();
    }

    public void setCollapseText(String collapseText) {
        mCollapseText = collapseText;
        update();
    }

    public void setExpandDrawable(Drawable expandDrawable) {
        mExpandDrawable = expandDrawable;
        update();
    }

    public void setCollapseDrawable(Drawable collapseDrawable) {
        mCollapseDrawable = collapseDrawable;
        update();
    }

    private void update() {
        // Integer.MAX_VALUE lifts the limit while expanded.
        mTvContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // The toggle shows when the text has more than four lines, when the last line is
        // ellipsized, or while expanded so it can fold back. With no layout yet, only the expanded
        // case counts.
        boolean foldable = mTvContent.getLayout() != null && mTvContent.getLineCount() > COLLAPSED_LINES
                || mTvContent.getLayout() != null && mTvContent.getLayout().getEllipsisCount(mTvContent.getLineCount() - 1) > 0
                || mExpanded;
        mTvToggle.setVisibility(foldable ? VISIBLE : GONE);
        mTvToggle.setText(mExpanded ? mCollapseText : mExpandText);
        Drawable drawable = mExpanded ? mCollapseDrawable : mExpandDrawable;
        // A drawable with empty bounds gets its intrinsic size, because setCompoundDrawables draws
        // with the bounds as given and an unsized drawable would not show.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mTvToggle.setCompoundDrawables(null, null, drawable, null);
    }
}
