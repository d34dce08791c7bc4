// Stand-in for the Baidu map SDK, which is not on Maven Central: initialisation only records the
// context; there is no map service on these machines.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
