// Stand-in for the X5 browser engine's setup (Tencent tbssdk, not on Maven Central). There is no
// X5 core to download here: the platform web view is the engine, so it is ready at once and is
// reported as "not an X5 core"; the listener never hears of a download.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            });
        }
    }

    /** False: no X5 core is ever installed. */
    public static boolean isTbsCoreInited() {
        return false;
    }

    /**
     * Only stored, never read: unlike the X5 SDK, no core is ever downloaded on any network.
     */
    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }
}
