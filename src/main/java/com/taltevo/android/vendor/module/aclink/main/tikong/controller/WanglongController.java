/*
 * Lazily created single instance holding one flag. instance() is synchronized, so concurrent first
 * calls share one object. Screens read the flag with isAutoHuti or combine it with the adapter
 * state through autoHuti.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.controller;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Wanglong elevator and door controller (one shared instance): while automatic calling is on and
 * Bluetooth is on, it calls the lift / opens the door as the phone comes near. The Wanglong
 * Bluetooth device is a host these machines lack; this plain stand-in keeps the state and sends
 * nothing.
 */
public class WanglongController {
    private static WanglongController sInstance;

    /**
     * Off until setAutoHuti(true) is called. destroy turns it off again, but the shared instance
     * remains.
     */
    private boolean mAutoHuti;

    public static synchronized WanglongController instance() {
        if (sInstance == null) {
            sInstance = new WanglongController();
        }
        return sInstance;
    }

    public void setAutoHuti(boolean autoHuti) {
        mAutoHuti = autoHuti;
    }

    public boolean isAutoHuti() {
        return mAutoHuti;
    }

    /**
     * Starts automatic calling when Bluetooth is on; whether it went on is what the screens show.
     */
    public boolean autoHuti(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Only reads state. Example: flag on with Bluetooth enabled gives true, while flag on with
        // no adapter, or flag off, gives false.
        return mAutoHuti && adapter != null && adapter.isEnabled();
    }

    public void destroy() {
        mAutoHuti = false;
    }
}
