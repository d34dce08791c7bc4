/*
 * Every public open variant goes through one private open, which checks its input, registers
 * routes on first use, routes web addresses away and then dispatches a matched Mapping. The
 * mapping list and the initialized flag are static state shared by all callers and guarded by the
 * class lock.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens {@code zl://} route URLs. The routes are registered by the route tables
 * ({@link RouterMapping_base}) the first time a route is opened; the first registration whose path
 * matches the URL's host and path wins. Its query parameters become the extras, typed by the
 * route's {@link ExtraTypes}. An activity target is started, a fragment target is shown through
 * {@link FragmentLaunch}, an invoker is called with the extras. A web address opens in the app's
 * web view.
 */
public class Router {

    public static final String SCHEME = "zl";

    /**
     * Routes are kept in registration order. find returns the first equal path, so a later map
     * call with the same path is never reached.
     */
    private static final List<Mapping> mappings = new ArrayList<>();
    private static boolean initialized;

    private static synchronized void initIfNeed() {
        if (!initialized) {
            // The flag is set before the tables run, so a nested call on the same thread during
            // registration does not run them again.
            initialized = true;
            new RouterMapping_base().map();
        }
    }

    public static synchronized void map(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
        mappings.add(new Mapping(path, target, invoker, extraTypes));
    }

    public static boolean open(Route route) {
        return open(route.getContext(), route.getUrl(), -1);
    }

    public static boolean open(Context context, String url) {
        return open(context, url, -1);
    }

    public static boolean openForResult(Route route, int requestCode) {
        return open(route.getContext(), route.getUrl(), requestCode);
    }

    private static boolean open(Context context, String url, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        initIfNeed();
        Uri uri = Uri.parse(url);
        // Web addresses are handed off before the zl check and always count as opened.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            UrlHandler.redirect(context, url);
            return true;
        }
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        Mapping mapping = find(uri);
        if (mapping == null) {
            return false;
        }
        Bundle extras = mapping.parseExtras(uri);
        // An invoker takes priority over the target class, which is then never looked at.
        if (mapping.invoker != null) {
            mapping.invoker.invoke(context, extras);
            return true;
        }
        if (Fragment.class.isAssignableFrom(mapping.target)) {
            // A result is only possible from an Activity. From any other Context, or with the
            // default code of -1, the fragment is launched plainly.
            if (requestCode >= 0 && context instanceof Activity) {
                FragmentLaunch.launchForResult((Activity) context, mapping.target.getName(), extras, requestCode);
            } else {
                FragmentLaunch.launch(context, mapping.target.getName(), extras);
            }
            return true;
        }
        Intent intent = new Intent(context, mapping.target);
        intent.putExtras(extras);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    private static synchronized Mapping find(Uri uri) {
        String path = trim(uri.getHost() + (uri.getPath() == null ? "" : uri.getPath()));
        for (Mapping mapping : mappings) {
            if (mapping.path.equals(path)) {
                return mapping;
            }
        }
        return null;
    }

    private static String trim(String path) {
        // Removes every trailing slash, so "a//" becomes "a" and a path of only slashes becomes
        // empty.
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static class Mapping {
        final String path;
        final Class<?> target;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Mapping(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.path = trim(path);
            this.target = target;
            this.invoker = invoker;
            this.extraTypes = extraTypes;
        }

        Bundle parseExtras(Uri uri) {
            Bundle bundle = new Bundle();
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                // The key comes from the renamed name, but the type is looked up by the original
                // query name.
                String key = extraTypes == null ? name : extraTypes.transfer(name);
                int type = extraTypes == null ? ExtraTypes.STRING : extraTypes.getType(name);
                try {
                    switch (type) {
                        case ExtraTypes.INT:
                            // With intExtra {"uid"} and transfer {"uid" -> "userId"}, "uid=42" is
                            // stored as putInt("userId", 42). "uid=abc" falls to the catch and is
                            // stored as the String "abc".
                            bundle.putInt(key, Integer.parseInt(value));
                            break;
                        case ExtraTypes.LONG:
                            bundle.putLong(key, Long.parseLong(value));
                            break;
                        case ExtraTypes.BOOLEAN:
                            // parseBoolean never throws: any value other than "true", ignoring
                            // case, gives false.
                            bundle.putBoolean(key, Boolean.parseBoolean(value));
                            break;
                        case ExtraTypes.BYTE:
                            bundle.putByte(key, Byte.parseByte(value));
                            break;
                        default:
                            bundle.putString(key, value);
                            break;
                    }
                } catch (NumberFormatException e) {
                    // A value that does not parse as its declared type is handed on as it came.
                    bundle.putString(key, value);
                }
            }
            return bundle;
        }
    }
}
