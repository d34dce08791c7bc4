/*
 * Reuses Navigator unchanged under its own type, so a navigator group laid out from a template
 * gets the same app grid, construction and data flow as a plain navigator, with no added state or
 * overrides.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * A navigator group laid out from a template (widget NavigatorTemp): the same app grid as Navigator.
 */
public class NavigatorTempView extends Navigator {

    public NavigatorTempView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }
}
