/*
 * Builds a drawable and a flag for styling the agreement check box; each takes only a Context for
 * resources.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Look of the sign-up agreement check box.
 */
public class LogonColorUtils {

    /**
     * The check mark of the agreement box, ticked or not by the box's state, sized for
     * setCompoundDrawables.
     */
    public static Drawable getProtocolCheckDrawable(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        // The checked state is added first because a StateListDrawable picks the first entry whose
        // states match, and the empty state set below matches everything.
        drawable.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(context, R.drawable.account_protocol_checked));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, R.drawable.account_protocol_unchecked));
        int size = context.getResources().getDimensionPixelSize(R.dimen.account_protocol_check_size);
        // setCompoundDrawables draws with the bounds exactly as set, so a square of the configured
        // size is given here.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Agreement links are underlined so they stand out from the text of the box.
     */
    public static boolean showProtocolUnderline(Context context) {
        // Always true; the context is not read.
        return true;
    }
}
