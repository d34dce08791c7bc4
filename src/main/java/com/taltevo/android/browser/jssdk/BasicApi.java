/*
 * Reads the app's version name through the page's activity. Permission requests are forwarded as
 * PermissionEvent over EventBus for the host to handle.
 */
package com.taltevo.android.browser.jssdk;

import android.content.pm.PackageManager;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.event.PermissionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The "android.api.basic" feature of the JS bridge: the app's version, and asking the host screen
 * for a permission group (codes 1 to 6 of {@link PermissionEvent}).
 */
public class BasicApi extends Feature {

    public BasicApi(FeatureProxy proxy) {
        super(proxy);
    }

    /** @return the app's version name, or null when the page is no longer shown */
    @JsInterface
    public String getVersion() {
        // Without an activity there is no PackageManager to ask, so the page gets null.
        if (getActivity() == null) {
            return null;
        }
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @JsInterface
    public void requestPermission(int requestCode) {
        // Returns at once; the code is passed on unchecked, and this call gets no answer.
        EventBus.getDefault().post(new PermissionEvent(requestCode));
    }
}
