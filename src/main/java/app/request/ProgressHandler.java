/*
 * Delivers upload progress to a ProgressListener2 on the main thread. A message with what 1
 * carries a Progress, and its current and total byte counts are passed to the listener, which is
 * held only through a weak reference.
 */
package app.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.progress.ProgressListener2;

import com.meizu.cloud.pushsdk.networking.model.Progress;

import java.lang.ref.WeakReference;

public class ProgressHandler extends Handler {
    public final WeakReference<ProgressListener2> listenerRef;

    public ProgressHandler(ProgressListener2 listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressListener2 listener = listenerRef.get();
        switch (msg.what) {
            case 1:
                // If the listener has been garbage-collected, the update is dropped.
                if (listener != null) {
                    Progress progress = (Progress) msg.obj;
                    listener.onProgress(progress.currentBytes, progress.totalBytes);
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
