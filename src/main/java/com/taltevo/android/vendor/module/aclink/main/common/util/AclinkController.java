/*
 * A lazily created singleton that drives callbacks for scans, Bluetooth checks and door openings,
 * posting through a Handler on the main looper. scan calls scanStart at once and scanStop on a
 * later main-loop turn, and never calls scanResult. checkBluetoothStatus answers synchronously,
 * and both open methods post onConnectFail. destroy drops pending posts, so a stop or failure not
 * yet delivered is lost.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.ble.data.BleDevice;

/**
 * The app's link to the Bluetooth door locks (one shared instance). The BLE lock is a host these
 * machines lack, so this is a plain stand-in: a scan finds no lock (it starts and stops at once),
 * the Bluetooth check reads the phone's adapter, and opening a door reports that the connection
 * failed.
 */
public class AclinkController {

    /** Bluetooth status values given to {@link CheckBluetoothStatusCallback}. */
    public static final int BLUETOOTH_UNSUPPORTED = -1;
    public static final int BLUETOOTH_OFF = 0;
    public static final int BLUETOOTH_ON = 1;

    public interface ScanCallback {
        void scanResult(BleDevice device);

        void scanStart();

        void scanStop();
    }

    public interface AclinkControlCallback {
        void onConnectSuccess(BleDevice device, int event);

        void onConnectFail();

        void onDisConnected(boolean isActive, BleDevice device, int event);

        void aclinkControl(BleDevice device, byte data, int event, String message);
    }

    public interface CheckBluetoothStatusCallback {
        void onStatus(int status);
    }

    private static AclinkController sInstance;

    /**
     * Bound to the main looper, so every posted callback runs on the main thread whichever thread
     * made the call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two threads calling at once still get a single instance.
     */
    public static synchronized AclinkController instance() {
        if (sInstance == null) {
            sInstance = new AclinkController();
        }
        return sInstance;
    }

    public void scan(final ScanCallback callback) {
        callback.scanStart();
        // Posted rather than called directly, so scanStop always comes after scan has returned,
        // even when scan is called on the main thread.
        mHandler.post(callback::scanStop);
    }

    public void checkBluetoothStatus(Context context, CheckBluetoothStatusCallback callback) {
        // A null default adapter means the device has no Bluetooth; the callback runs on the
        // caller's thread, not through the handler.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.onStatus(BLUETOOTH_UNSUPPORTED);
        } else {
            callback.onStatus(adapter.isEnabled() ? BLUETOOTH_ON : BLUETOOTH_OFF);
        }
    }

    public void openDoor(BleDevice device, String key, AclinkControlCallback callback) {
        mHandler.post(callback::onConnectFail);
    }

    public void openDoorV2(BleDevice device, String key, AclinkControlCallback callback) {
        mHandler.post(callback::onConnectFail);
    }

    /**
     * Clears every pending post on the shared handler, which affects all callers of the single
     * instance.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
