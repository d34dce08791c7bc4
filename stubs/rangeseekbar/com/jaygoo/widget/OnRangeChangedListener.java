/*
 * Stand-in for RangeSeekBar's listener (com.github.Jay-Goo:RangeSeekBar, served only from
 * JitPack, not Maven Central).
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
