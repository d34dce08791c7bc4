/*
 * Stand-in for the Meizu push SDK's networking upload progress (the SDK is not on Maven Central):
 * bytes written so far and the total, in bytes.
 */
package com.meizu.cloud.pushsdk.networking.model;

public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
