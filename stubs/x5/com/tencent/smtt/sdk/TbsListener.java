// Stand-in for the X5 browser engine's download listener (Tencent tbssdk, not on Maven Central).
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
