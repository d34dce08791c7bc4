/*
 * Draws a small count badge and attaches it over another view. setTargetView moves the target into
 * a new unclipped FrameLayout that also holds the badge, and puts that frame where the target was,
 * with the target's old layout params. After that, setCount, setDotMode and setOffset each call
 * update, which rebuilds text, size, visibility, translation and layout params from the three
 * fields. In both modes the badge stays hidden until a positive count is set.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A red badge on a target view's top right corner: a plain dot (DEFAULT), or the count, "..." past
 * 99 (ELLIPSIS). It puts the target in a frame with itself, once, in the target's place and in its
 * siblings' relative rules.
 */
public class BadgeDotView extends TextView {

    public enum DotMode {
        DEFAULT,
        ELLIPSIS
    }

    private int mCount;
    private DotMode mDotMode = DotMode.DEFAULT;
    /**
     * Offsets in dp, in left, top, right, bottom order; update reads index 1 (top) and index 2
     * (right).
     */
    private final int[] mOffsetDp = new int[4];

    public BadgeDotView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F24B4B"));
        // A radius far larger than the view makes the ends fully round: a pill for the count, a
        // circle for the 8dp dot.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
        // Starts hidden; only update with a positive count makes it visible.
        setVisibility(GONE);
    }

    /**
     * Wraps the target in a frame that also holds this badge.
     */
    public void setTargetView(View target) {
        // Does nothing for a null target, for a target with no ViewGroup parent, or when this
        // badge already has a parent, so a badge wraps at most one target and a second call is
        // ignored.
        if (target == null || !(target.getParent() instanceof ViewGroup) || getParent() != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        // The target's params are read before removal. The frame takes them over in the parent,
        // and the target inside the frame keeps only their width and height.
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setClipChildren(false);
        // Both the frame and the parent stop clipping, so the translated badge can be drawn
        // outside the frame's bounds.
        parent.setClipChildren(false);
        frame.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
        frame.addView(this);
        // Re-adding at the old index keeps the target's place in the parent's child order.
        parent.addView(frame, index, params);
        if (target.getId() != NO_ID) {
            // siblings placed relative to the target (a label below it) are placed by the frame
            frame.setId(generateViewId());
            // Every RelativeLayout child of the parent has each rule whose anchor is the target's
            // id pointed at the frame's new id instead. For example, a label below the target ends
            // up below the frame.
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parent.getChildAt(i).getLayoutParams();
                    int[] rules = lp.getRules();
                    for (int verb = 0; verb < rules.length; verb++) {
                        if (rules[verb] == target.getId()) {
                            lp.addRule(verb, frame.getId());
                        }
                    }
                }
            }
        }
        // Applies the current count, mode and offset now that the badge sits in the frame.
        update();
    }

    /**
     * How far (dp) the badge reaches out past the target's top right corner: half of the right
     * offset to the right, half of the top offset upwards; wider badges take larger offsets.
     */
    public void setOffset(int left, int top, int right, int bottom) {
        mOffsetDp[0] = left;
        mOffsetDp[1] = top;
        mOffsetDp[2] = right;
        mOffsetDp[3] = bottom;
        update();
    }

    public void setCount(int count) {
        mCount = count;
        update();
    }

    public void setDotMode(DotMode dotMode) {
        mDotMode = dotMode;
        update();
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void update() {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp;
        if (mDotMode == DotMode.ELLIPSIS) {
            // For example, a count of 120 shows "..." and a count of 7 shows "7".
            setText(mCount > 99 ? "..." : String.valueOf(mCount));
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
            // In ELLIPSIS mode the badge is 16dp tall and at least 16dp wide, and it grows with
            // its text plus 4dp of padding on each side.
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.END);
            setMinWidth((int) (16 * density));
            // A count of zero or below hides the badge, here and in DEFAULT mode alike.
            setVisibility(mCount > 0 ? VISIBLE : GONE);
        } else {
            setText("");
            setPadding(0, 0, 0, 0);
            // DEFAULT mode is a fixed 8dp dot with no text and no padding.
            lp = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.END);
            setMinWidth(0);
            setVisibility(mCount > 0 ? VISIBLE : GONE);
        }
        // half of the offset sticks out past the corner (the frame does not clip it)
        setTranslationX(mOffsetDp[2] * density / 2);
        setTranslationY(-mOffsetDp[1] * density / 2);
        // New params are set on every update; their gravity pins the badge to the frame's top end
        // corner.
        setLayoutParams(lp);
    }
}
