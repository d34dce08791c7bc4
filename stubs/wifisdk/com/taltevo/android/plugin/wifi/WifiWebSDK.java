// Stand-in for the web-portal Wi-Fi authentication SDK of the Wi-Fi plug-in. Its portal server is
// a host these machines lack, so login and logout are refused: success false and a JSON result
// with the message, delivered on the main thread.
package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.eshore.wifisdk.WifiSDKResultListener;

public class WifiWebSDK {

    public static final String REFUSED = "{\"errno\":\"3\",\"msg\":\"Wi-Fi portal unavailable\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public WifiWebSDK(Context context) {
    }

    public void login(WifiSDKResultListener listener) {
        handler.post(() -> listener.onResult(false, REFUSED));
    }

    public void logout(WifiSDKResultListener listener) {
        handler.post(() -> listener.onResult(false, REFUSED));
    }
}
