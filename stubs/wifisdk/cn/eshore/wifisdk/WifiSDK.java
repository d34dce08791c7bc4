// Stand-in for the eshore Wi-Fi authentication SDK (cn.eshore.wifisdk), which is not on Maven
// Central. Its authentication server is a host these machines lack, so every call is refused the
// way the SDK refuses: code "-1" in the JSON result, delivered on the main thread.
package cn.eshore.wifisdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WifiSDK {

    public static final String REFUSED = "{\"code\":\"-1\",\"msg\":\"Wi-Fi authentication server unavailable\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * All three arguments are ignored; no app key or secret is checked or kept.
     */
    public WifiSDK(Context context, String appKey, String appSecret) {
    }

    public void register(String account, String password, String type, WifiSDKResultListener listener) {
        refuse(listener);
    }

    public void login(String account, String password, String type, WifiSDKResultListener listener) {
        refuse(listener);
    }

    public void logout(String account, WifiSDKResultListener listener) {
        refuse(listener);
    }

    private void refuse(final WifiSDKResultListener listener) {
        handler.post(() -> listener.onResult(false, REFUSED));
    }
}
