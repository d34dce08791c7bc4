// Stand-in for the X5 browser engine's chooser (Tencent tbssdk, not on Maven Central): one app
// that can open the chooser's intent.
package com.tencent.smtt.sdk.b.a;

import android.content.pm.ResolveInfo;

public class ResolveTarget {

    private final ResolveInfo resolveInfo;

    public ResolveTarget(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
