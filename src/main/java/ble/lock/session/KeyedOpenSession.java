/*
 * Adds two ways to start an open attempt, and each one first builds the key frames for the
 * exchange. Each method passes startOpen a runnable, which startOpen runs on a new thread. That
 * runnable fills exchange.keys, which the writer thread started in onServicesReady waits for. When
 * no keys result, the attempt is torn down at once and the listener gets onError.
 */
package ble.lock.session;

import app.ble.bean.DeviceOpenState;
import app.ble.frame.FrameCodec;
import app.ble.gatt.GattManager;
import app.ble.gatt.ThreadManager;
import app.ble.listener.ConnectionListener;
import app.ble.util.HexUtil;
import app.ble.util.Logger2;

import android.content.Context;

public class KeyedOpenSession extends OpenSession implements GattManager.GattListener {
    public KeyedOpenSession(Context context, ConnectionListener listener) {
        super(context, listener);
    }

    /**
     * Synchronized, so the builder thread's teardown block cannot run until startOpen has returned
     * and posted its timeout and poll tasks. Returns false without building anything when
     * startOpen refuses the attempt.
     */
    public synchronized boolean openWithKey(final byte[] data, final String secret, final String deviceNumber, DeviceOpenState deviceOpenState) {
        return startOpen(deviceOpenState,new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception leaves keys as it was, so a failed build falls into the null
                    // branch below.
                    exchange.keys=FrameCodec.buildKeyFrame(data,secret,deviceNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger2.debug( "获取完数据");
                if(exchange.keys!=null){
                    listener.onStart();
                }else{
                    // Waits for startOpen to post its timeout and poll, then ends the session now
                    // as the timeout would (onCancel included), so neither outlives it.
                    synchronized (KeyedOpenSession.this) {
                        connector.disconnect2();
                        ThreadManager.getInstance().workerHandler.removeCallbacks(timeoutTask);
                        timeoutTask.run();
                        idle=true;
                    }
                    listener.onError("当前APP版本过低,请升级.否则无法正常使用最新设备.");
                }
            }
        });
    }

    public synchronized boolean openWithKeyAndData(final byte[] data, final String secret, final String deviceNumber,final byte[] checkSum, DeviceOpenState deviceOpenState) {
        return startOpen(deviceOpenState,new Runnable() {
            @Override
            public void run() {
                try {
                    // A null result makes the log line throw, and the same catch absorbs it, so
                    // the attempt still reaches the teardown branch.
                    exchange.keys=FrameCodec.buildDataFrame(data,secret,deviceNumber,checkSum);
                    Logger2.logWithTag("dbg","s:"+HexUtil.toHex(exchange.keys.key)+" s1:"+HexUtil.toHex(exchange.keys.data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(exchange.keys!=null){
                    listener.onStart();
                }else{
                    // Same teardown as in openWithKey: timeoutTask is removed and run directly.
                    // That also removes pollTask, resets the connector and calls onCancel before
                    // onError.
                    synchronized (KeyedOpenSession.this) {
                        connector.disconnect2();
                        ThreadManager.getInstance().workerHandler.removeCallbacks(timeoutTask);
                        timeoutTask.run();
                        idle=true;
                    }
                    listener.onError("当前APP版本过低,请升级.否则无法正常使用最新设备.");
                }
            }
        });
    }
}
