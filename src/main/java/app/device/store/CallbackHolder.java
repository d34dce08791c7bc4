/*
 * Keeps one process-wide SDKCallback reachable from any class through getInstance. setCallback
 * returns the holder so calls can be chained.
 */
package app.device.store;

import com.itlong.jiarbleaar.SDKCallback;

// 存储回调
public class CallbackHolder {
    public static CallbackHolder _self;
    public SDKCallback callback;

    public static CallbackHolder getInstance() {
        if (_self == null) {
            synchronized (CallbackHolder.class) {
                _self = new CallbackHolder();
            }
        }
        return _self;
    }

    public SDKCallback getCallback() {
        return callback;
    }

    public CallbackHolder setCallback(SDKCallback callback) {
        this.callback = callback;
        return this;
    }
}
