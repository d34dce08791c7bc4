package com.taltevo.android.core.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.router.RouterErrorActivity;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

/**
 * Wraps a Custom Tab for one URL: the same URL is pre-warmed on connect and opened by open().
 */
public class CustomTabs {
    public CustomTabsFragment mCustomTabsHelperFragment;
    public CustomTabsIntent mCustomTabsIntent;
    public Activity mActivity;
    public String mPreWarm; //预加载url

    /**
     * Attaches the custom tabs fragment and pre-warms the given URL once connected.
     *  @param activity         The host activity.
     * @param customTabsIntent The CustomTabsIntent to be used.
     * @param url              The URL to load in a Custom Tab.
     */
    public CustomTabs(FragmentActivity activity, CustomTabsIntent customTabsIntent, String url) {
        // The fragment ties the Custom Tabs service connection to the activity's lifecycle.
        mCustomTabsHelperFragment = CustomTabsFragment.attachTo(activity);
        mCustomTabsIntent = customTabsIntent;
        mActivity = activity;
        mPreWarm = url;

        //set custom tabs connection callback
        CustomTabsActivityHelper.ConnectionCallback connectionCallback = new CustomTabsActivityHelper.ConnectionCallback() {
            @Override
            public void onCustomTabsConnected() {
                // Pre-warming runs only after the service connects; before that there is no
                // session to hint.
                mCustomTabsHelperFragment
                        .mayLaunchUrl(Uri.parse(url), null, null);
            }

            @Override
            public void onCustomTabsDisconnected() {

            }
        };
        mCustomTabsHelperFragment.setConnectionCallback(connectionCallback);
    }

    public CustomTabs(FragmentActivity activity, String url){
        this(activity, new CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setShowTitle(true)
                .build(), url);
    }

    /**
     * A Fallback that opens the URI with a view intent when Custom Tabs is not available
     */
    public final CustomTabsActivityHelper.CustomTabsFallback mCustomTabsFallback = new CustomTabsActivityHelper.CustomTabsFallback() {
        @Override
        public void openUri(Activity activity, Uri uri) {
            // A null uri is silently ignored rather than launching an empty view intent.
            if(uri == null){
                return;
            }
            try {
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(openUrlIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                RouterErrorActivity.actionActivity(activity, "error");
            }
        }
    };

    /**
     * open url
     */
    public void open(){
        // mPreWarm must be a parsable URL; it is the same value given to mayLaunchUrl.
        CustomTabsFragment.open(mActivity, mCustomTabsIntent, Uri.parse(mPreWarm), mCustomTabsFallback);
    }
}
