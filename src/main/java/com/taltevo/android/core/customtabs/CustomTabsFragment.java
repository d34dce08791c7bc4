/*
 * Keeps a Custom Tabs service connection alive for the life of its host activity, without a UI of
 * its own. attachTo finds or adds a single headless instance under a fixed tag. The fragment then
 * binds in onStart and unbinds in onStop through one CustomTabsActivityHelper, which also carries
 * the connection callback and URL pre-warming. open is a static pass-through that needs no
 * attached fragment.
 */
package com.taltevo.android.core.customtabs;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

import java.util.List;

/**
 * A view-less fragment that ties the Custom Tabs service connection to its activity: bound while
 * the activity is started, unbound when it stops.
 */
public class CustomTabsFragment extends Fragment {

    private static final String TAG = CustomTabsFragment.class.getName();

    private final CustomTabsActivityHelper mHelper = new CustomTabsActivityHelper();

    public static CustomTabsFragment attachTo(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        CustomTabsFragment fragment = (CustomTabsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new CustomTabsFragment();
            // commitNow adds the fragment synchronously, so a second attachTo call right after
            // this one finds it instead of adding a duplicate.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static void open(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                            CustomTabsActivityHelper.CustomTabsFallback fallback) {
        CustomTabsActivityHelper.openCustomTab(activity, customTabsIntent, uri, fallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the helper and its callback survive rotation.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        mHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        mHelper.unbindCustomTabsService(getActivity());
        super.onStop();
    }

    public void setConnectionCallback(CustomTabsActivityHelper.ConnectionCallback connectionCallback) {
        mHelper.setConnectionCallback(connectionCallback);
    }

    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        return mHelper.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }
}
