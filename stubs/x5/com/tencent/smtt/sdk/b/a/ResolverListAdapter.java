// Stand-in for the X5 browser engine's chooser (Tencent tbssdk, not on Maven Central): the apps
// that can open the chooser's intent, from the package manager; the first is the one picked.
package com.tencent.smtt.sdk.b.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ResolverListAdapter {

    private final List<ResolveTarget> targets = new ArrayList<>();
    private int checked = -1;

    public ResolverListAdapter(Context context, Intent intent) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            targets.add(new ResolveTarget(info));
        }
        if (!targets.isEmpty()) {
            checked = 0;
        }
    }

    /** The picked app; null when none can open the intent. */
    public ResolveTarget getTarget() {
        return checked < 0 || checked >= targets.size() ? null : targets.get(checked);
    }
}
