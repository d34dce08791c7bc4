/*
 * Sorts a link by its scheme and starts the matching activity. Router routes go to Router.open;
 * http, https and file links start WebViewActivity with the URL and disclaimer flag as extras;
 * anything else becomes an ACTION_VIEW intent. Both public entry forms, a plain URL or a route's
 * extras Bundle, end in the private redirect or in open. Every start goes through start, so a
 * context that is not an activity still works.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.approval.TrueOrFalseFlag;

/**
 * Opens a link the way the app does: a {@code zl://} route through the Router, a web page in the
 * app's web view ({@link WebViewActivity}), any other scheme with the app that handles it.
 */
public class UrlHandler {

    public static final String KEY_URL = "key_url";
    public static final String KEY_DECLARE_FLAG = "key_declare_flag";

    /**
     * A plain URL never asks for the disclaimer, because the flag is always FALSE here.
     */
    public static void redirect(Context context, String url) {
        redirect(context, url, TrueOrFalseFlag.FALSE.getCode());
    }

    /** The "browser/i" route: {@code url}, and {@code declareFlag} to show the disclaimer. */
    public static void redirect(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        redirect(context, extras.getString(WebViewFragment.KEY_TARGET_URL),
                extras.getByte(WebViewFragment.KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode()));
    }

    /**
     * A null context, or a URL that Utils.isNullString rejects, does nothing.
     */
    private static void redirect(Context context, String url, byte declareFlag) {
        if (context == null || Utils.isNullString(url)) {
            return;
        }
        // getScheme() is null for a link with no scheme, such as "page.html"; null matches none of
        // the branches and falls through to open.
        String scheme = Uri.parse(url).getScheme();
        if (Router.SCHEME.equals(scheme)) {
            Router.open(context, url);
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(KEY_URL, url);
            intent.putExtra(KEY_DECLARE_FLAG, declareFlag);
            start(context, intent);
        } else {
            open(context, url);
        }
    }

    /** The "browser/e" route: {@code url} opened outside the app. */
    public static void open(Context context, Bundle extras) {
        if (extras != null) {
            open(context, extras.getString(WebViewFragment.KEY_TARGET_URL));
        }
    }

    /** Opens the URL with the app the system picks for it. */
    public static void open(Context context, String url) {
        if (context == null || Utils.isNullString(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            RouterErrorActivity.actionActivity(context, url);
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
