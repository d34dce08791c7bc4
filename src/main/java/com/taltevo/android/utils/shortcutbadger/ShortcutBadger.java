/*
 * applyCount resolves the app's launcher activity, checks that some receiver listens for the badge
 * action, and broadcasts the count with that activity's package and class; removeCount does the
 * same with 0. The boolean result only says whether the broadcast was sent, not whether a launcher
 * showed it.
 */
package com.taltevo.android.utils.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Shows an unread count on the app's launcher icon, for launchers that take the
 * BADGE_COUNT_UPDATE broadcast.
 */
public class ShortcutBadger {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final String EXTRA_BADGE_COUNT = "badge_count";
    public static final String EXTRA_BADGE_PACKAGE = "badge_count_package_name";
    public static final String EXTRA_BADGE_CLASS = "badge_count_class_name";

    public static boolean isBadgeCounterSupported(Context context) {
        List<ResolveInfo> receivers = context.getPackageManager()
                .queryBroadcastReceivers(new Intent(ACTION_BADGE_COUNT_UPDATE), 0);
        // Any one matching receiver is enough, so a device with no such receiver gets false and no
        // broadcast.
        return receivers != null && !receivers.isEmpty();
    }

    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // With no launch intent, as for an app without a launcher activity, there is no icon to
        // badge.
        if (component == null || !isBadgeCounterSupported(context)) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_BADGE_COUNT, badgeCount);
        intent.putExtra(EXTRA_BADGE_PACKAGE, component.getPackageName());
        intent.putExtra(EXTRA_BADGE_CLASS, component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }
}
