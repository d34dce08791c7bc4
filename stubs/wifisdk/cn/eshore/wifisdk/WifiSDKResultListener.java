// Stand-in for the eshore Wi-Fi authentication SDK (cn.eshore.wifisdk), which is not on Maven
// Central: the answer of one SDK call.
package cn.eshore.wifisdk;

public interface WifiSDKResultListener {

    void onResult(boolean isSuccess, String result);
}
