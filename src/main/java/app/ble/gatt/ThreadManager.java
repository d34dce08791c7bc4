/*
 * Provides one shared background Handler on a dedicated HandlerThread and a Handler for the main
 * looper. The worker thread is started before its looper is read, because getLooper needs a
 * started thread.
 */
package app.ble.gatt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {
    public Handler workerHandler;

    public HandlerThread workerThread = new HandlerThread("ThreadManager");

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadManager _self;

    public ThreadManager() {
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public static ThreadManager getInstance() {
        if (_self == null) {
            synchronized (ThreadManager.class) {
                if (_self == null) {
                 _self = new ThreadManager();
                }
            }
        }
        return _self;
    }

}
