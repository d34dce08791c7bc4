/*
 * Adds no behaviour of its own: the constructor passes the activity, handler and request handler
 * up unchanged, so loading, binding and display are all Navigator's.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * The app gallery group (widget ApplyGallery): the apps of its instance config, shown like Navigator.
 */
public class ApplyGalleryView extends Navigator {

    public ApplyGalleryView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }
}
