/*
 * Sizes and fills a MsgView badge from an unread count by rewriting its text, layout size and side
 * padding.
 */
package com.taltevo.android.oa.base.utils;

import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.oa.base.view.MsgView;
import com.taltevo.android.utils.DensityUtils;

/**
 * Shows an unread count on a badge: nothing for less than 0, a dot for 0, the count up to 99,
 * "99+" above.
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num < 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        // The badge must already have layout parameters, as it does when inflated from a layout or
        // added to a parent.
        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        int dot = DensityUtils.dp2px(msgView.getContext(), 8);
        int badge = DensityUtils.dp2px(msgView.getContext(), 18);
        if (num == 0) {
            msgView.setText("");
            params.width = dot;
            params.height = dot;
        } else {
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            // Two or more characters widen the badge to fit, e.g. 150 shows 99+ with 6 dp of
            // padding on each side (18 / 3); single digits stay an 18 dp circle with the padding
            // reset.
            params.width = num > 9 ? ViewGroup.LayoutParams.WRAP_CONTENT : badge;
            params.height = badge;
            msgView.setPadding(num > 9 ? badge / 3 : 0, 0, num > 9 ? badge / 3 : 0, 0);
        }
        msgView.setLayoutParams(params);
    }
}
